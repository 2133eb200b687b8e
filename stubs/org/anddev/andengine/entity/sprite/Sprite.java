// AndEngine stand-in.
package org.anddev.andengine.entity.sprite;

public class Sprite extends org.anddev.andengine.entity.primitive.Rectangle {
	public Sprite(float pX, float pY, org.anddev.andengine.opengl.texture.region.TextureRegion pTextureRegion) { super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight()); }
}
