/*
 * Stand-in for the analytics agent (not served here): it sends nothing anywhere, but keeps whether
 * a session runs and writes what the app sends to the log, under the tag "Analytics".
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class a {

    private static final String TAG = "Analytics";

    private static boolean sessionRunning;

    /**
     * Starts the session, then tells the listener.
     */
    public static void a(Context context, b listener) {
        sessionRunning = true;
        Log.i(TAG, "session started for " + context.getPackageName());
        listener.a();
    }

    /**
     * Whether a session runs.
     */
    public static boolean a() {
        return sessionRunning;
    }

    /**
     * Ends the session.
     */
    public static void b() {
        sessionRunning = false;
        Log.i(TAG, "session ended");
    }

    /**
     * Sets a parameter that goes with the session.
     */
    public static void a(String name, String value) {
        Log.i(TAG, "parameter " + name + "=" + value);
    }

    /**
     * Logs an event with its parameters.
     */
    public static void a(String event, Map<String, String> parameters) {
        Log.i(TAG, "event " + event + " " + parameters);
    }
}
