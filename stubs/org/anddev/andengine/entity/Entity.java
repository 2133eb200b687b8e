// AndEngine stand-in.
package org.anddev.andengine.entity;

import java.util.ArrayList;
import org.anddev.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	protected float mX, mY, mWidth, mHeight;
	private boolean mVisible = true;
	private final ArrayList<Entity> mChildren = new ArrayList<>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<>();

	public Entity(float pX, float pY) { setPosition(pX, pY); }
	public float getX() { return mX; }
	public float getY() { return mY; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public void setPosition(float pX, float pY) { mX = pX; mY = pY; }
	public boolean isVisible() { return mVisible; }
	public void setVisible(boolean pVisible) { mVisible = pVisible; }
	/**
	 * These three do nothing here, while in AndEngine they change how the entity is drawn.
	 */
	public void setScale(float pScale) { }
	public void setColor(float pRed, float pGreen, float pBlue) { }
	public void setAlpha(float pAlpha) { }
	public int getChildCount() { return mChildren.size(); }
	public Entity getChild(int pIndex) { return mChildren.get(pIndex); }
	public void attachChild(Entity pEntity) { mChildren.add(pEntity); }
	public void detachChild(Entity pEntity) { mChildren.remove(pEntity); }
	public void registerEntityModifier(IEntityModifier pEntityModifier) { mEntityModifiers.add(pEntityModifier); }

	public void onUpdate(float pSecondsElapsed) {
		for(IEntityModifier entityModifier : new ArrayList<>(mEntityModifiers)) {
			entityModifier.onUpdate(pSecondsElapsed, this);
			if(entityModifier.isFinished())
				mEntityModifiers.remove(entityModifier);
		}
		for(Entity child : new ArrayList<>(mChildren))
			child.onUpdate(pSecondsElapsed);
	}

	public boolean contains(float pX, float pY) { return pX >= mX && pX < mX + mWidth && pY >= mY && pY < mY + mHeight; }

	public boolean onAreaTouched(org.anddev.andengine.input.touch.TouchEvent pSceneTouchEvent) { return false; }
}
