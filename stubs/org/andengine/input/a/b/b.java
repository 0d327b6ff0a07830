// Stand-in for AndEngine: ClickDetector. An UP of the pointer that went DOWN within 200 ms is a click.
package org.andengine.input.a.b;

import org.andengine.input.a.a_2;

public class b {
	private static final long TRIGGER_CLICK_MAXIMUM_MILLISECONDS = 200;

	private final c listener;
	private int pointerId = -1;
	private long downTime;

	public b(c pListener) {
		listener = pListener;
	}

	/** onTouchEvent */
	public boolean b(a_2 pEvent) {
		switch (pEvent.e()) {
		case a_2.ACTION_DOWN:
			pointerId = pEvent.d();
			downTime = pEvent.getTime();
			return true;
		case a_2.ACTION_UP:
		case a_2.ACTION_CANCEL:
			if (pointerId != pEvent.d()) {
				return false;
			}
			pointerId = -1;
			if (pEvent.getTime() - downTime <= TRIGGER_CLICK_MAXIMUM_MILLISECONDS) {
				listener.a(this, pEvent.d(), pEvent.b(), pEvent.c());
				return true;
			}
			return false;
		default:
			return false;
		}
	}
}
