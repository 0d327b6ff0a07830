// Stand-in for AndEngine: BaseTextureAtlasSource, the place and size of a source.
package org.andengine.opengl.texture.atlas.a;

public abstract class a {
	protected int textureX;
	protected int textureY;
	protected int textureWidth;
	protected int textureHeight;

	public a(int pX, int pY, int pWidth, int pHeight) {
		textureX = pX;
		textureY = pY;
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
