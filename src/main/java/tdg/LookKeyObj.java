/*
 * Key pairing an Attr with an IdentObj for hash-table lookups. Equality defers to both objects'
 * equals, while the hash comes from three ids copied at construction.
 */
package tdg;

import java.io.Serializable;

import tdg.draw.IdentObj;

/**
 * LookKeyObj is used as a key for a HashTable of Attr's.
 */

public class LookKeyObj implements Serializable{

    Attr m_attr;
    IdentObj m_id;
    private int m_attrID;
    private int m_objectID;
    private int m_seriesID;

    
    public LookKeyObj(Attr attr, IdentObj id){
        m_attr = attr;
        m_id = id;
        m_attrID = attr.getAttrID();
        m_objectID = id.getObjectID();
        m_seriesID = id.getSeriesID();
    }

    public boolean equals(Object o){
        if (!(o instanceof LookKeyObj))
            return false;
        LookKeyObj key = (LookKeyObj) o;
        if (!m_attr.equals(key.m_attr)) {
            return false;
        }
        if (!m_id.equals(key.m_id)) {
            return false;
        }
        return true;
    }

    public int hashCode(){
        // Example: attribute 5, object 12 and series 3 give 5 + 12000 + 3000000 = 3012005.
        return m_attrID + (1000 * m_objectID) + (1000000 * m_seriesID);
    }

    public String toString(){
    	return new StringBuffer().append("*** ").append(m_attr.toString()).append(m_id.toString()).toString();
    }

    public Attr getAttr()         { return m_attr; }

    public IdentObj getIdentObj() { return m_id; }

}
