package com.quaroza.security.model

import com.quaroza.security.data.AuthResponse
import com.quaroza.security.data.InitState
import com.quaroza.security.data.getErrorInfo
import com.quaroza.security.data.isSuccess
import java8.util.concurrent.CompletableFuture
import unnamed.Apis
import unnamed.ClientHolder
import unnamed.DualGsonConverterFactory
import unnamed.FeatureFlags
import unnamed.FutureCallAdapterFactory
import unnamed.GsonUtil
import unnamed.PrivacyStore
import unnamed.Result
import unnamed.ServiceLocator
import unnamed.ad
import unnamed.xp

interface AuthModel {
    @ad("/api/v1/device/init")
    fun initDevice(): CompletableFuture<AuthResponse<InitState>>

    /**
     * The delegate is built once, when the companion initializes, and every AuthModel.initDevice()
     * call goes to it.
     */
    companion object : AuthModel by createAuthModel() {

        private var pendingInit: CompletableFuture<Result>? = null

        /** 设备初始化 */
        fun requestInit(): CompletableFuture<Result> {
            // An unfinished or successful future is shared. Only a finished failure starts a new
            // attempt. get() runs only once isDone is true, so it does not block.
            pendingInit?.let {
                if (!it.isDone
                    || it.get().isSuccess
                ) {
                    return it
                }
            }

            val future = CompletableFuture<Result>()
            // It is stored before any request, so later calls reuse it.
            pendingInit = future

            // With a cached session, no device init request is sent.
            if (PrivacyStore.getCachedSession() != null) {
                future.d(Result())
            } else {
                initDevice().x { response, error ->
                    if (response.isSuccess()
                        && response?.data != null
                    ) {
                        val info = response.data!!
                        PrivacyStore.record(info.toString())
                        FeatureFlags.saveLocation(info.locationConfig.location)
                        future.d(Result())
                    } else {
                        val errorInfo = response.getErrorInfo(error)
                        // Only the first component of the error info reaches Result.
                        future.d(Result(errorInfo.component1()))
                    }
                }
            }

            return future
        }
    }
}

private fun createAuthModel(): AuthModel {
    val hostProvider: () -> String = { Apis.hosts.oauthGlobal.oauth }
    val factory: () -> Any = {
        xp.b()
            .c("http://x")
            .f(ClientHolder.HostClient(hostProvider, null))
            .a(FutureCallAdapterFactory.create())
            .b(DualGsonConverterFactory(GsonUtil.getGson(), GsonUtil.getGsonUnderscoreGson()))
            .e()
            .d(AuthModel::class.java)
    }
    // A registered instance takes precedence when overrides are enabled
    val service = if (FeatureFlags.allowServiceOverride) {
        // A null locator or provider result falls back to building directly.
        ServiceLocator.getInstance()?.provide(AuthModel::class.java, factory) ?: factory()
    } else {
        factory()
    }
    // This cast throws if the registered instance does not implement AuthModel.
    return service as AuthModel
}
