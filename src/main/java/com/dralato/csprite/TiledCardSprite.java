/*
 * Tiled sprite with two names, setTileIndex and setFrameIndex, for one action: both pass the index
 * unchanged to i().
 */
package com.dralato.csprite;

import org.andengine.entity.sprite.g;
import org.andengine.opengl.vbo.f;

public class TiledCardSprite extends g {
	public TiledCardSprite(final float pX, final float pY,
			final org.andengine.opengl.texture.a.c pTextureRegion, final f pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	public void setTileIndex(final int pTileIndex) {
		i(pTileIndex);
	}

	public void setFrameIndex(int pFrameIndex) {
		i(pFrameIndex);
		
	}

}
