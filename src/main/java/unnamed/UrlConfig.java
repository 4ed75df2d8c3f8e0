/*
 * Keeps the agreement addresses in static fields that any code can overwrite at run time, next to
 * the switch that selects them.
 */
package unnamed;

/**
 * Fixed agreement pages. With useCustomUrls off, the pages come from the portal of the current
 * region (AppUtil.getAgreementUrl).
 */
public final class UrlConfig {
    public static boolean useCustomUrls = false;
    public static String privacyStatementUrl = "https://cn.portal.example/agreement/104";
    public static String agreementUrl = "https://cn.portal.example/agreement/103";

    private UrlConfig() {
    }
}
