// Stand-in for AndEngine: TouchEvent, in scene (camera) coordinates.
package org.andengine.input.a;

public class a_2 {
	public static final int ACTION_DOWN = 0;
	public static final int ACTION_UP = 1;
	public static final int ACTION_CANCEL = 3;

	private final int action;
	private final float x;
	private final float y;
	private final int pointerId;
	private final long time;

	/** pTime is in milliseconds, as MotionEvent.getEventTime() gives it. */
	public a_2(int pAction, float pX, float pY, int pPointerId, long pTime) {
		action = pAction;
		x = pX;
		y = pY;
		pointerId = pPointerId;
		time = pTime;
	}

	/** getX */
	public float b() {
		return x;
	}

	/** getY */
	public float c() {
		return y;
	}

	/** getPointerID */
	public int d() {
		return pointerId;
	}

	/** getAction */
	public int e() {
		return action;
	}

	/** isActionDown */
	public boolean f() {
		return action == ACTION_DOWN;
	}

	/** isActionUp */
	public boolean g() {
		return action == ACTION_UP;
	}

	public long getTime() {
		return time;
	}
}
