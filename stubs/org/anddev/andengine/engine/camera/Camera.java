// AndEngine stand-in.
package org.anddev.andengine.engine.camera;

import org.anddev.andengine.engine.camera.hud.HUD;

public class Camera {
	private HUD mHUD;

	public Camera(float pX, float pY, float pWidth, float pHeight) { }
	/**
	 * Ignored here. AndEngine's Camera takes these values as its new bounds.
	 */
	public void set(float pMinX, float pMinY, float pMaxX, float pMaxY) { }
	public HUD getHUD() { return mHUD; }
	public void setHUD(HUD pHUD) { mHUD = pHUD; }
}
