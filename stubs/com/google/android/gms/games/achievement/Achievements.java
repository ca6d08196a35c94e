/*
 * Stand-in for Google Play Games services, a sign-in service that is not rebuilt here: the
 * client is never connected.
 */
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public interface Achievements {

    void unlock(GoogleApiClient client, String id);

    Intent getAchievementsIntent(GoogleApiClient client);
}
