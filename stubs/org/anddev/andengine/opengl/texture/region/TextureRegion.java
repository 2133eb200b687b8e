// AndEngine stand-in.
package org.anddev.andengine.opengl.texture.region;

import android.graphics.Bitmap;

public class TextureRegion {
	private final Bitmap mBitmap;

	public TextureRegion(android.content.Context pContext, String pAssetPath) {
		try(java.io.InputStream in = pContext.getAssets().open(pAssetPath)) {
			mBitmap = android.graphics.BitmapFactory.decodeStream(in);
		} catch(java.io.IOException e) {
			throw new IllegalArgumentException(pAssetPath, e);
		}
	}

	public int getWidth() { return mBitmap.getWidth(); }
	public int getHeight() { return mBitmap.getHeight(); }
}
