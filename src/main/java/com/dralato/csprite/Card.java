/*
 * Defines the 26 card faces as fixed (row, col) cells of a sprite grid, each cell 40 by 144
 * pixels, and lists them in VALUES. A dealt card is a copy of its face that carries its own idCard
 * and idGroup. equals and hashCode look only at the cell, so a copy still matches its face
 * constant.
 */
package com.dralato.csprite;

public class Card {
	


	 public static final Card CHI_CHI = new Card(2,  4);
	 public static final Card NHI_VAWN = new Card(0,  4);
	 public static final Card NHI_VAN = new Card(0, 3);
	 public static final Card NHI_SACH = new Card(0, 5);
	 public static final Card TAM_VAWN = new Card(0, 7);
	 public static final Card TAM_VAN = new Card(0,  6);
	 public static final Card TAM_SACH = new Card(0,   8);
	 public static final Card TU_VAWN = new Card(1,   4);
	 public static final Card TU_VAN = new Card(1,   5);
	 public static final Card TU_SACH = new Card(1,   3);
	 public static final Card NGU_VAWN = new Card(1,   1);
	 public static final Card NGU_VAN = new Card(1,   2);
	 public static final Card NGU_SACH = new Card(1,   0);
	 public static final Card LUC_VAWN = new Card(0,   10);
	 public static final Card LUC_VAN = new Card(0, 11);
	 public static final Card LUC_SACH = new Card(0,  9);
	 public static final Card THAT_VAWN = new Card(2,   1);
	 public static final Card THAT_VAN = new Card(2,    2);
	 public static final Card THAT_SACH = new Card(2,    0);
	 public static final Card BAT_VAWN = new Card(1,   10);
	 public static final Card BAT_VAN = new Card(1,   11);
	 public static final Card BAT_SACH = new Card(1,   9);
	 public static final Card CUU_VAWN = new Card(1,  7);
	 public static final Card CUU_VAN = new Card(1,   8);
	 public static final Card CUU_SACH = new Card(1,   6);
	 public static final Card BAI_UP = new Card(2,    6);

	/**
	 * Holds every constant in declaration order. All 26 cells are distinct, so no two faces
	 * compare equal.
	 */
	private static final Card[] VALUES = { CHI_CHI, NHI_VAWN, NHI_VAN, NHI_SACH, TAM_VAWN, TAM_VAN, TAM_SACH,
			TU_VAWN, TU_VAN, TU_SACH, NGU_VAWN, NGU_VAN, NGU_SACH, LUC_VAWN, LUC_VAN, LUC_SACH, THAT_VAWN, THAT_VAN,
			THAT_SACH, BAT_VAWN, BAT_VAN, BAT_SACH, CUU_VAWN, CUU_VAN, CUU_SACH, BAI_UP };

	public static final int CELL_WIDTH  = 40;
	public static final int CELL_HEIGHT =144;
	
	
	
	/**
	 * Set on the copy CardDealer makes for each dealt card, so they belong to that one card.
	 */
	public int idCard;
	/**
	 * Like idCard, this is mutable and left out of equals and hashCode.
	 */
	public int idGroup;
    public final int mRow;
    public final int mCol;

    Card(final int pRow, final int pCol) {
        this.mRow = pRow;
        this.mCol = pCol;
    }


    /**
     * Column times CELL_WIDTH, so LUC_VAN at column 11 starts at x = 440.
     */
    public int getPixelX() {
        return this.mCol * CELL_WIDTH;
    }


    /**
     * Row times CELL_HEIGHT, so CUU_SACH in row 1 starts at y = 144.
     */
    public int getPixelY() {
        return this.mRow * CELL_HEIGHT;
    }

    /**
     * Returns a clone so callers cannot reorder or overwrite the shared array.
     */
    public static Card[] values() {
        return VALUES.clone();
    }

    /** A copy of this face for one dealt card, with its own idCard and idGroup. */
    public Card copy() {
        return new Card(mRow, mCol);
    }

    /** Copies of one face are equal, so they find the face's texture. */
    @Override
    public boolean equals(Object o) {
        return o instanceof Card && ((Card) o).mRow == mRow && ((Card) o).mCol == mCol;
    }

    @Override
    public int hashCode() {
        // Columns stay below 31 for every face, so each face gets its own hash; TU_VAWN at (1, 4)
        // gives 35.
        return mRow * 31 + mCol;
    }

    

	
}
