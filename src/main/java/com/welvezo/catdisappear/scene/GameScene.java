/*
 * Game screen made of a Board of 32 piece sprites in an 8 by 4 grid, all using the theme texture 3
 * + themeId, and a selector sprite placed at the board's top-left corner. Pausing hides every
 * board piece and sets the flag that isOnPaused reports, and unpausing shows the pieces again.
 */
package com.welvezo.catdisappear.scene;

import com.welvezo.engine.texture.TextureManager;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class GameScene extends Scene {

	private final Board mCurrentBoard;
	private final Sprite mSelector;
	private boolean mOnPaused;

	public GameScene(int pThemeId, TextureManager pTextureManager) {
		// The board is built first because the selector takes its position from it.
		attachChild(mCurrentBoard = new Board(pTextureManager.getTexture(3 + pThemeId)));
		attachChild(mSelector = new Sprite(mCurrentBoard.getX(), mCurrentBoard.getY(), pTextureManager.getTexture(2)));
	}

	public Board getCurrentBoard() {
		return mCurrentBoard;
	}

	public Sprite getSelector() {
		return mSelector;
	}

	public boolean isOnPaused() {
		return mOnPaused;
	}

	public void pauseGame() {
		mOnPaused = true;
		mCurrentBoard.showPieces(false);
	}

	public void unPauseGame() {
		mOnPaused = false;
		mCurrentBoard.showPieces(true);
	}

	public static class Board extends Entity {

		public Board(TextureRegion pPiece) {
			// Centres the grid on 400,240, half the 800 by 480 camera. With 50 by 60 pieces, x =
			// 400 − 4·50 = 200 and y = 240 − 2·60 = 120.
			super(400 - 4 * pPiece.getWidth(), 240 - 2 * pPiece.getHeight());
			for(int i = 0; i < 32; i++)
				attachChild(new Sprite(i % 8 * pPiece.getWidth(), i / 8 * pPiece.getHeight(), pPiece));
		}

		public void showPieces(boolean pVisible) {
			// Only the board's own children change, so the selector keeps its visibility.
			for(int i = 0; i < getChildCount(); i++)
				getChild(i).setVisible(pVisible);
		}
	}
}
