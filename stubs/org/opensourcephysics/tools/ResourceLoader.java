package org.opensourcephysics.tools;

import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for the Open Source Physics ResourceLoader: the paths searched for resources. */
public class ResourceLoader {

	private static final Set<String> searchPaths = new LinkedHashSet<String>(), appletSearchPaths = new LinkedHashSet<String>();

	public static void addSearchPath(String path) { searchPaths.add(path); }

	public static void addAppletSearchPath(String path) { appletSearchPaths.add(path); }
}
