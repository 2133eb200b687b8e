// AndEngine stand-in.
package org.anddev.andengine.engine.handler;

/**
 * Declares only onUpdate. AndEngine's IUpdateHandler also requires reset().
 */
public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
