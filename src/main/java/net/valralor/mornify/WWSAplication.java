package net.valralor.mornify;

import android.app.Application;
import android.content.Context;

public class WWSAplication extends Application {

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
}
