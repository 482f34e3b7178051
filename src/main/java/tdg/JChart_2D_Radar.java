/*
 * Draws a radar chart on the circular layout: line types get markers, joined by lines when that
 * option is on, and other types get risers.
 */
package tdg;

public class JChart_2D_Radar extends JChart_2D_Circular {
	
	public void calc() {	
		super.calc();	
		if (m_nBaseType == JGraphType.RISER_LINE) {
			if (m_Perspective.getConnectLineMarkers()) {
				drawLines( true );
			}
			drawMarkers();
		} else {
			drawRisers();
		}
	}
	
	public boolean wantLegend() {	
		return true;
	}
	
	protected String processDataTextTemplate(String[] sDataLabelArg, String sTemplate)
	{
		return(sTemplate);
	}
	
}
