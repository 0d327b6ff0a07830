// Stand-in for AndEngine: Camera, the scene area shown on the surface.
package org.andengine.engine.a;

public class b {
	private final float x;
	private final float y;
	private final float width;
	private final float height;

	public b(float pX, float pY, float pWidth, float pHeight) {
		x = pX;
		y = pY;
		width = pWidth;
		height = pHeight;
	}

	/** getSurfaceWidth; the stand-in's surface is the camera's size */
	public int B() {
		return (int) width;
	}

	/** getSurfaceHeight */
	public int C() {
		return (int) height;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
