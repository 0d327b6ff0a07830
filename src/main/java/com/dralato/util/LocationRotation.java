/*
 * Gives the turn in degrees from one player position to another: 90 for the next side in the order
 * up, right, down, left (left wraps to up), -90 for the previous side, and 180 for the opposite
 * side.
 */
package com.dralato.util;

import com.dralato.fixlocation.Location;

public class LocationRotation {
	/**
	 * Returns 0 when either side is null, when both are the same, or when from is any value
	 * outside the four sides. Example: Player_up to Player_right gives 90, the reverse gives -90.
	 */
	public static int getRotationAngle(Location from, Location to) {
		int result = 0;
		if (from != null && to != null) {

			if (from == Location.Player_up) {
				if (to == Location.Player_down) {
					result = 180;
				} else if (to == Location.Player_left) {
					result = -90;
				} else if (to == Location.Player_right) {
					result = 90;
				}
			} else if (from == Location.Player_right) {
				if (to == Location.Player_down) {
					result = 90;
				} else if (to == Location.Player_left) {
					result = 180;
				} else if (to == Location.Player_up) {
					result = -90;
				}
			}
			if (from == Location.Player_left) {
				if (to == Location.Player_down) {
					result = -90;
				} else if (to == Location.Player_up) {
					result = 90;
				} else if (to == Location.Player_right) {
					result = 180;
				}
			}
			if (from == Location.Player_down) {
				if (to == Location.Player_up) {
					result = 180;
				} else if (to == Location.Player_left) {
					result = 90;
				} else if (to == Location.Player_right) {
					result = -90;
				}
			}
		}
		return result;
	}
}
