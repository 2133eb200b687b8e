// AndEngine stand-in.
package org.anddev.andengine.entity.modifier;

public class ScaleModifier extends DelayModifier {
	/**
	 * Scales nothing and ignores the ease, unlike AndEngine's ScaleModifier, which resizes the
	 * entity.
	 */
	public ScaleModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY, Object pEaseFunction) { super(pDuration); }
}
