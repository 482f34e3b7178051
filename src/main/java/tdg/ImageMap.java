/*
 * Turns a list of detector objects into an HTML client-side image map. For each one whose identity
 * has a URL in the Perspective, its shape goes from virtual to destination coordinates.
 * sendToStream writes that shape as a polygon AREA, and copyToTDGImageMap stores the coordinate
 * string and URL in a TDGImageMap. Both walk the list from last to first and skip any entry whose
 * processing throws.
 */
package tdg;

import java.awt.Polygon;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Vector;

import tdg.draw.DetObj;

public class ImageMap implements Serializable
{
	///////////////////////////////////////////////////////////////////////////

	// members
	private Vector			m_vDetList			= null;
	private Perspective		m_Perspective		= null;

	///////////////////////////////////////////////////////////////////////////

	// ================
	// Ctor
	// ================

	public ImageMap(
			Perspective P,
			Vector		vDetList
			)
	{
		m_Perspective = P;
		// The vector is stored by reference, so changes made to it later show up in the output.
		m_vDetList = vDetList;
	}

	// ================
	// Methods
	// ================

	// html image map creation, optionally wrapped in a full HTML page
	public void sendToStream
	(
			PrintWriter pw,
			String		strMapName,
			String		strSlash,
			boolean 	dbNotServlet
			)
	{
		Polygon p = null;
		String strHRef = null;
		// Only the standalone form gets the HTML and BODY wrapper.
		if (dbNotServlet)
			pw.println("<HTML><BODY>");
		pw.println("<MAP NAME=" + strMapName + ">");
		// Walking backwards writes the last-added detector first; where AREA shapes overlap, HTML
		// gives the earlier one priority.
		for (int i = m_vDetList.size() - 1; i >= 0; i--)
		{
			try
			{
				DetObj d = (DetObj) m_vDetList.elementAt(i);


				strHRef = m_Perspective.getURL(d.getIdentID());
				int length = strHRef.length();
				if (strHRef != null && length > 0)
				{
					p = d.getShape(m_Perspective.getVC());
					// Detector shapes are in virtual coordinates; the map needs destination
					// pixels.
					p = m_Perspective.getVC().virtToDest(p);
					StringBuffer sb = new StringBuffer();
					// Makes "x1,y1,x2,y2,..." with no trailing comma: (0,0), (10,0), (5,8) gives
					// "0,0,10,0,5,8".
					for (int j = 0; j < p.npoints; j++)
					{
						sb.append(p.xpoints[j]);
						sb.append(",");
						sb.append(p.ypoints[j]);
						if (j < p.npoints - 1)
							sb.append(",");
					}
					// Escaped once and used for TITLE, HREF and ALT.
					String strAttr = escapeAttribute(strHRef);
					pw.println("<AREA SHAPE=POLYGON COORDS=\"" + sb + "\"");
					pw.println("   TITLE=\"" + strAttr + "\"");
					pw.println("   HREF=\"" + strAttr + "\"");
					pw.println("   ALT=\"" + strAttr + "\">");
				}
			}
			catch (Exception e)
			{
			}
		}
		// Covers the rest of the image with no link.
		pw.println("<AREA SHAPE=default NOHREF>");
		pw.println("</MAP>");
		// The image file name is strSlash + strMapName + ".gif", and USEMAP points at the map by
		// its name.
		pw.println("<IMG SRC=\"" + strSlash + strMapName + ".gif\" "
				+ "USEMAP=\"#" + strMapName + "\" " + "BORDER=0>");

		if (dbNotServlet)
			pw.println("</BODY></HTML>");
	}

	// encode text for use inside a quoted HTML attribute value
	private static String escapeAttribute(String s)
	{
		// Each character is handled once, so an "&" produced by an earlier replacement is not
		// escaped again: a&b"c becomes a&amp;b&quot;c.
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			switch (c)
			{
				case '&':  sb.append("&amp;");  break;
				case '<':  sb.append("&lt;");   break;
				case '>':  sb.append("&gt;");   break;
				case '"':  sb.append("&quot;"); break;
				case '\'': sb.append("&#39;");  break;
				default:   sb.append(c);        break;
			}
		}
		return sb.toString();
	}

	// Transfer info from m_vDetList to a TDGImageMap object
	public TDGImageMap copyToTDGImageMap()
	{
		TDGImageMap timMap = new TDGImageMap();
		Polygon p = null;
		String strHRef = null;
		timMap.vectPolyCoordsHRef = new Vector();
		// Same reverse walk and coordinate format as sendToStream, but the URL is stored without
		// escaping.
		for (int i = m_vDetList.size() - 1; i >= 0; i--)
		{
			try
			{
				DetObj d = (DetObj) m_vDetList.elementAt(i);


				strHRef = m_Perspective.getURL(d.getIdentID());

				int length = strHRef.length();
				if (strHRef != null && length > 0)
				{
					p = d.getShape(m_Perspective.getVC());
					p = m_Perspective.getVC().virtToDest(p);
					StringBuffer sb = new StringBuffer();
					for (int j = 0; j < p.npoints; j++)
					{
						sb.append(p.xpoints[j]);
						sb.append(",");
						sb.append(p.ypoints[j]);
						if (j < p.npoints - 1)
							sb.append(",");
					}
					TDGPolyCoordsHRef pcr = new TDGPolyCoordsHRef();
					pcr.strPolyCoords = sb.toString();
					pcr.strHRef = new String(strHRef);

					timMap.vectPolyCoordsHRef.addElement(pcr);
				}
			}
			catch (Exception e)
			{
			}
		}

		return timMap;
	}

	public void releaseReferences()
	{
		// After this neither output method can run, since both dereference these fields.
		m_vDetList = null;
		m_Perspective = null;		// clear Perspective reference

	}
}
