// AndEngine stand-in.
package org.anddev.andengine.audio.music;

public class Music {
	private boolean mPlaying;

	/**
	 * Plays no sound; only flips the flag.
	 */
	public void play() { mPlaying = true; }
	public void pause() { mPlaying = false; }
	public boolean isPlaying() { return mPlaying; }
}
