/*
 * Lays out a row of sprites for each board side and returns where a newly added sprite should go.
 * initLayout must run first: it creates the four lists, sets the anchors and resets each side's
 * spacing to PlayBoardActivity.tableScale. addSprite places a sprite from its side's anchor, count
 * and spacing, and once a row reaches minCount it calls relayout to move the existing sprites
 * closer. removeLast only drops the list entry and keeps the current positions and spacing.
 */
package com.dralato.fixlocation;

import android.graphics.PointF;

import com.dralato.chan.PlayBoardActivity;
import com.dralato.csprite.Card;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.c_2;

public class SpriteStacker {

	private static PointF rightAnchor;
	private static PointF leftAnchor;
	private static PointF downAnchor;
	private static PointF upAnchor;

	private static float upSpacing;
	private static float leftSpacing;
	private static float downSpacing;
	private static float rightSpacing;

	private static List<c_2> downSprites;
	private static List<c_2> leftSprites;
	private static List<c_2> rightSprites;
	private static List<c_2> upSprites;
	private static int itemSpacing = Card.CELL_WIDTH;
	/**
	 * Kept as a float so that minCount / sprites.size() in relayout is not integer division.
	 */
	private static float minCount = 5;

	// add the sprite to the stack of the given location and get
	// its position.
	public static PointF addSprite(c_2 card,
			Location location) {

		PointF result;

		if (location == Location.Player_up) {
			int currentCount = upSprites.size();

			// Relayout runs on the count before the add, so the new spacing already gives the
			// incoming sprite index currentCount on the same grid.
			if (currentCount >= minCount) {

				upSpacing = relayout(upSprites, upSpacing, upAnchor, -1);
			}

			// With tableScale 1, minCount 5 and six sprites already present, relayout returns 5/6
			// and the new sprite lands 6 × 5/6 = 5 cell widths out; once a row is full, each new
			// sprite ends at minCount scaled widths and the row stops growing.
			float offset = itemSpacing * currentCount * upSpacing;

			if ( currentCount > 0) {
				// Passes one more than the previous sprite's r() to d, the same sequence relayout
				// rebuilds as the first sprite's r() plus the index.
				card.d(upSprites.get(currentCount-1).r() + 1);
			}

			upSprites.add(card);

			// Up and right rows grow toward smaller x and left and down rows toward larger x; the
			// sign passed to relayout matches.
			result = new PointF(upAnchor.x - offset, upAnchor.y);
		} else if (location == Location.Player_left) {
			int currentCount = leftSprites.size();

			if (currentCount >= minCount) {
				leftSpacing = relayout(leftSprites, leftSpacing, leftAnchor,1);
			}

			float offset = itemSpacing * currentCount * leftSpacing;

			if ( currentCount > 0 ) {
				card.d(leftSprites.get(currentCount-1).r() + 1);
			}

			leftSprites.add(card);

			result = new PointF(leftAnchor.x + offset, leftAnchor.y);
		} else if (location == Location.Player_right) {
			int currentCount = rightSprites.size();

			if (currentCount >= minCount) {
				rightSpacing = relayout(rightSprites, rightSpacing, rightAnchor, -1);
			}

			float offset = itemSpacing * currentCount * rightSpacing;

			if ( currentCount > 0 ) {
				card.d(rightSprites.get(currentCount-1).r() + 1);
			}

			rightSprites.add(card);

			result = new PointF(rightAnchor.x - offset, rightAnchor.y);
		} else {
			int currentCount = downSprites.size();

			if (currentCount >= minCount) {
				downSpacing = relayout(downSprites, downSpacing, downAnchor,1);
			}

			float offset = itemSpacing * currentCount * downSpacing;

			if ( currentCount > 0 ) {
				card.d(downSprites.get(currentCount-1).r() + 1);
			}

			downSprites.add(card);

			result = new PointF(downAnchor.x + offset, downAnchor.y);
		}

		return result;
	}

	// squeeze the stacked sprites together and return the new spacing
	private static float relayout(List<c_2> sprites, float oldSpacing,PointF anchorPoint, int sign) {
		// spacing = tableScale × minCount / size, so the squeezed row spans the same width however
		// many sprites it holds.
		float spacing = PlayBoardActivity.tableScale * (minCount / sprites.size());
		c_2 anchorSprite = sprites.get(0);

		for (int i = 0; i < sprites.size(); i++) {
			c_2 card = sprites.get(i);
			card.d(anchorSprite.r() + i);
			card.b(anchorPoint.x + (sign * itemSpacing * spacing * i), anchorPoint.y);
		}

		return spacing;
	}

	/**
	 * isSmallScreen lowers minCount to 4 and moves the down anchor 20 left and 20 up. Nothing
	 * here sets minCount back to 5.
	 */
	public static void initLayout(int height, int width, boolean isSmallScreen) {
		int offset = 30;

		if (isSmallScreen) {
			minCount = 4;
			offset = 50;
		}

		upSpacing = leftSpacing = downSpacing = rightSpacing = PlayBoardActivity.tableScale;
		downSprites = new ArrayList<c_2>();
		leftSprites = new ArrayList<c_2>();
		rightSprites = new ArrayList<c_2>();
		upSprites = new ArrayList<c_2>();

		upAnchor = new PointF(width / 2 - 85, -10);
		rightAnchor = new PointF(width - 130, height / 2 - 60);
		downAnchor = new PointF(width / 2 + 210 - offset, height - Card.CELL_HEIGHT * PlayBoardActivity.tableScale
				- offset + 25);
		leftAnchor = new PointF(80 + 10, height / 2 - 60);
	}

	/**
	 * An empty row throws IndexOutOfBoundsException, which is caught and printed, so the call then
	 * does nothing.
	 */
	public static void removeLast(Location location) {
		try {
			if (location == Location.Player_up) {
				upSprites.remove(upSprites.size() - 1);
			} else if (location == Location.Player_left) {
				leftSprites.remove(leftSprites.size() - 1);
			} else if (location == Location.Player_right) {
				rightSprites.remove(rightSprites.size() - 1);
			} else {
				downSprites.remove(downSprites.size() - 1);
			}
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
	}
}
