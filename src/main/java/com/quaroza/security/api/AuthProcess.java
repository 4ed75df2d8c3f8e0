/*
 * Names the authentication flows a request can belong to; the constructor stores only each
 * constant's label, never its number.
 */
package com.quaroza.security.api;

public enum AuthProcess {
    SIGNUP(0, "signup"), SNS_SIGNUP(1, "sns_signup"), FAST_LOGIN(2, "fast_login"),
    PASSWORD_RESET(3, "passwd_reset"), EMAIL_ACTIVE(4, "email_active"),
    TIGER_TOKEN(4, "otp_passwd_reset");

    public String label;

    AuthProcess(int value, String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
