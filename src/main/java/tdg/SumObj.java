/*
 * Holds running sums, split by sign and by Y1 or Y2 group, with three slots for each pair. getSum
 * and setSum map the riser type the same way: slot 1 for lines, slot 2 for areas and slot 0 for
 * any other type.
 */
package tdg;

class SumObj {
    /**
     * Java zero-fills these arrays, so a sum that was never set reads as 0.
     */
    double[] m_sumPosY1 = new double[3];
    double[] m_sumPosY2 = new double[3];
    double[] m_sumNegY1 = new double[3];
    double[] m_sumNegY2 = new double[3];

    public SumObj() {
    }

    public double getSum(boolean posValue, boolean y2Group, int nBarType) {
        double dRet;
        int nValIdx = 0;
        switch (nBarType) {
            case JGraphType.RISER_LINE:
                nValIdx = 1;
                break;
            case JGraphType.RISER_AREA:
                nValIdx = 2;
                break;
        }
        if (posValue) {
            if (y2Group) {
                dRet = m_sumPosY2[nValIdx];
            } else {
                dRet = m_sumPosY1[nValIdx];
            }
        } else {
            if (y2Group) {
                dRet = m_sumNegY2[nValIdx];
            } else {
                dRet = m_sumNegY1[nValIdx];
            }
        }
        return dRet;
    }

    /**
     * For example, setSum(false, true, RISER_AREA, -7) stores -7 in m_sumNegY2[2], and
     * getSum(false, true, RISER_AREA) then returns -7.
     */
    public void setSum(boolean posValue, boolean y2Group, int nBarType, double dVal) {
        int nValIdx = 0;
        switch (nBarType) {
            case JGraphType.RISER_LINE:
                nValIdx = 1;
                break;
            case JGraphType.RISER_AREA:
                nValIdx = 2;
                break;
        }
        if (posValue) {
            if (y2Group) {
                m_sumPosY2[nValIdx] = dVal;
            } else {
                m_sumPosY1[nValIdx] = dVal;
            }
        } else {
            if (y2Group) {
                m_sumNegY2[nValIdx] = dVal;
            } else {
                m_sumNegY1[nValIdx] = dVal;
            }
        }
    }
}
