/*
 * Hosts an in-app WebView page whose address and title arrive as intent extras, read by
 * readIntentExtras and loaded by loadPageUrl both at creation and on every new intent. Links to
 * dial or mail are handed to other apps, while every other link is loaded by this WebView.
 * Downloads are passed to whatever app views the address. A back press first walks the WebView
 * history, and the action-bar icons change once there is history. Load progress drives the
 * action-bar progress through ProgressChromeClient.
 */
package com.quaroza.security.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quaroza.base.config.UriConfigs;
import com.quaroza.security.R;

import unnamed.IntentLauncher;
import unnamed.VersionInfo;
import unnamed.LocaleUtil;
import unnamed.ResUtil;
import unnamed.WebViewSettingsUtils;

public class InnerBrowserActivity extends BaseSecurityActivity {

    /**
     * Defaults used when the intent carries no extras; readIntentExtras keeps the current value
     * for any key that is missing.
     */
    public String title = "";
    public String url = "";
    public WebView webView;

    /**
     * Only the address is used; the other download details from the listener are dropped, and the
     * address goes out as a plain view intent.
     */
    private void openDownloadUrl(
            String url,
            String userAgent,
            String contentDisposition,
            String mimetype,
            long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            startActivity(intent);
        } catch (Exception e) {
            // ignored: no activity can open the link
        }
    }

    /**
     * Returns the same intent so both put methods can be chained; the key must match the one
     * readIntentExtras reads.
     */
    public static Intent putTitleExtra(Intent intent, String title) {
        intent.putExtra("extra_title", title);
        return intent;
    }

    public static Intent putUrlExtra(Intent intent, String url) {
        intent.putExtra("extra_url", url);
        return intent;
    }

    @Override
    public boolean isSlideEnabled() {
        return false;
    }

    @Override
    public void onIconLeftClick() {
        // Routed through onBackPressed, so this icon steps back through WebView history before it
        // closes the screen.
        onBackPressed();
    }

    @Override
    public void onIcon2LeftClick() {
        // Skips the history check and closes the screen directly, so the second icon acts as an
        // always-close button.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before layout setup so that title and url already hold the extras when setTitle and
        // loadPageUrl use them.
        readIntentExtras();
        super.onCreate(savedInstanceState);
        setHomeAsUp(true);
        setContentView(R.layout.activity_inner_browser);
        setTitle(title);
        setIconLeft(R.drawable.abCloseIcon);
        webView = findViewById(R.id.web_view);

        WebSettings settings = webView.getSettings();
        WebViewSettingsUtils.enableStorage(settings);
        WebViewSettingsUtils.enableJavaScript(settings);
        WebViewSettingsUtils.configureViewport(settings);
        WebViewSettingsUtils.enableDebugging();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        WebViewSettingsUtils.appendUserAgent(settings, VersionInfo.getUserAgentSuffix());
        WebViewSettingsUtils.allowMediaPlayback(webView);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // older WebViews expose this bridge to page scripts
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
        }

        webView.setWebViewClient(new WebViewClient() {

            // Once the page has history, the first left icon becomes the platform up indicator,
            // which still steps back, and a second close icon appears next to it.
            private void refreshTitle() {
                if (webView != null) {
                    setTitle(title);
                    if (webView.canGoBack()) {
                        setIconLeft(ResUtil.resolveAttrResId(getActivityContext(), android.R.attr.homeAsUpIndicator));
                        setIcon2Left(R.drawable.abCloseIcon);
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (webView != null) {
                    // Deferred by 100 ms and then run on the view's thread; the webView null check
                    // runs again inside refreshTitle.
                    webView.postDelayed(this::refreshTitle,
                            100);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // ignored: no dialer can open the link
                    }
                    return true;
                } else if (url.startsWith("mailto:")) {
                    Intent msg = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        view.getContext().startActivity(msg);
                    } catch (ActivityNotFoundException e) {
                        // ignored: no mail app can open the link
                    }
                    return true;
                } else {
                    // Any other scheme, including plain web links, is loaded into this same
                    // WebView rather than leaving the app.
                    view.loadUrl(url);
                }
                // The page is already loading above, so the WebView must not load it again.
                return true;
            }

        });
        webView.setWebChromeClient(new ProgressChromeClient());

        webView.setDownloadListener(
                (url, userAgent, contentDisposition, mimetype, contentLength) -> openDownloadUrl(
                        url,
                        userAgent,
                        contentDisposition,
                        mimetype,
                        contentLength));
        loadPageUrl(url);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Needed because readIntentExtras reads getIntent(); without it the old extras would be
        // read again and the old page reloaded.
        setIntent(intent);
        readIntentExtras();
        loadPageUrl(url);
    }

    /**
     * Does nothing when there is no intent or no extras bundle, so url and title keep their
     * earlier values.
     */
    public final void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        url = getIntent().getExtras().getString("extra_url", url);
        title = getIntent().getExtras().getString("extra_title", title);

    }

    /**
     * The parameter shadows the url field, so the language-appended address is never stored back
     * into the field. An empty or null address loads nothing.
     */
    public final void loadPageUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (UriConfigs.parseParams(url).isRequireBrowser()) {
                // start exterior browser
                finish();
                IntentLauncher.openUrl(getActivityContext(), url);
            } else {
                url = UriConfigs.appendLang(url, LocaleUtil.getLanguage());
                webView.loadUrl(url);
            }
        }
    }

    public class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 90 or more the bar is hidden. For example, 45 shows the bar at 45, while 92 hides
            // it before the load fully completes.
            if (newProgress >= 90) {
                hideProgress();
            } else {
                showProgress();
                setActionBarProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);

        }
    }
}
