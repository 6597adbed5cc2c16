package org.cocos2d.actions.ease;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

/** Stand-in for cocos2d-android's bounce easing: it ends where its inner action ends. */
public class CCEaseBounceOut extends CCIntervalAction {
	private final CCIntervalAction _other;

	private CCEaseBounceOut(CCIntervalAction other) { _other = other; }

	public static CCEaseBounceOut action(CCIntervalAction action) { return new CCEaseBounceOut(action); }

	@Override
	public void startWithTarget(CCNode target) { _other.startWithTarget(target); }
}
