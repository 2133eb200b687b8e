/*
 * Hosts the game's engine activity, puts an ad banner in the bottom-right corner, and routes every
 * screen change through changeScene, which swaps the music, resets the camera, shows or hides the
 * shared menu HUD and then asks SceneManager for the new scene. Scene ids are plain ints, and
 * currentSceneId records the last one so that backToPreviousScene and the key handler can pick
 * where to go. mMapExtraParam carries the level and theme ids into each scene. entityToRemoveList
 * is replaced with a fresh list on each scene change and collects entities queued for removal.
 */
package com.welvezo.catdisappear.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.baidu.mobads.AdView;
import com.welvezo.catdisappear.Constants;
import com.welvezo.catdisappear.R;
import com.welvezo.catdisappear.model.AchievementManager;
import com.welvezo.catdisappear.model.LocalUserData;
import com.welvezo.catdisappear.scene.GameScene;
import com.welvezo.catdisappear.scene.SceneManager;
import com.welvezo.catdisappear.view.MenuHUD;
import com.welvezo.engine.EntityToRemove;
import com.welvezo.engine.TuesdayLayoutGameActivity;
import com.welvezo.engine.sound.SoundManager;
import com.welvezo.engine.texture.TextureManager;
import com.welvezo.engine.utils.CatjongUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Map;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.entity.util.FPSCounter;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseElasticOut;
import org.anddev.andengine.util.modifier.ease.EaseStrongOut;

public class MainActivity extends TuesdayLayoutGameActivity implements Scene.IOnSceneTouchListener {

	
	private SceneManager sceneManager;
	private MenuHUD menuHud;
	
	/**
	 * Starts out set in onLoadScene so that addEntityToRemove works before the first changeScene.
	 */
	private ArrayList<EntityToRemove> entityToRemoveList;
	
	private int currentSceneId = 0;
	/**
	 * Shared with scenes through changeScene; its "levelId" and "themeId" keys drive
	 * launchNextBoard and reload.
	 */
	private Map<String, Integer> mMapExtraParam = null;
	private Handler mHandlerBilling;
	private Music music;
	
	
	@Override
	public void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		sceneManager = new SceneManager(this);
		mHandlerBilling = new Handler();
		// 初始化ad
		
		// 固定在底部
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
		                FrameLayout.LayoutParams.WRAP_CONTENT,
		                FrameLayout.LayoutParams.WRAP_CONTENT);
		// Gravity flags combine, so the banner sits in the bottom-right corner of the content
		// frame.
		params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
		AdView.setAppSid(this, "YOUR_BAIDU_APP_SID");
		AdView.setAppSec(this, "YOUR_BAIDU_APP_SEC");
		AdView adView = new AdView(this, "YOUR_AD_PLACE_ID");

		// addContentView lays the banner over the engine's view instead of replacing it.
		addContentView(adView, params);
	}
	
	/*#### BEGIN LAUNCH GAME OF CATJONG FUNCTIONS #### */
	public void launchGameSession(int pCurrentBoard, int pThemeId) {
		// Writes into the current map, so the next scene sees the level and theme ids under these
		// keys.
		mMapExtraParam.put("levelId", pCurrentBoard);
		mMapExtraParam.put("themeId", pThemeId);
		changeScene(7, mMapExtraParam);
	}
	
	public void launchNextBoard() {
		// Example: from level 10 it tries 11; at 251 the next value is 252, which fails the bound
		// and returns to the previous scene.
		int levelId = mMapExtraParam.get("levelId") + 1;
		if(levelId < 252) {
			// Boards flagged as final are checked with the boss lock rule, and all others with the
			// normal level lock; a locked board sends the player back instead.
			if(CatjongUtils.isFinalBoard(levelId)) {
				if(!CatjongUtils.bossLevelIsLocked(levelId, this)) {
					launchGameSession(levelId, mMapExtraParam.get("themeId"));
					
				} else {
					backToPreviousScene();
				}
				
			} else {
				if(!CatjongUtils.isLevelLocked(levelId, this)) {
					launchGameSession(levelId, mMapExtraParam.get("themeId"));
					
				} else {
					backToPreviousScene();
				}
			}
		} else {
			backToPreviousScene();
		}
		
	}
	
	public void reload() {
		// Replays the stored level with the same theme by launching a fresh session.
		launchGameSession(mMapExtraParam.get("levelId"), mMapExtraParam.get("themeId"));
		
	}
	
	/*#### END LAUNCH GAME OF CATJONG FUNCTIONS #### */
	
	
	
	/*#### BEGIN CHANGING SCENE FUNCTIONS #### */
	public void changeScene(int pSceneId, Map<String, Integer> pExtraParamMap ) {
		
		// Drops any entities queued under the previous scene.
		entityToRemoveList = new ArrayList<EntityToRemove>();
		mMapExtraParam = pExtraParamMap;
		
		
		// Scene 6 uses the in-game camera and keeps the current track paused; scene 7 switches to
		// track 2.
		if(pSceneId == 6) {
			reInitInGameCamera();
			music.pause();
			
		} else if(pSceneId == 7) {
			music.pause();
			music = SoundManager.getInstance(mEngine, this).getMusic(2);
			music.play();
			reInitCamera();
			
		} else {
			// Compares by reference, so track 0 is not restarted if it is already playing.
			if(music != SoundManager.getInstance(mEngine, this).getMusic(0)) {
				changeMusic(0);
			}
			reInitCamera();
			
		}

		// Tests the scene being left, before currentSceneId is updated: leaving scene 6 or 9
		// rebuilds the HUD so that its score and stars are current.
		if(currentSceneId == 6 || currentSceneId == 9)
			buildHud();
		
		if(getCamera().getHUD() != null) {
			// Changes visibility only when the state differs, so the back button is registered and
			// unregistered in pairs.
			if(needHud(pSceneId) && !getCamera().getHUD().isVisible()) {
				getCamera().getHUD().setVisible(true);
				if(getCamera().getHUD() instanceof MenuHUD)
					((MenuHUD)getCamera().getHUD()).registerBackButton();
			} else if(!needHud(pSceneId) && getCamera().getHUD().isVisible()) {
				getCamera().getHUD().setVisible(false);
				if(getCamera().getHUD() instanceof MenuHUD)
					((MenuHUD)getCamera().getHUD()).unregisterBackButton();
			}
		}
		
		// Restarts the engine here in case it was stopped, such as by onPause.
		if(!getEngine().isRunning()) {
			getEngine().start();
		}
		sceneManager.changeScene(pSceneId, mMapExtraParam);
		currentSceneId = pSceneId;
	}
	
	public void backToPreviousScene() {
		// Any id not listed, such as 0 or 8, falls back to scene 0; for example, leaving 6 or 7
		// goes to 2, and leaving 9 goes to 1.
		int sceneId = 0;
		switch (currentSceneId) {
		case 1:
			sceneId = 0;
			break;
		case 2:
			sceneId = 1;
			break;
		case 3:
			sceneId = 0;
			break;
		case 4:
			sceneId = 0;
			break;
		case 5:
			sceneId = 0;
			break;
		case 6:
			sceneId = 2;
			break;
		case 7:
			sceneId = 2;
			break;
		case 9:
			sceneId = 1;
			break;
		}
		// Reloads achievements whenever the target is scene 0.
		if(sceneId == 0) {
			AchievementManager.reload(this);
		}
		changeScene(sceneId, mMapExtraParam);
	}
	
	private boolean needHud(int pSceneId) {
		// The menu HUD shows only for scenes 1, 2, 3, 4, 5 and 9.
		return pSceneId == 2 || pSceneId == 1 || pSceneId == 3 || pSceneId == 4 || pSceneId == 5 || pSceneId == 9;
	}
	
	private void buildHud() {
		// Builds a new HUD each call; its back button uses the same navigation as the hardware
		// back key.
		menuHud = new MenuHUD(getResources().getString(R.string.selectLevel_label), getCatjongTextureManager()) {
			@Override
			public void backButtonAction() {
				backToPreviousScene();
			}
		};
		
		// Score and star counts are read once, when the HUD is built, so later changes show only
		// after a rebuild.
		menuHud.displayScore(LocalUserData.getInstance(this).getTotalScore());
		menuHud.displayStars(LocalUserData.getInstance(this).getStars(), LocalUserData.getInstance(this).getMaxStars());
		getCamera().setHUD(menuHud);
		
	}
	/*#### END CHANGING SCENE FUNCTIONS #### */

	
	/*#### BEGIN ADDING ENTITY TO REMOVE #### */
	public void addEntityToRemove(Entity pEntity, Scene pScene) {
		entityToRemoveList.add(new EntityToRemove(pEntity, pScene));
	}
	
	public void addEntityToRemove(Entity pEntity, Scene pScene, boolean pTouchListenerActive) {
		entityToRemoveList.add(new EntityToRemove(pEntity, pScene, pTouchListenerActive));
	}
	/*#### END ADDING ENTITY TO REMOVE #### */
	
	
	/*#### BEGIN INHERITED FUNCTIONS #### */
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		// Back button
		if(pKeyCode == KeyEvent.KEYCODE_BACK && currentSceneId != 0  && currentSceneId != 8) {
			// Hides the board pieces and the selector before leaving the game scene.
			if(getEngine().getScene() instanceof GameScene) {
				((GameScene)getEngine().getScene()).getCurrentBoard().showPieces(false);
				((GameScene)getEngine().getScene()).getSelector().setVisible(false);
			}
			backToPreviousScene();
			return true;
		} else if(pKeyCode == KeyEvent.KEYCODE_BACK && (currentSceneId == 0 || currentSceneId == 8)) {
			// In scenes 0 and 8 the key is not consumed: textures are cleared and the superclass
			// handles back as usual.
			getCatjongTextureManager().clearAllTextures();
		} else if(pKeyCode == KeyEvent.KEYCODE_MENU && pEvent.getAction() == KeyEvent.ACTION_DOWN && currentSceneId == 6) {
		
			// Scene 6 only: the menu key toggles pause on the GameScene and consumes the event.
			if(getEngine().getScene() instanceof GameScene ) {
				if(!((GameScene)getEngine().getScene()).isOnPaused()) {
					((GameScene)getEngine().getScene()).pauseGame();
				} else {
					((GameScene)getEngine().getScene()).unPauseGame();
				}
			}
			return true;
			
		}
		return super.onKeyDown(pKeyCode, pEvent);
	}
	
	@Override
	public void onPause() {
		// Stops the engine before the superclass pause; onResume starts it before the superclass
		// resume.
		getEngine().stop();
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume() {
		getEngine().start();
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		if(getEngine().getScene() instanceof GameScene) {
			// Pauses the game only if it is not already paused, so the pause state is not toggled.
			if(!((GameScene)getEngine().getScene()).isOnPaused()) {
				((GameScene)getEngine().getScene()).pauseGame();
			}
		}
		if(music != null) {
			music.pause();
		}
		// Frees all loaded sounds when the activity stops.
		SoundManager.getInstance(mEngine, this).clearAllSound();
	}
	
	@Override
	public void onDestroy() {
		try {
			// An IllegalStateException from the superclass teardown is caught and ignored.
			super.onDestroy();
		} catch(IllegalStateException e) {
			
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();	
		
	}

	/*#### END INHERITED FUNCTIONS #### */
	
	/*#### BEGIN GAME ACTIVITY METHODS IMPLEMENTATION #### */
	@Override
	public Scene onLoadScene() {
		getEngine().registerUpdateHandler(new FPSCounter());
		// The first scene is id 8, loaded with no extra parameters.
		Scene scene = sceneManager.getScene(8, null);
		entityToRemoveList = new ArrayList<EntityToRemove>();
		if(music != null) music.play();
		return scene;
		
	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();
		// These getInstance calls make sure the texture and sound managers exist for the current
		// engine before play resumes.
		TextureManager.getInstance(mEngine, this);
		SoundManager.getInstance(mEngine, this);
		Log.d("MAIN ACTIVITY,", "onResumeGame sceneid : " + currentSceneId);
		// Music resumes in every scene except 6.
		if(needMusic(currentSceneId) && music!=null ) {
			music.play();
		}
		
	}
	
	public void onLoadComplete() {
		
	}
	
	public Engine onLoadEngine() {
		return super.onLoadEngine();
	}
	
	public void launchCatjong() {

		// Passing null resets mMapExtraParam; after this currentSceneId is 0, so needHud is false
		// and the new HUD starts hidden.
		changeScene(0, null);
		buildHud();
		if(needHud(currentSceneId)) {
			menuHud.setVisible(true);
		} else {
			menuHud.setVisible(false);
		}
		
	}
	
	public void onLoadResources() {
		// Track 0 is the starting track, so changeScene sees it as already playing.
		music = SoundManager.getInstance(mEngine, this).getMusic(0);
		// The saved sound setting sets both sound and music master volume to full or to silent.
		if (LocalUserData.getInstance(this).isShouldPlaySound()) {
		    mEngine.getSoundManager().setMasterVolume(1.0f);
		    mEngine.getMusicManager().setMasterVolume(1.0f);
		} else {
		    mEngine.getSoundManager().setMasterVolume(0.0f);
		    mEngine.getMusicManager().setMasterVolume(0.0f);
		}
		
	}

	private boolean needMusic(int pSceneId) {
		return pSceneId != 6;
	}
	
	public void changeMusic(int pMusicId) {
		if(music != null) {
			music.pause();
		}
		// The old track is paused first so that two tracks never play at once.
		setMusic(SoundManager.getInstance(mEngine, this).getMusic(pMusicId));
		music.play();
	}

	public void removeAds() {
		LocalUserData.getInstance(this).disableAds();
		getCatjongTextureManager().clearAllTextures();
		// CLEAR_TOP reopens this activity on top of the stack after ads are disabled and textures
		// are cleared.
		Intent intent = new Intent(getBaseContext(), MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		
	}
	
	
	
	/*#### END GAME ACTIVITY METHODS IMPLEMENTATION #### */
	
	
	/*#### BEGIN MESSAGE FOR STARS ADDED */
	public Rectangle displayMessageStarsAdded(String pNumberOfStars) {
		// A full-width strip CAMERA_HEIGHT/6 tall, placed with its top at three eighths of the
		// camera height.
		final Rectangle rect = new Rectangle(0, (Constants.CAMERA_HEIGHT *3 /8), Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT/6);
		Text txt = new Text(0, 0, getCatjongTextureManager().getFont(0), "+" + pNumberOfStars);
		rect.attachChild(txt);
		txt.setPosition(rect.getWidth()/2 - txt.getWidth()/2, rect.getHeight()/2 - txt.getHeight()/2);
		// Attached to the text, so the later setPosition places it 6 px right of the text in the
		// text's own coordinates.
		Sprite starSprite = new Sprite(txt.getX() + txt.getWidth() + 6, rect.getHeight()/2 - 1, getCatjongTextureManager().getTexture(0));
		txt.attachChild(starSprite);
		starSprite.setPosition(txt.getWidth() + 6, 0);
		rect.setColor(0.2f, 0.2f, 0.2f);
		rect.setAlpha(0.6f);
		// Starts invisible; the caller must attach the returned rectangle to a scene.
		rect.setScale(0);
		rect.registerEntityModifier(new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				// Rebuilds the HUD so it shows the new star total, then animates the stars.
				buildHud();
				((MenuHUD)getCamera().getHUD()).animStars();
				// The banner is queued for removal instead of being detached inside the modifier
				// callback.
				addEntityToRemove(rect, getEngine().getScene());
			}
		}, new DelayModifier(7), new ScaleModifier(0.6f, 1, 1, 0, 1, EaseElasticOut.getInstance()), new DelayModifier(1), new ScaleModifier(0.5f, 1, 1, 1, 0, EaseStrongOut.getInstance())));
		
		return rect;
	}

	/*#### END MESSAGE FOR STARS ADDED */
	public void restoreTransactions() {
		
		
	}
	
	public void setTitle(String pTitle) {
		// Does nothing until a HUD has been built.
		if(menuHud != null)
			menuHud.setTitle(pTitle);
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Returns false so scene touches are never consumed here.
		return false;
	}

	/*#### BEGIN GETTERS / SETTERS #### */
	public SceneManager getSceneManager() {
		return sceneManager;
	}

	public void setSceneManager(SceneManager sceneManager) {
		this.sceneManager = sceneManager;
	}
	
	public ArrayList<EntityToRemove> getEntityToRemoveList() {
		return entityToRemoveList;
	}

	public void setEntityToRemoveList(ArrayList<EntityToRemove> entityToRemoveList) {
		this.entityToRemoveList = entityToRemoveList;
	}

	public void setmMapExtraParam(Map<String, Integer> mMapExtraParam) {
		this.mMapExtraParam = mMapExtraParam;
	}
	
	public void addExtraParam(String pId, Integer pValue) {
		// Writes into the current map, so the value reaches the next scene only while changeScene
		// is given this same map.
		mMapExtraParam.put(pId, pValue);
	}
	
	public Map<String, Integer> getmMapExtraParam() {
		return mMapExtraParam;
	}

	public Music getMusic() {
		return music;
	}

	public void setMusic(Music music) {
		this.music = music;
	}

	/*#### END GETTERS / SETTERS #### */
	
}
