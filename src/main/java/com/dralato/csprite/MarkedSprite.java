/*
 * Sprite that holds a selected flag, an integer state and a count for the caller. The setters
 * store any value without checks, and the getters return false, 0 and 0 until something is set.
 */
package com.dralato.csprite;

import org.andengine.entity.sprite.e;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.f;

public class MarkedSprite extends e {
	private boolean selected;

	/**
	 * No range is enforced, so any int the caller assigns is kept.
	 */
	private int state;

	private int count;

	public MarkedSprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final org.andengine.opengl.texture.a.b pTextureRegion, final f pRectangleVertexBufferObject) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pRectangleVertexBufferObject, DrawType.STATIC);
	}

	public MarkedSprite(final float pX, final float pY, final org.andengine.opengl.texture.a.b pTextureRegion,
			final f pRectangleVertexBufferObject) {
		super(pX, pY, pTextureRegion.e(), pTextureRegion.f(), pTextureRegion, pRectangleVertexBufferObject,
				DrawType.STATIC);
	}

	public void setState(final int pState) {
		state = pState;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(final boolean isSelected) {
		selected = isSelected;
	}

	public int getState() {
		return state;
	}

	/**
	 * Any int is kept, including zero and negatives.
	 */
	public void setCount(final int pCount) {
		count = pCount;
	}

	public int getCount() {
		return count;
	}
}
