package tdg;

import java.util.Vector;

/**
 * vectPolyCoordsHRef starts null and must be assigned before use.
 */
public class TDGImageMap {
	public Vector vectPolyCoordsHRef;
} 
// end of TDGImageMap class
