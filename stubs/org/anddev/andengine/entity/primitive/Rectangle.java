// AndEngine stand-in.
package org.anddev.andengine.entity.primitive;

public class Rectangle extends org.anddev.andengine.entity.Entity {
	public Rectangle(float pX, float pY, float pWidth, float pHeight) { super(pX, pY); mWidth = pWidth; mHeight = pHeight; }
}
