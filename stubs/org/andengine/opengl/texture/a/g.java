// Stand-in for AndEngine: TiledTextureRegion.
package org.andengine.opengl.texture.a;

import org.andengine.opengl.texture.Texture;

public class g extends c {
	public g(Texture pTexture, int pX, int pY, int pWidth, int pHeight, int pColumns, int pRows) {
		super(pTexture, pX, pY, pWidth, pHeight, pColumns, pRows);
	}

	/** deepCopy */
	public g r() {
		return new g(texture, x, y, width, height, columns, rows);
	}
}
