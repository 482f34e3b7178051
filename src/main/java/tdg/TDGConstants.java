package tdg;

/**
 * Feeler styles for label feelers that connect labels to drawing objects.
 */
public interface TDGConstants {

    /**
     * Identifies a label feeler attached to the drawing object by way of a
     * foreshortened edge.
     */
    public static final int kPENETRATING_FEELER = 0;
    /**
     * Identifies a label feeler which attaches exactly to the drawing <code>
     * DetObj</code> instance with no foreshortening.
     */
    public static final int kKISSING_FEELER = 1;
}
