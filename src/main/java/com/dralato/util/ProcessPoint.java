/*
 * Classifies a gesture from its y values: never increasing means Move, never decreasing means
 * Back, anything else Cancel.
 */
package com.dralato.util;

import java.util.List;

public class ProcessPoint {

	public enum actionCard {Move, Back, Cancel}

	public static actionCard detectAction(List<Float> points) {
		if(points == null || points.size() == 0) {
			return actionCard.Cancel;
		}

		boolean isMove = true;

		// move the card: no point lies below the one before it
		for (int i = 1; i < points.size(); i++) {
			float preY = points.get(i - 1);
			float newY = points.get(i);

			if (preY < newY) {
				isMove = false;
				break;
			}
		}

		// A null, empty or shorter-than-three list gives Cancel. Flat input like 5, 5, 5 passes
		// both tests and reports Move because that test comes first; 100, 150, 120 gives Cancel.
		if (points.size() > 2) {
			if (isMove) {
				return actionCard.Move;
			}

			boolean isBack = true;

			for (int i = 1; i < points.size(); i++) {
				float preY = points.get(i - 1);
				float newY = points.get(i);

				if (preY > newY) {
					isBack = false;
					break;
				}
			}

            if (isBack) {
                return actionCard.Back;
            } else {
                return actionCard.Cancel;
            }
		}

		return actionCard.Cancel;
	}
}
