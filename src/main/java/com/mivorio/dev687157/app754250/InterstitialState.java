package com.mivorio.dev687157.app754250;

/**
 * The states an interstitial ad passes through, as InterstitialHelperBase.getState gives them.
 */
final class InterstitialState {
    /**
     * getState must return one of these four distinct values.
     */
    static final int IDLE = 0;
    static final int LOADING = 1;
    static final int SHOWING = 2;
    static final int CLOSED = 3;
}
