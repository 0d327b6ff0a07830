// Stand-in for AndEngine: Sprite, a rectangle showing a texture region. No rendering.
package org.andengine.entity.sprite;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.texture.a.b;
import org.andengine.opengl.vbo.DrawType;

public class e extends RectangularShape {
	protected final b region;
	private f touchListener;

	public e(float pX, float pY, b pRegion, org.andengine.opengl.vbo.f pVertexBufferObjectManager) {
		this(pX, pY, pRegion.e(), pRegion.f(), pRegion, pVertexBufferObjectManager);
	}

	public e(float pX, float pY, float pWidth, float pHeight, b pRegion,
			org.andengine.opengl.vbo.f pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
		region = pRegion;
	}

	public e(float pX, float pY, float pWidth, float pHeight, b pRegion,
			org.andengine.opengl.vbo.f pVertexBufferObjectManager, DrawType pDrawType) {
		this(pX, pY, pWidth, pHeight, pRegion, pVertexBufferObjectManager);
	}

	/** sets the per-sprite touch listener */
	public void a(f pListener) {
		touchListener = pListener;
	}

	/** onAreaTouched: handed to the touch listener when one is set */
	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (touchListener != null) {
			touchListener.a(pSceneTouchEvent);
			return true;
		}
		return false;
	}
}
