package com.quaroza.security.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.FeatureFlags;
import unnamed.JsonUtil;

/**
 * Init payload. Field initializers supply values for keys the JSON leaves out; an explicit JSON
 * null still replaces them with null, which equals and hashCode tolerate.
 */
public class InitState {
    /**
     * Shared by every InitState that keeps the default, so a setter called on a default
     * GlobalConfig changes it for all of them.
     */
    public static final GlobalConfig DEFAULT_GLOBAL_CONFIG = new GlobalConfig();
    /**
     * Shared by every InitState that keeps the default; changing its fields affects all of them.
     */
    public static final LocationConfig DEFAULT_LOCATION_CONFIG = new LocationConfig();
    @SerializedName("guest_salt")
    public String guestSalt = "";
    @SerializedName("notify_message")
    public String notify = "";
    @SerializedName("location_config")
    public LocationConfig locationConfig = DEFAULT_LOCATION_CONFIG;
    @SerializedName("global_config")
    public GlobalConfig globalConfig = DEFAULT_GLOBAL_CONFIG;
    @SerializedName("enable_route")
    public boolean enableRoute = false;


    /**
     * Value type: equals and hashCode cover all four fields, and a null brokersTips is handled on
     * both sides.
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
            // Float.compare makes NaN equal to NaN and 0.0f differ from -0.0f, matching
            // floatToIntBits in hashCode.
            if (Float.compare(getQuotePolling(), globalConfig.getQuotePolling()) != 0) {
                return false;
            }
            BrokersTips brokersTips2 = getBrokersTips();
            BrokersTips brokersTips3 = globalConfig.getBrokersTips();
            if (brokersTips2 == null) {
                if (brokersTips3 != null) {
                    return false;
                }
            } else if (!brokersTips2.equals(brokersTips3)) {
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
            // Each boolean adds 79 for true and 97 for false. With the defaults the prefix is
            // ((79+59)*59+79)*59 = 485039 before the float bits are added; later products wrap on
            // int overflow.
            int floatToIntBits = (((((isIbSignature() ? 79 : 97) + 59) * 59) + (isShareOrderOpened() ? 79 : 97)) * 59) + Float.floatToIntBits(getQuotePolling());
            BrokersTips brokersTips2 = getBrokersTips();
            // A null brokersTips contributes 43.
            return (floatToIntBits * 59) + (brokersTips2 == null ? 43 : brokersTips2.hashCode());
        }

        public boolean isIbSignature() {
            return this.ibSignature;
        }

        public boolean isShareOrderOpened() {
            return this.shareOrderOpened;
        }

        public void setBrokersTips(BrokersTips brokersTips2) {
            this.brokersTips = brokersTips2;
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
     * Has no equals or hashCode of its own, so comparisons inside InitState use identity.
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
         * An empty or null telCode falls back to the code derived from location.
         */
        public String getTelCodeString() {
            return !TextUtils.isEmpty(this.telCode) ? this.telCode : InitState.getTelCodeByLocation(this.location);
        }

        /**
         * Exact, case-sensitive match against FeatureFlags constants, unlike the case-insensitive
         * lookup in getTelCodeByLocation.
         */
        public boolean isAus() {
            return FeatureFlags.AUS_LOCATION.equals(this.location);
        }

        public boolean isChina() {
            return FeatureFlags.CHN_LOCATION.equals(this.location);
        }
    }

    /**
     * Either tip may be null; equals treats two nulls as equal, and a null adds 43 to the hash.
     */
    public static final class BrokersTips {

        @SerializedName("open_account")
        public Tip openAccount;
        @SerializedName("trade")
        public Tip trade;

        public static class Tip {
            /**
             * Styles are compared ignoring case. STYLE_NOTIFICATION includes its space, so "Header
             * Notification" matches but "header_notification" does not.
             */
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
             * Lets a subclass refuse equality; equals checks it on the other object so a.equals(b)
             * and b.equals(a) agree.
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
                if (!tip.canEqual(this) || isEnabled() != tip.isEnabled()) {
                    return false;
                }
                String content2 = getContent();
                String content3 = tip.getContent();
                if (content2 == null) {
                    if (content3 != null) {
                        return false;
                    }
                } else if (!content2.equals(content3)) {
                    return false;
                }
                String htmlContent2 = getHtmlContent();
                String htmlContent3 = tip.getHtmlContent();
                if (htmlContent2 == null) {
                    if (htmlContent3 != null) {
                        return false;
                    }
                } else if (!htmlContent2.equals(htmlContent3)) {
                    return false;
                }
                String repeatPer2 = getRepeatPer();
                String repeatPer3 = tip.getRepeatPer();
                if (repeatPer2 == null) {
                    if (repeatPer3 != null) {
                        return false;
                    }
                } else if (!repeatPer2.equals(repeatPer3)) {
                    return false;
                }
                String style2 = getStyle();
                String style3 = tip.getStyle();
                if (style2 == null) {
                    if (style3 != null) {
                        return false;
                    }
                } else if (!style2.equals(style3)) {
                    return false;
                }
                String bottom2 = getBottom();
                String bottom3 = tip.getBottom();
                if (bottom2 == null) {
                    if (bottom3 != null) {
                        return false;
                    }
                } else if (!bottom2.equals(bottom3)) {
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
                // Hashes fields in the same order equals reads them: enabled, content,
                // htmlContent, repeatPer, style, bottom, with null as 43. Keep the two in step.
                int i3 = (isEnabled() ? 79 : 97) + 59;
                String content2 = getContent();
                int hashCode = ((i3 * 59) + (content2 == null ? 43 : content2.hashCode())) * 59;
                String htmlContent2 = getHtmlContent();
                int hashCode2 = (hashCode + (htmlContent2 == null ? 43 : htmlContent2.hashCode())) * 59;
                String repeatPer2 = getRepeatPer();
                int hashCode3 = (hashCode2 + (repeatPer2 == null ? 43 : repeatPer2.hashCode())) * 59;
                String style2 = getStyle();
                int hashCode4 = (hashCode3 + (style2 == null ? 43 : style2.hashCode())) * 59;
                String bottom2 = getBottom();
                return hashCode4 + (bottom2 == null ? 43 : bottom2.hashCode());
            }

            public boolean isEnabled() {
                return this.enabled;
            }

            public boolean isStyleMessageBox() {
                return "messagebox".equalsIgnoreCase(this.style);
            }

            public boolean isStyleNotification() {
                return STYLE_NOTIFICATION.equalsIgnoreCase(this.style);
            }

            public void setBottom(String str) {
                this.bottom = str;
            }

            public void setContent(String str) {
                this.content = str;
            }

            public void setEnabled(boolean enabled) {
                this.enabled = enabled;
            }

            public void setHtmlContent(String str) {
                this.htmlContent = str;
            }

            public void setRepeatPer(String str) {
                this.repeatPer = str;
            }

            public void setStyle(String str) {
                this.style = str;
            }

            @Override
            public String toString() {
                return "InitState.BrokersTips.Tip(enabled=" + isEnabled() + ", content=" + getContent() + ", htmlContent=" + getHtmlContent() + ", repeatPer=" + getRepeatPer() + ", style=" + getStyle() + ", bottom=" + getBottom() + ")";
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof BrokersTips)) {
                return false;
            }
            BrokersTips brokersTips = (BrokersTips) obj;
            Tip openAccount2 = getOpenAccount();
            Tip openAccount3 = brokersTips.getOpenAccount();
            if (openAccount2 == null) {
                if (openAccount3 != null) {
                    return false;
                }
            } else if (!openAccount2.equals(openAccount3)) {
                return false;
            }
            Tip trade2 = getTrade();
            Tip trade3 = brokersTips.getTrade();
            if (trade2 == null) {
                if (trade3 != null) {
                    return false;
                }
            } else if (!trade2.equals(trade3)) {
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
            Tip openAccount2 = getOpenAccount();
            // Example: with both tips null the result is (43+59)*59+43 = 6061.
            int hashCode = ((openAccount2 == null ? 43 : openAccount2.hashCode()) + 59) * 59;
            Tip trade2 = getTrade();
            int i2 = hashCode + (trade2 == null ? 43 : trade2.hashCode());
            return i2;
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

    public static InitState fromJson(String str) {
        return (InitState) JsonUtil.fromJson(str, InitState.class);
    }

    /**
     * Matches the code ignoring case. Null or any unlisted code, including "CHN", yields "86".
     * Example: "sgp" gives "65".
     */
    public static String getTelCodeByLocation(String str) {
        return "SGP".equalsIgnoreCase(str) ? "65" : "MYS".equalsIgnoreCase(str) ? "60" : "AUS".equalsIgnoreCase(str) ? "61" : "NZL".equalsIgnoreCase(str) ? "64" : "USA".equalsIgnoreCase(str) ? "1" : "IND".equalsIgnoreCase(str) ? "91" : "86";
    }

    public boolean canEqual(Object obj) {
        return obj instanceof InitState;
    }

    /**
     * An empty notify makes every notify-based check below return false.
     */
    public void clearNotify() {
        this.notify = "";
    }

    /**
     * Dereferences locationConfig, so it must not be null here.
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
        // Checks canEqual on the other side so a subclass that narrows canEqual stays symmetric.
        if (!initState.canEqual(this)) {
            return false;
        }
        String guestSalt2 = getGuestSalt();
        String guestSalt3 = initState.getGuestSalt();
        if (guestSalt2 == null) {
            if (guestSalt3 != null) {
                return false;
            }
        } else if (!guestSalt2.equals(guestSalt3)) {
            return false;
        }
        String notify2 = getNotify();
        String notify3 = initState.getNotify();
        if (notify2 == null) {
            if (notify3 != null) {
                return false;
            }
        } else if (!notify2.equals(notify3)) {
            return false;
        }
        // LocationConfig compares by identity, so this passes only when both states hold the same
        // instance, such as DEFAULT_LOCATION_CONFIG, or both are null.
        LocationConfig locationConfig2 = getLocationConfig();
        LocationConfig locationConfig3 = initState.getLocationConfig();
        if (locationConfig2 == null) {
            if (locationConfig3 != null) {
                return false;
            }
        } else if (!locationConfig2.equals(locationConfig3)) {
            return false;
        }
        GlobalConfig globalConfig2 = getGlobalConfig();
        GlobalConfig globalConfig3 = initState.getGlobalConfig();
        if (globalConfig2 == null) {
            if (globalConfig3 != null) {
                return false;
            }
        } else if (!globalConfig2.equals(globalConfig3)) {
            return false;
        }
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
        // Null fields add 43, and enableRoute adds 79 or 97 at the end. Every field that equals
        // reads is hashed, so equal states give equal hashes.
        int hashCode = (getGuestSalt() == null ? 43 : getGuestSalt().hashCode()) + 59;
        int hashCode2 = ((hashCode * 59) + (getNotify() == null ? 43 : getNotify().hashCode())) * 59;
        int hashCode3 = getLocationConfig() == null ? 43 : getLocationConfig().hashCode();
        int hashCode4 = (((hashCode2 + hashCode3) * 59) + (getGlobalConfig() != null ? getGlobalConfig().hashCode() : 43)) * 59;
        return (isEnableRoute() ? 79 : 97) + hashCode4;
    }

    /**
     * "verification" makes both isBankCard and isFace true; all notify checks ignore case.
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

    public boolean needShowSwitchND() {
        return "nd_agreement".equalsIgnoreCase(this.notify);
    }

    public void setEnableRoute(boolean enableRoute) {
        this.enableRoute = enableRoute;
    }

    public void setGlobalConfig(GlobalConfig globalConfig2) {
        this.globalConfig = globalConfig2;
    }

    public void setGuestSalt(String str) {
        this.guestSalt = str;
    }

    public void setLocationConfig(LocationConfig locationConfig2) {
        this.locationConfig = locationConfig2;
    }

    public void setNotify(String str) {
        this.notify = str;
    }

    @Override
    public String toString() {
        // Output is the JSON of all serialized fields; a null from JsonUtil becomes an empty
        // string.
        String json = JsonUtil.toJson(this);
        return json == null ? "" : json;
    }
}
