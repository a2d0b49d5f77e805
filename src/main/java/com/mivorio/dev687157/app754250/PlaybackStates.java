/*
 * Holds the State enum with four playback states: Stopped, Preparing, Playing and Paused.
 */
package com.mivorio.dev687157.app754250;

public final class PlaybackStates
{
	enum State
	{
		Stopped,

		Preparing,

		Playing,

		Paused
	}
}
