package tdg;

import java.awt.Font;

/**
 * Fixed 50-slot font cache with least-recently-used replacement; m_nCount is a global use counter
 * stamped onto entries.
 */
public class FontCache {
	static final int NUM_FONTS = 50;
	static final int NOT_FOUND = -1;
	protected FontCacheElement[] m_fontStuffArray = null;
	protected int m_nCount = 0;
	
	public FontCache() {
	    m_fontStuffArray = new FontCacheElement[NUM_FONTS];
	    m_nCount = 0;
	}
	
	public void addToCache(String fontName, int fontStyle, int fontSize, Font font ) {
		int i;
	    // Only entries stamped below the current counter can be chosen; if none are, slot 49 is
	    // replaced.
	    int nLRU = m_nCount;
	    int nIFound = NUM_FONTS-1;

	    FontCacheElement fontCacheElement = new FontCacheElement(fontName, fontStyle, fontSize, font, ( m_nCount ) );

	    for ( i = 0; i < NUM_FONTS; i++ ) {
	    	// Slots fill in order with no gaps, so the first null ends the search.
	    	if ( ( m_fontStuffArray[i] == null ) ) {
	            // is not yet defined
	            m_fontStuffArray[i] = fontCacheElement;
	            return;
	    	}
		   	// OK, exists.  is it the LRU
		    if ( ( m_fontStuffArray[i].m_nCount < nLRU ) ) {
		           // found an older - replace it
		           nLRU = m_fontStuffArray[i].m_nCount;
		           nIFound = i;
		    }
		}
	
	    // If we get here just replace the LRU
	    m_fontStuffArray[nIFound] = fontCacheElement;
	}

	public int cachePosition(String fontName, int fontStyle, int fontSize ) {
		int j;
	    int nRet = NOT_FOUND;
	    for ( j = 0; j < NUM_FONTS; j++ ) {
	    	if ( m_fontStuffArray[j] == null ) {
	            // is undefined, bail out now
	            break;
			}
		   	// OK, exists.  is it a match
		   	FontCacheElement fontCacheElement = m_fontStuffArray[j];
		   	boolean bMatch = ( ( fontCacheElement.m_fontSize == fontSize ) && ( fontCacheElement.m_fontStyle == fontStyle ) &&
		   						( fontCacheElement.m_fontName.equals( fontName ) ) );
		   	if ( bMatch ) {
		    	// if description matches, we can return this position
		        nRet = j;
		        break;
		     }
		 }
	     return nRet;
	}
	
	public Font getFont(String fontName, int fontStyle, int fontSize ) {
		Font rFont = null;
	
		// find cache entry (eventually)
	    int iPos = cachePosition( fontName, fontStyle, fontSize );
	
	    // increment LRU count, determine if it's time for a reset
	    if ( m_nCount == Integer.MAX_VALUE ) {
	       int k;
	       for ( k = 0; k < NUM_FONTS; k++ ) {
	    	   if ( ( m_fontStuffArray[k] != null ) ) {
	    		   if ( m_fontStuffArray[k].m_nCount > 0 ) {
	    		      m_fontStuffArray[k].m_nCount -= Integer.MAX_VALUE;
	    		   }
	    	   }
	        }
	        m_nCount = 1;
	    } else {
	    	m_nCount++;
		}
		
	    if ( ( iPos == NOT_FOUND) ) {
	    	// add it (and get a Font)
	    	rFont = new Font(fontName, fontStyle, fontSize);
	        addToCache( fontName, fontStyle, fontSize, rFont);
	    } else {
	    	// return the found font
	    	rFont = m_fontStuffArray[iPos].m_font;
	    	// A hit refreshes the stamp so the entry is not the next one evicted.
	    	m_fontStuffArray[iPos].m_nCount = m_nCount;
		}
	    return rFont;
	}

	// print the contents of the cache
	public void dump() {
		System.out.println();
		System.out.println( "FontCache dump" );
	
		for ( int i = 0; i < NUM_FONTS; i++ ) {
	    	FontCacheElement fontCacheElement = m_fontStuffArray[i];
	        if ( fontCacheElement != null ) {
	        	System.out.println( "  i = " + i +
	        					" LRU = " + fontCacheElement.m_nCount +
			        			" font = " + fontCacheElement.m_fontName +
			        			" size = " + fontCacheElement.m_fontSize +
			        			" style = " + fontCacheElement.m_fontStyle );
			}
		}
	}
}
