/*
 * Reads and writes player progress in the private SharedPreferences file LocalUserData. Per-board
 * keys are a prefix plus a board index from 0 to 251, such as stars7. Totals are summed over all
 * 252 boards on every call, and a missing key counts as 0. getInstance builds a fresh wrapper each
 * time, so instances share only the stored file.
 */
package com.welvezo.catdisappear.model;

import android.content.Context;
import android.content.SharedPreferences;

public class LocalUserData {

	private final SharedPreferences mPreferences;

	private LocalUserData(Context pContext) {
		mPreferences = pContext.getSharedPreferences("LocalUserData", Context.MODE_PRIVATE);
	}

	public static LocalUserData getInstance(Context pContext) {
		return new LocalUserData(pContext);
	}

	public int getStars(int pBoardId) {
		return mPreferences.getInt("stars" + pBoardId, 0);
	}

	public int getStars() {
		return sum("stars");
	}

	public int getMaxStars() {
		return 3 * 252;
	}

	public int getTotalScore() {
		return sum("score");
	}

	private int sum(String pKey) {
		int sum = 0;
		// Reads 252 keys per call, so a board never played adds 0.
		for(int boardId = 0; boardId < 252; boardId++)
			sum += mPreferences.getInt(pKey + boardId, 0);
		return sum;
	}

	public boolean isShouldPlaySound() {
		// Sound counts as on until the sound key is written false.
		return mPreferences.getBoolean("sound", true);
	}

	public void disableAds() {
		mPreferences.edit().putBoolean("adsDisabled", true).apply();
	}

	public void unlockAchievement(int pId) {
		mPreferences.edit().putBoolean("achievement" + pId, true).apply();
	}
}
