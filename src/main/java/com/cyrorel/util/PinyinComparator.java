/*
 * Orders ReceiveData by sort letter, putting "@" before everything and "#" after everything, with
 * all other letters in String order. Example: "@" < "A" < "Z" < "#".
 */
package com.cyrorel.util;

import com.cyrorel.session.data.ReceiveData;

import java.util.Comparator;

public class PinyinComparator implements Comparator<ReceiveData> {

	@Override
	public int compare(ReceiveData o1, ReceiveData o2) {
		// Null sort letters throw.
		if (o1.getSortLetters().equals(o2.getSortLetters())) {
			return 0;
		} else if (o1.getSortLetters().equals("@")
				|| o2.getSortLetters().equals("#")) {
			return -1;
		} else if (o1.getSortLetters().equals("#")
				|| o2.getSortLetters().equals("@")) {
			return 1;
		} else {
			return o1.getSortLetters().compareTo(o2.getSortLetters());
		}
	}

}
