// AndEngine stand-in.
package org.anddev.andengine.engine.camera.hud;

public class HUD extends org.anddev.andengine.entity.scene.Scene { }
