// AndEngine stand-in.
package org.anddev.andengine.engine;

import java.util.ArrayList;
import org.anddev.andengine.audio.BaseAudioManager;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;

public class Engine extends android.os.Handler implements Runnable {
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
	private final BaseAudioManager mSoundManager = new BaseAudioManager(), mMusicManager = new BaseAudioManager();
	private Scene mScene;
	private boolean mRunning;

	public Engine(org.anddev.andengine.engine.camera.Camera pCamera) { super(android.os.Looper.getMainLooper()); }
	public boolean isRunning() { return mRunning; }
	public Scene getScene() { return mScene; }
	public void setScene(Scene pScene) { mScene = pScene; }
	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
	public BaseAudioManager getSoundManager() { return mSoundManager; }
	public BaseAudioManager getMusicManager() { return mMusicManager; }
	public void stop() { mRunning = false; removeCallbacks(this); }

	public void start() {
		if(!mRunning)
			postDelayed(this, 16);
		mRunning = true;
	}

	/**
	 * Passes a fixed 0.016 seconds each tick, unlike AndEngine, which measures the real elapsed
	 * time.
	 */
	public void run() {
		for(IUpdateHandler updateHandler : mUpdateHandlers)
			updateHandler.onUpdate(0.016f);
		if(mScene != null)
			mScene.onUpdate(0.016f);
		postDelayed(this, 16);
	}
}
