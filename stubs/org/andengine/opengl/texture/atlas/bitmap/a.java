// Stand-in for AndEngine: BitmapTextureAtlas.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;

public class a extends Texture {
	/**
	 * pOptions is ignored, unlike AndEngine.
	 */
	public a(TextureManager pTextureManager, int pWidth, int pHeight, org.andengine.opengl.texture.f pOptions) {
		super(pWidth, pHeight);
	}
}
