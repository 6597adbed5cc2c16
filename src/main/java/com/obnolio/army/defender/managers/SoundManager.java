/*
 * Keeps one lazily created SoundManager around the shared SoundEngine. Every call passes
 * BeetleshotMainActivity.app as the context, so the activity's onCreate must have run first. The
 * music call loops its track, the effect calls do not, and music and effects keep separate
 * volumes.
 */
package com.obnolio.army.defender.managers;

import com.obnolio.army.defender.BeetleshotMainActivity;
import com.obnolio.army.defender.R;

import org.cocos2d.sound.SoundEngine;

/**
 * One shared manager: the music is the looping menu track; the effects are the button click and
 * the eat-item sample.
 */
public class SoundManager {

	private static SoundManager _sharedSoundResourceManager;
	public SoundEngine _soundEngine = SoundEngine.sharedEngine();

	public static SoundManager sharedSoundResourceManager() {
		if(_sharedSoundResourceManager == null)
		{
			_sharedSoundResourceManager = new SoundManager();
		}
		return _sharedSoundResourceManager;
	}

	public void bPlayMenuSound() {
		// true makes the menu track loop until it is stopped.
		_soundEngine.playSound(BeetleshotMainActivity.app, R.raw.menu, true);
	}

	public void ePlayButtonClickSound() {
		_soundEngine.playEffect(BeetleshotMainActivity.app, R.raw.click);
	}

	public void ePlayEatItem1Sound() {
		_soundEngine.playEffect(BeetleshotMainActivity.app, R.raw.eatitem1);
	}

	/**
	 * The test's sound screen sets this from 0 to 1 along its music bar.
	 */
	public void SoundVolume(float volume) {
		_soundEngine.setSoundVolume(volume);
	}

	public void EffectsVolume(float volume) {
		_soundEngine.setEffectsVolume(volume);
	}
}
