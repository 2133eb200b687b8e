/*
 * Level-lock rules read from stored stars. Boards are grouped 21 to a world, and index 20 of each
 * group is its final, boss board.
 */
package com.welvezo.engine.utils;

import android.content.Context;

import com.welvezo.catdisappear.model.LocalUserData;

public class CatjongUtils {

	public static boolean isFinalBoard(int pBoardId) {
		// Boards 20, 41 and 62 are final, since 41 % 21 == 20.
		return pBoardId % 21 == 20;
	}

	public static boolean isLevelLocked(int pBoardId, Context pContext) {
		// Board 0 is always open, and board 5 opens once board 4 has at least one star.
		return pBoardId > 0 && LocalUserData.getInstance(pContext).getStars(pBoardId - 1) == 0;
	}

	public static boolean bossLevelIsLocked(int pBoardId, Context pContext) {
		int stars = 0;
		// Sums the boards before this one in its group, so board 41 counts boards 21 to 40 and
		// needs 40 stars among them.
		for(int boardId = pBoardId - pBoardId % 21; boardId < pBoardId; boardId++)
			stars += LocalUserData.getInstance(pContext).getStars(boardId);
		return isLevelLocked(pBoardId, pContext) || stars < 40;
	}
}
