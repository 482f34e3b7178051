/*
 * Turns text into its displayed form for a locale and direction, and gives a locale's reading
 * direction.
 */
package tdg;

import java.util.Locale;

public interface BIDISupport {
    int DIRECTION_DEFAULT = 0;
    int DIRECTION_LEFTTORIGHT = 1;
    int DIRECTION_RIGHTTOLEFT = 2;

    String getDisplayString(String str, Locale locale, int textDirection);

    int getReadingDirectionForLocale(Locale locale);

}
