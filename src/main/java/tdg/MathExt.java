package tdg;

import com.velsalor.math.FP;

import java.awt.Point;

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
    // Works on the decimal text of the value. The sign and the decimal point each take one
    // character, hence the extra counts.
    String strn = Double.toString(value);
    boolean bDecimal = (strn.indexOf(".") != -1);
    boolean bSign = (value < 0);
    int substring = digits;
    // + 1 to compensate for 0.
    if (bDecimal) substring ++;
    if (bSign) substring ++;
    if (strn.length() < substring) {
      // Value has less sigdigits than argument.
      return value;
    }
    // Characters past the kept ones are read as a fraction to decide the adjustment. For 2.345
    // with 3 digits, "2.34" is kept and 0.5 is read.
    String temp = strn.substring(substring, strn.length());
    temp = "0." + temp;
    double dTemp = new Double(temp).doubleValue();

    // For 3 digits this builds 0.005.
    String strnHalf = "0.";
    for (int i = 1; i < digits; i ++) {
      strnHalf += "0";
    }
    strnHalf += "5";

    // Adjust the value.
    double dResult = value;
    // The value is never cut to the kept digits; strnHalf is only added or subtracted, away from
    // zero.
    if (dTemp > .5) {
      if (bSign) dResult -= new Double(strnHalf).doubleValue();
      else dResult += new Double(strnHalf).doubleValue();

    } else if (FP.equal(dTemp, .5)) {
      Integer integer = new Integer(strn.substring(substring - 1, substring));
      if ((integer.intValue() % 2) != 0) {
        if (bSign) dResult -= new Double(strnHalf).doubleValue();
        else dResult += new Double(strnHalf).doubleValue();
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
