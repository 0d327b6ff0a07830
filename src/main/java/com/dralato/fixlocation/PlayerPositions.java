package com.dralato.fixlocation;

import android.graphics.PointF;

import com.dralato.chan.PlayBoardActivity;

public class PlayerPositions {

	private static PointF downPoint;
	private static PointF leftPoint;
	private static PointF upPoint;
	private static PointF rightPoint;
	private static float scale;

	/**
	 * Moves the seat's point one step of 40 * scale and returns that same shared PointF, so a
	 * caller holding it sees later steps. init must run first.
	 */
	public static PointF advance(Location location) {
		if (location == Location.Player_up) {
			upPoint.set(upPoint.x + 40 * scale, upPoint.y);
			return upPoint;
		} else if (location == Location.Player_left) {
			leftPoint.set(leftPoint.x + 40 * scale, leftPoint.y);
			return leftPoint;
		} else if (location == Location.Player_right) {
			// The right seat steps toward smaller x.
			rightPoint.set(rightPoint.x - 40 * scale, rightPoint.y);
			return rightPoint;
		} else {
			downPoint.set(downPoint.x + 40 * scale, downPoint.y);
			return downPoint;
		}
	}

	public static void init(int cameraHeigth, int cameraWidth) {
		// scale is read only here, so a later change to tableScale needs another init call.
		scale = PlayBoardActivity.tableScale;
		upPoint = new PointF(cameraWidth / 2 + 40, -19 + PlayBoardActivity.cardSpacing + 5);
		rightPoint = new PointF(cameraWidth - 40 * scale + 30, cameraHeigth / 2
				- 144 - 25);
		downPoint = new PointF(-40 * scale, cameraHeigth - 144 * scale + 25
				- PlayBoardActivity.cardSpacing);
		leftPoint = new PointF(-40 * scale - 5, cameraHeigth / 2 - 144 - 25);
	}
}
