/*
 * Tiled button sprite whose touch handler calls h(1.1f) when the event's f() holds, and h(1f) plus
 * toggleWatchPanel when g() holds.
 */
package com.dralato.chan;

import com.dralato.csprite.TiledCardSprite;

import org.andengine.input.a.a_2;

class ScaleTouchButton extends TiledCardSprite {
	final PlayBoardActivity activity;

	ScaleTouchButton(final PlayBoardActivity activity, final float x,
			final float y, final org.andengine.opengl.texture.a.c region,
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
			activity.toggleWatchPanel();
		}
		// Every touch is reported as handled, even events matching neither f() nor g().
		return true;
	}
}
