/*
 * Supplies bean metadata for the class tdg.Perspective by extending TDGSimpleBeanInfo: two icon
 * file names, a description string, an array of property descriptors, and the bean class itself,
 * each handed out by a no-argument getter. The strings and the descriptor array are fixed when an
 * instance is built and never change afterwards. The bean class is looked up by name on the first
 * call to getBeanClass and kept in a static field shared by every instance, so tdg.Perspective is
 * not loaded until something asks for it. That first lookup is the only step in this class that
 * changes state after construction.
 */
package tdg;

import tdg.utilities.beans.TDGSimpleBeanInfo;
import tdg.utilities.beans.TDGSimplePropertyDescriptor;

/**
 * Instances carry no state besides the final fields and the descriptor array, so any number of
 * them can be created and each answers every getter with the same values; only the cached bean
 * class is shared across instances.
 */
public class PerspectiveBeanInfo extends TDGSimpleBeanInfo
{

	/**
	 * Declared final and initialized with a string literal, so this is a constant variable: the
	 * compiler inlines the literal wherever the field is read, and getIcon16FileName returns it
	 * even if called before this object's field initializers have run.
	 */
	private final String ICON16_FILENAME = "PerspectiveIcon16.gif";
	/**
	 * Read only by getIcon32FileName; like ICON16_FILENAME it is a bare file name with no
	 * directory part, so where the file is actually found depends on whatever code opens it.
	 */
	private final String ICON32_FILENAME = "PerspectiveIcon32.gif";
	/**
	 * Returned unchanged by getBeanDescription; no setter exists, so editing this literal is the
	 * only way to change the description any caller sees.
	 */
	private final String BEAN_DESCRIPTION = "Perspective for Java from Three D Graphics, Inc.";

/**
Instantiate, initializing values in superclass (TDGSimpleBeanInfo)
*/	
	public PerspectiveBeanInfo()
	{
		// Java runs this class's field initializers only after super() returns, so pDescInits is
		// still null during the superclass constructor; a getPropertyDescriptionInits call made
		// from there would return null, while the three string getters still return their literals
		// because those fields are compile-time constants.
		super();
	}

	
/**
This method must be implemented by subclasses.  The method returns a string
representing this bean's 16x16 icon filename.
*/

	public String getIcon16FileName()
	{
		// Returns the inlined constant, so the result is the same literal on every call and never
		// null.
		return ICON16_FILENAME;
	}

	
/**
This method must be implemented by subclasses.  The method returns a string
representing this bean's 32x32 icon filename.
*/

	public String getIcon32FileName()
	{
		// Same pattern as getIcon16FileName: a fixed literal, identical for every instance and
		// every call.
		return ICON32_FILENAME;
	}

	
/**
This method must be implemented by subclasses.  The method returns a string
representing this bean's description.
*/

	public String getBeanDescription()
	{
		// Returns the fixed description literal; nothing in this class builds or alters it.
		return BEAN_DESCRIPTION;
	}


/**
This method must be implemented by subclasses.  The method returns an array
of initilization values for the <CODE>TDGSimplePropertyDescriptor</CODE>
instances.  Following are two example entries:<P>
<PRE>
	new TDGSimplePropertyDescriptor(
			"Title",	1		),
	new TDGSimplePropertyDescriptor(
			"Font",	"getFont",	"setFont"		),
</PRE>
<CODE>AS READ ONLY?</CODE> - Include an entry in this array only for read/write
properties.  For read-only, set to "1" or "true".<P>
*/

		private TDGSimplePropertyDescriptor [] pDescInits = {
new TDGSimplePropertyDescriptor(	"foreground",	"getForeground",	"setForeground",		true),
new TDGSimplePropertyDescriptor(	"background",	"getBackground",	"setBackground",		true),
new TDGSimplePropertyDescriptor(	"font",	"getFont",	"setFont",		true),
new TDGSimplePropertyDescriptor(	"name",	"getName",	"setName",		true),
new TDGSimplePropertyDescriptor(	"ManualRedraw"	),
new TDGSimplePropertyDescriptor(	"UseOffScreen"	),
new TDGSimplePropertyDescriptor(	"UseSampleData"	),
new TDGSimplePropertyDescriptor(	"ToolTipDelay"	),
new TDGSimplePropertyDescriptor(	"GraphType"	),
new TDGSimplePropertyDescriptor(	"SeriesAreRows"	),
new TDGSimplePropertyDescriptor(	"ConnectLineMarkers"	),
new TDGSimplePropertyDescriptor(	"ConnectScatterMarkers"	),
new TDGSimplePropertyDescriptor(	"CubeFocusFactor"	),
new TDGSimplePropertyDescriptor(	"CubeSizeX"	),
new TDGSimplePropertyDescriptor(	"CubeSizeY"	),
new TDGSimplePropertyDescriptor(	"CubeSizeZ"	),
new TDGSimplePropertyDescriptor(	"CubeTranslationX"	),
new TDGSimplePropertyDescriptor(	"CubeTranslationY"	),
new TDGSimplePropertyDescriptor(	"CubeTranslationZ"	),
new TDGSimplePropertyDescriptor(	"CubeViewerX"	),
new TDGSimplePropertyDescriptor(	"CubeViewerY"	),
new TDGSimplePropertyDescriptor(	"CubeViewerZ"	),
new TDGSimplePropertyDescriptor(	"CubeIsometricProjection"	),
new TDGSimplePropertyDescriptor(	"SquareMarkers"	),
new TDGSimplePropertyDescriptor(	"CubeSquareRisers"	),
new TDGSimplePropertyDescriptor(	"ColorMode"	),
new TDGSimplePropertyDescriptor(	"Autoshading"	),
new TDGSimplePropertyDescriptor(	"CubeWallThickX"	),
new TDGSimplePropertyDescriptor(	"CubeWallThickY"	),
new TDGSimplePropertyDescriptor(	"CubeWallThickZ"	),
new TDGSimplePropertyDescriptor(	"CubeZoomFactor"	),
new TDGSimplePropertyDescriptor(	"DataItemsAlongSeries"	),
new TDGSimplePropertyDescriptor(	"DataTextFormat"	),
new TDGSimplePropertyDescriptor(	"DataTextAngleDefault"	),
new TDGSimplePropertyDescriptor(	"DataTextDisplay"	),
new TDGSimplePropertyDescriptor(	"DataTextRadiusDefault"	),
new TDGSimplePropertyDescriptor(	"DepthAngle"	),
new TDGSimplePropertyDescriptor(	"DepthRadius"	),
new TDGSimplePropertyDescriptor(	"Display3DFloor"	),
new TDGSimplePropertyDescriptor(	"Display3DLeftWall"	),
new TDGSimplePropertyDescriptor(	"Display3DRightWall"	),
new TDGSimplePropertyDescriptor(	"DualAxisSplitPosition"	),
new TDGSimplePropertyDescriptor(	"FootnoteAutofit"	),
new TDGSimplePropertyDescriptor(	"FootnoteDisplay"	),
new TDGSimplePropertyDescriptor(	"FootnoteString"	),
new TDGSimplePropertyDescriptor(	"FrameDisplay"	),
new TDGSimplePropertyDescriptor(	"Grid3DFloorDisplayX"	),
new TDGSimplePropertyDescriptor(	"Grid3DFloorDisplayZ"	),
new TDGSimplePropertyDescriptor(	"Grid3DLeftWallDisplayY"	),
new TDGSimplePropertyDescriptor(	"Grid3DLeftWallDisplayZ"	),
new TDGSimplePropertyDescriptor(	"Grid3DRightWallDisplayX"	),
new TDGSimplePropertyDescriptor(	"Grid3DRightWallDisplayY"	),
new TDGSimplePropertyDescriptor(	"Grid3DRiserDisplayX"	),
new TDGSimplePropertyDescriptor(	"Grid3DRiserDisplayY"	),
new TDGSimplePropertyDescriptor(	"Grid3DRiserDisplayZ"	),
new TDGSimplePropertyDescriptor(	"LegendAutomatic"	),
new TDGSimplePropertyDescriptor(	"LegendDisplay"	),
new TDGSimplePropertyDescriptor(	"LegendMarkerPosition"	),
new TDGSimplePropertyDescriptor(	"LegendTextAutofit"	),
new TDGSimplePropertyDescriptor(	"MarkerDisplay"	),
new TDGSimplePropertyDescriptor(	"MarkerSizeDefault"	),
new TDGSimplePropertyDescriptor(	"O1AxisSide"	),
new TDGSimplePropertyDescriptor(	"O1ExcludeMaxLabel"	),
new TDGSimplePropertyDescriptor(	"O1ExcludeMinLabel"	),
new TDGSimplePropertyDescriptor(	"O1LabelAutofit"	),
new TDGSimplePropertyDescriptor(	"O1LabelDisplay"	),
new TDGSimplePropertyDescriptor(	"O1LabelStagger"	),
new TDGSimplePropertyDescriptor(	"O1LabelWrap"	),
new TDGSimplePropertyDescriptor(	"O1MajorGridDisplay"	),
new TDGSimplePropertyDescriptor(	"O1MajorGridStyle"	),
new TDGSimplePropertyDescriptor(	"O1MinorGridDisplay"	),
new TDGSimplePropertyDescriptor(	"O1MinorGridStyle"	),
new TDGSimplePropertyDescriptor(	"O1TitleAutofit"	),
new TDGSimplePropertyDescriptor(	"O1TitleDisplay"	),
new TDGSimplePropertyDescriptor(	"O1TitleString"	),
new TDGSimplePropertyDescriptor(	"O2ExcludeMaxLabel"	),
new TDGSimplePropertyDescriptor(	"O2ExcludeMinLabel"	),
new TDGSimplePropertyDescriptor(	"O2LabelAutofit"	),
new TDGSimplePropertyDescriptor(	"O2LabelDisplay"	),
new TDGSimplePropertyDescriptor(	"StockCloseTicksDisplay"	),
new TDGSimplePropertyDescriptor(	"StockOpenTicksDisplay"	),
new TDGSimplePropertyDescriptor(	"StockCloseSplitDisplay"	),
new TDGSimplePropertyDescriptor(	"O2LabelWrap"	),
new TDGSimplePropertyDescriptor(	"O2TitleAutofit"	),
new TDGSimplePropertyDescriptor(	"O2TitleDisplay"	),
new TDGSimplePropertyDescriptor(	"O2TitleString"	),
new TDGSimplePropertyDescriptor(	"CubePanX"	),
new TDGSimplePropertyDescriptor(	"CubePanY"	),
new TDGSimplePropertyDescriptor(	"PieDepth"	),
new TDGSimplePropertyDescriptor(	"PieFeelerTextDisplay"	),
new TDGSimplePropertyDescriptor(	"PieFeelerTextFormat"	),
new TDGSimplePropertyDescriptor(	"PieLabelDisplay"	),
new TDGSimplePropertyDescriptor(	"PieRingSize"	),
new TDGSimplePropertyDescriptor(	"PieRingTotalDisplay"	),
new TDGSimplePropertyDescriptor(	"PieRotate"	),
new TDGSimplePropertyDescriptor(	"PiesPerRow"	),
new TDGSimplePropertyDescriptor(	"PieTilt"	),
new TDGSimplePropertyDescriptor(	"ReshapeEnable"	),
new TDGSimplePropertyDescriptor(	"ResizeBarMode"	),
new TDGSimplePropertyDescriptor(	"Stock52WeekHighValue"	),
new TDGSimplePropertyDescriptor(	"ReverseGroups"	),
new TDGSimplePropertyDescriptor(	"ReverseSeries"	),
new TDGSimplePropertyDescriptor(	"Riser3DThicknessY"	),
new TDGSimplePropertyDescriptor(	"RiserBarGroupSpacing"	),
new TDGSimplePropertyDescriptor(	"RiserWidth"	),
new TDGSimplePropertyDescriptor(	"ScaleFromZero"	),
new TDGSimplePropertyDescriptor(	"SelectionEnable"	),
new TDGSimplePropertyDescriptor(	"SelectionEnableMove"	),
new TDGSimplePropertyDescriptor(	"ShadowXOffsetDefault"	),
new TDGSimplePropertyDescriptor(	"ShadowYOffsetDefault"	),
new TDGSimplePropertyDescriptor(	"Stock52WeekHighDisplay"	),
new TDGSimplePropertyDescriptor(	"Stock52WeekLowDisplay"	),
new TDGSimplePropertyDescriptor(	"StockMovingAverageDisplay"	),
new TDGSimplePropertyDescriptor(	"StockTickLength"	),
new TDGSimplePropertyDescriptor(	"SubtitleAutofit"	),
new TDGSimplePropertyDescriptor(	"SubtitleDisplay"	),
new TDGSimplePropertyDescriptor(	"SubtitleString"	),
new TDGSimplePropertyDescriptor(	"TitleAutofit"	),
new TDGSimplePropertyDescriptor(	"TitleDisplay"	),
new TDGSimplePropertyDescriptor(	"TitleString"	),
new TDGSimplePropertyDescriptor(	"ToolTipDisplay"	),
new TDGSimplePropertyDescriptor(	"ToolTipMode"	),
new TDGSimplePropertyDescriptor(	"UseSeriesShapes"	),
new TDGSimplePropertyDescriptor(	"Viewing3DAnglePreset"	),
new TDGSimplePropertyDescriptor(	"X1AxisDescending"	),
new TDGSimplePropertyDescriptor(	"X1AxisSide"	),
new TDGSimplePropertyDescriptor(	"X1OffScaleDisplay"	),
new TDGSimplePropertyDescriptor(	"X1ExcludeMaxLabel"	),
new TDGSimplePropertyDescriptor(	"X1ExcludeMinLabel"	),
new TDGSimplePropertyDescriptor(	"X1LabelAutofit"	),
new TDGSimplePropertyDescriptor(	"Y2TitleDisplay"	),
new TDGSimplePropertyDescriptor(	"X1LabelDisplay"	),
new TDGSimplePropertyDescriptor(	"X1LabelFormat"	),
new TDGSimplePropertyDescriptor(	"X1LabelStagger"	),
new TDGSimplePropertyDescriptor(	"X1LogScale"	),
new TDGSimplePropertyDescriptor(	"X1MajorGridDisplay"	),
new TDGSimplePropertyDescriptor(	"X1MajorGridStep"	),
new TDGSimplePropertyDescriptor(	"X1MajorGridStepAuto"	),
new TDGSimplePropertyDescriptor(	"X1MajorGridStyle"	),
new TDGSimplePropertyDescriptor(	"X1MinorGridDisplay"	),
new TDGSimplePropertyDescriptor(	"X1MinorGridStep"	),
new TDGSimplePropertyDescriptor(	"X1MinorGridStepAuto"	),
new TDGSimplePropertyDescriptor(	"X1MinorGridStyle"	),
new TDGSimplePropertyDescriptor(	"X1MustIncludeZero"	),
new TDGSimplePropertyDescriptor(	"X1ScaleMax"	),
new TDGSimplePropertyDescriptor(	"X1ScaleMaxAuto"	),
new TDGSimplePropertyDescriptor(	"X1ScaleMin"	),
new TDGSimplePropertyDescriptor(	"X1ScaleMinAuto"	),
new TDGSimplePropertyDescriptor(	"X1TitleAutofit"	),
new TDGSimplePropertyDescriptor(	"X1TitleDisplay"	),
new TDGSimplePropertyDescriptor(	"X1TitleString"	),
new TDGSimplePropertyDescriptor(	"X1ZeroLineDisplay"	),
new TDGSimplePropertyDescriptor(	"Y1AxisDescending"	),
new TDGSimplePropertyDescriptor(	"Y1AxisSide"	),
new TDGSimplePropertyDescriptor(	"Y1OffScaleDisplay"	),
new TDGSimplePropertyDescriptor(	"Y1ExcludeMaxLabel"	),
new TDGSimplePropertyDescriptor(	"O1LabelAutoSkip"	),
new TDGSimplePropertyDescriptor(	"O1LabelSkipCount"	),
new TDGSimplePropertyDescriptor(	"O1LabelSkipBegin"	),
new TDGSimplePropertyDescriptor(	"ExactColorByHeight"	),
new TDGSimplePropertyDescriptor(	"ViewableSeries"	),
new TDGSimplePropertyDescriptor(	"ViewableGroups"	),
new TDGSimplePropertyDescriptor(	"ViewableSeriesStock"	),
new TDGSimplePropertyDescriptor(	"ViewableGroupsStock"	),
new TDGSimplePropertyDescriptor(	"ScrollOffsetSeries"	),
new TDGSimplePropertyDescriptor(	"ScrollOffsetGroup"	),
new TDGSimplePropertyDescriptor(	"SeriesLooping"	),
new TDGSimplePropertyDescriptor(	"ZoomPercentage"	),
new TDGSimplePropertyDescriptor(	"RiserBorderMode"	),
new TDGSimplePropertyDescriptor(	"OtherSeries"	),
new TDGSimplePropertyDescriptor(	"OtherPercentage"	),
new TDGSimplePropertyDescriptor(	"CubeRiserInterpolation"	),
new TDGSimplePropertyDescriptor(	"OverdrawSkip"	),
new TDGSimplePropertyDescriptor(	"InterpretAsHLOC"	),
new TDGSimplePropertyDescriptor(	"UseSeriesBorderDefaults"	),
new TDGSimplePropertyDescriptor(	"SeriesDefaultBorderColor"	),
new TDGSimplePropertyDescriptor(	"SeriesDefaultTransparentBorderColor"	),
new TDGSimplePropertyDescriptor(	"StackedDataValueSum"	),
new TDGSimplePropertyDescriptor(	"ValidGroupsMin"	),
new TDGSimplePropertyDescriptor(	"ValidSeriesMin"	),
new TDGSimplePropertyDescriptor(	"CurveFitNumSegments"	),
new TDGSimplePropertyDescriptor(	"CurveFitEquationDisplay"	),
new TDGSimplePropertyDescriptor(	"CurveFitHighOrderFirst"	),
new TDGSimplePropertyDescriptor(	"DeadZonePercent"	),
new TDGSimplePropertyDescriptor(	"DisplaySystemConsoleMessages"	),
new TDGSimplePropertyDescriptor(	"FillMissingData"	),
new TDGSimplePropertyDescriptor(	"NumMissingDataSegments"	),
new TDGSimplePropertyDescriptor(	"Y1ExcludeMinLabel"	),
new TDGSimplePropertyDescriptor(	"Y1LabelAutofit"	),
new TDGSimplePropertyDescriptor(	"Y1LabelDisplay"	),
new TDGSimplePropertyDescriptor(	"Y1LabelFormat"	),
new TDGSimplePropertyDescriptor(	"Y1LabelStagger"	),
new TDGSimplePropertyDescriptor(	"Y1LogScale"	),
new TDGSimplePropertyDescriptor(	"Y1MajorGridDisplay"	),
new TDGSimplePropertyDescriptor(	"Y1MajorGridStep"	),
new TDGSimplePropertyDescriptor(	"Y1MajorGridStepAuto"	),
new TDGSimplePropertyDescriptor(	"Y1MajorGridStyle"	),
new TDGSimplePropertyDescriptor(	"Y1MinorGridDisplay"	),
new TDGSimplePropertyDescriptor(	"Y1MinorGridStep"	),
new TDGSimplePropertyDescriptor(	"Y1MinorGridStepAuto"	),
new TDGSimplePropertyDescriptor(	"Y1MinorGridStyle"	),
new TDGSimplePropertyDescriptor(	"Y1MustIncludeZero"	),
new TDGSimplePropertyDescriptor(	"Y1ScaleMax"	),
new TDGSimplePropertyDescriptor(	"Y1ScaleMaxAuto"	),
new TDGSimplePropertyDescriptor(	"Y1ScaleMin"	),
new TDGSimplePropertyDescriptor(	"Y1ScaleMinAuto"	),
new TDGSimplePropertyDescriptor(	"Y1TitleAutofit"	),
new TDGSimplePropertyDescriptor(	"Y1TitleDisplay"	),
new TDGSimplePropertyDescriptor(	"Y1TitleString"	),
new TDGSimplePropertyDescriptor(	"Y1ZeroLineDisplay"	),
new TDGSimplePropertyDescriptor(	"Y2AxisDescending"	),
new TDGSimplePropertyDescriptor(	"Y2AxisSide"	),
new TDGSimplePropertyDescriptor(	"Y2OffScaleDisplay"	),
new TDGSimplePropertyDescriptor(	"Y2ExcludeMaxLabel"	),
new TDGSimplePropertyDescriptor(	"Y2ExcludeMinLabel"	),
new TDGSimplePropertyDescriptor(	"Y2LabelAutofit"	),
new TDGSimplePropertyDescriptor(	"Y2LabelDisplay"	),
new TDGSimplePropertyDescriptor(	"Y2LabelFormat"	),
new TDGSimplePropertyDescriptor(	"Y2LabelStagger"	),
new TDGSimplePropertyDescriptor(	"Y2LogScale"	),
new TDGSimplePropertyDescriptor(	"Y2MajorGridDisplay"	),
new TDGSimplePropertyDescriptor(	"Y2MajorGridStep"	),
new TDGSimplePropertyDescriptor(	"Y2MajorGridStepAuto"	),
new TDGSimplePropertyDescriptor(	"Y2MajorGridStyle"	),
new TDGSimplePropertyDescriptor(	"Y2MinorGridDisplay"	),
new TDGSimplePropertyDescriptor(	"Y2MinorGridStep"	),
new TDGSimplePropertyDescriptor(	"Y2MinorGridStepAuto"	),
new TDGSimplePropertyDescriptor(	"Y2MinorGridStyle"	),
new TDGSimplePropertyDescriptor(	"Y2MustIncludeZero"	),
new TDGSimplePropertyDescriptor(	"Y2ScaleMax"	),
new TDGSimplePropertyDescriptor(	"Y2ScaleMaxAuto"	),
new TDGSimplePropertyDescriptor(	"Y2ScaleMin"	),
new TDGSimplePropertyDescriptor(	"Y2ScaleMinAuto"	),
new TDGSimplePropertyDescriptor(	"Y2TitleAutofit"	),
new TDGSimplePropertyDescriptor(	"O1MinorGridCount"	),
new TDGSimplePropertyDescriptor(	"DataTextPosition"	),
new TDGSimplePropertyDescriptor(	"PieRingTotalFormat"	),
new TDGSimplePropertyDescriptor(	"X1AxisLineDisplay"	),
new TDGSimplePropertyDescriptor(	"Y1AxisLineDisplay"	),
new TDGSimplePropertyDescriptor(	"Y2AxisLineDisplay"	),
new TDGSimplePropertyDescriptor(	"O1AxisLineDisplay"	),
new TDGSimplePropertyDescriptor(	"DualAxisLineDisplay"	),
new TDGSimplePropertyDescriptor(	"Stock52WeekLowValue"	),
new TDGSimplePropertyDescriptor(	"NumPieArcSegmentsPerPixel"	),
new TDGSimplePropertyDescriptor(	"DataLineThickness"	),
new TDGSimplePropertyDescriptor(	"LegendReverse"	),
new TDGSimplePropertyDescriptor(	"Y2TitleString"	),
new TDGSimplePropertyDescriptor(	"DisplayBarAsPictograph"	),
new TDGSimplePropertyDescriptor(	"DataTextTemplateHiLo"	),
new TDGSimplePropertyDescriptor(	"DataTextFormatPattern"	),
new TDGSimplePropertyDescriptor(	"TextureDisplayMode"	),
new TDGSimplePropertyDescriptor(	"CubeLightSourceX"	),
new TDGSimplePropertyDescriptor(	"CubeLightSourceY"	),
new TDGSimplePropertyDescriptor(	"PieFeelerTextFormatPattern"	),
new TDGSimplePropertyDescriptor(	"PieRingTotalFormatPattern"	),
new TDGSimplePropertyDescriptor(	"X1LabelFormatPattern"	),
new TDGSimplePropertyDescriptor(	"QuadrantLineCountX"	),
new TDGSimplePropertyDescriptor(	"O1LabelRotate"	),
new TDGSimplePropertyDescriptor(	"O2LabelRotate"	),
new TDGSimplePropertyDescriptor(	"Y1LabelRotate"	),
new TDGSimplePropertyDescriptor(	"Y2LabelRotate"	),
new TDGSimplePropertyDescriptor(	"X1LabelRotate"	),
new TDGSimplePropertyDescriptor(	"CubeLightSourceZ"	),
new TDGSimplePropertyDescriptor(	"Y1LabelFormatPattern"	),
new TDGSimplePropertyDescriptor(	"Y2LabelFormatPattern"	),
new TDGSimplePropertyDescriptor(	"TextAutofitMin"	),
new TDGSimplePropertyDescriptor(	"TextAutofitMax"	),
new TDGSimplePropertyDescriptor(	"QuadrantLineCountY"	),
new TDGSimplePropertyDescriptor(	"ZoomDirection"	),
new TDGSimplePropertyDescriptor(	"DataScrollerPresenceGroups"	),
new TDGSimplePropertyDescriptor(	"PieBarSeries"	),
new TDGSimplePropertyDescriptor(	"O1LabelMargin"	),
new TDGSimplePropertyDescriptor(	"DataScrollerPresenceSeries"	),
new TDGSimplePropertyDescriptor(	"BiDirectional"	),
new TDGSimplePropertyDescriptor(	"AxisTextAutofitMax"	),
new TDGSimplePropertyDescriptor(	"AxisTextAutofitMin"	),
new TDGSimplePropertyDescriptor(	"AxisTextAutofitMode"	),
new TDGSimplePropertyDescriptor(	"AxisTextAutofitPercent"	),
new TDGSimplePropertyDescriptor(	"NestedLabels"	),
new TDGSimplePropertyDescriptor(	"NestedLabelsUniformStyle"	),
new TDGSimplePropertyDescriptor(	"DataTextTemplateScatter"	),
new TDGSimplePropertyDescriptor(	"DataTextTemplateBubble"	),
new TDGSimplePropertyDescriptor(	"LegendMarkersPerRow"	),
new TDGSimplePropertyDescriptor(	"LegendOrient"	),
new TDGSimplePropertyDescriptor(	"MoveAxisTitles"	),
new TDGSimplePropertyDescriptor(	"PieBarLabelString"	),
new TDGSimplePropertyDescriptor(	"PieBarLabelDisplay"	),
new TDGSimplePropertyDescriptor(	"Cascade"	),
new TDGSimplePropertyDescriptor(	"TextureFlipMode"	),
		};


/**
This method must be implemented by subclasses.  This method returns
the array initilization values for the <CODE>TDGSimplePropertyDescriptor</CODE>
instances.
*/
	public TDGSimplePropertyDescriptor[] getPropertyDescriptionInits()
	{
		// Returns the field itself rather than a copy, so a caller that writes into the array
		// changes what later calls on this instance return. Entries stay in the order written, and
		// nothing here sorts them. The first four entries name their accessor methods explicitly
		// and pass a trailing true; every other entry gives only a property name, so how its
		// accessors are found is left to the one-argument TDGSimplePropertyDescriptor constructor.
		// Adding a property means adding one entry to the array above in the form that matches.
		return pDescInits;
	}


/**
This method must be implemented by subclasses, and should return the 
class of the bean.<P>  Read subclass instructions when implementing.
*/
	static Class perspectiveClass = null;

	/**
	 * Gets its result in two steps: on the first call the static field is null, so loadClass
	 * resolves "tdg.Perspective" and the result is stored; from then on the stored Class is
	 * returned directly without another lookup. The cache is static, so one lookup serves all
	 * PerspectiveBeanInfo instances in the same loaded copy of this class.
	 */
	public Class getBeanClass()
	{
		// The assignment sits inside the conditional expression, so the freshly loaded class is
		// both cached and returned in one step; for example, a first call finds null, takes the
		// right-hand branch, stores the Class, and returns it, and a second call takes the
		// left-hand branch.
		return perspectiveClass != null ? perspectiveClass :
				(perspectiveClass = loadClass ("tdg.Perspective"));
	}


    /**
     * Turns a class name into a Class object, replacing the checked ClassNotFoundException with an
     * unchecked error so that getBeanClass needs no throws clause. It is package-private and
     * static, so other classes in tdg can use it without an instance.
     */
    static Class loadClass (String className)
    {
		try {
            // The one-argument Class.forName resolves the name with the class loader that defined
            // PerspectiveBeanInfo and initializes the class, so Perspective's static initializers
            // run at this point if they have not run already.
            return Class.forName (className);
        } catch (ClassNotFoundException e) {
            // NoClassDefFoundError is an Error, so it passes through getBeanClass and its callers
            // without being declared. Only the message of the original exception is carried over.
            // Because the static field is assigned only after loadClass returns, a failed lookup
            // leaves the cache null, and the next call tries again.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
