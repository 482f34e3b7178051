package tdg;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Works out the AWT rectangle for a data label from the requested position code, graph type, bar
 * geometry and orientation.
 */
public class DataTextPosition
{
	int m_nDataTextPosition;
	int m_nGraphType;
	Point m_ptTwoHalfDOffset;
	int m_nBaseCoord; 
	Point m_ptCenterTop;
	Dimension m_dimLabel;
	boolean m_bHoriz;
	double m_fDataValue;
	boolean m_bIsAxisAscending;
	double m_fStackedCumVal;
	double m_fPercentCumVal;
	double m_fAngle;
	double m_fDist;
	boolean m_bIsCombo;
	int m_nPrevCoord;
	boolean m_bPrevCoordValid;

	//
	// set our members
	//
	public DataTextPosition(int nDataTextPosition, int nGraphType, Point ptTwoHalfDOffset, int nBaseCoord, 
				Point ptCenterTop, Dimension dimLabel, double fDataValue, double fStackedCumVal,
				double fPercentCumVal, boolean bHoriz, boolean bIsAxisAscending, double fAngle,
				double fDist, boolean bIsCombo, int nPrevCoord, boolean bPrevCoordValid)
	{
		super();

		m_nDataTextPosition = nDataTextPosition;
		m_nGraphType = nGraphType;
		m_ptTwoHalfDOffset = ptTwoHalfDOffset;
		m_nBaseCoord = nBaseCoord;
		m_ptCenterTop = ptCenterTop;
		m_dimLabel = dimLabel;
		m_fDataValue = fDataValue;
		m_fStackedCumVal = fStackedCumVal;
		m_fPercentCumVal = fPercentCumVal;
		m_bHoriz = bHoriz;
		m_bIsAxisAscending = bIsAxisAscending;
		m_fAngle = fAngle;
		m_fDist = fDist;
		m_bIsCombo = bIsCombo;
		m_nPrevCoord = nPrevCoord;
		m_bPrevCoordValid = bPrevCoordValid;
	}

	//
	// calc our AWT Rectangle position information return to caller for text placement
	//
	protected Rectangle calcPosition()
	{
		Rectangle rect = null;
		// Position codes are first narrowed by graph type and combo mode; code 1 and any unknown
		// code go to above.
		switch(restrictPosition())
		{
			case 0:		rect = calcPositionCustom(); break;
			case 2:		rect = calcPositionCenterTop(); break;
			case 3:		rect = calcPositionBelow(); break;
			case 4:		rect = calcPositionCenter(); break;
			case 5:		rect = calcPositionBase(); break;
			default: 		rect = calcPositionAbove(); break;
		}
		
		//
		//  offset DrawingArea-Artist coordinates for 2.5D mode
		//
		//
		// some reports assume caller just gives back how much spacing they want to put between object and label.
		// then they make that "concept" be the "+X and +Y" offsets they calc up there.  but when 2.5D in effect
		// and string can shift to left of truly computed X spacing (and who knows about the Y).  so the report
		// in that case needs to give us this delta offset below to reposition ourselves.
		//
		if (m_ptTwoHalfDOffset != null) {
			rect.x -= m_ptTwoHalfDOffset.x;
			rect.y -= m_ptTwoHalfDOffset.y;
		}
		
		return rect;
	}
	
	Rectangle calcPositionCenterTop() {
		// evaluate the default centerTop
	    return new Rectangle(m_ptCenterTop.x - m_dimLabel.width / 2, m_ptCenterTop.y - m_dimLabel.height
					    / 2, m_dimLabel.width, m_dimLabel.height);
	}
	
	//
	// offset the centered label along the angle m_fAngle, scaled by m_fDist.
	// at 0 degrees it is all X, at 90 degrees all Y.
	//
	protected Rectangle calcPositionCustom()
	{
		// evaluate the default centerTop
	    Rectangle rect = calcPositionCenterTop();

	    // when horizontal reports, 90 is default "up" but we need it at 0
	    if (m_bHoriz) {
			// This changes the field itself, so a second call on a horizontal chart turns the
			// angle by another 90 degrees.
			m_fAngle -= 90.0;
	    }

	    // offset
	    rect.x += (int)(Math.cos(m_fAngle * (Math.PI / 180)) * m_fDist * 40.0);
		rect.y += (int)(Math.sin(m_fAngle * (Math.PI / 180)) * m_fDist * 40.0);
	    return rect;
	}	
	
	//
	// handle desires of position(top) by giving back appropriate AWT rectangle
	//
	protected Rectangle calcPositionAbove() {
		Rectangle rect = calcPositionCenterTop();
		if (m_bHoriz)
		{
			// Only positive values on an ascending axis push the label to the far side; zero and
			// negative values go the other way.
			if (m_bIsAxisAscending && m_fDataValue > 0.0)
			    rect.x += m_dimLabel.width / 2;
			else
			    rect.x -= m_dimLabel.width / 2;
		}
		else 
		{
			if(m_bIsAxisAscending && m_fDataValue > 0.0)
			    rect.y += m_dimLabel.height / 2;
			else
			    rect.y -= m_dimLabel.height / 2;
		};

		return rect;
	}

	//
	// handle desires of position(bottom) by giving back appropriate AWT rectangle
	//
	protected Rectangle calcPositionBelow()
	{
        Rectangle rect = calcPositionCenterTop();
		if (m_bHoriz) {
		    if(m_bIsAxisAscending)
				rect.x -= m_dimLabel.width / 2;
		    else
				rect.x += m_dimLabel.width / 2;
		    // Negative values move it a full width further, after the half-width move above.
		    if(m_fDataValue < 0.0)
				//
				// quasi-wrong case, but assume no one will notice
				//
				rect.x += m_dimLabel.width;
		} else {
		    if(m_bIsAxisAscending && m_fDataValue > 0.0)
				rect.y -= m_dimLabel.height / 2;
		    else
				rect.y += m_dimLabel.height / 2;
		}

		return rect;
		
	}

	//
	// handle desires of position(center) by giving back appropriate AWT rectangle
	//
	protected Rectangle calcPositionCenter() {

		Rectangle rect = calcPositionCenterTop();
		int n0;
		int n1;
		int n2;
		if (m_bHoriz) {
		    switch(m_nGraphType) {
			case 25:
			case 27:
			case 29:
			case 37:
			    {
					// stacked graph types: center within this segment of the stack
					double d1 = m_fDataValue / m_fStackedCumVal;
					if(m_fDataValue > 0.0)
					{
						n0 = m_ptCenterTop.x;
						n1 = m_nBaseCoord;
					}
					else
					{
						n0 = m_nBaseCoord;
						n1 = m_ptCenterTop.x;
					}
					// n2 is the start of this segment; the label is centred between n2 and n0. For
					// n0=200, base 100 and d1=0.5, n2=150 and the centre is 175.
					n2 = n0 - (int)(d1 * Math.abs(n0 - n1));
					rect.x = n2 + (n0 - n2) / 2;
					rect.x -= m_dimLabel.width / 2;
			    }
			    break;

			case 30:
			    // center between this point and the previous one when known
			    if (m_bPrevCoordValid) {
					// The label is centred in the gap between the two coordinates; a gap narrower
					// than the label gives a start left of the smaller coordinate.
					rect.x = Math.min(m_ptCenterTop.x, m_nPrevCoord) + (Math.abs(m_ptCenterTop.x - m_nPrevCoord) - m_dimLabel.width) / 2;
			    } else {
					rect.x = Math.min(m_ptCenterTop.x, m_nBaseCoord) + (Math.abs(m_ptCenterTop.x - m_nBaseCoord) - m_dimLabel.width) / 2;
				}
			    break;
			default:
			    rect.x = Math.min(m_ptCenterTop.x, m_nBaseCoord) + (Math.abs(m_ptCenterTop.x - m_nBaseCoord) - m_dimLabel.width) / 2;
			}
		}
		else
		{
			switch(m_nGraphType)
			{
			case 18:
			case 20:
			case 22:
			case 32:
			    {
					// stacked graph types: center within this segment of the stack
					double d = m_fDataValue / m_fStackedCumVal;
					if(m_fDataValue > 0.0)
					{
						n0 = m_ptCenterTop.y;
						n1 = m_nBaseCoord;
					} else
					{
						n0 = m_nBaseCoord;
						n1 = m_ptCenterTop.y;
					}
					n2 = n0 - (int)(d * Math.abs(n0 - n1));
					rect.y = n2 + (n0 - n2) / 2;
					rect.y -= m_dimLabel.height / 2;
				}
			    break;

			case 23:
			    // center between this point and the previous one when known
			    if (m_bPrevCoordValid) {
					 rect.y = Math.min(m_ptCenterTop.y, m_nPrevCoord) + (Math.abs(m_ptCenterTop.y - m_nPrevCoord) - m_dimLabel.height) / 2;
			     } else {
					rect.y = Math.min(m_ptCenterTop.y, m_nBaseCoord) + (Math.abs(m_ptCenterTop.y - m_nBaseCoord) - m_dimLabel.height) / 2;
				}
			    break;
			default:
			    rect.y = Math.min(m_ptCenterTop.y, m_nBaseCoord) + (Math.abs(m_ptCenterTop.y - m_nBaseCoord) - m_dimLabel.height) / 2;
			}

		}
	    return rect;
	}

	//
	// handle desires of position(base) by giving back appropriate AWT rectangle
	//
	Rectangle calcPositionBase()
	{
		Rectangle rect = calcPositionCenterTop();
		
		if (m_bHoriz) {
		    // The label starts at the base coordinate on the value axis; the vertical case moves
		    // it up a full height for negative values.
		    rect.x = m_nBaseCoord;
		} else {
		    rect.y = m_nBaseCoord;
		    if(m_fDataValue < 0.0)
			rect.y -= m_dimLabel.height;
		}

		return rect;
		
	}

	//
	//  Handle issues we know that restrict what positions are allowed by what report.
	//
	protected int restrictPosition()
	{
		// Center (4) and base (5) fall back to the default position 1 for the listed graph types
		// and for any combo chart.
		int nNewPosition = m_nDataTextPosition;
		switch(m_nGraphType)
		{	
			// graph types not allowed center/base... restrict them
			case 31:
			case 33:
			case 34:
			case 35:
			case 36:
			case 38:
			case 39:
			case 40:
			case 41:
			case 42:
			case 43:
			case 44:
			case 45:
			case 46:
			case 47:
			case 48:
			case 49:
			case 50:
			case 51:
			case 52:
			case 53:
			case 54:
			case 61:
			case 62:
			case 63:
			case 64:
			case 89:
			case 90:
			case 91:
			case 92:
				if (m_nDataTextPosition == 4 || m_nDataTextPosition == 5) 
				{
					// just switch to the default position when evaluating
					nNewPosition = 1;
				}
		} // switch(m_nGraphType)
		
		// if COMBO Chart, and you asked for Center or Base, now you get the default position
		if (m_nDataTextPosition == 4 || m_nDataTextPosition == 5) {
			if ( m_bIsCombo ) {
				nNewPosition = 1;
			}
		}
		
    	return nNewPosition;
	}
}
