package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

/** Stand-in for cocos2d-android's image button: a tap calls activate(), which calls the selector on the target. */
public class CCMenuItemImage extends CCNode {
	private final Object _target;
	private final String _selector;

	private CCMenuItemImage(Object target, String selector) {
		_target = target;
		_selector = selector;
	}

	public static CCMenuItemImage item(String normal, String selected, Object target, String selector) {
		CCSprite.sprite(normal);
		CCSprite.sprite(selected);
		return new CCMenuItemImage(target, selector);
	}

	public void activate() {
		try {
			_target.getClass().getMethod(_selector, Object.class).invoke(_target, this);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
