/*
 * Sets up process-wide state at startup: the locale, the ActiveAndroid database with the token
 * provider's configuration, the feature flag location from the stored privacy config, and an auth
 * error handler that resets the auth model; ActiveAndroid is disposed again on terminate.
 */
package com.quaroza.security.ui;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.activeandroid.ActiveAndroid;
import com.quaroza.base.app.BaseApp;
import com.quaroza.security.R;
import com.quaroza.security.data.TokenProvider;
import com.quaroza.security.model.AuthModel;

import unnamed.ErrorHandlerRegistry;
import unnamed.FeatureFlags;
import unnamed.LocaleUtil;
import unnamed.PrivacyStore;
import unnamed.ResUtil;

public final class Application extends BaseApp {
    @Override
    public void onCreate() {
        super.onCreate();
        if(!ResUtil.getBoolean(R.bool.security_setting_language_change)){
            LocaleUtil.setupLocale();
        }
        ActiveAndroid.initialize(TokenProvider.createConfiguration(this));
        FeatureFlags.setLocation(PrivacyStore.getConfig().locationConfig.location);
        ErrorHandlerRegistry.instance.setAuthErrorHandler(
                (result, e) -> AuthModel.instance.reset());
        initWebViewLater();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ActiveAndroid.dispose();
    }

    // Creates a WebView once on the main thread after startup
    public final void initWebViewLater(){
        // Posting to the main looper defers construction until after onCreate returns; the WebView
        // is not kept, so only the side effects of constructing one remain.
        new Handler(Looper.getMainLooper()).post(()->new WebView(this));
    }
}
