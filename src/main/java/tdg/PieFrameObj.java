/*
 * Gives a FrameObj the kPieFrame identity; each calc() call reads that id's rectangle from the
 * Perspective and creates a same-sized DetRect, with a new BlackBoxObj, passing it getDetectiv().
 */
package tdg;

import tdg.draw.BlackBoxObj;
import tdg.draw.DetRect;
import tdg.draw.IdentObj;

public class PieFrameObj extends FrameObj {

public PieFrameObj(Perspective perspective) {
	super(perspective);
	m_id = new IdentObj(ObjClassID.kPieFrame);
	}

public void calc() {
	m_rect = m_Perspective.getRect(m_id);

	BlackBoxObj bbox = new BlackBoxObj(m_Perspective,m_id);
	new DetRect(m_Perspective.getDetectiv(),m_id,
		m_rect.x, m_rect.y, m_rect.width, m_rect.height,
		bbox, true, true);
	}

}
