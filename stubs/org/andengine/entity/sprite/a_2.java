// Stand-in for AndEngine: AnimatedSprite, steps through its tiles on update ticks. No rendering.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.a.g;

public class a_2 extends org.andengine.entity.sprite.g {
	private static final int LOOP_CONTINUOUS = -1;

	private boolean animating;
	private boolean startReported;
	private long frameDuration;
	private int initialLoopCount;
	private int remainingLoopCount;
	private float frameElapsed;
	private b_2 listener;

	public a_2(float pX, float pY, g pRegion, org.andengine.opengl.vbo.f pVertexBufferObjectManager) {
		super(pX, pY, pRegion, pVertexBufferObjectManager);
	}

	/** animate: plays pLoopCount + 1 times, then stops and reports finished */
	public void a(long pFrameDurationEach, int pLoopCount, b_2 pListener) {
		start(pFrameDurationEach, pLoopCount, pListener);
	}

	/** animate, looping for ever or playing once */
	public void a(long pFrameDurationEach, boolean pLoop) {
		start(pFrameDurationEach, pLoop ? LOOP_CONTINUOUS : 0, null);
	}

	private void start(long pFrameDurationEach, int pLoopCount, b_2 pListener) {
		frameDuration = pFrameDurationEach;
		initialLoopCount = pLoopCount;
		remainingLoopCount = pLoopCount;
		listener = pListener;
		frameElapsed = 0;
		startReported = false;
		b(0);
		animating = true;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (!animating) {
			return;
		}
		if (!startReported) {
			startReported = true;
			if (listener != null) {
				listener.a(this, initialLoopCount);
			}
		}
		frameElapsed += pSecondsElapsed * 1000;
		while (animating && frameDuration > 0 && frameElapsed >= frameDuration) {
			frameElapsed -= frameDuration;
			int oldFrame = ax();
			int newFrame = oldFrame + 1;
			if (newFrame >= ay()) {
				if (remainingLoopCount == 0) {
					animating = false;
					if (listener != null) {
						listener.a(this);
					}
					return;
				}
				if (remainingLoopCount != LOOP_CONTINUOUS) {
					remainingLoopCount--;
				}
				newFrame = 0;
				if (listener != null) {
					listener.a(this, remainingLoopCount, initialLoopCount);
				}
			}
			b(newFrame);
			if (listener != null) {
				listener.b(this, oldFrame, newFrame);
			}
		}
	}
}
