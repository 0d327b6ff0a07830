// Stand-in for AndEngine: TiledSprite, a sprite showing one tile of a tiled region. No rendering.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.a.c;

public class g extends e {
	private int tileIndex;

	public g(float pX, float pY, c pRegion, org.andengine.opengl.vbo.f pVertexBufferObjectManager) {
		super(pX, pY, pRegion.e(), pRegion.f(), pRegion, pVertexBufferObjectManager);
	}

	/** getCurrentTileIndex */
	public int ax() {
		return tileIndex;
	}

	/** setCurrentTileIndex */
	public void b(int pTileIndex) {
		tileIndex = pTileIndex;
	}

	/** setCurrentTileIndex */
	public void i(int pTileIndex) {
		b(pTileIndex);
	}

	/** getTileCount */
	public int ay() {
		return ((c) region).getTileCount();
	}
}
