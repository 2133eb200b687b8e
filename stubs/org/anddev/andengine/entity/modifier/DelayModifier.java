// AndEngine stand-in.
package org.anddev.andengine.entity.modifier;

public class DelayModifier implements IEntityModifier {
	private final float mDuration;
	private float mSecondsElapsed;

	public DelayModifier(float pDuration) { mDuration = pDuration; }
	public boolean isFinished() { return mSecondsElapsed == mDuration; }
	public void onUpdate(float pSecondsElapsed, org.anddev.andengine.entity.IEntity pItem) { mSecondsElapsed = Math.min(mSecondsElapsed + pSecondsElapsed, mDuration); }
}
