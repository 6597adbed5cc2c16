package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

/** Stand-in for cocos2d-android's timed action: there is no clock, so it applies its end state at once. */
public abstract class CCIntervalAction {
	public abstract void startWithTarget(CCNode target);
}
