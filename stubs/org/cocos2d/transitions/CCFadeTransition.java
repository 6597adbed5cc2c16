package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;

/** Stand-in for cocos2d-android's fade: there is no clock, so the director runs its incoming scene at once. */
public class CCFadeTransition extends CCScene {
	public final CCScene _inScene;

	private CCFadeTransition(CCScene scene) { _inScene = scene; }

	/**
	 * The duration is ignored; cocos2d-android fades over it.
	 */
	public static CCFadeTransition transition(float duration, CCScene scene) { return new CCFadeTransition(scene); }
}
