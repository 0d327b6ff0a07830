// Stand-in for AndEngine: the texture base; a size, no pixels.
package org.andengine.opengl.texture;

public abstract class Texture {
	private final int width;
	private final int height;

	protected Texture(int pWidth, int pHeight) {
		width = pWidth;
		height = pHeight;
	}

	/** getWidth */
	public int a() {
		return width;
	}

	/** getHeight */
	public int b() {
		return height;
	}

	/** load */
	public void g() {
	}

	/** unload */
	public void h() {
	}
}
