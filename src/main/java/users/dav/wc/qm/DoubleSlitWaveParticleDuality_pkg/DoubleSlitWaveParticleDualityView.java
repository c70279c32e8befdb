/*
 * Builds the window for the double-slit model: a drawing panel holding the trail of hits, a row of
 * run buttons, three slit radio buttons and three number fields. Each button and each field
 * forwards to a model action, and update pulls the model's values back into the panel limits, the
 * fields and the Play/Pause label. The constructor either puts the main panel into a caller's
 * frame or opens its own window when a view is needed. The field being entered is remembered in
 * entered for the duration of one update.
 */
package users.dav.wc.qm.DoubleSlitWaveParticleDuality_pkg;

import java.awt.*;
import java.util.function.Consumer;

import javax.swing.*;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.opensourcephysics.display.DrawingPanel;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.display.Trail;

public class DoubleSlitWaveParticleDualityView extends EjsControl implements View {

	private final DoubleSlitWaveParticleDualitySimulation _simulation;
	private final DoubleSlitWaveParticleDuality _model;
	/**
	 * The field whose Enter is being handled, so show may rewrite it although it has focus; null
	 * at all other times.
	 */
	private JTextField entered;
	public final DrawingPanel photonPlottingPanel = new DrawingPanel();
	public final Trail hitsTrail = new Trail();
	public final JButton startStopButton = new JButton(), stepButton = new JButton("Step");
	public final JButton resetTimeButton = new JButton("Reset time"), resetButton = new JButton("Reset");
	public final JRadioButton bothRadio = new JRadioButton("Both slits"), leftRadio = new JRadioButton("Left slit"), rightRadio = new JRadioButton("Right slit");
	public final JTextField separationField = new JTextField(5), widthField = new JTextField(5), fluxField = new JTextField(5);

	/**
	 * The main panel replaces the content of the given frame when named "mainFrame", else goes into
	 * its own frame, shown only when the view is needed.
	 */
	public DoubleSlitWaveParticleDualityView(DoubleSlitWaveParticleDualitySimulation _sim,DoubleSlitWaveParticleDuality _model,String _replaceName,Frame _replaceOwnerFrame,boolean _needsView) {
		_simulation = _sim;
		this._model = _model;
		photonPlottingPanel.addDrawable(hitsTrail);
		// A click while playing pauses, otherwise it plays; update then relabels the button to
		// match.
		startStopButton.addActionListener(e -> {
			if(_simulation.isPlaying())
				_model._method_for_startStopButton_actionOff();
			else _model._method_for_startStopButton_actionOn();
		});
		stepButton.addActionListener(e -> _model._method_for_stepButton_action());
		resetTimeButton.addActionListener(e -> _model._method_for_resetTimeButton_action());
		resetButton.addActionListener(e -> _model._method_for_resetButton_action());
		bothRadio.addActionListener(e -> _model._method_for_bothRadio_actionon());
		leftRadio.addActionListener(e -> _model._method_for_leftRadio_actionon());
		rightRadio.addActionListener(e -> _model._method_for_rightRadio_actionon());
		// The group lets at most one slit button be selected at a time.
		ButtonGroup group = new ButtonGroup();
		group.add(bothRadio);
		group.add(leftRadio);
		group.add(rightRadio);
		// Each field writes its parsed value into the model before the model's action runs, so the
		// action sees the new value and may change it further; update then shows the result.
		field(separationField,text -> _model.d = Double.parseDouble(text),_model::_method_for_separationField_action);
		field(widthField,text -> _model.D = Double.parseDouble(text),_model::_method_for_widthField_action);
		// Flux is parsed as an int, so a text such as 2.5 fails and leaves rate as it was.
		field(fluxField,text -> _model.rate = Integer.parseInt(text),_model::_method_for_fluxField_action);
		JPanel controls = new JPanel(new GridLayout(3,1));
		controls.add(row(startStopButton,stepButton,resetTimeButton,resetButton));
		controls.add(row(bothRadio,leftRadio,rightRadio));
		controls.add(row(new JLabel("Separation d"),separationField,new JLabel("Width D"),widthField,new JLabel("Flux"),fluxField));
		JPanel mainFrame = new JPanel(new BorderLayout());
		mainFrame.setPreferredSize(DoubleSlitWaveParticleDuality._getEjsAppletDimension());
		mainFrame.add(photonPlottingPanel,BorderLayout.CENTER);
		mainFrame.add(controls,BorderLayout.SOUTH);
		// Registered by name so getComponent("mainFrame") finds it, which is also the name a
		// caller passes to have its frame's content replaced.
		components.put("mainFrame",mainFrame);
		if("mainFrame".equals(_replaceName) && _replaceOwnerFrame!=null) {
			// A Swing frame takes the panel in its content pane; a plain AWT frame takes it
			// directly.
			Container content = _replaceOwnerFrame instanceof RootPaneContainer ? ((RootPaneContainer) _replaceOwnerFrame).getContentPane() : _replaceOwnerFrame;
			content.removeAll();
			content.add(mainFrame);
			_replaceOwnerFrame.validate();
		}
		else if(_needsView) {
			JFrame frame = new JFrame("Wave-Particle Duality");
			// Closing exits the JVM unless in launcher mode, where only this window is disposed.
			frame.setDefaultCloseOperation(OSPRuntime.isLauncherMode() ? JFrame.DISPOSE_ON_CLOSE : JFrame.EXIT_ON_CLOSE);
			frame.add(mainFrame);
			frame.pack();
			GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
			// Puts the window at the top-left of the chosen screen, falling back to the last
			// screen when the index is too large: defaultScreen 2 with two screens picks
			// screens[1].
			frame.setLocation(screens[Math.min(defaultScreen,screens.length-1)].getDefaultConfiguration().getBounds().getLocation());
			ControlWindow.show(frame);
		}
	}

	/**
	 * Adds the elements in the given order to a panel with the default flow layout.
	 */
	private static JPanel row(JComponent... elements) {
		JPanel row = new JPanel();
		for(JComponent element : elements)
			row.add(element);
		return row;
	}

	/** Enter writes the variable and calls the action; a text that is no number changes nothing. */
	private void field(JTextField field,Consumer<String> write,Runnable action) {
		field.addActionListener(e -> {
			try {
				write.accept(field.getText().trim());
				// The action runs only after the value was parsed and written.
				action.run();
			} catch(NumberFormatException exc) {
			}
			// Marks the field so update rewrites its text despite the focus: an entry of abc shows
			// the old value again, and a value the action clamped shows the clamped one.
			entered = field;
			update();
			// Cleared so later updates leave a field the user is typing in alone.
			entered = null;
		});
	}

	/** A field being typed in keeps its text until Enter. */
	private void show(JTextField field,Object value) {
		// Overwrites the text only for the field just entered or for one without focus.
		if(field==entered || !field.isFocusOwner())
			field.setText(String.valueOf(value));
	}

	public void update() {
		// Set on every update so the plotted area follows the model's current limits and height.
		photonPlottingPanel.setPreferredMinMax(_model._method_for_photonPlottingPanel_minimumX(),_model._method_for_photonPlottingPanel_maximumX(),_model._method_for_photonPlottingPanel_minimumY(),_model.height);
		show(separationField,_model.d);
		show(widthField,_model.D);
		show(fluxField,_model.rate);
		// The label names what a click would do next.
		startStopButton.setText(_simulation.isPlaying() ? "Pause" : "Play");
		photonPlottingPanel.repaint();
	}

	public void initialize() {
		// Only the dots are cleared; fields and labels are refreshed by update.
		hitsTrail.clear();
	}
}
