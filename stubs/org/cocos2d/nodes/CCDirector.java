package org.cocos2d.nodes;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/** Stand-in for cocos2d-android's director: it runs one scene and hands it the view's touches; no GL, no clock. */
public class CCDirector {
	private static final CCDirector _sharedDirector = new CCDirector();
	private View _view;
	private CCScene _runningScene;

	public static CCDirector sharedDirector() { return _sharedDirector; }

	public void attachInView(View view) { _view = view; }

	public Activity getActivity() { return (Activity) _view.getContext(); }

	public CGSize winSize() {
		DisplayMetrics metrics = _view.getResources().getDisplayMetrics();
		CGSize s = new CGSize();
		s.width = metrics.widthPixels;
		s.height = metrics.heightPixels;
		return s;
	}

	public CGPoint convertToGL(CGPoint p) { return CGPoint.ccp(p.x, winSize().height - p.y); }

	public void runWithScene(CCScene scene) { replaceScene(scene); }

	public void replaceScene(CCScene scene) {
		// A fade hands over its incoming scene at once here; cocos2d-android plays the fade over
		// its duration first.
		_runningScene = scene instanceof CCFadeTransition ? ((CCFadeTransition) scene)._inScene : scene;
	}

	public CCScene getRunningScene() { return _runningScene; }

	/** Passes DOWN, MOVE and UP to the running scene's layers that enabled touches. */
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = false;
		for (CCNode child : _runningScene.getChildren()) {
			if (!(child instanceof CCLayer) || !((CCLayer) child).isTouchEnabled())
				continue;
			CCLayer layer = (CCLayer) child;
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN: handled |= layer.ccTouchesBegan(event); break;
			case MotionEvent.ACTION_MOVE: handled |= layer.ccTouchesMoved(event); break;
			case MotionEvent.ACTION_UP: handled |= layer.ccTouchesEnded(event); break;
			}
		}
		return handled;
	}
}
