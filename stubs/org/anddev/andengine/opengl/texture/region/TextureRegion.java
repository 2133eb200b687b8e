// AndEngine stand-in.
package org.anddev.andengine.opengl.texture.region;

import android.graphics.BitmapFactory;

public class TextureRegion {
	private final BitmapFactory.Options mBounds = new BitmapFactory.Options();

	/**
	 * Reads only the asset's image size. AndEngine's regions are cut from a loaded Texture.
	 */
	public TextureRegion(android.content.Context pContext, String pAssetPath) {
		mBounds.inJustDecodeBounds = true;
		try(java.io.InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, mBounds);
		} catch(java.io.IOException e) {
			throw new IllegalArgumentException(pAssetPath, e);
		}
	}

	public int getWidth() { return mBounds.outWidth; }
	public int getHeight() { return mBounds.outHeight; }
}
