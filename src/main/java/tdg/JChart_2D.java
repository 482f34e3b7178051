package tdg;

import java.awt.Rectangle;

public abstract class JChart_2D extends JChart_Base
{
	///////////////////////////////////////////////////////////////////////////

	// ================
	// vars & members
	// ================

	FrameObj m_Frame;		// chart frame (2D or 3D chart)

	Rectangle m_rClip;

	int m_nBaseType;		// will be set to m_gt.getRiserType() in copyParams

	int[] m_seriesTypes;		// filled locally, but fetched from PS

	int[] m_seriesPlanes;		// filled locally

	int m_nDepthPlanes;

	///////////////////////////////////////////////////////////////////////////

	// ================
	// Overrides
	// ================
	public void calc()
	{
		Rectangle r = null;
		super.calc();

		// Create frame object
		createFrame();
		if (m_Frame != null)
		{
			m_Frame.calc();
		}

		// save the frame rectangle as the clip rectangle

		if (m_Frame != null)
		{
			r = m_Perspective.getFrameRect(false);
		}

		// An empty or missing frame rectangle means no clipping at all, not clipping to nothing.
		if (r != null && !r.isEmpty())
		{
			m_rClip = r;
		}
		else
		{
			m_rClip = null;
		}
	}

	// ################
	// Methods Public
	// ################
	public double calcBackOffset(int pos, int total)
	{
		// given the position and series count, return the adjustment
		// to apply to the back edge of a point

		if (total == 0)
			return 0.0d;

		// Each series gets an equal slice of depth. With 4 series, position 1 spans 0.25 (back) to
		// 0.5 (front, from calcFrontOffset).
		double dOffset = 1.0d / total;
		return dOffset * pos;
	}

	public void calcDataScrollers()			// call after calc
	{
		// m_Frame must already exist here. Calling this before calc throws.
		m_Frame.calcDataScrollers();
	}

	public int calcDepthPlanes()		// calculate depth planes
	{
		// Precondition:  m_seriesTypes[] is filled

		SeriesEnumerator se = getResetSeriesEnumerator();

		boolean bBar = false;
		boolean bLine = false;
		boolean bOther = false;
		int nPlane = 0;
		int nTotal = 0;

		// allocate array for result
		m_seriesPlanes = new int[m_nTotalSeries];

		// In this branch every type-3 series gets its own plane in enumeration order. All type-1
		// series share the next plane, and each type-2 series then gets its own plane after that.
		if (m_bAbsolute)
		{
			int nAbsSeries;

			while (se.hasMoreElements())
			{
				nAbsSeries = se.nextSeries();

				Assert.assert_(nAbsSeries >= 0 && nAbsSeries < m_nTotalSeries);

				switch (m_seriesTypes[nAbsSeries])
				{
					case JGraphType.RISER_BAR:
					{
						bBar = true;
						break;
					}
					case JGraphType.RISER_LINE:
					{
						bLine = true;
						nTotal++;
						break;
					}
					case JGraphType.RISER_AREA:
					{
						m_seriesPlanes[nAbsSeries] = nPlane;
						nTotal++;
						nPlane++;
						break;
					}
					default:
					{
						throw new AssertionException(
								"Unknown riser type = " + m_seriesTypes[nAbsSeries]
								+ " for series = " + nAbsSeries);
					}
				}
			}

			// Bars start at the first plane after the type-3 series. nPlane is advanced here only
			// for the bar plane.
			int nPlaneSav = nPlane;		// set aside, so each series type
			// class is on the same plane

			if (bBar)
			{
				nTotal++;
				nPlane++;

				// Add all the bar types
				se.reset();
				while (se.hasMoreElements())
				{
					nAbsSeries = se.nextSeries();

					if (m_seriesTypes[nAbsSeries] == JGraphType.RISER_BAR)
					{
						m_seriesPlanes[nAbsSeries] = nPlaneSav;
					}
				}
				nPlaneSav++;
			}
			if (bLine)
			{
				// Add all the line types, each on its own plane
				se.reset();
				while (se.hasMoreElements())
				{
					nAbsSeries = se.nextSeries();

					if (m_seriesTypes[nAbsSeries] == JGraphType.RISER_LINE)
					{
						m_seriesPlanes[nAbsSeries] = nPlaneSav;
						nPlaneSav++;
					}
				}
			}
		}
		else
		{
			// Riser Type
			int nAbsSeries;

			while (se.hasMoreElements())
			{
				nAbsSeries = se.nextSeries();

				Assert.assert_(nAbsSeries >= 0 && nAbsSeries < m_nTotalSeries);

				switch (m_seriesTypes[nAbsSeries])
				{
					case JGraphType.RISER_BAR:
					{
						bBar = true;
						break;
					}
					case JGraphType.RISER_LINE:
					{
						bLine = true;
						break;
					}
					case JGraphType.RISER_AREA:
					{
						bOther = true;
						m_seriesPlanes[nAbsSeries] = nPlane;
						break;
					}
					default:
					{
						throw new AssertionException(
								"unknown seriesType = "+m_seriesTypes[nAbsSeries]);
					}
				}
			}

			// In this branch all type-3 series share plane 0, all bars share one plane, and all
			// lines share one plane. The result is at most 3 planes.
			if (bOther)
			{
				nTotal++;
				nPlane++;
			}

			// Add all the bar types
			if (bBar)
			{
				nTotal++;

				se.reset();
				while (se.hasMoreElements())
				{
					nAbsSeries = se.nextSeries();

					if (m_seriesTypes[nAbsSeries] == JGraphType.RISER_BAR)
					{
						m_seriesPlanes[nAbsSeries] = nPlane;
					}
				}
				nPlane++;
			}

			// Add all the line types
			if (bLine)
			{
				se.reset();
				while (se.hasMoreElements())
				{
					nAbsSeries = se.nextSeries();

					if (m_seriesTypes[nAbsSeries] == JGraphType.RISER_LINE)
					{
						m_seriesPlanes[nAbsSeries] = nPlane;
					}
				}
				nTotal++;
			}
		}

		// The returned count is used as the number of depth planes. It should match the planes
		// assigned above.
		return nTotal;
	}

	public double calcFrontOffset(int pos, int total)
	{
		// given the position and series count, return the adjustment
		// to apply to the front edge of a point

		if (total == 0)
			return 0.0d;

		double dOffset = 1.0d / total;
		// The front edge is one slice past the back edge from calcBackOffset. For total 4 and
		// position 3 this gives 1.0.
		return dOffset * pos + dOffset;
	}

	////////////////////////////////////////////////////////////////////////////

	// ================
	// Methods Protected
	// ================
	protected void copyParams()
	{
		super.copyParams();

		m_nBaseType = m_gt.getRiserType();

		// fetch the array of ordered series types in PS
		m_seriesTypes = m_Perspective.getSeriesTypes();


		// Without depth, m_nDepthPlanes keeps its previous value.
		if (m_Perspective.getDepthRadius() > 0 && m_gt.wantDepthEffect())
		{
			m_nDepthPlanes = calcDepthPlanes();
		}
	}

	// Create the frame object - for derived classes
	public void createFrame()		// Actually create a FrameObj
	{
		m_Frame = new FrameObj(m_Perspective);
	}

	public int getAxisAssignment(int seriesIndex)	// fetch axis (positive or negative value axis)
	{
		// Note that this returns zero for simple value chart--they only
		// have one value axis

		int axes;

		if (m_gt.isDualY())
			axes = m_Perspective.getAxisAssignment(seriesIndex);
		else
			axes = 0;

		return (axes);
	}

	// ================
	// The rest are Methods that are overridden from the base class 
	//  to add functionality for 2D charts 
	// ================

	public void init(Perspective p)
	{
		super.init(p);
		m_Frame = null;
	}

	public boolean isGroupScrollerPresent()		// return true if a group scroller is 
	// present
	{
		// This throws if called before calc has created the frame.
		return (m_Frame.isGroupScrollerPresent());
	}

	public Rectangle getLeftFrameEdge()
	{
		if (m_Frame != null)
		{
			return m_Frame.getLeftEdge();
		}

		// no frame yet -- return whole frame
		return m_Perspective.getFrameRect(false);
	}

	public Rectangle getRightFrameEdge()
	{
		if (m_Frame != null)
		{
			return m_Frame.getRightEdge();
		}

		// no frame yet -- return whole frame
		return m_Perspective.getFrameRect(false);
	}

	public Rectangle getBottomFrameEdge()
	{
		if (m_Frame != null)
		{
			return m_Frame.getBottomEdge();
		}

		// no frame yet -- return whole frame
		return m_Perspective.getFrameRect(false);
	}

	public void releaseReferences()
	{
		if (m_Frame != null)		// release frame stuff
		{
			m_Frame.releaseReferences();
		}

		// The frame is released before the base class drops its references.
		super.releaseReferences();
	}
}
