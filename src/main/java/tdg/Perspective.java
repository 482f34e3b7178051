package tdg;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class Perspective extends Panel {

	void changed() { }

	private boolean m_bManualRedraw = false;
	public boolean getManualRedraw() { return m_bManualRedraw; }
	public void setManualRedraw(boolean b) { m_bManualRedraw = b; changed(); }
	private boolean m_bUseOffScreen = true;
	public boolean getUseOffScreen() { return m_bUseOffScreen; }
	public void setUseOffScreen(boolean b) { m_bUseOffScreen = b; changed(); }
	private boolean m_bUseSampleData = true;
	public boolean getUseSampleData() { return m_bUseSampleData; }
	public void setUseSampleData(boolean b) { m_bUseSampleData = b; changed(); }
	private int m_nToolTipDelay = 500;
	public int getToolTipDelay() { return m_nToolTipDelay; }
	public void setToolTipDelay(int n) { m_nToolTipDelay = n; changed(); }
	private int m_nGraphType = 0;
	public int getGraphType() { return m_nGraphType; }
	public void setGraphType(int n) { m_nGraphType = n; changed(); }
	private boolean m_bSeriesAreRows = true;
	public boolean getSeriesAreRows() { return m_bSeriesAreRows; }
	public void setSeriesAreRows(boolean b) { m_bSeriesAreRows = b; changed(); }
	private boolean m_bConnectLineMarkers = true;
	public boolean getConnectLineMarkers() { return m_bConnectLineMarkers; }
	public void setConnectLineMarkers(boolean b) { m_bConnectLineMarkers = b; changed(); }
	private boolean m_bConnectScatterMarkers = false;
	public boolean getConnectScatterMarkers() { return m_bConnectScatterMarkers; }
	public void setConnectScatterMarkers(boolean b) { m_bConnectScatterMarkers = b; changed(); }
	private double m_fCubeFocusFactor = 1.0;
	public double getCubeFocusFactor() { return m_fCubeFocusFactor; }
	public void setCubeFocusFactor(double f) { m_fCubeFocusFactor = f; changed(); }
	private double m_fCubeSizeX = 1.0;
	public double getCubeSizeX() { return m_fCubeSizeX; }
	public void setCubeSizeX(double f) { m_fCubeSizeX = f; changed(); }
	private double m_fCubeSizeY = 1.0;
	public double getCubeSizeY() { return m_fCubeSizeY; }
	public void setCubeSizeY(double f) { m_fCubeSizeY = f; changed(); }
	private double m_fCubeSizeZ = 1.0;
	public double getCubeSizeZ() { return m_fCubeSizeZ; }
	public void setCubeSizeZ(double f) { m_fCubeSizeZ = f; changed(); }
	private double m_fCubeTranslationX = 0.0;
	public double getCubeTranslationX() { return m_fCubeTranslationX; }
	public void setCubeTranslationX(double f) { m_fCubeTranslationX = f; changed(); }
	private double m_fCubeTranslationY = 0.0;
	public double getCubeTranslationY() { return m_fCubeTranslationY; }
	public void setCubeTranslationY(double f) { m_fCubeTranslationY = f; changed(); }
	private double m_fCubeTranslationZ = 0.0;
	public double getCubeTranslationZ() { return m_fCubeTranslationZ; }
	public void setCubeTranslationZ(double f) { m_fCubeTranslationZ = f; changed(); }
	private double m_fCubeViewerX = -2.0;
	public double getCubeViewerX() { return m_fCubeViewerX; }
	public void setCubeViewerX(double f) { m_fCubeViewerX = f; changed(); }
	private double m_fCubeViewerY = 1.5;
	public double getCubeViewerY() { return m_fCubeViewerY; }
	public void setCubeViewerY(double f) { m_fCubeViewerY = f; changed(); }
	private double m_fCubeViewerZ = 4.0;
	public double getCubeViewerZ() { return m_fCubeViewerZ; }
	public void setCubeViewerZ(double f) { m_fCubeViewerZ = f; changed(); }
	private boolean m_bCubeIsometricProjection = false;
	public boolean getCubeIsometricProjection() { return m_bCubeIsometricProjection; }
	public void setCubeIsometricProjection(boolean b) { m_bCubeIsometricProjection = b; changed(); }
	private boolean m_bSquareMarkers = false;
	public boolean getSquareMarkers() { return m_bSquareMarkers; }
	public void setSquareMarkers(boolean b) { m_bSquareMarkers = b; changed(); }
	private boolean m_bCubeSquareRisers = false;
	public boolean getCubeSquareRisers() { return m_bCubeSquareRisers; }
	public void setCubeSquareRisers(boolean b) { m_bCubeSquareRisers = b; changed(); }
	private int m_nColorMode = 0;
	public int getColorMode() { return m_nColorMode; }
	public void setColorMode(int n) { m_nColorMode = n; changed(); }
	private boolean m_bAutoshading = true;
	public boolean getAutoshading() { return m_bAutoshading; }
	public void setAutoshading(boolean b) { m_bAutoshading = b; changed(); }
	private double m_fCubeWallThickX = 0.05;
	public double getCubeWallThickX() { return m_fCubeWallThickX; }
	public void setCubeWallThickX(double f) { m_fCubeWallThickX = f; changed(); }
	private double m_fCubeWallThickY = 0.05;
	public double getCubeWallThickY() { return m_fCubeWallThickY; }
	public void setCubeWallThickY(double f) { m_fCubeWallThickY = f; changed(); }
	private double m_fCubeWallThickZ = 0.05;
	public double getCubeWallThickZ() { return m_fCubeWallThickZ; }
	public void setCubeWallThickZ(double f) { m_fCubeWallThickZ = f; changed(); }
	private double m_fCubeZoomFactor = 1.0;
	public double getCubeZoomFactor() { return m_fCubeZoomFactor; }
	public void setCubeZoomFactor(double f) { m_fCubeZoomFactor = f; changed(); }
	private boolean m_bDataItemsAlongSeries = false;
	public boolean getDataItemsAlongSeries() { return m_bDataItemsAlongSeries; }
	public void setDataItemsAlongSeries(boolean b) { m_bDataItemsAlongSeries = b; changed(); }
	private int m_nDataTextFormat = 0;
	public int getDataTextFormat() { return m_nDataTextFormat; }
	public void setDataTextFormat(int n) { m_nDataTextFormat = n; changed(); }
	private int m_nDataTextAngleDefault = 0;
	public int getDataTextAngleDefault() { return m_nDataTextAngleDefault; }
	public void setDataTextAngleDefault(int n) { m_nDataTextAngleDefault = n; changed(); }
	private boolean m_bDataTextDisplay = false;
	public boolean getDataTextDisplay() { return m_bDataTextDisplay; }
	public void setDataTextDisplay(boolean b) { m_bDataTextDisplay = b; changed(); }
	private int m_nDataTextRadiusDefault = 0;
	public int getDataTextRadiusDefault() { return m_nDataTextRadiusDefault; }
	public void setDataTextRadiusDefault(int n) { m_nDataTextRadiusDefault = n; changed(); }
	private int m_nDepthAngle = 45;
	public int getDepthAngle() { return m_nDepthAngle; }
	public void setDepthAngle(int n) { m_nDepthAngle = n; changed(); }
	private int m_nDepthRadius = 0;
	public int getDepthRadius() { return m_nDepthRadius; }
	public void setDepthRadius(int n) { m_nDepthRadius = n; changed(); }
	private boolean m_bDisplay3DFloor = true;
	public boolean getDisplay3DFloor() { return m_bDisplay3DFloor; }
	public void setDisplay3DFloor(boolean b) { m_bDisplay3DFloor = b; changed(); }
	private boolean m_bDisplay3DLeftWall = true;
	public boolean getDisplay3DLeftWall() { return m_bDisplay3DLeftWall; }
	public void setDisplay3DLeftWall(boolean b) { m_bDisplay3DLeftWall = b; changed(); }
	private boolean m_bDisplay3DRightWall = true;
	public boolean getDisplay3DRightWall() { return m_bDisplay3DRightWall; }
	public void setDisplay3DRightWall(boolean b) { m_bDisplay3DRightWall = b; changed(); }
	private int m_nDualAxisSplitPosition = 50;
	public int getDualAxisSplitPosition() { return m_nDualAxisSplitPosition; }
	public void setDualAxisSplitPosition(int n) { m_nDualAxisSplitPosition = n; changed(); }
	private boolean m_bFootnoteAutofit = true;
	public boolean getFootnoteAutofit() { return m_bFootnoteAutofit; }
	public void setFootnoteAutofit(boolean b) { m_bFootnoteAutofit = b; changed(); }
	private boolean m_bFootnoteDisplay = true;
	public boolean getFootnoteDisplay() { return m_bFootnoteDisplay; }
	public void setFootnoteDisplay(boolean b) { m_bFootnoteDisplay = b; changed(); }
	private String m_sFootnoteString = "";
	public String getFootnoteString() { return m_sFootnoteString; }
	public void setFootnoteString(String s) { m_sFootnoteString = s; changed(); }
	private boolean m_bFrameDisplay = true;
	public boolean getFrameDisplay() { return m_bFrameDisplay; }
	public void setFrameDisplay(boolean b) { m_bFrameDisplay = b; changed(); }
	private boolean m_bGrid3DFloorDisplayX = true;
	public boolean getGrid3DFloorDisplayX() { return m_bGrid3DFloorDisplayX; }
	public void setGrid3DFloorDisplayX(boolean b) { m_bGrid3DFloorDisplayX = b; changed(); }
	private boolean m_bGrid3DFloorDisplayZ = true;
	public boolean getGrid3DFloorDisplayZ() { return m_bGrid3DFloorDisplayZ; }
	public void setGrid3DFloorDisplayZ(boolean b) { m_bGrid3DFloorDisplayZ = b; changed(); }
	private boolean m_bGrid3DLeftWallDisplayY = true;
	public boolean getGrid3DLeftWallDisplayY() { return m_bGrid3DLeftWallDisplayY; }
	public void setGrid3DLeftWallDisplayY(boolean b) { m_bGrid3DLeftWallDisplayY = b; changed(); }
	private boolean m_bGrid3DLeftWallDisplayZ = false;
	public boolean getGrid3DLeftWallDisplayZ() { return m_bGrid3DLeftWallDisplayZ; }
	public void setGrid3DLeftWallDisplayZ(boolean b) { m_bGrid3DLeftWallDisplayZ = b; changed(); }
	private boolean m_bGrid3DRightWallDisplayX = false;
	public boolean getGrid3DRightWallDisplayX() { return m_bGrid3DRightWallDisplayX; }
	public void setGrid3DRightWallDisplayX(boolean b) { m_bGrid3DRightWallDisplayX = b; changed(); }
	private boolean m_bGrid3DRightWallDisplayY = true;
	public boolean getGrid3DRightWallDisplayY() { return m_bGrid3DRightWallDisplayY; }
	public void setGrid3DRightWallDisplayY(boolean b) { m_bGrid3DRightWallDisplayY = b; changed(); }
	private boolean m_bGrid3DRiserDisplayX = false;
	public boolean getGrid3DRiserDisplayX() { return m_bGrid3DRiserDisplayX; }
	public void setGrid3DRiserDisplayX(boolean b) { m_bGrid3DRiserDisplayX = b; changed(); }
	private boolean m_bGrid3DRiserDisplayY = false;
	public boolean getGrid3DRiserDisplayY() { return m_bGrid3DRiserDisplayY; }
	public void setGrid3DRiserDisplayY(boolean b) { m_bGrid3DRiserDisplayY = b; changed(); }
	private boolean m_bGrid3DRiserDisplayZ = false;
	public boolean getGrid3DRiserDisplayZ() { return m_bGrid3DRiserDisplayZ; }
	public void setGrid3DRiserDisplayZ(boolean b) { m_bGrid3DRiserDisplayZ = b; changed(); }
	private boolean m_bLegendAutomatic = true;
	public boolean getLegendAutomatic() { return m_bLegendAutomatic; }
	public void setLegendAutomatic(boolean b) { m_bLegendAutomatic = b; changed(); }
	private boolean m_bLegendDisplay = true;
	public boolean getLegendDisplay() { return m_bLegendDisplay; }
	public void setLegendDisplay(boolean b) { m_bLegendDisplay = b; changed(); }
	private int m_nLegendMarkerPosition = 0;
	public int getLegendMarkerPosition() { return m_nLegendMarkerPosition; }
	public void setLegendMarkerPosition(int n) { m_nLegendMarkerPosition = n; changed(); }
	private boolean m_bLegendTextAutofit = true;
	public boolean getLegendTextAutofit() { return m_bLegendTextAutofit; }
	public void setLegendTextAutofit(boolean b) { m_bLegendTextAutofit = b; changed(); }
	private boolean m_bMarkerDisplay = true;
	public boolean getMarkerDisplay() { return m_bMarkerDisplay; }
	public void setMarkerDisplay(boolean b) { m_bMarkerDisplay = b; changed(); }
	private int m_nMarkerSizeDefault = 50;
	public int getMarkerSizeDefault() { return m_nMarkerSizeDefault; }
	public void setMarkerSizeDefault(int n) { m_nMarkerSizeDefault = n; changed(); }
	private int m_nO1AxisSide = 0;
	public int getO1AxisSide() { return m_nO1AxisSide; }
	public void setO1AxisSide(int n) { m_nO1AxisSide = n; changed(); }
	private boolean m_bO1ExcludeMaxLabel = false;
	public boolean getO1ExcludeMaxLabel() { return m_bO1ExcludeMaxLabel; }
	public void setO1ExcludeMaxLabel(boolean b) { m_bO1ExcludeMaxLabel = b; changed(); }
	private boolean m_bO1ExcludeMinLabel = false;
	public boolean getO1ExcludeMinLabel() { return m_bO1ExcludeMinLabel; }
	public void setO1ExcludeMinLabel(boolean b) { m_bO1ExcludeMinLabel = b; changed(); }
	private boolean m_bO1LabelAutofit = true;
	public boolean getO1LabelAutofit() { return m_bO1LabelAutofit; }
	public void setO1LabelAutofit(boolean b) { m_bO1LabelAutofit = b; changed(); }
	private boolean m_bO1LabelDisplay = true;
	public boolean getO1LabelDisplay() { return m_bO1LabelDisplay; }
	public void setO1LabelDisplay(boolean b) { m_bO1LabelDisplay = b; changed(); }
	private boolean m_bO1LabelStagger = false;
	public boolean getO1LabelStagger() { return m_bO1LabelStagger; }
	public void setO1LabelStagger(boolean b) { m_bO1LabelStagger = b; changed(); }
	private boolean m_bO1LabelWrap = false;
	public boolean getO1LabelWrap() { return m_bO1LabelWrap; }
	public void setO1LabelWrap(boolean b) { m_bO1LabelWrap = b; changed(); }
	private boolean m_bO1MajorGridDisplay = false;
	public boolean getO1MajorGridDisplay() { return m_bO1MajorGridDisplay; }
	public void setO1MajorGridDisplay(boolean b) { m_bO1MajorGridDisplay = b; changed(); }
	private int m_nO1MajorGridStyle = 0;
	public int getO1MajorGridStyle() { return m_nO1MajorGridStyle; }
	public void setO1MajorGridStyle(int n) { m_nO1MajorGridStyle = n; changed(); }
	private boolean m_bO1MinorGridDisplay = false;
	public boolean getO1MinorGridDisplay() { return m_bO1MinorGridDisplay; }
	public void setO1MinorGridDisplay(boolean b) { m_bO1MinorGridDisplay = b; changed(); }
	private int m_nO1MinorGridStyle = 0;
	public int getO1MinorGridStyle() { return m_nO1MinorGridStyle; }
	public void setO1MinorGridStyle(int n) { m_nO1MinorGridStyle = n; changed(); }
	private boolean m_bO1TitleAutofit = true;
	public boolean getO1TitleAutofit() { return m_bO1TitleAutofit; }
	public void setO1TitleAutofit(boolean b) { m_bO1TitleAutofit = b; changed(); }
	private boolean m_bO1TitleDisplay = true;
	public boolean getO1TitleDisplay() { return m_bO1TitleDisplay; }
	public void setO1TitleDisplay(boolean b) { m_bO1TitleDisplay = b; changed(); }
	private String m_sO1TitleString = "";
	public String getO1TitleString() { return m_sO1TitleString; }
	public void setO1TitleString(String s) { m_sO1TitleString = s; changed(); }
	private boolean m_bO2ExcludeMaxLabel = false;
	public boolean getO2ExcludeMaxLabel() { return m_bO2ExcludeMaxLabel; }
	public void setO2ExcludeMaxLabel(boolean b) { m_bO2ExcludeMaxLabel = b; changed(); }
	private boolean m_bO2ExcludeMinLabel = false;
	public boolean getO2ExcludeMinLabel() { return m_bO2ExcludeMinLabel; }
	public void setO2ExcludeMinLabel(boolean b) { m_bO2ExcludeMinLabel = b; changed(); }
	private boolean m_bO2LabelAutofit = true;
	public boolean getO2LabelAutofit() { return m_bO2LabelAutofit; }
	public void setO2LabelAutofit(boolean b) { m_bO2LabelAutofit = b; changed(); }
	private boolean m_bO2LabelDisplay = true;
	public boolean getO2LabelDisplay() { return m_bO2LabelDisplay; }
	public void setO2LabelDisplay(boolean b) { m_bO2LabelDisplay = b; changed(); }
	private boolean m_bStockCloseTicksDisplay = true;
	public boolean getStockCloseTicksDisplay() { return m_bStockCloseTicksDisplay; }
	public void setStockCloseTicksDisplay(boolean b) { m_bStockCloseTicksDisplay = b; changed(); }
	private boolean m_bStockOpenTicksDisplay = true;
	public boolean getStockOpenTicksDisplay() { return m_bStockOpenTicksDisplay; }
	public void setStockOpenTicksDisplay(boolean b) { m_bStockOpenTicksDisplay = b; changed(); }
	private boolean m_bStockCloseSplitDisplay = false;
	public boolean getStockCloseSplitDisplay() { return m_bStockCloseSplitDisplay; }
	public void setStockCloseSplitDisplay(boolean b) { m_bStockCloseSplitDisplay = b; changed(); }
	private boolean m_bO2LabelWrap = false;
	public boolean getO2LabelWrap() { return m_bO2LabelWrap; }
	public void setO2LabelWrap(boolean b) { m_bO2LabelWrap = b; changed(); }
	private boolean m_bO2TitleAutofit = true;
	public boolean getO2TitleAutofit() { return m_bO2TitleAutofit; }
	public void setO2TitleAutofit(boolean b) { m_bO2TitleAutofit = b; changed(); }
	private boolean m_bO2TitleDisplay = true;
	public boolean getO2TitleDisplay() { return m_bO2TitleDisplay; }
	public void setO2TitleDisplay(boolean b) { m_bO2TitleDisplay = b; changed(); }
	private String m_sO2TitleString = "";
	public String getO2TitleString() { return m_sO2TitleString; }
	public void setO2TitleString(String s) { m_sO2TitleString = s; changed(); }
	private double m_fCubePanX = 0.0;
	public double getCubePanX() { return m_fCubePanX; }
	public void setCubePanX(double f) { m_fCubePanX = f; changed(); }
	private double m_fCubePanY = 0.0;
	public double getCubePanY() { return m_fCubePanY; }
	public void setCubePanY(double f) { m_fCubePanY = f; changed(); }
	private int m_nPieDepth = 25;
	public int getPieDepth() { return m_nPieDepth; }
	public void setPieDepth(int n) { m_nPieDepth = n; changed(); }
	private int m_nPieFeelerTextDisplay = 1;
	public int getPieFeelerTextDisplay() { return m_nPieFeelerTextDisplay; }
	public void setPieFeelerTextDisplay(int n) { m_nPieFeelerTextDisplay = n; changed(); }
	private int m_nPieFeelerTextFormat = 0;
	public int getPieFeelerTextFormat() { return m_nPieFeelerTextFormat; }
	public void setPieFeelerTextFormat(int n) { m_nPieFeelerTextFormat = n; changed(); }
	private int m_nPieLabelDisplay = 1;
	public int getPieLabelDisplay() { return m_nPieLabelDisplay; }
	public void setPieLabelDisplay(int n) { m_nPieLabelDisplay = n; changed(); }
	private int m_nPieRingSize = 50;
	public int getPieRingSize() { return m_nPieRingSize; }
	public void setPieRingSize(int n) { m_nPieRingSize = n; changed(); }
	private boolean m_bPieRingTotalDisplay = true;
	public boolean getPieRingTotalDisplay() { return m_bPieRingTotalDisplay; }
	public void setPieRingTotalDisplay(boolean b) { m_bPieRingTotalDisplay = b; changed(); }
	private int m_nPieRotate = 0;
	public int getPieRotate() { return m_nPieRotate; }
	public void setPieRotate(int n) { m_nPieRotate = n; changed(); }
	private int m_nPiesPerRow = 3;
	public int getPiesPerRow() { return m_nPiesPerRow; }
	public void setPiesPerRow(int n) { m_nPiesPerRow = n; changed(); }
	private int m_nPieTilt = 0;
	public int getPieTilt() { return m_nPieTilt; }
	public void setPieTilt(int n) { m_nPieTilt = n; changed(); }
	private boolean m_bReshapeEnable = false;
	public boolean getReshapeEnable() { return m_bReshapeEnable; }
	public void setReshapeEnable(boolean b) { m_bReshapeEnable = b; changed(); }
	private int m_nResizeBarMode = 0;
	public int getResizeBarMode() { return m_nResizeBarMode; }
	public void setResizeBarMode(int n) { m_nResizeBarMode = n; changed(); }
	private double m_fStock52WeekHighValue = 0.0;
	public double getStock52WeekHighValue() { return m_fStock52WeekHighValue; }
	public void setStock52WeekHighValue(double f) { m_fStock52WeekHighValue = f; changed(); }
	private boolean m_bReverseGroups = false;
	public boolean getReverseGroups() { return m_bReverseGroups; }
	public void setReverseGroups(boolean b) { m_bReverseGroups = b; changed(); }
	private boolean m_bReverseSeries = false;
	public boolean getReverseSeries() { return m_bReverseSeries; }
	public void setReverseSeries(boolean b) { m_bReverseSeries = b; changed(); }
	private int m_nRiser3DThicknessY = 100;
	public int getRiser3DThicknessY() { return m_nRiser3DThicknessY; }
	public void setRiser3DThicknessY(int n) { m_nRiser3DThicknessY = n; changed(); }
	private int m_nRiserBarGroupSpacing = 25;
	public int getRiserBarGroupSpacing() { return m_nRiserBarGroupSpacing; }
	public void setRiserBarGroupSpacing(int n) { m_nRiserBarGroupSpacing = n; changed(); }
	private int m_nRiserWidth = 60;
	public int getRiserWidth() { return m_nRiserWidth; }
	public void setRiserWidth(int n) { m_nRiserWidth = n; changed(); }
	private boolean m_bScaleFromZero = true;
	public boolean getScaleFromZero() { return m_bScaleFromZero; }
	public void setScaleFromZero(boolean b) { m_bScaleFromZero = b; changed(); }
	private boolean m_bSelectionEnable = true;
	public boolean getSelectionEnable() { return m_bSelectionEnable; }
	public void setSelectionEnable(boolean b) { m_bSelectionEnable = b; changed(); }
	private boolean m_bSelectionEnableMove = false;
	public boolean getSelectionEnableMove() { return m_bSelectionEnableMove; }
	public void setSelectionEnableMove(boolean b) { m_bSelectionEnableMove = b; changed(); }
	private int m_nShadowXOffsetDefault = 0;
	public int getShadowXOffsetDefault() { return m_nShadowXOffsetDefault; }
	public void setShadowXOffsetDefault(int n) { m_nShadowXOffsetDefault = n; changed(); }
	private int m_nShadowYOffsetDefault = 0;
	public int getShadowYOffsetDefault() { return m_nShadowYOffsetDefault; }
	public void setShadowYOffsetDefault(int n) { m_nShadowYOffsetDefault = n; changed(); }
	private boolean m_bStock52WeekHighDisplay = false;
	public boolean getStock52WeekHighDisplay() { return m_bStock52WeekHighDisplay; }
	public void setStock52WeekHighDisplay(boolean b) { m_bStock52WeekHighDisplay = b; changed(); }
	private boolean m_bStock52WeekLowDisplay = false;
	public boolean getStock52WeekLowDisplay() { return m_bStock52WeekLowDisplay; }
	public void setStock52WeekLowDisplay(boolean b) { m_bStock52WeekLowDisplay = b; changed(); }
	private boolean m_bStockMovingAverageDisplay = false;
	public boolean getStockMovingAverageDisplay() { return m_bStockMovingAverageDisplay; }
	public void setStockMovingAverageDisplay(boolean b) { m_bStockMovingAverageDisplay = b; changed(); }
	private int m_nStockTickLength = 30;
	public int getStockTickLength() { return m_nStockTickLength; }
	public void setStockTickLength(int n) { m_nStockTickLength = n; changed(); }
	private boolean m_bSubtitleAutofit = true;
	public boolean getSubtitleAutofit() { return m_bSubtitleAutofit; }
	public void setSubtitleAutofit(boolean b) { m_bSubtitleAutofit = b; changed(); }
	private boolean m_bSubtitleDisplay = true;
	public boolean getSubtitleDisplay() { return m_bSubtitleDisplay; }
	public void setSubtitleDisplay(boolean b) { m_bSubtitleDisplay = b; changed(); }
	private String m_sSubtitleString = "";
	public String getSubtitleString() { return m_sSubtitleString; }
	public void setSubtitleString(String s) { m_sSubtitleString = s; changed(); }
	private boolean m_bTitleAutofit = true;
	public boolean getTitleAutofit() { return m_bTitleAutofit; }
	public void setTitleAutofit(boolean b) { m_bTitleAutofit = b; changed(); }
	private boolean m_bTitleDisplay = true;
	public boolean getTitleDisplay() { return m_bTitleDisplay; }
	public void setTitleDisplay(boolean b) { m_bTitleDisplay = b; changed(); }
	private String m_sTitleString = "";
	public String getTitleString() { return m_sTitleString; }
	public void setTitleString(String s) { m_sTitleString = s; changed(); }
	private boolean m_bToolTipDisplay = true;
	public boolean getToolTipDisplay() { return m_bToolTipDisplay; }
	public void setToolTipDisplay(boolean b) { m_bToolTipDisplay = b; changed(); }
	private boolean m_bToolTipMode = false;
	public boolean getToolTipMode() { return m_bToolTipMode; }
	public void setToolTipMode(boolean b) { m_bToolTipMode = b; changed(); }
	private boolean m_bUseSeriesShapes = true;
	public boolean getUseSeriesShapes() { return m_bUseSeriesShapes; }
	public void setUseSeriesShapes(boolean b) { m_bUseSeriesShapes = b; changed(); }
	private int m_nViewing3DAnglePreset = 0;
	public int getViewing3DAnglePreset() { return m_nViewing3DAnglePreset; }
	public void setViewing3DAnglePreset(int n) { m_nViewing3DAnglePreset = n; changed(); }
	private boolean m_bX1AxisDescending = false;
	public boolean getX1AxisDescending() { return m_bX1AxisDescending; }
	public void setX1AxisDescending(boolean b) { m_bX1AxisDescending = b; changed(); }
	private int m_nX1AxisSide = 0;
	public int getX1AxisSide() { return m_nX1AxisSide; }
	public void setX1AxisSide(int n) { m_nX1AxisSide = n; changed(); }
	private boolean m_bX1OffScaleDisplay = false;
	public boolean getX1OffScaleDisplay() { return m_bX1OffScaleDisplay; }
	public void setX1OffScaleDisplay(boolean b) { m_bX1OffScaleDisplay = b; changed(); }
	private boolean m_bX1ExcludeMaxLabel = false;
	public boolean getX1ExcludeMaxLabel() { return m_bX1ExcludeMaxLabel; }
	public void setX1ExcludeMaxLabel(boolean b) { m_bX1ExcludeMaxLabel = b; changed(); }
	private boolean m_bX1ExcludeMinLabel = false;
	public boolean getX1ExcludeMinLabel() { return m_bX1ExcludeMinLabel; }
	public void setX1ExcludeMinLabel(boolean b) { m_bX1ExcludeMinLabel = b; changed(); }
	private boolean m_bX1LabelAutofit = true;
	public boolean getX1LabelAutofit() { return m_bX1LabelAutofit; }
	public void setX1LabelAutofit(boolean b) { m_bX1LabelAutofit = b; changed(); }
	private boolean m_bY2TitleDisplay = true;
	public boolean getY2TitleDisplay() { return m_bY2TitleDisplay; }
	public void setY2TitleDisplay(boolean b) { m_bY2TitleDisplay = b; changed(); }
	private boolean m_bX1LabelDisplay = true;
	public boolean getX1LabelDisplay() { return m_bX1LabelDisplay; }
	public void setX1LabelDisplay(boolean b) { m_bX1LabelDisplay = b; changed(); }
	private int m_nX1LabelFormat = 0;
	public int getX1LabelFormat() { return m_nX1LabelFormat; }
	public void setX1LabelFormat(int n) { m_nX1LabelFormat = n; changed(); }
	private boolean m_bX1LabelStagger = false;
	public boolean getX1LabelStagger() { return m_bX1LabelStagger; }
	public void setX1LabelStagger(boolean b) { m_bX1LabelStagger = b; changed(); }
	private boolean m_bX1LogScale = false;
	public boolean getX1LogScale() { return m_bX1LogScale; }
	public void setX1LogScale(boolean b) { m_bX1LogScale = b; changed(); }
	private boolean m_bX1MajorGridDisplay = true;
	public boolean getX1MajorGridDisplay() { return m_bX1MajorGridDisplay; }
	public void setX1MajorGridDisplay(boolean b) { m_bX1MajorGridDisplay = b; changed(); }
	private double m_fX1MajorGridStep = 10.0;
	public double getX1MajorGridStep() { return m_fX1MajorGridStep; }
	public void setX1MajorGridStep(double f) { m_fX1MajorGridStep = f; changed(); }
	private boolean m_bX1MajorGridStepAuto = true;
	public boolean getX1MajorGridStepAuto() { return m_bX1MajorGridStepAuto; }
	public void setX1MajorGridStepAuto(boolean b) { m_bX1MajorGridStepAuto = b; changed(); }
	private int m_nX1MajorGridStyle = 0;
	public int getX1MajorGridStyle() { return m_nX1MajorGridStyle; }
	public void setX1MajorGridStyle(int n) { m_nX1MajorGridStyle = n; changed(); }
	private boolean m_bX1MinorGridDisplay = false;
	public boolean getX1MinorGridDisplay() { return m_bX1MinorGridDisplay; }
	public void setX1MinorGridDisplay(boolean b) { m_bX1MinorGridDisplay = b; changed(); }
	private double m_fX1MinorGridStep = 5.0;
	public double getX1MinorGridStep() { return m_fX1MinorGridStep; }
	public void setX1MinorGridStep(double f) { m_fX1MinorGridStep = f; changed(); }
	private boolean m_bX1MinorGridStepAuto = true;
	public boolean getX1MinorGridStepAuto() { return m_bX1MinorGridStepAuto; }
	public void setX1MinorGridStepAuto(boolean b) { m_bX1MinorGridStepAuto = b; changed(); }
	private int m_nX1MinorGridStyle = 0;
	public int getX1MinorGridStyle() { return m_nX1MinorGridStyle; }
	public void setX1MinorGridStyle(int n) { m_nX1MinorGridStyle = n; changed(); }
	private boolean m_bX1MustIncludeZero = false;
	public boolean getX1MustIncludeZero() { return m_bX1MustIncludeZero; }
	public void setX1MustIncludeZero(boolean b) { m_bX1MustIncludeZero = b; changed(); }
	private double m_fX1ScaleMax = 100.0;
	public double getX1ScaleMax() { return m_fX1ScaleMax; }
	public void setX1ScaleMax(double f) { m_fX1ScaleMax = f; changed(); }
	private boolean m_bX1ScaleMaxAuto = true;
	public boolean getX1ScaleMaxAuto() { return m_bX1ScaleMaxAuto; }
	public void setX1ScaleMaxAuto(boolean b) { m_bX1ScaleMaxAuto = b; changed(); }
	private double m_fX1ScaleMin = 0.0;
	public double getX1ScaleMin() { return m_fX1ScaleMin; }
	public void setX1ScaleMin(double f) { m_fX1ScaleMin = f; changed(); }
	private boolean m_bX1ScaleMinAuto = true;
	public boolean getX1ScaleMinAuto() { return m_bX1ScaleMinAuto; }
	public void setX1ScaleMinAuto(boolean b) { m_bX1ScaleMinAuto = b; changed(); }
	private boolean m_bX1TitleAutofit = true;
	public boolean getX1TitleAutofit() { return m_bX1TitleAutofit; }
	public void setX1TitleAutofit(boolean b) { m_bX1TitleAutofit = b; changed(); }
	private boolean m_bX1TitleDisplay = true;
	public boolean getX1TitleDisplay() { return m_bX1TitleDisplay; }
	public void setX1TitleDisplay(boolean b) { m_bX1TitleDisplay = b; changed(); }
	private String m_sX1TitleString = "";
	public String getX1TitleString() { return m_sX1TitleString; }
	public void setX1TitleString(String s) { m_sX1TitleString = s; changed(); }
	private boolean m_bX1ZeroLineDisplay = true;
	public boolean getX1ZeroLineDisplay() { return m_bX1ZeroLineDisplay; }
	public void setX1ZeroLineDisplay(boolean b) { m_bX1ZeroLineDisplay = b; changed(); }
	private boolean m_bY1AxisDescending = false;
	public boolean getY1AxisDescending() { return m_bY1AxisDescending; }
	public void setY1AxisDescending(boolean b) { m_bY1AxisDescending = b; changed(); }
	private int m_nY1AxisSide = 0;
	public int getY1AxisSide() { return m_nY1AxisSide; }
	public void setY1AxisSide(int n) { m_nY1AxisSide = n; changed(); }
	private boolean m_bY1OffScaleDisplay = false;
	public boolean getY1OffScaleDisplay() { return m_bY1OffScaleDisplay; }
	public void setY1OffScaleDisplay(boolean b) { m_bY1OffScaleDisplay = b; changed(); }
	private boolean m_bY1ExcludeMaxLabel = false;
	public boolean getY1ExcludeMaxLabel() { return m_bY1ExcludeMaxLabel; }
	public void setY1ExcludeMaxLabel(boolean b) { m_bY1ExcludeMaxLabel = b; changed(); }
	private boolean m_bO1LabelAutoSkip = true;
	public boolean getO1LabelAutoSkip() { return m_bO1LabelAutoSkip; }
	public void setO1LabelAutoSkip(boolean b) { m_bO1LabelAutoSkip = b; changed(); }
	private int m_nO1LabelSkipCount = 1;
	public int getO1LabelSkipCount() { return m_nO1LabelSkipCount; }
	public void setO1LabelSkipCount(int n) { m_nO1LabelSkipCount = n; changed(); }
	private int m_nO1LabelSkipBegin = 0;
	public int getO1LabelSkipBegin() { return m_nO1LabelSkipBegin; }
	public void setO1LabelSkipBegin(int n) { m_nO1LabelSkipBegin = n; changed(); }
	private boolean m_bExactColorByHeight = false;
	public boolean getExactColorByHeight() { return m_bExactColorByHeight; }
	public void setExactColorByHeight(boolean b) { m_bExactColorByHeight = b; changed(); }
	private int m_nViewableSeries = 0;
	public int getViewableSeries() { return m_nViewableSeries; }
	public void setViewableSeries(int n) { m_nViewableSeries = n; changed(); }
	private int m_nViewableGroups = 0;
	public int getViewableGroups() { return m_nViewableGroups; }
	public void setViewableGroups(int n) { m_nViewableGroups = n; changed(); }
	private int m_nViewableSeriesStock = 0;
	public int getViewableSeriesStock() { return m_nViewableSeriesStock; }
	public void setViewableSeriesStock(int n) { m_nViewableSeriesStock = n; changed(); }
	private int m_nViewableGroupsStock = 0;
	public int getViewableGroupsStock() { return m_nViewableGroupsStock; }
	public void setViewableGroupsStock(int n) { m_nViewableGroupsStock = n; changed(); }
	private int m_nScrollOffsetSeries = 0;
	public int getScrollOffsetSeries() { return m_nScrollOffsetSeries; }
	public void setScrollOffsetSeries(int n) { m_nScrollOffsetSeries = n; changed(); }
	private int m_nScrollOffsetGroup = 0;
	public int getScrollOffsetGroup() { return m_nScrollOffsetGroup; }
	public void setScrollOffsetGroup(int n) { m_nScrollOffsetGroup = n; changed(); }
	private int m_nSeriesLooping = 0;
	public int getSeriesLooping() { return m_nSeriesLooping; }
	public void setSeriesLooping(int n) { m_nSeriesLooping = n; changed(); }
	private double m_fZoomPercentage = 50.0;
	public double getZoomPercentage() { return m_fZoomPercentage; }
	public void setZoomPercentage(double f) { m_fZoomPercentage = f; changed(); }
	private int m_nRiserBorderMode = 0;
	public int getRiserBorderMode() { return m_nRiserBorderMode; }
	public void setRiserBorderMode(int n) { m_nRiserBorderMode = n; changed(); }
	private int m_nOtherSeries = -1;
	public int getOtherSeries() { return m_nOtherSeries; }
	public void setOtherSeries(int n) { m_nOtherSeries = n; changed(); }
	private int m_nOtherPercentage = 0;
	public int getOtherPercentage() { return m_nOtherPercentage; }
	public void setOtherPercentage(int n) { m_nOtherPercentage = n; changed(); }
	private boolean m_bCubeRiserInterpolation = false;
	public boolean getCubeRiserInterpolation() { return m_bCubeRiserInterpolation; }
	public void setCubeRiserInterpolation(boolean b) { m_bCubeRiserInterpolation = b; changed(); }
	private boolean m_bOverdrawSkip = false;
	public boolean getOverdrawSkip() { return m_bOverdrawSkip; }
	public void setOverdrawSkip(boolean b) { m_bOverdrawSkip = b; changed(); }
	private boolean m_bInterpretAsHLOC = false;
	public boolean getInterpretAsHLOC() { return m_bInterpretAsHLOC; }
	public void setInterpretAsHLOC(boolean b) { m_bInterpretAsHLOC = b; changed(); }
	private boolean m_bUseSeriesBorderDefaults = false;
	public boolean getUseSeriesBorderDefaults() { return m_bUseSeriesBorderDefaults; }
	public void setUseSeriesBorderDefaults(boolean b) { m_bUseSeriesBorderDefaults = b; changed(); }
	private Color m_cSeriesDefaultBorderColor = Color.black;
	public Color getSeriesDefaultBorderColor() { return m_cSeriesDefaultBorderColor; }
	public void setSeriesDefaultBorderColor(Color c) { m_cSeriesDefaultBorderColor = c; changed(); }
	private boolean m_bSeriesDefaultTransparentBorderColor = false;
	public boolean getSeriesDefaultTransparentBorderColor() { return m_bSeriesDefaultTransparentBorderColor; }
	public void setSeriesDefaultTransparentBorderColor(boolean b) { m_bSeriesDefaultTransparentBorderColor = b; changed(); }
	private boolean m_bStackedDataValueSum = false;
	public boolean getStackedDataValueSum() { return m_bStackedDataValueSum; }
	public void setStackedDataValueSum(boolean b) { m_bStackedDataValueSum = b; changed(); }
	private int m_nValidGroupsMin = 1;
	public int getValidGroupsMin() { return m_nValidGroupsMin; }
	public void setValidGroupsMin(int n) { m_nValidGroupsMin = n; changed(); }
	private int m_nValidSeriesMin = 1;
	public int getValidSeriesMin() { return m_nValidSeriesMin; }
	public void setValidSeriesMin(int n) { m_nValidSeriesMin = n; changed(); }
	private int m_nCurveFitNumSegments = 50;
	public int getCurveFitNumSegments() { return m_nCurveFitNumSegments; }
	public void setCurveFitNumSegments(int n) { m_nCurveFitNumSegments = n; changed(); }
	private boolean m_bCurveFitEquationDisplay = false;
	public boolean getCurveFitEquationDisplay() { return m_bCurveFitEquationDisplay; }
	public void setCurveFitEquationDisplay(boolean b) { m_bCurveFitEquationDisplay = b; changed(); }
	private boolean m_bCurveFitHighOrderFirst = true;
	public boolean getCurveFitHighOrderFirst() { return m_bCurveFitHighOrderFirst; }
	public void setCurveFitHighOrderFirst(boolean b) { m_bCurveFitHighOrderFirst = b; changed(); }
	private int m_nDeadZonePercent = 0;
	public int getDeadZonePercent() { return m_nDeadZonePercent; }
	public void setDeadZonePercent(int n) { m_nDeadZonePercent = n; changed(); }
	private boolean m_bDisplaySystemConsoleMessages = false;
	public boolean getDisplaySystemConsoleMessages() { return m_bDisplaySystemConsoleMessages; }
	public void setDisplaySystemConsoleMessages(boolean b) { m_bDisplaySystemConsoleMessages = b; changed(); }
	private int m_nFillMissingData = 0;
	public int getFillMissingData() { return m_nFillMissingData; }
	public void setFillMissingData(int n) { m_nFillMissingData = n; changed(); }
	private int m_nNumMissingDataSegments = 10;
	public int getNumMissingDataSegments() { return m_nNumMissingDataSegments; }
	public void setNumMissingDataSegments(int n) { m_nNumMissingDataSegments = n; changed(); }
	private boolean m_bY1ExcludeMinLabel = false;
	public boolean getY1ExcludeMinLabel() { return m_bY1ExcludeMinLabel; }
	public void setY1ExcludeMinLabel(boolean b) { m_bY1ExcludeMinLabel = b; changed(); }
	private boolean m_bY1LabelAutofit = true;
	public boolean getY1LabelAutofit() { return m_bY1LabelAutofit; }
	public void setY1LabelAutofit(boolean b) { m_bY1LabelAutofit = b; changed(); }
	private boolean m_bY1LabelDisplay = true;
	public boolean getY1LabelDisplay() { return m_bY1LabelDisplay; }
	public void setY1LabelDisplay(boolean b) { m_bY1LabelDisplay = b; changed(); }
	private int m_nY1LabelFormat = 0;
	public int getY1LabelFormat() { return m_nY1LabelFormat; }
	public void setY1LabelFormat(int n) { m_nY1LabelFormat = n; changed(); }
	private boolean m_bY1LabelStagger = false;
	public boolean getY1LabelStagger() { return m_bY1LabelStagger; }
	public void setY1LabelStagger(boolean b) { m_bY1LabelStagger = b; changed(); }
	private boolean m_bY1LogScale = false;
	public boolean getY1LogScale() { return m_bY1LogScale; }
	public void setY1LogScale(boolean b) { m_bY1LogScale = b; changed(); }
	private boolean m_bY1MajorGridDisplay = true;
	public boolean getY1MajorGridDisplay() { return m_bY1MajorGridDisplay; }
	public void setY1MajorGridDisplay(boolean b) { m_bY1MajorGridDisplay = b; changed(); }
	private double m_fY1MajorGridStep = 10.0;
	public double getY1MajorGridStep() { return m_fY1MajorGridStep; }
	public void setY1MajorGridStep(double f) { m_fY1MajorGridStep = f; changed(); }
	private boolean m_bY1MajorGridStepAuto = true;
	public boolean getY1MajorGridStepAuto() { return m_bY1MajorGridStepAuto; }
	public void setY1MajorGridStepAuto(boolean b) { m_bY1MajorGridStepAuto = b; changed(); }
	private int m_nY1MajorGridStyle = 0;
	public int getY1MajorGridStyle() { return m_nY1MajorGridStyle; }
	public void setY1MajorGridStyle(int n) { m_nY1MajorGridStyle = n; changed(); }
	private boolean m_bY1MinorGridDisplay = false;
	public boolean getY1MinorGridDisplay() { return m_bY1MinorGridDisplay; }
	public void setY1MinorGridDisplay(boolean b) { m_bY1MinorGridDisplay = b; changed(); }
	private double m_fY1MinorGridStep = 5.0;
	public double getY1MinorGridStep() { return m_fY1MinorGridStep; }
	public void setY1MinorGridStep(double f) { m_fY1MinorGridStep = f; changed(); }
	private boolean m_bY1MinorGridStepAuto = true;
	public boolean getY1MinorGridStepAuto() { return m_bY1MinorGridStepAuto; }
	public void setY1MinorGridStepAuto(boolean b) { m_bY1MinorGridStepAuto = b; changed(); }
	private int m_nY1MinorGridStyle = 0;
	public int getY1MinorGridStyle() { return m_nY1MinorGridStyle; }
	public void setY1MinorGridStyle(int n) { m_nY1MinorGridStyle = n; changed(); }
	private boolean m_bY1MustIncludeZero = false;
	public boolean getY1MustIncludeZero() { return m_bY1MustIncludeZero; }
	public void setY1MustIncludeZero(boolean b) { m_bY1MustIncludeZero = b; changed(); }
	private double m_fY1ScaleMax = 100.0;
	public double getY1ScaleMax() { return m_fY1ScaleMax; }
	public void setY1ScaleMax(double f) { m_fY1ScaleMax = f; changed(); }
	private boolean m_bY1ScaleMaxAuto = true;
	public boolean getY1ScaleMaxAuto() { return m_bY1ScaleMaxAuto; }
	public void setY1ScaleMaxAuto(boolean b) { m_bY1ScaleMaxAuto = b; changed(); }
	private double m_fY1ScaleMin = 0.0;
	public double getY1ScaleMin() { return m_fY1ScaleMin; }
	public void setY1ScaleMin(double f) { m_fY1ScaleMin = f; changed(); }
	private boolean m_bY1ScaleMinAuto = true;
	public boolean getY1ScaleMinAuto() { return m_bY1ScaleMinAuto; }
	public void setY1ScaleMinAuto(boolean b) { m_bY1ScaleMinAuto = b; changed(); }
	private boolean m_bY1TitleAutofit = true;
	public boolean getY1TitleAutofit() { return m_bY1TitleAutofit; }
	public void setY1TitleAutofit(boolean b) { m_bY1TitleAutofit = b; changed(); }
	private boolean m_bY1TitleDisplay = true;
	public boolean getY1TitleDisplay() { return m_bY1TitleDisplay; }
	public void setY1TitleDisplay(boolean b) { m_bY1TitleDisplay = b; changed(); }
	private String m_sY1TitleString = "";
	public String getY1TitleString() { return m_sY1TitleString; }
	public void setY1TitleString(String s) { m_sY1TitleString = s; changed(); }
	private boolean m_bY1ZeroLineDisplay = true;
	public boolean getY1ZeroLineDisplay() { return m_bY1ZeroLineDisplay; }
	public void setY1ZeroLineDisplay(boolean b) { m_bY1ZeroLineDisplay = b; changed(); }
	private boolean m_bY2AxisDescending = false;
	public boolean getY2AxisDescending() { return m_bY2AxisDescending; }
	public void setY2AxisDescending(boolean b) { m_bY2AxisDescending = b; changed(); }
	private int m_nY2AxisSide = 0;
	public int getY2AxisSide() { return m_nY2AxisSide; }
	public void setY2AxisSide(int n) { m_nY2AxisSide = n; changed(); }
	private boolean m_bY2OffScaleDisplay = false;
	public boolean getY2OffScaleDisplay() { return m_bY2OffScaleDisplay; }
	public void setY2OffScaleDisplay(boolean b) { m_bY2OffScaleDisplay = b; changed(); }
	private boolean m_bY2ExcludeMaxLabel = false;
	public boolean getY2ExcludeMaxLabel() { return m_bY2ExcludeMaxLabel; }
	public void setY2ExcludeMaxLabel(boolean b) { m_bY2ExcludeMaxLabel = b; changed(); }
	private boolean m_bY2ExcludeMinLabel = false;
	public boolean getY2ExcludeMinLabel() { return m_bY2ExcludeMinLabel; }
	public void setY2ExcludeMinLabel(boolean b) { m_bY2ExcludeMinLabel = b; changed(); }
	private boolean m_bY2LabelAutofit = true;
	public boolean getY2LabelAutofit() { return m_bY2LabelAutofit; }
	public void setY2LabelAutofit(boolean b) { m_bY2LabelAutofit = b; changed(); }
	private boolean m_bY2LabelDisplay = true;
	public boolean getY2LabelDisplay() { return m_bY2LabelDisplay; }
	public void setY2LabelDisplay(boolean b) { m_bY2LabelDisplay = b; changed(); }
	private int m_nY2LabelFormat = 0;
	public int getY2LabelFormat() { return m_nY2LabelFormat; }
	public void setY2LabelFormat(int n) { m_nY2LabelFormat = n; changed(); }
	private boolean m_bY2LabelStagger = false;
	public boolean getY2LabelStagger() { return m_bY2LabelStagger; }
	public void setY2LabelStagger(boolean b) { m_bY2LabelStagger = b; changed(); }
	private boolean m_bY2LogScale = false;
	public boolean getY2LogScale() { return m_bY2LogScale; }
	public void setY2LogScale(boolean b) { m_bY2LogScale = b; changed(); }
	private boolean m_bY2MajorGridDisplay = false;
	public boolean getY2MajorGridDisplay() { return m_bY2MajorGridDisplay; }
	public void setY2MajorGridDisplay(boolean b) { m_bY2MajorGridDisplay = b; changed(); }
	private double m_fY2MajorGridStep = 10.0;
	public double getY2MajorGridStep() { return m_fY2MajorGridStep; }
	public void setY2MajorGridStep(double f) { m_fY2MajorGridStep = f; changed(); }
	private boolean m_bY2MajorGridStepAuto = true;
	public boolean getY2MajorGridStepAuto() { return m_bY2MajorGridStepAuto; }
	public void setY2MajorGridStepAuto(boolean b) { m_bY2MajorGridStepAuto = b; changed(); }
	private int m_nY2MajorGridStyle = 0;
	public int getY2MajorGridStyle() { return m_nY2MajorGridStyle; }
	public void setY2MajorGridStyle(int n) { m_nY2MajorGridStyle = n; changed(); }
	private boolean m_bY2MinorGridDisplay = false;
	public boolean getY2MinorGridDisplay() { return m_bY2MinorGridDisplay; }
	public void setY2MinorGridDisplay(boolean b) { m_bY2MinorGridDisplay = b; changed(); }
	private double m_fY2MinorGridStep = 5.0;
	public double getY2MinorGridStep() { return m_fY2MinorGridStep; }
	public void setY2MinorGridStep(double f) { m_fY2MinorGridStep = f; changed(); }
	private boolean m_bY2MinorGridStepAuto = true;
	public boolean getY2MinorGridStepAuto() { return m_bY2MinorGridStepAuto; }
	public void setY2MinorGridStepAuto(boolean b) { m_bY2MinorGridStepAuto = b; changed(); }
	private int m_nY2MinorGridStyle = 0;
	public int getY2MinorGridStyle() { return m_nY2MinorGridStyle; }
	public void setY2MinorGridStyle(int n) { m_nY2MinorGridStyle = n; changed(); }
	private boolean m_bY2MustIncludeZero = false;
	public boolean getY2MustIncludeZero() { return m_bY2MustIncludeZero; }
	public void setY2MustIncludeZero(boolean b) { m_bY2MustIncludeZero = b; changed(); }
	private double m_fY2ScaleMax = 100.0;
	public double getY2ScaleMax() { return m_fY2ScaleMax; }
	public void setY2ScaleMax(double f) { m_fY2ScaleMax = f; changed(); }
	private boolean m_bY2ScaleMaxAuto = true;
	public boolean getY2ScaleMaxAuto() { return m_bY2ScaleMaxAuto; }
	public void setY2ScaleMaxAuto(boolean b) { m_bY2ScaleMaxAuto = b; changed(); }
	private double m_fY2ScaleMin = 0.0;
	public double getY2ScaleMin() { return m_fY2ScaleMin; }
	public void setY2ScaleMin(double f) { m_fY2ScaleMin = f; changed(); }
	private boolean m_bY2ScaleMinAuto = true;
	public boolean getY2ScaleMinAuto() { return m_bY2ScaleMinAuto; }
	public void setY2ScaleMinAuto(boolean b) { m_bY2ScaleMinAuto = b; changed(); }
	private boolean m_bY2TitleAutofit = true;
	public boolean getY2TitleAutofit() { return m_bY2TitleAutofit; }
	public void setY2TitleAutofit(boolean b) { m_bY2TitleAutofit = b; changed(); }
	private int m_nO1MinorGridCount = 1;
	public int getO1MinorGridCount() { return m_nO1MinorGridCount; }
	public void setO1MinorGridCount(int n) { m_nO1MinorGridCount = n; changed(); }
	private int m_nDataTextPosition = 0;
	public int getDataTextPosition() { return m_nDataTextPosition; }
	public void setDataTextPosition(int n) { m_nDataTextPosition = n; changed(); }
	private int m_nPieRingTotalFormat = 0;
	public int getPieRingTotalFormat() { return m_nPieRingTotalFormat; }
	public void setPieRingTotalFormat(int n) { m_nPieRingTotalFormat = n; changed(); }
	private boolean m_bX1AxisLineDisplay = true;
	public boolean getX1AxisLineDisplay() { return m_bX1AxisLineDisplay; }
	public void setX1AxisLineDisplay(boolean b) { m_bX1AxisLineDisplay = b; changed(); }
	private boolean m_bY1AxisLineDisplay = true;
	public boolean getY1AxisLineDisplay() { return m_bY1AxisLineDisplay; }
	public void setY1AxisLineDisplay(boolean b) { m_bY1AxisLineDisplay = b; changed(); }
	private boolean m_bY2AxisLineDisplay = true;
	public boolean getY2AxisLineDisplay() { return m_bY2AxisLineDisplay; }
	public void setY2AxisLineDisplay(boolean b) { m_bY2AxisLineDisplay = b; changed(); }
	private boolean m_bO1AxisLineDisplay = true;
	public boolean getO1AxisLineDisplay() { return m_bO1AxisLineDisplay; }
	public void setO1AxisLineDisplay(boolean b) { m_bO1AxisLineDisplay = b; changed(); }
	private boolean m_bDualAxisLineDisplay = true;
	public boolean getDualAxisLineDisplay() { return m_bDualAxisLineDisplay; }
	public void setDualAxisLineDisplay(boolean b) { m_bDualAxisLineDisplay = b; changed(); }
	private double m_fStock52WeekLowValue = 0.0;
	public double getStock52WeekLowValue() { return m_fStock52WeekLowValue; }
	public void setStock52WeekLowValue(double f) { m_fStock52WeekLowValue = f; changed(); }
	private double m_fNumPieArcSegmentsPerPixel = 0.5;
	public double getNumPieArcSegmentsPerPixel() { return m_fNumPieArcSegmentsPerPixel; }
	public void setNumPieArcSegmentsPerPixel(double f) { m_fNumPieArcSegmentsPerPixel = f; changed(); }
	private int m_nDataLineThickness = 1;
	public int getDataLineThickness() { return m_nDataLineThickness; }
	public void setDataLineThickness(int n) { m_nDataLineThickness = n; changed(); }
	private boolean m_bLegendReverse = false;
	public boolean getLegendReverse() { return m_bLegendReverse; }
	public void setLegendReverse(boolean b) { m_bLegendReverse = b; changed(); }
	private String m_sY2TitleString = "";
	public String getY2TitleString() { return m_sY2TitleString; }
	public void setY2TitleString(String s) { m_sY2TitleString = s; changed(); }
	private boolean m_bDisplayBarAsPictograph = false;
	public boolean getDisplayBarAsPictograph() { return m_bDisplayBarAsPictograph; }
	public void setDisplayBarAsPictograph(boolean b) { m_bDisplayBarAsPictograph = b; changed(); }
	private String m_sDataTextTemplateHiLo = "";
	public String getDataTextTemplateHiLo() { return m_sDataTextTemplateHiLo; }
	public void setDataTextTemplateHiLo(String s) { m_sDataTextTemplateHiLo = s; changed(); }
	private String m_sDataTextFormatPattern = "";
	public String getDataTextFormatPattern() { return m_sDataTextFormatPattern; }
	public void setDataTextFormatPattern(String s) { m_sDataTextFormatPattern = s; changed(); }
	private int m_nTextureDisplayMode = 0;
	public int getTextureDisplayMode() { return m_nTextureDisplayMode; }
	public void setTextureDisplayMode(int n) { m_nTextureDisplayMode = n; changed(); }
	private double m_fCubeLightSourceX = -1.0;
	public double getCubeLightSourceX() { return m_fCubeLightSourceX; }
	public void setCubeLightSourceX(double f) { m_fCubeLightSourceX = f; changed(); }
	private double m_fCubeLightSourceY = 1.0;
	public double getCubeLightSourceY() { return m_fCubeLightSourceY; }
	public void setCubeLightSourceY(double f) { m_fCubeLightSourceY = f; changed(); }
	private String m_sPieFeelerTextFormatPattern = "";
	public String getPieFeelerTextFormatPattern() { return m_sPieFeelerTextFormatPattern; }
	public void setPieFeelerTextFormatPattern(String s) { m_sPieFeelerTextFormatPattern = s; changed(); }
	private String m_sPieRingTotalFormatPattern = "";
	public String getPieRingTotalFormatPattern() { return m_sPieRingTotalFormatPattern; }
	public void setPieRingTotalFormatPattern(String s) { m_sPieRingTotalFormatPattern = s; changed(); }
	private String m_sX1LabelFormatPattern = "";
	public String getX1LabelFormatPattern() { return m_sX1LabelFormatPattern; }
	public void setX1LabelFormatPattern(String s) { m_sX1LabelFormatPattern = s; changed(); }
	private int m_nQuadrantLineCountX = 0;
	public int getQuadrantLineCountX() { return m_nQuadrantLineCountX; }
	public void setQuadrantLineCountX(int n) { m_nQuadrantLineCountX = n; changed(); }
	private int m_nO1LabelRotate = 0;
	public int getO1LabelRotate() { return m_nO1LabelRotate; }
	public void setO1LabelRotate(int n) { m_nO1LabelRotate = n; changed(); }
	private int m_nO2LabelRotate = 0;
	public int getO2LabelRotate() { return m_nO2LabelRotate; }
	public void setO2LabelRotate(int n) { m_nO2LabelRotate = n; changed(); }
	private int m_nY1LabelRotate = 0;
	public int getY1LabelRotate() { return m_nY1LabelRotate; }
	public void setY1LabelRotate(int n) { m_nY1LabelRotate = n; changed(); }
	private int m_nY2LabelRotate = 0;
	public int getY2LabelRotate() { return m_nY2LabelRotate; }
	public void setY2LabelRotate(int n) { m_nY2LabelRotate = n; changed(); }
	private int m_nX1LabelRotate = 0;
	public int getX1LabelRotate() { return m_nX1LabelRotate; }
	public void setX1LabelRotate(int n) { m_nX1LabelRotate = n; changed(); }
	private double m_fCubeLightSourceZ = 1.0;
	public double getCubeLightSourceZ() { return m_fCubeLightSourceZ; }
	public void setCubeLightSourceZ(double f) { m_fCubeLightSourceZ = f; changed(); }
	private String m_sY1LabelFormatPattern = "";
	public String getY1LabelFormatPattern() { return m_sY1LabelFormatPattern; }
	public void setY1LabelFormatPattern(String s) { m_sY1LabelFormatPattern = s; changed(); }
	private String m_sY2LabelFormatPattern = "";
	public String getY2LabelFormatPattern() { return m_sY2LabelFormatPattern; }
	public void setY2LabelFormatPattern(String s) { m_sY2LabelFormatPattern = s; changed(); }
	private int m_nTextAutofitMin = 100;
	public int getTextAutofitMin() { return m_nTextAutofitMin; }
	public void setTextAutofitMin(int n) { m_nTextAutofitMin = n; changed(); }
	private int m_nTextAutofitMax = 1000;
	public int getTextAutofitMax() { return m_nTextAutofitMax; }
	public void setTextAutofitMax(int n) { m_nTextAutofitMax = n; changed(); }
	private int m_nQuadrantLineCountY = 0;
	public int getQuadrantLineCountY() { return m_nQuadrantLineCountY; }
	public void setQuadrantLineCountY(int n) { m_nQuadrantLineCountY = n; changed(); }
	private int m_nZoomDirection = 0;
	public int getZoomDirection() { return m_nZoomDirection; }
	public void setZoomDirection(int n) { m_nZoomDirection = n; changed(); }
	private int m_nDataScrollerPresenceGroups = 0;
	public int getDataScrollerPresenceGroups() { return m_nDataScrollerPresenceGroups; }
	public void setDataScrollerPresenceGroups(int n) { m_nDataScrollerPresenceGroups = n; changed(); }
	private int m_nPieBarSeries = 0;
	public int getPieBarSeries() { return m_nPieBarSeries; }
	public void setPieBarSeries(int n) { m_nPieBarSeries = n; changed(); }
	private int m_nO1LabelMargin = 0;
	public int getO1LabelMargin() { return m_nO1LabelMargin; }
	public void setO1LabelMargin(int n) { m_nO1LabelMargin = n; changed(); }
	private int m_nDataScrollerPresenceSeries = 0;
	public int getDataScrollerPresenceSeries() { return m_nDataScrollerPresenceSeries; }
	public void setDataScrollerPresenceSeries(int n) { m_nDataScrollerPresenceSeries = n; changed(); }
	private boolean m_bBiDirectional = false;
	public boolean getBiDirectional() { return m_bBiDirectional; }
	public void setBiDirectional(boolean b) { m_bBiDirectional = b; changed(); }
	private int m_nAxisTextAutofitMax = 1000;
	public int getAxisTextAutofitMax() { return m_nAxisTextAutofitMax; }
	public void setAxisTextAutofitMax(int n) { m_nAxisTextAutofitMax = n; changed(); }
	private int m_nAxisTextAutofitMin = 100;
	public int getAxisTextAutofitMin() { return m_nAxisTextAutofitMin; }
	public void setAxisTextAutofitMin(int n) { m_nAxisTextAutofitMin = n; changed(); }
	private int m_nAxisTextAutofitMode = 0;
	public int getAxisTextAutofitMode() { return m_nAxisTextAutofitMode; }
	public void setAxisTextAutofitMode(int n) { m_nAxisTextAutofitMode = n; changed(); }
	private int m_nAxisTextAutofitPercent = 100;
	public int getAxisTextAutofitPercent() { return m_nAxisTextAutofitPercent; }
	public void setAxisTextAutofitPercent(int n) { m_nAxisTextAutofitPercent = n; changed(); }
	private boolean m_bNestedLabels = false;
	public boolean getNestedLabels() { return m_bNestedLabels; }
	public void setNestedLabels(boolean b) { m_bNestedLabels = b; changed(); }
	private boolean m_bNestedLabelsUniformStyle = false;
	public boolean getNestedLabelsUniformStyle() { return m_bNestedLabelsUniformStyle; }
	public void setNestedLabelsUniformStyle(boolean b) { m_bNestedLabelsUniformStyle = b; changed(); }
	private String m_sDataTextTemplateScatter = "";
	public String getDataTextTemplateScatter() { return m_sDataTextTemplateScatter; }
	public void setDataTextTemplateScatter(String s) { m_sDataTextTemplateScatter = s; changed(); }
	private String m_sDataTextTemplateBubble = "";
	public String getDataTextTemplateBubble() { return m_sDataTextTemplateBubble; }
	public void setDataTextTemplateBubble(String s) { m_sDataTextTemplateBubble = s; changed(); }
	private int m_nLegendMarkersPerRow = 0;
	public int getLegendMarkersPerRow() { return m_nLegendMarkersPerRow; }
	public void setLegendMarkersPerRow(int n) { m_nLegendMarkersPerRow = n; changed(); }
	private int m_nLegendOrient = 0;
	public int getLegendOrient() { return m_nLegendOrient; }
	public void setLegendOrient(int n) { m_nLegendOrient = n; changed(); }
	private boolean m_bMoveAxisTitles = false;
	public boolean getMoveAxisTitles() { return m_bMoveAxisTitles; }
	public void setMoveAxisTitles(boolean b) { m_bMoveAxisTitles = b; changed(); }
	private String m_sPieBarLabelString = "";
	public String getPieBarLabelString() { return m_sPieBarLabelString; }
	public void setPieBarLabelString(String s) { m_sPieBarLabelString = s; changed(); }
	private boolean m_bPieBarLabelDisplay = false;
	public boolean getPieBarLabelDisplay() { return m_bPieBarLabelDisplay; }
	public void setPieBarLabelDisplay(boolean b) { m_bPieBarLabelDisplay = b; changed(); }
	private boolean m_bCascade = false;
	public boolean getCascade() { return m_bCascade; }
	public void setCascade(boolean b) { m_bCascade = b; changed(); }
	private int m_nTextureFlipMode = 0;
	public int getTextureFlipMode() { return m_nTextureFlipMode; }
	public void setTextureFlipMode(int n) { m_nTextureFlipMode = n; changed(); }

	public Perspective() { }
	public FontCache m_fontCache;
	public VC m_VC;
	public ResourceBundle PFJRes;
	public boolean getAutofit(IdentObj p0) { return false; }
	public int getAxisAssignment(int p0) { return 0; }
	public int getAxisSide(IdentObj p0) { return 0; }
	public Color getBorderColor(IdentObj p0) { return null; }
	public double getDataAsDouble(int p0, int p1) { return 0; }
	public IdentObj getDataText() { return null; }
	public double getDataTextAngle(int p0, int p1) { return 0; }
	public double getDataTextRadius(int p0, int p1) { return 0; }
	public Detectiv getDetectiv() { return null; }
	public boolean getDisplay(int p0) { return false; }
	public java.net.URL getDocumentBase() { return null; }
	public int getEffectiveGroupOffset() { return 0; }
	public int getEffectiveSeriesOffset() { return 0; }
	public int getEffectiveViewableGroups() { return 0; }
	public int getEffectiveViewableGroups(int p0) { return 0; }
	public int getEffectiveViewableSeries() { return 0; }
	public int getEffectiveViewableSeries(int p0) { return 0; }
	public Color getFillColor(IdentObj p0) { return null; }
	public String getFontName(IdentObj p0) { return null; }
	public int getFontSize(IdentObj p0) { return 0; }
	public boolean getFontSizeAbsolute(IdentObj p0) { return false; }
	public int getFontSizeVC(IdentObj p0) { return 0; }
	public int getFontStyle(IdentObj p0) { return 0; }
	public Rectangle getFrameRect(boolean p0) { return null; }
	public IdentObj getFrameSeparator() { return null; }
	public Graphics getGraphicsContext() { return null; }
	public JChart_Base getGraphObject() { return null; }
	public double getGridStep(IdentObj p0) { return 0; }
	public boolean getGridStepAuto(IdentObj p0) { return false; }
	public String getGroupLabel(int p0) { return null; }
	public boolean getIgnoreSeries(int p0) { return false; }
	public JGraphType getJGraphType() { return null; }
	public Rectangle getLegendRect() { return null; }
	public IdentObj getLegendText() { return null; }
	public int getLineWidth(IdentObj p0) { return 0; }
	public boolean getLogScale(IdentObj p0) { return false; }
	public double getLogScaleBase(IdentObj p0) { return 0; }
	public int getMarkerShape(IdentObj p0) { return 0; }
	public MarkerTemplate getMarkerTemplate(IdentObj p0) { return null; }
	public NumberFormatCallBack getNumberFormatCallBack() { return null; }
	public Component getOffscreenFrame() { return null; }
	public IdentObj getPieBarConnectLines() { return null; }
	public IdentObj getPieFeelerLine() { return null; }
	public IdentObj getPieFrame() { return null; }
	public IdentObj getPieRingLabel() { return null; }
	public boolean getPieSliceDelete(int p0) { return false; }
	public boolean getPieSliceDelete(int p0, int p1) { return false; }
	public int getPieSliceDetach(int p0, int p1) { return 0; }
	public IdentObj getPieSliceLabel() { return null; }
	public Rectangle getRect(IdentObj p0) { return null; }
	public String getSeriesLabel(int p0) { return null; }
	public int[] getSeriesTypes() { return null; }
	public SmartText getSmartText() { return null; }
	public IdentObj getStock52WeekHighLine() { return null; }
	public IdentObj getStock52WeekLowLine() { return null; }
	public IdentObj getStockCloseTick() { return null; }
	public IdentObj getStockHighLine() { return null; }
	public IdentObj getStockLowLine() { return null; }
	public IdentObj getStockMALine() { return null; }
	public IdentObj getStockOpenTick() { return null; }
	public int getTextDirection() { return 0; }
	public int getTextJustHoriz(IdentObj p0) { return 0; }
	public int getTextJustVert(IdentObj p0) { return 0; }
	public int getTextRotation(IdentObj p0) { return 0; }
	public boolean getTextWrap(IdentObj p0) { return false; }
	public ToolTipCallBack getToolTipCallBack() { return null; }
	public boolean getTransparentBorderColor(IdentObj p0) { return false; }
	public boolean getTransparentFillColor(IdentObj p0) { return false; }
	public String getURL(IdentObj p0) { return null; }
	public VC getVC() { return null; }
	public DataRange getViewableDataRangeSG() { return null; }
	public ZoomList getZoomList() { return null; }
	public boolean isGroupScrollerPresent() { return false; }
	public boolean isNumberFormatCallBack() { return false; }
	public boolean isToolTipCallBack() { return false; }
	public boolean isZoomingArmed() { return false; }
	public void load(FileInputStream p0, boolean p1) {  }
	public void save(FileOutputStream p0) {  }
	public void setData(int p0, int p1, String p2) {  }
	public void setDataFileURL(String p0) {  }
}
