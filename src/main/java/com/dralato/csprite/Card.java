package com.dralato.csprite;

/**
 * Each constant maps to a row and column in a sprite sheet; the pixel origin is column times 40
 * and row times 144, so CHI_CHI (2, 4) starts at x=160, y=288.
 */
public enum Card {
	


	 CHI_CHI    (2,  4),
	 NHI_VAWN    (0,  4),
	 NHI_VAN    (0, 3),
	 NHI_SACH   (0, 5),
	 TAM_VAWN    (0, 7),
	 TAM_VAN    (0,  6),
	 TAM_SACH   (0,   8),
	 TU_VAWN     (1,   4),
	 TU_VAN     (1,   5),
	 TU_SACH    (1,   3),
	 NGU_VAWN    (1,   1),
	 NGU_VAN    (1,   2),
	 NGU_SACH   (1,   0),
	 LUC_VAWN    (0,   10),
	 LUC_VAN    (0, 11),
	 LUC_SACH   (0,  9),
	 THAT_VAWN   (2,   1),
	 THAT_VAN   (2,    2),
	 THAT_SACH  (2,    0),
	 BAT_VAWN    (1,   10),
	 BAT_VAN    (1,   11),
	 BAT_SACH   (1,   9),
	 CUU_VAWN    (1,  7),
	 CUU_VAN    (1,   8),
	 CUU_SACH   (1,   6),
	 BAI_UP      (2,    6)
	;

	public static final int CELL_WIDTH  = 40;
	public static final int CELL_HEIGHT =144;
	
	
	
	/**
	 * Each enum value has one instance, so idCard and idGroup set on a constant are seen by every
	 * list and caller that uses it.
	 */
	public int idCard;
	public int idGroup;
    public final int mRow;
    public final int mCol;

    Card(final int pRow, final int pCol) {
        this.mRow = pRow;
        this.mCol = pCol;
    }


    public int getPixelX() {
        return this.mCol * CELL_WIDTH;
    }


    public int getPixelY() {
        return this.mRow * CELL_HEIGHT;
    }

    

	
}
