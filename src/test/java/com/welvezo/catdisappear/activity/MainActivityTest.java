/*
 * Robolectric tests that drive MainActivity and check the visible outcome: splash then menu,
 * muting, board locks, pause keys, back navigation, music across lifecycle changes, and queued
 * removals. Each test writes progress straight into the LocalUserData preferences, starts the
 * activity, and advances the main looper so the engine's 16 ms ticks run.
 */
package com.welvezo.catdisappear.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;

import com.welvezo.catdisappear.scene.GameScene;
import com.welvezo.engine.sound.SoundManager;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final ActivityController<MainActivity> mController = Robolectric.buildActivity(MainActivity.class);
	private final MainActivity mActivity = mController.get();
	private final SharedPreferences mPreferences = mActivity.getSharedPreferences("LocalUserData", 0);
	/**
	 * A mutable copy, because launchNextBoard is expected to update levelId in this map.
	 */
	private final Map<String, Integer> mBoard = new HashMap<>(Map.of("levelId", 0, "themeId", 1));

	private void start(long pMillis) {
		// setup runs create, start and resume. Idling then runs the engine ticks: 2100 ms covers
		// the 125 ticks of 0.016 s that a 2-second DelayModifier needs.
		mController.setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
	}

	private void key(int pKeyCode) {
		// Sends a whole key press, down then up.
		mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, pKeyCode));
		mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, pKeyCode));
	}

	private Scene hud() {
		return mActivity.getCamera().getHUD();
	}

	@Test
	public void startShowsSplashThenHiddenMenu() {
		start(2100);
		mActivity.setTitle("Title");
		// Child 1 matches MenuHUD's order, where the title text comes after the back button.
		assertEquals("Title", ((Text) hud().getChild(1)).getText());
		assertTrue(!hud().isVisible() && mActivity.getMusic().isPlaying() && mActivity.getEngine().getMusicManager().getMasterVolume() == 1);
	}

	@Test
	public void soundOffMutes() {
		// Written before setup, so the activity starts with sound off.
		mPreferences.edit().putBoolean("sound", false).commit();
		start(0);
		assertEquals(0, mActivity.getEngine().getSoundManager().getMasterVolume(), 0);
	}

	@Test
	public void boardsFollowLocksAndKeys() {
		start(2100);
		mActivity.changeScene(2, mBoard);
		for(int boardId = 0; boardId < 20; boardId++) {
			// Board 0 gets 1 star and boards 1 to 19 get 2 each, a group total of 39. That is one
			// short of the 40 that bossLevelIsLocked needs for board 20.
			mPreferences.edit().putInt("stars" + boardId, boardId > 0 ? 2 : 1).commit();
			mActivity.launchNextBoard();
		}
		// With the boss board still locked, levelId is expected to stop at 19.
		assertTrue(mBoard.get("levelId") == 19);
		// Raising board 0 to 2 stars brings the group to 40, so board 20 unlocks after reload.
		mPreferences.edit().putInt("stars0", 2).commit();
		mActivity.launchNextBoard();
		mActivity.reload();
		mActivity.launchNextBoard();
		assertTrue(mBoard.get("levelId") == 20 && hud().isVisible());
		mActivity.changeScene(6, mBoard);
		GameScene game = (GameScene) mActivity.getEngine().getScene();
		// The first MENU press is expected to pause and hide the pieces, and the second to restore
		// both.
		key(KeyEvent.KEYCODE_MENU);
		assertTrue(game.isOnPaused() && !game.getCurrentBoard().getChild(0).isVisible());
		key(KeyEvent.KEYCODE_MENU);
		assertFalse(game.isOnPaused() || !game.getCurrentBoard().getChild(0).isVisible());
		// BACK from the game is expected to hide both the selector and the pieces.
		key(KeyEvent.KEYCODE_BACK);
		assertFalse(game.getSelector().isVisible() || game.getCurrentBoard().getChild(0).isVisible());
	}

	@Test
	public void menusGoBackByKeyAndTouch() {
		start(2100);
		// Expected outcome for scene IDs 0 to 9. A 0 means no HUD after going back. A 1 means a
		// HUD with only its back button, which the touch then hides. A 2 means a HUD that stays
		// visible after the touch.
		int[] previous = {0, 0, 1, 0, 0, 0, 2, 2, 0, 1};
		for(int sceneId = 0; sceneId < 10; sceneId++) {
			mActivity.changeScene(sceneId, mBoard);
			mActivity.backToPreviousScene();
			assertEquals(previous[sceneId] > 0, hud().isVisible() && hud().getTouchAreas().size() == 1);
			// Touches the back button, which MenuHUD places at 10,10.
			hud().onSceneTouchEvent(new TouchEvent(20, 20));
			assertEquals(previous[sceneId] == 2, hud().isVisible());
		}
		// 10 stars reach the first achievement threshold, so leaving the menus unlocks achievement
		// 0.
		mPreferences.edit().putInt("stars0", 10).commit();
		mActivity.backToPreviousScene();
		// Kept so the test can check that finishing the activity clears the cached manager and a
		// later call builds a new one.
		Object textures = mActivity.getCatjongTextureManager();
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(mPreferences.getBoolean("achievement0", false) && mActivity.isFinishing() && textures != mActivity.getCatjongTextureManager());
	}

	@Test
	public void musicFollowsLifecycle() {
		start(0);
		mActivity.removeAds();
		assertEquals(0x4000000, shadowOf(mActivity).getNextStartedActivity().getFlags());
		mActivity.changeMusic(2);
		// Pausing stops the engine. The test also pauses the music, and resume is expected to
		// start it again.
		mController.pause();
		mActivity.getMusic().pause();
		assertFalse(mActivity.getEngine().isRunning());
		mController.resume();
		assertTrue(mPreferences.getBoolean("adsDisabled", false) && mActivity.getMusic().isPlaying());
		mActivity.changeScene(6, mBoard);
		// With a game scene current, pause and resume are expected to leave the music off.
		mController.pause().resume();
		assertFalse(mActivity.getMusic().isPlaying());
		// After this sequence the game is expected to be paused and the sound cache cleared, so
		// getInstance hands out a new Music for ID 2.
		mController.pause().stop().restart().stop();
		assertTrue(((GameScene) mActivity.getEngine().getScene()).isOnPaused() && SoundManager.getInstance(mActivity.getEngine(), null).getMusic(2) != mActivity.getMusic());
	}

	@Test
	public void queuedEntitiesLeaveTheirScene() {
		start(2100);
		Scene scene = mActivity.getEngine().getScene();
		Scene entity = new Scene();
		// Registered as a touch area so the true flag has an area to unregister.
		scene.registerTouchArea(entity);
		mActivity.addEntityToRemove(entity, scene, true);
		scene.attachChild(mActivity.displayMessageStarsAdded("3"));
		mPreferences.edit().putInt("stars0", 3).commit();
		// 9200 ms of ticks lets the stars message finish and the removal queue drain, so the scene
		// ends with no children and no touch areas.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9200));
		// Child 3 is MenuHUD's stars text: 3 stars out of 756.
		assertEquals("3/756", ((Text) hud().getChild(3)).getText());
		assertFalse(scene.onSceneTouchEvent(new TouchEvent(0, 0)) || scene.getChildCount() + scene.getTouchAreas().size() > 0);
	}
}
