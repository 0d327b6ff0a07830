// Stand-in for AndEngine: BaseTextureAtlasSource, the size of a source.
package org.andengine.opengl.texture.atlas.a;

public abstract class a {
	protected int textureWidth;
	protected int textureHeight;

	public a(int pX, int pY, int pWidth, int pHeight) {
		textureWidth = pWidth;
		textureHeight = pHeight;
	}

	/** setTextureWidth */
	public void c(int pWidth) {
		textureWidth = pWidth;
	}

	/** setTextureHeight */
	public void d(int pHeight) {
		textureHeight = pHeight;
	}

	public int getTextureWidth() {
		return textureWidth;
	}

	public int getTextureHeight() {
		return textureHeight;
	}
}
