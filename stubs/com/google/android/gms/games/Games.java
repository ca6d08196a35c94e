/*
 * Stand-in for Google Play Games services, a sign-in service that is not rebuilt here: the
 * client is never connected.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.achievement.Achievements;

public final class Games {

    public static final Achievements Achievements = new Achievements() {
        @Override
        public void unlock(GoogleApiClient client, String id) {
        }

        @Override
        public Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent();
        }
    };
}
