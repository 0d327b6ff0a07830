package com.dralato.chan;

import com.dralato.model.Match;

import java.util.Comparator;

/**
 * Orders Match objects ascending by getSeatIndex(). Non-Match arguments throw ClassCastException.
 */
class SeatComparator implements Comparator {

	public int compareBySeat(final Match o1, final Match o2) {
		return o1.getSeatIndex() - o2.getSeatIndex();
	}

	public int compare(final Object o1, final Object o2) {
		return compareBySeat((Match) o1, (Match) o2);
	}
}
