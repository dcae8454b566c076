/*
 * Lazily created singleton that shows or hides a view with a 500 ms fade. getViewCtrl builds the
 * fade-in and fade-out animations once, when it first creates the instance. Both animations are
 * static and shared by every view passed in.
 */
package com.taltavia.app.player;

import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * 
 * 控制 bottom 和 top
 * 
 */
public class PlayerViewCtrl {

	private static AlphaAnimation alphaVsbAnimation;
	private static AlphaAnimation alphaGoneAnimation;
	
	private static PlayerViewCtrl instance;

	/**
	 * The animations stay null until the first call here; show and hide check for that and then
	 * change visibility without fading.
	 */
	public static PlayerViewCtrl getViewCtrl() {
		if (instance == null) {
			instance = new PlayerViewCtrl(); 
			
			alphaVsbAnimation = new AlphaAnimation(0.0f, 1.0f);
			alphaVsbAnimation.setDuration(500);
			alphaGoneAnimation = new AlphaAnimation(1.0f, 0.0f);
			alphaGoneAnimation.setDuration(500);
						
		}
		return instance;
	}

	public void show(View v) {
		// isShown also requires every ancestor to be visible, so a view inside a hidden parent is
		// set visible again and fades in.
		if (v != null && !v.isShown()) {
			v.setVisibility(View.VISIBLE);
			if(alphaVsbAnimation != null) {
				v.startAnimation(alphaVsbAnimation);
			}
		}
	}

	public void hide(View v) {
		// Acts only on a view that is currently on screen, including its ancestors; the visibility
		// changes first and the fade-out then plays on the view.
		if (v != null && v.isShown()) {
			v.setVisibility(View.GONE);
			if(alphaGoneAnimation != null) {
				v.startAnimation(alphaGoneAnimation);
			}
		}
	}
}
