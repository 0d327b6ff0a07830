// Stand-in for AndEngine: BlackPawnTextureAtlasBuilder.
package org.andengine.opengl.texture.atlas.buildable.builder;

public class a {
	public a(int pSpacing, int pPadding, int pBorder) {
	}
}
