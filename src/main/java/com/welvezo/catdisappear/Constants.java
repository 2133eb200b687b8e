/*
 * Fixed camera size in pixels, 800 by 480, used to build and reset the game camera.
 */
package com.welvezo.catdisappear;

public class Constants {

	public static final int CAMERA_WIDTH = 800;
	public static final int CAMERA_HEIGHT = 480;
}
