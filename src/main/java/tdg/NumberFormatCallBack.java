package tdg;

/**
 * Formats the numbers that a chart shows (data text, pie labels, the ring total, tool tips) in
 * the application's own way. The application hands one to the Perspective; while
 * Perspective.isNumberFormatCallBack() is true the engines call setState with what is about to be
 * formatted, then toString with the value, instead of using TDGNumberFormat.
 */
public interface NumberFormatCallBack {
	/**
	 * Says what the next toString call formats.
	 *
	 * @param nWhat    1 a pie slice label, 2 the pie ring total, 3 data text, 4 a tool tip,
	 *                 5 the volume data text of a stock chart
	 * @param nSeries  series of the value, -3 for none
	 * @param nGroup   group of the value, -3 for none
	 * @param obj      reserved, null
	 * @param nMisc    reserved, -3
	 */
	void setState(int nWhat, int nSeries, int nGroup, Object obj, int nMisc);

	/** the text for the value */
	String toString(double value);
}
