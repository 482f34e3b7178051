/*
 * Converts points in the legend area into 1-based cell numbers of the legend grid, using the
 * perspective's legend rectangle and a LegendObj's column and row counts. doZoomIn asks for the
 * numbers at a rectangle's four corners.
 */
package tdg;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.Serializable;

public class LegendZoom implements Serializable {

	protected Perspective m_Perspective;
	protected JChart_Base m_Chart;	
	protected LegendObj m_Legend;
	
///////////////////////////////////////////////////////////////////////////

	public LegendZoom(Perspective p, JChart_Base chart, LegendObj legend){
		m_Perspective = p;
		m_Chart = chart;
		m_Legend = legend;
	}
	

///////////////////////////////////////////////////////////////////////////

	public void doZoomIn(ZoomState preZoomState, Rectangle r){
	
		
		// Corner box numbers are computed but not combined or used.
		Point top_left = new Point(r.x, r.y);
		int legendBoxNumTopLeft = getLegendBoxNum(top_left);
		
		// The lower corners sit one height away, in the direction chosen by the sign of r.y, the
		// same rule getLegendBoxNum uses for the far edge.
		int bottom_y;
		if (r.y > 0)
			bottom_y = r.y - r.height;
		else
			bottom_y = r.y + r.height;
			
		Point bottom_left = new Point(r.x, bottom_y);	
		int legendBoxNumBottomLeft = getLegendBoxNum(bottom_left);

		Point bottom_right = new Point(r.x + r.width, bottom_y);	
		int legendBoxNumBottomRight = getLegendBoxNum(bottom_right);

		Point top_right = new Point(r.x + r.width, r.y);	
		int legendBoxNumTopRight = getLegendBoxNum(top_right);		

		
	

	}
	
///////////////////////////////////////////////////////////////////////////////////////////////
		
	int getLegendBoxNum(Point p){
		Rectangle r = m_Perspective.getLegendRect();
				
		int numberOfCols = m_Legend.getNumOfCols();
		int numberOfRows = m_Legend.getNumOfRows(numberOfCols);
		
		int leftDist = Math.abs(p.x - r.x);
		int opposite_y;
		if(r.y > 0)
			opposite_y = r.y - r.height;
		else
			opposite_y = r.y + r.height;
		
		int topDist = Math.abs(opposite_y - p.y);
		
		int stepsCols = leftDist / (r.width/numberOfCols);
		int stepsRows = topDist / (r.height/numberOfRows);
		
		// Counts row-major over the whole rectangle, with no margin or scroller inset. Example: a
		// rect at x 0, y 2000, 4000 by 2000, with 4 columns and 2 rows, puts (2500, 1200) at
		// column 2, row 1, so cell 4 + 2 + 1 = 7.
		return stepsRows * numberOfCols + stepsCols + 1;
	}		

///////////////////////////////////////////////////////////////////////////////////////////

}
