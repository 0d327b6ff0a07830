/*
 * Tracks a CardSprite through the code returned by the event's e(): 0 sets active, 2 calls the
 * sprite's b only while active, and 1 calls settleSeat and clears active.
 */
package com.dralato.chan;

import com.dralato.csprite.CardSprite;

import org.andengine.input.a.a_2;

class SpriteTouchListener implements org.andengine.entity.sprite.f {

	final PlayBoardActivity activity;
	
	private final CardSprite sprite;
	
	SpriteTouchListener(PlayBoardActivity act, CardSprite sp) {
		activity = act;
		sprite = sp;
	}
	
	@Override
	public void a(a_2 pTouchEvent) {
		switch (pTouchEvent.e()) {
        case 0:
        	sprite.active = true;
            break;
        case 1:
        	if(sprite.active) {
        		activity.settleSeat(sprite);
        		sprite.active = false;
        	}            
            break;
        case 2:
        	if(sprite.active) {
        		// Example: with b() 300, e() 80, c() 500 and g() 40, the call is b(260, 460).
        		sprite.b(pTouchEvent.b() - 
        			sprite.e() / 2.0F, pTouchEvent.c() - sprite.g());
        	}            
            break;
        default:
            break;
		}		
	}

}
