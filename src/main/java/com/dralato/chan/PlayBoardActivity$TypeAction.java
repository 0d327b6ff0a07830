package com.dralato.chan;

	/**
	 * Player actions on the board; their order fixes the ordinal values.
	 */
	enum TypeAction {
		an, boc, duoi, danh
	}
