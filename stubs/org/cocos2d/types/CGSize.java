package org.cocos2d.types;

/** Stand-in for cocos2d-android's size. */
public class CGSize {
	public float width, height;
}
