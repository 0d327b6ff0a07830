// Stand-in for AndEngine: Scene, with touch areas, binding on DOWN and the scene touch listener. No rendering.
package org.andengine.entity.b;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.c_2;

public class f extends c_2 {
	private final CopyOnWriteArrayList<d> touchAreas = new CopyOnWriteArrayList<d>();
	private final Map<Integer, d> boundAreas = new ConcurrentHashMap<Integer, d>();
	private c sceneTouchListener;
	private boolean bindOnActionDown;
	private boolean frontToBack;

	public f() {
	}

	/** setOnSceneTouchListener */
	public void a(c pListener) {
		sceneTouchListener = pListener;
	}

	/** setBackground */
	public void a(org.andengine.entity.b.a.h pBackground) {
	}

	/** registerTouchArea */
	public void a(d pArea) {
		touchAreas.add(pArea);
	}

	/** unregisterTouchArea */
	public boolean b(d pArea) {
		return touchAreas.remove(pArea);
	}

	/** setBackgroundEnabled */
	public void h(boolean pEnabled) {
	}

	/** setTouchAreaBindingOnActionDownEnabled */
	public void i(boolean pEnabled) {
		bindOnActionDown = pEnabled;
	}

	/** setOnAreaTouchTraversalFrontToBack */
	public void as() {
		frontToBack = true;
	}

	/** clearChildScene; the stand-in has no child scenes */
	public void aq() {
	}

	/** clearTouchAreas */
	public void aw() {
		touchAreas.clear();
		boundAreas.clear();
	}

	/** onSceneTouchEvent: the bound area, then the areas in traversal order, then the scene listener. */
	public boolean onSceneTouchEvent(org.andengine.input.a.a_2 pEvent) {
		float x = pEvent.b();
		float y = pEvent.c();
		if (bindOnActionDown) {
			d bound = boundAreas.get(pEvent.d());
			if (bound != null) {
				if (pEvent.g() || pEvent.e() == org.andengine.input.a.a_2.ACTION_CANCEL) {
					boundAreas.remove(pEvent.d());
				}
				if (touchArea(pEvent, x, y, bound)) {
					return true;
				}
			}
		}
		Object[] areas = touchAreas.toArray();
		for (int n = 0; n < areas.length; n++) {
			d area = (d) areas[frontToBack ? areas.length - 1 - n : n];
			if (area.a(x, y) && touchArea(pEvent, x, y, area)) {
				if (bindOnActionDown && pEvent.f()) {
					boundAreas.put(pEvent.d(), area);
				}
				return true;
			}
		}
		if (sceneTouchListener != null) {
			return sceneTouchListener.a(this, pEvent);
		}
		return false;
	}

	private boolean touchArea(org.andengine.input.a.a_2 pEvent, float pX, float pY, d pArea) {
		float[] local = pArea.sceneToLocal(pX, pY);
		return pArea.a(pEvent, local[0], local[1]);
	}

	public List<d> getTouchAreas() {
		// This returns a copy, unlike AndEngine's getTouchAreas, which hands back the scene's own
		// list.
		return new java.util.ArrayList<d>(touchAreas);
	}
}
