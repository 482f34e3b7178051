package tdg;

import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * This is the base bundle of the family "tdg.TDGResources", and ResourceBundle.getBundle loads it
 * by that name. A locale-specific class in the same package named with a locale suffix, such as
 * TDGResources_fr, is searched first. Any key it lacks falls back to the entries here. A key
 * missing from this class as well makes getString throw MissingResourceException.
 */
public class TDGResources extends ListResourceBundle implements Serializable {
	/**
	 * When a key appears more than once, ListResourceBundle loads the pairs in array order into a
	 * map, so the later pair replaces the earlier one. Here "SCATTER" resolves to "XY Scatter",
	 * not "Scatter". "USEMARKERSHAPESONLEGEND" resolves to the lower-case "Use marker shapes on
	 * legend". "PIE" resolves to the second "Pie". To change what one of these keys returns, edit
	 * the last pair with that key; editing an earlier one has no effect.
	 */
	private Object[][] contents = {
			// LOCALIZE THIS
			{ "APPLY", new String("Apply") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "AREA", new String("Area") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "BAR", new String("Bar") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "BAROPTIONS", new String("Bar Options") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "BEGIN", new String("Begin") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "BOLD", new String("Bold") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "CANCEL", new String("Cancel") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "CHART", new String("Chart") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "CIRCLE", new String("Circle") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "CLOSE", new String("Close") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "COLOR", new String("Color") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "DEEP", new String("Deep") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "DEPTH", new String("Depth") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "DIAMOND", new String("Diamond") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "DISPLAY", new String("Display") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "DISTANCE", new String("Distance") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "DOWN", new String("Down") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "UP", new String("Up") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "DOWNLEFT", new String("Down Left") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "UPLEFT", new String("Up Left") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "DOWNRIGHT", new String("Down Right") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "UPRIGHT", new String("Up Right") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "RADIAL", new String("Radial") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "RADIALTOPLEFT", new String("Radial Top Left") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "RADIALTOPRIGHT", new String("Radial Top Right") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "RADIALBOTTOMLEFT", new String("Radial Bottom Left") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "RADIALBOTTOMRIGHT", new String("Radial Bottom Right") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "ECHOCHAR", new Character('*') }, // $NON-NLS-1$ $NON-NLS-2$
			{ "END", new String("End") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "EXIT", new String("Exit") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "FAR", new String("Far") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "FILE", new String("File") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "FILENAME", new String("File Name") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "FORWARD", new String("Forward") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "GENERAL", new String("General") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "GROUP", new String("Group") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "GROUPS", new String("Groups") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "GRIDS", new String("Grids") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "HIGH", new String("High") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "HORIZONTAL", new String("Horizontal") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "ITALIC", new String("Italic") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "LABEL", new String("Label") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "LABELS", new String("Labels") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "LARGE", new String("Large") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "LARGER", new String("Larger") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "LEFT", new String("Left") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "LENGTH", new String("Length") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "LINE", new String("Line") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "LONG", new String("Long") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "LOW", new String("Low") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "MARKEROPTIONS", new String("Marker Options") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "MIDDLE", new String("Middle") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "NARROW", new String("Narrow") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "NONE", new String("None") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "OPEN", new String("Open") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "OPTIONS", new String("Options") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "ORIGINAL", new String("Original") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "ORDER", new String("Order") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "OTHER", new String("Other") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "PIE", new String("Pie") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "PLUS", new String("Plus") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "REVERSE", new String("Reverse") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "RIGHT", new String("Right") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "SAVE", new String("Save") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "SMALL", new String("Small") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "SCALE", new String("Scale") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "SCATTER", new String("Scatter") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "SELECTED", new String("Selected") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "SERIES", new String("Series") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "SHALLOW", new String("Shallow") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "SHORT", new String("Short") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "SMALLER", new String("Smaller") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "SPECIAL", new String("Special") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "SQUARE", new String("Square") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "STYLE", new String("Style") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "THICK", new String("Thick") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "THIN", new String("Thin") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "UNDERLINE", new String("Underline") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "VALUE", new String("Value") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "VERTICAL", new String("Vertical") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "VOLUME", new String("Volume") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "WIDE", new String("Wide") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "WIDTH", new String("Width") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "WRAP", new String("Wrap") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "X", new String("X") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "Y", new String("Y") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "Z", new String("Z") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "COLON", new String(":") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "ELIPSIS", new String("...") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ ">", new String(">") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ ">>", new String(">>") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "<", new String("<") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "<<", new String("<<") }, // $NON-NLS-1$ //$NON-NLS-2$

			{ "0DEGREEROTATION", new String("0 Degree Rotation") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "1PIXEL", new String("1 Pixel") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "2DPAN", new String("2D Pan") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "2PIXELS", new String("2 Pixels") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "270DEGREEROTATION", new String("270 Degree Rotation") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "3-D    ", new String("3-D    ") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "3DCHARTOPTIONS", new String("3D Chart Options") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "3DPAN", new String("3D Pan") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "3DCUSTOMVIEWANGLE", new String("3D Custom Views") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "3DPRESETVIEWANGLE", new String("3D Preset Views") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "3PIXELS", new String("3 Pixels") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "4PIXELS", new String("4 Pixels") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "5PIXELS", new String("5 Pixels") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "52WEEK", new String("52 Week") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "6PIXELS", new String("6 Pixels") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "7PIXELS", new String("7 Pixels") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "8PIXELS", new String("8 Pixels") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "90DEGREEROTATION", new String("90 Degree Rotation") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "ABOVEMARKER", new String("Above marker") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "ABSOLUTETRUEVALUEOFSLICE",
					new String("Absolute (true) value of slice") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "ALWAYSINCLUDEZEROONSCALE",
					new String("Always include Zero on Scale") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "APPLYGRADIENT", new String("Apply Gradient Fill") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "APPLYTHEGRADIENT_TT",
					new String("Apply the gradient to the selected area") }, // $NON-NLS-1$
																				// //$NON-NLS-2$
			{ "APPLYTEXTURE", new String("Apply Texture Fill") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "AREA   ", new String("Area   ") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "AUTOFIT", new String("AutoFit") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "AUTOMATICGRIDS", new String("Automatic Grids") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "AUTOSHADING", new String("AutoShading") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "AXISLINE", new String("Axis Line") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "AXESSEPARATIONLINE/PLANE",
					new String("Axes Separation Line/Plane") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "BAR    ", new String("Bar    ") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "BARWIDTH", new String("Bar Width") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "BELOWMARKER", new String("Below marker") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "BLACHARTOPTIONS",
					new String("Bar, Line & Area Chart Options") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "BLUETOBLACK", new String("Blue to Black") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "BLUETUBE", new String("Blue Tube") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "BLUETUBE2", new String("Blue Tube 2") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "BOTHSIDESOFCHART", new String("Both Sides of Chart") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "BOTHTOPANDBOTTOMOFCHART",
					new String("Both Top and Bottom of Chart") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "BOTTOMSIDEOFCHART", new String("Bottom Side of Chart") }, // $NON-NLS-1$
																			// //$NON-NLS-2$
			{ "CENTERALIGNMENT", new String("Center Alignment") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "CHANGEFONTTYPE_TT", new String("Change Font Type") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "CHANGEFONTSIZE_TT", new String("Change Font Size") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "CHARTFOOTNOTE", new String("Chart Footnote") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "CHARTOBJECTNAME", new String("Chart Object Name") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "CHARTSUBTITLE", new String("Chart Subtitle") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "CHARTTITLE", new String("Chart Title") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "CHARTTITLEPLURAL", new String("Chart Titles") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "CHARTTYPE", new String("Chart Type") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "CHANGESTHEPROPORTIONSOFY1ANDY2AXES_TT",
					new String("Changes the proportions of Y1 and Y2 Axes") }, // $NON-NLS-1$
																				// //$NON-NLS-2$
			{ "CHANGESTHEHIGHLOWBARWIDTH_TT",
					new String("Changes the width of the High-Low Bars") }, // $NON-NLS-1$
																			// //$NON-NLS-2$
			{ "CLEARFRAME", new String("Clear Frame") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "COLORANDLINE", new String("Color and Line Options") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "COMBOS", new String("Combos") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "CREATEGIF", new String("Create GIF, Load & Save") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "CREATEGIFSERVERSTYLE", new String("Create GIF's Sever Style") }, // $NON-NLS-1$
																				// //$NON-NLS-2$
			{ "DATASCROLLING", new String("Data Scrolling") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "DONTSHOWFIRSTGROUPLABEL",
					new String("Don't Show First Group Label") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "DONTSHOWFIRSTLABEL", new String("Don't Show First Label") }, // $NON-NLS-1$
																			// //$NON-NLS-2$
			{ "DONTSHOWFIRSTSERIESLABEL",
					new String("Don't Show First Series Label") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "DONTSHOWLASTGROUPLABEL",
					new String("Don't Show Last Group Label") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "DONTSHOWLASTLABEL", new String("Don't Show Last Label") }, // $NON-NLS-1$
																			// //$NON-NLS-2$
			{ "DONTSHOWLASTSERIESLABEL",
					new String("Don't Show Last Series Label") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "DONTSHOWMAXIMUMVALUE",
					new String("Don't show Maximum Value") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "DONTSHOWMINIMUMVALUE",
					new String("Don't show Minimum Value") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "DEFAULTFORCHARTTYPE",
					new String("Default for Chart Type") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "DELETESELECTEDPIESLICE",
					new String("Delete selected pie slice") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "DESCENDINGAXIS", new String("Descending Axis") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "DETACH", new String("Detach") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "DETACHSELECTEDSLICE",
					new String("Detach selected slice") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "DIRECTION", new String("Direction") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "DIRECTORY", new String("Directory") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "DISPLAYALL", new String("Display All") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "DISPLAYALL_TT",
					new String("Display all Series and Groups") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "DISPLAYALLDATA", new String("Display all Series & Groups") }, // $NON-NLS-1$
																				// //$NON-NLS-2$
			{ "DISPLAYGRIDLINES", new String("Display Grid Lines") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "DISPLAYGROUPAXISGRIDSONFLOOR",
					new String("Display Group Axis Grids on Floor") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "DISPLAYGROUPAXISGRIDSONLEFTWALL",
					new String("Display Group Axis Grids on Left Wall") }, // $NON-NLS-1$
																			// //$NON-NLS-2$
			{ "DISPLAYSERIESAXISGRIDSONFLOOR",
					new String("Display Series Axis Grids on Floor") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "DISPLAYSERIESAXISGRIDSONRIGHTWALL",
					new String("Display Series Axis Grids on Right Wall") }, // $NON-NLS-1$
																				// //$NON-NLS-2$
			{ "DISPLAYYAXISGRIDSONLEFTWALL",
					new String("Display Y Axis Grids on Left Wall") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "DISPLAYYAXISGRIDSONRIGHTWALL",
					new String("Display Y Axis Grids on Right Wall") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "DISPLAYYAXISGRIDSONRISERS",
					new String("Display Y Axis Grids on Risers") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "DRAWFROMZEROLINE", new String("Draw From Zero Line") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "DROPSHADOW", new String("Drop Shadow") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "DUALAXISLINEPLANE",
					new String("Dual Axis Line/Plane") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "DUALYAXISOPTIONS", new String("Dual-Y Axis Options") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "EMPTYSHELL", new String("Empty Shell") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "ENABLEBARRESIZING",
					new String("Enable Bar Resizing with CTRL+Resize") }, // $NON-NLS-1$
																			// //$NON-NLS-2$
			{ "EVENY1-Y2", new String("Even Y1-Y2") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "EXTRUDE", new String("Extrude") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "FARAWAY", new String("Far Away") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "FONTOPTIONS", new String("Font Options") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "FOOTNOTE", new String("Footnote") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "FORCERISERSTOSQUAREDIMENSIONS",
					new String("Force Risers to Square Dimensions") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "FORMAT", new String("Format") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "FORMAT_INTEGER", new String("0") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "FORMAT_PERCENT", new String("0%") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "FORMAT_PERCENT_1", new String("0.0%") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "FORMAT_PERCENT_2", new String("0.00%") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "FORMAT_CURRENCY", new String("$0.00") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "FORMAT_CURRENCY_INT", new String("$0") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "FORMAT_K", new String("0K") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "FORMAT_CURRENCY_K", new String("$0K") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "FORMAT_M", new String("0M") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "FORMAT_CURRENCY_M", new String("$0M") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "FORMAT_B", new String("0B") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "FORMAT_CURRENCY_B", new String("$0B") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "FORMAT_T", new String("0T") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "FORMAT_CURRENCY_T", new String("$0T") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "FOV", new String("FOV") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "FTPDIRECTORY", new String("FTP Directory") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "FTPFILENAME", new String("FTP Filename") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "FTPHOST", new String("FTP Host") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "FTPPASSWORD", new String("FTP Password") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "FTPUSER", new String("FTP User") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "GRADIENTDIR", new String("Gradient Direction") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "GRADIENTPREVIEW_TT",
					new String("Gradient preview window") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "GRADIENTTYPE", new String("Gradient Type") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "GRANITE", new String("Granite") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "GRAPHTYPE", new String("Graph Type") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "GREENTUBE", new String("Green Tube") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "GREENTUBE2", new String("Green Tube 2") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "GRIDSANDTICKS", new String("Grids and Ticks") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "GROUPAXISOPTIONS",
					new String("Group Axis Options") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "GROUPOFFSET", new String("Group Offset") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "GROUPOFFSET_TT",
					new String("Choose the Group to start scrolling") }, // $NON-NLS-1$
																			// //$NON-NLS-2$
			{ "HIDEFIRSTGROUPLABEL",
					new String("Hide First Group Label") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "HIDEFIRSTLABEL", new String("Hide First Label") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "HIDEFIRSTSERIESLABEL",
					new String("Hide First Series Label") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "HIDELASTGROUPLABEL",
					new String("Hide Last Group Label") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "HIDELASTLABEL", new String("Hide Last Label") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "HIDELASTSERIESLABEL",
					new String("Hide Last Series Label") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "HIDEMAXIMUMVALUE", new String("Hide Maximum Value") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "HIDEMINIMUMVALUE", new String("Hide Minimum Value") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "HI-LOW ", new String("Hi-Low ") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "HSB", new String("HSB") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "INPUTPARAMSTRINGS",
					new String("Input Param Strings from Message Window") }, // $NON-NLS-1$
																				// //$NON-NLS-2$
			{ "INNERTICKS", new String("Inner Ticks") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "LABELSONLYNOFEELERLINES", // $NON-NLS-1$
					new String("Labels only, no feeler lines") }, // $NON-NLS-1$
			{ "LABELSONSLICES", new String("Labels on slices") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "LOADACHARTTEXTFILE",
					new String("Load a Chart Text File") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "LOADANEXTERNALDATAFILE",
					new String("Load an External Data File") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "LOADANDMERGECHARTTEXTFILE",
					new String("Load and Merge Chart Text File") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "LOADINGCHARTFROMTEXTFILE",
					new String("Loading Chart from Text File") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "LOADINGCHARTFROMTEXTFTP",
					new String("Loading Chart from Text FTP") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "LOOK", new String("Look") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "LINE   ", new String("Line   ") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "LEGEND", new String("Legend") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "LEFTALIGNMENT", new String("Left Alignment") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "LEFTSIDEOFCHART", new String("Left Side of Chart") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "LEFTSIDEOFMARKER", new String("Left side of marker") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "LIGHTPOSITION", new String("Light Position") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "LINETHICKNESS", new String("Line Thickness") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "LINEWIDTH", new String("Line Width") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "LOADCHARTTEXTFROMFILE",
					new String("Load Chart Text from File") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "LOADCHARTTEXTFROMFTP", new String("Load Chart Text from FTP") }, // $NON-NLS-1$
																				// //$NON-NLS-2$
			{ "LOADTEXTFILE", new String("Load Text File") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "LOADTEXTFTP", new String("Load Text FTP") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "LOGSCALE", new String("Log Scale") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "MANUALINTERVALS", new String("Manual Intervals") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "MARBLE", new String("Marble") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "MARKERSHAPE", new String("Marker Shape") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "MARKERSIZE", new String("Marker Size") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "MAXVALUE", new String("Max Value") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "MESSAGEAREA", new String("Message Area") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "MINVALUE", new String("Min Value") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "MOVESERIESTOY1AXIS",
					new String("Moves Series to Y1 Axis") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "MOVESERIESTOY2AXIS",
					new String("Moves Series to Y2 Axis") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "MULTI", new String("Multi") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "NOMARKER", new String("No Marker") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "O1AXISTITLE", new String("O1 Axis Title") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "O2AXISTITLE", new String("O2 Axis Title") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "OPTIONFORGENSRC",
					new String("Options for Generating Source") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "ONTOPOFMARKER", new String("On top of marker") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "OUTERTICKS", new String("Outer Ticks") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "OUTPUTPROPERTIESASDIFF",
					new String("Output Properties as Different from Defaults") }, // $NON-NLS-1$
																					// //$NON-NLS-2$
			{ "PASSWORD", new String("Password") }, // $NON-NLS-1$
													// //$NON-NLS-2$
			{ "PERCENTVALUEOFSLICE",
					new String("Percent value of slice") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "PIE    ", new String("Pie    ") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "PIECHARTOPTIONS", new String("Pie Chart Options") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "PIEDEPTH", new String("Pie Depth") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "PIEROTATION", new String("Pie Rotation") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "PIESPERROW", new String("Pies Per Row") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "PIETILT", new String("Pie Tilt") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "POSITION", new String("Position") }, // $NON-NLS-1$
													// //$NON-NLS-2$
			{ "REDTUBE", new String("Red Tube") }, // $NON-NLS-1$
													// //$NON-NLS-2$
			{ "REDTUBE2", new String("Red Tube 2") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "REGULARGRIDS", new String("Regular Grids") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "RESTOREALLPIESLICES",
					new String("Restore all pie slices") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "RESTOREDEFAULTPROPERTIES",
					new String("Restore Default Properties") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "REVERSEORDEROFLEGEND",
					new String("Reverse order of legend") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "REVERSEORDEROFGROUPS",
					new String("Reverse order of Groups") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "REVERSEORDEROFSERIES",
					new String("Reverse order of Series") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "RGB", new String("RGB") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "RIGHTALIGNMENT", new String("Right Alignment") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "RIGHTSIDEOFCHART", new String("Right Side of Chart") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "RIGHTSIDEOFMARKER", new String("Right side of marker") }, // $NON-NLS-1$
																			// //$NON-NLS-2$
			{ "RING", new String("Ring") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "RINGPIEHOLESIZE", new String("Ring Pie Hole Size") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "ROTATE", new String("Rotate") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "ROUGH", new String("Rough") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "SAVEACHARTTOTEXTFILE",
					new String("Save a Chart to Text File") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "SAVECHARTASGIFIMAGE",
					new String("Save Chart as GIF Image") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "SAVECHARTASTEXTTOFTP",
					new String("Save Chart as Text to FTP") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "SAVECHARTIMAGEASGIFTOFILE",
					new String("Save Chart Image as GIF to File") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "SAVECHARTIMAGEASGIFTOFTP",
					new String("Save Chart Image as GIF to FTP") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "SAVECHARTTEXTTOFTP",
					new String("Save Chart Text to FTP") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "SAVEDIFFFROMDEFSETTING",
					new String("Save difference from default settings") }, // $NON-NLS-1$
																			// //$NON-NLS-2$
			{ "SAVEFORJAVADEV", // $NON-NLS-1$
					new String("Save for Java Development") }, // $NON-NLS-1$
			{ "SAVEFORLOADINGHTML", // $NON-NLS-1$
					new String("Save for loading via HTML") }, // $NON-NLS-1$
			{ "SAVEIMAGEFILE", new String("Save Image File") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "SAVEIMAGEFTP", new String("Save Image FTP") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "SAVEIMAGEMAPOFCHART",
					new String("Save ImageMap of Chart") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "SAVETEXTFTP", new String("Save Text FTP") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "SAVINGCHARTIMAGETOGIFFILE",
					new String("Saving Chart Image to GIF File") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "SAVINGCHARTIMAGETOGIFFTP",
					new String("Saving Chart Image to GIF FTP") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "SAVINGCHARTTOTEXTFTP",
					new String("Saving Chart to Text FTP") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "SERIESAXISOPTIONS",
					new String("Series Axis Options") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "SERIESOFFSET", new String("Series Offset") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "SERIESOFFSET_TT",
					new String("Choose the Series to start scrolling") }, // $NON-NLS-1$
																			// //$NON-NLS-2$
			{ "SHOW52WEEKHIGHLINE",
					new String("Show 52 Week High Line") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "SHOW52WEEKLOWLINE",
					new String("Show 52 Week Low Line") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "SHOWASPICTOGRAPH",
					new String("Show as Pictograph") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "SHOWAXISLABELS", new String("Show Axis Labels") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "SHOWDATAVALUES",
					new String("Show Data Values") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "SHOWFEELERLINESLABELS",
					new String("Show feeler lines & labels") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "SHOWGROUPAXISLABELS",
					new String("Show Group Axis Labels") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "SHOWLEGEND", new String("Show legend") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "SHOWLINES", new String("Show Lines") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "SHOWMAJORGRIDLINES",
					new String("Show Major Grid Lines") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "SHOWMARKERS", new String("Show Markers") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "SHOWMINORGRIDLINES",
					new String("Show Minor Grid Lines") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "SHOWMOVINGAVERAGELINE",
					new String("Show Moving Average Line") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "SHOWPIETITLES", new String("Show pie titles") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "SHOWRINGPIETOTAL",
					new String("Show Ring Pie Total") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "SHOWSELECTEDSERIESAS",
					new String("Show Selected Series as") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "SHOWSERIESAXISLABELS",
					new String("Show Series Axis Labels") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "SHOWSLICELABELS", new String("Show slice labels") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "SILVERTUBE2", new String("Silver Tube 2") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "SLICELABEL", new String("Slice label") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "SLICELABELANDPERCENTVALUE",
					new String("Slice label and percent value") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "SOLIDDISK", new String("Solid Disk") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "SOURCECODEGEN",
					new String("Source Code Generator") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "SPACING", new String("Spacing") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "SPANNINGTICKS", new String("Spanning Ticks") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "SPLITPOSITION", new String("Split Position") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "SPLITRISERATCLOSEVALUE",
					new String("Split Riser at Close Value") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "SQUAREMARKERS", new String("Square markers") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "STOCKCHARTOPTIONS",
					new String("Stock Chart Options") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "STONE", new String("Stone") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "SUNSET", new String("Sunset") }, // $NON-NLS-1$
												// //$NON-NLS-2$
			{ "SWATCH", new String("Swatch") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "TEXTLOCATION", new String("Text location") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "THICKNESS", new String("Thickness") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "TICKS", new String("Ticks") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "TOPSIDEOFCHART", new String("Top Side of Chart") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "TOGGLESDISPLAYOFSEPLINE_TT",
					new String(
							"Toggles the display of the line/plane that separates both axes") }, // $NON-NLS-1$
																									// //$NON-NLS-2$
			{ "TRANSFERCHART", new String("Transfer Chart") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "TRANSPARENT", new String("Transparent") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "TRIANGLEDOWN", new String("Triangle Down") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "TRIANGLEUP", new String("Triangle Up") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "USE3DEXTRUSIONEFFECT",
					new String("Use 3D Extrusion Effect") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "USEMANUALSETTINGFORMAXIMUM",
					new String("Use Manual setting for Maximum") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "USEMANUALSETTINGFORMINIMUM",
					new String("Use Manual setting for Minimum") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "USEMARKERSHAPESONLEGEND",
					new String("Use Marker Shapes on Legend") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "USEMARKERSHAPESONLEGEND",
					new String("Use marker shapes on legend") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "USERID", new String("User ID") }, // $NON-NLS-1$
													// //$NON-NLS-2$
			{ "VISIBLEGROUPS",
					new String("Visible Group Window") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "VISIBLEGROUPS_TT",
					new String(
							"Change the size of the Visible Group window") }, // $NON-NLS-1$
																				// //$NON-NLS-2$
			{ "VISIBLESERIES",
					new String("Visible Series Window") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "VISIBLESERIES_TT",
					new String(
							"Change the size of the Visible Series window") }, // $NON-NLS-1$
																				// //$NON-NLS-2$
			{ "WALLS", new String("Walls") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "WHITEWASH", new String("Whitewash") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "WILD", new String("Wild") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "WOOD", new String("Wood") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "WRAPUNWRAPTEXT_TT",
					new String("Wrap/Unwrap text") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "X1AXISOPTIONS", new String("X1 Axis Options") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "X1AXISTITLE", new String("X1 Axis Title") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "XVALUE", new String("X Value") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "Y1AXIS", new String("Y1 Axis") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "Y1AXISOPTIONS", new String("Y1 Axis Options") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "Y1AXISTITLE", new String("Y1 Axis Title") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "Y2AXIS", new String("Y2 Axis") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "Y2AXISOPTIONS", new String("Y2 Axis Options") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "Y2AXISTITLE", new String("Y2 Axis Title") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "YELLOWTUBE2", new String("Yellow Tube 2") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "YVALUE", new String("Y Value") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "ZEROLINE", new String("Zero Line") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "ZVALUE", new String("Z Value") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "ZOOM", new String("Zoom") }, // $NON-NLS-1$ //$NON-NLS-2$

			{ "Azul_Granite", new String("Azul_Granite") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "Purple_Pink_Granite",
					new String("Purple_Pink_Granite") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "Tan_Granite", new String("Tan_Granite") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "White_Granite", new String("White_Granite") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "Yellow_Black_Granite",
					new String("Yellow_Black_Granite") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "Soft_Blue_Marble", new String("Soft_Blue_Marble") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "Carrera_White", new String("Carrera_White") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "Black_White_Marble",
					new String("Black_White_Marble") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "Pink_Marble", new String("Pink_Marble") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "Pink_Grey_Marble", new String("Pink_Grey_Marble") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "Oil", new String("Oil") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "Pearl", new String("Pearl") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "Metal_Weave", new String("Metal_Weave") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "Blue", new String("Blue") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "Sharp_Diamonds",
					new String("Sharp_Diamonds") }, // $NON-NLS-1$
													// //$NON-NLS-2$
			{ "Blue_Tile", new String("Blue_Tile") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "Beads", new String("Beads") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "Bricks", new String("Bricks") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "Cement", new String("Cement") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "Sand", new String("Sand") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "Sandstone", new String("Sandstone") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "Yellow", new String("Yellow") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "Peach", new String("Peach") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "Abalone", new String("Abalone") }, // $NON-NLS-1$
													// //$NON-NLS-2$
			{ "Buff", new String("Buff") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "Green", new String("Green") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "Rose", new String("Rose") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "Limestone", new String("Limestone") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "Beige", new String("Beige") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "Grey", new String("Grey") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "Beech", new String("Beech") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "Curly_Maple", new String("Curly_Maple") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "Maple", new String("Maple") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "Oak", new String("Oak") }, // $NON-NLS-1$ //$NON-NLS-2$
			{ "Plank", new String("Plank") }, // $NON-NLS-1$ //$NON-NLS-2$

			{ "THREED_BAR", new String("3D Bars") }, // $NON-NLS-1$ // $NON-NLS-2$
			{ "THREED_BAR_DESC", // $NON-NLS-1$
					new String("Standard 3D chart. Displays a bar for each value in the data set.") }, // $NON-NLS-1$
			{ "THREED_PYRAMID", new String("3D Pyramids") }, // $NON-NLS-1$ // $NON-NLS-2$
			{ "THREED_PYRAMID_DESC", // $NON-NLS-1$
					new String("Pyramids are a good type for showing volume information, like an amount of some item.") }, // $NON-NLS-1$
			{ "THREED_OCTAGON", new String("3D Octagons") }, // $NON-NLS-1$ // $NON-NLS-2$
			{ "THREED_OCTAGON_DESC", // $NON-NLS-1$
					new String("Octagons drawn in 3D. Can be made elliptical or more perfectly columnar.") }, // $NON-NLS-1$
			{ "THREED_CUTCORNER", new String("3D Cut Corner Bars") }, // $NON-NLS-1$ // $NON-NLS-2$
			{ "THREED_CUTCORNER_DESC", // $NON-NLS-1$
					new String("Cut corners add a nice effect when 3D bars seem too plain.") }, // $NON-NLS-1$
			{ "THREED_CUBE", new String("3D Floating Cubes") }, // $NON-NLS-1$ // $NON-NLS-2$
			{ "THREED_CUBE_DESC", // $NON-NLS-1$
					new String("Excellent 3D type for data values that are close to each other. You can see under and around the cubes.") }, // $NON-NLS-1$
			{ "THREED_DIAMOND", new String("3D Floating Pyramids") }, // $NON-NLS-1$ // $NON-NLS-2$
			{ "THREED_DIAMOND_DESC", // $NON-NLS-1$
					new String("Pretty, diamond-like pyramids floating in air trace out your data points.") }, // $NON-NLS-1$
			{ "THREED_AREASERIES", new String("3D Connected Series Area") }, // $NON-NLS-1$ // $NON-NLS-2$
			{ "THREED_AREASERIES_DESC", // $NON-NLS-1$
					new String("Good for showing trend information along the series dimension.") }, // $NON-NLS-1$
			{ "THREED_RIBBONSERIES", new String("3D Connected Series Ribbon") }, // $NON-NLS-1$
																					// //$NON-NLS-2$
			{ "THREED_RIBBONSERIES_DESC", // $NON-NLS-1$
					new String("Good for showing trend information along the series dimension.") }, // $NON-NLS-1$
			{ "THREED_STEPSERIES", new String("3D Connected Series Step") }, // $NON-NLS-1$
																				// //$NON-NLS-2$
			{ "THREED_STEPSERIES_DESC", // $NON-NLS-1$
					new String("Good for showing trend information along the series dimension.") }, // $NON-NLS-1$
			{ "THREED_AREAGROUP", new String("3D Connected Group Area") }, // $NON-NLS-1$
																			// //$NON-NLS-2$
			{ "THREED_AREAGROUP_DESC", // $NON-NLS-1$
					new String("Good for showing trend information along the groups dimension.") }, // $NON-NLS-1$
			{ "THREED_RIBBONGROUP", new String("3D Connected Group Ribbon") }, // $NON-NLS-1$
																				// //$NON-NLS-2$
			{ "THREED_RIBBONGROUP_DESC", // $NON-NLS-1$
					new String("Good for showing trend information along the groups dimension.") }, // $NON-NLS-1$
			{ "THREED_STEPGROUP", new String("3D Connected Group Step") }, // $NON-NLS-1$
																			// //$NON-NLS-2$
			{ "THREED_STEPGROUP_DESC", // $NON-NLS-1$
					new String("Good for showing trend information along the groups dimension.") }, // $NON-NLS-1$
			{ "THREED_SURFACE", new String("3D Surface") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "THREED_SURFACE_DESC", // $NON-NLS-1$
					new String("Graphs all data points as a 3D surface, like a rolling wave.") }, // $NON-NLS-1$
			{ "THREED_SURFACESIDES", new String("3D Surface with Sides") }, // $NON-NLS-1$
																			// //$NON-NLS-2$
			{ "THREED_SURFACESIDES_DESC", // $NON-NLS-1$
					new String("Graph all data points as a 3D surface, with solid sides.") }, // $NON-NLS-1$
			{ "THREED_SURFACEHONEYCOMB", new String("3D Honeycomb Surface") }, // $NON-NLS-1$
																				// //$NON-NLS-2$
			{ "THREED_SURFACEHONEYCOMB_DESC", // $NON-NLS-1$
					new String("Graphs all data points as a 3D surface using a 'honeycomb' effect.") }, // $NON-NLS-1$
			{ "THREED_SCATTER", new String("3D XYZ Scatter") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "THREED_SCATTER_DESC", // $NON-NLS-1$
					new String("FOR FUTURE USE ONLY") }, // $NON-NLS-1$
			{ "THREED_SCATTERLABELS", new String("3D XYZ Scatter with Labels") }, // $NON-NLS-1$
																					// //$NON-NLS-2$
			{ "THREED_SCATTERLABELS_DESC", // $NON-NLS-1$
					new String("FOR FUTURE USE ONLY") }, // $NON-NLS-1$

			{ "BARVERT_SIDESIDE", new String("Vertical Clustered Bars") }, // $NON-NLS-1$
																			// //$NON-NLS-2$
			{ "BARVERT_SIDESIDE_DESC", // $NON-NLS-1$
					new String("Side by side groups of bars. The standard type of two-dimensional bar chart.") }, // $NON-NLS-1$
			{ "BARVERT_STACKED", new String("Vertical Stacked Bars") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "BARVERT_STACKED_DESC", // $NON-NLS-1$
					new String("Stacked groups of bars. Each stack is comprised of all series in this group, added up to get a total. The axis is the total value of the cumulative points.") }, // $NON-NLS-1$
			{ "BARVERT_SIDEDUAL",
					new String("Vertical Dual-Axes Clustered Bars") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "BARVERT_SIDEDUAL_DESC", // $NON-NLS-1$
					new String("Also called a Dual-Y chart. Any series can be assigned to either of the two axes.") }, // $NON-NLS-1$
			{ "BARVERT_STACKEDDUAL",
					new String("Vertical Dual-Axes Stacked Bars") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "BARVERT_STACKEDDUAL_DESC", // $NON-NLS-1$
					new String("Also called a Dual-Y stacked chart. Separate stacks will be created for the data on each of the two axes.") }, // $NON-NLS-1$
			{ "BARVERT_SIDEBIPOLAR",
					new String("Vertical BiPolar Clustered Bars") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "BARVERT_SIDEBIPOLAR_DESC", // $NON-NLS-1$
					new String("A Dual-Y chart with the two axes physically split into separate sections, so that each can be seen independently of the other.") }, // $NON-NLS-1$
			{ "BARVERT_STACKEDBIPOLAR",
					new String("Vertical BiPolar Stacked Bars") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "BARVERT_STACKEDBIPOLAR_DESC", // $NON-NLS-1$
					new String("A Stacked Dual-Y chart with the two axes physically split into separate sections, so that each can be seen independently of the other.") }, // $NON-NLS-1$
			{ "BARVERT_PERCENT", new String("Vertical Percent Bars") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "BARVERT_PERCENT_DESC", // $NON-NLS-1$
					new String("A bar version of a pie chart. Each group calculates the percent of the total required for each series. The axis goes from 0 to 100%.") }, // $NON-NLS-1$

			{ "BARHORIZ_SIDESIDE", new String("Horizontal Clustered Bars") }, // $NON-NLS-1$
																				// //$NON-NLS-2$
			{ "BARHORIZ_SIDESIDE_DESC", // $NON-NLS-1$
					new String("Side by side groups of bars. The standard type of two-dimensional bar chart.") }, // $NON-NLS-1$
			{ "BARHORIZ_STACKED", new String("Horizontal Stacked Bars") }, // $NON-NLS-1$
																			// //$NON-NLS-2$
			{ "BARHORIZ_STACKED_DESC", // $NON-NLS-1$
					new String("Stacked groups of bars. Each stack is comprised of all series in this group, added up to get a total. The axis is the total value of the cumulative points.") }, // $NON-NLS-1$
			{ "BARHORIZ_SIDEDUAL",
					new String("Horizontal Dual-Axes Clustered Bars") }, // $NON-NLS-1$
																			// //$NON-NLS-2$
			{ "BARHORIZ_SIDEDUAL_DESC", // $NON-NLS-1$
					new String("Also called a Dual-Y chart. Any series can be assigned to either of the two axes.") }, // $NON-NLS-1$
			{ "BARHORIZ_STACKEDDUAL",
					new String("Horizontal Dual-Axes Stacked Bars") }, // $NON-NLS-1$
																			// //$NON-NLS-2$
			{ "BARHORIZ_STACKEDDUAL_DESC", // $NON-NLS-1$
					new String("Also called a Dual-Y stacked chart. Separate stacks will be created for the data on each of the two axes.") }, // $NON-NLS-1$
			{ "BARHORIZ_SIDEBIPOLAR",
					new String("Horizontal BiPolar Clustered Bars") }, // $NON-NLS-1$
																			// //$NON-NLS-2$
			{ "BARHORIZ_SIDEBIPOLAR_DESC", // $NON-NLS-1$
					new String("A Dual-Y chart with the two axes physically split into separate sections, so that each can be seen independently of the other.") }, // $NON-NLS-1$
			{ "BARHORIZ_STACKEDBIPOLAR",
					new String("Horizontal BiPolar Stacked Bars") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "BARHORIZ_STACKEDBIPOLAR_DESC", // $NON-NLS-1$
					new String("A Stacked Dual-Y chart with the two axes physically split into separate sections, so that each can be seen independently of the other.") }, // $NON-NLS-1$
			{ "BARHORIZ_PERCENT", new String("Horizontal Percent Bars") }, // $NON-NLS-1$
																			// //$NON-NLS-2$
			{ "BARHORIZ_PERCENT_DESC", // $NON-NLS-1$
					new String("A bar version of a pie chart. Each group calculates the percent of the total required for each series. The axis goes from 0 to 100%.") }, // $NON-NLS-1$

			{ "AREAVERT_ABS", new String("Vertical Absolute Area") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "AREAVERT_ABS_DESC", // $NON-NLS-1$
					new String("Areas draw on top of each other to show the absolute relationships between data series. Use when some data 'pokes up' behind other.") }, // $NON-NLS-1$
			{ "AREAVERT_STACKED", new String("Vertical Stacked Area") }, // $NON-NLS-1$
																			// //$NON-NLS-2$
			{ "AREAVERT_STACKED_DESC", // $NON-NLS-1$
					new String("Areas stack on top of each other. The axis is the cumulative total of all the groups.") }, // $NON-NLS-1$
			{ "AREAVERT_ABSBIPOLAR",
					new String("Vertical Bipolar Absolute Area") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "AREAVERT_ABSBIPOLAR_DESC", // $NON-NLS-1$
					new String("A Dual-Y chart with the two axes physically split into separate sections, so that each can be seen independently of the other.") }, // $NON-NLS-1$
			{ "AREAVERT_STACKEDBIPOLAR",
					new String("Vertical Bipolar Stacked Area") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "AREAVERT_STACKEDBIPOLAR_DESC", // $NON-NLS-1$
					new String("A Stacked Dual-Y chart with the two axes physically split into separate sections, so that each can be seen independently of the other.") }, // $NON-NLS-1$
			{ "AREAVERT_PERCENT", new String("Vertical Percent Area") }, // $NON-NLS-1$
																			// //$NON-NLS-2$
			{ "AREAVERT_PERCENT_DESC", // $NON-NLS-1$
					new String("An area version of a pie chart. Each group calculates the percent of the total required for each series. The axis goes from 0 to 100%.") }, // $NON-NLS-1$

			{ "AREAHORIZ_ABS", new String("Horizontal Absolute Area") }, // $NON-NLS-1$
																			// //$NON-NLS-2$
			{ "AREAHORIZ_ABS_DESC", // $NON-NLS-1$
					new String("Areas draw on top of each other to show the absolute relationships between data series. Use when some data 'pokes up' behind other.") }, // $NON-NLS-1$
			{ "AREAHORIZ_STACKED", new String("Horizontal Stacked Area") }, // $NON-NLS-1$
																				// //$NON-NLS-2$
			{ "AREAHORIZ_STACKED_DESC", // $NON-NLS-1$
					new String("Areas stack on top of each other. The axis is the cumulative total of all the groups.") }, // $NON-NLS-1$
			{ "AREAHORIZ_ABSBIPOLAR",
					new String("Horizontal Bipolar Absolute Area") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "AREAHORIZ_ABSBIPOLAR_DESC", // $NON-NLS-1$
					new String("A Dual-Y chart with the two axes physically split into separate sections, so that each can be seen independently of the other.") }, // $NON-NLS-1$
			{ "AREAHORIZ_STACKEDBIPOLAR",
					new String("Horizontal Bipolar Stacked Area") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "AREAHORIZ_STACKEDBIPOLAR_DESC", // $NON-NLS-1$
					new String("A Stacked Dual-Y chart with the two axes physically split into separate sections, so that each can be seen independently of the other.") }, // $NON-NLS-1$
			{ "AREAHORIZ_PERCENT", new String("Horizontal Percent Area") }, // $NON-NLS-1$
																			// //$NON-NLS-2$
			{ "AREAHORIZ_PERCENT_DESC", // $NON-NLS-1$
					new String("An area version of a pie chart. Each group calculates the percent of the total required for each series. The axis goes from 0 to 100%.") }, // $NON-NLS-1$

			{ "LINEVERT_ABS", new String("Vertical Absolute Line") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "LINEVERT_ABS_DESC", // $NON-NLS-1$
					new String("Lines draw on top and under each other to show the absolute relationships between data series.") }, // $NON-NLS-1$
			{ "LINEVERT_STACKED", new String("Vertical Stacked Line") }, // $NON-NLS-1$
																			// //$NON-NLS-2$
			{ "LINEVERT_STACKED_DESC", // $NON-NLS-1$
					new String("Lines stack on top of each other. The axis is the cumulative total of all the groups.") }, // $NON-NLS-1$
			{ "LINEVERT_ABSDUAL",
					new String("Vertical Dual-Axes Absolute Line") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "LINEVERT_ABSDUAL_DESC", // $NON-NLS-1$
					new String("Also called a Dual-Y line chart. Any series can be assigned to either of the two axes.") }, // $NON-NLS-1$
			{ "LINEVERT_STACKEDDUAL",
					new String("Vertical Dual-Axes Stacked Line") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "LINEVERT_STACKEDDUAL_DESC", // $NON-NLS-1$
					new String("Also called a Dual-Y stacked line chart. Separate stacks will be created for the data on each of the two axes.") }, // $NON-NLS-1$
			{ "LINEVERT_ABSBIPOLAR",
					new String("Vertical Bipolar Absolute Line") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "LINEVERT_ABSBIPOLAR_DESC", // $NON-NLS-1$
					new String("A Dual-Y chart with the two axes physically split into separate sections, so that each can be seen independently of the other.") }, // $NON-NLS-1$
			{ "LINEVERT_STACKEDBIPOLAR",
					new String("Vertical Bipolar Stacked Line") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "LINEVERT_STACKEDBIPOLAR_DESC", // $NON-NLS-1$
					new String("A Stacked Dual-Y chart with the two axes physically split into separate sections, so that each can be seen independently of the other.") }, // $NON-NLS-1$
			{ "LINEVERT_PERCENT", new String("Vertical Percent Line") }, // $NON-NLS-1$
																			// //$NON-NLS-2$
			{ "LINEVERT_PERCENT_DESC", // $NON-NLS-1$
					new String("A line version of a pie chart. Each group calculates the percent of the total required for each series. The axis goes from 0 to 100%.") }, // $NON-NLS-1$

			{ "LINEHORIZ_ABS", new String("Horizontal Absolute Line") }, // $NON-NLS-1$
																			// //$NON-NLS-2$
			{ "LINEHORIZ_ABS_DESC", // $NON-NLS-1$
					new String("Lines draw on top and under each other to show the absolute relationships between data series.") }, // $NON-NLS-1$
			{ "LINEHORIZ_STACKED", new String("Horizontal Stacked Line") }, // $NON-NLS-1$
																			// //$NON-NLS-2$
			{ "LINEHORIZ_STACKED_DESC", // $NON-NLS-1$
					new String("Lines stack on top of each other. The axis is the cumulative total of all the groups.") }, // $NON-NLS-1$
			{ "LINEHORIZ_ABSDUAL",
					new String("Horizontal Dual-Axes Absolute Line") }, // $NON-NLS-1$
																			// //$NON-NLS-2$
			{ "LINEHORIZ_ABSDUAL_DESC", // $NON-NLS-1$
					new String("Also called a Dual-Y line chart. Any series can be assigned to either of the two axes.") }, // $NON-NLS-1$
			{ "LINEHORIZ_STACKEDDUAL",
					new String("Horizontal Dual-Axes Stacked Line") }, // $NON-NLS-1$
																			// //$NON-NLS-2$
			{ "LINEHORIZ_STACKEDDUAL_DESC", // $NON-NLS-1$
					new String("Also called a Dual-Y stacked line chart. Separate stacks will be created for the data on each of the two axes.") }, // $NON-NLS-1$
			{ "LINEHORIZ_ABSBIPOLAR",
					new String("Horizontal Bipolar Absolute Line") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "LINEHORIZ_ABSBIPOLAR_DESC", // $NON-NLS-1$
					new String("A Dual-Y chart with the two axes physically split into separate sections, so that each can be seen independently of the other.") }, // $NON-NLS-1$
			{ "LINEHORIZ_STACKEDBIPOLAR",
					new String("Horizontal Bipolar Stacked Line") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "LINEHORIZ_STACKEDBIPOLAR_DESC", // $NON-NLS-1$
					new String("A Stacked Dual-Y chart with the two axes physically split into separate sections, so that each can be seen independently of the other.") }, // $NON-NLS-1$
			{ "LINEHORIZ_PERCENT", new String("Horizontal Percent Line") }, // $NON-NLS-1$
																			// //$NON-NLS-2$
			{ "LINEHORIZ_PERCENT_DESC", // $NON-NLS-1$
					new String("A line version of a pie chart. Each group calculates the percent of the total required for each series. The axis goes from 0 to 100%.") }, // $NON-NLS-1$

			{ "PIE", new String("Pie") }, // $NON-NLS-1$ // $NON-NLS-2$
			{ "PIE_DESC", // $NON-NLS-1$
					new String("The most widely used chart for displaying percentages of a total.") }, // $NON-NLS-1$
			{ "PIE_RING", new String("Ring Pie") }, // $NON-NLS-1$ // $NON-NLS-2$
			{ "PIE_RING_DESC", // $NON-NLS-1$
					new String("A ring variant of a pie chart. The total of all slices is placed in the center. Very popular in Asian countries.") }, // $NON-NLS-1$

			{ "PIE_MULT", new String("Multi Pie") }, // $NON-NLS-1$ // $NON-NLS-2$
			{ "PIE_MULT_DESC", // $NON-NLS-1$
					new String("A separate pie is drawn for each group in the data set. A pie variation on Percent Bars.") }, // $NON-NLS-1$
			{ "PIE_RINGMULT", new String("Multi Ring Pie") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "PIE_RINGMULT_DESC", // $NON-NLS-1$
					new String("A separate ring pie is drawn for each group in the data set.") }, // $NON-NLS-1$
			{ "PIE_MULTPROP",
					new String("Multi Proportional Pie") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "PIE_MULTPROP_DESC", // $NON-NLS-1$
					new String("Each pie is sized in proportion to its total across the entire data set.") }, // $NON-NLS-1$
			{ "PIE_RINGMULTPROP",
					new String("Multi Proportional Ring Pie") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "PIE_RINGMULTPROP_DESC", // $NON-NLS-1$
					new String("Each ring pie is sized in proportion to its total across the entire data set.") }, // $NON-NLS-1$
			{ "PIE_BAR", new String("Pie Bar") }, // $NON-NLS-1$ // $NON-NLS-2$
			{ "PIE_BAR_DESC", // $NON-NLS-1$
					new String("Displays detail on the specified slice as a Bar.") }, // $NON-NLS-1$
			{ "PIE_BAR_RING", new String("Ring Pie Bar") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "PIE_BAR_RING_DESC", // $NON-NLS-1$
					new String("Ring variant that displays detail on the specified slice as a Bar.") }, // $NON-NLS-1$

			{ "SCATTER", new String("XY Scatter") }, // $NON-NLS-1$ // $NON-NLS-2$
			{ "SCATTER_DESC", // $NON-NLS-1$
					new String("TWO values per marker, X and Y, in that order. A standard X-Y plot.") }, // $NON-NLS-1$
			{ "SCATTER_DUAL", new String("XY Scatter Dual-Axes") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "SCATTER_DUAL_DESC", // $NON-NLS-1$
					new String("Dual-Y scatter chart. TWO values per marker, X and Y, in that order.") }, // $NON-NLS-1$
			{ "SCATTER_LABELS", new String("XY Scatter with Labels") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "SCATTER_LABELS_DESC", // $NON-NLS-1$
					new String("THREE values per marker, X, Y and text label, in that order. Each XY point is discreetly labeled.") }, // $NON-NLS-1$
			{ "SCATTER_LABELSDUAL",
					new String("XY Scatter with Labels Dual-Axes") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "SCATTER_LABELSDUAL_DESC", // $NON-NLS-1$
					new String("A Dual-Y scatter chart with labeled markers. Requires THREE values per marker, X, Y, and text label, in that order.") }, // $NON-NLS-1$
			{ "BUBBLE", new String("Bubble Chart") }, // $NON-NLS-1$ // $NON-NLS-2$
			{ "BUBBLE_DESC", // $NON-NLS-1$
					new String("THREE values per marker, X, Y, and Z, in that order. An X-Y plot where marker size depends on Z.") }, // $NON-NLS-1$
			{ "BUBBLE_LABELS", new String("Bubble Chart with Labels") }, // $NON-NLS-1$
																			// //$NON-NLS-2$
			{ "BUBBLE_LABELS_DESC", // $NON-NLS-1$
					new String("FOUR values per marker, X, Y, Z and text label, in that order. An X-Y plot where marker size depends on Z, with labels.") }, // $NON-NLS-1$
			{ "BUBBLE_DUAL", new String("Bubble Chart Dual-Axes") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "BUBBLE_DUAL_DESC", // $NON-NLS-1$
					new String("THREE values per marker, X, Y, and Z, in that order. An X-Y plot where marker size depends on Z.") }, // $NON-NLS-1$
			{ "BUBBLE_LABELSDUAL",
					new String("Bubble Chart with Labels Dual-Axes") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "BUBBLE_LABELSDUAL_DESC", // $NON-NLS-1$
					new String("FOUR values per marker, X, Y, Z and text label, in that order. An X-Y plot where marker size depends on Z, with labels.") }, // $NON-NLS-1$
			{ "POLAR", new String("XY Polar") }, // $NON-NLS-1$ // $NON-NLS-2$
			{ "POLAR_DESC", // $NON-NLS-1$
					new String("A polar coordinate scatter chart. Requires TWO values per marker, distance and degree, in that order.") }, // $NON-NLS-1$
			{ "POLAR_DUAL", new String("XY Polar Dual-Axes") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "POLAR_DUAL_DESC", // $NON-NLS-1$
					new String("A Dual-Y polar coordinate scatter chart. Requires TWO values per marker, distance and degree, in that order.") }, // $NON-NLS-1$
			{ "RADAR_LINE", new String("Radar Line") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "RADAR_LINE_DESC", // $NON-NLS-1$
					new String("A circular line chart. Excellent for cyclical data, such as hourly or monthly figures.") }, // $NON-NLS-1$
			{ "RADAR_AREA", new String("Radar Area") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "RADAR_AREA_DESC", // $NON-NLS-1$
					new String("A circular area chart. Excellent for comparisons or cyclical data sets.") }, // $NON-NLS-1$
			{ "RADAR_LINE_DUAL", new String("Radar Line Dual-Axes") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "RADAR_LINE_DUAL_DESC", // $NON-NLS-1$
					new String("A Dual-Y variation on Radar Line. Excellent for two sets of cyclical data.") }, // $NON-NLS-1$

			{ "STOCKHILO_CANDLE", new String("Open-Hi-Lo-Close Candle Stock Chart") }, // $NON-NLS-1$
																						// //$NON-NLS-2$
			{ "STOCKHILO_CANDLE_DESC", // $NON-NLS-1$
					new String("Requires FOUR values per marker: Open, High, Low, and Close, in that order.") }, // $NON-NLS-1$
			{ "STOCKHILO_CANDLE_VOLUME", new String("Open-Hi-Lo-Close Candle Stock Chart with Volume") }, // $NON-NLS-1$
																											// //$NON-NLS-2$
			{ "STOCKHILO_CANDLE_VOLUME_DESC", // $NON-NLS-1$
					new String("Requires FIVE values per marker: Open, High, Low, Close and Volume.") }, // $NON-NLS-1$
			{ "GANTT", new String("Gantt Chart") }, // $NON-NLS-1$
													// //$NON-NLS-2$
			{ "STOCKHILO", new String("Stock Hi-Lo") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "STOCKHILO_DESC", // $NON-NLS-1$
					new String("Requires TWO values per maker: High and Low, in that order. A standard financial equity chart.") }, // $NON-NLS-1$
			{ "STOCKHILO_DUAL", new String("Stock Hi-Lo Dual Axis") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "STOCKHILO_DUAL_DESC", // $NON-NLS-1$
					new String("Dual-Y HiLo chart. TWO values per marker: High and Low.") }, // $NON-NLS-1$
			{ "STOCKHILO_BIPOLAR", new String("Stock Hi-Lo Bi-Polar") }, // $NON-NLS-1$
																			// //$NON-NLS-2$
			{ "STOCKHILO_BIPOLAR_DESC", // $NON-NLS-1$
					new String("Dual-Y chart with axes split into separate sections. TWO values per marker: High and Low.") }, // $NON-NLS-1$
			{ "STOCKHILO_CLOSE", new String("Stock Hi-Lo Close") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "STOCKHILO_CLOSE_DESC", // $NON-NLS-1$
					new String("THREE values per marker: High, Low and Close, in that order. A standard financial equity chart.") }, // $NON-NLS-1$
			{ "STOCKHILO_CLOSEDUAL", new String("Stock Hi-Lo Close Dual Axis") }, // $NON-NLS-1$
																					// //$NON-NLS-2$
			{ "STOCKHILO_CLOSEDUAL_DESC", // $NON-NLS-1$
					new String("Dual-Y version of HiLoClose chart. Requires THREE values per marker: High, Low, and Close.") }, // $NON-NLS-1$
			{ "STOCKHILO_CLOSEBIPOLAR",
					new String("Stock Hi-Lo Close Bi-Polar") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "STOCKHILO_CLOSEBIPOLAR_DESC", // $NON-NLS-1$
					new String("Dual-Y chart with axes split into separate sections. THREE values per marker: High, Low, and Close.") }, // $NON-NLS-1$
			{ "STOCKHILO_OPENCLOSE",
					new String("Stock Hi-Lo Open-Close") }, // $NON-NLS-1$
															// //$NON-NLS-2$
			{ "STOCKHILO_OPENCLOSE_DESC", // $NON-NLS-1$
					new String("FOUR values per marker: Open, High, Low, and Close. A standard financial equity chart.") }, // $NON-NLS-1$
			{ "STOCKHILO_OPENCLOSEDUAL",
					new String("Stock Hi-Lo Open-Close Dual Axis") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "STOCKHILO_OPENCLOSEDUAL_DESC", // $NON-NLS-1$
					new String("Dual-Y version of OpenHiLoClose chart. FOUR values per marker: Open, High, Low, and Close. A standard financial equity chart.") }, // $NON-NLS-1$
			{ "STOCKHILO_OPENCLOSEBIPOLAR",
					new String("Stock Hi-Lo Open-Close Bi-Polar") }, // $NON-NLS-1$
																		// //$NON-NLS-2$
			{ "STOCKHILO_OPENCLOSEBIPOLAR_DESC", // $NON-NLS-1$
					new String("Dual-Y chart with two axes split into separate sections. FOUR values per marker: Open, High, Low, and Close.") }, // $NON-NLS-1$
			{ "STOCKHILO_VOLUME",
					new String("Stock Hi-Lo with Volume") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "STOCKHILO_VOLUME_DESC", // $NON-NLS-1$
					new String("Display stock performance along with volume. Requires THREE values per marker: High, Low and Volume.") }, // $NON-NLS-1$
			{ "STOCKHILO_CLOSEVOLUME",
					new String("Stock Hi-Lo Close with Volume") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "STOCKHILO_CLOSEVOLUME_DESC", // $NON-NLS-1$
					new String("Display stock performance along with volume. Requires FOUR values per marker: High, Low, Close, and Volume.") }, // $NON-NLS-1$
			{ "STOCKHILO_OPENCLOSE_VOLUME", new String("Stock Hi-Lo Open-Close with Volume") }, // $NON-NLS-1$
																								// //$NON-NLS-2$
			{ "STOCKHILO_OPENCLOSE_VOLUME_DESC", // $NON-NLS-1$
					new String("Display stock performance along with volume. Requires FIVE values per marker: Open, High, Low, Close, and Volume.") }, // $NON-NLS-1$
			{ "CANDLE_OPENCLOSE", new String("Candle Stock Open-Close") }, // $NON-NLS-1$
																			// //$NON-NLS-2$
			{ "CANDLE_OPENCLOSE_DESC", // $NON-NLS-1$
					new String("TWO values per marker: Open and Close. A 'Candle' financial equity chart.") }, // $NON-NLS-1$
			{ "CANDLE_OPENCLOSE_VOLUME", new String("Candle Stock Open-Close with Volume") }, // $NON-NLS-1$
																								// //$NON-NLS-2$
			{ "CANDLE_OPENCLOSE_VOLUME_DESC", // $NON-NLS-1$
					new String("Display 'Candle' stock performance along with volume. THREE values per marker: Open, Close, and Volume.") }, // $NON-NLS-1$

			{ "HIST_VERT", new String("Vertical Histogram") }, // $NON-NLS-1$
																// //$NON-NLS-2$
			{ "HIST_VERT_DESC", // $NON-NLS-1$
					new String("Standard histogram. Groups all of the data together and assigns it to 'buckets' based on value. There are no series or groups in this chart type.") }, // $NON-NLS-1$
			{ "HIST_HORIZ", new String("Horizontal Histogram") }, // $NON-NLS-1$
																	// //$NON-NLS-2$
			{ "HIST_HORIZ_DESC", // $NON-NLS-1$
					new String("Groups all of the data together and assigns it to 'buckets' based on value. There are no series or groups in this chart type.") }, // $NON-NLS-1$

			{ "SPECTRAL", new String("Spectral Map") }, // $NON-NLS-1$
														// //$NON-NLS-2$
			{ "SPECTRAL_DESC", // $NON-NLS-1$
					new String("Row or column matrix of markers, colored according to data value.") }, // $NON-NLS-1$

	};

	/**
	 * ListResourceBundle calls this lazily, on the first key lookup or key enumeration, and copies
	 * the pairs into its own map once. Editing the returned array after that first lookup does not
	 * change what this bundle returns.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
