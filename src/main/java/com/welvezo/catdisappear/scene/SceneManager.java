/*
 * Builds scenes by numeric ID and puts them on the engine. As a registered update handler, it also
 * detaches queued entities once per engine tick. IDs 6 and 7 give a GameScene for the map's
 * themeId. ID 8 gives an empty scene that calls launchCatjong after a 2-second delay, and any
 * other ID gives a plain empty Scene. Every scene passes touches that no area handles to the
 * activity.
 */
package com.welvezo.catdisappear.scene;

import com.welvezo.catdisappear.activity.MainActivity;
import com.welvezo.engine.EntityToRemove;

import java.util.Map;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.scene.Scene;

public class SceneManager implements IUpdateHandler {

	private final MainActivity mActivity;

	public SceneManager(MainActivity pActivity) {
		mActivity = pActivity;
		// Registering here means the removal queue is drained on every tick from construction on.
		mActivity.getEngine().registerUpdateHandler(this);
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		for(EntityToRemove entityToRemove : mActivity.getEntityToRemoveList())
			entityToRemove.remove();
		// Clearing after the loop keeps the same entries from being removed again on the next
		// tick.
		mActivity.getEntityToRemoveList().clear();
	}

	public Scene getScene(int pSceneId, Map<String, Integer> pExtraParamMap) {
		Scene scene = new Scene();
		if(pSceneId == 6 || pSceneId == 7) {
			// themeId must be in the map, because a missing key gives null, which throws when
			// unboxed to the int parameter.
			scene = new GameScene(pExtraParamMap.get("themeId"), mActivity.getCatjongTextureManager());
		} else if(pSceneId == 8) {
			scene.registerEntityModifier(new DelayModifier(2) {
				@Override
				public void onUpdate(float pSecondsElapsed, IEntity pItem) {
					// super.onUpdate must run first so this tick's time is counted before
					// isFinished is checked.
					super.onUpdate(pSecondsElapsed, pItem);
					if(isFinished())
						mActivity.launchCatjong();
				}
			});
		}
		scene.setOnSceneTouchListener(mActivity);
		return scene;
	}

	public void changeScene(int pSceneId, Map<String, Integer> pExtraParamMap) {
		mActivity.getEngine().setScene(getScene(pSceneId, pExtraParamMap));
	}
}
