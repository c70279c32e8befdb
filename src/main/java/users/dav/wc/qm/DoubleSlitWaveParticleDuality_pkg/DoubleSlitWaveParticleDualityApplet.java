/*
 * Applet entry point that switches off several OSP tools before anything loads, registers resource
 * search paths and the help page, and then builds the model. When the applet has a parent frame,
 * the model's view is placed in it as "mainFrame". Reset and initialize requests are passed
 * straight to the model, and stopping the applet ends the simulation through onExit.
 */
package users.dav.wc.qm.DoubleSlitWaveParticleDuality_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;

public class DoubleSlitWaveParticleDualityApplet extends LauncherApplet {

	static { // Before everything
		OSPRuntime.loadTranslatorTool = false;
		OSPRuntime.loadVideoTool = false;
		OSPRuntime.loadDataTool = false;
		OSPRuntime.loadExportTool = false;
	}

	@Override
	public void init() {
		super.init();
		// Resources are searched on the applet classpath, relative to the code base, and on the
		// plain relative path.
		org.opensourcephysics.tools.ResourceLoader.addAppletSearchPath("/users/dav/wc/qm/");
		org.opensourcephysics.tools.ResourceLoader.addSearchPath(getCodeBase()+"users/dav/wc/qm/");
		org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/dav/wc/qm/");
		DoubleSlitWaveParticleDuality._addHtmlPageInfo("Wave-Particle Duality","_default_","Wave-Particle Duality","/users/dav/wc/qm/DoubleSlitWaveParticleDuality/DoubleSlitWaveParticleDuality.html");
		if(getParentFrame()!=null){
			_model = new DoubleSlitWaveParticleDuality("mainFrame",getParentFrame(),getCodeBase(),this,null,true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		} else {
			_model = new DoubleSlitWaveParticleDuality(null,null,getCodeBase(),this,null,true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		}
		// Runs after the model exists, because it calls into the simulation that the model
		// created.
		_simulation.initMoodle();
	}

	@Override
	public void _reset() { _model._reset(); }

	@Override
	public void _initialize() {
		_model._initialize();
	}

	@Override
	public void stop() {	_model.getSimulation().onExit();	}
}
