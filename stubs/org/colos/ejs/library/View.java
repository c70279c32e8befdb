package org.colos.ejs.library;

/** Stand-in for the EJS library's View: the elements of a simulation's window. */
public interface View {
	java.awt.Component getComponent(String name);
	void update();
	void initialize();
}
