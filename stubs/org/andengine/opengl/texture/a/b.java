// Stand-in for AndEngine: TextureRegion, a rectangle of a texture.
package org.andengine.opengl.texture.a;

import org.andengine.opengl.texture.Texture;

public class b {
	protected final Texture texture;
	protected final int x;
	protected final int y;
	protected final int width;
	protected final int height;

	public b(Texture pTexture, int pX, int pY, int pWidth, int pHeight) {
		texture = pTexture;
		x = pX;
		y = pY;
		width = pWidth;
		height = pHeight;
	}

	/** deepCopy */
	public b a() {
		return new b(texture, x, y, width, height);
	}

	/** getWidth */
	public float e() {
		// Returns the stored width as given, whereas AndEngine's TextureRegion applies its scale.
		return width;
	}

	/** getHeight */
	public float f() {
		return height;
	}
}
