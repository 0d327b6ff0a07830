/*
 * Keeps a cursor point for each board side and steps it one scaled card width per advance call.
 * init must run first: it reads PlayBoardActivity.tableScale once and sets the starting points,
 * and advance then mutates and returns the same PointF for that side, so a caller holding it sees
 * later moves.
 */
package com.dralato.fixlocation;

import android.graphics.PointF;

import com.dralato.chan.PlayBoardActivity;
import com.dralato.csprite.Card;

public class PlayerPositions {

	private static PointF downPoint;
	private static PointF leftPoint;
	private static PointF upPoint;
	private static PointF rightPoint;
	private static float scale;

	/**
	 * Right moves x left, and every other side, a null location included, moves x right; down
	 * starts one scaled card width left of the screen, so its first call returns x = 0.
	 */
	public static PointF advance(Location location) {
		if (location == Location.Player_up) {
			upPoint.set(upPoint.x + Card.CELL_WIDTH * scale, upPoint.y);
			return upPoint;
		} else if (location == Location.Player_left) {
			leftPoint.set(leftPoint.x + Card.CELL_WIDTH * scale, leftPoint.y);
			return leftPoint;
		} else if (location == Location.Player_right) {
			rightPoint.set(rightPoint.x - Card.CELL_WIDTH * scale, rightPoint.y);
			return rightPoint;
		} else {
			downPoint.set(downPoint.x + Card.CELL_WIDTH * scale, downPoint.y);
			return downPoint;
		}
	}

	public static void init(int cameraHeigth, int cameraWidth) {
		scale = PlayBoardActivity.tableScale;
		upPoint = new PointF(cameraWidth / 2 + 40, -19 + PlayBoardActivity.cardSpacing + 5);
		rightPoint = new PointF(cameraWidth - Card.CELL_WIDTH * scale + 30, cameraHeigth / 2
				- Card.CELL_HEIGHT - 25);
		downPoint = new PointF(-Card.CELL_WIDTH * scale, cameraHeigth - Card.CELL_HEIGHT * scale + 25
				- PlayBoardActivity.cardSpacing);
		leftPoint = new PointF(-Card.CELL_WIDTH * scale - 5, cameraHeigth / 2 - Card.CELL_HEIGHT - 25);
	}
}
