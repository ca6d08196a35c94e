/*
 * Stand-in for Google Play Games services, a sign-in service that is not rebuilt here: the
 * client is never connected.
 */
package com.google.android.gms.common.api;

public class GoogleApiClient {

    public boolean isConnected() {
        // Fixed false; the real client reports its connection.
        return false;
    }

    public void disconnect() {
    }
}
