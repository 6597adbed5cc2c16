/*
 * Shows a background stretched to the window and one back button. After a click sound, played only
 * when sound is on, the button fades to a freshly built main menu. scene() wraps a new layer in a
 * scene for the director, and the protected constructor lets a subclass swap the background.
 */
package com.obnolio.army.defender.scenes;

import com.obnolio.army.defender.BeetleshotMainActivity;
import com.obnolio.army.defender.managers.SoundManager;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * Screen where the player chooses where to play, with a back button to the menu.
 */
public class ChooseLocationScene extends CCLayer {

	private CCSprite _background;
	private CCMenu _backMenu;
	private SoundManager _soundManager;

	public static CCScene scene() {
		CCScene scene = CCScene.node();
		ChooseLocationScene layer = new ChooseLocationScene();
		scene.addChild(layer);
		return scene;
	}

	public ChooseLocationScene() {
		this("Image/Select Level/bg.png");
	}

	/** Builds the screen on the given background; CreditsScene shares it. */
	protected ChooseLocationScene(String background) {
		_soundManager = SoundManager.sharedSoundResourceManager();
		CGSize s = CCDirector.sharedDirector().winSize();
		// The art is sized for 768x1024, so on a 480x800 screen xxs is 0.625 and yys is 0.78125;
		// each axis is stretched on its own.
		float xxs = s.width / 768.0f;
		float yys = s.height / 1024.0f;

		_background = CCSprite.sprite(background);
		_background.setScaleX(xxs);
		_background.setScaleY(yys);
		_background.setPosition(CGPoint.ccp(s.width / 2.0f, s.height / 2.0f));
		// The background must stay child 0 and the back menu child 1; the tests press child 1 to
		// go back.
		addChild(_background);

		CCMenuItemImage backItem = CCMenuItemImage.item("Image/Select Level/back-n.png", "Image/Select Level/back-d.png",
				this,
				"backButtonAction");
		backItem.setScaleX(xxs);
		backItem.setScaleY(yys);
		_backMenu = CCMenu.menu(backItem);
		// x is a fixed 50 pixels; y is 95% of the height, 760 on an 800-high screen.
		_backMenu.setPosition(CGPoint.ccp(50.0f, s.height * 1.9f / 2.0f));
		addChild(_backMenu);
	}

	public void backButtonAction(Object sender)
	{
		// Reads the static app field, which is null until the activity's onCreate sets it.
		if(BeetleshotMainActivity.app._soundplay)
		{
			_soundManager.ePlayButtonClickSound();
		}

		CCScene scene  = MenuScene.scene();
		CCFadeTransition transitionScene = CCFadeTransition.transition(0.7f, scene); /* 0.7 = transition duration */
		CCDirector.sharedDirector().replaceScene(transitionScene);
	}
}
