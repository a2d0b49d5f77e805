package com.mivorio.dev687157.app754250;

import android.os.Parcelable;

/**
 * Stand-in: a track handed on by an audio service. This app plays no audio, so none is ever made.
 */
abstract class AudioItem implements Parcelable {
}
