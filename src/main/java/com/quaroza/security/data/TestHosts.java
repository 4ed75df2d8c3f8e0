/*
 * Presets every endpoint for a second environment in the constructor: the oauth address,
 * single-entry CHN and GLOBAL oauth lists and portal URLs for five keys. Regions left unset
 * resolve through RegionUri.getUrl to commonUrl.
 */
package com.quaroza.security.data;

public final class TestHosts extends Hosts {
    public TestHosts() {
        super();
        this.oauth = "https://test-oauth.staging.example";
        this.tigerTrade = "http://android.myapp.com/myapp/detail.htm?apkName=com.example.trade";
        OauthGlobal oauthGlobal = new OauthGlobal();
        // Each list holds one address and no semicolon, so getOauthGlobalUri returns it unchanged.
        oauthGlobal.setCHN("https://test-oauth.staging.example/chn");
        oauthGlobal.setGLOBAL("https://test-oauth.staging.example/global");
        this.oauthGlobal = oauthGlobal;
        RegionUri regionUri = new RegionUri();
        regionUri.nzlUrl = "https://dev-nz.staging.example";
        regionUri.chnUrl = "https://dev.staging.example";
        regionUri.commonUrl = "https://dev.staging.example";
        regionUri.sgpUrl = "https://dev-sg.staging.example";
        regionUri.ausUrl = "https://dev-au.staging.example";
        this.portal = regionUri;
    }
}
