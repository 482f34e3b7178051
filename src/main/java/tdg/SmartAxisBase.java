/*
 * Default axis hooks that do nothing: the boolean queries return false and both split values are
 * NaN.
 */
package tdg;

public class SmartAxisBase {

    public void preCalc(AxisObj axisObj, Perspective pers) {
        // default implementation - does nothing.
    }

    public boolean calcGrids() {
        return false;
    }

    public boolean isInQALabelMode() {
        return false;
    }

    /**
     * Callers must test the result with Double.isNaN, since NaN never equals itself.
     */
    public double getAutoLowerSplitValue() {
        return Double.NaN;
    }

    public double getAutoHigherSplitValue() {
        return Double.NaN;
    }
}
