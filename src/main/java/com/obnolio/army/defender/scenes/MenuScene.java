/*
 * Builds the main menu layer: a background plus four single-button menus stacked down the screen
 * centre, each scaled against a 768x1024 design size and slid into place with a bouncing ease.
 * Button callbacks are bound by method-name strings, so startGame, soundControl, creditsAction and
 * settingAction must keep those names and their single Object parameter. When the app's sound flag
 * is on, each callback plays a click sound. Three of them then fade over 0.7 seconds to another
 * scene, while settingAction loads a stored score and opens a share chooser carrying a challenge
 * message.
 */
package com.obnolio.army.defender.scenes;

import android.content.Intent;

import com.obnolio.army.defender.BeetleshotMainActivity;
import com.obnolio.army.defender.R;
import com.obnolio.army.defender.managers.SoundManager;

import org.cocos2d.actions.ease.CCEaseBounceOut;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.config.ccMacros;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class MenuScene extends CCLayer {

	private CCSprite _background;
	private CCMenu _start;
	private SoundManager _soundManager;
	private CCMenu _soundcontrol, _credits, _challenge;
	
	/**
	 * Wraps a fresh layer in a new CCScene, the form that replaceScene and the fade transitions
	 * take; other scenes come back here through this method rather than the constructor.
	 */
	public static CCScene scene() {
		CCScene scene = CCScene.node(); 	
		MenuScene layer = new MenuScene();	
		scene.addChild(layer);		
		return scene;
	}		
	
	public MenuScene() {
		BeetleshotMainActivity.app.setHideAdView(false);

   		_soundManager = SoundManager.sharedSoundResourceManager();
   		// Stopping the menu track before starting it again keeps two copies from overlapping when
   		// the menu is re-entered from another scene.
   		if(BeetleshotMainActivity.app._soundplay)
	   		{
	   		   _soundManager._soundEngine.stopEffect(BeetleshotMainActivity.app,R.raw.menu);
	   		   _soundManager.bPlayMenuSound(); 
	   		}
   		
   		CGSize s = CCDirector.sharedDirector().winSize();	
   		// The width and height are scaled separately, so the art stretches to the screen; for
   		// example, a 480x800 screen gives xxs 0.625 and yys 0.78125.
   		float xxs = s.width / 768.0f;
   		float yys = s.height / 1024.0f;
   		
   		_background = CCSprite.sprite("Image/MainMenu/bg.png");
		_background.setScaleX(xxs);
		_background.setScaleY(yys);
		_background.setPosition(CGPoint.ccp(s.width / 2.0f, s.height / 2.0f));
		addChild(_background);
		
		CCMenuItemImage item = CCMenuItemImage.item("Image/MainMenu/play-n.png", "Image/MainMenu/play-d.png", 
				this, 
				"startGame");
		item.setScaleX(xxs);
		item.setScaleY(yys);
		_start = CCMenu.menu(item);
		// Rows sit at fractions of half the height: 1.25/2, 0.95/2, 0.65/2 and 0.35/2 put the four
		// buttons at 62.5%, 47.5%, 32.5% and 17.5% of the screen height.
		_start.setPosition(CGPoint.ccp(s.width / 2.0f, s.height * 1.25f / 2.0f));
		addChild(_start);
		
		// The item is first pushed 100 pixels right inside its menu, and the move of -100 over 1.5
		// s returns it to its resting spot; CCEaseBounceOut makes it bounce as it arrives.
		item.setPosition(CGPoint.ccp(item.getPosition().x + 100.0f, item.getPosition().y));
		CCMoveBy actionBy = CCMoveBy.action(1.5f, CGPoint.ccp(-100.0f, 0.0f));
		CCEaseBounceOut actionEaseBounceOut = CCEaseBounceOut.action(actionBy);		
		item.runAction(actionEaseBounceOut);
		
		
		item = CCMenuItemImage.item("Image/MainMenu/main_sound_n.png", "Image/MainMenu/main_sound_d.png", 
				this, 
				"soundControl");
		item.setScaleX(xxs);
		item.setScaleY(yys);
		_soundcontrol = CCMenu.menu(item);
		_soundcontrol.setPosition(CGPoint.ccp(s.width / 2.0f, s.height * 0.95f / 2.0f));
		addChild(_soundcontrol);
		
		// The sound and credits buttons start 140 pixels right and take 2.5 s to arrive, so they
		// land after the play button.
		item.setPosition(CGPoint.ccp(item.getPosition().x + 140.0f, item.getPosition().y));
		actionBy = CCMoveBy.action(2.5f, CGPoint.ccp(-140.0f, 0.0f));
		actionEaseBounceOut = CCEaseBounceOut.action(actionBy);		
		item.runAction(actionEaseBounceOut);
		
		item = CCMenuItemImage.item("Image/MainMenu/main_credits_n.png", "Image/MainMenu/main_credits_d.png", 
				this, 
				"creditsAction");
		item.setScaleX(xxs);
		item.setScaleY(yys);
		_credits = CCMenu.menu(item);
		_credits.setPosition(CGPoint.ccp(s.width / 2.0f, s.height * 0.65f / 2.0f));
		addChild(_credits);
				
		item.setPosition(CGPoint.ccp(item.getPosition().x + 140.0f, item.getPosition().y));
		actionBy = CCMoveBy.action(2.5f, CGPoint.ccp(-140.0f, 0.0f));
		actionEaseBounceOut = CCEaseBounceOut.action(actionBy);		
		item.runAction(actionEaseBounceOut);
		
	
		item = CCMenuItemImage.item("Image/MainMenu/main_Challenge_n.png", "Image/MainMenu/main_Challenge_d.png", 
				this, 
				"settingAction");
		item.setScaleX(xxs);
		item.setScaleY(yys);
		_challenge = CCMenu.menu(item);
		_challenge.setPosition(CGPoint.ccp(s.width / 2.0f, s.height * 0.35f / 2.0f));
		addChild(_challenge);
		
		// This button enters from the left instead: it is offset -100 and moved +100 over 2 s.
		item.setPosition(CGPoint.ccp(item.getPosition().x - 100.0f, item.getPosition().y));	
		actionBy = CCMoveBy.action(2.0f, CGPoint.ccp(100.0f, 0.0f));
		actionEaseBounceOut = CCEaseBounceOut.action(actionBy);		
		item.runAction(actionEaseBounceOut);
		item.setVisible(true);
		
	
	}
		
	public void startGame(Object sender)
	{
		ccMacros.CCLOG("MenuScene", "startGame");
		if(BeetleshotMainActivity.app._soundplay)
		{
			_soundManager.ePlayButtonClickSound();		
		}
		
    	CCScene scene  = ChooseLocationScene.scene();
    	CCFadeTransition transitionScene = CCFadeTransition.transition(0.7f, scene); /* 0.7 = transition duration */
    	CCDirector.sharedDirector().replaceScene(transitionScene);
	}
	
	public void settingAction(Object sender)
	{
		ccMacros.CCLOG("MenuScene", "settingAction");
		if(BeetleshotMainActivity.app._soundplay)
		{
			_soundManager.ePlayButtonClickSound();		
		}
		
		sendMail();
	}
	
	/**
	 * loadScore runs before _score is read into the message, so the text shows whatever value that
	 * call leaves in _score.
	 */
	private void sendMail() {
		BeetleshotMainActivity.app.loadScore("score1");		
		
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_EMAIL, new String[]{"recipient@example.com"});
		i.putExtra(Intent.EXTRA_CC, new String[]{"cc@example.com"});
		i.putExtra(Intent.EXTRA_BCC, new String[]{"bcc@example.com"});
		i.putExtra(Intent.EXTRA_SUBJECT, "Beetle shot game challenge!");
		
		// %d needs _score to be an integer type; any other type would make String.format throw at
		// runtime.
		i.putExtra(Intent.EXTRA_TEXT,
				String.format("Hey,\nYou should get Beetle Shot App.\nIt's a new iPhone / iOS and iPad /Android game from studio.example - that's simple to navigate and addictive point on the Beetle. Look at the Quick Facts.I got up to %d in Beetle Shot!!!. Can you beat that?"
						, BeetleshotMainActivity.app._score)						
				);
		
		// createChooser lets the user pick any app that handles a plain-text ACTION_SEND, and it
		// is started from the activity because the layer is not an Android Context.
		BeetleshotMainActivity.app.startActivity(Intent.createChooser(i, "Beetle shot game challenge"));
	}
	
	public void creditsAction(Object sender)
	{
		ccMacros.CCLOG("MenuScene", "creditsAction");
		if(BeetleshotMainActivity.app._soundplay)
		{
			_soundManager.ePlayButtonClickSound();		
		}
		
    	CCScene scene  = CreditsScene.scene();
    	CCFadeTransition transitionScene = CCFadeTransition.transition(0.7f, scene); /* 0.7 = transition duration */
    	CCDirector.sharedDirector().replaceScene(transitionScene);
	}
	
	public void soundControl(Object sender)
	{
		if(BeetleshotMainActivity.app._soundplay)
		{
			_soundManager.ePlayButtonClickSound();		
		}
		
    	CCScene scene  = SoundControlScene.scene();
    	CCFadeTransition transitionScene = CCFadeTransition.transition(0.7f, scene); /* 0.7 = transition duration */
    	CCDirector.sharedDirector().replaceScene(transitionScene);
	}

}
