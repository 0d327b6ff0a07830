/*
 * Sprite tied to one Match. Its a() override calls h with 1.1 when event.f() holds. When event.g()
 * holds, it calls h with 1.0 and then hands the Match to a runnable that asks the play board to
 * confirm a kick of that match's player.
 */
package com.dralato.chan;

import com.dralato.model.Match;

import org.andengine.input.a.a_2;

class ButtonSprite extends org.andengine.entity.sprite.e {
		
		final PlayBoardActivity activity;
		
		private final Match item;
		
		ButtonSprite(PlayBoardActivity act, float x, float y, org.andengine.opengl.texture.a.b region,
				org.andengine.opengl.vbo.f vbo, Match i) {
			super(x, y, region, vbo);
			activity = act;
			item = i;
		}
		
		@Override
		public boolean a(a_2 event, float pX, float pY) {
			// f is checked before g, so an event for which both hold only gets h(1.1f).
			if (event.f()) {
                this.h(1.1f);
            } else if (event.g()) {
                this.h(1.0f);
                // Posted with runOnUiThread so confirmKick runs on the Android UI thread.
                activity.runOnUiThread(new OnSpriteTappedRunnable(this, item));
            }
            return true;
		}		
		
	}
