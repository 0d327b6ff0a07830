package com.dralato.chan;

import org.andengine.input.a.a_2;

import com.dralato.csprite.MarkedSprite;

/**
 * A card sprite that marks itself as the activity's current card when touched.
 */
class SelectableCardSprite extends MarkedSprite {
	SelectableCardSprite(PlayBoardActivity activity, float pX, float pY, org.andengine.opengl.texture.a.b pTextureRegion, org.andengine.opengl.vbo.f pSpriteVertexBufferObject) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		this.activity = activity;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Set on every touch event type, not only on press. Cards are visited front to back: a
		// card under the finger that lies above this one keeps the touch.
		activity.cardSelected = true;
		MarkedSprite current = activity.currentCard;
		if (current == null || current.r() <= r() || !current.a(pSceneTouchEvent.b(), pSceneTouchEvent.c())) {
			activity.currentCard = this;
		}
		// Returning false leaves the touch unhandled, so other touch handlers still get it.
		return false;
	}

	final PlayBoardActivity activity;
}
