/*
 * Builds the view for the model, stores it as both the simulation's view and the model's _view,
 * then calls reset once that view exists.
 */
package users.dav.wc.qm.DoubleSlitWaveParticleDuality_pkg;

import org.colos.ejs.library.Simulation;

class DoubleSlitWaveParticleDualitySimulation extends Simulation {

	public DoubleSlitWaveParticleDualitySimulation(DoubleSlitWaveParticleDuality _model,String _replaceName,java.awt.Frame _replaceOwnerFrame,java.net.URL _codebase,boolean _needsView) {
		super(_model);
		view = _model._view = new DoubleSlitWaveParticleDualityView(this,_model,_replaceName,_replaceOwnerFrame,_needsView);
		reset();
	}
}
