/*
 * Builds Android color filters that rotate hue or raise or lower brightness.
 */
package com.dralato.util;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public class ColorFilters {

	/**
	 * Limits v to the range -a to a, so a hue of 270 becomes 180.
	 */
	protected static float clamp(float v, float a) {
		return Math.min(a, Math.max((float) -a, v));
	}

	public static ColorFilter hueFilter(float angle) {
		ColorMatrix cm = new ColorMatrix();
		applyHue(cm, angle);
		return new ColorMatrixColorFilter(cm);
	}

	public static ColorFilter brightnessFilter(int brightness) {
		PorterDuffColorFilter colorFilter;
		// Positive values lay translucent white over the image, others lay translucent black only
		// where the image is drawn; alpha is |brightness| × 255 / 100 in integer division, so 50
		// gives 127.
		if (brightness > 0) {
			colorFilter = new PorterDuffColorFilter(Color.argb(
					(brightness * 255) / 100, 255, 255, 255),
					PorterDuff.Mode.SRC_OVER);
		} else {
			colorFilter = new PorterDuffColorFilter(Color.argb(
					(-1 * brightness * 255) / 100, 0, 0, 0),
					PorterDuff.Mode.SRC_ATOP);
		}
		return colorFilter;
	}

	public static void applyHue(ColorMatrix cm, float v) {
		// Degrees become radians after clamping, so 90 gives π/2; a zero angle leaves cm
		// untouched.
		float rh = clamp(v, 180f) / 180f * (float) Math.PI;

		if (rh != 0) {
			float cosR = (float) Math.cos(rh);
			float sinR = (float) Math.sin(rh);

			// The red, green and blue rows mix the three channels by the cosine and sine of the
			// angle, and the fourth row keeps alpha; postConcat applies this after whatever cm
			// already holds.
			float[] m = new float[] { (0.213f) + cosR * (1 - 0.213f) + sinR
					* (-0.213f), (0.715f) + cosR * (-0.715f) + sinR
					* (-0.715f), (0.072f) + cosR * (-0.072f) + sinR
					* (1 - 0.072f), 0, 0, (0.213f) + cosR * (-0.213f) + sinR
					* (0.143f), (0.715f) + cosR * (1 - 0.715f) + sinR * (0.140f),
					(0.072f) + cosR * (-0.072f) + sinR * (-0.283f), 0, 0,
					(0.213f) + cosR * (-0.213f) + sinR * (-(1 - 0.213f)),
					(0.715f) + cosR * (-0.715f) + sinR * (0.715f),
					(0.072f) + cosR * (1 - 0.072f) + sinR * (0.072f), 0, 0, 0,
					0, 0, 1, 0, 0, 0, 0, 0, 1 };

			cm.postConcat(new ColorMatrix(m));
		}
	}
}
