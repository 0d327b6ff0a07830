// Stand-in for AndEngine: the rectangular shape base of sprites and text (size, hit test). No rendering.
package org.andengine.entity.shape;

import org.andengine.entity.c_2;

public abstract class RectangularShape extends c_2 implements org.andengine.entity.b.d {
	protected float width;
	protected float height;

	protected RectangularShape(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY);
		width = pWidth;
		height = pHeight;
		// A shape turns and scales about its middle.
		rotationCenterX = scaleCenterX = pWidth / 2;
		rotationCenterY = scaleCenterY = pHeight / 2;
	}

	/** getWidth */
	public float e() {
		return width;
	}

	/** getHeight */
	public float g() {
		return height;
	}

	/** setWidth */
	public void a_(float pWidth) {
		width = pWidth;
	}

	/** setHeight */
	public void v(float pHeight) {
		height = pHeight;
	}

	/** contains, in scene coordinates */
	@Override
	public boolean a(float pX, float pY) {
		float[] local = sceneToLocal(pX, pY);
		return local[0] >= 0 && local[0] <= width && local[1] >= 0 && local[1] <= height;
	}

	/** onAreaTouched */
	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
