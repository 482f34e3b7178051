/*
 * Holds one FontCache entry: the name, style and size that lookups match on, and the Font they
 * return.
 */
package tdg;

import java.awt.Font;

class FontCacheElement
{
	protected String m_fontName;
	protected int m_fontStyle;
	protected int m_fontSize;
	protected Font m_font;
	/**
	 * Last-use stamp from FontCache's counter; when full, the cache replaces the entry with the
	 * smallest stamp.
	 */
	protected int m_nCount;
	
	public FontCacheElement(String fontName, int fontStyle, int fontSize, Font font, int nCount ) {
		m_fontName = fontName;
		m_fontStyle = fontStyle;
		m_fontSize = fontSize;
		m_font = font;
		m_nCount = nCount;
	}

}
