// Stand-in for AndEngine: ITouchArea. No rendering.
package org.andengine.entity.b;

public interface d {
	/** contains, in scene coordinates */
	boolean a(float pX, float pY);

	/** onAreaTouched */
	boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);

	float[] sceneToLocal(float pX, float pY);
}
