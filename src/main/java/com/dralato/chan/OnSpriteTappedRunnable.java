package com.dralato.chan;

import com.dralato.model.Match;

class OnSpriteTappedRunnable implements Runnable {

	final ButtonSprite sprite;
	
	private final Match item;
	
	OnSpriteTappedRunnable(ButtonSprite sprite, Match item) {
		this.sprite = sprite;
		this.item = item;
	}
	
	@Override
	public void run() {
		// Only the player id is passed to confirmKick.
		sprite.activity.confirmKick(item.getPlayerId());
	}

}
