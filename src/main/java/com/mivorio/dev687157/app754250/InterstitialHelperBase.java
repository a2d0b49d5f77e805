/*
 * Abstract base for interstitial ads that ties an action to the ad's lifecycle. showAd stores the
 * action and runs it at once when the ad is idle, could not be shown, or is still loading.
 * Otherwise the action waits for onAdClosed or onAdFailed, which run it once the subclass reports
 * a closed state, or, on close, a showing state. Every path ends with AdManager.refresh. The
 * static fields and the nested receiver keep the audio item delivered with a paused playback
 * broadcast while awaitingAudioItem is set.
 */
package com.mivorio.dev687157.app754250;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Base class for showing interstitial ads
 */
public abstract class InterstitialHelperBase
{
    private Runnable pendingAction;
    static AudioItem savedAudioItem;
    static boolean awaitingAudioItem;
    static Context appContext;
    boolean enabled = true;
    
    protected abstract boolean tryShow();
    protected abstract boolean isLoaded();
    protected abstract boolean canShowIn(Activity activity);
    protected abstract void loadAd();
    protected abstract int getState();
    
    protected void onAdHidden()
    {
    }

    /**
     * Clearing after the run makes each stored action fire at most once, even if both a close and
     * a failure callback arrive.
     */
    private void runPendingAction()
    {
        if (pendingAction != null)
        {
            pendingAction.run();
            pendingAction = null;
        }
    }

    public final boolean showAd(Runnable action)
    {
        // A new call replaces any action still pending from an earlier one.
        pendingAction = action;

        if (getState() == InterstitialState.IDLE)
        {
            runPendingAction();
            AdManager.refresh();
            return false;
        }

        boolean shown = tryShow();
        
        if (!shown || getState() == InterstitialState.LOADING)
        {
            // Not currently possible to show ad - run action
            runPendingAction();
            AdManager.refresh();
        }

        return shown;
    }

    protected final void onAdClosed()
    {
        if (getState() == InterstitialState.SHOWING || getState() == InterstitialState.CLOSED)
        {
            runPendingAction();
        }

        AdManager.refresh();
    }

    protected final void onAdFailed()
    {
        if (getState() == InterstitialState.CLOSED)
        {
            runPendingAction();
        }

        AdManager.refresh();
    }
    
    public static class AudioServiceReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent!=null ? intent.getAction() : null;
            if ("".equals(action))
            {
                String stateName = intent.getStringExtra("");
                PlaybackStates.State state = PlaybackStates.State.valueOf(stateName);
                switch (state)
                {
                    case Paused:
                        // The item is captured only once per request, because awaitingAudioItem is
                        // reset right after it is stored.
                        if (awaitingAudioItem)
                        {
                            savedAudioItem = intent.getParcelableExtra("");
                            awaitingAudioItem = false;
                        }
                        break;
                }
            }
        }
    }
    
    static AudioServiceReceiver audioReceiver;
}
