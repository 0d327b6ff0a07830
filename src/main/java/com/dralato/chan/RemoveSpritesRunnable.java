package com.dralato.chan;

import com.dralato.csprite.LabelSprite;

import org.andengine.entity.text.a_2;

class RemoveSpritesRunnable implements Runnable {

	final PlayBoardActivity activity;
	
	private final a_2 text;
	private final LabelSprite sprite;
	
	RemoveSpritesRunnable(PlayBoardActivity act, a_2 txt, LabelSprite s) {
		activity = act;
		text = txt;
		sprite = s;
	}
	
	@Override
	public void run() {
		// Removes the text first, then the sprite, both through postToEngine.
		activity.postToEngine(text);
		activity.postToEngine(sprite);
	}

}
