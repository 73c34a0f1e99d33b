/*
 * Stand-in for Firebase Remote Config's settings (not served): the default settings, with no
 * members the app sets.
 */
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {

    public static final class Builder {
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
