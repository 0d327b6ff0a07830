// Stand-in for AndEngine: RenderSurfaceView. A plain View (no GL) whose touches go to the engine in
// camera coordinates.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {
	private Engine engine;

	public RenderSurfaceView(Context pContext) {
		super(pContext);
	}

	/** setRenderer */
	public void a(Engine pEngine, Object pRendererListener) {
		// The renderer listener is ignored; AndEngine's setRenderer builds a GL renderer from it.
		engine = pEngine;
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		if (engine == null) {
			return false;
		}
		org.andengine.engine.a.b camera = engine.getCamera();
		float scaleX = getWidth() > 0 ? camera.getWidth() / getWidth() : 1;
		float scaleY = getHeight() > 0 ? camera.getHeight() / getHeight() : 1;
		int index = pEvent.getActionIndex();
		int action = pEvent.getActionMasked();
		if (action == MotionEvent.ACTION_POINTER_DOWN) {
			action = MotionEvent.ACTION_DOWN;
		} else if (action == MotionEvent.ACTION_POINTER_UP) {
			action = MotionEvent.ACTION_UP;
		}
		engine.onTouchEvent(new org.andengine.input.a.a_2(action, camera.getX() + pEvent.getX(index) * scaleX,
				camera.getY() + pEvent.getY(index) * scaleY, pEvent.getPointerId(index), pEvent.getEventTime()));
		return true;
	}
}
