package tdg;

import com.velsalor.math.FP;

import tdg.draw.BlackBoxObj;
import tdg.draw.IdentObj;

/**
 * The AxisHistObj Class is a subclass of Axis2DObj to be used only in the implementation of a
 * Histogram.
**/

public class AxisHistObj extends Axis2DObj
   {
   /**
    * Kept as the template itself rather than an ID so the axis ID can be checked when drawing
    * minor grid lines.
    */
   AxisTemplate m_axisID;
   
   public AxisHistObj (Perspective thisPerspect, Access thisAccess, 
                       AxisTemplate aType, MinMaxObj minMaxObj,
                       boolean isVert, boolean isRight, int initialAutoStep, int minNumSteps)
		 	{
      super (thisPerspect, thisAccess, aType, minMaxObj, isVert, isRight, initialAutoStep, minNumSteps);
      m_axisID = aType;
		}

//----------------------------------------------------------------------------------------------------------------------
//    Minor grid lines are only drawn inside the axis range and never on the X1 axis.
//----------------------------------------------------------------------------------------------------------------------
   protected void calcMinorGridLine (IdentObj nTemplate, double fPosition, BlackBoxObj fBlackBox)
      {
      // Positions outside 0.0 to 1.0 fall outside the axis range, so no minor line is drawn for
      // them.
      if (FP.between (fPosition, 0.0, 1.0) && m_axisID.getAxisObjID () != AxisTemplate.ID_X1)
         {
         super.calcMinorGridLine (nTemplate, fPosition, fBlackBox);
         }
      }

//----------------------------------------------------------------------------------------------------------------------

   protected void calcZeroLine ()
	   {
	   // histograms do not display Zero lines
	   }

//----------------------------------------------------------------------------------------------------------------------

   public int getHighIntervalCoord (int iInterval)
      {
      // Return the LAB coordinate of the High value of the interval specified by iInterval
      double fStart, fStop, fOffset;

      fStop   = this.getIntervalStop  (iInterval); // The interval (stop) is actually the high value of the interval
      fStart  = this.getIntervalStart (iInterval);
      // Half of the part of the interval not covered by the riser; e.g. interval 10 to 20 with
      // riser width 80 gives (20 - 10) * 0.2 / 2 = 1.
      fOffset = (fStop - fStart) * (1.0 - m_Perspective.getRiserWidth () / 100.0) / 2.0;

      // Pulls the high edge inward by the offset, so with the example above the riser ends at 19.
      return ((int)this.getValueCoord (fStop - fOffset));
      }

//----------------------------------------------------------------------------------------------------------------------

   public int getLowIntervalCoord (int iInterval)
      {
      // Return the LAB coordinate of the Low value of the interval specified by iInterval
      double fStart, fStop, fOffset;

      fStop   = this.getIntervalStop  (iInterval); // The interval (stop) is actually the high value of the interval
      fStart  = this.getIntervalStart (iInterval);
      fOffset = (fStop - fStart) * (1.0 - m_Perspective.getRiserWidth () / 100.0) / 2.0;

      // Pushes the low edge inward by the same offset, so the riser starts at 11 and stays
      // centered in the interval.
      return ((int)this.getValueCoord (fStart + fOffset));
      }

   }
