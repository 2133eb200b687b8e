/*
 * A queued removal of an entity from its scene. remove detaches the entity and, when the touch
 * flag was given, first unregisters it as a touch area so it stops receiving touches.
 */
package com.welvezo.engine;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;

public class EntityToRemove {

	private final Entity mEntity;
	private final Scene mScene;
	private final boolean mTouchListenerActive;

	public EntityToRemove(Entity pEntity, Scene pScene) {
		// The flag defaults to false, so any registered touch area stays in place.
		this(pEntity, pScene, false);
	}

	public EntityToRemove(Entity pEntity, Scene pScene, boolean pTouchListenerActive) {
		mEntity = pEntity;
		mScene = pScene;
		mTouchListenerActive = pTouchListenerActive;
	}

	public void remove() {
		if(mTouchListenerActive)
			mScene.unregisterTouchArea(mEntity);
		mScene.detachChild(mEntity);
	}
}
