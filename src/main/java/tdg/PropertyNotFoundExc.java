/*
 * Unchecked exception that carries the Attr that was not found and uses attr.toString() as its
 * message, so a null attr throws NullPointerException instead.
 */
package tdg;

public class PropertyNotFoundExc extends RuntimeException {

    Attr m_Attr;

    public PropertyNotFoundExc(Attr attr) {
        super(attr.toString());
        m_Attr = attr;
    }
}
