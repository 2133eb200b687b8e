// AndEngine stand-in.
package org.anddev.andengine.entity.util;

public class FPSCounter implements org.anddev.andengine.engine.handler.IUpdateHandler {
	/**
	 * Counts nothing, unlike AndEngine's FPSCounter, which tracks frames per second.
	 */
	public void onUpdate(float pSecondsElapsed) { }
}
