// AndEngine stand-in.
package org.anddev.andengine.ui.activity;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;

public abstract class BaseGameActivity extends android.app.Activity {
	protected Engine mEngine;
	private boolean mGameLoaded;

	protected void onCreate(android.os.Bundle pSavedInstanceState) { super.onCreate(pSavedInstanceState); mEngine = onLoadEngine(); }

	protected void onResume() {
		super.onResume();
		if(!mGameLoaded) {
			onLoadResources();
			mEngine.setScene(onLoadScene());
			onLoadComplete();
			mGameLoaded = true;
		}
		mEngine.start();
		onResumeGame();
	}

	/**
	 * Only stops the engine, while AndEngine's BaseGameActivity also calls onPauseGame on pause.
	 */
	protected void onPause() { super.onPause(); mEngine.stop(); }
	public Engine getEngine() { return mEngine; }
	public void onResumeGame() { }
	public abstract Engine onLoadEngine();
	public abstract void onLoadResources();
	public abstract Scene onLoadScene();
	public abstract void onLoadComplete();
}
