package org.colos.ejs.library.control;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the EJS library's EjsControl: a view's elements by name, and the screen for its windows. */
public class EjsControl {

	protected static int defaultScreen;
	protected final Map<String,Component> components = new HashMap<String,Component>();

	static public void setDefaultScreen(int screen) { defaultScreen = screen; }

	public Component getComponent(String name) { return components.get(name); }
}
