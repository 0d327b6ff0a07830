// Stand-in for AndEngine: SequenceEntityModifier, runs its modifiers one after another.
package org.andengine.entity.modifier;

import org.andengine.entity.c_2;

public class ak extends EntityModifier {
	private final EntityModifier[] modifiers;
	private int current;

	public ak(EntityModifier... pModifiers) {
		super(total(pModifiers), null);
		modifiers = pModifiers;
	}

	private static float total(EntityModifier[] pModifiers) {
		float sum = 0;
		for (EntityModifier modifier : pModifiers) {
			sum += modifier.getDuration();
		}
		return sum;
	}

	/** Leftover time of a finished modifier passes on to the next one. */
	@Override
	protected float advance(float pSecondsElapsed, c_2 pItem) {
		float used = 0;
		while (current < modifiers.length) {
			used += modifiers[current].update(pSecondsElapsed - used, pItem);
			if (!modifiers[current].isFinished()) {
				break;
			}
			current++;
			if (pSecondsElapsed - used <= 0) {
				break;
			}
		}
		return used;
	}

	@Override
	protected boolean isDone() {
		return current >= modifiers.length;
	}

	@Override
	public void reset() {
		super.reset();
		current = 0;
		for (EntityModifier modifier : modifiers) {
			modifier.reset();
		}
	}
}
