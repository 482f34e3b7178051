package tdg;

/**
 * A point with double coordinates.
 */
public class Point2d {
	/**
	 * Public fields with no invariant; callers set and read x and y directly.
	 */
	public double x;
	public double y;
}
