package tdg;

import java.io.Serializable;

// This is more like an Access object than an AxisObj. In any case it is not an IdentObj.

public class AxisDescriptor implements Serializable
{
  // The naming convention is as follows:
  //   o- or y-axis: 'O' or 'Y'
  //   first or second of like axis: '1' or '2'
  public static final AxisDescriptor AD_STD    = new AxisDescriptor(true, false, false, true, false, false);   // O1, Y1 
  public static final AxisDescriptor AD_STD_DY = new AxisDescriptor(true, false, false, true, true, false);    // O1, Y1 & Y2
  public static final AxisDescriptor AD_XY     = new AxisDescriptor(false, false, true, true, false, false);   // X1, Y1
  public static final AxisDescriptor AD_XY_DY  = new AxisDescriptor(false, false, true, true, true, false);    // X1, Y1 & Y2
  /**
   * The 3D layout has two ordinal axes and one value axis.
   */
  public static final AxisDescriptor AD_3D     = new AxisDescriptor(true, true, false, true, false, false);    // O1, O2, Y1 
  public static final AxisDescriptor AD_XYZ    = new AxisDescriptor(false, false, true, true, false, true);    // X1, Y1 & Z1
  public static final AxisDescriptor AD_XYZ_DY = new AxisDescriptor(false, false, true, true, true, true);     // X1, Y1, Y2 & Z1
  /**
   * Pie charts use only a value axis.
   */
  public static final AxisDescriptor AD_PIE    = new AxisDescriptor(false, false, false, true, false, false);  // Y1

  protected boolean m_bO1;
  protected boolean m_bO2;
  protected boolean m_bX1;
  protected boolean m_bY1;
  protected boolean m_bY2;
  protected boolean m_bZ1;


  public AxisDescriptor(boolean bO1, boolean bO2, boolean bX1, boolean bY1, boolean bY2, boolean bZ1)
  {
    set(bO1, bO2, bX1, bY1, bY2, bZ1);
  }

  public AxisDescriptor(AxisDescriptor ad)
  {
    set(ad.m_bO1, ad.m_bO2, ad.m_bX1, ad.m_bY1, ad.m_bY2, ad.m_bZ1);
  }

  public boolean hasO1()
  {
    return m_bO1;
  }

  public boolean hasO2()
  {
    return m_bO2;
  }

  public boolean hasX1()
  {
    return m_bX1;
  }

  public boolean hasY1()
  {
    return m_bY1;
  }

  public boolean hasY2()
  {
    return m_bY2;
  }

  public boolean hasZ1()
  {
    return m_bZ1;
  }

  public void set(boolean bO1, boolean bO2, boolean bX1, boolean bY1, boolean bY2, boolean bZ1)
  {
    m_bO1 = bO1;
    m_bO2 = bO2;
    m_bX1 = bX1;
    m_bY1 = bY1;
    m_bY2 = bY2;
    m_bZ1 = bZ1;
  }

  public String toString()
  {
    // Flags are appended with no separators, for example "truefalsefalsetruefalsefalse".
    return (new StringBuffer("[O1, O2, X1, Y1, Y2, Z1] = ")).append(m_bO1).append(m_bO2).append(m_bX1).append(m_bY1).append(m_bY2).append(m_bZ1).toString();
  }

}
