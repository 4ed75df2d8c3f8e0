/*
 * Two mutable static settings for the help-centre page: whether helpCenterUrl is used as it is,
 * and the URL itself.
 */
package unnamed;

/**
 * Help-centre page. With useFixedUrl off, the page path of helpCenterUrl is opened on the portal
 * host of the current region (ErrorHandlerRegistry.getPortal()).
 */
public final class HelpCenterConfig {
    public static boolean useFixedUrl = false;
    public static String helpCenterUrl = "https://cn.portal.example/help-center";

    private HelpCenterConfig() {
    }
}
