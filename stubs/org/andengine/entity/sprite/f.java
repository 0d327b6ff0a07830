// Stand-in for AndEngine (the fork's addition): a per-sprite touch listener.
package org.andengine.entity.sprite;

public interface f {
	void a(org.andengine.input.a.a_2 pTouchEvent);
}
