/*
 * Sprite that carries per-card display state as public fields (active flag, index, text, a label
 * and an overlay sprite) plus an anchor point.
 */
package com.dralato.csprite;

import android.graphics.PointF;

import org.andengine.entity.sprite.e;
import org.andengine.entity.text.a_2;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.f;

public class CardSprite extends e {
	public boolean active;

	public int index;

	public String text;

	public a_2 label;

	public e overlay;

	private PointF anchor;

	public CardSprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final org.andengine.opengl.texture.a.b pTextureRegion, final f pRectangleVertexBufferObject) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pRectangleVertexBufferObject, DrawType.STATIC);
		 
	}

	public CardSprite(final float pX, final float pY, final org.andengine.opengl.texture.a.b pTextureRegion,
			final f pSpriteVertexBufferObject) {
		// Passes the region's e() and f() in the width and height positions of the full
		// constructor.
		super(pX, pY, pTextureRegion.e(), pTextureRegion.f(), pTextureRegion, pSpriteVertexBufferObject,
				DrawType.STATIC);
	}

	public PointF getAnchor() {
		return anchor;
	}

	public void setAnchor(final PointF anchor) {
		// Keeps the given PointF itself, not a copy, so later changes to it show through
		// getAnchor. The anchor is null until this is called.
		this.anchor = anchor;
	}

}
