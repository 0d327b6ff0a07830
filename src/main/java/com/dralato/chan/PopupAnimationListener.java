/*
 * Tracks a tiled popup sprite's animation in activity.isAnimating. When the animation runs it sets
 * the flag; at the end it clears it, calls b(false) on the sprite, posts the sprite to the engine
 * and calls h() on its texture atlas.
 */
package com.dralato.chan;

import org.andengine.entity.sprite.a_2;
import org.andengine.entity.sprite.b_2;

class PopupAnimationListener implements b_2 {
	final PlayBoardActivity activity;
	private final a_2 sprite;
	private final org.andengine.opengl.texture.atlas.bitmap.a textureAtlas;

	PopupAnimationListener(final PlayBoardActivity activity,
			final a_2 sprite,
			final org.andengine.opengl.texture.atlas.bitmap.a textureAtlas) {
		this.activity = activity;
		this.sprite = sprite;
		this.textureAtlas = textureAtlas;
	}

	/**
	 * Clears isAnimating before the sprite and atlas steps, so the flag is already false while
	 * they run.
	 */
	public void a(final a_2 pTiledSprite) {
		activity.isAnimating = false;
		sprite.b(false);
		activity.postToEngine(sprite);
		textureAtlas.h();
	}

	/**
	 * Sets isAnimating, which stays true until the one-argument callback clears it.
	 */
	public void a(final a_2 pTiledSprite, final int pInitialLoopCount) {
		activity.isAnimating = true;
	}

	public void a(final a_2 pTiledSprite,
			final int pRemainingLoopCount, final int pInitialLoopCount) {}

	public void b(final a_2 pTiledSprite,
			final int pOldFrameIndex, final int pNewFrameIndex) {}
}
