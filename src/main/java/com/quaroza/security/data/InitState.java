/*
 * Models the startup state decoded from JSON: a guest salt, a notify keyword, a location config, a
 * global config and a route flag. Nested types hold region data (location, telephone code, sns
 * list), global switches with an optional pair of broker tips, and the tips themselves. The notify
 * string drives a set of keyword tests such as isOtp or isFace, and clearNotify resets it. Region
 * lookups use getTelCodeByLocation when no explicit telCode is present. Value equality and hashing
 * are defined field by field on most of the types.
 */
package com.quaroza.security.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.FeatureFlags;
import unnamed.JsonUtil;

public class InitState {
    /**
     * One shared, mutable instance is the initial value of globalConfig in every InitState until
     * it is replaced, so calling setters on it changes it for all of those InitState objects.
     */
    public static final GlobalConfig DEFAULT_GLOBAL_CONFIG = new GlobalConfig();
    public static final LocationConfig DEFAULT_LOCATION_CONFIG = new LocationConfig();
    /**
     * Starts as an empty string rather than null; equals and hashCode still handle null in case a
     * setter or parsed JSON supplies one.
     */
    @SerializedName("guest_salt")
    public String guestSalt = "";
    /**
     * Keyword that selects which prompt applies; it starts empty, and every is... check returns
     * false for the empty string and for null.
     */
    @SerializedName("notify_message")
    public String notify = "";
    /**
     * Initially the shared DEFAULT_LOCATION_CONFIG instance, which enableBranch reads without a
     * null check.
     */
    @SerializedName("location_config")
    public LocationConfig locationConfig = DEFAULT_LOCATION_CONFIG;
    @SerializedName("global_config")
    public GlobalConfig globalConfig = DEFAULT_GLOBAL_CONFIG;
    @SerializedName("enable_route")
    public boolean enableRoute = false;


    /**
     * Global switches, both of which default to enabled, with a polling value of 6000 and no
     * broker tips.
     */
    public static final class GlobalConfig {
        @SerializedName("ib_signature")
        public boolean ibSignature = true;
        @SerializedName("share_order")
        public boolean shareOrderOpened = true;
        @SerializedName("quote_polling")
        public float quotePolling = 6000.0f;
        @SerializedName("brokers_tips")
        public BrokersTips brokersTips = null;

        /**
         * The check uses instanceof only and does not consult canEqual, unlike the Tip and
         * InitState equals methods.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GlobalConfig)) {
                return false;
            }
            GlobalConfig globalConfig = (GlobalConfig) obj;
            if (isIbSignature() != globalConfig.isIbSignature() || isShareOrderOpened() != globalConfig.isShareOrderOpened()) {
                return false;
            }
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // matches the floatToIntBits value used in hashCode.
            if (Float.compare(getQuotePolling(), globalConfig.getQuotePolling()) != 0) {
                return false;
            }
            BrokersTips thisBrokersTips = getBrokersTips();
            BrokersTips otherBrokersTips = globalConfig.getBrokersTips();
            // Null-safe comparison: two null tips count as equal, and a null tip never equals a
            // non-null one.
            if (thisBrokersTips == null) {
                if (otherBrokersTips != null) {
                    return false;
                }
            } else if (!thisBrokersTips.equals(otherBrokersTips)) {
                return false;
            }
            return true;
        }

        public BrokersTips getBrokersTips() {
            return this.brokersTips;
        }

        public float getQuotePolling() {
            return this.quotePolling;
        }

        @Override
        public int hashCode() {
            // Each field is folded in with the multiplier 59, and true or false adds 79 or 97.
            // With both flags true the prefix is ((79+59)*59+79)*59 = 485039, and the raw bits of
            // quotePolling are then added.
            int result = (((((isIbSignature() ? 79 : 97) + 59) * 59) + (isShareOrderOpened() ? 79 : 97)) * 59) + Float.floatToIntBits(getQuotePolling());
            BrokersTips thisBrokersTips = getBrokersTips();
            // A null tips object contributes 43, so null and non-null tips still tend to hash
            // differently.
            return (result * 59) + (thisBrokersTips == null ? 43 : thisBrokersTips.hashCode());
        }

        public boolean isIbSignature() {
            return this.ibSignature;
        }

        public boolean isShareOrderOpened() {
            return this.shareOrderOpened;
        }

        public void setBrokersTips(BrokersTips brokersTips) {
            this.brokersTips = brokersTips;
        }

        public void setIbSignature(boolean ibSignature) {
            this.ibSignature = ibSignature;
        }

        public void setQuotePolling(float quotePolling) {
            this.quotePolling = quotePolling;
        }

        public void setShareOrderOpened(boolean shareOrderOpened) {
            this.shareOrderOpened = shareOrderOpened;
        }

        @Override
        public String toString() {
            return "InitState.GlobalConfig(ibSignature=" + isIbSignature() + ", shareOrderOpened=" + isShareOrderOpened() + ", quotePolling=" + getQuotePolling() + ", brokersTips=" + getBrokersTips() + ")";
        }
    }

    /**
     * This type does not override equals or hashCode, so InitState.equals compares location
     * configs by identity.
     */
    public static final class LocationConfig {
        public static final String SNS_ONE_CLICK = "oneclick";
        @SerializedName("sns_list")
        public List<String> snsList;
        public String location = "";
        @SerializedName("tel_code")
        public String telCode = "";
        @SerializedName("enable_branch")
        public boolean enableBranch = false;

        /**
         * An explicit telCode wins. Otherwise the code is derived from location, e.g. location
         * "mys" with an empty telCode gives "60", and an empty location gives "86".
         */
        public String getTelCodeString() {
            return !TextUtils.isEmpty(this.telCode) ? this.telCode : InitState.getTelCodeByLocation(this.location);
        }

        /**
         * Both region checks use case-sensitive equals against FeatureFlags constants, while
         * getTelCodeByLocation ignores case.
         */
        public boolean isAus() {
            return FeatureFlags.AUS_LOCATION.equals(this.location);
        }

        public boolean isChina() {
            return FeatureFlags.CHN_LOCATION.equals(this.location);
        }
    }

    /**
     * Holds two optional tips; equality and hashing treat each one as possibly null.
     */
    public static final class BrokersTips {

        @SerializedName("open_account")
        public Tip openAccount;
        @SerializedName("trade")
        public Tip trade;

        /**
         * One tip: display text, an HTML variant, a repeat setting, a style keyword and an enabled
         * flag.
         */
        public static class Tip {
            public static final String STYLE_MESSAGE_BOX = "messagebox";
            public static final String STYLE_NOTIFICATION = "header notification";
            public String bottom;
            public String content;
            public boolean enabled;
            @SerializedName("html_content")
            public String htmlContent;
            @SerializedName("repeat_per")
            public String repeatPer;
            public String style;

            /**
             * equals calls canEqual on the other object, so a subclass that overrides canEqual can
             * refuse to equal a plain Tip.
             */
            public boolean canEqual(Object obj) {
                return obj instanceof Tip;
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Tip)) {
                    return false;
                }
                Tip tip = (Tip) obj;
                // The enabled flag is compared first, then content, htmlContent, repeatPer, style
                // and bottom, each with null equal only to null.
                if (!tip.canEqual(this) || isEnabled() != tip.isEnabled()) {
                    return false;
                }
                String thisContent = getContent();
                String otherContent = tip.getContent();
                if (thisContent == null) {
                    if (otherContent != null) {
                        return false;
                    }
                } else if (!thisContent.equals(otherContent)) {
                    return false;
                }
                String thisHtmlContent = getHtmlContent();
                String otherHtmlContent = tip.getHtmlContent();
                if (thisHtmlContent == null) {
                    if (otherHtmlContent != null) {
                        return false;
                    }
                } else if (!thisHtmlContent.equals(otherHtmlContent)) {
                    return false;
                }
                String thisRepeatPer = getRepeatPer();
                String otherRepeatPer = tip.getRepeatPer();
                if (thisRepeatPer == null) {
                    if (otherRepeatPer != null) {
                        return false;
                    }
                } else if (!thisRepeatPer.equals(otherRepeatPer)) {
                    return false;
                }
                String thisStyle = getStyle();
                String otherStyle = tip.getStyle();
                if (thisStyle == null) {
                    if (otherStyle != null) {
                        return false;
                    }
                } else if (!thisStyle.equals(otherStyle)) {
                    return false;
                }
                String thisBottom = getBottom();
                String otherBottom = tip.getBottom();
                if (thisBottom == null) {
                    if (otherBottom != null) {
                        return false;
                    }
                } else if (!thisBottom.equals(otherBottom)) {
                    return false;
                }
                return true;
            }

            public String getBottom() {
                return this.bottom;
            }

            public String getContent() {
                return this.content;
            }

            public String getHtmlContent() {
                return this.htmlContent;
            }

            public String getRepeatPer() {
                return this.repeatPer;
            }

            public String getStyle() {
                return this.style;
            }

            @Override
            public int hashCode() {
                // Uses the same fold as equals, in the same field order, so equal tips always
                // produce equal hashes.
                int result = (isEnabled() ? 79 : 97) + 59;
                String thisContent = getContent();
                int hashCode = ((result * 59) + (thisContent == null ? 43 : thisContent.hashCode())) * 59;
                String thisHtmlContent = getHtmlContent();
                int hashCode2 = (hashCode + (thisHtmlContent == null ? 43 : thisHtmlContent.hashCode())) * 59;
                String thisRepeatPer = getRepeatPer();
                int hashCode3 = (hashCode2 + (thisRepeatPer == null ? 43 : thisRepeatPer.hashCode())) * 59;
                String thisStyle = getStyle();
                int hashCode4 = (hashCode3 + (thisStyle == null ? 43 : thisStyle.hashCode())) * 59;
                String thisBottom = getBottom();
                return hashCode4 + (thisBottom == null ? 43 : thisBottom.hashCode());
            }

            public boolean isEnabled() {
                return this.enabled;
            }

            /**
             * The style match ignores case, so "MessageBox" also counts; a null style is neither
             * kind.
             */
            public boolean isStyleMessageBox() {
                return STYLE_MESSAGE_BOX.equalsIgnoreCase(this.style);
            }

            public boolean isStyleNotification() {
                return STYLE_NOTIFICATION.equalsIgnoreCase(this.style);
            }

            public void setBottom(String bottom) {
                this.bottom = bottom;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setEnabled(boolean enabled) {
                this.enabled = enabled;
            }

            public void setHtmlContent(String htmlContent) {
                this.htmlContent = htmlContent;
            }

            public void setRepeatPer(String repeatPer) {
                this.repeatPer = repeatPer;
            }

            public void setStyle(String style) {
                this.style = style;
            }

            @Override
            public String toString() {
                return "InitState.BrokersTips.Tip(enabled=" + isEnabled() + ", content=" + getContent() + ", htmlContent=" + getHtmlContent() + ", repeatPer=" + getRepeatPer() + ", style=" + getStyle() + ", bottom=" + getBottom() + ")";
            }
        }

        /**
         * The two tips are compared with their own equals, each null-safe.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof BrokersTips)) {
                return false;
            }
            BrokersTips brokersTips = (BrokersTips) obj;
            Tip thisOpenAccount = getOpenAccount();
            Tip otherOpenAccount = brokersTips.getOpenAccount();
            if (thisOpenAccount == null) {
                if (otherOpenAccount != null) {
                    return false;
                }
            } else if (!thisOpenAccount.equals(otherOpenAccount)) {
                return false;
            }
            Tip thisTrade = getTrade();
            Tip otherTrade = brokersTips.getTrade();
            if (thisTrade == null) {
                if (otherTrade != null) {
                    return false;
                }
            } else if (!thisTrade.equals(otherTrade)) {
                return false;
            }
            return true;
        }

        public Tip getOpenAccount() {
            return this.openAccount;
        }

        public Tip getTrade() {
            return this.trade;
        }

        @Override
        public int hashCode() {
            Tip thisOpenAccount = getOpenAccount();
            // openAccount is folded in first and trade second, using 43 for a missing tip.
            int hashCode = ((thisOpenAccount == null ? 43 : thisOpenAccount.hashCode()) + 59) * 59;
            Tip thisTrade = getTrade();
            return hashCode + (thisTrade == null ? 43 : thisTrade.hashCode());
        }

        public void setOpenAccount(Tip tip) {
            this.openAccount = tip;
        }

        public void setTrade(Tip tip) {
            this.trade = tip;
        }

        @Override
        public String toString() {
            return "InitState.BrokersTips(openAccount=" + getOpenAccount() + ", trade=" + getTrade() + ")";
        }
    }

    /**
     * Returns whatever JsonUtil yields for the text; fields missing from the JSON keep their
     * initializer values only if the parser runs the constructor.
     */
    public static InitState fromJson(String json) {
        return JsonUtil.fromJson(json, InitState.class);
    }

    /**
     * Matches a region code case-insensitively to a fixed string, e.g. "sgp" gives "65" and "usa"
     * gives "1"; any other value, including null, falls through to "86".
     */
    public static String getTelCodeByLocation(String location) {
        return "SGP".equalsIgnoreCase(location) ? "65" : "MYS".equalsIgnoreCase(location) ? "60" : "AUS".equalsIgnoreCase(location) ? "61" : "NZL".equalsIgnoreCase(location) ? "64" : "USA".equalsIgnoreCase(location) ? "1" : "IND".equalsIgnoreCase(location) ? "91" : "86";
    }

    public boolean canEqual(Object obj) {
        return obj instanceof InitState;
    }

    /**
     * Resets the keyword to empty, after which every notify-based check returns false.
     */
    public void clearNotify() {
        this.notify = "";
    }

    /**
     * Assumes locationConfig is non-null, which holds as long as setLocationConfig is never given
     * null.
     */
    public boolean enableBranch() {
        return this.locationConfig.enableBranch;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InitState)) {
            return false;
        }
        InitState initState = (InitState) obj;
        // The symmetric canEqual check lets a subclass that overrides canEqual refuse to be equal
        // to a plain InitState.
        if (!initState.canEqual(this)) {
            return false;
        }
        String thisGuestSalt = getGuestSalt();
        String otherGuestSalt = initState.getGuestSalt();
        if (thisGuestSalt == null) {
            if (otherGuestSalt != null) {
                return false;
            }
        } else if (!thisGuestSalt.equals(otherGuestSalt)) {
            return false;
        }
        String thisNotify = getNotify();
        String otherNotify = initState.getNotify();
        if (thisNotify == null) {
            if (otherNotify != null) {
                return false;
            }
        } else if (!thisNotify.equals(otherNotify)) {
            return false;
        }
        // LocationConfig has no equals override, so this branch is an identity check; two
        // InitState objects that still share DEFAULT_LOCATION_CONFIG pass it.
        LocationConfig thisLocationConfig = getLocationConfig();
        LocationConfig otherLocationConfig = initState.getLocationConfig();
        if (thisLocationConfig == null) {
            if (otherLocationConfig != null) {
                return false;
            }
        } else if (!thisLocationConfig.equals(otherLocationConfig)) {
            return false;
        }
        GlobalConfig thisGlobalConfig = getGlobalConfig();
        GlobalConfig otherGlobalConfig = initState.getGlobalConfig();
        if (thisGlobalConfig == null) {
            if (otherGlobalConfig != null) {
                return false;
            }
        } else if (!thisGlobalConfig.equals(otherGlobalConfig)) {
            return false;
        }
        // enableRoute is compared last, after every reference field has matched.
        if (isEnableRoute() == initState.isEnableRoute()) {
            return true;
        }
        return false;
    }

    public GlobalConfig getGlobalConfig() {
        return this.globalConfig;
    }

    public String getGuestSalt() {
        return this.guestSalt;
    }

    public LocationConfig getLocationConfig() {
        return this.locationConfig;
    }

    public String getNotify() {
        return this.notify;
    }

    @Override
    public int hashCode() {
        // guestSalt, notify, locationConfig and globalConfig are folded in with the multiplier 59
        // and 43 for null; the route flag's 79 or 97 is then added after the last multiply.
        int hashCode = (getGuestSalt() == null ? 43 : getGuestSalt().hashCode()) + 59;
        int hashCode2 = ((hashCode * 59) + (getNotify() == null ? 43 : getNotify().hashCode())) * 59;
        int hashCode3 = getLocationConfig() == null ? 43 : getLocationConfig().hashCode();
        int hashCode4 = (((hashCode2 + hashCode3) * 59) + (getGlobalConfig() != null ? getGlobalConfig().hashCode() : 43)) * 59;
        return (isEnableRoute() ? 79 : 97) + hashCode4;
    }

    /**
     * "verification" satisfies both isBankCard and isFace, so a caller may see both checks true at
     * once.
     */
    public boolean isBankCard() {
        return "bank_card".equalsIgnoreCase(this.notify) || "verification".equalsIgnoreCase(this.notify);
    }

    public boolean isCrs() {
        return "crs".equalsIgnoreCase(this.notify);
    }

    public boolean isEnableRoute() {
        return this.enableRoute;
    }

    public boolean isFace() {
        return "face".equalsIgnoreCase(this.notify) || "verification".equalsIgnoreCase(this.notify);
    }

    public boolean isOtp() {
        return "otp".equalsIgnoreCase(this.notify);
    }

    public boolean isPrivacy() {
        return "privacy".equalsIgnoreCase(this.notify);
    }

    /**
     * Like the other notify checks, this one ignores case and is false for an empty or null
     * notify.
     */
    public boolean needShowSwitchND() {
        return "nd_agreement".equalsIgnoreCase(this.notify);
    }

    public void setEnableRoute(boolean enableRoute) {
        this.enableRoute = enableRoute;
    }

    public void setGlobalConfig(GlobalConfig globalConfig) {
        this.globalConfig = globalConfig;
    }

    public void setGuestSalt(String guestSalt) {
        this.guestSalt = guestSalt;
    }

    public void setLocationConfig(LocationConfig locationConfig) {
        this.locationConfig = locationConfig;
    }

    public void setNotify(String notify) {
        this.notify = notify;
    }

    @Override
    public String toString() {
        // Rendered as JSON; an empty string replaces a null result so that callers never receive
        // null.
        String json = JsonUtil.toJson(this);
        return json == null ? "" : json;
    }
}
