/*
 * Wraps a drawn DetObj and answers selection queries by passing each one to that object. Names and
 * descriptions come from ObjectString, keyed by the object ID.
 */
package tdg;

import java.awt.Rectangle;

import tdg.draw.DetLabel;
import tdg.draw.DetObj;
import tdg.draw.ObjectString;

public class SelectionObj {

    DetObj m_DetObj;

    public SelectionObj(DetObj obj) {
        m_DetObj = obj;
    }

    public Rectangle getElementBounds() {
        return m_DetObj.getBounds();
    }

    public int getElementObjectID() {
        return m_DetObj.getObjectID();
    }

    public int getElementInstanceID() {
        // The instance ID is the misc ID of the object's IdentID, not a separate field.
        return m_DetObj.getIdentID().getMiscID();
    }

    public int getElementSeriesID() {
        return m_DetObj.getSeriesID();
    }

    public int getElementGroupID() {
        return m_DetObj.getGroupID();
    }

    public String getElementName() {
        return ObjectString.objectName(m_DetObj.getObjectID());
    }

    public String getElementDesc() {
        return ObjectString.objectDescription(m_DetObj.getObjectID());
    }

    /**
     * Returns null unless the IdentID is marked as text and the object is a DetLabel; in that case
     * it returns a new String built from the label's string.
     */
    public String getElementText() {
        String str = null;
        if (m_DetObj.getIdentID().isText()) {
            if (m_DetObj instanceof DetLabel) {
                str = new String(((DetLabel) m_DetObj).getLabelString());
            }
        }
        return str;
    }
}
