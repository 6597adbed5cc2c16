package com.obnolio.army.defender.scenes;

import org.cocos2d.layers.CCScene;

/**
 * Screen of the game's credits: a background and a back button to the menu, as on
 * ChooseLocationScene.
 */
public class CreditsScene extends ChooseLocationScene {

	public static CCScene scene() {
		CCScene scene = CCScene.node();
		CreditsScene layer = new CreditsScene();
		scene.addChild(layer);
		return scene;
	}

	public CreditsScene() {
		// Only the background differs. The back button and backButtonAction come from
		// ChooseLocationScene.
		super("Image/Credits/bg.png");
	}
}
