// Stand-in for AndEngine: IOnSceneTouchListener.
package org.andengine.entity.b;

public interface c {
	boolean a(f pScene, org.andengine.input.a.a_2 pSceneTouchEvent);
}
