/*
 * Converts label text for display through an optional BIDISupport. If none is passed in, it tries
 * to create one by reflection; otherwise text passes through unchanged and the direction is left
 * to right.
 */
package tdg;

import java.awt.Component;
import java.util.Locale;

public class SmartText {

    private BIDISupport m_bidiInt = null;

    public SmartText(BIDISupport bidiInt) {
        m_bidiInt = bidiInt;

        if (m_bidiInt == null) {
            try {
                // First we try to use the EWT BIDI int implementation.
                Class.forName("oracle.ewt.util.LocaleUtils");
                // tdg.BIDISupportEWT is created only after the EWT LocaleUtils class loads. Any
                // exception, including a failed cast, leaves the field null.
                m_bidiInt = (BIDISupport) Class.forName("tdg.BIDISupportEWT").newInstance();
            } catch (Exception e) {
                // No BIDI support.
                m_bidiInt = null;
            }
        }
    }

    public String getDisplayString(Component c, String inLabel) {
        String outLabel = inLabel;
        if (m_bidiInt != null) {
            Locale l = c.getLocale();
            // The component must be a Perspective, or a ClassCastException is thrown, but only
            // when BIDI support is present.
            int rd = ((Perspective) c).getTextDirection();
            outLabel = m_bidiInt.getDisplayString(inLabel, l, rd);
        }
        return outLabel;
    }

    public int getDefaultTextDirection(Component c) {
        // reading direction used when no BIDI support is available
        int readingDir = BIDISupport.DIRECTION_LEFTTORIGHT;
        if (m_bidiInt != null) {
            Locale l = c.getLocale();
            readingDir = m_bidiInt.getReadingDirectionForLocale(l);
        }
        return readingDir;
    }
}
