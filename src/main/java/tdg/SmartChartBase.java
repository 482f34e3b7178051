package tdg;

/**
 * Base hooks for chart extensions. Each one is a no-op or reports that it has no value.
 */
public class SmartChartBase {

    public void init(Perspective pers) {
        // default implementation - does nothing
    }

    public void setRRTotalResource(double rr) {
        // default implementation - does nothing
    }

    public void drawQualityObject(Perspective pers, MarkerObj markerObj, double dVal, int objID) {
        // default implementation - does nothing
    }

    /**
     * NaN means no needle value is set.
     */
    public double getGaugeNeedleValue() {
        // default implementation - no needle value
        return Double.NaN;
    }

    public void setGaugeNeedleValue(double dVal) {
        // default implementation - does nothing
    }
}
