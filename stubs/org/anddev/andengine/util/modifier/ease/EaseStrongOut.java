// AndEngine stand-in.
package org.anddev.andengine.util.modifier.ease;

public class EaseStrongOut {
	/**
	 * Returns a new, curve-less object on each call, while AndEngine returns one shared easing
	 * instance.
	 */
	public static EaseStrongOut getInstance() { return new EaseStrongOut(); }
}
