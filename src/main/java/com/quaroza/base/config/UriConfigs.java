/*
 * Provides URL helpers: a fixed host list, a function that adds a lang query parameter when the
 * URL has none, and a parser that turns the part after "?" into a string map. The parser wraps
 * that map in UrlParams, whose isRequireBrowser reads one flag from it.
 */
package com.quaroza.base.config;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.LanguageUtils;

public class UriConfigs {

    /**
     * The anonymous subclass initializer fills this list once, at class load. The reference is
     * final, but any caller can still change the list's contents.
     */
    public static final ArrayList<String> trustedHosts = new ArrayList<String>() {{
        add("brokerage.example");
        add("brokerage-net.example");
        add("market-one.example");
        add("forum.example");
        add("trading.example");
        add("fintech.example");
        add("172.31.49.17");
        //假设一个测试地址
        add("trade-test.trading.example");
    }};

    public static String appendLang(String url, String lang) {
        Uri uri = Uri.parse(url);
        String langCode = LanguageUtils.getLangCode(lang);
        Uri.Builder builder = uri.buildUpon();
        String paramLang = uri.getQueryParameter("lang");
        // A lang that is present but empty also counts as missing, so a second lang parameter is
        // appended after it. A non-empty lang is kept unchanged.
        if (TextUtils.isEmpty(paramLang)) {
            builder.appendQueryParameter("lang", langCode);
        }
        return builder.build().toString();
    }

    public static class UrlParams {

        public Map<String, String> params = new HashMap<>();

        public UrlParams() {
        }

        public UrlParams(Map<String, String> params) {
            if (params != null && params.size() > 0) {
                this.params.putAll(params);
            }
        }

        public boolean isRequireBrowser() {
            // True only when require_browser maps to exactly "1"; values such as "true" or "01"
            // give false.
            return params.size() > 0 &&
                    params.containsKey("require_browser") && "1".equals(params.get("require_browser"));
        }
    }

    public static UrlParams parseParams(String url) {
        if (!TextUtils.isEmpty(url) && url.contains("?")) {
            int paramStart = url.indexOf("?") + 1;
            String params = url.substring(paramStart);
            if (!TextUtils.isEmpty(params)) {
                String[] tokens = params.split("&");
                if (tokens.length > 0) {
                    Map<String, String> paramsMap = new HashMap<>();
                    for (String param : tokens) {
                        if (!TextUtils.isEmpty(param)) {
                            // Only exact key=value pairs are kept. "a=1" is kept, while "flag",
                            // "a=" (split drops the trailing empty part) and "a=b=c" are skipped.
                            // Values are not URL-decoded, a later duplicate key overwrites an
                            // earlier one, and a "#frag" stays on the last value.
                            String kv[] = param.split("=");
                            if (kv.length == 2) {
                                paramsMap.put(kv[0], kv[1]);
                            }
                        }
                    }
                    return new UrlParams(paramsMap);
                }
            }
        }
        return new UrlParams();
    }

}
