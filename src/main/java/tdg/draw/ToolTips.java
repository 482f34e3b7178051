/*
 * Draws a chart's hover tip on an AWT panel as a yellow box over a black drop shadow, filled with
 * text about the chart object under the mouse. A caller stores the mouse state and hit object with
 * setToolTip, then paint runs prepareToolTip, which fills the shared m_TipStrings slots and sizes
 * m_RectTipShape, and drawToolTip, which lays those slots out. processCustomToolTips picks the
 * text source: a callback or one-shot dynamic string, or a stored user or developer string, with
 * bracketed macros expanded in each case; failing those, per-format value lines are built for
 * series-related data objects. In developer mode (getToolTipMode true) slots 0 and 1 hold name and
 * description and values start at slot 2, while user mode puts series and group labels in slots 0
 * and 1. getUserTooltipStrings runs the callback and macro path without painting and returns the
 * lines as an array.
 */
package tdg.draw;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import tdg.AssertionException;
import tdg.DataFormat;
import tdg.JChart_2D_BLA;
import tdg.JChart_2D_Circular;
import tdg.JChart_2D_Hilo;
import tdg.JChart_2D_Hist;
import tdg.JChart_2D_Pie;
import tdg.JChart_2D_PieBar;
import tdg.JChart_2D_Polar;
import tdg.JChart_2D_Radar;
import tdg.JChart_2D_Scat;
import tdg.JChart_2D_Spec;
import tdg.JChart_2D_Standard;
import tdg.JChart_3D;
import tdg.JChart_3D_Surf;
import tdg.JChart_Base;
import tdg.ObjClassID;
import tdg.Perspective;
import tdg.Point2d;
import tdg.TDGMouseState;
import tdg.TDGNumberFormat;

/**
 * A Panel so it can be painted by AWT; all layout state lives in the fields below and is rebuilt
 * by prepareToolTip on each paint, so the fields are only meaningful between a prepare and the
 * draw that follows it.
 */
public class ToolTips extends Panel {
	// Placeholder data values
	static final int DATA_VALUE_ABS = 3;
	static final int DATA_VALUE_FORMATTED = 4;
	static final int DATA_VALUE_OPEN = 5;
	static final int DATA_VALUE_HI = 6;
	static final int DATA_VALUE_LOW = 7;
	static final int DATA_VALUE_CLOSE = 8;
	static final int DATA_VALUE_VOLUME = 9;
	static final int DATA_VALUE_X = 10;
	static final int DATA_VALUE_Y = 11;
	static final int DATA_VALUE_Z = 12;
	// User tool tip/macro constants
	static final String RETURN_MACRO = "[R]";
	/**
	 * Each macro is replaced wherever it occurs in a custom tip line; [R] is handled first by
	 * CustomToolTipIntoLines to split the text into lines, and the other macros are then expanded
	 * line by line.
	 */
	static final String OBJECT_NAME_MACRO = "[ON]";
	static final String OBJECT_DESCRIPTION_MACRO = "[OD]";
	static final String OBJECT_ID_MACRO = "[OID]";
	static final String OBJECT_INSTANCE_MACRO = "[OIN]";
	static final String SERIES_LABEL_MACRO = "[SL]";
	static final String GROUP_LABEL_MACRO = "[GL]";
	static final String CUMULATIVE_STACKED_VALUE_MACRO = "[CUMSTKV]";
	static final String CUMULATIVE_PERCENTAGE_VALUE_MACRO = "[CUMPCTV]";
	static final String PIE_PERCENTAGE_VALUE_MACRO = "[PIEPCTV]";
	static final String HILO_HIGH_VALUE_MACRO = "[HV]";
	static final String HILO_LOW_VALUE_MACRO = "[LV]";
	static final String HILO_OPEN_VALUE_MACRO = "[OV]";
	static final String HILO_CLOSE_VALUE_MACRO = "[CV]";
	static final String HILO_VOLUME_VALUE_MACRO = "[VV]";
	static final String X_VALUE_MACRO = "[XV]";
	static final String Y_VALUE_MACRO = "[YV]";
	static final String Z_VALUE_MACRO = "[ZV]";
	// Miscellaneous constants
	static final int MIN_TOOLTIPWIDTH = 40;
	static final int MIN_TOOLTIPHEIGHT = 12;
	static final int DROPSHADOW_SIZE = 4;
	/**
	 * Works out to 6 pixels (2 * 4 - 2): added as padding whenever a line widens the box, and
	 * subtracted again when the next line's width is compared with the current box width.
	 */
	static final int WIDTH_FUDGE_FACTOR = 2 * DROPSHADOW_SIZE - 2;
	/**
	 * Sizes the m_TipStrings array; clearToolTip, CustomToolTipMacros, CustomSetToolTipWidth and
	 * CustomSetToolTipHeight scan all 20 slots, relying on clearToolTip having set unused slots to
	 * "" so their length checks and width measurements see an empty string.
	 */
	static final int MAXIMUM_TIP_LINES = 20;
	// Attributes
	protected String[] m_TipStrings = new String[MAXIMUM_TIP_LINES];
	/**
	 * Both flags are recomputed in prepareToolTip and read by drawToolTip to choose a layout: the
	 * series-and-data case draws value lines, any other case draws only a title and an optional
	 * wrapped description.
	 */
	protected boolean m_bSeriesRelatedObject = false, m_bDataRelatedObject = false;
	/**
	 * Set by processCustomToolTips; when true, prepareToolTip skips the per-format value lines and
	 * drawToolTip wraps every non-empty slot instead.
	 */
	protected boolean m_bDrawCustomToolTip = false;
	/**
	 * Width and height are computed by prepareToolTip; x and y are placed by paint, which also
	 * widens the box and shifts it for the shadow, so after paint the origin is the yellow box's
	 * corner.
	 */
	protected Rectangle m_RectTipShape = new Rectangle();
	protected Perspective m_Perspective;
	protected DetObj m_detObj = null;
	protected MouseEvent m_mouseEvt = null;
	protected TDGMouseState m_mouseState = null;
	protected Font m_ToolTipFont;
	/**
	 * The tip is anchored at the mouse position; m_nNumToolTipLines counts slots from 0 in user
	 * and custom layouts but counts slots from 2 in the developer series layout.
	 */
	protected int m_nToolTipX, m_nToolTipY, m_nNumToolTipLines;
	protected JChart_Base m_Chart;
	protected String m_strCustomToolTipUser = "";
	protected String m_strCustomToolTipDeveloper = "";
	/**
	 * null means no override; a non-null value is read once by processCustomToolTips, only when a
	 * tool tip callback is registered, and then cleared.
	 */
	protected String m_strDynamicToolTip = null;

	/**
	 * The font is fixed at 10-point plain SansSerif; paint sets it on the Graphics and measures
	 * every line with its FontMetrics.
	 */
	public ToolTips(Perspective p) {
		m_Perspective = p;
		m_ToolTipFont = new Font("SansSerif", Font.PLAIN, 10);
	}

	/**
	 * After this, paint must not run with a hit object set, since every drawing and preparing path
	 * dereferences m_Perspective.
	 */
	public void releaseReferences() {
		m_Perspective = null;
		m_Chart = null;
	}

	/**
	 * An empty user string means no user custom tip; processCustomToolTips tests length, so only a
	 * non-empty string switches to the custom layout in user mode.
	 */
	public void setUserToolTipDefault() {
		m_strCustomToolTipUser = "";
	}

	public void setUserToolTip(String strToolTip) {
		m_strCustomToolTipUser = strToolTip;
	}

	public void setDeveloperToolTipDefault() {
		m_strCustomToolTipDeveloper = "";
	}

	/**
	 * Read by processCustomToolTips only in developer mode and only when no tool tip callback is
	 * registered.
	 */
	public void setDeveloperToolTip(String strToolTip) {
		m_strCustomToolTipDeveloper = strToolTip;
	}

	/**
	 * The override wins over the callback's text for the next tip only, since
	 * processCustomToolTips resets it to null once used.
	 */
	public void setDynamicToolTip(String strToolTip) {
		m_strDynamicToolTip = strToolTip;
	}

	/**
	 * Only records state; nothing is drawn until paint runs, which positions the tip with its
	 * bottom-left corner at this mouse point.
	 */
	public void setToolTip(TDGMouseState mouseState, DetObj detobj) {
		m_mouseState = mouseState;
		m_nToolTipX = mouseState.getMouseX();
		m_nToolTipY = mouseState.getMouseY();
		m_mouseEvt = mouseState.getMouseEvent();
		m_detObj = detobj;
	}

	/***** paint functions *****/

	public void update(Graphics g) {
		// Calls paint directly, so the background is not cleared first as the inherited update
		// would do.
		paint(g);
	}

	/**
	 * Resets every slot to "" rather than null, which the length checks in the layout and macro
	 * code depend on.
	 */
	void clearToolTip() {
		for (int i = 0; i < MAXIMUM_TIP_LINES; i++)
			m_TipStrings[i] = "";
	}

	//***** Grab bag of drawing support functions *****
	// align: 0 = left, 1 = centered, 2 = right
	public void drawAlignedString(Graphics g, FontMetrics fm, String s, int x,
			int y, int align) {
		// Alignment is measured against the tip box width, not the string's own extent: with a box
		// width of 100 and a 60-pixel string, centering (align 1) draws at x + 20 and right
		// alignment (align 2) at x + 40. Width is taken from the raw string, while the text drawn
		// is what SmartText's getDisplayString returns for it.
		int x2 = x;
		if (align != 0) {
			int strWidth = fm.stringWidth(s);
			if (align == 1)
				x2 += (m_RectTipShape.width - strWidth) / 2;
			else if (align == 2)
				x2 = x2 + m_RectTipShape.width - strWidth;
		}
		g.drawString(m_Perspective.getSmartText().getDisplayString(m_Perspective, s), x2, y);
	}

	/**
	 * Word-wraps s into lines no wider than the box, drawing each at the current baseline and
	 * moving down one font height per line, and stops when the next line would pass the bottom
	 * limit; the returned y lets callers place the next block.
	 */
	public int drawDescription(Graphics g, FontMetrics fm, String s, int startX,
			int startY) {
		int xStart = startX, yAbs = startY;
		int startLetter = 0, endLetter = 0;
		String splitDescription = s;
		String lastString = null, testString = null;
		int toolTipWidth = m_RectTipShape.width;
		int toolTipBottom;
		// The bottom limit is measured from the starting baseline plus the whole box height; for a
		// developer tip that is not custom, one line height is held back so the description does
		// not run into the last line.
		if (m_bDrawCustomToolTip)
			toolTipBottom = yAbs + m_RectTipShape.height;
		else if (m_Perspective.getToolTipMode())
			toolTipBottom = yAbs + m_RectTipShape.height - fm.getHeight();
		else
			toolTipBottom = yAbs + m_RectTipShape.height;
		// startLetter becomes -1 when the last word of the text has been drawn (it takes nSpace,
		// which indexOf sets to -1), which ends the loop even if room remains.
		while ((yAbs + fm.getHeight() <= toolTipBottom) && (startLetter != -1)) {
			int nSpace = 0;
			// Leading spaces are skipped so a line never begins with the space left over from the
			// previous break.
			while ((startLetter < splitDescription.length())
					&& (splitDescription.charAt(startLetter) == ' ')) {
				startLetter++;
				if (startLetter >= splitDescription.length())
					break;
			}
			lastString = null;
			// Each pass extends the candidate by one more word: indexOf finds the next space at or
			// after nSpace, the candidate runs from startLetter to that space, and nSpace++ steps
			// past it. Example with room for only "alpha beta" in "alpha beta gamma": "alpha"
			// fits, "alpha beta" fits, "alpha beta gamma" is too wide, so nSpace becomes
			// startLetter + 10 and "alpha beta" is drawn.
			for (endLetter = -1, nSpace = startLetter; nSpace >= startLetter; nSpace++) {
				nSpace = splitDescription.indexOf(' ', nSpace);
				if (nSpace == -1)
					testString = splitDescription.substring(startLetter);
				else
					testString = splitDescription.substring(startLetter, nSpace);
				// Measured with the same FontMetrics used to size the box, so a candidate exactly
				// as wide as the box already counts as too wide.
				int nStringWidth = fm.stringWidth(testString);
				// A single word that does not fit on its own is split by character. Without this a
				// long word would never advance startLetter.
				if (nStringWidth >= toolTipWidth) {
					// Too wide: the words that fit so far make the line, and drawing resumes at
					// the space after them
					if (lastString != null) {
						nSpace = startLetter + lastString.length();
						break;
					}
					// A first word too wide on its own: break it at the last character that fits
					int nCurrWidth = 0, nTestWidth = 0;
					// Adds character widths one at a time and stops before the character that
					// would make the piece reach the box width, so the piece drawn is strictly
					// narrower than the box.
					for (endLetter = startLetter; endLetter < splitDescription
							.length(); endLetter++) {
						nTestWidth = fm.charWidth(splitDescription
								.charAt(endLetter));
						if (nCurrWidth + nTestWidth >= toolTipWidth)
							break;
						nCurrWidth += nTestWidth;
					}
					// The split piece is drawn here and lastString is cleared, so the drawing step
					// after the word loop is skipped for this line.
					drawAlignedString(g, fm, splitDescription.substring(startLetter,
							endLetter), xStart, yAbs, 0);
					startLetter = endLetter;
					lastString = null;
					break;
				} else
					lastString = testString;
				if (nSpace == -1)
					break;
			}
			// nSpace is either the space after the last fitting word or -1 when the text ran to
			// its end; moving startLetter there either resumes at that space or ends the outer
			// loop.
			if (lastString != null) {
				drawAlignedString(g, fm, lastString, xStart, yAbs, 0);
				startLetter = nSpace;
			}
			// The line height is added even after a character split, so each drawn piece takes its
			// own line.
			yAbs += fm.getHeight();
		}
		return yAbs;
	}

	/**
	 * All text is black. Custom tips wrap each non-empty slot in turn; developer series tips draw
	 * the name, the wrapped description and then centered value lines from slot 2; user series
	 * tips center every non-empty slot; any other object draws slot 0 as a title and wraps slot 1
	 * below it if present.
	 */
	public void drawToolTip(Graphics g, FontMetrics fm, int startX, int startY) {
		int xStart = startX, yStart = startY, yAbs = startY;
		g.setColor(Color.black);
		if (m_bDrawCustomToolTip) {
			// The first baseline sits one font height minus 2 pixels below the box top; each
			// drawDescription call returns the y where the next slot continues.
			yAbs += fm.getHeight() - 2;
			for (int i = 0; i < m_nNumToolTipLines; i++) {
				if (m_TipStrings[i].length() > 0)
					yAbs = drawDescription(g, fm, m_TipStrings[i], xStart + 2, yAbs);
			}
		} else {
			if (m_bSeriesRelatedObject && m_bDataRelatedObject) {
				if (m_Perspective.getToolTipMode()) {
					// Developer tool tips:
					drawAlignedString(g, fm, m_TipStrings[0], xStart + 2, yStart
							+ fm.getHeight() - 2, 0);
					// The description starts on the second line: yAbs is two heights below the top
					// and the -2 puts its baseline where the second line's baseline falls.
					yAbs += fm.getHeight() * 2;
					yAbs = drawDescription(g, fm, m_TipStrings[1], xStart + 2, yAbs
							- 2);
					// In this layout m_nNumToolTipLines counts lines from slot 2, so i + 2 walks
					// the series ID, group ID and value slots; j counts only the non-empty ones,
					// so an empty slot leaves no gap.
					for (int i = 0, j = 0; i < m_nNumToolTipLines; i++) {
						if (m_TipStrings[i + 2].length() > 0) {
							drawAlignedString(g, fm, m_TipStrings[i + 2], xStart + 2,
									yAbs + fm.getHeight() * j - 2, 1);
							j++;
						}
					}
				} else {
					// User tool tips:
					for (int i = 0, j = 1; i < m_nNumToolTipLines; i++) {
						if (m_TipStrings[i].length() > 0) {
							drawAlignedString(g, fm, m_TipStrings[i], xStart + 2,
									yAbs + fm.getHeight() * j - 2, 1);
							j++;
						}
					}
				}
			} else {
				// Object name (or description) and description only
				drawAlignedString(g, fm, m_TipStrings[0], xStart + 2, yStart
						+ fm.getHeight() - 2, 0);
				// Objects with no description get a one-line tip holding only slot 0.
				if (m_TipStrings[1].length() > 0) {
					yAbs += fm.getHeight() * 2;
					drawDescription(g, fm, m_TipStrings[1], xStart + 2, yAbs - 2);
				}
			}
		}
	}

	/**
	 * Draws nothing unless a hit object is set and prepareToolTip returns true. The box is placed
	 * with its bottom-left at the mouse, moved left so its right edge stays within the perspective
	 * width, and its top pinned at 0 if it would start above the panel. Example: mouse (300, 50),
	 * box 80 by 40, perspective width 350: y = 10, right edge 380 is 30 over, so x = 270, then the
	 * width becomes 86.
	 */
	public void paint(Graphics g) {
		g.setFont(m_ToolTipFont);
		FontMetrics fm = g.getFontMetrics(m_ToolTipFont);
		if (m_detObj != null) {
			if (prepareToolTip(fm)) {
				m_RectTipShape.x = m_nToolTipX;
				m_RectTipShape.y = m_nToolTipY - m_RectTipShape.height;
				Rectangle rc = m_Perspective.getBounds();
				int nDiff = m_RectTipShape.x + m_RectTipShape.width - rc.width;
				if (nDiff > 0)
					m_RectTipShape.x -= nDiff;
				// Subtracting y from itself sets it to 0, keeping the top of the tip inside the
				// panel.
				if (m_RectTipShape.y < 0)
					m_RectTipShape.y -= m_RectTipShape.y;
				// The widened width is left in the shared rectangle, so drawToolTip centers
				// against it; prepareToolTip resets the width to 0 at its start, so repeated
				// paints do not keep adding padding.
				m_RectTipShape.width += WIDTH_FUDGE_FACTOR;
				// shadow
				g.setColor(Color.black);
				g.fillRect(m_RectTipShape.x, m_RectTipShape.y, m_RectTipShape.width,
						m_RectTipShape.height);
				// The shadow is drawn at the placed position and the yellow box is drawn 4 pixels
				// up and left of it, leaving a 4-pixel black band along the bottom and right
				// edges.
				m_RectTipShape.x -= DROPSHADOW_SIZE;
				m_RectTipShape.y -= DROPSHADOW_SIZE;
				// tip rectangle
				g.setColor(Color.yellow);
				g.fillRect(m_RectTipShape.x, m_RectTipShape.y, m_RectTipShape.width,
						m_RectTipShape.height);
				drawToolTip(g, fm, m_RectTipShape.x, m_RectTipShape.y);
			}
		}
	}

	/**
	 * Returns false only when a user-mode tip is requested for an object that is not data related,
	 * or when a custom source is chosen but yields null or empty text; with no custom source at
	 * all, processCustomToolTips returns true and the regular layout is used.
	 */
	public boolean prepareToolTip(FontMetrics fm) {
		boolean bHasCustomToolTips = true;
		m_RectTipShape.width = 0;
		m_RectTipShape.height = 0;
		clearToolTip();
		// An object is data related unless both its series and group IDs are negative
		if (m_detObj.getSeriesID() < 0 && m_detObj.getGroupID() < 0)
			m_bDataRelatedObject = false;
		else
			m_bDataRelatedObject = true;
		/*
		 * Objects that are not data related only get a tool tip in developer
		 * mode
		 */
		if (!m_Perspective.getToolTipMode() && !m_bDataRelatedObject)
			bHasCustomToolTips = false;
		else {
			// The chart and data format are fetched on every prepare, so value lookups always use
			// the perspective's current chart.
			m_Chart = m_Perspective.getGraphObject();
			DataFormat df = m_Perspective.getJGraphType().getDataFormat();
			// Find the Object ID
			int nObjectID = m_detObj.getIdentIDRef().stripExceptional()
					.getObjectID();
			// The header size is estimated from these strings: width from the widest title plus 6,
			// height as one title line plus the description's wrapped lines. Example: a 250-pixel
			// description with a width of 106 gives 250 / 106 = 2, plus 1, so 3 description lines
			// and 4 line heights in all.
			String strObjectName = ObjectString.objectName(nObjectID);
			String strObjectDescription = ObjectString.objectDescription(nObjectID);
			if (m_Perspective.getToolTipMode()) {
				// Developer tool tip
				m_TipStrings[0] = strObjectName;
				m_TipStrings[1] = strObjectDescription;
				m_RectTipShape.width = (fm.stringWidth(strObjectName) > m_RectTipShape.width) ? (fm
						.stringWidth(strObjectName) + WIDTH_FUDGE_FACTOR)
						: m_RectTipShape.width;
				m_RectTipShape.height = fm.getHeight()
						+ (fm.stringWidth(strObjectDescription) / m_RectTipShape.width + 1)
						* fm.getHeight();
			} else {
				m_TipStrings[0] = strObjectDescription;
				m_RectTipShape.width = (fm.stringWidth(strObjectDescription) > m_RectTipShape.width) ? (fm
						.stringWidth(strObjectDescription) + WIDTH_FUDGE_FACTOR)
						: m_RectTipShape.width;
				m_RectTipShape.height = fm.getHeight()
						+ (fm.stringWidth(strObjectDescription) / m_RectTipShape.width + 1)
						* fm.getHeight();
			}
			/* Reset the number of tool tips: */
			m_nNumToolTipLines = 0;
			/* Be sure to strip exceptional IdentIDs */
			if (m_detObj.getIdentIDRef().stripExceptional().isSeriesRelated())
				m_bSeriesRelatedObject = true;
			else
				m_bSeriesRelatedObject = false;
			// ---- Process special callbacks:
			bHasCustomToolTips = processCustomToolTips(df, fm);
			// A custom tip already sized the box, so the value lines built below are only for the
			// regular layout.
			if (!m_bDrawCustomToolTip) {
				/***** Objects must be series-related to display extra text *****/
				if (m_detObj.getObjectID() == ObjClassID.kStockVolumeRiser)
					m_bSeriesRelatedObject = true;
				// Both layouts rebuild the slots after the header estimate; the user layout also
				// discards that estimate and sizes from its own lines.
				if (m_bSeriesRelatedObject && m_bDataRelatedObject) {
					/*
					 * Developer mode and user mode tips are formatted
					 * separately.
					 */
					if (m_Perspective.getToolTipMode())
						processDeveloperSeriesObjToolTip(df, fm);
					else
						processUserSeriesObjToolTip(df, fm);
				}
			}
			/* ---- Enforce the minimum tip size: ---- */
			m_RectTipShape.width = (m_RectTipShape.width > MIN_TOOLTIPWIDTH) ? m_RectTipShape.width
					: MIN_TOOLTIPWIDTH;
			// The minimum size of 40 by 12 applies to every layout, including custom ones, so a
			// tip with no measured text is still visible.
			m_RectTipShape.height = (m_RectTipShape.height > MIN_TOOLTIPHEIGHT) ? m_RectTipShape.height
					: MIN_TOOLTIPHEIGHT;
		}
		return bHasCustomToolTips;
	}

	/**
	 * Runs on the value slots from 2 onward, after the box width is final. Each slot is split at
	 * its first space into a label and a number (the number keeps the leading space), then padded
	 * one space at a time until the text reaches the box width minus 6, so that when centered the
	 * labels sit at the left and the numbers at the right. Example: "High: 12" becomes "High:" +
	 * padding + " 12".
	 */
	void justifyLabelsAndValues(FontMetrics fm) {
		for (int i = 2; i < m_nNumToolTipLines; i++) {
			if (m_TipStrings[i].length() > 0) {
				// All tip strings must begin with a label (since the numbers
				// line up) so I can cheat and search for the first space:
				int nFirstSpace = m_TipStrings[i].indexOf(" ");
				// Every value line here comes from FmtSingleValue or a similar "Label: value"
				// build, which is why a space is expected after the label.
				String strLabel = m_TipStrings[i].substring(0, nFirstSpace);
				String strNumber = m_TipStrings[i].substring(nFirstSpace, m_TipStrings[i].length());
				int nSpaces = 1;
				m_TipStrings[i] = strLabel + " " + strNumber;
				// The width is remeasured after every added space, so the loop ends at the first
				// padding that reaches the target width; a line already at or past that width
				// keeps the single space added above.
				while (fm.stringWidth(m_TipStrings[i]) < (m_RectTipShape.width - WIDTH_FUDGE_FACTOR)) {
					String strPadded = strLabel;
					for (int j = 0; j < nSpaces; j++)
						strPadded += " ";
					m_TipStrings[i] = strPadded + strNumber;
					nSpaces++;
				}
			}
		}
	}

	/**
	 * Starts from a zero box because the user layout does not draw the name and description: slots
	 * 0 and 1 are overwritten with series and group labels, values follow from slot 2, and each
	 * formatter widens the box as needed. Formats with no case here leave m_nNumToolTipLines at
	 * the 0 set by prepareToolTip.
	 */
	void processUserSeriesObjToolTip(DataFormat df, FontMetrics fm) {
		m_RectTipShape.width = m_RectTipShape.height = 0;
		FmtUserSeriesAndGroupID(fm);
		if (df == DataFormat.DF_GENERAL)
			UserFmtGENERAL(fm);
		else if (df == DataFormat.DF_XY)
			UserFmtXY(fm);
		else if (df == DataFormat.DF_XY_LBL)
			UserFmtXY_LBL(fm);
		else if (df == DataFormat.DF_XYZ)
			UserFmtXYZ(fm);
		else if (df == DataFormat.DF_XYZ_LBL) {
			// no extra values for this format: the series and group lines only
			m_nNumToolTipLines = 2;
		} else if (df == DataFormat.DF_GANTT) {
			// no extra values for this format: the series and group lines only
			m_nNumToolTipLines = 2;
		} else if (df == DataFormat.DF_HL)
			UserFmtHL(fm);
		else if (df == DataFormat.DF_HLC)
			UserFmtHLC(fm);
		else if (df == DataFormat.DF_OHLC)
			UserFmtOHLC(fm);
		else if (df == DataFormat.DF_HL_VOL)
			UserFmtHL_VOL(fm);
		else if (df == DataFormat.DF_HLC_VOL)
			UserFmtHLC_VOL(fm);
		else if (df == DataFormat.DF_OHLC_VOL)
			UserFmtOHLC_VOL(fm);
		// Height is set before justification because justification only pads lines to the final
		// width and does not change the line count.
		UserSetToolTipHeight(fm);
		justifyLabelsAndValues(fm);
	}

	/**
	 * Keeps the width from the name and description estimate and lets each formatter widen it;
	 * series and group IDs go in slots 2 and 3 and values start at slot 4.
	 */
	void processDeveloperSeriesObjToolTip(DataFormat df, FontMetrics fm) {
		FmtDeveloperSeriesAndGroupID(fm);
		// -------- Now process format type and destination:
		// The following routines widen the tip as needed.
		if (df == DataFormat.DF_GENERAL)
			DeveloperFmtGENERAL(fm);
		else if (df == DataFormat.DF_XY)
			DeveloperFmtXY(fm);
		else if (df == DataFormat.DF_XY_LBL)
			DeveloperFmtXY_LBL(fm);
		else if (df == DataFormat.DF_XYZ)
			DeveloperFmtXYZ(fm);
		else if (df == DataFormat.DF_XYZ_LBL) {
			// no extra values for this format: the series and group lines only
			m_nNumToolTipLines = 2;
		} else if (df == DataFormat.DF_GANTT) {
			// no extra values for this format: the series and group lines only
			m_nNumToolTipLines = 2;
		} else if (df == DataFormat.DF_HL)
			DeveloperFmtHL(fm);
		else if (df == DataFormat.DF_HLC)
			DeveloperFmtHLC(fm);
		else if (df == DataFormat.DF_OHLC)
			DeveloperFmtOHLC(fm);
		else if (df == DataFormat.DF_HL_VOL)
			DeveloperFmtHL_VOL(fm);
		else if (df == DataFormat.DF_HLC_VOL)
			DeveloperFmtHLC_VOL(fm);
		else if (df == DataFormat.DF_OHLC_VOL)
			DeveloperFmtOHLC_VOL(fm);
		// Passes the description and the final width so the wrapped description height matches the
		// width paint will use, less the padding paint adds afterward.
		DeveloperSetToolTipHeight(fm, m_TipStrings[1], m_RectTipShape.width,
				m_nNumToolTipLines);
	}

	// ---------- Routines encapsulating custom tool tip processing:
	boolean processCustomToolTips(DataFormat df, FontMetrics fm) {
		// Source priority is a registered callback first (using the dynamic override string once
		// if set, else the callback's text), then the user string in user mode or the developer
		// string in developer mode. A chosen source is split on [R], macro-expanded, and sized
		// from its widest line; an empty user or developer string means no custom tip and returns
		// true.
		boolean bHasCustomToolTips = true;
		String strTarget = "";
		if (m_Perspective.isToolTipCallBack()) {
			m_bDrawCustomToolTip = true;
			/*
			 * If m_strDynamicToolTip is not null, then the user's program
			 * called setDynamicToolTip() with an override string. Use the
			 * override string, but only once (set m_strDynamicToolTip to null).
			 */
			if (m_strDynamicToolTip != null) {
				// Clearing the override here makes it apply to exactly one tip; later tips fall
				// back to the callback.
				strTarget = m_strDynamicToolTip;
				m_strDynamicToolTip = null;
			} else
				strTarget = m_Perspective.getToolTipCallBack().getDynamicToolTip(m_mouseState,
						m_Perspective.getToolTipMode());
		} else if (!m_Perspective.getToolTipMode()) {
			if (m_strCustomToolTipUser.length() > 0) {
				m_bDrawCustomToolTip = true;
				strTarget = m_strCustomToolTipUser;
			} else
				m_bDrawCustomToolTip = false;
		} else {
			if (m_strCustomToolTipDeveloper.length() > 0) {
				m_bDrawCustomToolTip = true;
				strTarget = m_strCustomToolTipDeveloper;
			} else
				m_bDrawCustomToolTip = false;
		}
		if (m_bDrawCustomToolTip) {
			// Make sure we have something before we attempt to process the
			// string:
			if (strTarget == null || strTarget.length() < 1)
				bHasCustomToolTips = false;
			else {
				// Splitting must happen before macro expansion, since CustomToolTipMacros works on
				// one slot at a time.
				m_nNumToolTipLines = CustomToolTipIntoLines(strTarget);
				CustomToolTipMacros(df);
				m_RectTipShape.width = CustomSetToolTipWidth(fm);
				m_RectTipShape.height = CustomSetToolTipHeight(fm,
						m_RectTipShape.width);
			}
		}
		return bHasCustomToolTips;
	}

	/**
	 * Each [R] ends a slot and whatever follows the last [R] becomes the final slot, even if
	 * empty. Example: "A[R]B[R]" fills "A", "B" and "" and returns 3; text without [R] fills slot
	 * 0 and returns 1.
	 */
	int CustomToolTipIntoLines(String strOriginal) {
		int nReturnLines = 0;
		// Split the text into lines at each [R] (return) macro
		String strSource, strTmp;
		strSource = strOriginal;
		if (strSource.indexOf(RETURN_MACRO) != -1) {
			int loc;
			while ((loc = strSource.indexOf(RETURN_MACRO)) != -1) {
				strTmp = strSource.substring(0, loc);
				strSource = strSource.substring(loc + RETURN_MACRO.length(),
						strSource.length());
				m_TipStrings[nReturnLines] = strTmp;
				nReturnLines++;
			}
			m_TipStrings[nReturnLines] = strSource;
			nReturnLines++;
		} else {
			m_TipStrings[nReturnLines] = strOriginal;
			nReturnLines++;
		}
		return nReturnLines;
	}

	/**
	 * Label macros are expanded in every non-empty slot; value macros only when both series and
	 * group IDs are 0 or more, or for a PieBar chart when just the series ID is, so series-level
	 * pie objects can show their totals.
	 */
	void CustomToolTipMacros(DataFormat df) {
		int nSeriesID, nGroupID;
		boolean bLegalValueMacro = false;
		if (m_detObj != null) {
			for (int nLine = 0; nLine < MAXIMUM_TIP_LINES; nLine++) {
				if (m_TipStrings[nLine].length() > 0) {
					CustomLabelMacros(nLine);
					nSeriesID = m_detObj.getSeriesID();
					nGroupID = m_detObj.getGroupID();
					bLegalValueMacro = ((nSeriesID > -1) && (nGroupID > -1));
					if (m_Chart instanceof JChart_2D_PieBar
							&& nSeriesID > -1)
						bLegalValueMacro = true;
					if (bLegalValueMacro)
						CustomValueMacros(df, nLine, nSeriesID, nGroupID);
				}
			}
		}
	}

	/**
	 * [SL] and [GL] are left in the text as written when the object has a negative series or group
	 * ID, since no label can be looked up.
	 */
	void CustomLabelMacros(int nLine) {
		// Replace [ON] with object name
		m_TipStrings[nLine] = CustomReplaceMacro(m_TipStrings[nLine],
				OBJECT_NAME_MACRO, ObjectString.objectName(m_detObj.getIdentIDRef()
						.stripExceptional().getObjectID()));
		// Replace [OD] with object description
		m_TipStrings[nLine] = CustomReplaceMacro(m_TipStrings[nLine],
				OBJECT_DESCRIPTION_MACRO, ObjectString
						.objectDescription(m_detObj.getIdentIDRef()
								.stripExceptional().getObjectID()));
		// Replace [OID] with object ID
		m_TipStrings[nLine] = CustomReplaceMacro(m_TipStrings[nLine],
				OBJECT_ID_MACRO, Integer.toString(m_detObj.getObjectID()));
		// Replace [OIN] with object instance
		m_TipStrings[nLine] = CustomReplaceMacro(m_TipStrings[nLine],
				OBJECT_INSTANCE_MACRO,
				Integer.toString(m_detObj.getIdentID().getMiscID()));
		// Replace [SL] with series label
		int nSeriesID = m_detObj.getSeriesID();
		if (nSeriesID > -1)
			m_TipStrings[nLine] = CustomReplaceMacro(m_TipStrings[nLine],
					SERIES_LABEL_MACRO, m_Chart.m_Access.getSeriesLabel(nSeriesID));
		// Replace [GL] with group label
		int nGroupID = m_detObj.getGroupID();
		if (nGroupID > -1)
			m_TipStrings[nLine] = CustomReplaceMacro(m_TipStrings[nLine],
					GROUP_LABEL_MACRO, m_Chart.m_Access.getGroupLabel(nGroupID));
	}

	/**
	 * The chart's class decides which macros are filled; any macro a chart type does not handle
	 * stays in the text as written. Lookups that throw AssertionException format as 0 instead of
	 * aborting the tip.
	 */
	void CustomValueMacros(DataFormat df, int nLine, int nSeriesID,
			int nGroupID) {
		double dTmpVal;
		if (m_Chart instanceof JChart_2D_Scat) {
			// Replace [XV] with the X value
			try {
				dTmpVal = ((JChart_2D_Scat) m_Chart).getXValue(nSeriesID,
						nGroupID);
			} catch (AssertionException e) {
				dTmpVal = 0.0;
			}
			m_TipStrings[nLine] = CustomReplaceValueMacro(dTmpVal,
					m_TipStrings[nLine], X_VALUE_MACRO);
			// Replace [YV] with the Y value
			try {
				dTmpVal = ((JChart_2D_Scat) m_Chart).getYValue(nSeriesID,
						nGroupID);
			} catch (AssertionException e) {
				dTmpVal = 0.0;
			}
			m_TipStrings[nLine] = CustomReplaceValueMacro(dTmpVal,
					m_TipStrings[nLine], Y_VALUE_MACRO);
			// Replace [ZV] with the Z value
			try {
				dTmpVal = ((JChart_2D_Scat) m_Chart)
						.getXYZ_ZValue(nSeriesID, nGroupID);
			} catch (AssertionException e) {
				dTmpVal = 0.0;
			}
			m_TipStrings[nLine] = CustomReplaceValueMacro(dTmpVal,
					m_TipStrings[nLine], Z_VALUE_MACRO);
		}
		// Polar charts fill the same [XV], [YV] and [ZV] macros as scatter charts, using the polar
		// chart's own getters.
		if (m_Chart instanceof JChart_2D_Polar) {
			try {
				dTmpVal = ((JChart_2D_Polar) m_Chart).getXValue(nSeriesID,
						nGroupID);
			} catch (AssertionException e) {
				dTmpVal = 0.0;
			}
			m_TipStrings[nLine] = CustomReplaceValueMacro(dTmpVal,
					m_TipStrings[nLine], X_VALUE_MACRO);
			// Replace [YV] with the Y value
			try {
				dTmpVal = ((JChart_2D_Polar) m_Chart).getYValue(nSeriesID,
						nGroupID);
			} catch (AssertionException e) {
				dTmpVal = 0.0;
			}
			m_TipStrings[nLine] = CustomReplaceValueMacro(dTmpVal,
					m_TipStrings[nLine], Y_VALUE_MACRO);
			// Replace [ZV] with the Z value
			try {
				dTmpVal = ((JChart_2D_Polar) m_Chart)
						.getXYZ_ZValue(nSeriesID, nGroupID);
			} catch (AssertionException e) {
				dTmpVal = 0.0;
			}
			m_TipStrings[nLine] = CustomReplaceValueMacro(dTmpVal,
					m_TipStrings[nLine], Z_VALUE_MACRO);
		}
		// For a PieBar chart [YV] becomes the series total only for objects with a group ID of 0
		// or less; with a positive group ID [YV] is left in the text.
		if (m_Chart instanceof JChart_2D_PieBar) {
			if (nGroupID <= 0) {
				dTmpVal = ((JChart_2D_Pie) m_Chart)
						.getSeriesTotal(nSeriesID);
				m_TipStrings[nLine] = CustomReplaceValueMacro(dTmpVal,
						m_TipStrings[nLine], Y_VALUE_MACRO);
			}
		} else if ((m_Chart instanceof JChart_2D_BLA)
				|| (m_Chart instanceof JChart_2D_Circular)
				|| (m_Chart instanceof JChart_2D_Hist)
				|| (m_Chart instanceof JChart_2D_Pie)
				|| (m_Chart instanceof JChart_2D_Radar)
				|| (m_Chart instanceof JChart_2D_Spec)
				|| (m_Chart instanceof JChart_3D)
				|| (m_Chart instanceof JChart_3D_Surf)) {
			// On failure a new Point2d is used, so both [XV] and [YV] are filled from its initial
			// coordinates.
			Point2d ptTmpVals;
			try {
				ptTmpVals = m_Chart.getDataValuesXY(nSeriesID, nGroupID);
			} catch (AssertionException e) {
				ptTmpVals = new Point2d();
			}
			dTmpVal = ptTmpVals.x;
			m_TipStrings[nLine] = CustomReplaceValueMacro(dTmpVal,
					m_TipStrings[nLine], X_VALUE_MACRO);
			dTmpVal = ptTmpVals.y;
			m_TipStrings[nLine] = CustomReplaceValueMacro(dTmpVal,
					m_TipStrings[nLine], Y_VALUE_MACRO);
		}
		// The cumulative percentage comes back as a fraction and is scaled to a percentage: 0.35
		// becomes 35.0.
		if (m_Chart instanceof JChart_2D_BLA) {
			dTmpVal = ((JChart_2D_Standard) m_Chart)
					.getStackedCumulativeValue(nSeriesID, nGroupID);
			m_TipStrings[nLine] = CustomReplaceValueMacro(dTmpVal,
					m_TipStrings[nLine], CUMULATIVE_STACKED_VALUE_MACRO);
			dTmpVal = ((JChart_2D_Standard) m_Chart)
					.getPercentCumulativeValue(nSeriesID, nGroupID) * 100.0;
			m_TipStrings[nLine] = CustomReplaceValueMacro(dTmpVal,
					m_TipStrings[nLine], CUMULATIVE_PERCENTAGE_VALUE_MACRO);
		}
		if (m_Chart instanceof JChart_2D_PieBar) {
			// Pie percentage is a share of the grand total. Example: a group total of 25 out of a
			// sum of 200 gives 12.5. With a group ID of 0 or less, the series total is used
			// instead, as [YV] does.
			if (nGroupID > 0) {
				dTmpVal = ((JChart_2D_Pie) m_Chart)
						.getGroupTotal(nGroupID)
						/ ((JChart_2D_Pie) m_Chart).getSumTotal() * 100.0;
				m_TipStrings[nLine] = CustomReplaceValueMacro(dTmpVal,
						m_TipStrings[nLine], PIE_PERCENTAGE_VALUE_MACRO);
			} else {
				dTmpVal = ((JChart_2D_Pie) m_Chart)
						.getSeriesTotal(nSeriesID)
						/ ((JChart_2D_PieBar) m_Chart).getSumTotal()
						* 100.0;
				m_TipStrings[nLine] = CustomReplaceValueMacro(dTmpVal,
						m_TipStrings[nLine], PIE_PERCENTAGE_VALUE_MACRO);
			}
		} else if (m_Chart instanceof JChart_2D_Pie) {
			// Percentage of the group total: a y value of 30 in a group totalling 120 gives 30 /
			// 120 * 100 = 25.
			Point2d ptTmp;
			try {
				ptTmp = m_Chart.getDataValuesXY(nSeriesID, nGroupID);
			} catch (AssertionException e) {
				ptTmp = new Point2d();
			}
			dTmpVal = ((JChart_2D_Pie) m_Chart).getGroupTotal(nGroupID);
			dTmpVal = ptTmp.y / dTmpVal * 100.0;
			m_TipStrings[nLine] = CustomReplaceValueMacro(dTmpVal,
					m_TipStrings[nLine], PIE_PERCENTAGE_VALUE_MACRO);
		}
		if (m_Chart instanceof JChart_2D_Hilo) {
			// High, low, open and close are filled only when the data format carries that value
			// and the object is not a stock volume riser; a volume riser therefore leaves those
			// macros in the text.
			if (((JChart_2D_Hilo) m_Chart).hasHighValue(df)
					&& (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)) {
				try {
					dTmpVal = ((JChart_2D_Hilo) m_Chart).getHighValue(
							nSeriesID, nGroupID);
				} catch (AssertionException e) {
					dTmpVal = 0.0;
				}
				m_TipStrings[nLine] = CustomReplaceValueMacro(dTmpVal,
						m_TipStrings[nLine], HILO_HIGH_VALUE_MACRO);
			}
			if (((JChart_2D_Hilo) m_Chart).hasLowValue(df)
					&& (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)) {
				try {
					dTmpVal = ((JChart_2D_Hilo) m_Chart).getLowValue(
							nSeriesID, nGroupID);
				} catch (AssertionException e) {
					dTmpVal = 0.0;
				}
				m_TipStrings[nLine] = CustomReplaceValueMacro(dTmpVal,
						m_TipStrings[nLine], HILO_LOW_VALUE_MACRO);
			}
			if (((JChart_2D_Hilo) m_Chart).hasOpenValue(df)
					&& (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)) {
				try {
					dTmpVal = ((JChart_2D_Hilo) m_Chart).getOpenValue(
							nSeriesID, nGroupID);
				} catch (AssertionException e) {
					dTmpVal = 0.0;
				}
				m_TipStrings[nLine] = CustomReplaceValueMacro(dTmpVal,
						m_TipStrings[nLine], HILO_OPEN_VALUE_MACRO);
			}
			if (((JChart_2D_Hilo) m_Chart).hasCloseValue(df)
					&& (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)) {
				try {
					dTmpVal = ((JChart_2D_Hilo) m_Chart).getCloseValue(
							nSeriesID, nGroupID);
				} catch (AssertionException e) {
					dTmpVal = 0.0;
				}
				m_TipStrings[nLine] = CustomReplaceValueMacro(dTmpVal,
						m_TipStrings[nLine], HILO_CLOSE_VALUE_MACRO);
			}
			if (((JChart_2D_Hilo) m_Chart).hasVolumeValue(df)) {
				try {
					// Volume is always read from series 0 for the object's group, whatever series
					// the object belongs to.
					dTmpVal = ((JChart_2D_Hilo) m_Chart).getVolumeValue(0,
							nGroupID);
				} catch (AssertionException e) {
					dTmpVal = 0.0;
				}
				m_TipStrings[nLine] = CustomReplaceValueMacro(dTmpVal,
						m_TipStrings[nLine], HILO_VOLUME_VALUE_MACRO);
			}
		}
	}

	/**
	 * Replaces every occurrence of the key, rescanning from the start of the rebuilt string after
	 * each replacement; text without the key is returned unchanged.
	 */
	String CustomReplaceMacro(String strOriginal, String strKey, String strRest) {
		String strTarget, strSource, strTmp;
		strSource = strOriginal;
		int loc;
		while ((loc = strSource.indexOf(strKey)) != -1) {
			strTmp = strSource.substring(0, loc);
			strTarget = strTmp + strRest;
			strSource = strTarget
					+ strSource.substring(loc + strKey.length(), strSource.length());
		}
		return strSource;
	}

	String CustomReplaceValueMacro(double dValue, String strOriginal,
			String strKey) {
		String strTarget, strRest, strSource, strTmp;
		strSource = strOriginal;
		int loc;
		while ((loc = strSource.indexOf(strKey)) != -1) {
			// FmtValue is called once per occurrence, so a registered number format callback runs
			// again for each repeat of the macro.
			strRest = FmtValue(dValue);
			strTmp = strSource.substring(0, loc);
			strTarget = strTmp + strRest;
			strSource = strTarget
					+ strSource.substring(loc + strKey.length(), strSource.length());
		}
		return strSource;
	}

	/**
	 * The result is the pixel width of the widest slot without padding; empty slots measure 0 and
	 * cannot win.
	 */
	int CustomSetToolTipWidth(FontMetrics fm) {
		int nReturnWidth = 0;
		for (int i = 0; i < MAXIMUM_TIP_LINES; i++) {
			if (fm.stringWidth(m_TipStrings[i]) > nReturnWidth)
				nReturnWidth = fm.stringWidth(m_TipStrings[i]);
		}
		/*
		 * The fudge factor is not counted in here; paint() adds it
		 */
		return nReturnWidth;
	}

	/**
	 * A line narrower than the width takes one line height; otherwise lines = floor(ratio), plus
	 * one if the fraction exceeds 0.1. Example with width 100: a 230-pixel line gives 2.3, so 3
	 * lines; 205 pixels gives 2.05, so 2 lines. The widest line, whose width set nToolTipWidth,
	 * has ratio 1.0 and takes one line. Two pixels of bottom margin follow.
	 */
	int CustomSetToolTipHeight(FontMetrics fm, int nToolTipWidth) {
		int nReturnHeight = 0;
		for (int i = 0; i < MAXIMUM_TIP_LINES; i++) {
			if (m_TipStrings[i].length() > 0) {
				if (fm.stringWidth(m_TipStrings[i]) < nToolTipWidth)
					nReturnHeight += fm.getHeight();
				else {
					double dWidth = (double) fm.stringWidth(m_TipStrings[i])
							/ nToolTipWidth;
					double dIntegerComponent = Math.floor(dWidth);
					double dDecimalComponent = dWidth - dIntegerComponent;
					double dNumLines = dIntegerComponent;
					/* Add a line only if the remainder exceeds 0.1: */
					if (dDecimalComponent > 0.1)
						dNumLines += 1;
					nReturnHeight += (int) (dNumLines * fm.getHeight());
				}
			}
		}
		/* Add a small bottom margin */
		nReturnHeight += 2;
		return nReturnHeight;
	}

	// ***** 2D 'graph' functions 'setting' functions
	String FmtValue(double dVal) {
		// A registered number format callback is given the object's series and group IDs through
		// setState before formatting; otherwise the perspective's data text format and pattern are
		// used.
		String strFmtValue;
		/*
		 * Use the number format callback if one is registered
		 */
		if (m_Perspective.isNumberFormatCallBack()) {
			/* First cheat to fill in the current SeriesID and GroupID: */
			m_Perspective.getNumberFormatCallBack().setState(
					4, m_detObj.getSeriesID(),
					m_detObj.getGroupID(), null,
					-3);
			strFmtValue = m_Perspective.getNumberFormatCallBack().toString(dVal);
		} else {
			strFmtValue = TDGNumberFormat.toString(m_Perspective, m_Perspective
					.getDataTextFormat(), dVal, m_Perspective
					.getDataTextFormatPattern());
		}
		return strFmtValue;
	}

	void FmtSingleValue(FontMetrics fm, int nTipLoc, String strVarName,
			double dVal) {
		// Builds "Label: value" from resource strings, a resource colon and a space, which is the
		// layout justifyLabelsAndValues expects when it splits at the first space.
		m_TipStrings[nTipLoc] = m_Perspective.PFJRes.getString(strVarName)
				+ m_Perspective.PFJRes.getString("COLON") + " ";
		m_TipStrings[nTipLoc] += FmtValue(dVal);
		// Widens only when the new line plus 6 pixels of padding exceeds the current width.
		// Example: width 86 allows 80 pixels of text; a 95-pixel line makes the width 101.
		m_RectTipShape.width = (fm
				.stringWidth(m_TipStrings[nTipLoc]) > (m_RectTipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm
				.stringWidth(m_TipStrings[nTipLoc]) + WIDTH_FUDGE_FACTOR)
				: m_RectTipShape.width;
	}

	void FmtDeveloperSeriesAndGroupID(FontMetrics fm) {
		// Format and display the Series ID:
		int nSeriesIDLoc = 2;
		// Developer tips show raw integer series and group IDs in slots 2 and 3, after the name
		// and description.
		m_TipStrings[nSeriesIDLoc] = m_Perspective.PFJRes
				.getString("SERIES")
				+ m_Perspective.PFJRes.getString("COLON") + " ";
		m_TipStrings[nSeriesIDLoc] += m_detObj.getSeriesID();
		m_RectTipShape.width = (fm.stringWidth(m_TipStrings[nSeriesIDLoc]) > (m_RectTipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm
				.stringWidth(m_TipStrings[nSeriesIDLoc]) + WIDTH_FUDGE_FACTOR)
				: m_RectTipShape.width;
		// Format and display the Group ID:
		int nGroupIDLoc = 3;
		m_TipStrings[nGroupIDLoc] = m_Perspective.PFJRes
				.getString("GROUP")
				+ m_Perspective.PFJRes.getString("COLON") + " ";
		m_TipStrings[nGroupIDLoc] += m_detObj.getGroupID();
		m_RectTipShape.width = (fm.stringWidth(m_TipStrings[nGroupIDLoc]) > (m_RectTipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm
				.stringWidth(m_TipStrings[nGroupIDLoc]) + WIDTH_FUDGE_FACTOR)
				: m_RectTipShape.width;
	}

	void FmtUserSeriesAndGroupID(FontMetrics fm) {
		// Format and display the Series ID:
		int nSeriesIDLoc = 0;
		// These labels overwrite the description placed in slot 0 by prepareToolTip; the user
		// series layout draws them as its first two lines.
		m_TipStrings[nSeriesIDLoc] = m_Chart.m_Access.getSeriesLabel(m_detObj
				.getSeriesID());
		m_RectTipShape.width = (fm.stringWidth(m_TipStrings[nSeriesIDLoc]) > (m_RectTipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm
				.stringWidth(m_TipStrings[nSeriesIDLoc]) + WIDTH_FUDGE_FACTOR)
				: m_RectTipShape.width;
		// Format and display the Group ID:
		int nGroupIDLoc = 1;
		m_TipStrings[nGroupIDLoc] = m_Chart.m_Access.getGroupLabel(m_detObj
				.getGroupID());
		m_RectTipShape.width = (fm.stringWidth(m_TipStrings[nGroupIDLoc]) > (m_RectTipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm
				.stringWidth(m_TipStrings[nGroupIDLoc]) + WIDTH_FUDGE_FACTOR)
				: m_RectTipShape.width;
	}

	// ---------- Tool tip sizing routines ----------
	void DeveloperSetToolTipHeight(FontMetrics fm, String strDescription,
			int nToolTipWidth, int nNumLines) {
		// Height is one title line, the wrapped description (one line if narrower than the width,
		// else the same floor-plus-fraction rule as CustomSetToolTipHeight), one line per value
		// line, and 2 pixels of margin. Example with 13-pixel lines, a short description and 3
		// value lines: 13 + 13 + 39 + 2 = 67.
		int nHeight = fm.getHeight();
		if (fm.stringWidth(strDescription) < nToolTipWidth)
			nHeight += fm.getHeight();
		else {
			double dWidth = (double) fm.stringWidth(strDescription)
					/ nToolTipWidth;
			double dIntegerComponent = Math.floor(dWidth);
			double dDecimalComponent = dWidth - dIntegerComponent;
			double dNumLines = dIntegerComponent;
			/* Add a line only if the remainder exceeds 0.1: */
			if (dDecimalComponent > 0.1)
				dNumLines += 1;
			nHeight += (int) (dNumLines * fm.getHeight());
		}
		/* Add height for the value lines */
		nHeight += (fm.getHeight() * nNumLines);
		/* Add a small bottom margin */
		nHeight += 2;
		// This replaces the header estimate from prepareToolTip, since the value lines only become
		// known here.
		m_RectTipShape.height = nHeight;
	}

	/**
	 * The value goes in slot 4 and is written with Double.toString, so unlike the other developer
	 * lines it bypasses FmtValue and any number format callback. For a PieBar object with a
	 * positive group ID it stays 0.0.
	 */
	void DeveloperFmtGENERAL(FontMetrics fm) {
		double dVal = 0.0;
		int nDeveloperDataLoc = 4;
		if (m_Chart instanceof JChart_2D_PieBar) {
			if (m_detObj.getGroupID() <= 0)
				dVal = ((JChart_2D_Pie) m_Chart)
						.getSeriesTotal(m_detObj.getSeriesID());
		} else {
			try {
				dVal = m_Perspective.getDataAsDouble(m_detObj.getSeriesID(),
						m_detObj.getGroupID());
			} catch (AssertionException e) {
				// couldn't get data
				dVal = 0.0;
			}
		}
		m_TipStrings[nDeveloperDataLoc] = m_Perspective.PFJRes
				.getString("VALUE")
				+ m_Perspective.PFJRes.getString("COLON") + " ";
		m_TipStrings[nDeveloperDataLoc] += Double.toString(dVal);
		m_RectTipShape.width = (fm.stringWidth(m_TipStrings[nDeveloperDataLoc]) > (m_RectTipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm
				.stringWidth(m_TipStrings[nDeveloperDataLoc]) + WIDTH_FUDGE_FACTOR)
				: m_RectTipShape.width;
		// Three lines counted from slot 2: series ID, group ID and the value.
		m_nNumToolTipLines = 3;
	}

	/**
	 * Cast without a type check, so a chart that is not a JChart_2D_Scat throws ClassCastException
	 * here rather than falling back to 0.
	 */
	void DeveloperFmtXY(FontMetrics fm) {
		double dVal;
		int nXLoc = 4;
		try {
			dVal = ((JChart_2D_Scat) m_Chart).getXValue(m_detObj.getSeriesID(),
					m_detObj.getGroupID());
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nXLoc, "XVALUE", dVal);
		int nYLoc = 5;
		try {
			dVal = ((JChart_2D_Scat) m_Chart).getYValue(m_detObj.getSeriesID(),
					m_detObj.getGroupID());
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nYLoc, "YVALUE", dVal);
		// Four lines from slot 2: series, group, X and Y.
		m_nNumToolTipLines = 4;
	}

	/**
	 * Adds the point's text label as a third value line after the label X and Y values, with an
	 * empty label on lookup failure.
	 */
	void DeveloperFmtXY_LBL(FontMetrics fm) {
		double dVal;
		String strVal;
		int nXLoc = 4;
		try {
			dVal = ((JChart_2D_Scat) m_Chart).getLabelXValue(m_detObj
					.getSeriesID(), m_detObj.getGroupID());
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nXLoc, "XVALUE", dVal);
		int nYLoc = 5;
		try {
			dVal = ((JChart_2D_Scat) m_Chart).getLabelYValue(m_detObj
					.getSeriesID(), m_detObj.getGroupID());
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nYLoc, "YVALUE", dVal);
		int nLabelLoc = 6;
		try {
			strVal = ((JChart_2D_Scat) m_Chart).getLabelValue(
					m_detObj.getSeriesID(), m_detObj.getGroupID());
		} catch (AssertionException e) {
			strVal = "";
		}
		m_TipStrings[nLabelLoc] = m_Perspective.PFJRes.getString("LABEL")
				+ m_Perspective.PFJRes.getString("COLON") + " " + strVal;
		m_RectTipShape.width = (fm.stringWidth(m_TipStrings[nLabelLoc]) > (m_RectTipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm
				.stringWidth(m_TipStrings[nLabelLoc]) + WIDTH_FUDGE_FACTOR)
				: m_RectTipShape.width;
		m_nNumToolTipLines = 5;
	}

	/**
	 * Slots 4 to 6 hold X, Y and Z from the XYZ getters; the count of 5 covers slots 2 to 6.
	 */
	void DeveloperFmtXYZ(FontMetrics fm) {
		double dVal;
		int nXLoc = 4;
		try {
			dVal = ((JChart_2D_Scat) m_Chart).getXYZ_XValue(m_detObj
					.getSeriesID(), m_detObj.getGroupID());
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nXLoc, "XVALUE", dVal);
		int nYLoc = 5;
		try {
			dVal = ((JChart_2D_Scat) m_Chart).getXYZ_YValue(m_detObj
					.getSeriesID(), m_detObj.getGroupID());
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nYLoc, "YVALUE", dVal);
		int nZLoc = 6;
		try {
			dVal = ((JChart_2D_Scat) m_Chart).getXYZ_ZValue(m_detObj
					.getSeriesID(), m_detObj.getGroupID());
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nZLoc, "ZVALUE", dVal);
		m_nNumToolTipLines = 5;
	}

	/**
	 * High and low go in slots 4 and 5; the count of 4 covers slots 2 through 5.
	 */
	void DeveloperFmtHL(FontMetrics fm) {
		double dVal;
		int nTmpLoc = 4;
		try {
			dVal = ((JChart_2D_Hilo) m_Chart).getHighValue(m_detObj
					.getSeriesID(), m_detObj.getGroupID());
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "HIGH", dVal);
		nTmpLoc = 5;
		try {
			dVal = ((JChart_2D_Hilo) m_Chart).getLowValue(m_detObj.getSeriesID(),
					m_detObj.getGroupID());
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "LOW", dVal);
		m_nNumToolTipLines = 4;
	}

	void DeveloperFmtHLC(FontMetrics fm) {
		double dVal;
		int nTmpLoc = 4;
		try {
			dVal = ((JChart_2D_Hilo) m_Chart).getHighValue(m_detObj
					.getSeriesID(), m_detObj.getGroupID());
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "HIGH", dVal);
		nTmpLoc = 5;
		try {
			dVal = ((JChart_2D_Hilo) m_Chart).getLowValue(m_detObj.getSeriesID(),
					m_detObj.getGroupID());
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "LOW", dVal);
		nTmpLoc = 6;
		try {
			dVal = ((JChart_2D_Hilo) m_Chart).getCloseValue(m_detObj
					.getSeriesID(), m_detObj.getGroupID());
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "CLOSE", dVal);
		m_nNumToolTipLines = 5;
	}

	/**
	 * Open, high, low and close fill slots 4 to 7, giving 6 lines from slot 2.
	 */
	void DeveloperFmtOHLC(FontMetrics fm) {
		double dVal;
		int nTmpLoc = 4;
		try {
			dVal = ((JChart_2D_Hilo) m_Chart).getOpenValue(m_detObj
					.getSeriesID(), m_detObj.getGroupID());
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "OPEN", dVal);
		nTmpLoc = 5;
		try {
			dVal = ((JChart_2D_Hilo) m_Chart).getHighValue(m_detObj
					.getSeriesID(), m_detObj.getGroupID());
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "HIGH", dVal);
		nTmpLoc = 6;
		try {
			dVal = ((JChart_2D_Hilo) m_Chart).getLowValue(m_detObj.getSeriesID(),
					m_detObj.getGroupID());
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "LOW", dVal);
		nTmpLoc = 7;
		try {
			dVal = ((JChart_2D_Hilo) m_Chart).getCloseValue(m_detObj
					.getSeriesID(), m_detObj.getGroupID());
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "CLOSE", dVal);
		m_nNumToolTipLines = 6;
	}

	void DeveloperFmtHL_VOL(FontMetrics fm) {
		// Potential trap for HiLo:
		double dVal;
		int nTmpLoc = 4;
		try {
			// A stock volume riser shows 0 for its price values and only its volume is looked up.
			if (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)
				dVal = ((JChart_2D_Hilo) m_Chart).getHighValue(m_detObj
						.getSeriesID(), m_detObj.getGroupID());
			else
				dVal = 0.0;
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "HIGH", dVal);
		nTmpLoc = 5;
		try {
			if (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)
				dVal = ((JChart_2D_Hilo) m_Chart).getLowValue(m_detObj
						.getSeriesID(), m_detObj.getGroupID());
			else
				dVal = 0.0;
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "LOW", dVal);
		nTmpLoc = 6;
		try {
			// Volume is read from series 0 for the object's group, so every series in a group
			// shows the same volume.
			dVal = ((JChart_2D_Hilo) m_Chart).getVolumeValue(0, m_detObj
					.getGroupID());
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "VOLUME", dVal);
		m_nNumToolTipLines = 5;
	}

	void DeveloperFmtHLC_VOL(FontMetrics fm) {
		double dVal;
		int nTmpLoc = 4;
		// Potential trap for HiLo:
		try {
			if (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)
				dVal = ((JChart_2D_Hilo) m_Chart).getHighValue(m_detObj
						.getSeriesID(), m_detObj.getGroupID());
			else
				dVal = 0.0;
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "HIGH", dVal);
		nTmpLoc = 5;
		// Potential trap for HiLo:
		try {
			if (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)
				dVal = ((JChart_2D_Hilo) m_Chart).getLowValue(m_detObj
						.getSeriesID(), m_detObj.getGroupID());
			else
				dVal = 0.0;
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "LOW", dVal);
		nTmpLoc = 6;
		// Potential trap for HiLo:
		try {
			if (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)
				dVal = ((JChart_2D_Hilo) m_Chart).getCloseValue(m_detObj
						.getSeriesID(), m_detObj.getGroupID());
			else
				dVal = 0.0;
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "CLOSE", dVal);
		nTmpLoc = 7;
		try {
			dVal = ((JChart_2D_Hilo) m_Chart).getVolumeValue(0, m_detObj
					.getGroupID());
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "VOLUME", dVal);
		m_nNumToolTipLines = 6;
	}

	/**
	 * Open, high, low, close and volume fill slots 4 to 8, so the count of 7 covers slots 2 to 8.
	 */
	void DeveloperFmtOHLC_VOL(FontMetrics fm) {
		double dVal;
		int nTmpLoc = 4;
		// Potential trap for HiLo:
		try {
			if (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)
				dVal = ((JChart_2D_Hilo) m_Chart).getOpenValue(m_detObj
						.getSeriesID(), m_detObj.getGroupID());
			else
				dVal = 0.0;
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "OPEN", dVal);
		nTmpLoc = 5;
		// Potential trap for HiLo:
		try {
			if (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)
				dVal = ((JChart_2D_Hilo) m_Chart).getHighValue(m_detObj
						.getSeriesID(), m_detObj.getGroupID());
			else
				dVal = 0.0;
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "HIGH", dVal);
		nTmpLoc = 6;
		// Potential trap for HiLo:
		try {
			if (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)
				dVal = ((JChart_2D_Hilo) m_Chart).getLowValue(m_detObj
						.getSeriesID(), m_detObj.getGroupID());
			else
				dVal = 0.0;
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "LOW", dVal);
		nTmpLoc = 7;
		// Potential trap for HiLo:
		try {
			if (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)
				dVal = ((JChart_2D_Hilo) m_Chart).getCloseValue(m_detObj
						.getSeriesID(), m_detObj.getGroupID());
			else
				dVal = 0.0;
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "CLOSE", dVal);
		nTmpLoc = 8;
		try {
			dVal = ((JChart_2D_Hilo) m_Chart).getVolumeValue(0, m_detObj
					.getGroupID());
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "VOLUME", dVal);
		m_nNumToolTipLines = 7;
	}

	// // 2D user functions
	void UserSetToolTipHeight(FontMetrics fm) {
		// Counts only non-empty slots, matching drawToolTip, which also skips empty ones; no
		// bottom margin or wrap is added because user value lines are never wrapped.
		m_RectTipShape.height = 0;
		for (int i = 0; i < m_nNumToolTipLines; i++) {
			if (m_TipStrings[i].length() > 0) {
				m_RectTipShape.height += fm.getHeight();
			}
		}
	}

	/**
	 * The value goes in slot 2 after the series and group labels. If the lookup throws, or a
	 * PieBar object has a positive group ID, slot 2 stays empty and the height and drawing code
	 * skip it, though the count is still 3.
	 */
	void UserFmtGENERAL(FontMetrics fm) {
		int nSeriesID = m_detObj.getSeriesID(), nGroupID = m_detObj.getGroupID();
		double dVal = 0.0;
		int nUserDataLoc = 2;
		if (m_Chart instanceof JChart_2D_PieBar) {
			if (nGroupID <= 0) {
				try {
					dVal = ((JChart_2D_Pie) m_Chart).getSeriesTotal(nSeriesID);
					FmtSingleValue(fm, nUserDataLoc, "VALUE", dVal);
				} catch (AssertionException e) {
					dVal = 0.0;
				}
			}
		} else {
			try {
				dVal = m_Perspective.getDataAsDouble(nSeriesID, nGroupID);
				FmtSingleValue(fm, nUserDataLoc, "VALUE", dVal);
			} catch (AssertionException e) {
				dVal = 0.0;
			}
		}
		m_nNumToolTipLines = 3;
	}

	/**
	 * Unlike the developer version, this checks the chart type and shows 0 for charts that are
	 * neither scatter nor polar instead of casting.
	 */
	void UserFmtXY(FontMetrics fm) {
		double dVal;
		int nTmpLoc = 2;
		try {
			if (m_Chart instanceof JChart_2D_Scat) {
				dVal = ((JChart_2D_Scat) m_Chart).getXValue(m_detObj
						.getSeriesID(), m_detObj.getGroupID());
			} else if (m_Chart instanceof JChart_2D_Polar) {
				dVal = ((JChart_2D_Polar) m_Chart).getXValue(m_detObj
						.getSeriesID(), m_detObj.getGroupID());
			} else
				dVal = 0.0;
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "XVALUE", dVal);
		nTmpLoc = 3;
		try {
			if (m_Chart instanceof JChart_2D_Scat) {
				dVal = ((JChart_2D_Scat) m_Chart).getYValue(m_detObj
						.getSeriesID(), m_detObj.getGroupID());
			} else if (m_Chart instanceof JChart_2D_Polar) {
				dVal = ((JChart_2D_Polar) m_Chart).getYValue(m_detObj
						.getSeriesID(), m_detObj.getGroupID());
			} else
				dVal = 0.0;
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "YVALUE", dVal);
		// Four lines: the two labels plus X and Y in slots 2 and 3.
		m_nNumToolTipLines = 4;
	}

	/**
	 * Slots 2 to 4 hold the label X value, label Y value and the text label; the count of 5
	 * includes the two label slots.
	 */
	void UserFmtXY_LBL(FontMetrics fm) {
		double dVal;
		String strVal;
		int nTmpLoc = 2;
		try {
			dVal = ((JChart_2D_Scat) m_Chart).getLabelXValue(m_detObj
					.getSeriesID(), m_detObj.getGroupID());
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "XVALUE", dVal);
		nTmpLoc = 3;
		try {
			dVal = ((JChart_2D_Scat) m_Chart).getLabelYValue(m_detObj.getSeriesID(),
					m_detObj.getGroupID());
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "YVALUE", dVal);
		nTmpLoc = 4;
		try {
			strVal = ((JChart_2D_Scat) m_Chart).getLabelValue(m_detObj.getSeriesID(),
					m_detObj.getGroupID());
		} catch (AssertionException e) {
			strVal = "";
		}
		m_TipStrings[nTmpLoc] = m_Perspective.PFJRes.getString("LABEL")
				+ m_Perspective.PFJRes.getString("COLON") + " " + strVal;
		m_RectTipShape.width = (fm.stringWidth(m_TipStrings[nTmpLoc]) > (m_RectTipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm
				.stringWidth(m_TipStrings[nTmpLoc]) + WIDTH_FUDGE_FACTOR)
				: m_RectTipShape.width;
		m_nNumToolTipLines = 5;
	}

	/**
	 * X, Y and Z go in slots 2 to 4, read through the scatter chart's XYZ getters.
	 */
	void UserFmtXYZ(FontMetrics fm) {
		double dVal;
		int nTmpLoc = 2;
		try {
			dVal = ((JChart_2D_Scat) m_Chart).getXYZ_XValue(m_detObj
					.getSeriesID(), m_detObj.getGroupID());
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "XVALUE", dVal);
		nTmpLoc = 3;
		try {
			dVal = ((JChart_2D_Scat) m_Chart).getXYZ_YValue(m_detObj
					.getSeriesID(), m_detObj.getGroupID());
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "YVALUE", dVal);
		nTmpLoc = 4;
		try {
			dVal = ((JChart_2D_Scat) m_Chart).getXYZ_ZValue(m_detObj
					.getSeriesID(), m_detObj.getGroupID());
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "ZVALUE", dVal);
		m_nNumToolTipLines = 5;
	}

	/**
	 * High and low go in slots 2 and 3 under the series and group labels.
	 */
	void UserFmtHL(FontMetrics fm) {
		double dVal;
		int nTmpLoc = 2;
		try {
			dVal = ((JChart_2D_Hilo) m_Chart).getHighValue(m_detObj.getSeriesID(),
					m_detObj.getGroupID());
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "HIGH", dVal);
		nTmpLoc = 3;
		try {
			dVal = ((JChart_2D_Hilo) m_Chart).getLowValue(m_detObj.getSeriesID(),
					m_detObj.getGroupID());
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "LOW", dVal);
		m_nNumToolTipLines = 4;
	}

	/**
	 * High, low and close go in slots 2 to 4.
	 */
	void UserFmtHLC(FontMetrics fm) {
		double dVal;
		int nTmpLoc = 2;
		try {
			dVal = ((JChart_2D_Hilo) m_Chart).getHighValue(m_detObj.getSeriesID(),
					m_detObj.getGroupID());
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "HIGH", dVal);
		nTmpLoc = 3;
		try {
			dVal = ((JChart_2D_Hilo) m_Chart).getLowValue(m_detObj.getSeriesID(),
					m_detObj.getGroupID());
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "LOW", dVal);
		nTmpLoc = 4;
		try {
			dVal = ((JChart_2D_Hilo) m_Chart).getCloseValue(m_detObj.getSeriesID(),
					m_detObj.getGroupID());
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "CLOSE", dVal);
		m_nNumToolTipLines = 5;
	}

	/**
	 * Open, high, low and close fill slots 2 to 5, giving 6 lines with the two labels.
	 */
	void UserFmtOHLC(FontMetrics fm) {
		double dVal;
		int nTmpLoc = 2;
		try {
			dVal = ((JChart_2D_Hilo) m_Chart).getOpenValue(m_detObj.getSeriesID(),
					m_detObj.getGroupID());
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "OPEN", dVal);
		nTmpLoc = 3;
		try {
			dVal = ((JChart_2D_Hilo) m_Chart).getHighValue(m_detObj.getSeriesID(),
					m_detObj.getGroupID());
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "HIGH", dVal);
		nTmpLoc = 4;
		try {
			dVal = ((JChart_2D_Hilo) m_Chart).getLowValue(m_detObj.getSeriesID(),
					m_detObj.getGroupID());
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "LOW", dVal);
		nTmpLoc = 5;
		try {
			dVal = ((JChart_2D_Hilo) m_Chart).getCloseValue(m_detObj.getSeriesID(),
					m_detObj.getGroupID());
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "CLOSE", dVal);
		m_nNumToolTipLines = 6;
	}

	void UserFmtHL_VOL(FontMetrics fm) {
		// Potential trap for HiLo:
		double dVal;
		// For a stock volume riser, high and low show 0 and only the volume in slot 4 reflects
		// data.
		int nTmpLoc = 2;
		try {
			if (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)
				dVal = ((JChart_2D_Hilo) m_Chart).getHighValue(m_detObj
						.getSeriesID(), m_detObj.getGroupID());
			else
				dVal = 0.0;
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "HIGH", dVal);
		nTmpLoc = 3;
		try {
			if (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)
				dVal = ((JChart_2D_Hilo) m_Chart).getLowValue(m_detObj
						.getSeriesID(), m_detObj.getGroupID());
			else
				dVal = 0.0;
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "LOW", dVal);
		nTmpLoc = 4;
		try {
			dVal = ((JChart_2D_Hilo) m_Chart).getVolumeValue(0, m_detObj
					.getGroupID());
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "VOLUME", dVal);
		m_nNumToolTipLines = 5;
	}

	/**
	 * High, low, close and volume fill slots 2 to 5; volume riser objects show 0 for the price
	 * values.
	 */
	void UserFmtHLC_VOL(FontMetrics fm) {
		double dVal;
		int nTmpLoc = 2;
		// Potential trap for HiLo:
		try {
			if (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)
				dVal = ((JChart_2D_Hilo) m_Chart).getHighValue(m_detObj
						.getSeriesID(), m_detObj.getGroupID());
			else
				dVal = 0.0;
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "HIGH", dVal);
		nTmpLoc = 3;
		// Potential trap for HiLo:
		try {
			if (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)
				dVal = ((JChart_2D_Hilo) m_Chart).getLowValue(m_detObj
						.getSeriesID(), m_detObj.getGroupID());
			else
				dVal = 0.0;
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "LOW", dVal);
		nTmpLoc = 4;
		// Potential trap for HiLo:
		try {
			if (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)
				dVal = ((JChart_2D_Hilo) m_Chart).getCloseValue(m_detObj
						.getSeriesID(), m_detObj.getGroupID());
			else
				dVal = 0.0;
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "CLOSE", dVal);
		nTmpLoc = 5;
		try {
			dVal = ((JChart_2D_Hilo) m_Chart).getVolumeValue(0, m_detObj
					.getGroupID());
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "VOLUME", dVal);
		m_nNumToolTipLines = 6;
	}

	/**
	 * Open, high, low, close and volume fill slots 2 to 6, so the count of 7 includes the label
	 * slots.
	 */
	void UserFmtOHLC_VOL(FontMetrics fm) {
		double dVal;
		int nTmpLoc = 2;
		// Potential trap for HiLo:
		try {
			if (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)
				dVal = ((JChart_2D_Hilo) m_Chart).getOpenValue(m_detObj
						.getSeriesID(), m_detObj.getGroupID());
			else
				dVal = 0.0;
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "OPEN", dVal);
		nTmpLoc = 3;
		// Potential trap for HiLo:
		try {
			if (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)
				dVal = ((JChart_2D_Hilo) m_Chart).getHighValue(m_detObj
						.getSeriesID(), m_detObj.getGroupID());
			else
				dVal = 0.0;
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "HIGH", dVal);
		nTmpLoc = 4;
		// Potential trap for HiLo:
		try {
			if (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)
				dVal = ((JChart_2D_Hilo) m_Chart).getLowValue(m_detObj
						.getSeriesID(), m_detObj.getGroupID());
			else
				dVal = 0.0;
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "LOW", dVal);
		nTmpLoc = 5;
		// Potential trap for HiLo:
		try {
			if (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)
				dVal = ((JChart_2D_Hilo) m_Chart).getCloseValue(m_detObj
						.getSeriesID(), m_detObj.getGroupID());
			else
				dVal = 0.0;
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "CLOSE", dVal);
		nTmpLoc = 6;
		try {
			dVal = ((JChart_2D_Hilo) m_Chart).getVolumeValue(0, m_detObj
					.getGroupID());
		} catch (AssertionException e) {
			dVal = 0.0;
		}
		FmtSingleValue(fm, nTmpLoc, "VOLUME", dVal);
		m_nNumToolTipLines = 7;
	}

	/**
	 * Returns the customized tool tip lines from the tool tip callback for the
	 * given object, or null if there is no callback or it returns no text.
	 */
	public String[] getUserTooltipStrings(DetObj detObj, int chartDevice) {
		// Shares m_TipStrings, m_Chart and m_detObj with the painting path, so calling this
		// overwrites any prepared tip; the result copies only the slots that the callback's text
		// produced.
		String[] aUserStringList = null;
		if (m_Perspective.isToolTipCallBack()) {
			DataFormat df = m_Perspective.getJGraphType().getDataFormat();
			m_Chart = m_Perspective.getGraphObject();
			m_detObj = detObj;
			// Builds a MouseEvent at position zero with the perspective as its source, so the
			// callback receives a mouse state without a real mouse event; setDeadZoneMouseLocation
			// then applies the chart device argument to that state.
			MouseEvent mouseEvt = new MouseEvent(m_Perspective, 0, 0L, 0, 0, 0, 0,
					false);
			TDGMouseState mouseState = new TDGMouseState(mouseEvt, detObj);
			mouseState.setDeadZoneMouseLocation(chartDevice);
			String strToolTipReturn = m_Perspective.getToolTipCallBack()
					.getDynamicToolTip(mouseState,
							m_Perspective.getToolTipMode());
			// A null or empty callback result yields null, and no slots are touched.
			if (strToolTipReturn != null && strToolTipReturn.length() > 0) {
				clearToolTip();
				m_nNumToolTipLines = CustomToolTipIntoLines(strToolTipReturn);
				CustomToolTipMacros(df);
				// Convert into an array before exiting
				aUserStringList = new String[m_nNumToolTipLines];
				for (int index = 0; index < m_nNumToolTipLines; index++) {
					aUserStringList[index] = m_TipStrings[index];
				}
			}
			// The hit object is cleared afterward, so paint draws nothing until setToolTip
			// supplies a new object.
			m_detObj = null;
		}
		return aUserStringList;
	}
}
