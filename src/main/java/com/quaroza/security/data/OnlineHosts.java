/*
 * Presets every endpoint for one environment in the constructor: the oauth address, the string
 * field, portal URLs for five region keys and three-entry CHN and GLOBAL oauth lists.
 */
package com.quaroza.security.data;

public final class OnlineHosts extends Hosts {
    public OnlineHosts() {
        super();
        this.oauth = "https://oauth1.online.example";
        this.tigerTrade = "http://android.myapp.com/myapp/detail.htm?apkName=com.example.trade";
        RegionUri regionUri = new RegionUri();
        regionUri.nzlUrl = "https://nz.portal.example";
        regionUri.chnUrl = "https://cn.portal.example";
        // commonUrl repeats chnUrl, so RegionUri.getUrl falls back to that address for every
        // region not set here.
        regionUri.commonUrl = "https://cn.portal.example";
        regionUri.sgpUrl = "https://sg.portal.example";
        regionUri.ausUrl = "https://au.portal.example";
        this.portal = regionUri;
        OauthGlobal oauthGlobal = new OauthGlobal();
        // Only the first entry of each list is used by OauthGlobal.getOauthGlobalUri; the later
        // entries are carried in the string.
        oauthGlobal.setCHN("https://oauth-cn1.online.example;https://oauth-cn2.online.example;https://oauth-cn3.online.example");
        oauthGlobal.setGLOBAL("https://oauth1.online.example;https://oauth2.online.example;https://oauth3.online.example");
        this.oauthGlobal = oauthGlobal;
    }
}
