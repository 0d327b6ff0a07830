// Stand-in for AndEngine: a tiled texture region (ITiledTextureRegion); width and height are one tile's.
package org.andengine.opengl.texture.a;

import org.andengine.opengl.texture.Texture;

public class c extends b {
	protected final int columns;
	protected final int rows;

	public c(Texture pTexture, int pX, int pY, int pWidth, int pHeight, int pColumns, int pRows) {
		super(pTexture, pX, pY, pWidth, pHeight);
		columns = pColumns;
		rows = pRows;
	}

	@Override
	public float e() {
		return width / columns;
	}

	@Override
	public float f() {
		return height / rows;
	}

	public int getTileCount() {
		return columns * rows;
	}
}
