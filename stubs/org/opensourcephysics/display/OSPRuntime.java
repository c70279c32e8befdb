package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/** Stand-in for the Open Source Physics OSPRuntime: the tools' flags, launcher mode and the look and feel. */
public class OSPRuntime {

	public static boolean loadTranslatorTool = true, loadVideoTool = true, loadDataTool = true, loadExportTool = true;
	private static boolean launcherMode;

	public static void setLauncherMode(boolean mode) { launcherMode = mode; }

	public static boolean isLauncherMode() { return launcherMode; }

	/** Decorates new windows or not, and sets the installed look and feel of that name, if any. */
	public static void setLookAndFeel(boolean decorate,String name) {
		JFrame.setDefaultLookAndFeelDecorated(decorate);
		JDialog.setDefaultLookAndFeelDecorated(decorate);
		for(UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
			if(info.getName().equalsIgnoreCase(name)) {
				try {
					UIManager.setLookAndFeel(info.getClassName());
				} catch(Exception exc) {
				}
			}
		}
	}
}
