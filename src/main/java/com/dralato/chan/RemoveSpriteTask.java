/*
 * Detaches a given entity from the activity's scene and then calls af() on it unless i() reports
 * true.
 */
package com.dralato.chan;

import org.andengine.entity.c_2;

class RemoveSpriteTask implements Runnable {
	final PlayBoardActivity activity;
	private final c_2 entity;

	RemoveSpriteTask(final PlayBoardActivity activity,
			final c_2 entity) {
		this.activity = activity;
		this.entity = entity;
	}

	public void run() {
		// A null entity is ignored.
		if (entity != null) {
			activity.scene.d(entity);
			// af() is skipped when i() already returns true.
			if (!entity.i()) {
				entity.af();
			}
		}
	}
}
