package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.types.CGPoint;

/** Stand-in for cocos2d-android's node: a tree with position, scale and visibility; nothing is drawn. */
public class CCNode {
	private final List<CCNode> _children = new ArrayList<CCNode>();
	private CGPoint _position = CGPoint.ccp(0.0f, 0.0f);
	private float _scaleX = 1.0f, _scaleY = 1.0f;
	private boolean _visible = true;

	public void addChild(CCNode child) { _children.add(child); }
	public List<CCNode> getChildren() { return _children; }
	public CGPoint getPosition() { return _position; }
	public void setPosition(CGPoint position) { _position = position; }
	public float getScaleX() { return _scaleX; }
	public void setScaleX(float scaleX) { _scaleX = scaleX; }
	public float getScaleY() { return _scaleY; }
	public void setScaleY(float scaleY) { _scaleY = scaleY; }
	public boolean getVisible() { return _visible; }
	public void setVisible(boolean visible) { _visible = visible; }

	/** There is no clock, so the action runs to its end at once. */
	public void runAction(CCIntervalAction action) { action.startWithTarget(this); }
}
