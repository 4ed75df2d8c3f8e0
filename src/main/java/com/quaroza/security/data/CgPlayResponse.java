/*
 * Holds a list of host sets plus a status code and server time; CgPlayResponseKt reads ret to
 * decide success.
 */
package com.quaroza.security.data;

import java.util.List;

public final class CgPlayResponse {

    private List<Hosts> items;
    private final int ret;
    private long serverTime;

    public CgPlayResponse() {
        // ret starts at -1, so an instance whose ret was never set fails the success check, which
        // requires exactly 0.
        this.ret = -1;
    }

    public final List<Hosts> getItems() {
        return this.items;
    }

    public final int getRet() {
        return this.ret;
    }

    public final long getServerTime() {
        return this.serverTime;
    }
}
