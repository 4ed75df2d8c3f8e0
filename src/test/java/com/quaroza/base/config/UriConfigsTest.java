/*
 * Checks two UriConfigs rules on fixed URLs: how appendLang turns a language tag into the lang
 * query value, and when parseParams reports require_browser.
 */
package com.quaroza.base.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Rules of the in-app browser's url handling: the lang code and the require_browser switch.
 */
@RunWith(RobolectricTestRunner.class)
public class UriConfigsTest {

    @Test
    public void appendLangMapsTheLanguageTag() {
        // Traced cases: zh-Hant-HK becomes zh_TW, zh-CN becomes zh_CN, and fr-FR falls back to
        // en_US. The parameter is joined with "?" on a bare URL and with "&" when a query already
        // exists.
        assertEquals("https://a.example/p?lang=zh_TW",
                UriConfigs.appendLang("https://a.example/p", "zh-Hant-HK"));
        assertEquals("https://a.example/p?x=1&lang=zh_CN",
                UriConfigs.appendLang("https://a.example/p?x=1", "zh-CN"));
        assertEquals("https://a.example/p?lang=en_US",
                UriConfigs.appendLang("https://a.example/p", "fr-FR"));
    }

    @Test
    public void requireBrowserOnlyForExactlyOne() {
        // Only the exact value "1" turns the switch on. "10" shows a prefix match is not enough,
        // and "1=1" shows the value is not cut at a second "=".
        assertTrue(UriConfigs.parseParams("https://a.example/p?x=1&require_browser=1")
                .isRequireBrowser());
        assertFalse(UriConfigs.parseParams("https://a.example/p?require_browser=10")
                .isRequireBrowser());
        assertFalse(UriConfigs.parseParams("https://a.example/p?require_browser=1=1")
                .isRequireBrowser());
    }
}
