// Stand-in for AndEngine: RotationModifier (degrees).
package org.andengine.entity.modifier;

import org.andengine.entity.c_2;

public class ah extends EntityModifier {
	private final float from, to;

	public ah(float pDuration, float pFromRotation, float pToRotation) {
		this(pDuration, pFromRotation, pToRotation, null);
	}

	public ah(float pDuration, float pFromRotation, float pToRotation, p pListener) {
		super(pDuration, pListener);
		from = pFromRotation;
		to = pToRotation;
	}

	@Override
	protected void apply(c_2 pItem, float pPercentage) {
		pItem.c(from + (to - from) * pPercentage);
	}
}
