/*
 * Treats a response as successful only when it is non-null and its ret equals 0.
 */
package com.quaroza.security.data;

public final class CgPlayResponseKt {
    public static final boolean isSuccess(CgPlayResponse cgPlayResponse) {
        return cgPlayResponse != null && cgPlayResponse.getRet() == 0;
    }
}
