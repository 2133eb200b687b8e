/*
 * Recomputes achievements from the saved star total. Every threshold index whose value the total
 * reaches is unlocked, so 60 stars unlocks IDs 0 and 1.
 */
package com.welvezo.catdisappear.model;

import android.content.Context;

public class AchievementManager {

	/**
	 * The thresholds ascend, and the last one, 756, equals getMaxStars: 3 stars on each of 252
	 * boards.
	 */
	private static final int[] STARS_NEEDED = {10, 50, 150, 300, 500, 756};

	public static void reload(Context pContext) {
		LocalUserData userData = LocalUserData.getInstance(pContext);
		int stars = userData.getStars();
		for(int id = 0; id < STARS_NEEDED.length; id++) {
			if(stars >= STARS_NEEDED[id])
				userData.unlockAchievement(id);
		}
	}
}
