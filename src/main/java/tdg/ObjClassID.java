/*
 * Assigns integer ids to chart object classes and turns an id into the name of its getter, so
 * callers can look up the accessor by reflection. The ids fall in separate blocks: 1 to 43 inside
 * the first range, 256 to 387 inside the second, 512 to 530 inside the third, and 2000 to 2011
 * outside all three. getObjMethodName first passes the id through stripExceptionalOffset, so an id
 * raised by 10000 with addExceptionalOffset gives the same getter as its base id, and
 * isExceptional tells the two apart. getObjectFromLevel maps a nesting depth of 0 to 8 onto the
 * nested label ids 31 to 39. All members are static and the class keeps no mutable state.
 */
package tdg;

/**
	Used to define UniqueIDs for all possible TEEChart
	objclasses.  To do this, will define ranges in
	which all ObjClass ID's will defined within.
	To get the accessor method name for an objclass,
	call getObjMethodName.
*/
public class ObjClassID
{
	////////////////////////////////////////////////
	//	Start define the various ranges for different
	//	objclasses.
	//
	public static final int 	O_RANGE_BEGIN		= 	1;
	/**
	 * The first block ends at 255 inclusive; the ids 1 to 43 under the 5D heading lie inside it,
	 * so 44 to 255 are still free.
	 */
	public static final int 	O_RANGE_END			= 	255;

	/**
	 * The second block starts right after the first, at 256, and holds the ids 256 to 387 defined
	 * under the 2D heading.
	 */
	public static final int 	O2D_RANGE_BEGIN		= 	256;
	/**
	 * Ends at 511 inclusive, so 388 to 511 are free; the blocks touch but do not overlap, which
	 * keeps ids from different blocks distinct.
	 */
	public static final int 	O2D_RANGE_END		= 	511;

	/**
	 * The third block starts at 512 and holds the ids 512 to 530 declared under the 3D heading at
	 * the foot of the class.
	 */
	public static final int 	O3D_RANGE_BEGIN		=	512;
	/**
	 * Ends at 767 inclusive; the 2000-series ids below lie outside every block, and so does the
	 * 10000 offset.
	 */
	public static final int 	O3D_RANGE_END		=	767;
	//
	//	End range defines.
	////////////////////////////////////////////////


	////////////////////////////////////////////////
	//	O Object class definitions
	//
	public static final int 	kGLOBAL	                =	2000;
	/**
	 * getObjMethodName has cases for 2001 to 2007, giving getters such as getO1Axis for 2001;
	 * kGLOBAL above (2000) has no case, so it comes back as "unknown: (2000)".
	 */
	public static final int 	kO1Axis	                =	2001;
	public static final int 	kO2Axis	                =	2002;
	public static final int 	kX1Axis	                =	2003;
	public static final int 	kY1Axis	                =	2004;
	public static final int 	kY2Axis	                =	2005;
	public static final int 	kZ1Axis	                =	2006;
	/**
	 * 2007 maps to getColorByHeight and is the highest id in this series that has a case of its
	 * own.
	 */
	public static final int     kColorByHeight          =   2007;
	/**
	 * The quality strip and band ids 2008 to 2011 have no case in getObjMethodName, so for 2009 it
	 * returns "unknown: (2009)" rather than a getter name.
	 */
	public static final int     kQualityAxisEntireStrip =   2008;
	public static final int     kQualityAxisLowerBand   =   2009;
	public static final int     kQualityAxisMediumBand  =   2010;
	public static final int     kQualityAxisHigherBand  =   2011;
	//
	//	End Old Object class definitions.
	////////////////////////////////////////////////

	////////////////////////////////////////////////
	//  Exceptional Range Offset if the objclass
	//  wants to schedule a sub objclass
	//
	protected static final int kExceptionalRiserOffset = 10000;

	
	////////////////////////////////////////////////
	//	Start 5D object class definitions.
	//
	public static final int 	kChartBackground	            =	1;
	/**
	 * The 5D ids count up by one from 1 with no gaps. A new id added here also needs a case in
	 * getObjMethodName, or its name comes back as an unknown message.
	 */
	public static final int 	kFrame	                        =	2;
	public static final int 	kFootnote	                    =	3;
	public static final int 	kSubtitle	                    =	4;
	public static final int 	kTitle	                        =	5;
	public static final int 	kY1Title                        =	6;
	public static final int 	kY2Title                        =	7;
	public static final int 	kO1Title                        =	8;
	public static final int 	kO2Title                        =	9;
	public static final int 	kX1Title                        =	10;
	public static final int 	kZ1Title                        =	11;
	/**
	 * Legend ids 12 to 14 run area, marker, text; the spectral legend marker at 18 is kept apart
	 * from them.
	 */
	public static final int 	kLegendArea                     =	12;
	public static final int 	kLegendMarker                   =	13;
	public static final int 	kLegendText                     =	14;
	public static final int 	kFrameSide                      =	15;
	public static final int 	kFrameBottom                    =	16;
	public static final int 	kFrameSeparator                 =	17;
	public static final int 	kSpectralLegendMarker           =	18;
	/**
	 * The group scroller ids 19 to 24 and the series scroller ids 25 to 30 form two runs of six in
	 * the same order: scroller, thumb, edit box, edit left, edit thumb, edit right. So each series
	 * id is its group id plus 6.
	 */
	public static final int 	kGroupScroller                  =	19;
	public static final int 	kGroupScrollerThumb             =	20;
	public static final int 	kGroupScrollerEditBox           =	21;
	public static final int 	kGroupScrollerEditLeft          =	22;
	public static final int 	kGroupScrollerEditThumb         =	23;
	public static final int 	kGroupScrollerEditRight         =	24;
	public static final int 	kSeriesScroller                 =	25;
	public static final int 	kSeriesScrollerThumb            =	26;
	public static final int 	kSeriesScrollerEditBox          =	27;
	public static final int 	kSeriesScrollerEditLeft         =	28;
	public static final int 	kSeriesScrollerEditThumb        =	29;
	public static final int 	kSeriesScrollerEditRight        =	30;

	/**
	 * getObjectFromLevel returns these nine ids for levels 0 to 8, so level n gives 31 + n; level
	 * 4, for example, gives 35.
	 */
	public static final int 	kNestedO1Label0                 =	31;
	public static final int 	kNestedO1Label1                 =	32;
	public static final int 	kNestedO1Label2                 =	33;
	public static final int 	kNestedO1Label3                 =	34;
	public static final int 	kNestedO1Label4                 =	35;
	public static final int 	kNestedO1Label5                 =	36;
	public static final int 	kNestedO1Label6                 =	37;
	public static final int 	kNestedO1Label7                 =	38;
	public static final int 	kNestedO1Label8                 =	39;
	/**
	 * The label line at 40 is not returned by getObjectFromLevel; only the nine labels above it
	 * are.
	 */
	public static final int 	kNestedO1LabelLine              =	40;
	/**
	 * Ids 41 to 43 close the 5D run, and the last of them sets MAX_5D_OBJCLASS below.
	 */
	public static final int 	kCurveFitLineRiser              =	41;
	public static final int 	kCurveFitEquationText           =	42;
	public static final int 	kCurveFitCorrelationText        =	43;

	/**
	 * Equals the highest 5D id, 43. Nothing derives it, so it has to be raised by hand when a 5D
	 * id is added above.
	 */
	public static final int	MAX_5D_OBJCLASS	= 	43;
	//
	//	End 5D object class definitions.
	////////////////////////////////////////////////

	////////////////////////////////////////////////
	//	Start 2D object class definitions.
	//
	public static final int 	kAreaRiser                  =	256;
	/**
	 * The 2D ids start at 256, the start of the second range, on the line above, and count up by
	 * one to 387.
	 */
	public static final int 	kLineCurve                  =	257;
	public static final int 	kLineRiser                  =	258;
	public static final int 	kLineMarker                 =	259;
	public static final int 	kDataText                   =	260;
	public static final int 	kCurveExponential           =	261;
	public static final int 	kCurveLinear                =	262;
	public static final int 	kCurveLog                   =	263;
	public static final int 	kCurveNatLog                =	264;
	public static final int 	kCurvePolyFit               =	265;
	public static final int 	kCurveText                  =	266;
	public static final int 	kCurveMean                  =	267;
	public static final int 	kCurveMovAvg                =	268;
	public static final int 	kO1AxisLine                 =	269;
	public static final int 	kO1Label                    =	270;
	public static final int 	kO1MajorGrid                =	271;
	public static final int 	kO1MinorGrid                =	272;
	public static final int 	kO2AxisLine                 =	273;
	public static final int 	kO2Label                    =	274;
	public static final int 	kO2MajorGrid                =	275;
	public static final int 	kO2MinorGrid                =	276;
	/**
	 * 277 is the bar riser; with the exceptional offset added it becomes 10277, which
	 * getObjMethodName still maps to getBarRiser.
	 */
	public static final int 	kBarRiser                   =	277;
	public static final int 	kCurveStdDev                =	278;
	public static final int 	kX1AxisLine                 =	279;
	public static final int 	kX1Label                    =	280;
	public static final int 	kX1MajorGrid                =	281;
	public static final int 	kX1MinorGrid                =	282;
	public static final int 	kY1AxisLine                 =	283;
	public static final int 	kY1Label                    =	284;
	public static final int 	kY1MajorGrid                =	285;
	public static final int 	kY1MinorGrid                =	286;
	public static final int 	kY2AxisLine                 =	287;
	public static final int 	kY2Label                    =	288;
	public static final int 	kY2MajorGrid                =	289;
	public static final int 	kY2MinorGrid                =	290;
	public static final int 	kX1ZeroLine                 =	291;
	public static final int 	kY1ZeroLine                 =	292;
	public static final int 	kY2ZeroLine                 =	293;
	/**
	 * Pie ids take 294 to 302; the pie bar parts are numbered later, from 331 on, and are not next
	 * to them.
	 */
	public static final int 	kPieFeelerLine              =	294;
	public static final int 	kPieSliceLabel              =	295;
	public static final int 	kPieLabel                   =	296;
	public static final int 	kPieRingLabel               =	297;
	public static final int 	kSlice                      =	298;
	public static final int 	kSliceCrust                 =	299;
	public static final int 	kSliceRing                  =	300;
	public static final int 	kPieBarConnectLines         =	301;
	public static final int 	kPieFrame                   =	302;
	/**
	 * Stock ids are split: 303 to 310 here and 319 to 322 further down, with the riser faces
	 * numbered in between.
	 */
	public static final int 	kStockRiser                 =	303;
	public static final int 	kStock52WeekHighLine        =	304;
	public static final int 	kStock52WeekLowLine         =	305;
	public static final int 	kStockLowerRiser            =	306;
	public static final int 	kStockCloseTick             =	307;
	public static final int 	kStockOpenTick              =	308;
	public static final int 	kStockMALine                =	309;
	public static final int 	kStockVolumeRiser           =	310;
	public static final int 	kHistogramRiser             =	311;
	/**
	 * The side, bottom and top faces of bar, area and line risers (312 to 318) are numbered apart
	 * from their base riser ids 277, 256 and 258.
	 */
	public static final int 	kBarRiserSide               =	312;
	public static final int 	kBarRiserBottom             =	313;
	public static final int 	kAreaRiserTop               =	314;
	public static final int 	kAreaRiserSide              =	315;
	public static final int 	kAreaRiserBottom            =	316;
	public static final int 	kLineRiserSide              =	317;
	public static final int 	kLineRiserTop               =	318;
	public static final int 	kStockRisingRiser           =	319;
	public static final int 	kStockFallingRiser          =	320;
	public static final int 	kStockHighLine              =	321;
	public static final int 	kStockLowLine               =	322;
	/**
	 * The constant name ends in _LINE, but getObjMethodName spells the getter getZ1AxisLine, so a
	 * getter name is not always the constant name without its leading k.
	 */
	public static final int 	kZ1Axis_LINE                =	323;
	public static final int 	kZ1Label                    =	324;
	public static final int 	kZ1MajorGrid                =	325;
	public static final int 	kZ1MinorGrid                =	326;
	public static final int 	kZ1ZeroLine                 =	327;
	public static final int 	kQuadrantLine               =	328;
	public static final int 	kScatterQuadrantLine        =	329;
	public static final int 	kSpectralMarker             =	330;
	public static final int 	kPieBarRiser                =	331;
	public static final int 	kPieBarSlice                =	332;
	public static final int 	kPieBarSliceCrust           =	333;
	public static final int 	kPieBarRiserSide            =	334;
	public static final int 	kPieBarRiserTop             =	335;
	/**
	 * Ids 336 to 353 repeat one pattern of six per axis, X1 then Y1 then Y2: axis lower, medium,
	 * higher, then label lower, medium, higher. X1 starts at 336, Y1 at 342 and Y2 at 348.
	 */
	public static final int 	kX1QualityAxisLower         =	336;
	public static final int 	kX1QualityAxisMedium        =	337;
	public static final int 	kX1QualityAxisHigher        =	338;
	public static final int 	kX1QualityLabelLower        =	339;
	public static final int 	kX1QualityLabelMedium       =	340;
	public static final int 	kX1QualityLabelHigher       =	341;
	public static final int 	kY1QualityAxisLower         =	342;
	public static final int 	kY1QualityAxisMedium        =	343;
	public static final int 	kY1QualityAxisHigher        =	344;
	public static final int 	kY1QualityLabelLower        =	345;
	public static final int 	kY1QualityLabelMedium       =	346;
	public static final int 	kY1QualityLabelHigher       =	347;
	public static final int 	kY2QualityAxisLower         =	348;
	public static final int 	kY2QualityAxisMedium        =	349;
	public static final int 	kY2QualityAxisHigher        =	350;
	public static final int 	kY2QualityLabelLower        =	351;
	public static final int 	kY2QualityLabelMedium       =	352;
	public static final int 	kY2QualityLabelHigher       =	353;
	/**
	 * 354 and 355 sit between the axis quality ids and the quality objects.
	 */
	public static final int 	kResourceRiser              =	354;
	public static final int 	kPieBarLabel                =	355;
	/**
	 * Five quality objects (356 to 360) are followed by their five labels (361 to 365), so label n
	 * is object n plus 5.
	 */
	public static final int 	kQualityObject1             =	356;
	public static final int 	kQualityObject2             =	357;
	public static final int 	kQualityObject3             =	358;
	public static final int 	kQualityObject4             =	359;
	public static final int 	kQualityObject5             =	360;
	public static final int 	kQualityObjectLabel1        =	361;
	public static final int 	kQualityObjectLabel2        =	362;
	public static final int 	kQualityObjectLabel3        =	363;
	public static final int 	kQualityObjectLabel4        =	364;
	public static final int 	kQualityObjectLabel5        =	365;
	/**
	 * 366 is the last id before the breakeven run.
	 */
	public static final int 	kTotalResourceMarker        =	366;
	/**
	 * The breakeven ids 367 to 371 have no case in getObjMethodName, so for 367 it returns
	 * "unknown: (367)" instead of a getter name.
	 */
	public static final int 	kBreakevenLossArea          =	367;
	public static final int 	kBreakevenProfitArea        =	368;
	public static final int 	kBreakevenLossLabel         =	369;
	public static final int 	kBreakevenProfitLabel       =	370;
	public static final int 	kBreakevenSummaryLabel      =	371;
	/**
	 * Gauge ids 372 to 387 end the 2D run. Bands 378 to 382 and their labels 383 to 387 pair up
	 * the same way as the quality objects, with label n being band n plus 5.
	 */
	public static final int 	kGaugeArea                  =	372;
	public static final int 	kGaugeArc                   =	373;
	public static final int 	kGaugeText                  =	374;
	public static final int 	kGaugeNeedle                =	375;
	public static final int 	kGaugeMajorGrid             =	376;
	public static final int 	kGaugeMinorGrid             =	377;
	public static final int 	kGaugeBand1                 =	378;
	public static final int 	kGaugeBand2                 =	379;
	public static final int 	kGaugeBand3                 =	380;
	public static final int 	kGaugeBand4                 =	381;
	public static final int 	kGaugeBand5                 =	382;
	public static final int 	kGaugeBandLabel1            =	383;
	public static final int 	kGaugeBandLabel2            =	384;
	public static final int 	kGaugeBandLabel3            =	385;
	public static final int 	kGaugeBandLabel4            =	386;
	public static final int 	kGaugeBandLabel5            =	387;

	/**
	 * Equals the highest 2D id, 387. Like the other maxima it is set by hand and has to be raised
	 * when a 2D id is added.
	 */
	public static final int	MAX_2D_OBJCLASS	= 	387;
	//
	//	End 2D object class definitions.
	////////////////////////////////////////////////

	/////
	////	Categorize all the known objclasses in the interest of reflection:
	////	returns the accessor method name ("get" + object name), or
	////	"unknown: (n)" for an objclass without an accessor.
	/////
	public static String getObjMethodName(int objClass)
	{
	    // Builds the getter name for an objclass id. The offset is stripped, the switch picks the
	    // bare object name, and "get" is put in front only when a case matched. For 277 or 10277
	    // the result is "getBarRiser"; for an id with no case, such as 2000, it is "unknown:
	    // (2000)" with no prefix, so a caller can tell the two apart by the leading text.
	    String  accessorName = new String();
	    // Set only by the default branch; it decides below whether the "get" prefix is added.
	    boolean bad          = false;
	    
	    // Stripping first lets an id carrying the 10000 offset reach the same case as its base id.
	    int         baseObj = stripExceptionalOffset(objClass);
	
	    // Each case label must be a distinct constant for this switch to compile. That holds while
	    // the id series stay apart; two constants with the same value both used here would stop
	    // the build.
	    switch(baseObj)
	    {
	        // The 5D cases come first. The order of the cases has no effect on the result, because
	        // each one ends in break.
	        case    kChartBackground            :
	            accessorName += "ChartBackground";
	            break;
	        case    kFrame	                    :
	            accessorName += "Frame";
	            break;
	        case    kFootnote	                :
	            accessorName += "Footnote";
	            break;
	        case    kSubtitle	                :
	            accessorName += "Subtitle";
	            break;
	        case    kTitle	                    :
	            accessorName += "Title";
	            break;
	        case    kY1Title                    :
	            accessorName += "Y1Title";
	            break;
	        case    kY2Title                    :
	            accessorName += "Y2Title";
	            break;
	        case    kO1Title                    :
	            accessorName += "O1Title";
	            break;
	        case    kO2Title                    :
	            accessorName += "O2Title";
	            break;
	        case    kX1Title                    :
	            accessorName += "X1Title";
	            break;
	        case    kZ1Title                    :
	            accessorName += "Z1Title";
	            break;
	        case    kLegendArea                 :
	            accessorName += "LegendArea";
	            break;
	        case    kLegendMarker               :
	            accessorName += "LegendMarker";
	            break;
	        case    kLegendText                 :
	            accessorName += "LegendText";
	            break;
	        case    kFrameSide                  :
	            accessorName += "FrameSide";
	            break;
	        case    kFrameBottom                :
	            accessorName += "FrameBottom";
	            break;
	        case    kFrameSeparator             :
	            accessorName += "FrameSeparator";
	            break;
	        case    kSpectralLegendMarker       :
	            accessorName += "SpectralLegendMarker";
	            break;
	        case    kGroupScroller              :
	            accessorName += "GroupScroller";
	            break;
	        case    kGroupScrollerThumb         :
	            accessorName += "GroupScrollerThumb";
	            break;
	        case    kGroupScrollerEditBox       :
	            accessorName += "GroupScrollerEditBox";
	            break;
	        case    kGroupScrollerEditLeft      :
	            accessorName += "GroupScrollerEditLeft";
	            break;
	        case    kGroupScrollerEditThumb     :
	            accessorName += "GroupScrollerEditThumb";
	            break;
	        case    kGroupScrollerEditRight     :
	            accessorName += "GroupScrollerEditRight";
	            break;
	        case    kSeriesScroller             :
	            accessorName += "SeriesScroller";
	            break;
	        case    kSeriesScrollerThumb        :
	            accessorName += "SeriesScrollerThumb";
	            break;
	        case    kSeriesScrollerEditBox      :
	            accessorName += "SeriesScrollerEditBox";
	            break;
	        case    kSeriesScrollerEditLeft     :
	            accessorName += "SeriesScrollerEditLeft";
	            break;
	        case    kSeriesScrollerEditThumb    :
	            accessorName += "SeriesScrollerEditThumb";
	            break;
	        case    kSeriesScrollerEditRight    :
	            accessorName += "SeriesScrollerEditRight";
	            break;
	        case    kNestedO1Label0             :
	            accessorName += "NestedO1Label0";
	            break;
	        case    kNestedO1Label1             :
	            accessorName += "NestedO1Label1";
	            break;
	        case    kNestedO1Label2             :
	            accessorName += "NestedO1Label2";
	            break;
	        case    kNestedO1Label3             :
	            accessorName += "NestedO1Label3";
	            break;
	        case    kNestedO1Label4             :
	            accessorName += "NestedO1Label4";
	            break;
	        case    kNestedO1Label5             :
	            accessorName += "NestedO1Label5";
	            break;
	        case    kNestedO1Label6             :
	            accessorName += "NestedO1Label6";
	            break;
	        case    kNestedO1Label7             :
	            accessorName += "NestedO1Label7";
	            break;
	        case    kNestedO1Label8             :
	            accessorName += "NestedO1Label8";
	            break;
	        case    kNestedO1LabelLine          :
	            accessorName += "NestedO1LabelLine";
	            break;
	        // The curve fit ids 41 to 43 are the last 5D cases; the 2D cases start after them.
	        case    kCurveFitLineRiser          :
	            accessorName += "CurveFitLineRiser";
	            break;
	        case    kCurveFitEquationText       :
	            accessorName += "CurveFitEquationText";
	            break;
	        case    kCurveFitCorrelationText    :
	            accessorName += "CurveFitCorrelationText";
	            break;
	        // From here the 2D cases follow, mostly in the same order as their constants.
	        case    kAreaRiser                  :            
	            accessorName += "AreaRiser";
	            break;   
	        case    kLineCurve                  :            
	            accessorName += "LineCurve";
	            break;   
	        case    kLineRiser                  :            
	            accessorName += "LineRiser";
	            break;   
	        case    kLineMarker                 :            
	            accessorName += "LineMarker";
	            break;   
	        case    kDataText                   :            
	            accessorName += "DataText";
	            break;   
	        case    kCurveExponential           :            
	            accessorName += "CurveExponential";
	            break;   
	        case    kCurveLinear                :            
	            accessorName += "CurveLinear";
	            break;   
	        case    kCurveLog                   :            
	            accessorName += "CurveLog";
	            break;   
	        case    kCurveNatLog                :            
	            accessorName += "CurveNatLog";
	            break;   
	        case    kCurvePolyFit               :            
	            accessorName += "CurvePolyFit";
	            break;   
	        case    kCurveText                  :            
	            accessorName += "CurveText";
	            break;   
	        case    kCurveMean                  :            
	            accessorName += "CurveMean";
	            break;   
	        case    kCurveMovAvg                :            
	            accessorName += "CurveMovAvg";
	            break;   
	        case    kO1AxisLine                 :            
	            accessorName += "O1AxisLine";
	            break;   
	        case    kO1Label                    :            
	            accessorName += "O1Label";
	            break;   
	        case    kO1MajorGrid                :            
	            accessorName += "O1MajorGrid";
	            break;   
	        case    kO1MinorGrid                :            
	            accessorName += "O1MinorGrid";
	            break;   
	        case    kO2AxisLine                 :            
	            accessorName += "O2AxisLine";
	            break;   
	        case    kO2Label                    :            
	            accessorName += "O2Label";
	            break;   
	        case    kO2MajorGrid                :            
	            accessorName += "O2MajorGrid";
	            break;   
	        case    kO2MinorGrid                :            
	            accessorName += "O2MinorGrid";
	            break;   
	        case    kBarRiser                   :            
	            accessorName += "BarRiser";
	            break;   
	        case    kCurveStdDev                :            
	            accessorName += "CurveStdDev";
	            break;   
	        case    kX1AxisLine                 :            
	            accessorName += "X1AxisLine";
	            break;   
	        case    kX1Label                    :            
	            accessorName += "X1Label";
	            break;   
	        case    kX1MajorGrid                :            
	            accessorName += "X1MajorGrid";
	            break;   
	        case    kX1MinorGrid                :            
	            accessorName += "X1MinorGrid";
	            break;   
	        case    kY1AxisLine                 :            
	            accessorName += "Y1AxisLine";
	            break;   
	        case    kY1Label                    :            
	            accessorName += "Y1Label";
	            break;   
	        case    kY1MajorGrid                :            
	            accessorName += "Y1MajorGrid";
	            break;   
	        case    kY1MinorGrid                :            
	            accessorName += "Y1MinorGrid";
	            break;   
	        case    kY2AxisLine                 :            
	            accessorName += "Y2AxisLine";
	            break;   
	        case    kY2Label                    :            
	            accessorName += "Y2Label";
	            break;   
	        case    kY2MajorGrid                :            
	            accessorName += "Y2MajorGrid";
	            break;   
	        case    kY2MinorGrid                :            
	            accessorName += "Y2MinorGrid";
	            break;   
	        case    kX1ZeroLine                 :            
	            accessorName += "X1ZeroLine";
	            break;   
	        case    kY1ZeroLine                 :            
	            accessorName += "Y1ZeroLine";
	            break;   
	        case    kY2ZeroLine                 :            
	            accessorName += "Y2ZeroLine";
	            break;   
	        case    kPieFeelerLine              :            
	            accessorName += "PieFeelerLine";
	            break;   
	        case    kPieSliceLabel              :            
	            accessorName += "PieSliceLabel";
	            break;   
	        case    kPieLabel                   :            
	            accessorName += "PieLabel";
	            break;   
	        case    kPieRingLabel               :            
	            accessorName += "PieRingLabel";
	            break;   
	        case    kSlice                      :            
	            accessorName += "Slice";
	            break;   
	        case    kSliceCrust                 :            
	            accessorName += "SliceCrust";
	            break;   
	        case    kSliceRing                  :            
	            accessorName += "SliceRing";
	            break;   
	        case    kPieBarConnectLines         :            
	            accessorName += "PieBarConnectLines";
	            break;   
	        case    kPieFrame                   :            
	            accessorName += "PieFrame";
	            break;   
	        case    kStockRiser                 :            
	            accessorName += "StockRiser";
	            break;   
	        case    kStock52WeekHighLine        :            
	            accessorName += "Stock52WeekHighLine";
	            break;   
	        case    kStock52WeekLowLine         :            
	            accessorName += "Stock52WeekLowLine";
	            break;   
	        case    kStockLowerRiser            :            
	            accessorName += "StockLowerRiser";
	            break;   
	        case    kStockCloseTick             :            
	            accessorName += "StockCloseTick";
	            break;   
	        case    kStockOpenTick              :            
	            accessorName += "StockOpenTick";
	            break;   
	        case    kStockMALine                :            
	            accessorName += "StockMALine";
	            break;   
	        case    kStockVolumeRiser           :            
	            accessorName += "StockVolumeRiser";
	            break;   
	        case    kHistogramRiser             :            
	            accessorName += "HistogramRiser";
	            break;   
	        case    kBarRiserSide               :            
	            accessorName += "BarRiserSide";
	            break;   
	        case    kBarRiserBottom             :            
	            accessorName += "BarRiserBottom";
	            break;   
	        case    kAreaRiserTop               :            
	            accessorName += "AreaRiserTop";
	            break;   
	        case    kAreaRiserSide              :            
	            accessorName += "AreaRiserSide";
	            break;   
	        case    kAreaRiserBottom            :            
	            accessorName += "AreaRiserBottom";
	            break;   
	        case    kLineRiserSide              :            
	            accessorName += "LineRiserSide";
	            break;   
	        case    kLineRiserTop               :            
	            accessorName += "LineRiserTop";
	            break;   
	        case    kStockRisingRiser           :            
	            accessorName += "StockRisingRiser";
	            break;   
	        case    kStockFallingRiser          :            
	            accessorName += "StockFallingRiser";
	            break;   
	        case    kStockHighLine              :            
	            accessorName += "StockHighLine";
	            break;   
	        case    kStockLowLine               :
	            accessorName += "StockLowLine";
	            break;
	        case    kZ1Axis_LINE                :
	            accessorName += "Z1AxisLine";
	            break;
	        case    kZ1Label                    :
	            accessorName += "Z1Label";
	            break;
	        case    kZ1MajorGrid                :
	            accessorName += "Z1MajorGrid";
	            break;
	        case    kZ1MinorGrid                :
	            accessorName += "Z1MinorGrid";
	            break;
	        case    kZ1ZeroLine                 :
	            accessorName += "Z1ZeroLine";
	            break;
	        case    kQuadrantLine               :
	            accessorName += "QuadrantLine";
	            break;
	        case    kScatterQuadrantLine        :
	            accessorName += "ScatterQuadrantLine";
	            break;
	        case    kSpectralMarker             :
	            accessorName += "SpectralMarker";
	            break;
	        // The pie bar cases 331 to 335 each append their own name, like the rest.
	        case    kPieBarRiser                :
	        	accessorName += "PieBarRiser";
	        	break;
	       	case    kPieBarSlice                :
	       		accessorName += "PieBarSlice";
	       		break;
	       	case    kPieBarSliceCrust           :
	       		accessorName += "PieBarSliceCrust";
	       		break;
	       	case    kPieBarRiserSide            :
	       		accessorName += "PieBarRiserSide";
	       		break;
	       	case    kPieBarRiserTop             :
	       		accessorName += "PieBarRiserTop";
	       		break;
	            
	        // The quality axis and label cases for X1, Y1 and Y2 follow the same six-step pattern
	        // as their constants, 336 to 353.
	        case    kX1QualityAxisLower         :
	            accessorName += "X1QualityAxisLower";
	            break;
	        case    kX1QualityAxisMedium        :
	            accessorName += "X1QualityAxisMedium";
	            break;
	        case    kX1QualityAxisHigher        :
	            accessorName += "X1QualityAxisHigher";
	            break;
	        case    kX1QualityLabelLower        :
	            accessorName += "X1QualityLabelLower";
	            break;
	        case    kX1QualityLabelMedium       :
	            accessorName += "X1QualityLabelMedium";
	            break;
	        case    kX1QualityLabelHigher       :
	            accessorName += "X1QualityLabelHigher";
	            break;
	            
	        case    kY1QualityAxisLower         :
	            accessorName += "Y1QualityAxisLower";
	            break;
	        case    kY1QualityAxisMedium        :
	            accessorName += "Y1QualityAxisMedium";
	            break;
	        case    kY1QualityAxisHigher        :
	            accessorName += "Y1QualityAxisHigher";
	            break;
	        case    kY1QualityLabelLower        :
	            accessorName += "Y1QualityLabelLower";
	            break;
	        case    kY1QualityLabelMedium       :
	            accessorName += "Y1QualityLabelMedium";
	            break;
	        case    kY1QualityLabelHigher       :
	            accessorName += "Y1QualityLabelHigher";
	            break;
	            
	        case    kY2QualityAxisLower         :
	            accessorName += "Y2QualityAxisLower";
	            break;
	        case    kY2QualityAxisMedium        :
	            accessorName += "Y2QualityAxisMedium";
	            break;
	        case    kY2QualityAxisHigher        :
	            accessorName += "Y2QualityAxisHigher";
	            break;
	        case    kY2QualityLabelLower        :
	            accessorName += "Y2QualityLabelLower";
	            break;
	        case    kY2QualityLabelMedium       :
	            accessorName += "Y2QualityLabelMedium";
	            break;
	        case    kY2QualityLabelHigher       :
	            accessorName += "Y2QualityLabelHigher";
	            break;
	            
	        // 354 and 355 are handled here; the quality objects from 356 follow.
	        case    kResourceRiser              :
	            accessorName += "ResourceRiser";
	            break;
	        case    kPieBarLabel                :
	            accessorName += "PieBarLabel";
	            break;
	            
	        case    kQualityObject1             :
	            accessorName += "QualityObject1";
	            break;
	        case    kQualityObject2             :
	            accessorName += "QualityObject2";
	            break;
	        case    kQualityObject3             :
	            accessorName += "QualityObject3";
	            break;
	        case    kQualityObject4             :
	            accessorName += "QualityObject4";
	            break;
	        case    kQualityObject5             :
	            accessorName += "QualityObject5";
	            break;
	        case    kQualityObjectLabel1        :
	            accessorName += "QualityObjectLabel1";
	            break;
	        case    kQualityObjectLabel2        :
	            accessorName += "QualityObjectLabel2";
	            break;
	        case    kQualityObjectLabel3        :
	            accessorName += "QualityObjectLabel3";
	            break;
	        case    kQualityObjectLabel4        :
	            accessorName += "QualityObjectLabel4";
	            break;
	        case    kQualityObjectLabel5        :
	            accessorName += "QualityObjectLabel5";
	            break;
	            
	        // After 366 the next case is 372; there are no cases for the ids in between.
	        case    kTotalResourceMarker        :
	            accessorName += "TotalResourceMarker";
	            break;
	            
	        // Each gauge case from 372 to 387 appends its name and breaks, with no fall-through.
	        case    kGaugeArea                  :
	        	accessorName += "GaugeArea";
				break;
	            
	        case    kGaugeArc                   :
	        	accessorName += "GaugeArc";
				break;
	            
	        case    kGaugeText                  :
	        	accessorName += "GaugeText";
				break;
	            
	        case    kGaugeNeedle                :
	        	accessorName += "GaugeNeedle";
				break;
	            
	        case    kGaugeMajorGrid             :
	        	accessorName += "GaugeMajorGrid";
				break;
	            
	        case    kGaugeMinorGrid             :
	        	accessorName += "GaugeMinorGrid";
				break;
	            
	        case    kGaugeBand1                 :
	        	accessorName += "GaugeBand1";
				break;
	            
	        case    kGaugeBand2                 :
	        	accessorName += "GaugeBand2";
				break;
	            
	        case    kGaugeBand3                 :
	        	accessorName += "GaugeBand3";
				break;
	            
	        case    kGaugeBand4                 :
	        	accessorName += "GaugeBand4";
				break;
	            
	        case    kGaugeBand5                 :
	        	accessorName += "GaugeBand5";
				break;
	            
	        case    kGaugeBandLabel1            :
	        	accessorName += "GaugeBandLabel1";
				break;
	            
	        case    kGaugeBandLabel2            :
	        	accessorName += "GaugeBandLabel2";
				break;
	            
	        case    kGaugeBandLabel3            :
	        	accessorName += "GaugeBandLabel3";
				break;
	            
	        case    kGaugeBandLabel4            :
	        	accessorName += "GaugeBandLabel4";
				break;
	            
	        case    kGaugeBandLabel5            :
	        	accessorName += "GaugeBandLabel5";
				break;
	              
 
	            
	        // The 3D cases use constants declared at the foot of the class. Java allows this
	        // because each one is a static final compile-time constant.
	        case    kDataLabel                  :            
	            accessorName += "DataLabel";
	            break;
	        case    kDataMarker                 :
	            accessorName += "DataMarker";
	            break;
	        case    kCubeFloor                  :
	            accessorName += "CubeFloor";
	            break;
	        case    kCubeLeftWall               :
	            accessorName += "CubeLeftWall";
	            break;
	        case    kCubeRightWall              :
	            accessorName += "CubeRightWall";
	            break;
	        case    kCubeRiserFace              :
	            accessorName += "CubeRiserFace";
	            break;
	        case    kCubeRiserGridX             :
	            accessorName += "CubeRiserGridX";
	            break;
	        case    kCubeRiserGridY             :
	            accessorName += "CubeRiserGridY";
	            break;
	        case    kCubeRiserGridZ             :
	            accessorName += "CubeRiserGridZ";
	            break;            
	        // kScatterLine (521) and the tie lines (522 to 524) are matched like the cube parts
	        // around them.
	        case    kScatterLine                :
	            accessorName += "ScatterLine";
	            break;
	        case    kTieLineX                   :
	            accessorName += "TieLineX";
	            break;
	        case    kTieLineY                   :
	            accessorName += "TieLineY";
	            break;
	        case    kTieLineZ                   :
	            accessorName += "TieLineZ";
	            break;
	        case    kCubeFloorGridX             :
	            accessorName += "CubeFloorGridX";
	            break;
	        case    kCubeFloorGridZ             :
	            accessorName += "CubeFloorGridZ";
	            break;
	        case    kCubeLeftWallGridY          :
	            accessorName += "CubeLeftWallGridY";
	            break;
	        case    kCubeLeftWallGridZ          :
	            accessorName += "CubeLeftWallGridZ";
	            break;
	        case    kCubeRightWallGridX         :
	            accessorName += "CubeRightWallGridX";
	            break;
	        case    kCubeRightWallGridY         :
	            accessorName += "CubeRightWallGridY";
	            break;
	            
	        
	        // The 2000-series cases come last; of that series, only 2001 to 2007 are listed.
	        case    kO1Axis	                    :
	            accessorName += "O1Axis";
	            break;
	        case    kO2Axis	                    :
	            accessorName += "O2Axis";
	            break;
	        case    kX1Axis	                    :
	            accessorName += "X1Axis";
	            break;
	        case    kY1Axis	                    :
	            accessorName += "Y1Axis";
	            break;
	        case    kY2Axis	                    :
	            accessorName += "Y2Axis";
	            break;
	        case    kZ1Axis	                    :
	            accessorName += "Z1Axis";
	            break;
	        case    kColorByHeight              :                        
	            accessorName += "ColorByHeight";
	            break;
	        // Any stripped id not listed above lands here, including the unassigned parts of the
	        // three ranges and any negative id.
	        default                             :
	            // Marks the result as a message, so the prefix step below leaves it alone.
	            bad = true;
	            
	            // The message shows the stripped id, not the one passed in, so 10044 and 44 both
	            // read "unknown: (44)".
	            accessorName += 
	                    new StringBuffer("unknown: (").append(
	                    new Integer(baseObj).toString()).
	                    append(")");
	    }
	    
	    // Only a matched case gets the prefix; for kFrame (2) the name "Frame" becomes "getFrame".
	    if(bad == false)
	    {
	        accessorName = 
	            new StringBuffer("get").append(accessorName).toString();
	    }
	    
	    // The result is never null: it is either a get-prefixed name or the unknown message.
	    return accessorName;
	}

	/**
		This function will map the different levels of O1Group
		to their achoring parent object.
	*/
	static	public	int		getObjectFromLevel(int	level)
	{
		// Maps a nesting level of the O1 group to the nested label id that anchors it. Level 0
		// gives kNestedO1Label0 (31) and level 8 gives kNestedO1Label8 (39). Any other level,
		// negative or 9 and up, gives -3, which no constant in this class equals because all of
		// them are positive; passed on to getObjMethodName it yields "unknown: (-3)".
		int		returnValue;

		// The explicit switch ties the mapping to the constant names rather than to 31 + level, so
		// renumbering the labels needs no change here.
		switch(level)
		{
		    // Level 0 is the outermost supported level; each step down adds one to the returned
		    // id.
		    case    0   :
		        returnValue = kNestedO1Label0;
		        break;
		    case    1   :
		        returnValue = kNestedO1Label1;
		        break;
		    case    2   :
		        returnValue = kNestedO1Label2;
		        break;
		    case    3   :
		        returnValue = kNestedO1Label3;
		        break;
		    case    4   :
		        returnValue = kNestedO1Label4;
		        break;
		    case    5   :
		        returnValue = kNestedO1Label5;
		        break;
		    case    6   :
		        returnValue = kNestedO1Label6;
		        break;
		    case    7   :
		        returnValue = kNestedO1Label7;
		        break;
		    case    8   :
		        returnValue = kNestedO1Label8;
		        break;
		    default :
		        // Returned for every level without a case, so a caller has to compare against it
		        // before treating the result as an objclass id.
		        returnValue = -3;
		        break;
		}

		return returnValue;
	}



	
	
	/**
	 * True for any id at or above 10000, that is, one carrying the exceptional offset. Every base
	 * id defined here is below 2012, so none of them tests true.
	 */
	static public	boolean			isExceptional(int	objClass)
	{
	    return objClass >= kExceptionalRiserOffset;
	} 
	/**
	 * Adds the 10000 offset once. An id below 10000 is raised, so 277 becomes 10277, and an id
	 * already at or above 10000 comes back unchanged, so calling it twice gives the same result as
	 * calling it once.
	 */
	static public   int             addExceptionalOffset(int	objclass)
	{
	    // This guard is what lets repeated calls leave the id alone. A negative id also passes it,
	    // so -5 becomes 9995.
	    if     (objclass < kExceptionalRiserOffset)
	    {
	        objclass += kExceptionalRiserOffset;
	    }
	    
	    return objclass;
	}
	/**
	 * Reverses addExceptionalOffset for ids it produced: 10277 gives 277, while an id below 10000
	 * is returned as it is.
	 */
	public  static  int             stripExceptionalOffset(int	objClass)
	{
	    int     returnValue = objClass;
	    
	    // Only one offset is removed, so an id of 20000 or more keeps 10000 of it: 20277 comes
	    // back as 10277, which getObjMethodName then reports as unknown.
	    if(returnValue >= kExceptionalRiserOffset)
	    {
	        returnValue -= kExceptionalRiserOffset;
	    }
	    
	    return returnValue;
	}

	////////////////////////////////////////////////
	//	Start 3D object class definitions.
	//
	public static final int 	kDataLabel	                =	512;
	/**
	 * The 3D ids count up from 512, the start of the third range, to 530; kDataLabel on the line
	 * above opens the run.
	 */
	public static final int 	kDataMarker	                =	513;
	public static final int 	kCubeFloor	                =	514;
	public static final int     kCubeLeftWall	            =	515;
	public static final int 	kCubeRightWall	            =   516;
	/**
	 * The cube riser face and its X, Y and Z grids take 517 to 520 in axis order.
	 */
	public static final int 	kCubeRiserFace	            =	517;
	public static final int	    kCubeRiserGridX	            =   518;
	public static final int 	kCubeRiserGridY	            =   519;
	public static final int 	kCubeRiserGridZ	            =	520;
	/**
	 * kScatterLine (521) sits between the cube riser grids and the tie lines, which take 522 to
	 * 524 in X, Y, Z order.
	 */
	public static final int 	kScatterLine	            =	521;
	public static final int 	kTieLineX	                =	522;
	public static final int 	kTieLineY	                =	523;
	public static final int 	kTieLineZ	                =	524;
	/**
	 * The floor and wall grid ids 525 to 530 name two axes per surface: floor X and Z, left wall Y
	 * and Z, right wall X and Y.
	 */
	public static final int 	kCubeFloorGridX	            =	525;
	public static final int 	kCubeFloorGridZ	            =	526;
	public static final int 	kCubeLeftWallGridY	        =	527;
	public static final int 	kCubeLeftWallGridZ	        =	528;
	public static final int 	kCubeRightWallGridX	        =	529;
	public static final int 	kCubeRightWallGridY	        =	530;

	/**
	 * Equals the highest 3D id, 530, and like the other maxima it is set by hand.
	 */
	public static final int	MAX_3D_OBJCLASS	= 	530;
	//
	//	End 3D object class definitions.
	////////////////////////////////////////////////

}
