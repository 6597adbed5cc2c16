package org.cocos2d.nodes;

import java.io.IOException;

/** Stand-in for cocos2d-android's sprite: it opens its image from the app's assets, and neither decodes nor draws it. */
public class CCSprite extends CCNode {
	public static CCSprite sprite(String path) {
		try {
			CCDirector.sharedDirector().getActivity().getAssets().open(path).close();
		} catch (IOException e) {
			throw new IllegalArgumentException("missing image: " + path, e);
		}
		return new CCSprite();
	}
}
