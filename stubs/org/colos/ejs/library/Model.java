/*
 * Declares the hooks a model implements and forwards play, pause, step, initialize and reset to
 * its Simulation.
 */
package org.colos.ejs.library;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;

/**
 * Stand-in for the EJS library's Model: the base of a model, which hands its run controls to its
 * Simulation.
 */
public abstract class Model {

	protected static TranslatorUtil __translatorUtil;
	protected String[] __theArguments;
	protected LauncherApplet __theApplet;
	protected boolean __shouldBreak;

	public abstract HtmlPageInfo _getHtmlPageInfo(String type,LocaleItem li);
	public abstract View _getView();
	public abstract Simulation _getSimulation();
	public abstract void _resetModel();
	public abstract void _initializeModel();
	public abstract void _stepModel();
	public abstract void _updateModel();
	public abstract void _freeMemory();

	public Simulation getSimulation() { return _getSimulation(); }
	public void _play() { getSimulation().play(); }
	public void _pause() { getSimulation().pause(); }
	public void _step() { getSimulation().step(); }
	public void _initialize() { getSimulation().initialize(); }
	public void _reset() { getSimulation().reset(); }
}
