// Stand-in for AndEngine: Font, a size; the .ttf is never opened.
package org.andengine.opengl.font;

public class e {
	private final float size;

	public e(float pSize, int pColor) {
		size = pSize;
	}

	/** load */
	public void i() {
	}

	public float getSize() {
		return size;
	}
}
