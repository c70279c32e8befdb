/*
 * Keeps a list of trails and paints each, mapping x and y limits that start at -1 to 1 onto the
 * panel.
 */
package org.opensourcephysics.display;

import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/** Stand-in for the Open Source Physics DrawingPanel: draws its trails within its x and y limits. */
public class DrawingPanel extends JPanel {

	private final List<Trail> trails = new ArrayList<Trail>();
	private double xmin = -1, xmax = 1, ymin = -1, ymax = 1;

	public DrawingPanel() { setBackground(Color.WHITE); }

	public void addDrawable(Trail trail) { trails.add(trail); }

	public void setPreferredMinMax(double xmin,double xmax,double ymin,double ymax) {
		this.xmin = xmin;
		this.xmax = xmax;
		this.ymin = ymin;
		this.ymax = ymax;
	}

	int xToPix(double x) { return (int) ((x-xmin)/(xmax-xmin)*getWidth()); }

	int yToPix(double y) { return (int) ((ymax-y)/(ymax-ymin)*getHeight()); }

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		for(Trail trail : trails)
			trail.draw(this,g);
	}
}
