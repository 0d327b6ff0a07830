// Stand-in for AndEngine: BuildableBitmapTextureAtlas; building places nothing, as there are no pixels.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder$TextureAtlasBuilderException;

public class c extends Texture {
	public c(TextureManager pTextureManager, int pWidth, int pHeight, org.andengine.opengl.texture.f pOptions) {
		super(pWidth, pHeight);
	}

	/** build */
	public c a(org.andengine.opengl.texture.atlas.buildable.builder.a pBuilder)
			throws ITextureAtlasBuilder$TextureAtlasBuilderException {
		return this;
	}
}
