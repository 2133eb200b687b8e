// AndEngine stand-in.
package org.anddev.andengine.opengl.font;

public class Font {
	/**
	 * Typeface and size are ignored. AndEngine's Font uses them to render glyphs.
	 */
	public Font(android.graphics.Typeface pTypeface, float pSize) { }
}
