// Stand-in for AndEngine: ParallelEntityModifier, runs its modifiers together.
package org.andengine.entity.modifier;

import org.andengine.entity.c_2;

public class y extends EntityModifier {
	private final EntityModifier[] modifiers;

	public y(EntityModifier... pModifiers) {
		// With no modifiers it finishes on its first update, where AndEngine throws
		// IllegalArgumentException.
		super(longest(pModifiers), null);
		modifiers = pModifiers;
	}

	private static float longest(EntityModifier[] pModifiers) {
		float max = 0;
		for (EntityModifier modifier : pModifiers) {
			max = Math.max(max, modifier.getDuration());
		}
		return max;
	}

	@Override
	protected float advance(float pSecondsElapsed, c_2 pItem) {
		float used = 0;
		for (EntityModifier modifier : modifiers) {
			used = Math.max(used, modifier.update(pSecondsElapsed, pItem));
		}
		return used;
	}

	@Override
	protected boolean isDone() {
		for (EntityModifier modifier : modifiers) {
			if (!modifier.isFinished()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void reset() {
		super.reset();
		for (EntityModifier modifier : modifiers) {
			modifier.reset();
		}
	}
}
