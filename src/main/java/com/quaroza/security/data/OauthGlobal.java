/*
 * Holds two semicolon-separated address lists, one for CHN and one for GLOBAL, and picks the first
 * address from one of them. getOauth chooses the list from the current region flag,
 * getOauthGlobalUri splits that list, and the first element is returned, or null when the list is
 * missing or empty. Equality and hashing cover both strings.
 */
package com.quaroza.security.data;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

import unnamed.CollectionHelper;
import unnamed.FeatureFlags;

public class OauthGlobal {
    public String CHN;
    public String GLOBAL;

    /**
     * Returns null for a null or empty input; otherwise it returns a fixed-size list view of the
     * split, and String.split drops any trailing empty pieces.
     */
    private static List<String> splitSemicolonSeparatedStrings(String value) {
        if (!TextUtils.isEmpty(value)) {
            return Arrays.asList(value.split(";"));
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
        // The symmetric canEqual check lets subclasses opt out of equality with a plain
        // OauthGlobal.
        if (!oauthGlobal.canEqual(this)) {
            return false;
        }
        String thisChn = getCHN();
        String otherChn = oauthGlobal.getCHN();
        if (thisChn == null) {
            if (otherChn != null) {
                return false;
            }
        } else if (!thisChn.equals(otherChn)) {
            return false;
        }
        String thisGlobal = getGLOBAL();
        String otherGlobal = oauthGlobal.getGLOBAL();
        if (thisGlobal == null) {
            if (otherGlobal != null) {
                return false;
            }
        } else if (!thisGlobal.equals(otherGlobal)) {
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

    public String getOauthList(boolean global) {
        return global ? this.GLOBAL : this.CHN;
    }

    /**
     * A China region selects the CHN list; every other region selects GLOBAL.
     */
    public String getOauth() {
        return getOauthGlobalUri(!FeatureFlags.isChinaRegion());
    }

    /**
     * For a list "a;b;c" the result is "a". A null or empty list string gives null. A list such as
     * ";b" gives an empty string, because split keeps leading empty pieces.
     */
    public String getOauthGlobalUri(boolean global) {
        List<String> uris = splitSemicolonSeparatedStrings(getOauthList(global));
        if (!CollectionHelper.isEmpty(uris)) {
            return uris.get(0);
        }
        return null;
    }

    @Override
    public int hashCode() {
        // Starts at the null marker 43 and is replaced only when GLOBAL is non-null, the same
        // scheme used for CHN.
        int globalHash = 43;
        int hashCode = (getCHN() == null ? 43 : getCHN().hashCode()) + 59;
        String global = getGLOBAL();
        int result = hashCode * 59;
        if (global != null) {
            globalHash = global.hashCode();
        }
        return result + globalHash;
    }

    public void setCHN(String chn) {
        this.CHN = chn;
    }

    public void setGLOBAL(String global) {
        this.GLOBAL = global;
    }

    @Override
    public String toString() {
        return "OauthGlobal(CHN=" + getCHN() + ", GLOBAL=" + getGLOBAL() + ")";
    }
}
