// Stand-in for AndEngine: SpriteBackground. No rendering.
package org.andengine.entity.b.a;

public class h {
	public h(org.andengine.entity.sprite.e pSprite) {
	}
}
