package tdg;

import java.awt.Rectangle;
import java.io.Serializable;

import tdg.draw.BlackBoxObj;
import tdg.draw.DetRect;
import tdg.draw.IdentObj;

public class BackgroundObj implements Serializable
	{
	private Perspective m_Perspective;
	private IdentObj m_id;

	public BackgroundObj (Perspective thisPerspect)
		{
		// This reference is cleared by releaseReferences; calc must not run after that.
		m_Perspective = thisPerspect;	// set the back-pointer to our owning Perspective
		// One ID identifies the background for both its rectangle and its detection record.
		m_id = new IdentObj (ObjClassID.kChartBackground);
		}

	public void calc ()
		{
		Rectangle rect = m_Perspective.getRect (m_id);
		BlackBoxObj bboxObj = new BlackBoxObj (m_Perspective, m_id);
		// The DetRect is not kept; building it is enough, since it takes the perspective's
		// detection object.
		new DetRect (m_Perspective.getDetectiv (), m_id, rect.x, rect.y, rect.width, rect.height, bboxObj);
		}

	public void releaseReferences()
		{
		m_Perspective = null;
		}
	}
