/*
 * Runnable that starts the given intent from the given context when run, so an activity launch can
 * be handed to anything that runs a Runnable.
 */
package com.mivorio.dev687157.app754250;

import android.content.Context;
import android.content.Intent;

public final class StartActivityRunnable implements Runnable {
    private final Context context;
    private final Intent intent;

    public StartActivityRunnable(Context context, Intent i) {
        this.context = context;
        intent = i;
    }

    @Override
    public final void run() {
        context.startActivity(intent);
    }
}
