/*
 * Builds start, end and pivot coordinates for one board side from the camera size. The pivot
 * always equals the start point, which sits in the middle of that screen edge, and the end point
 * lies 72 units above it.
 */
package com.dralato.fixlocation;

public class ConfigLocation {

	public float pivotX, startX = 0, endX = 0, pivotY, startY = 0, endY = 0;
	public rotation direction;
	public Location location;

	public enum rotation {
		left, up, right, down
	};

	private ConfigLocation(float startX, float startY, float endX,
			float endY, float pivotX, float pivotY, rotation rotation, Location location) {
		this.location = location;
		this.pivotX = pivotX;
		this.startX = startX;
		this.endX = endX;
		this.pivotY = pivotY;
		this.startY = startY;
		this.endY = endY;
		this.direction = rotation;
	}

	/**
	 * Takes height before width. With width 800 and height 480, Player_down gives start (400, 480)
	 * and end (400, 408), while Player_up also shifts its end 20 left to (380, -72); a null
	 * location returns null.
	 */
	public static ConfigLocation forLocation(Location location, float cameraHeigth,
			float cameraWidth) {
		if (location == Location.Player_left) {
			return new ConfigLocation (0, cameraHeigth / 2,0, cameraHeigth / 2 - 72, 0, cameraHeigth / 2, rotation.left, location);
		} else if ( location == Location.Player_up ) {
			return new ConfigLocation(cameraWidth / 2, 0, cameraWidth / 2 - 20, -72,cameraWidth / 2, 0, rotation.up, location);
		}else if ( location == Location.Player_right ) {
			return new ConfigLocation(cameraWidth, cameraHeigth / 2, cameraWidth,cameraHeigth / 2-72,cameraWidth,cameraHeigth / 2,rotation.right, location);
		}else if ( location == Location.Player_down ) {
			return new ConfigLocation(cameraWidth/2,cameraHeigth,cameraWidth/2,cameraHeigth-72,cameraWidth/2,cameraHeigth,rotation.down, location);
		}else {
			return null;
		}
	}
}
