// AndEngine stand-in.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifierListener mListener;
	private final IEntityModifier[] mEntityModifiers;
	private int mIndex;

	public SequenceEntityModifier(IEntityModifierListener pListener, IEntityModifier... pEntityModifiers) { mListener = pListener; mEntityModifiers = pEntityModifiers; }

	public void onUpdate(float pSecondsElapsed, IEntity pItem) {
		// Never calls onModifierStarted, which AndEngine's sequence calls when it begins.
		mEntityModifiers[mIndex].onUpdate(pSecondsElapsed, pItem);
		if(mEntityModifiers[mIndex].isFinished() && ++mIndex == mEntityModifiers.length)
			mListener.onModifierFinished(this, pItem);
	}

	public boolean isFinished() { return mIndex == mEntityModifiers.length; }
}
