package com.quaroza.security.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * URLs keyed by region code in JSON; COMMON is the fallback for every lookup.
 */
public class RegionUri {
    @SerializedName("AUS")
    public String ausUrl;
    @SerializedName("CHN")
    public String chnUrl;
    @SerializedName("COMMON")
    public String commonUrl;
    @SerializedName("ESP")
    public String espUrl;
    @SerializedName("GBR")
    public String gbrUrl;
    @SerializedName("IND")
    public String indUrl;
    @SerializedName("KHM")
    public String khmUrl;
    @SerializedName("MYS")
    public String mysUrl;
    @SerializedName("NZL")
    public String nzlUrl;
    @SerializedName("SGP")
    public String sgpUrl;

    /**
     * Codes match ignoring case. Null or unlisted codes use commonUrl, and so does a listed region
     * whose URL is null or empty; commonUrl may itself be null. Example: getUrl("sgp") with sgpUrl
     * unset returns commonUrl.
     */
    public String getUrl(String str) {
        String str2;
        if ("CHN".equalsIgnoreCase(str)) {
            str2 = this.chnUrl;
        } else if ("SGP".equalsIgnoreCase(str)) {
            str2 = this.sgpUrl;
        } else if ("NZL".equalsIgnoreCase(str)) {
            str2 = this.nzlUrl;
        } else if ("AUS".equalsIgnoreCase(str)) {
            str2 = this.ausUrl;
        } else if ("IND".equalsIgnoreCase(str)) {
            str2 = this.indUrl;
        } else if ("MYS".equalsIgnoreCase(str)) {
            str2 = this.mysUrl;
        } else if ("GBR".equalsIgnoreCase(str)) {
            str2 = this.gbrUrl;
        } else if ("KHM".equalsIgnoreCase(str)) {
            str2 = this.khmUrl;
        } else if ("ESP".equalsIgnoreCase(str)) {
            str2 = this.espUrl;
        } else {
            str2 = this.commonUrl;
        }
        return TextUtils.isEmpty(str2) ? this.commonUrl : str2;
    }

}
