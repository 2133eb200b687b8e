/*
 * Process-wide cache of Music objects keyed by ID and tied to one Engine, so a call with a
 * different engine replaces the instance and its cache. clearAllSound pauses every cached track
 * and drops the instance, so the next getInstance starts with an empty cache.
 */
package com.welvezo.engine.sound;

import android.content.Context;

import java.util.HashMap;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.engine.Engine;

public class SoundManager {

	private static SoundManager instance;
	private Engine mEngine;
	private final HashMap<Integer, Music> mMusics = new HashMap<Integer, Music>();

	public static SoundManager getInstance(Engine pEngine, Context pContext) {
		if(instance == null || instance.mEngine != pEngine) {
			instance = new SoundManager();
			instance.mEngine = pEngine;
		}
		return instance;
	}

	public Music getMusic(int pId) {
		// Each ID gets one Music for the life of the instance, so asking twice returns the same
		// object.
		if(!mMusics.containsKey(pId))
			mMusics.put(pId, new Music());
		return mMusics.get(pId);
	}

	public void clearAllSound() {
		for(Music music : mMusics.values())
			music.pause();
		instance = null;
	}
}
