/*
 * Groups the endpoint values for one environment: a single oauth address, a CHN/GLOBAL oauth list,
 * per-region portal URLs and a string field. It can convert itself to and from JSON, and
 * subclasses fill in fixed defaults.
 */
package com.quaroza.security.data;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import unnamed.JsonUtil;

public class Hosts {
    public String oauth;
    /**
     * The JSON key contains a hyphen, so it is mapped explicitly onto a Java-legal field name.
     */
    @SerializedName("oauth-global")
    public OauthGlobal oauthGlobal;
    public RegionUri portal;
    @SerializedName("tiger-trade-android")
    public String tigerTrade;

    /**
     * Both fromJson methods parse into getClass(), so calling them on a subclass instance yields
     * that subclass; they return a new object and leave this one unchanged.
     */
    public Hosts fromJson(JsonElement jsonElement) {
        return JsonUtil.fromJson(jsonElement, getClass());
    }

    public Hosts fromJson(String json) {
        return JsonUtil.fromJson(json, getClass());
    }

    public String getOauth() {
        return this.oauth;
    }

    public OauthGlobal getOauthGlobal() {
        return this.oauthGlobal;
    }

    public RegionUri getPortal() {
        return this.portal;
    }

    public String getTigerTrade() {
        return this.tigerTrade;
    }

    public String toJson() {
        return JsonUtil.toJson(this);
    }
}
