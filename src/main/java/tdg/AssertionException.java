package tdg;

/**
 *  Exception class for when an what should never happen happens.
 */
public class AssertionException extends java.lang.RuntimeException {

	/**
	 *  Default constructor
	 */
	public AssertionException() {
	}

	/**
	 *  Creates a new AssertionException with a given String description of the
	 *  assertion.
	 *
	 *@param  description description of the assertion
	 */
	public AssertionException(
		String description) {
		// The description becomes the exception message, available through getMessage.
		super(description);
	}

	/**
	 *  Creates a new AssertionException with a given String description of the
	 *  assertion, and the allowed range of the value, and the actual
	 *  (disallowed) value
	 *
	 *@param  description description of the assertion
	 *@param  min         The minimum allowed value
	 *@param  max         The maximum allowed value
	 *@param  actual      The disallowed value
	 */
	public AssertionException(
		String description,
		double min,
		double max,
		double actual) {
		// For example, ("x", 0, 5, 7) gives the message "x:-> Allowed range (0.0,5.0); actual
		// value was 7.0", since doubles print with a fraction.
		super(description + ":-> Allowed range (" + min + "," + max + "); actual value was " + actual);
	}

	/**
	 *  Creates a new AssertionException with a given range and actual value.
	 *
	 *@param  min    The minimum allowed value
	 *@param  max    The maximum allowed value
	 *@param  actual The disallowed value
	 */
	public AssertionException(
		double min,
		double max,
		double actual) {
		super("Allowed range (" + min + "," + max + "); actual value was " + actual);
	}

	/**
	 *  Creates a new AssertionException with a given String description of the
	 *  assertion, and the allowed range of the value, and the actual
	 *  (disallowed) value
	 *
	 *@param  description description of the assertion
	 *@param  min         The minimum allowed value
	 *@param  max         The maximum allowed value
	 *@param  actual      The disallowed value
	 */
	public AssertionException(
		String description,
		int min,
		int max,
		int actual) {
		// Integer overload. The same arguments print without a fraction, for example "x:-> Allowed
		// range (0,5); actual value was 7".
		super(description + ":-> Allowed range (" + min + "," + max + "); actual value was " + actual);
	}

	/**
	 *  Creates a new AssertionException with a given range and actual value.
	 *
	 *@param  min    The minimum allowed value
	 *@param  max    The maximum allowed value
	 *@param  actual The disallowed value
	 */
	public AssertionException(
		int min,
		int max,
		int actual) {
		super("Allowed range (" + min + "," + max + "); actual value was " + actual);
	}

}
