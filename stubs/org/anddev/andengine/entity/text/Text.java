// AndEngine stand-in.
package org.anddev.andengine.entity.text;

public class Text extends org.anddev.andengine.entity.Entity {
	private String mText;

	public Text(float pX, float pY, org.anddev.andengine.opengl.font.Font pFont, String pText) { super(pX, pY); mText = pText; }
	public String getText() { return mText; }
	/**
	 * setText works here. In AndEngine's Text the string is fixed, and only ChangeableText can
	 * change it.
	 */
	public void setText(String pText) { mText = pText; }
}
