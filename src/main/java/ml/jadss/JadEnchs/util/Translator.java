/*
 * Turns an integer into Roman numerals by greedy subtraction, using symbols no larger than X; zero
 * or a negative number gives an empty string.
 */
package ml.jadss.JadEnchs.util;

public class Translator {

	private static final int[] VALUES = { 10, 9, 5, 4, 1 };
	private static final String[] NUMERALS = { "X", "IX", "V", "IV", "I" };

	public static String translateToRomanNumbers(int number) {

		StringBuilder roman = new StringBuilder();
		for (int i = 0; i < VALUES.length; i++) {
			// For example, 14 takes X and leaves 4, which matches IV, giving "XIV".
			while (number >= VALUES[i]) {
				roman.append(NUMERALS[i]);
				number -= VALUES[i];
			}
		}
		return roman.toString();

	}

}
