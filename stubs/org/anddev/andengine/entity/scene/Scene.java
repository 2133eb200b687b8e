// AndEngine stand-in.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<Entity> mTouchAreas = new ArrayList<>();
	private IOnSceneTouchListener mOnSceneTouchListener;

	public Scene() { super(0, 0); }
	public void registerTouchArea(Entity pTouchArea) { mTouchAreas.add(pTouchArea); }
	public void unregisterTouchArea(Entity pTouchArea) { mTouchAreas.remove(pTouchArea); }
	public ArrayList<Entity> getTouchAreas() { return mTouchAreas; }
	public void setOnSceneTouchListener(IOnSceneTouchListener pListener) { mOnSceneTouchListener = pListener; }

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		for(Entity touchArea : new ArrayList<>(mTouchAreas)) {
			// Hit-tests unscaled bounds and passes no local coordinates. AndEngine's onAreaTouched
			// also receives touch-area-local x and y.
			if(touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && touchArea.onAreaTouched(pSceneTouchEvent))
				return true;
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	public interface IOnSceneTouchListener { boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent); }
}
