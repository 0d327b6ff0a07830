// Stand-in for AndEngine: MoveModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.c_2;

public class v extends EntityModifier {
	private final float fromX, toX, fromY, toY;

	public v(float pDuration, float pFromX, float pToX, float pFromY, float pToY) {
		this(pDuration, pFromX, pToX, pFromY, pToY, null);
	}

	public v(float pDuration, float pFromX, float pToX, float pFromY, float pToY, p pListener) {
		super(pDuration, pListener);
		fromX = pFromX;
		toX = pToX;
		fromY = pFromY;
		toY = pToY;
	}

	@Override
	protected void apply(c_2 pItem, float pPercentage) {
		pItem.b(fromX + (toX - fromX) * pPercentage, fromY + (toY - fromY) * pPercentage);
	}
}
