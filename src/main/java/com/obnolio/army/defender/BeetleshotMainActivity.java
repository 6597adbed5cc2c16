package com.obnolio.army.defender;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.obnolio.army.defender.scenes.MenuScene;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

/**
 * The start: the engine's view fills the screen, the ad banner runs along its bottom, and the main
 * menu runs.
 */
public class BeetleshotMainActivity extends Activity {

	/**
	 * Set in onCreate and read by SoundManager and the scenes, so it is null until the first
	 * onCreate has run.
	 */
	public static BeetleshotMainActivity app;
	public boolean _soundplay = true;
	public int _score;
	private View _adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = this;

		CCGLSurfaceView glView = new CCGLSurfaceView(this);
		// The code names no ad SDK, so a plain solid strip stands in for the ad banner.
		_adView = new View(this);
		_adView.setBackgroundColor(Color.DKGRAY);
		FrameLayout layout = new FrameLayout(this);
		layout.addView(glView);
		// The 50-pixel strip is added second, so it lies over the bottom of the engine's view.
		layout.addView(_adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 50, Gravity.BOTTOM));
		setContentView(layout);

		// Attach before running the menu, because scenes lay themselves out from the director's
		// winSize() when they are built.
		CCDirector.sharedDirector().attachInView(glView);
		CCDirector.sharedDirector().runWithScene(MenuScene.scene());
	}

	public void loadScore(String key) {
		// A key never stored gives 0.
		_score = getPreferences(MODE_PRIVATE).getInt(key, 0);
	}

	public void setHideAdView(final boolean hide) {
		// The engine may call this off the UI thread, and Android only lets the UI thread change
		// views.
		runOnUiThread(new Runnable() {
			public void run() {
				_adView.setVisibility(hide ? View.GONE : View.VISIBLE);
			}
		});
	}
}
