package tdg;

import com.velsalor.math.FP;

import java.awt.Point;
import java.math.BigDecimal;

/**
 *
 * Some math helper methods.
 *
 */

public final class MathExt
{
    public static final double TWO_PI = 2 * Math.PI;
    public static final double HALF_PI = Math.PI / 2;
    public static final double DEG_PER_RAD = 180/Math.PI;
    public static final double RAD_PER_DEG = Math.PI/180;


  public static double sigdigits(double value, int digits)
  {
    // Works on the decimal text of the value. The sign takes one character, and so does the
    // decimal point where it falls among the kept ones, hence the extra counts.
    String strn = Double.toString(value);
    int point = strn.indexOf(".");
    boolean bDecimal = (point != -1);
    boolean bSign = (value < 0);
    int nKeptChars = digits;
    if (bSign) nKeptChars ++;
    // + 1 to compensate for the decimal point.
    if (bDecimal && point < nKeptChars) nKeptChars ++;
    if (strn.length() < nKeptChars) {
      // Value has less sigdigits than argument.
      return value;
    }
    // NaN, the infinities and the exponent form have no plain digits to cut.
    if (!bDecimal || strn.indexOf("E") != -1) return value;
    // Characters past the kept ones, the point left out, are read as a fraction to decide the
    // adjustment. For 2.345 with 3 digits, "2.34" is kept and 0.5 is read; for 1234.5, "123" is
    // kept and 0.45 is read.
    String strRest = strn.substring(nKeptChars, strn.length()).replace(".", "");
    strRest = "0." + strRest;
    double dRest = new Double(strRest).doubleValue();

    // The value cut to the kept digits (1230 for 1234.5); its ulp is one unit of the last kept
    // digit (10 here, 0.01 for 2.34).
    BigDecimal cut = new BigDecimal(strn.substring(0, nKeptChars)).scaleByPowerOfTen(Math.max(0, point - nKeptChars));

    // Adjust the value: the cut value, or one unit further from zero when the rest rounds up.
    double dResult = cut.doubleValue();
    if (dRest > .5) {
      if (bSign) dResult = cut.subtract(cut.ulp()).doubleValue();
      else dResult = cut.add(cut.ulp()).doubleValue();

    } else if (FP.equal(dRest, .5)) {
      Integer lastDigit = new Integer(strn.substring(nKeptChars - 1, nKeptChars));
      if ((lastDigit.intValue() % 2) != 0) {
        if (bSign) dResult = cut.subtract(cut.ulp()).doubleValue();
        else dResult = cut.add(cut.ulp()).doubleValue();
      }
    }
    return dResult;
  }

  /**
   * angle is in degrees. Offsets are truncated toward zero before being added to center.
   */
  public static java.awt.Point polToCart(double angle, double hyp, Point center)
  {
    Point p = new Point(0, 0);

    // Convert the angle and hyp to (dx, dy).
    double dx = (hyp * Math.cos((angle * RAD_PER_DEG)));
    double dy = (hyp * Math.sin((angle * RAD_PER_DEG)));

    // Adjust the position of the point.
    p.x = center.x + (int)dx;
    p.y = center.y + (int)dy;

    return p;
  }

  /**
   * Only values of 360 or more are reduced, so negative angles fall into quadrant 1.
   */
  public static int findQuadrantAngle(double angle)
  {
    while (angle >= 360) angle -= 360;
    if ((angle) < 90) return 1;
    if ((angle) < 180) return 2;
    if ((angle) < 270) return 3;
    return 4;
  }

  /**
     * Returns the x value where the lineseg (ax,ay)->(bx,by)
     * intersects the horz. line Y=y.
     */

  public static double getIntercept(double ax, double ay,
					   double bx, double by, double y)
    {
      // When ay == by the division yields infinity or NaN rather than throwing.
      return ((bx-ax)*((y-ay)/(by - ay)) + ax);
    }
}
