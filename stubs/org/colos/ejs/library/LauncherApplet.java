package org.colos.ejs.library;

/**
 * Stand-in for the EJS library's LauncherApplet: an applet that holds a model, its simulation and
 * its view.
 */
public abstract class LauncherApplet extends javax.swing.JApplet {

	public Model _model;
	public Simulation _simulation;
	public View _view;

	/** The Frame that holds the applet, or null. */
	public java.awt.Frame getParentFrame() {
		return (java.awt.Frame) javax.swing.SwingUtilities.getAncestorOfClass(java.awt.Frame.class,this);
	}

	public abstract void _reset();
	public abstract void _initialize();
}
