package tdg;

/**
 *  A class that implements "assertions."  These assertions are a utility that
 *  throws an exception when certain booleans are false or objects are null.
 *  A stack trace is printed on failure if enabled by setPrintStackTrace().
 *  All the members of this class are static.
 */
public final class Assert {

	private final static boolean DEBUG = true;

	/**
	 *  If true, a stack trace will be printed on all failed assertions.  This
	 *  can be changed by setPrintStackTrace().
	 *
	 * @see  setPrintStackTrace
	 */
	private static boolean m_bPrintStackTrace = false;

	/**
	 *  If true, a message will be printed to standard error on all failed
	 *  assertions.
	 */
	private static boolean m_bPrintExplanation = false;

	/*
	 *======================
	 *  Utility members
	 *======================
	 */

	/**
	 *  Prints the stack trace (if applicable) and throws the failure. This is
	 *  used by fail() and fail(String), so it is not worth it to duplicate the
	 *  code.
	 */
	private static void throwFailure() throws AssertionException {
		// The Throwable is created here, so the printed trace shows this method and its callers.
		if (m_bPrintStackTrace)
			(new Throwable()).printStackTrace();
		// The exception always has no message. The explanation is only printed to standard error,
		// and only when enabled.
		throw new AssertionException();
	}

	/**
	 *  Calls throwFailure(). A wrapper to print just the failure (used by
	 *  assert_() and assertNotNull()).
	 *
	 *@see    assert_
	 *@see    assertNotNull
	 */
	private static void fail() throws AssertionException {
		// m_bPrintExplanation has no setter, so this print is off unless the field's initial value
		// changes.
		if (m_bPrintExplanation)
			System.err.println("Assertion failed!");
		throwFailure();
	}

	/**
	 *  Calls throwFailure(). A wrapper to print the failure with an explanation
	 *  (used by assert_() and assertNotNull()).
	 *
	 *@param  explanation  the explanation  for the assertion.
	 *@see                 assert_
	 *@see                 assertNotNull
	 */
	private static void fail(
		String explanation) throws AssertionException {
		// The explanation string is built by the caller even when it will never be printed.
		if (m_bPrintExplanation)
			System.err.println("Assertion failed: " + explanation);
		throwFailure();
	}

	/*
	 *==========================================
	 *  Methods to get/set the static variables
	 *==========================================
	 */

	/**
	 *  Checks if stack traces are printed.
	 *
	 *@return    Whether or not stack traces are printed.
	 */
	public static boolean getPrintStackTrace() {
		return m_bPrintStackTrace;
	}

	/**
	 *  Sets whether stack traces are printed. Turns it on or off depended on the
	 *  given parameter.
	 *
	 *@param  shouldPrintStackTrace a boolean indicating whether or not stack
	 *      traces should be printed.
	 */
	public static void setPrintStackTrace(
		boolean shouldPrintStackTrace) {
		m_bPrintStackTrace = shouldPrintStackTrace;
	}

	/*
	 *======================
	 *  Assertions
	 *======================
	 */

	/**
	 *  Asserts that the given boolean value is true. If it is not, an exception
	 *  will be thrown.
	 *
	 *@param  condition            the boolean to assert
	 *@exception  AssertionException  thrown when the given boolean is false.
	 */
	public static void assert_(
		boolean condition) throws AssertionException {
		// This check always runs. It does not depend on the Java assert switch or on the DEBUG
		// field.
		if (!condition)
			fail();
	}

	/**
	 *  Asserts that the given object is not null. If it is null, an exception
	 *  will be thrown.
	 *
	 *@param  o                    the Object to assert
	 *@exception  AssertionException  thrown when the given Object is null.
	 */
	public static void assertNotNull(
		Object o) throws AssertionException {
		if (o == null)
			fail();
	}

	/**
	 *  Asserts that the given boolean value is true. If it is not, an exception
	 *  will be thrown and the explanation is printed if enabled.
	 *
	 *@param  condition            the boolean to assert
	 *@param  explanation          a message to print if the assertion fails
	 *@exception  AssertionException  thrown when the given boolean is false.
	 */
	public static void assert_(
		boolean condition,
		String explanation) throws AssertionException {
		if (!condition)
			fail(explanation);
	}

	/**
	 *  Asserts that the given object is not null. If it is null, an exception
	 *  will be thrown and the explanation is printed if enabled.
	 *
	 *@param  o                    the Object to assert
	 *@param  explanation          a message to print if the assertion fails
	 *@exception  AssertionException  thrown when the given Object is null.
	 */
	public static void assertNotNull(
		Object o,
		String explanation) throws AssertionException {
		if (o == null)
			fail(explanation);
	}

}
