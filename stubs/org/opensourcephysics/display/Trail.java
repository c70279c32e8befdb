/*
 * Stores points under a lock and paints each as a two-pixel blue square.
 */
package org.opensourcephysics.display;

import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Open Source Physics Trail: points drawn as dots. */
public class Trail {

	private final List<double[]> points = new ArrayList<double[]>();

	public synchronized void addPoint(double x,double y) { points.add(new double[] {x,y}); }

	public synchronized void clear() { points.clear(); }

	public synchronized int getNumberOfPoints() { return points.size(); }

	synchronized void draw(DrawingPanel panel,Graphics g) {
		g.setColor(Color.BLUE);
		for(double[] p : points)
			g.fillRect(panel.xToPix(p[0]),panel.yToPix(p[1]),2,2);
	}
}
