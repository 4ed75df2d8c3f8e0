/*
 * A Retrofit service fetches play info from the root path of the host returned by Apis.cgPlayHost.
 * The companion delegates to one instance built when the companion initializes, so callers use
 * CGPlayModel.getPlayInfo() directly. Construction follows AuthModel: a locator instance is used
 * only when FeatureFlags.allowServiceOverride is set and the locator supplies one, and otherwise
 * Retrofit builds the service.
 */
package com.quaroza.security.model

import com.quaroza.security.data.CgPlayResponse
import java8.util.concurrent.CompletableFuture
import unnamed.Apis
import unnamed.ClientHolder
import unnamed.FeatureFlags
import unnamed.FutureCallAdapterFactory
import unnamed.GsonRetrofitConverterFactory
import unnamed.GsonUtil
import unnamed.ServiceLocator
import retrofit2.Retrofit
import retrofit2.http.GET

interface CGPlayModel {
    @GET("/")
    fun getPlayInfo(): CompletableFuture<CgPlayResponse>

    companion object : CGPlayModel by createCGPlayModel()
}

private fun createCGPlayModel(): CGPlayModel {
    val hostProvider: () -> String = { Apis.cgPlayHost() }
    val factory: () -> Any = {
        Retrofit.Builder()
            .baseUrl("http://x")
            .callFactory(ClientHolder.QueryParamCallFactory(hostProvider, null))
            .addCallAdapterFactory(FutureCallAdapterFactory.create())
            .addConverterFactory(GsonRetrofitConverterFactory(GsonUtil.getGson(), GsonUtil.getGsonUnderscoreGson()))
            .build()
            .create(CGPlayModel::class.java)
    }
    // A registered instance takes precedence when overrides are enabled
    val service = if (FeatureFlags.allowServiceOverride) {
        ServiceLocator.getInstance()?.provide(CGPlayModel::class.java, factory) ?: factory()
    } else {
        factory()
    }
    // This cast throws if the provided object is not a CGPlayModel.
    return service as CGPlayModel
}
