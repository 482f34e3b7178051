import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;

import org.junit.jupiter.api.Test;

class TDGEngineAppTest {

	static void choose(MenuItem item) {
		item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, item.getLabel()));
	}

	@Test
	void startsWithTheDefaultChartAndTheChartTypesMenuSwitchesIt() {
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (xvfb-run)");
		TDGEngineApp app = new TDGEngineApp();
		try {
			app.show();
			assertEquals("Perspective for Java", app.getTitle());
			assertEquals(0, app.m_chart.getGraphType());
			app.m_chart.calcIfNeeded();
			assertTrue(app.m_chart.getDetectiv().getDetList().size() > 10);
			choose(app.mi2DBar);
			assertEquals(17, app.m_chart.getGraphType());
			choose(app.miMultiPie);
			assertEquals(57, app.m_chart.getGraphType());
			choose(app.mi3DBar);
			assertEquals(0, app.m_chart.getGraphType());
		} finally {
			app.dispose();
		}
	}
}
