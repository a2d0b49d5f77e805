package com.mivorio.dev687157.app754250;

import android.app.Application;

/**
 * The app's Application: keeps the instance for code without a context at hand, and starts the
 * analytics session, which sends app_launch through AppLaunchCallback.
 */
public class MivorioApplication extends Application {

    private static MivorioApplication instance;

    public static MivorioApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the session starts, so code run from its callback can already use
        // getInstance.
        instance = this;
        com.flurry.android.a.a(this, new AppLaunchCallback());
    }
}
