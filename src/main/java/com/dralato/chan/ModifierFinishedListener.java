package com.dralato.chan;

import org.andengine.entity.c_2;
import org.andengine.util.modifier.IModifier;

/**
 * Calls showResponseButtons when a modifier ends, but only if built with show true; built with false,
 * it does nothing.
 */
class ModifierFinishedListener implements org.andengine.entity.modifier.p {

	final PlayBoardActivity activity;
	
	private final boolean showOnEnd;
	ModifierFinishedListener(PlayBoardActivity act, boolean show) {
		activity = act;
		showOnEnd = show;
	}
	
	// The "a" callback shows the response buttons, the "b" callback does nothing.
	@Override
	public void a(IModifier modifier, Object item) {
		// A second argument that is not a c_2 throws ClassCastException.
		this.onModifierEnd(modifier, (c_2) item);
	}
	
	public void onModifierStart(IModifier<c_2> modifier, c_2 entity) {
		
	}

	@Override
	public void b(IModifier modifier, Object item) {
		this.onModifierStart(modifier, (c_2) item);
	}

	public void onModifierEnd(IModifier<c_2> modifier, c_2 entity) {
		if(showOnEnd) {
			activity.showResponseButtons();
		}
	}

}
