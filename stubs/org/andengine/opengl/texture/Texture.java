// Stand-in for AndEngine: the texture base; a size and a loaded flag, no pixels.
package org.andengine.opengl.texture;

public abstract class Texture {
	private final int width;
	private final int height;
	private boolean loaded;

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
		loaded = true;
	}

	/** unload */
	public void h() {
		loaded = false;
	}

	public boolean isLoaded() {
		return loaded;
	}
}
