/*
 * A Retrofit service for device initialization is exposed through a companion that delegates to
 * one instance built by createAuthModel. requestInit wraps the raw call and shares one future
 * among callers through the file-level pendingInit. That future completes at once when
 * PrivacyStore holds a cached session. Otherwise requestInit calls initDevice, records the payload
 * and its location, and completes with a success or an error Result. A failed attempt is retried
 * on the next call, and reset drops the shared future.
 */
package com.quaroza.security.model

import com.quaroza.security.data.AuthResponse
import com.quaroza.security.data.InitState
import com.quaroza.security.data.AuthResponseKt
import java8.util.concurrent.CompletableFuture
import unnamed.Apis
import unnamed.ClientHolder
import unnamed.GsonRetrofitConverterFactory
import unnamed.FeatureFlags
import unnamed.FutureCallAdapterFactory
import unnamed.GsonUtil
import unnamed.PrivacyStore
import unnamed.Result
import unnamed.ServiceLocator
import retrofit2.Retrofit
import retrofit2.http.GET

interface AuthModel {
    @GET("/api/v1/device/init")
    fun initDevice(): CompletableFuture<AuthResponse<InitState>>

    companion object : AuthModel by createAuthModel() {

        /** The companion itself, for Java callers (`AuthModel.instance.reset()`). */
        @JvmField
        val instance: Companion = this

        /** Forgets the shared init attempt, so the next requestInit asks again (unless a session is cached). */
        fun reset() {
            pendingInit = null
        }

        /** 设备初始化 */
        fun requestInit(): CompletableFuture<Result> {
            // The stored future is reused while it is pending or after it succeeded. Only a
            // completed failure falls through to a new attempt. get() does not block here because
            // isDone is already true.
            pendingInit?.let {
                if (!it.isDone
                    || it.get().isSuccess
                ) {
                    return it
                }
            }

            val future = CompletableFuture<Result>()
            // The future is stored before the request is sent, so callers arriving in the meantime
            // receive this same future.
            pendingInit = future

            if (PrivacyStore.getCachedSession() != null) {
                future.complete(Result())
            } else {
                // Both a thrown error and an unsuccessful body complete the future normally with
                // an error Result rather than exceptionally.
                initDevice().whenComplete { response, error ->
                    if (AuthResponseKt.isSuccess(response)
                        && response?.data != null
                    ) {
                        val info = response.data!!
                        PrivacyStore.record(info.toString())
                        FeatureFlags.saveLocation(info.locationConfig.location)
                        future.complete(Result())
                    } else {
                        val errorInfo = AuthResponseKt.getErrorInfo(response, error)
                        future.complete(Result(errorInfo.component1()))
                    }
                }
            }

            return future
        }
    }
}

private var pendingInit: CompletableFuture<Result>? = null

private fun createAuthModel(): AuthModel {
    // The host is passed as a lambda, so it is read each time QueryParamCallFactory invokes it
    // rather than once here.
    val hostProvider: () -> String = { Apis.hosts.oauthGlobal.oauth }
    val factory: () -> Any = {
        Retrofit.Builder()
            .baseUrl("http://x")
            .callFactory(ClientHolder.QueryParamCallFactory(hostProvider, null))
            .addCallAdapterFactory(FutureCallAdapterFactory.create())
            .addConverterFactory(GsonRetrofitConverterFactory(GsonUtil.getGson(), GsonUtil.getGsonUnderscoreGson()))
            .build()
            .create(AuthModel::class.java)
    }
    // A registered instance takes precedence when overrides are enabled
    val service = if (FeatureFlags.allowServiceOverride) {
        // With overrides enabled, an instance from the locator wins. A missing locator or a null
        // result from provide falls back to building the Retrofit service.
        ServiceLocator.getInstance()?.provide(AuthModel::class.java, factory) ?: factory()
    } else {
        factory()
    }
    // This cast throws if a provided object does not implement AuthModel.
    return service as AuthModel
}
