// Stand-in for AndEngine: the entity modifier base. Runs on update ticks with linear interpolation.
package org.andengine.entity.modifier;

import org.andengine.entity.c_2;
import org.andengine.util.modifier.IModifier;

public abstract class EntityModifier implements IModifier<c_2> {
	protected final float duration;
	private final p listener;
	private float elapsed;
	private boolean started;
	private boolean finished;

	protected EntityModifier(float pDuration, p pListener) {
		duration = pDuration;
		listener = pListener;
	}

	/** Advances by pSecondsElapsed and returns the seconds used; the listener hears the start and the end. */
	public float update(float pSecondsElapsed, c_2 pItem) {
		if (finished) {
			return 0;
		}
		if (!started) {
			started = true;
			if (listener != null) {
				listener.b(this, pItem);
			}
		}
		float used = advance(pSecondsElapsed, pItem);
		if (isDone()) {
			finished = true;
			if (listener != null) {
				listener.a(this, pItem);
			}
		}
		return used;
	}

	protected float advance(float pSecondsElapsed, c_2 pItem) {
		float used;
		if (pSecondsElapsed >= duration - elapsed) {
			used = duration - elapsed;
			elapsed = duration;
		} else {
			used = pSecondsElapsed;
			elapsed += pSecondsElapsed;
		}
		apply(pItem, duration <= 0 ? 1 : elapsed / duration);
		return used;
	}

	protected boolean isDone() {
		return elapsed >= duration;
	}

	protected void apply(c_2 pItem, float pPercentage) {
	}

	@Override
	public boolean isFinished() {
		return finished;
	}

	public void reset() {
		elapsed = 0;
		started = false;
		finished = false;
	}

	public float getDuration() {
		return duration;
	}
}
