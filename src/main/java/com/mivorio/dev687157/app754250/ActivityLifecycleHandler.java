package com.mivorio.dev687157.app754250;

/**
 * Stand-in: no ad network is built into this app, so this adapter type has no network behind it.
 */
abstract class ActivityLifecycleHandler extends FallbackNetworkBase {
}
