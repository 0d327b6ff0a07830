// Stand-in for AndEngine: TextureRegionFactory.
package org.andengine.opengl.texture.a;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.atlas.bitmap.source.d;

public class e {
	/** extractFromTexture */
	public static b a(Texture pTexture, int pX, int pY, int pWidth, int pHeight) {
		return new b(pTexture, pX, pY, pWidth, pHeight);
	}

	/** extractFromTexture, rotated or not */
	public static b a(Texture pTexture, int pX, int pY, int pWidth, int pHeight, boolean pRotated) {
		return new b(pTexture, pX, pY, pWidth, pHeight);
	}

	/** createFromSource: the region takes the source's size */
	public static b a(org.andengine.opengl.texture.atlas.bitmap.a pAtlas, d pSource, int pX, int pY) {
		return new b(pAtlas, pX, pY, pSource.getTextureWidth(), pSource.getTextureHeight());
	}
}
