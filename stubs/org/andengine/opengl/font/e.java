// Stand-in for AndEngine: Font, a size and a colour; the .ttf is never opened.
package org.andengine.opengl.font;

public class e {
	private final float size;
	private final int color;
	private boolean loaded;

	public e(float pSize, int pColor) {
		size = pSize;
		color = pColor;
	}

	/** load */
	public void i() {
		loaded = true;
	}

	public float getSize() {
		return size;
	}
}
