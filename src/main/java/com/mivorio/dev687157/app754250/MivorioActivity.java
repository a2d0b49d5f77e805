package com.mivorio.dev687157.app754250;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Base of the app's screens: the theme, layout and action bar title come from the hooks below,
 * the lifecycle is handed on to AdFallbackManager, and each start is sent as a page view.
 */
public abstract class MivorioActivity extends AppCompatActivity {

    /**
     * The app's screens, relative to its package; the first one is where Up leads.
     */
    public abstract String[] getActivityClassNames();

    protected abstract boolean isLoadingEnabled();

    protected abstract boolean checkAdsEnabled();

    protected abstract void setMainLayout();

    protected abstract String getActivityType();

    protected abstract String getActivityTitle();

    protected int getThemeStyle() {
        return R.style.DetailOverrides_UnpinnedNoImage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate, which builds the window from it.
        setTheme(getThemeStyle());
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets the screen's layout and action bar; every screen after the first one gets Up.
     */
    protected void initViews() {
        setMainLayout();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getActivityTitle());
            // Up shows only for an index above 0, so the first screen never gets it.
            actionBar.setDisplayHomeAsUpEnabled(NavigationHelper.findActivityIndex(this) > 0);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Ad networks and analytics are told only after the activity itself has started.
        AdFallbackManager.onActivityStart(this);
        AnalyticsHelper.trackPageView(getActivityType());
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdFallbackManager.onActivityResume(this);
    }

    @Override
    protected void onStop() {
        // On stop, super runs first and the ad networks are told afterwards.
        super.onStop();
        AdFallbackManager.onActivityStop(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // About is the only item added here; Up comes from the action bar's home button.
        menu.add(Menu.NONE, R.id.about, Menu.NONE, R.string.about);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return NavigationHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
    }

    /**
     * Ads are on for a named ad network; "none" (this build's network) turns them off.
     */
    public static class AdsConfig {
        public boolean isEnabled(Context context, String network) {
            // Null, empty and "none" all mean ads are off; any other name turns them on.
            return network != null && !network.isEmpty() && !"none".equals(network);
        }
    }
}
