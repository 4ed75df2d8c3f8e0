/*
 * Static helpers that each switch on one group of WebView features: viewport and zoom, JavaScript,
 * DOM and database storage, remote debugging, user agent, and media autoplay. Version-dependent
 * settings are guarded by API level checks and skipped on other levels.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewSettingsUtils {

    public static void configureViewport(final WebSettings webSettings) {
        if (webSettings == null) {
            return;
        }
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void enableJavaScript(final WebSettings webSettings) {
        // Unlike configureViewport and appendUserAgent, there is no null check here, so a null
        // webSettings throws NullPointerException.
        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources instead of
            // blocking all mixed content.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    public static void enableStorage(final WebSettings webSettings) {
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // An explicit database path is set only below API 19; newer levels skip it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webSettings.setDatabasePath(StoragePaths.getDatabasePath());
        }
    }

    public static void enableDebugging() {
        // Debugging turns on only when the feature flag is set and the device runs API 19 or
        // later. The switch is process-wide and affects every WebView.
        if (FeatureFlags.isDebugMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    /**
     * For suffix "abc" the result is "<current UA> demo-client/<version> (Android/<release>;abc)". A
     * null or empty suffix drops the ";" part. Each call appends to the current string again.
     */
    public static void appendUserAgent(final WebSettings webSettings, final String suffix) {
        if (webSettings == null) {
            return;
        }
        String userAgentString = webSettings.getUserAgentString();
        String androidVersion = "Android/" + Build.VERSION.RELEASE;
        StringBuilder sb = new StringBuilder();
        sb.append(userAgentString);
        sb.append(" demo-client/");
        sb.append(VersionInfo.getVersionName());
        sb.append(" (");
        sb.append(androidVersion);
        sb.append(TextUtils.isEmpty(suffix) ? "" : ";" + suffix);
        sb.append(")");
        webSettings.setUserAgentString(sb.toString());
    }

    public static void allowMediaPlayback(WebView webView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // From API 17, media may start without a user gesture; on older devices the call is
            // skipped.
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
    }
}
