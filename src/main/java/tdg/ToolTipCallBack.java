package tdg;

/**
 * Handed to the Perspective by an application that writes its own tool tips. The returned text
 * replaces the built-in tip; "[R]" starts a new line and the ToolTips macros ([SL], [GL], [YV],
 * ...) are expanded. An empty or null string shows no tip.
 */
public interface ToolTipCallBack {
	/**
	 * @param mouseState     the mouse event, the object under the mouse and its dead zone
	 * @param bDeveloperMode the Perspective's ToolTipMode
	 */
	String getDynamicToolTip(TDGMouseState mouseState, boolean bDeveloperMode);
}
