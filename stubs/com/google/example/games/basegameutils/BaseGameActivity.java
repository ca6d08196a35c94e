/*
 * Stand-in for Google Play Games services, a sign-in service that is not rebuilt here: the
 * client is never connected.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

/** A sign-in attempt always ends in onSignInFailed(): there is no service to reach. */
public abstract class BaseGameActivity extends Activity {

    private final GoogleApiClient mClient = new GoogleApiClient();

    protected GoogleApiClient getApiClient() {
        return mClient;
    }

    public void beginUserInitiatedSignIn() {
        // Fails at once; the real class starts the Play Games sign-in flow.
        onSignInFailed();
    }

    public void signOut() {
        mClient.disconnect();
    }

    public abstract void onSignInSucceeded();

    public abstract void onSignInFailed();
}
