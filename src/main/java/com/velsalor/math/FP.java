package com.velsalor.math;

import java.math.BigDecimal;

/**
 * Static class that provides basic floating point comparisons using
 * tolerances.
 *
 */
public final class FP {

	/**
	 * The tolerance used when comparing two doubles to determine if they
	 * are equal: e^-24.
	 */
	public static final double TOLERANCE = Math.exp(-24.0);

	/**
	 * The floating point equal operation with tolerance.
	 *
	 * @return true if the given values are within tolerance
	 * of each other; otherwise false
	 */
	public static boolean equal(double a, double b) {
		// The tolerance is absolute, about 3.8e-11, whatever the size of the operands. For large
		// values this is effectively exact equality.
		return Math.abs(a - b) <= TOLERANCE;
	}

	/**
	 * The floating point non-zero operation with tolerance.
	 *
	 * @return true if the given value is not within tolerance
	 * of zero; otherwise false
	 */
	public static boolean nonzero(double a) {
		return !equal(a, 0.0);
	}

	/**
	 * The floating point greater than operation with tolerance.
	 *
	 * @return true if the first given value is greater than the
	 * second value by more than the tolerance; otherwise
	 * false
	 */
	public static boolean greaterThan(double a, double b) {
		// Together with equal and lessThan, exactly one of the three holds for any pair. For NaN
		// all three are false.
		return (a - b) > TOLERANCE;
	}

	/**
	 * The floating point less than operation with tolerance.
	 *
	 * @return true if the first given value is less than the
	 * second value by more than the tolerance; otherwise
	 * false
	 */
	public static boolean lessThan(double a, double b) {
		return (a - b) < -TOLERANCE;
	}

	/**
	 * The floating point between operation with tolerance.
	 *
	 * @return true if the value is between the two given
	 * values with the tolerance; otherwise
	 * false
	 */
	public static boolean between(double a, double lower, double upper) {
		// Strict at both ends: a value within tolerance of lower or upper is not between.
		return greaterThan(a, lower) && lessThan(a, upper);
	}

	/**
	 * Computes sqrt(a^2+b^2) without squaring the larger value,
	 * avoiding overflow and underflow in (a^2+b^2).
	 *
	 * @return returns the best estimate of sqrt(a^2+b^2)
	 */
	public static double pythag(double a, double b) {
		double absa,absb;

		absa=Math.abs(a);
		absb=Math.abs(b);

		// Dividing by the larger magnitude keeps the ratio at most 1, so its square cannot
		// overflow. For example, (3, 4) gives 4 * sqrt(1 + 0.5625) = 5.
		if (absa > absb) {
			return absa*Math.sqrt(1.0+(absb/absa)*(absb/absa));
		} else if (absb != 0.0) {
			return absb*Math.sqrt(1.0+(absa/absb)*(absa/absb));
		} else {
			// Both inputs are zero here; returning directly avoids 0/0.
			return 0.0;
		}
	}

	/**
	 * Rounds the given double to an int.  Returns the
	 * integer obtained from the floor function of the
	 * input plus 0.5 according to:
	 *
	 *     (int)floor(d + 0.5)
	 *
	 * @return the input value rounded to the nearest integer
	 */
	public static int round(double d) {
		// Halves round toward positive infinity: 2.5 gives 3 and -2.5 gives -2. Values outside the
		// int range clamp to its limits in the cast.
		return (int)Math.floor(d + 0.5);
	}

	 /**
	  * --This function does not support numbers in exponential format!!
	  * (they, NaN and the infinities are returned unchanged)
	  * --Rounds d to its first n digits: the string form of d is cut after
	  * them, and if the characters that follow read as more than one half,
	  * or exactly one half after an odd digit, the cut value is moved one
	  * unit of its last digit away from zero.  For example 2.346 gives 2.35
	  * and 1234.5 gives 1230 for n = 3.
	  */
 	public static double sigDigits(double d, int n) {

 		String num = new String(Double.toString(d));
 		if (n < 0) n = 0;
 		int index = n;
 		int decimalIndex = num.indexOf(".");
 		boolean doubleStrFormatContainsADecimal = (decimalIndex == -1) ? false : true;
 		boolean doubleStrFormatContainsANegativeSign = (d < 0) ? true : false;
 		// The minus sign takes one character, so the cut moves one place right.
 		if (doubleStrFormatContainsANegativeSign) index++;
 		// the decimal point counts only where it falls among the kept characters
 		if (doubleStrFormatContainsADecimal && decimalIndex < index) index++;
 		if (num.length() < index) return d; // cannot retrieve requested sub-string!
 		if (!doubleStrFormatContainsADecimal || num.indexOf("E") != -1) return d; // no plain digits to cut

 		// The characters after the cut, with the point removed, are read as a fraction to compare
 		// with one half. For -12.345 and n = 3, "-12.3" is kept and "45" gives 0.45, so the result
 		// is -12.3.
 		String rightOfDecimal = num.substring(index,num.length()).replace(".", "");
 		rightOfDecimal = "0." + rightOfDecimal;
 		Double mantissa = new Double(rightOfDecimal);
 		// d cut to its first n digits; its ulp is one unit of the last kept digit
 		BigDecimal truncated = new BigDecimal(num.substring(0, index)).scaleByPowerOfTen(Math.max(0, decimalIndex - index));
 		double rounded = truncated.doubleValue();
 		if (mantissa.doubleValue() > 0.5) {
 			if (doubleStrFormatContainsANegativeSign) {
 				rounded = truncated.subtract(truncated.ulp()).doubleValue();
 			} else {
 				rounded = truncated.add(truncated.ulp()).doubleValue();
 			}
 		} else if (FP.equal(mantissa.doubleValue(),0.5)) {
 			// Ties round to an even last digit. With n = 2, 1.25 stays 1.2 and 1.35 becomes 1.4.
 			int lastDigit = (new Integer(num.substring(index-1,index))).intValue();
 			if (lastDigit % 2 != 0) { // odd last digit; so d must get rounded up
 	 			if (doubleStrFormatContainsANegativeSign) {
 	 				rounded = truncated.subtract(truncated.ulp()).doubleValue();
 	 			} else {
 	 				rounded = truncated.add(truncated.ulp()).doubleValue();
 	 			}
 			}
 		}

 		return rounded;
 	}

}
