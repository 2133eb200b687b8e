/*
 * Abstract menu overlay with a back button, a title, a star icon with a stars text, and a score
 * text, all using font 0. Touching the back button runs the subclass's backButtonAction and
 * consumes the touch. The button's touch area is registered in the constructor and can be removed
 * and restored with unregisterBackButton and registerBackButton.
 */
package com.welvezo.catdisappear.view;

import com.welvezo.engine.texture.TextureManager;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.modifier.ease.EaseElasticOut;

public abstract class MenuHUD extends HUD {

	private final Sprite mBackButton;
	private final Text mTitleText;
	private final Sprite mStarSprite;
	private final Text mStarsText;
	private final Text mScoreText;

	public MenuHUD(String pTitle, TextureManager pTextureManager) {
		attachChild(mBackButton = new Sprite(10, 10, pTextureManager.getTexture(1)) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent) {
				backButtonAction();
				// Returning true stops the scene from offering the touch to later areas or to its
				// touch listener.
				return true;
			}
		});
		attachChild(mTitleText = new Text(120, 10, pTextureManager.getFont(0), pTitle));
		attachChild(mStarSprite = new Sprite(600, 10, pTextureManager.getTexture(0)));
		attachChild(mStarsText = new Text(650, 10, pTextureManager.getFont(0), ""));
		attachChild(mScoreText = new Text(600, 60, pTextureManager.getFont(0), ""));
		registerBackButton();
	}

	public abstract void backButtonAction();

	public void registerBackButton() {
		// The contains check prevents a duplicate registration, so one unregisterBackButton call
		// is enough to remove the button.
		if(!getTouchAreas().contains(mBackButton))
			registerTouchArea(mBackButton);
	}

	public void unregisterBackButton() {
		unregisterTouchArea(mBackButton);
	}

	public void displayScore(int pScore) {
		mScoreText.setText(String.valueOf(pScore));
	}

	public void displayStars(int pStars, int pMaxStars) {
		// Shows the count as, for example, 3/756.
		mStarsText.setText(pStars + "/" + pMaxStars);
	}

	public void setTitle(String pTitle) {
		mTitleText.setText(pTitle);
	}

	public void animStars() {
		// Shrinks the star from 1.5 back to 1 over 0.6 seconds with an elastic ease.
		mStarSprite.registerEntityModifier(new ScaleModifier(0.6f, 1.5f, 1, 1.5f, 1, EaseElasticOut.getInstance()));
	}
}
