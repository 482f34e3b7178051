package tdg;

import java.awt.event.MouseEvent;

import tdg.draw.DetObj;

/**
 * The state of the mouse over the chart as handed to a tool tip call-back: the mouse event, the
 * drawn object under the mouse and the dead zone location of the mouse within that object
 * (0 = none, 1 = left/top, 2 = middle, 3 = right/bottom; see TDGDeadZone).
 */
public class TDGMouseState {
	protected MouseEvent m_MouseEvent;
	protected DetObj m_DetObj;
	protected int m_nDeadZoneLocation;

	public TDGMouseState(MouseEvent me, DetObj obj) {
		m_MouseEvent = me;
		m_DetObj = obj;
		// Stays 0 (no dead zone) until the caller sets it with setDeadZoneMouseLocation.
		m_nDeadZoneLocation = 0;
	}

	public MouseEvent getMouseEvent() {
		return m_MouseEvent;
	}

	/**
	 * Pixel coordinates as the mouse event reports them, relative to its source component.
	 */
	public int getMouseX() {
		return m_MouseEvent.getX();
	}

	public int getMouseY() {
		return m_MouseEvent.getY();
	}

	public DetObj getDetObj() {
		return m_DetObj;
	}

	public void setDeadZoneMouseLocation(int nLocation) {
		m_nDeadZoneLocation = nLocation;
	}

	public int getDeadZoneMouseLocation() {
		return m_nDeadZoneLocation;
	}
}
