package org.cocos2d.sound;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for cocos2d-android's sound engine: the speakers are a device, so it records what plays and plays nothing. */
public class SoundEngine {
	private static final SoundEngine _sharedEngine = new SoundEngine();
	private final Set<Integer> _playing = new HashSet<Integer>();
	private float _soundVolume = 1.0f, _effectsVolume = 1.0f;

	public static SoundEngine sharedEngine() { return _sharedEngine; }

	/** A resource that already plays restarts: there are never two copies. */
	public void playSound(Context ctx, int resId, boolean loop) { playEffect(ctx, resId); }

	public void playEffect(Context ctx, int resId) {
		// A resource the app lacks fails loudly, as the real engine's loading would.
		ctx.getResources().getResourceName(resId);
		_playing.add(resId);
	}

	public void stopEffect(Context ctx, int resId) { _playing.remove(resId); }

	public boolean isPlaying(int resId) { return _playing.contains(resId); }

	public void setSoundVolume(float volume) { _soundVolume = volume; }
	public float getSoundVolume() { return _soundVolume; }
	public void setEffectsVolume(float volume) { _effectsVolume = volume; }
	public float getEffectsVolume() { return _effectsVolume; }
}
