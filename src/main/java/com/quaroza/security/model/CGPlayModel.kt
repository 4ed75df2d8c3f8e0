package com.quaroza.security.model

import com.quaroza.security.data.CgPlayResponse
import java8.util.concurrent.CompletableFuture
import unnamed.Apis
import unnamed.ClientHolder
import unnamed.DualGsonConverterFactory
import unnamed.FeatureFlags
import unnamed.FutureCallAdapterFactory
import unnamed.GsonUtil
import unnamed.ServiceLocator
import unnamed.ad
import unnamed.xp

interface CGPlayModel {
    /**
     * The path is the root of the host from cgPlayHost.
     */
    @ad("/")
    fun getPlayInfo(): CompletableFuture<CgPlayResponse>

    /**
     * The delegate is built once, when the companion initializes.
     */
    companion object : CGPlayModel by createCGPlayModel()
}

private fun createCGPlayModel(): CGPlayModel {
    val hostProvider: () -> String = { Apis.cgPlayHost() }
    val factory: () -> Any = {
        xp.b()
            .c("http://x")
            .f(ClientHolder.HostClient(hostProvider, null))
            .a(FutureCallAdapterFactory.create())
            .b(DualGsonConverterFactory(GsonUtil.getGson(), GsonUtil.getGsonUnderscoreGson()))
            .e()
            .d(CGPlayModel::class.java)
    }
    // A registered instance takes precedence when overrides are enabled
    val service = if (FeatureFlags.allowServiceOverride) {
        // A null locator or provider result falls back to building directly.
        ServiceLocator.getInstance()?.provide(CGPlayModel::class.java, factory) ?: factory()
    } else {
        factory()
    }
    // This cast throws if the registered instance does not implement CGPlayModel.
    return service as CGPlayModel
}
