// Stand-in for AndEngine: SpriteBackground, holds the background sprite. No rendering.
package org.andengine.entity.b.a;

public class h {
	private final org.andengine.entity.sprite.e sprite;

	public h(org.andengine.entity.sprite.e pSprite) {
		sprite = pSprite;
	}

	public org.andengine.entity.sprite.e getSprite() {
		return sprite;
	}
}
