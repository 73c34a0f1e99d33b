package net.valralor.mornify;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

public class WWSAplication extends Application implements Configuration.Provider {

    public static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // SettingsManager, AlarmStringUtils, MornifyAnalytics and ProPurchase read the context in
        // their static initialisers, so it is set before anything else runs.
        context = getApplicationContext();
    }

    /** WorkManager starts on first use (offline downloads) with its default configuration. */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
