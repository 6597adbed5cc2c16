package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.nodes.CCNode;

/** Stand-in for cocos2d-android's layer: the director hands touches to it once it enables them. */
public class CCLayer extends CCNode {
	private boolean _isTouchEnabled;

	public boolean isTouchEnabled() { return _isTouchEnabled; }
	public void setIsTouchEnabled(boolean enabled) { _isTouchEnabled = enabled; }

	public boolean ccTouchesBegan(MotionEvent event) { return false; }
	public boolean ccTouchesMoved(MotionEvent event) { return false; }
	public boolean ccTouchesEnded(MotionEvent event) { return false; }
}
