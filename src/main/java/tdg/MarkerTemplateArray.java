/*
 * Keeps an ordered list of marker templates that callers look up by index. The constructor seeds
 * seven presets at indices 0 to 6. registerMarkerTemplate validates a template and appends it,
 * returning its index. setMarkerTemplate replaces or appends. getMarkerTemplate falls back to the
 * square preset for an index out of range, which relies on the constructor's order.
 */
package tdg;

import java.io.Serializable;
import java.util.Vector;

/**
* An array of MarkerTemplates.
*/


  public class MarkerTemplateArray implements Serializable
  {
    /**
     * Holds MarkerTemplate elements; an element's position is its marker index.
     */
    Vector m_vectMarkerTemplate = null;

    /**
     * Must match the position of PRESET_SQUARE in the constructor's insertion order.
     */
    private final static int SQUARE_MARKERTEMPLATE_INDEX = 1;

    /**
     * Each preset is a single static instance, so every array built by the constructor holds the
     * same objects.
     */
    private final static MarkerTemplate PRESET_NULL             = new MarkerTemplate();
    private final static MarkerTemplate PRESET_SQUARE           = new MarkerTemplate(MarkerTemplate.MARKER_SQUARE);
    private final static MarkerTemplate PRESET_CIRCLE           = new MarkerTemplate(MarkerTemplate.MARKER_SQUARE, true);
    private final static MarkerTemplate PRESET_DIAMOND          = new MarkerTemplate(MarkerTemplate.MARKER_DIAMOND);
    private final static MarkerTemplate PRESET_PLUS             = new MarkerTemplate(MarkerTemplate.MARKER_PLUS);
    private final static MarkerTemplate PRESET_TRIANGLE_DN      = new MarkerTemplate(MarkerTemplate.MARKER_TRIANGLE_DN);
    private final static MarkerTemplate PRESET_TRIANGLE_UP      = new MarkerTemplate(MarkerTemplate.MARKER_TRIANGLE_UP);
    private final static MarkerTemplate PRESET_PIRATE_PLUS      = new MarkerTemplate(MarkerTemplate.MARKER_PIRATE_PLUS);
    private final static MarkerTemplate PRESET_DEPTHCIRCLE      = new MarkerTemplate(MarkerTemplate.MARKER_DEPTHCIRCLE);

    public MarkerTemplateArray()
      {
	m_vectMarkerTemplate = new Vector(0);
	// Set up some default values
	m_vectMarkerTemplate.addElement(PRESET_NULL);
	// Insertion order fixes the indices: square 1, circle 2, diamond 3, plus 4, triangle down 5,
	// triangle up 6.
	m_vectMarkerTemplate.addElement(PRESET_SQUARE);
	m_vectMarkerTemplate.addElement(PRESET_CIRCLE);
	m_vectMarkerTemplate.addElement(PRESET_DIAMOND);
	m_vectMarkerTemplate.addElement(PRESET_PLUS);
	m_vectMarkerTemplate.addElement(PRESET_TRIANGLE_DN);
	m_vectMarkerTemplate.addElement(PRESET_TRIANGLE_UP);
      }

    public MarkerTemplate getMarkerTemplate(int nIndex)
      {
	MarkerTemplate markTemplate = null;
	// With the seven presets, an index of -1 or 7 returns the square at index 1.
	if (nIndex >= 0 && nIndex < m_vectMarkerTemplate.size())
	  {
	    markTemplate = (MarkerTemplate)m_vectMarkerTemplate.elementAt(nIndex);
	  }
	else // In case asked for non-existent one
	  {
	    markTemplate = (MarkerTemplate)m_vectMarkerTemplate.elementAt(SQUARE_MARKERTEMPLATE_INDEX);
	  }
	return markTemplate;
      }

    /**
     * Find next marker template slot
     *
     * @returns First non-used marker slot
     */
    protected int findNextTemplateSlot()
      {
	// Elements are only appended or replaced, never removed, so the next slot is always the
	// current size.
	return m_vectMarkerTemplate.size();
      }

    /**
     * Register a new MarkerTemplate.
     *
     */
    public int registerMarkerTemplate(MarkerTemplate markerTemplate)
      throws AssertionException
      {
	// Validating first means a rejected template leaves the vector unchanged; the first
	// registration after the presets returns 7.
	checkValidMarkerTemplate(markerTemplate);
	int nIndex = findNextTemplateSlot();
	m_vectMarkerTemplate.addElement(markerTemplate);
	return nIndex;
      }

    /**
     * Set a MarkerTemplate at a given index
     *
     */
    public void setMarkerTemplate(int nIndex, MarkerTemplate markerTemplate)
      throws AssertionException
      {
	// A negative index is rejected before the template itself is checked.
	if (nIndex < 0)
	  {
	    throw new AssertionException("Can't set marker template; bad value for index: " +
					 nIndex);
	  }
	checkValidMarkerTemplate(markerTemplate);
	// An index past the end appends at the end rather than at nIndex: setting index 10 on seven
	// elements stores it at 7.
	if (nIndex >= m_vectMarkerTemplate.size())
	  {
	    m_vectMarkerTemplate.addElement(markerTemplate);
	  }
	else
	  {
	    m_vectMarkerTemplate.setElementAt(markerTemplate, nIndex);
	  }
      }

    /**
     * Check to see if a MarkerTemplate is valid and throw assertions
     * if it is not.
     *
     */
    protected void checkValidMarkerTemplate(MarkerTemplate markerTemplate)
      {
	if (markerTemplate == null)
	  {
	    throw new AssertionException("Can't register marker template is null");
	  }
	// Delegates to isValid, so the type and size limits are those of MarkerTemplate.
	if (!markerTemplate.isValid())
	  {
	    throw new AssertionException("Can't register marker template type is invalid or polygon bounds > " +
					 MarkerTemplate.UNIT);
	  }
      }
  }
