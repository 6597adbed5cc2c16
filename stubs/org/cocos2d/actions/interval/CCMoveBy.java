package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

/** Stand-in for cocos2d-android's CCMoveBy: moves its target by the delta. */
public class CCMoveBy extends CCIntervalAction {
	private final CGPoint _delta;

	private CCMoveBy(CGPoint delta) { _delta = delta; }

	/**
	 * Duration is ignored; cocos2d-android moves over that time.
	 */
	public static CCMoveBy action(float duration, CGPoint delta) { return new CCMoveBy(delta); }

	@Override
	public void startWithTarget(CCNode target) {
		CGPoint p = target.getPosition();
		target.setPosition(CGPoint.ccp(p.x + _delta.x, p.y + _delta.y));
	}
}
