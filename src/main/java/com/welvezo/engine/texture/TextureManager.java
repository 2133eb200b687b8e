/*
 * Process-wide cache of texture regions loaded from the assets gfx/<id>.png, tied to one Context,
 * so a call with a different context replaces the instance and its cache. clearAllTextures only
 * drops the instance, so the next getInstance builds a new, empty cache.
 */
package com.welvezo.engine.texture;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/** Textures: 0 star, 1 back button, 2 selector, 3 + theme pieces. */
public class TextureManager {

	private static TextureManager instance;
	private Context mContext;
	private final HashMap<Integer, TextureRegion> mTextures = new HashMap<Integer, TextureRegion>();
	private final Font mFont = new Font(Typeface.DEFAULT_BOLD, 32);

	public static TextureManager getInstance(org.anddev.andengine.engine.Engine pEngine, Context pContext) {
		if(instance == null || instance.mContext != pContext) {
			instance = new TextureManager();
			instance.mContext = pContext;
		}
		return instance;
	}

	public TextureRegion getTexture(int pId) {
		// An asset is read only on the first request for its ID. For theme 1 the pieces are
		// texture 4, which loads gfx/4.png.
		if(!mTextures.containsKey(pId))
			mTextures.put(pId, new TextureRegion(mContext, "gfx/" + pId + ".png"));
		return mTextures.get(pId);
	}

	public Font getFont(int pId) {
		// Every ID returns the same bold 32-size font.
		return mFont;
	}

	public void clearAllTextures() {
		instance = null;
	}
}
