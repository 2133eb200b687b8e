/*
 * Base activity that builds the engine around a camera at 0,0 sized 800 by 480. Subclasses can
 * reset the camera to those bounds and get the TextureManager tied to this activity.
 */
package com.welvezo.engine;

import com.welvezo.catdisappear.Constants;
import com.welvezo.engine.texture.TextureManager;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public abstract class TuesdayLayoutGameActivity extends BaseGameActivity {

	private Camera mCamera;

	@Override
	public Engine onLoadEngine() {
		mCamera = new Camera(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT);
		return new Engine(mCamera);
	}

	public Camera getCamera() {
		return mCamera;
	}

	public void reInitCamera() {
		mCamera.set(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT);
	}

	public void reInitInGameCamera() {
		reInitCamera();
	}

	public TextureManager getCatjongTextureManager() {
		// getInstance keeps one manager while the context stays this activity, so repeated calls
		// return the same object.
		return TextureManager.getInstance(mEngine, this);
	}
}
