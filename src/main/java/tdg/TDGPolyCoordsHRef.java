package tdg;

/**
 * One image map area: the polygon coordinates "x1,y1,x2,y2,..." and the URL it links to.
 */
public class TDGPolyCoordsHRef {
	/**
	 * Plain public fields with no checks; both are null until set.
	 */
	public String strPolyCoords;
	public String strHRef;
}
