/*
 * Robolectric starts the real activity, whose onCreate runs MenuScene through the stub director.
 * press() activates a menu item by its place in the running layer's child list, so the tests
 * depend on each scene adding its children in a fixed order. touch() sends events through the
 * window to the GL view and on to the touch-enabled layers. Sound checks read what the stub engine
 * records as playing.
 */
package com.obnolio.army.defender;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.obnolio.army.defender.scenes.ChooseLocationScene;
import com.obnolio.army.defender.scenes.CreditsScene;
import com.obnolio.army.defender.scenes.MenuScene;
import com.obnolio.army.defender.scenes.SoundControlScene;

import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.sound.SoundEngine;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each screen and button run from the launched activity at 480x800, as a player would. */
@RunWith(RobolectricTestRunner.class)
public class BeetleshotMainActivityTest {

	private final SoundEngine _engine = SoundEngine.sharedEngine();
	private BeetleshotMainActivity _app;

	@Before
	public void launch() {
		// The engine outlives a test: nothing plays before the start.
		for (int id : new int[] { R.raw.menu, R.raw.click, R.raw.eatitem1 })
			_engine.stopEffect(RuntimeEnvironment.getApplication(), id);
		// setupActivity runs onCreate, so app is set and the director holds the menu before any
		// test body.
		_app = Robolectric.setupActivity(BeetleshotMainActivity.class);
	}

	private static CCNode layer() {
		// Child 0 is the layer each scene() adds; the stub director unwraps fades, so this is the
		// new screen right after a press.
		return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
	}

	/** Taps the button of the running layer's child at index. */
	private static void press(int index) {
		((CCMenuItemImage) layer().getChildren().get(index).getChildren().get(0)).activate();
	}

	private void touch(int action, float x, float y) {
		// x and y are window pixels, with y counting down from the top.
		_app.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	// The main menu

	@Test
	public void startShowsMenuWithMusicAdAndSettledButtons() {
		CCNode menu = layer();
		assertTrue(menu instanceof MenuScene);
		assertTrue(_engine.isPlaying(R.raw.menu));
		// The content view holds the FrameLayout from onCreate; its child 1 is the ad strip, added
		// after the GL view.
		View ad = ((ViewGroup) ((ViewGroup) _app.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
		assertEquals(View.VISIBLE, ad.getVisibility());
		// 0.625 is 480/768 and 0.78125 is 800/1024, the 768x1024 design scaled to the test screen.
		assertEquals(0.625f, menu.getChildren().get(0).getScaleX(), 1e-6f);
		assertEquals(0.78125f, menu.getChildren().get(0).getScaleY(), 1e-6f);
		// On an 800-high screen these are 500, 380, 260 and 140 pixels.
		float[] heights = { 0.625f, 0.475f, 0.325f, 0.175f };
		for (int i = 0; i < 4; i++) {
			CCNode button = menu.getChildren().get(i + 1);
			assertEquals(240f, button.getPosition().x, 1e-3f);
			assertEquals(800f * heights[i], button.getPosition().y, 1e-3f);
			assertEquals(0f, button.getChildren().get(0).getPosition().x, 1e-3f);
			assertEquals(0f, button.getChildren().get(0).getPosition().y, 1e-3f);
		}
	}

	@Test
	public void playClicksAndOpensChooseLocationWhoseBackReturnsToMenu() {
		// Menu child 1 is play; on ChooseLocationScene child 1 is the back menu, so the second
		// press returns.
		press(1);
		assertEquals(ChooseLocationScene.class, layer().getClass());
		assertTrue(_engine.isPlaying(R.raw.click));
		press(1);
		assertTrue(layer() instanceof MenuScene);
	}

	@Test
	public void buttonsAndMusicStaySilentWithSoundOff() {
		_app._soundplay = false;
		// The music started at launch, so it is stopped here to see whether going back to the menu
		// starts it again.
		_engine.stopEffect(_app, R.raw.menu);
		press(1);
		assertEquals(ChooseLocationScene.class, layer().getClass());
		assertFalse(_engine.isPlaying(R.raw.click));
		press(1);
		press(2);
		assertTrue(layer() instanceof SoundControlScene);
		assertFalse(_engine.isPlaying(R.raw.menu));
	}

	@Test
	public void soundOpensSoundControl() {
		press(2);
		assertTrue(layer() instanceof SoundControlScene);
	}

	@Test
	public void creditsOpensCreditsWhoseBackReturnsToMenu() {
		press(3);
		assertTrue(layer() instanceof CreditsScene);
		press(1);
		assertTrue(layer() instanceof MenuScene);
	}

	@Test
	public void challengeSharesTheStoredScore() {
		// Child 4 is the challenge button; the score comes from preference key score1 and is 0
		// when unset.
		press(4);
		assertTrue(sharedText().contains("I got up to 0 in"));
		_app.getPreferences(BeetleshotMainActivity.MODE_PRIVATE).edit().putInt("score1", 42).commit();
		press(4);
		assertTrue(sharedText().contains("I got up to 42 in"));
	}

	private String sharedText() {
		Intent chooser = shadowOf(_app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertArrayEquals(new String[] { "cc@example.com" }, send.getStringArrayExtra(Intent.EXTRA_CC));
		assertArrayEquals(new String[] { "bcc@example.com" }, send.getStringArrayExtra(Intent.EXTRA_BCC));
		return send.getStringExtra(Intent.EXTRA_TEXT);
	}

	// The sound control screen: the music bar is at y 200 on screen, the effects bar at y 400.

	@Test
	public void touchAndDragOnMusicBarSetMusicVolume() {
		press(2);
		// Together, 240 gives 0.5 and 136 gives 0.25, so the bar runs from x 32 (0) to 448 (1),
		// 104 pixels per quarter; child 3 is the music slider, which follows the touch.
		touch(MotionEvent.ACTION_DOWN, 240, 200);
		assertEquals(0.5f, _engine.getSoundVolume(), 1e-6f);
		assertEquals(240f, layer().getChildren().get(3).getPosition().x, 1e-3f);
		touch(MotionEvent.ACTION_MOVE, 136, 200);
		assertEquals(0.25f, _engine.getSoundVolume(), 1e-6f);
		assertEquals(136f, layer().getChildren().get(3).getPosition().x, 1e-3f);
	}

	@Test
	public void touchInTheMarginChangesNothing() {
		press(2);
		float music = _engine.getSoundVolume(), slider = layer().getChildren().get(3).getPosition().x;
		// x 10 lies left of the bar's start at 32, so neither the volume nor the slider moves.
		touch(MotionEvent.ACTION_DOWN, 10, 200);
		assertEquals(music, _engine.getSoundVolume(), 0f);
		assertEquals(slider, layer().getChildren().get(3).getPosition().x, 0f);
	}

	@Test
	public void touchOnEffectsBarSetsEffectsVolumeAndLiftPlaysSample() {
		press(2);
		touch(MotionEvent.ACTION_DOWN, 240, 400);
		assertEquals(0.5f, _engine.getEffectsVolume(), 1e-6f);
		// Setting the effects volume plays nothing; the eatitem1 sample waits for the lift.
		assertFalse(_engine.isPlaying(R.raw.eatitem1));
		touch(MotionEvent.ACTION_UP, 240, 400);
		assertTrue(_engine.isPlaying(R.raw.eatitem1));
	}

	@Test
	public void backClicksToAFreshMenuAndVolumesAreKept() {
		press(2);
		// 136 sets music to 0.25, and 344 sets effects to 0.75, since 32 + 0.75 × 416 = 344.
		touch(MotionEvent.ACTION_DOWN, 136, 200);
		touch(MotionEvent.ACTION_UP, 136, 200);
		touch(MotionEvent.ACTION_DOWN, 344, 400);
		CCNode sound = layer();
		// Child 7 holds the sound screen's back button.
		press(7);
		assertTrue(layer() instanceof MenuScene);
		assertTrue(_engine.isPlaying(R.raw.click));
		press(2);
		// Each visit builds a new layer, so the sliders at 136 (child 3) and 344 (child 6) must be
		// placed from volumes kept after the first layer was left.
		assertTrue(layer() != sound);
		assertEquals(136f, layer().getChildren().get(3).getPosition().x, 1e-3f);
		assertEquals(344f, layer().getChildren().get(6).getPosition().x, 1e-3f);
	}
}
