// Stand-in for AndEngine: ScaleModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.c_2;

public class aj extends EntityModifier {
	private final float from, to;

	public aj(float pDuration, float pFromScale, float pToScale) {
		super(pDuration, null);
		from = pFromScale;
		to = pToScale;
	}

	@Override
	protected void apply(c_2 pItem, float pPercentage) {
		pItem.h(from + (to - from) * pPercentage);
	}
}
