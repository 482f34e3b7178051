package tdg;

import java.awt.Point;

/**
 *	Line is a single line segment or
 * part of a series of line segments.
 */

public class Line{
    double x0, y0, x1, y1;
	
//////////////////////////////////////////////////////////////////////

    Line(double x0, double y0, double x1, double y1){
    	this.x0 = x0;
    	this.y0 = y0;
    	this.x1 = x1;
    	this.y1 = y1;
    }

//////////////////////////////////////////////////////////////////////

    Line(Point s0, Point s1){
    	x0 = s0.x;
    	y0 = s0.y;
    	x1 = s1.x;
    	y1 = s1.y;
    }
	
//////////////////////////////////////////////////////////////////////

    double slope(){
		// Vertical segments have an infinite slope and no b; xAtY and the intersections take
		// their x from the segment itself.
		if (x1 - x0 == 0)
			return Double.POSITIVE_INFINITY; // vertical lines get an infinite slope
    	return (y1 - y0)/(x1 - x0);
    }

//////////////////////////////////////////////////////////////////////

    public static boolean linesIntersect(double x1, double y1, double x2,
			double y2, double x3, double y3, double x4, double y4)        
    {
        // Segments intersect when each one's endpoints are not strictly on the same side of the
        // other. Touching or colinear overlap counts.
        return ((relativeCCW(x1, y1, x2, y2, x3, y3)*
                 relativeCCW(x1, y1, x2, y2, x4, y4) <= 0)
                && (relativeCCW(x3, y3, x4, y4, x1, y1)*
                    relativeCCW(x3, y3, x4, y4, x2, y2) <= 0));
    }
    
//////////////////////////////////////////////////////////////////////
    
    public boolean intersects(Line l){
    	return linesIntersect(l.x0, l.y0, l.x1, l.y1, x0, y0, x1, y1);
    }

//////////////////////////////////////////////////////////////////////

    public static int relativeCCW(double x1, double y1, 
			      double x2, double y2,
			      double px, double py) {
	x2 -= x1;
	y2 -= y1;
	px -= x1;
	py -= y1;
	double ccw = px*y2 - py*x2;
	if (ccw == 0.0) {
	    // The point is possibly colinear.  Check to be sure.
	    ccw = px*x2 + py*y2;
	    if (ccw > 0.0) {
		// Check whether the point lies beyond the segment end.
		px -= x2;
		py -= y2;
		ccw = px*x2 + py*y2;
		if (ccw < 0.0) {
		    ccw = 0.0;
		}
	    }
	}
	return (ccw < 0.0) ? -1 : ((ccw > 0.0) ? 1 : 0);
    }	

//////////////////////////////////////////////////////////////////////

    Point intersection(Line l){
		// Parallel lines, including two vertical ones, give no point. The result is truncated to
		// integer.
		if (this.slope() == l.slope())
			return null;
		
		double x = (x1 - x0 == 0) ? x0 : (l.x1 - l.x0 == 0) ? l.x0 : (this.b() - l.b()) / (l.slope() - this.slope());
		double y = (x1 - x0 == 0) ? l.yAtX(x) : this.slope() * x + this.b();
		
		return new Point((int)x, (int)y);
    }

//////////////////////////////////////////////////////////////////////
	
	double intersectionX(Line l){
		double x;
		
		// Unlike intersection, parallel lines are not rejected here: the division by zero gives
		// infinity or NaN, and two vertical lines give this line's x.
		x = (x1 - x0 == 0) ? x0 : (l.x1 - l.x0 == 0) ? l.x0 : (this.b() - l.b()) / (l.slope() - this.slope());
		
		return x;
	}
		

//////////////////////////////////////////////////////////////////////
	
	double intersectionY(Line l){
		double x;
		double y;
		
		x = (x1 - x0 == 0) ? x0 : (l.x1 - l.x0 == 0) ? l.x0 : (this.b() - l.b()) / (l.slope() - this.slope());
		y = (x1 - x0 == 0) ? l.yAtX(x) : this.slope() * x + this.b();
		
		return y;
	}
		
//////////////////////////////////////////////////////////////////////
	
	Point midpoint(){
		double x = x0 + (x1 - x0)/2;
		double y = y0 + (y1 - y0)/2;
		
		return new Point((int)x, (int)y);
	}

//////////////////////////////////////////////////////////////////////
	
	Point fractionalPoint(int fraction, int numPieces){
		// Divides before multiplying, so each step is exact in double: fraction 1 of 4 pieces is a
		// quarter of the way along.
		double x = x0 + fraction * ((x1 - x0) / numPieces);
		double y = y0 + fraction * ((y1 - y0) / numPieces);		
			 
		return new Point((int)x, (int)y);
	}

//////////////////////////////////////////////////////////////////////
	
	Point startPoint(){
		return new Point((int)x0, (int)y0);
	}

//////////////////////////////////////////////////////////////////////
	
	Point endPoint(){
		return new Point((int)x1, (int)y1);
	}
	
//////////////////////////////////////////////////////////////////////
	
	double b(){
		// A vertical line crosses no y axis point of its own: NaN, so yAtX gives NaN for it.
		if (x1 - x0 == 0)
			return Double.NaN;
		return (y0 - (x0 * this.slope()));
	}
	
//////////////////////////////////////////////////////////////////////
	
	double length(){
		double lengthX = x1 - x0;
		double lengthY = y1 - y0;
		
		return Math.sqrt(Math.pow(lengthX, 2d) + Math.pow(lengthY, 2d));
	}
	
//////////////////////////////////////////////////////////////////////
	
	double xAtY(double y){
		if (x1 - x0 == 0)
			return x0;
		return (y - b()) / slope();
	}
	
//////////////////////////////////////////////////////////////////////	
	
	double yAtX(double x){
		return slope() * x + b();
	}
	
//////////////////////////////////////////////////////////////////////
	
	public String toString(){
		return new StringBuffer().append("(").append(x0).append(",").
			append(y0).append(") , (").append(x1).append(",").
            append(y1).append(")").toString();
	}

}
