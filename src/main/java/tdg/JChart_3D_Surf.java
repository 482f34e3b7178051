package tdg;

import java.util.Vector;

import tdg.draw.IdentObj;
import tdg.model3d.Model3DFlatFace;
import tdg.model3d.Model3DSurface;
import tdg.model3d.Point3d;

public class JChart_3D_Surf extends JChart_3D {

   // some misc ID's used in identifying parts of the chart
   static final int FIRST_OFFSET = 100;
   private static final boolean FIRST_RISER_FOR_ID = true;

   public void calcLegend() {
      // Charts without a legend leave m_Legend null, so there is nothing to calculate.
      if (m_Legend == null) return;     // a null is okay
      if( m_Legend.isSpectralLegend() ) {
          m_Legend.setY1Axis( m_Y1Axis );
      }
      m_Legend.calc();
   }

   public void createLegend() {
      // Only colour mode 3 gets a legend, matching wantLegend.
      if (m_nEffColorMode == 3)
         m_Legend = new LegendObj(m_Perspective, m_Access, this, true);
   }

   public void define3DMatrixObjects() {
      // create some enumeration objects for this routine - give these enumerators local context
      SeriesEnumerator seriesEnum = new SeriesEnumerator(m_Perspective, m_Access);
      GroupsEnumerator groupEnum = new GroupsEnumerator(m_Perspective, m_Access);

      Point3d[] riserPoints = new Point3d[6];
      int s, sNext, sNextRel, sFirst, sLast, sFirstRel;
      int g, gNext, gNextRel, gFirst, gLast, gFirstRel;
      double sCurOfsX, sNextOfsX, gCurZLocation, gNextZLocation;
      double yCurSeriesCurGroup, yNextSeriesCurGroup, yNextSeriesNextGroup, yCurSeriesNextGroup;
      boolean bDrawRisersAtSidesOfSurface = false;
      boolean bDrawRisersAtFrontRearOfSurface = false;
      IdentObj risId;
      Model3DFlatFace riser;
      boolean[][] bGrid3DRiserDisplay = new boolean[2][3];

      // size the data vector to hold the objects
      m_objectList = new Vector<>(m_nSeries * m_nGroups);

      // base coordinate for the bottom vertices of the polygons
      double yBase = m_Y1Axis.getBaseCoord();

      for (int ic = 0; ic < 6; ic++) {
         riserPoints[ic] = new Point3d(0.0, 0.0, 0.0);
      }

      // Row 0 is passed with all grids off and row 1 follows the chart's X, Y and Z riser grid
      // settings.
      bGrid3DRiserDisplay[0][0] = false;           // Don't allow grids on sides of riser facets.
      bGrid3DRiserDisplay[0][1] = false;
      bGrid3DRiserDisplay[0][2] = false;
      bGrid3DRiserDisplay[1][0] = m_bGrid3DRiserDisplayX;
      bGrid3DRiserDisplay[1][1] = m_bGrid3DRiserDisplayY;
      bGrid3DRiserDisplay[1][2] = m_bGrid3DRiserDisplayZ;

      // determine which type of Surface we have
      if (m_gt.equals(12)) {
         // draw risers at sides of Surface
         bDrawRisersAtSidesOfSurface = true;
      }
      else if (m_gt.equals(13)) {
         // draw risers at front rear and at sides of Surface
         bDrawRisersAtFrontRearOfSurface = true;
         bDrawRisersAtSidesOfSurface = true;
      }
      else if (m_gt.equals(14)) {
         // draw risers at front rear of Surface
         bDrawRisersAtFrontRearOfSurface = true;
      }
      else {
         throw (new AssertionException("Unknown type of Surface!"));
      }

      // Each cell of the surface between two neighbouring series and two
      // neighbouring groups is drawn as two triangles.

      sFirst = seriesEnum.getFirstSeries();
      sLast = seriesEnum.getLastSeries();
      if (seriesEnum.hasMoreElements()) {
         Assert.assert_(sFirst >= 0 && sLast >= 0);
      }
      // The relative index is asserted in range even when the enumerator is empty, so an empty
      // series set fails this assertion.
      sFirstRel = seriesEnum.getRelativeSeries(sFirst);
      Assert.assert_(sFirstRel >= 0 && sFirstRel < m_nSeries);

      gFirst = groupEnum.getFirstGroup();
      gLast = groupEnum.getLastGroup();
      if (groupEnum.hasMoreElements()) {
         Assert.assert_(gFirst >= 0 && gLast >= 0);
      }
      gFirstRel = groupEnum.getRelativeGroup(gFirst);
      Assert.assert_(gFirstRel >= 0 && gFirstRel < m_nGroups);

      sNextOfsX = m_O2Axis.getCenterCoord(sFirstRel);

      // loop through all of the series for this set of risers
      while (seriesEnum.hasMoreElements()) {
         s = seriesEnum.nextSeries();
         Assert.assert_(s >= 0 && s < m_nTotalSeries);

         // the last series has no following series, so no cells start there
         if (seriesEnum.hasMoreElements()) {
            // we now need to find out which series we look at next.
            sNext = seriesEnum.peekAtNextSeries();
            Assert.assert_(sNext >= 0 && sNext < m_nTotalSeries);
            sNextRel = seriesEnum.getRelativeSeries(sNext);
            Assert.assert_(sNextRel >= 0 && sNextRel < m_nSeries);

            // pixel offsets of the current and the next series
            sCurOfsX = sNextOfsX;
            sNextOfsX = m_O2Axis.getCenterCoord(sNextRel);

            gNextZLocation = m_O1Axis.getCenterCoord(gFirstRel);

            // The group enumerator is shared across series iterations, so it must be rewound
            // before each inner pass.
            groupEnum.reset();
            while (groupEnum.hasMoreElements()) {
               g = groupEnum.nextGroup();
               Assert.assert_(g >= 0 && g < m_nTotalGroups);
               if (groupEnum.hasMoreElements()) {
                  gNext = groupEnum.peekAtNextGroup();
                  Assert.assert_(gNext >= 0 && gNext < m_nTotalGroups);
                  gNextRel = groupEnum.getRelativeGroup(gNext);
                  Assert.assert_(gNextRel >= 0 && gNextRel < m_nGroups);

                  // Z axis locations of the current and the next group
                  gCurZLocation = gNextZLocation;
                  gNextZLocation = m_O1Axis.getCenterCoord(gNextRel);

                  // check if we have a value for each of the four corners of the cell.
                  if (!m_dataOK[s][g] || !m_dataOK[s][gNext] || !m_dataOK[sNext][g] || !m_dataOK[sNext][gNext]) {
                     if (m_Perspective.getDisplaySystemConsoleMessages()) {
                        System.out.println("Data NOT OK: s = " + s + " g = " + g);
                        System.out.println
                                ("  m_dataOK[s][g]  = " + m_dataOK[s][g] +
                                        " m_dataOK[s][gNext] = " + m_dataOK[s][gNext]);
                        System.out.println
                                ("  m_dataOK[sNext][g]  = " + m_dataOK[sNext][g] +
                                        " m_dataOK[sNext][gNext] = " + m_dataOK[sNext][gNext]);
                     }
                     continue;
                  }

                  // gather four YCoords for the four corners of the cell
                  yCurSeriesCurGroup = m_numYCoords[s][g];
                  yNextSeriesCurGroup = m_numYCoords[sNext][g];
                  // The two triangles split the cell along the diagonal from (s,g) to
                  // (sNext,gNext); both share points 3 and 5, so only point 4 changes for the
                  // second triangle.
                  yNextSeriesNextGroup = m_numYCoords[sNext][gNext];
                  yCurSeriesNextGroup = m_numYCoords[s][gNext];

                  // get an ID value for the object
                  risId = new IdentObj(ObjClassID.kCubeRiserFace, s, g);

                  // Set up all the value points for the points of the
                  // respective planes -- First Triangle
                  riserPoints[0].x = riserPoints[3].x = sCurOfsX;
                  riserPoints[1].x = riserPoints[2].x = riserPoints[4].x = riserPoints[5].x = sNextOfsX;
                  riserPoints[2].z = riserPoints[5].z = gNextZLocation;
                  // Points 0..2 are the bottom of the riser at the value axis base and points
                  // 3..5 are the matching top points on the surface, so index i and i+3 share x
                  // and z.
                  riserPoints[0].z = riserPoints[1].z = riserPoints[3].z = riserPoints[4].z = gCurZLocation;
                  riserPoints[0].y = riserPoints[1].y = riserPoints[2].y = yBase;
                  riserPoints[3].y = yCurSeriesCurGroup;
                  riserPoints[4].y = yNextSeriesCurGroup;
                  riserPoints[5].y = yNextSeriesNextGroup;

                  // front and rear risers are not drawn for cells in the interior of the surface
                  boolean bFrontRear = bDrawRisersAtFrontRearOfSurface;
                  if (bFrontRear && bDrawRisersAtSidesOfSurface
                           && s > sFirst && sNext < sLast
                           && g > gFirst && gNext < gLast)
                     bFrontRear = false;

                  // the first triangle carries the first-riser ID
                  riser =
                          defineRiserObject(seriesEnum, groupEnum, risId,
                                  riserPoints, bGrid3DRiserDisplay, true,
                                  bDrawRisersAtSidesOfSurface, bFrontRear,
                                  FIRST_RISER_FOR_ID);

                  // and put it in the list
                  if (riser != null) {
                     m_objectList.addElement(riser);
                  }

                  // Set up all the value points for the points of the
                  // respective planes -- Second Triangle
                  riserPoints[1].x = riserPoints[4].x = sCurOfsX;
                  riserPoints[1].z = riserPoints[4].z = gNextZLocation;
                  riserPoints[4].y = yCurSeriesNextGroup;
                  riser =
                          defineRiserObject(seriesEnum, groupEnum, risId,
                                  riserPoints, bGrid3DRiserDisplay, false,
                                  bDrawRisersAtSidesOfSurface, bFrontRear);

                  // and put it in the list
                  if (riser != null) {
                     m_objectList.addElement(riser);
                  }
               }
            }
         }
      }
   }

   public Model3DFlatFace defineRiserObject(SeriesEnumerator seriesEnum,
                                            GroupsEnumerator groupEnum, IdentObj id, Point3d[] riserPoints,
                                            boolean[][] bGrid3DRiserDisplay, boolean bFrontPlane,
                                            boolean bDrawRisersAtSidesOfSurface,
                                            boolean bDrawRisersAtFrontRearOfSurface,
                                            boolean bFirstRiserForId) {

      // given the given information, described by the arg list,
      // create and return a new Risers object
      Model3DFlatFace surfaceRiser = null;
      // The ID is copied so setting the misc ID does not change the caller's risId, which is
      // reused for the second triangle.
      IdentObj dupObject = new IdentObj(id);
      if (bFirstRiserForId) dupObject.setMiscID(FIRST_OFFSET);

      // riserPoints is passed as is; the caller rewrites the same Point3d objects for the next
      // triangle.
      surfaceRiser = new Model3DSurface(this, dupObject, null,
              riserPoints,
              bDrawRisersAtFrontRearOfSurface,
              bDrawRisersAtSidesOfSurface,
              seriesEnum, groupEnum, bGrid3DRiserDisplay,
              bFrontPlane, m_bColorAutoshading);
      surfaceRiser.calcGrids();

      // return the riser
      return surfaceRiser;
   }

   /**
    * Defines the second triangle of a cell, leaving the misc ID of the copied ID unchanged.
    */
   public Model3DFlatFace defineRiserObject(SeriesEnumerator seriesEnum,
                                            GroupsEnumerator groupEnum, IdentObj id, Point3d[] riserPoints,
                                            boolean[][] bGrid3DRiserDisplay, boolean bFrontPlane,
                                            boolean bDrawRisersAtSidesOfSurface,
                                            boolean bDrawRisersAtFrontRearOfSurface) {

      return defineRiserObject(seriesEnum, groupEnum, id, riserPoints,
              bGrid3DRiserDisplay, bFrontPlane,
              bDrawRisersAtSidesOfSurface, bDrawRisersAtFrontRearOfSurface,
              false); // keep the original misc ID
   }

   public boolean wantLegend() {
      return m_nEffColorMode == 3;
   }

   /**
    * Returns the largest valid Y coordinate among the corner and its neighbours after it in series
    * and group, or 0 when none of them has valid data.
    */
   protected int getYCoordForHeight( int nSeries, int nGroup ) {
      // create some enumeration objects for this routine - give these enumerators local context
      SeriesEnumerator seriesEnum = new SeriesEnumerator(m_Perspective, m_Access);
      GroupsEnumerator groupEnum = new GroupsEnumerator(m_Perspective, m_Access);

      // we have s Series and g Group point (corner) coordinate
      // the height will depend on heights of the areas adjacent to the corner
      int sNext = seriesEnum.peekAtSeriesAfter( nSeries );
      int gNext = groupEnum.peekAtGroupAfter( nGroup );

      // find the greatest height in this set
      int dataYCoord = 0;
      // For example, with corner values 40, 55 (next series) and 70 (next group, invalid), the
      // result is 55.
      if( m_dataOK[nSeries][nGroup] ) dataYCoord = m_numYCoords[nSeries][nGroup];
      if( sNext != -1     &&
              m_dataOK[sNext][nGroup] &&
              m_numYCoords[sNext][nGroup] > dataYCoord )
         dataYCoord = m_numYCoords[sNext][nGroup];
      if( gNext != -1     &&
              m_dataOK[nSeries][gNext] &&
              m_numYCoords[nSeries][gNext] > dataYCoord )
         dataYCoord = m_numYCoords[nSeries][gNext];
      if( sNext != -1 &&
              gNext != -1 &&
              m_dataOK[sNext][gNext] &&
              m_numYCoords[sNext][gNext] > dataYCoord )
         dataYCoord = m_numYCoords[sNext][gNext];

      return dataYCoord;
   }
}
