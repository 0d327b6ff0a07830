/*
 * Sprite whose touch handler calls h(1.1f) when the event's f() holds, and h(1f) plus
 * toggleSpecialMode when g() holds.
 */
package com.dralato.chan;

import org.andengine.input.a.a_2;

class ScaleTouchSprite extends org.andengine.entity.sprite.e {
	final PlayBoardActivity activity;

	ScaleTouchSprite(final PlayBoardActivity activity, final float x,
			final float y, final org.andengine.opengl.texture.a.b region,
			final org.andengine.opengl.vbo.f vbo) {
		super(x, y, region, vbo);
		this.activity = activity;
	}

	public boolean a(a_2 pSceneTouchEvent, float touchAreaLocalX,
			float touchAreaLocalY) {
		if (pSceneTouchEvent.f()) {
			super.h(1.1f);
		} else if (pSceneTouchEvent.g()) {
			super.h(1f);
			activity.toggleSpecialMode();
		}
		// Always returns true, so each touch on this sprite counts as handled.
		return true;
	}

}
