package org.colos.ejs.library;

/**
 * Stand-in for the EJS library's Simulation: steps its model on a Swing timer and keeps its view
 * up to date.
 */
public abstract class Simulation {

	private static String pathToLibrary;
	protected final Model model;
	protected View view;
	private final javax.swing.Timer timer = new javax.swing.Timer(100,e -> step());

	public Simulation(Model model) { this.model = model; }

	static public void setPathToLibrary(String path) { pathToLibrary = path; }

	public boolean isPlaying() { return timer.isRunning(); }

	public void play() {
		timer.start();
		view.update();
	}

	public void pause() {
		timer.stop();
		view.update();
	}

	public void step() {
		model._stepModel();
		model._updateModel();
		view.update();
	}

	public void initialize() {
		model._initializeModel();
		view.initialize();
		view.update();
	}

	public void reset() {
		pause();
		model._resetModel();
		initialize();
	}

	/** This stand-in has no arguments of its own to read. */
	public void processArguments(String[] args) {
	}

	/** No Moodle server is reached from here. */
	public void initMoodle() {
	}

	public void onExit() { model._freeMemory(); }

	public void setEnded() { timer.stop(); }
}
