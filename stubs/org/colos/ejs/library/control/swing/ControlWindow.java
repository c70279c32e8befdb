package org.colos.ejs.library.control.swing;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the EJS library's ControlWindow: a window shown while keepHidden is set waits until it is cleared. */
public class ControlWindow {

	private static boolean keepHidden;
	private static final List<Window> waiting = new ArrayList<Window>();

	static public void setKeepHidden(boolean keep) {
		keepHidden = keep;
		if(!keep) {
			for(Window window : waiting)
				window.setVisible(true);
			waiting.clear();
		}
	}

	static public void show(Window window) {
		if(keepHidden)
			waiting.add(window);
		else window.setVisible(true);
	}
}
