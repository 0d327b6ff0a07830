/*
 * Holds shared board coordinates in static fields that init fills: a screen centre, five outer
 * points and four inner points. Only center depends on the screen size, so init must run before
 * any field is read, and each call replaces the lists and points with new objects.
 */
package com.dralato.fixlocation;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class BoardPoints {
	public static List<PointF> outerPoints;
	public static List<PointF> innerPoints;

	public static PointF center;
	public static PointF topPoint;
	public static PointF innerLeft;
	public static PointF innerRight;
	public static PointF innerBottom;

	private BoardPoints() {}

	// init points to move to
	public static void init(int screenWidth, int screenHeight) {
		outerPoints = new ArrayList<>(5);
		innerPoints = new ArrayList<>(4);

		// Integer division happens before the PointF is built, so an 801 by 481 screen gives a
		// centre of (400, 240).
		center = new PointF(screenWidth / 2, screenHeight / 2);

		PointF outerLeft = new PointF(230, 200);
		PointF outerBottomLeft = new PointF(305, 380);
		PointF outerBottomRight = new PointF(480, 380);
		PointF outerRight = new PointF(585, 200);

		// add outer top point
		PointF outerTop = new PointF(395, 85);

		outerPoints.add(outerLeft);
		outerPoints.add(outerBottomLeft);
		outerPoints.add(outerBottomRight);
		outerPoints.add(outerRight);
		outerPoints.add(outerTop);

		innerLeft = new PointF(230, 240);
		innerBottom = new PointF(395, 420);
		innerRight = new PointF(585, 240);
		topPoint = new PointF(395, 85);

		innerPoints.add(innerLeft);
		innerPoints.add(innerBottom);
		innerPoints.add(innerRight);
		innerPoints.add(topPoint);
	}
}
