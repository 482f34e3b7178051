/*
 * Checks TDGNumberFormat's built-in format ids, checks that a pattern takes over from an id, and
 * checks that MathExt and FP agree on rounding to significant digits.
 */
package tdg;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.velsalor.math.FP;

class TDGNumberFormatTest {

	static String fmt(int id, double v, String pattern) {
		// Each call formats with a fresh Perspective, so no chart setting carries over between
		// cases.
		return TDGNumberFormat.toString(new Perspective(), id, v, pattern);
	}

	@Test
	void valuesFormatAsTheFormatIdsSay() {
		assertEquals("1,234.57", fmt(0, 1234.567, ""));
		assertEquals("1235", fmt(1, 1234.5678, null));
		// The percent ids multiply by 100: 0.256 gives 26%, 25.6% and 25.60% at zero, one and two
		// decimals.
		assertEquals("26%", fmt(2, 0.256, ""));
		assertEquals("25.6%", fmt(3, 0.256, ""));
		assertEquals("25.60%", fmt(4, 0.256, ""));
		assertEquals("$1234.50", fmt(5, 1234.5, ""));
		assertEquals("$1235", fmt(6, 1234.5, ""));
		assertEquals("25K", fmt(7, 25000, ""));
		assertTrue(TDGNumberFormat.isPercentFormat(3));
		assertFalse(TDGNumberFormat.isPercentFormat(5));
	}

	/** Both significant-digit helpers cut to the kept digits and round the rest half to even. */
	@Test
	void sigDigitsRoundToTheKeptDigits() {
		// Each row holds the value, the digits kept and the expected result, compared with zero
		// tolerance.
		double[][] cases = { { 1234.5, 3, 1230 }, { 98765.4321, 2, 99000 }, { 2.346, 3, 2.35 },
			{ 2.345, 3, 2.34 }, { 2.355, 3, 2.36 }, { -2.346, 3, -2.35 } };
		for (double[] c : cases) {
			assertEquals(c[2], MathExt.sigdigits(c[0], (int) c[1]), 0, c[0] + " MathExt");
			assertEquals(c[2], FP.sigDigits(c[0], (int) c[1]), 0, c[0] + " FP");
		}
	}

	@Test
	void aPatternWinsOverTheId() {
		// The pattern 0.000 overrides percent id 2, while 0% turns plain id 0 into a percentage.
		assertEquals("0.500", fmt(2, 0.5, "0.000"));
		assertEquals("50%", fmt(0, 0.5, "0%"));
	}
}
