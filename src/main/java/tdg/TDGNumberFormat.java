package tdg;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ResourceBundle;

/**
 * Formats the numbers of a chart by a format id (DataTextFormat, the axes' LabelFormat,
 * PieFeelerTextFormat, PieRingTotalFormat) or by a java.text.DecimalFormat pattern (the matching
 * ...FormatPattern property), which wins when it is not empty. The ids, after the FORMAT_* patterns
 * of TDGResources:
 * <PRE>
 *  0 general     "#,##0.##"       1234.567  -> "1,234.57"
 *  1 integer     FORMAT_INTEGER   "0"
 *  2 percent     FORMAT_PERCENT   "0%"       0.256 -> "26%"
 *  3 percent     FORMAT_PERCENT_1 "0.0%"
 *  4 percent     FORMAT_PERCENT_2 "0.00%"
 *  5 currency    FORMAT_CURRENCY  "$0.00"
 *  6 currency    FORMAT_CURRENCY_INT "$0"
 *  7 thousands   FORMAT_K         "0K"       25000 -> "25K"
 *  8             FORMAT_CURRENCY_K "$0K"
 *  9 millions    FORMAT_M         "0M"
 * 10             FORMAT_CURRENCY_M "$0M"
 * 11 billions    FORMAT_B         "0B"
 * 12             FORMAT_CURRENCY_B "$0B"
 * 13 trillions   FORMAT_T         "0T"
 * 14             FORMAT_CURRENCY_T "$0T"
 * </PRE>
 * Any other id formats as general.
 */
public class TDGNumberFormat {

	/**
	 * Also used for id 0, for negative ids and for ids past the table.
	 */
	private static final String GENERAL_PATTERN = "#,##0.##";

	// resource key of each format id (0, general, has none)
	private static final String[] FORMAT_KEYS = {
		null,
		"FORMAT_INTEGER",
		"FORMAT_PERCENT", "FORMAT_PERCENT_1", "FORMAT_PERCENT_2",
		"FORMAT_CURRENCY", "FORMAT_CURRENCY_INT",
		"FORMAT_K", "FORMAT_CURRENCY_K",
		"FORMAT_M", "FORMAT_CURRENCY_M",
		"FORMAT_B", "FORMAT_CURRENCY_B",
		"FORMAT_T", "FORMAT_CURRENCY_T"
	};

	// what the value is divided by before a K/M/B/T pattern shows it
	private static final double[] FORMAT_DIVISORS = {
		1, 1, 1, 1, 1, 1, 1, 1e3, 1e3, 1e6, 1e6, 1e9, 1e9, 1e12, 1e12
	};

	/**
	 * Whether the format id shows values as percentages (the value 1 being 100%).
	 */
	public static boolean isPercentFormat(int nFormat) {
		// The % in these patterns makes DecimalFormat multiply by 100, so no divisor is applied.
		return nFormat >= 2 && nFormat <= 4;
	}

	/**
	 * The value as text, by the pattern when it is not empty (and valid), else by the format id;
	 * the id's pattern comes from the Perspective's PFJRes.
	 */
	public static String toString(Perspective perspective, int nFormat, double value, String strPattern) {
		if (strPattern != null && strPattern.trim().length() > 0) {
			// A pattern that DecimalFormat rejects throws IllegalArgumentException and falls
			// through to the id, so a bad pattern still yields text.
			try {
				return format(strPattern, value);
			} catch (IllegalArgumentException e) {
				// not a pattern: use the format id
			}
		}
		if (nFormat <= 0 || nFormat >= FORMAT_KEYS.length)
			return format(GENERAL_PATTERN, value);

		ResourceBundle res = (perspective != null && perspective.PFJRes != null)
			? perspective.PFJRes : ResourceBundle.getBundle("tdg.TDGResources");
		// FORMAT_KEYS and FORMAT_DIVISORS are indexed alike and must keep the same 15 entries.
		// Example: id 7 turns 25000 / 1e3 = 25 into "25K".
		String strFormatPattern = res.getString(FORMAT_KEYS[nFormat]);
		return format(strFormatPattern, value / FORMAT_DIVISORS[nFormat]);
	}

	// halves round away from zero, as people write numbers (2.5 -> "3")
	private static String format(String strPattern, double value) {
		DecimalFormat df = new DecimalFormat(strPattern);
		// DecimalFormat rounds half-even by default, which would show 0.125 as "0.12"; HALF_UP
		// gives "0.13".
		df.setRoundingMode(RoundingMode.HALF_UP);
		return df.format(value);
	}
}
