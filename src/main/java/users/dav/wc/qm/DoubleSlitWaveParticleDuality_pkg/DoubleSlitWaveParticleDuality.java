/*
 * Runs a Monte Carlo picture of photons landing on a screen behind one or two slits. Each step,
 * _evolution1 draws rate random points across the screen, and getHit keeps or drops each one by
 * comparing the interference-times-diffraction intensity with a uniform random number. Kept points
 * are added to the view's hits trail. The view reads and writes the public fields, and the button,
 * radio and field handlers change them and then re-initialize. A static map from page type to
 * locale-specific HTML pages is filled at startup and looked up by locale.
 */
package users.dav.wc.qm.DoubleSlitWaveParticleDuality_pkg;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;

public class DoubleSlitWaveParticleDuality extends Model {

	public DoubleSlitWaveParticleDualitySimulation _simulation = null;
	public DoubleSlitWaveParticleDualityView _view = null;
	public DoubleSlitWaveParticleDuality _model = this;
	/**
	 * Keyed by page type; each set holds one entry per locale. It is created in the static
	 * initializer, so it exists before any static method can add to it.
	 */
	private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap;

	static public void _addHtmlPageInfo(String type,String localeStr,String htmlPageTitle,String htmlPageName) {
	        // Creates the set for a type the first time that type is seen. A locale string that
	        // LocaleItem cannot resolve adds nothing.
	        Set<HtmlPageInfo> set = __htmlPagesMap.get(type);
	        if(set==null) {
	        	set = new HashSet<HtmlPageInfo>();
	        	__htmlPagesMap.put(type, set);
	        }
	        LocaleItem li = LocaleItem.getLocaleItem(localeStr);
	        if(li != null)
	            set.add(new HtmlPageInfo(li,htmlPageTitle,htmlPageName));
	}

	/**
	 * Returns the entry whose locale equals li as soon as it is found. Otherwise it returns the
	 * default-locale entry, or null when the type is unknown or has no default. If more than one
	 * entry is marked default, the last one met in the set's iteration order wins.
	 */
	static public HtmlPageInfo _getHtmlPageClassInfo(String type,LocaleItem li) {
	        Set<HtmlPageInfo> set = __htmlPagesMap.get(type);
	        if(set == null)
	            return null;
	        Iterator<HtmlPageInfo> it = set.iterator();
	        HtmlPageInfo defaultItem = null;
	        while(it.hasNext()) {
	            HtmlPageInfo hpi = it.next();
	            if(hpi.getLocaleItem().isDefaultItem())
	                defaultItem = hpi;
	            if(hpi.getLocaleItem().equals(li))
	                return hpi;
	        }
	        return defaultItem;
	}

	@Override
	public HtmlPageInfo _getHtmlPageInfo(String type,LocaleItem li) {
	        return _getHtmlPageClassInfo(type,li);
	}

	static public String _getEjsModel() { return "/users/dav/wc/qm/DoubleSlitWaveParticleDuality.xml"; }
	static public String _getModelDirectory() { return "users/dav/wc/qm/"; }
	static public java.awt.Dimension _getEjsAppletDimension() {	return new java.awt.Dimension(507,329); }
	
	static public Set<String> _getEjsResources() {
		Set<String> resources = new HashSet<String>();
		resources.add("/users/dav/wc/qm/DoubleSlitWaveParticleDuality/detection_locations.gif");
		resources.add("/users/dav/wc/qm/DoubleSlitWaveParticleDuality/DoubleSlitWaveParticleDuality.html");
		resources.add("/users/dav/wc/qm/DoubleSlitWaveParticleDuality/fraunhofer_eqn.gif");
		resources.add("/users/dav/wc/qm/DoubleSlitWaveParticleDuality/DoubleSlitWaveParticleDuality.html");
		return resources;
	}
	
	/**
	 * Reads launch flags, where "-_lookAndFeel" takes the next argument as its name. It then sets
	 * resource and library paths, launcher mode and the default screen, and registers the help
	 * page. The look and feel is applied only when a name was given.
	 */
	static public boolean _common_initialization(String[] args) { 
		String lNameAux = null;
		boolean decorateAux = true;
		if(args!=null) {
			for(int i=0; i<args.length;i++) {
				if(args[i].equals("-_lookAndFeel")) {
					lNameAux = args[++i];
				}
				else if(args[i].equals("-_decorateWindows")) {
					decorateAux = true;
				}
				else if(args[i].equals("-_doNotDecorateWindows")) {
					decorateAux = false;
				}
			}
		}
		if(lNameAux != null)
			org.opensourcephysics.display.OSPRuntime.setLookAndFeel(decorateAux,lNameAux);
		org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/dav/wc/qm/");

		try {
			if("true".equals(System.getProperty("org.osp.launcher"))) {
				OSPRuntime.setLauncherMode(true);
			}
		} catch(Exception exc) {
		}
		boolean libraryPathSet = false;
		try {
			if(System.getProperty("osp_ejs") != null) {
				Simulation.setPathToLibrary("/Users/user/Documents/EJS_5.0 beta/bin/config/");
				libraryPathSet=true;
			}
		} catch(Exception ignore) {
		}
		// A missing or non-numeric "screen" property throws, and the catch leaves the default
		// screen unchanged.
		try {
			EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
		} catch(Exception ignore) {		
		}
		if(!libraryPathSet)
			Simulation.setPathToLibrary("/Users/user/Documents/EJS_5.0 beta/bin/config/");
		_addHtmlPageInfo("Wave-Particle Duality","_default_","Wave-Particle Duality","/users/dav/wc/qm/DoubleSlitWaveParticleDuality/DoubleSlitWaveParticleDuality.html");
		return true;
	} 

	static public void main(String[] args) { 
		if(!_common_initialization(args)) {
			if(OSPRuntime.isLauncherMode()) 
				return;
			else System.exit(-1);
		}
		new DoubleSlitWaveParticleDuality(args);
	}

	static public javax.swing.JComponent getModelPane(String[] args,javax.swing.JFrame frame) {
		if(!_common_initialization(args)) {
			return null;
		}
		// Builds the model with a view named "mainFrame" inside the caller's frame and hands back
		// that component for embedding.
		DoubleSlitWaveParticleDuality __model = new DoubleSlitWaveParticleDuality("mainFrame",frame,null,null,args,true);
		return (javax.swing.JComponent) __model._getView().getComponent("mainFrame");
	}

	public DoubleSlitWaveParticleDuality() {
		this(null,null,null,null,null,false);
	}
	
	public DoubleSlitWaveParticleDuality(String[] args) { 
		this(null,null,null,null,args,true);
	}

	public DoubleSlitWaveParticleDuality(String _name,java.awt.Frame _frame,java.net.URL _codebase,LauncherApplet _applet,String[] _arguments,boolean _needsView) {
		// Windows are kept hidden while the simulation and its view are built, and shown again
		// once the arguments have been processed.
		ControlWindow.setKeepHidden(true);
		__theArguments = _arguments;
		__theApplet = _applet;
		java.text.NumberFormat format = java.text.NumberFormat.getInstance();
		if(format instanceof java.text.DecimalFormat) 
			( (java.text.DecimalFormat) format ).getDecimalFormatSymbols().setDecimalSeparator('.');
		_simulation = new DoubleSlitWaveParticleDualitySimulation(this,_name,_frame,_codebase,_needsView);
		_simulation.processArguments(_arguments);
		ControlWindow.setKeepHidden(false);
	}

	public String _getClassEjsModel() { return _getEjsModel(); }
	public Set<String> _getClassEjsResources() { return _getEjsResources(); }
	public String _getClassModelDirectory() { return _getModelDirectory(); }
	public org.colos.ejs.library.View _getView() {	return _view; }
	public org.colos.ejs.library.Simulation _getSimulation() { return _simulation; }
	public int _getPreferredStepsPerDisplay() { return 1; }

	static {
		__translatorUtil = new TranslatorUtil();
		__htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>>();
	}

	public int rate = 10;
	public double lambda = Math.PI;
	public double D = 2.0;
	public double d = 20.0;
	public double scale = 2.0;
	public double width = scale;
	public double height = 2.0;
	public double t = 0.0;
	public double dt = 0.1;
	// 0 = both slits open, 1 = left slit only, 2 = right slit only
	public int mode;
	// --- Private Variables ---
	private boolean _isEnabled_initialization1 = true;
	private boolean _isEnabled_evolution1 = true;

	public void _setPageEnabled(String _pageTitle,boolean _enabled) {
		boolean pageTitleFound = false;
		if("Init Page".equals(_pageTitle)) {
			pageTitleFound = true;
			_isEnabled_initialization1 = _enabled;
		}
		if("Evol Page".equals(_pageTitle)) {
			pageTitleFound = true;
			_isEnabled_evolution1 = _enabled;
		}
		if(!pageTitleFound) System.out.println("_setPageEnabled() warning. Page not found: "+_pageTitle);
	}

	/**
	 * Restores every parameter to its starting value except mode, so the chosen slit setting
	 * survives a reset.
	 */
	public void _resetModel() {
		_isEnabled_initialization1 = true;
		_isEnabled_evolution1 = true;
		rate = 10;
		lambda = Math.PI;
		D = 2.0;
		d = 20.0;
		scale = 2.0;
		width = scale;
		height = 2.0;
		t = 0.0;
		dt = 0.1;
	}

	public void _initializeSolvers() {
	}

	/**
	 * Runs the initialization page only when it is enabled. If that page sets __shouldBreak, the
	 * solvers are not initialized.
	 */
	public void _initializeModel() {
		__shouldBreak = false;
		if(_isEnabled_initialization1)
			_initialization1();
		if(__shouldBreak)
			return;
		_initializeSolvers();
	}

	public void _automaticResetSolvers() {
	}

	public void _resetSolvers() {
	}

	public void _stepModel() {
		__shouldBreak = false;
		if(_isEnabled_evolution1)
			_evolution1();
		if(__shouldBreak)
			return;
	}

	public void _updateModel() {
		__shouldBreak = false;
	}

	public void _freeMemory() {
		getSimulation().setEnded();
		System.gc();
	}

	public void _initialization1() {
		// Exactly one radio button ends up selected for each of 0, 1 and 2.
		_view.bothRadio.setSelected( mode==0 );
		_view.leftRadio.setSelected( mode==1 );
		_view.rightRadio.setSelected( mode==2 );
	}

	/**
	 * Rejection sampling: rate candidates per step, uniform over a width by height box centred on
	 * the origin. Only candidates that getHit accepts are drawn, so spots pile up where the
	 * intensity is high.
	 */
	public void _evolution1() {
		for(int i=0;i<rate;i++) {
			double xx = -width/2.0+width*Math.random();
			double yy = -height/2.0+height*Math.random();
			if(getHit(xx,yy))
				_view.hitsTrail.addPoint(xx, yy);
		}
	}

	/**
	 * Accepts a point with probability equal to the normalized intensity at xx, which is
	 * independent of yy. With the defaults (lambda = π, d = 20, D = 2), cNorm = cos²(20·xx) is
	 * zero at xx = 0.025, and theta = 2·xx gives ifNorm = sin²(1)/1² ≈ 0.71 at xx = 0.5.
	 */
	public boolean getHit(double xx,double yy) {
		double cNorm = Math.cos(Math.PI*xx*d/lambda) * Math.cos(Math.PI*xx*d/lambda);
		double theta = Math.PI*D*xx/lambda;
		// Uses the limit 1 at theta = 0 to avoid 0/0. At xx = 0 both factors are 1, and since
		// Math.random() is below 1 the point is always accepted.
		double ifNorm = theta==0 ? 1.0 : Math.sin(theta)*Math.sin(theta)/theta/theta;
		if(mode==0)
			return cNorm*ifNorm > Math.random();
		else return ifNorm > Math.random();
	}

	/**
	 * The panel spans x from -scale/2 to scale/2, which matches the sampling box while width
	 * equals scale.
	 */
	public double _method_for_photonPlottingPanel_minimumX() {
		return -scale/2.0;
	}

	public double _method_for_photonPlottingPanel_maximumX() {
		return scale/2.0;
	}

	public double _method_for_photonPlottingPanel_minimumY() {
		return -height;
	}

	public void _method_for_startStopButton_actionOn() {
		_play();
	}

	public void _method_for_startStopButton_actionOff() {
		_pause();
	}

	public void _method_for_stepButton_action() {
		_step();
	}

	public void _method_for_resetTimeButton_action() {
		t = 0.0;
		_initialize();
	}

	public void _method_for_resetButton_action() {
		_reset();
	}

	public void _method_for_bothRadio_actionon() {
		mode = 0;
		_initialize();
	}

	public void _method_for_leftRadio_actionon() {
		mode = 1;
		_initialize();
	}

	public void _method_for_rightRadio_actionon() {
		mode = 2;
		_initialize();
	}

	public void _method_for_separationField_action() {
		// Clamps d to [0.01, 50] and then raises it to at least 2·D so the slits never overlap.
		// For example, with D = 2 an entry of 3 becomes 4.
		d = Math.max(0.01,d);
		d = Math.min(d,50.0);
		d = Math.max(d,2*D);
		_initialize();
	}

	public void _method_for_widthField_action() {
		// Clamps D to [0.01, 10] and then caps it at d/2, which keeps the same rule that d is at
		// least 2·D. For example, with d = 20 an entry of 15 becomes 10.
		D = Math.max(0.01,D);
		D = Math.min(D,10.0);
		D = Math.min(D,d/2.0);
		_initialize();
	}

	public void _method_for_fluxField_action() {
		// Keeps the samples per step within 1 to 1000. There is no re-initialize here, so the new
		// rate takes effect on the next step.
		rate = Math.max(1,rate);
		rate = Math.min(rate,1000);
	}
}
