package com.quaroza.security.data;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

import unnamed.CollectionHelper;
import unnamed.FeatureFlags;

/**
 * CHN and GLOBAL each hold a semicolon-separated list of URIs; getOauthGlobalUri returns only the
 * first entry.
 */
public class OauthGlobal {
    public String CHN;
    public String GLOBAL;

    /**
     * Null or empty input gives null, not an empty list. The list is fixed-size; trailing empty
     * pieces are dropped and a leading one is kept.
     */
    private static List<String> splitSemicolonSeparatedStrings(String str) {
        if (!TextUtils.isEmpty(str)) {
            return Arrays.asList(str.split(";"));
        }
        return null;
    }

    public boolean canEqual(Object obj) {
        return obj instanceof OauthGlobal;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OauthGlobal)) {
            return false;
        }
        OauthGlobal oauthGlobal = (OauthGlobal) obj;
        if (!oauthGlobal.canEqual(this)) {
            return false;
        }
        String chn = getCHN();
        String chn2 = oauthGlobal.getCHN();
        if (chn == null) {
            if (chn2 != null) {
                return false;
            }
        } else if (!chn.equals(chn2)) {
            return false;
        }
        String global = getGLOBAL();
        String global2 = oauthGlobal.getGLOBAL();
        if (global == null) {
            if (global2 != null) {
                return false;
            }
        } else if (!global.equals(global2)) {
            return false;
        }
        return true;
    }

    public String getCHN() {
        return this.CHN;
    }

    public String getGLOBAL() {
        return this.GLOBAL;
    }

    public String getOathList(boolean global) {
        return global ? this.GLOBAL : this.CHN;
    }

    /**
     * Uses GLOBAL unless FeatureFlags.isChinaRegion() is true, then CHN.
     */
    public String getOauth() {
        return getOauthGlobalUri(!FeatureFlags.isChinaRegion());
    }

    /**
     * Example: "a;b;c" gives "a", ";a" gives an empty string, and null or "" gives null.
     */
    public String getOauthGlobalUri(boolean global) {
        List<String> splitSemicolonSeparatedStrings = splitSemicolonSeparatedStrings(getOathList(global));
        if (!CollectionHelper.isEmpty(splitSemicolonSeparatedStrings)) {
            return splitSemicolonSeparatedStrings.get(0);
        }
        return null;
    }

    @Override
    public int hashCode() {
        int i = 43;
        int hashCode = (getCHN() == null ? 43 : getCHN().hashCode()) + 59;
        String global = getGLOBAL();
        int i2 = hashCode * 59;
        if (global != null) {
            i = global.hashCode();
        }
        return i2 + i;
    }

    public void setCHN(String str) {
        this.CHN = str;
    }

    public void setGLOBAL(String str) {
        this.GLOBAL = str;
    }

    @Override
    public String toString() {
        return "OauthGlobal(CHN=" + getCHN() + ", GLOBAL=" + getGLOBAL() + ")";
    }
}
