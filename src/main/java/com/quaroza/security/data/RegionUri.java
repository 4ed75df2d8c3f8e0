/*
 * Maps region codes to portal URLs and resolves one with a fallback to the common entry. JSON keys
 * are the upper-case codes.
 */
package com.quaroza.security.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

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
     * Codes match case-insensitively, and an unknown or null code goes to commonUrl. A matched but
     * empty URL also falls back, e.g. "sgp" with an empty sgpUrl returns commonUrl, which itself
     * may be null.
     */
    public String getUrl(String regionCode) {
        String url;
        if ("CHN".equalsIgnoreCase(regionCode)) {
            url = this.chnUrl;
        } else if ("SGP".equalsIgnoreCase(regionCode)) {
            url = this.sgpUrl;
        } else if ("NZL".equalsIgnoreCase(regionCode)) {
            url = this.nzlUrl;
        } else if ("AUS".equalsIgnoreCase(regionCode)) {
            url = this.ausUrl;
        } else if ("IND".equalsIgnoreCase(regionCode)) {
            url = this.indUrl;
        } else if ("MYS".equalsIgnoreCase(regionCode)) {
            url = this.mysUrl;
        } else if ("GBR".equalsIgnoreCase(regionCode)) {
            url = this.gbrUrl;
        } else if ("KHM".equalsIgnoreCase(regionCode)) {
            url = this.khmUrl;
        } else if ("ESP".equalsIgnoreCase(regionCode)) {
            url = this.espUrl;
        } else {
            url = this.commonUrl;
        }
        return TextUtils.isEmpty(url) ? this.commonUrl : url;
    }

}
