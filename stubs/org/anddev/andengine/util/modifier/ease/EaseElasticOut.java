// AndEngine stand-in.
package org.anddev.andengine.util.modifier.ease;

public class EaseElasticOut {
	/**
	 * Returns a new, curve-less object on each call, while AndEngine returns one shared easing
	 * instance.
	 */
	public static EaseElasticOut getInstance() { return new EaseElasticOut(); }
}
