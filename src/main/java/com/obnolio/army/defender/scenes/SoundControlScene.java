/*
 * Shows two horizontal sliders, one for music and one for effects volume, plus a back button to
 * the main menu. The slider values live in static fields, so they survive leaving and rebuilding
 * the scene. Each value maps linearly onto the screen width with a 32-pixel margin on each side:
 * value = (x − 32) / (width − 64). A touch that begins or moves within 32 pixels vertically of a
 * knob moves that knob and passes the new value to SoundManager. Lifting a finger in the effects
 * row plays a sample effect so the new level can be heard.
 */
package com.obnolio.army.defender.scenes;

import android.view.MotionEvent;

import com.obnolio.army.defender.BeetleshotMainActivity;
import com.obnolio.army.defender.R;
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

public class SoundControlScene extends CCLayer 
{
	/**
	 * Both values start at 1.0, which puts each knob at the right-hand end the first time the
	 * scene opens.
	 */
	private static float _soundVolume = 1.0f;
	private static float _effectsVolume = 1.0f;
		
	private CCSprite _background;
	private CCSprite _slider1txt, _sndbar1, _slider1;
	private CCSprite _slider2txt, _sndbar2, _slider2;
	private CCMenu _backMenu;
	private SoundManager _soundManager;
	
	public SoundControlScene() {
		BeetleshotMainActivity.app.setHideAdView(false);
   		_soundManager= SoundManager.sharedSoundResourceManager();
   			   		
   		// Without this, the ccTouches callbacks below are not delivered to the layer.
   		setIsTouchEnabled(true);
   		CGSize s = CCDirector.sharedDirector().winSize();	
   		float xxs = s.width / 768.0f;
   		float yys = s.height / 1024.0f;
   		
   		_background = CCSprite.sprite("Image/MainMenu/sndbg.png");
		_background.setScaleX(xxs);
		_background.setScaleY(yys);
		_background.setPosition(CGPoint.ccp(s.width / 2.0f, s.height / 2.0f));
		addChild(_background);
		
		_slider1txt = CCSprite.sprite("Image/MainMenu/main_musicvolume.png");
		_slider1txt.setScaleX(xxs);
		_slider1txt.setScaleY(yys);
		// Row heights are fixed pixel offsets from the top and are not scaled by yys, unlike the
		// sprites themselves.
		_slider1txt.setPosition(CGPoint.ccp(s.width / 2.0f, s.height - 150.0f));
		addChild(_slider1txt);
		
		_sndbar1 = CCSprite.sprite("Image/MainMenu/sound_bar.png");
		_sndbar1.setScaleX(xxs);
		_sndbar1.setScaleY(yys);
		_sndbar1.setPosition(CGPoint.ccp(s.width / 2.0f, s.height - 200.0f));
		addChild(_sndbar1);
		
		_slider1 = CCSprite.sprite("Image/MainMenu/slider1.png");
		_slider1.setScaleX(xxs);
		_slider1.setScaleY(yys);
		// This is the inverse of the touch mapping; for example, with a width of 480 and a volume
		// of 0.5, the knob goes to 0.5 × 416 + 32 = 240, the centre.
		_slider1.setPosition(CGPoint.ccp(_soundVolume * (s.width - 64.0f) + 32.0f, s.height - 200.0f));
		addChild(_slider1);
		
		_slider2txt = CCSprite.sprite("Image/MainMenu/main_effectsvolume.png");
		_slider2txt.setScaleX(xxs);
		_slider2txt.setScaleY(yys);
		_slider2txt.setPosition(CGPoint.ccp(s.width / 2.0f, s.height - 350.0f));
		addChild(_slider2txt);
		
		_sndbar2 = CCSprite.sprite("Image/MainMenu/sound_bar.png");
		_sndbar2.setScaleX(xxs);
		_sndbar2.setScaleY(yys);
		_sndbar2.setPosition(CGPoint.ccp(s.width / 2.0f, s.height - 400.0f));
		addChild(_sndbar2);
		
		_slider2 = CCSprite.sprite("Image/MainMenu/slider2.png");
		_slider2.setScaleX(xxs);
		_slider2.setScaleY(yys);
		_slider2.setPosition(CGPoint.ccp(_effectsVolume * (s.width - 64.0f) + 32.0f, s.height - 400.0f));
		addChild(_slider2);
		
		
		CCMenuItemImage backItem = CCMenuItemImage.item("Image/Select Level/back-n.png", "Image/Select Level/back-d.png", 
				this, 
				"backButtonAction");
		backItem.setScaleX(xxs);
		backItem.setScaleY(yys);
		_backMenu = CCMenu.menu(backItem);
		// The back button sits 50 pixels from the left edge, at 95% of the screen height.
		_backMenu.setPosition(CGPoint.ccp(50.0f, s.height * 1.9f / 2.0f));
		addChild(_backMenu);
		
   		// Restarts the menu music, when sound is on, so the music slider gives audible feedback;
   		// stopping it first keeps two copies from overlapping.
   		if(BeetleshotMainActivity.app._soundplay)
   		{
   		   _soundManager._soundEngine.stopEffect(BeetleshotMainActivity.app,R.raw.menu);
   		   _soundManager.bPlayMenuSound();
   		}
	}	
	
	public static CCScene scene() {
		CCScene scene = CCScene.node(); 
		SoundControlScene layer = new SoundControlScene();	
		scene.addChild(layer);		
		return scene;
	}	
	
	@Override
	public boolean ccTouchesBegan(MotionEvent event) {

		CGSize s = CCDirector.sharedDirector().winSize();	
		
		CGPoint screenPoint = CGPoint.ccp(event.getX(), event.getY());
		// convertToGL flips Android's top-left origin into cocos2d's bottom-left origin, so the
		// point can be compared with sprite positions.
		CGPoint pos = CCDirector.sharedDirector().convertToGL(screenPoint);
		
		// The x bounds are strict, so stored values stay strictly between 0 and 1; with a width of
		// 480, a touch at x = 136 gives 104 / 416 = 0.25. The rows are 200 pixels apart and each
		// band is 64 pixels tall, so a touch can match at most one of the two sliders.
		if(pos.x > 32.0f && pos.x < (s.width - 32.0f) && pos.y > (_slider1.getPosition().y - 32.0f) && pos.y < (_slider1.getPosition().y + 32.0f))
		{				
			_slider1.setPosition(CGPoint.ccp(pos.x, _slider1.getPosition().y));
			
			_soundVolume = (pos.x - 32.0f) / (s.width - 64.0f);
			_soundManager.SoundVolume(_soundVolume);
		}
		
		if(pos.x > 32.0f && pos.x < (s.width - 32.0f) && pos.y > (_slider2.getPosition().y - 32.0f) && pos.y < (_slider2.getPosition().y + 32.0f))
		{		
			_slider2.setPosition(CGPoint.ccp(pos.x, _slider2.getPosition().y));
			
			_effectsVolume = (pos.x - 32.0f) / (s.width - 64.0f);
			_soundManager.EffectsVolume(_effectsVolume);
		}
		
		return true;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) 
	{
		CGPoint screenPoint = CGPoint.ccp(event.getX(), event.getY());
		CGPoint pos = CCDirector.sharedDirector().convertToGL(screenPoint);
		
		// Only the y band is tested here, so lifting a finger anywhere across the effects row
		// plays the sample, even outside the slider's x range.
		if(pos.y > (_slider2.getPosition().y - 32.0f) && pos.y < (_slider2.getPosition().y + 32.0f))
		{
			_soundManager.ePlayEatItem1Sound();
		}
		
		return true;
	}
	
	@Override
	public boolean ccTouchesMoved(MotionEvent event) 
	{
		// Repeats the hit test from ccTouchesBegan, so the knob and the volume follow a drag
		// continuously.
		CGSize s = CCDirector.sharedDirector().winSize();	
		
		CGPoint screenPoint = CGPoint.ccp(event.getX(), event.getY());
		CGPoint pos = CCDirector.sharedDirector().convertToGL(screenPoint);
		
		if(pos.x > 32.0f && pos.x < (s.width - 32.0f) && pos.y > (_slider1.getPosition().y - 32.0f) && pos.y < (_slider1.getPosition().y + 32.0f))
		{				
			_slider1.setPosition(CGPoint.ccp(pos.x, _slider1.getPosition().y));
			
			_soundVolume = (pos.x - 32.0f) / (s.width - 64.0f);
			_soundManager.SoundVolume(_soundVolume);
		}
		
		if(pos.x > 32.0f && pos.x < (s.width - 32.0f) && pos.y > (_slider2.getPosition().y - 32.0f) && pos.y < (_slider2.getPosition().y + 32.0f))
		{		
			_slider2.setPosition(CGPoint.ccp(pos.x, _slider2.getPosition().y));
			
			_effectsVolume = (pos.x - 32.0f) / (s.width - 64.0f);
			_soundManager.EffectsVolume(_effectsVolume);
		}
		
		
		return true;
	}
	
	public void backButtonAction(Object sender)
	{
		if(BeetleshotMainActivity.app._soundplay)
		{
			_soundManager.ePlayButtonClickSound();
		}
		
    	// Returning to MenuScene runs its constructor again, which restarts the menu music when
    	// sound is on.
    	CCScene scene  = MenuScene.scene();
    	CCFadeTransition transitionScene = CCFadeTransition.transition(0.7f, scene); /* 0.7 = transition duration */
    	CCDirector.sharedDirector().replaceScene(transitionScene);
	}	
	
}
