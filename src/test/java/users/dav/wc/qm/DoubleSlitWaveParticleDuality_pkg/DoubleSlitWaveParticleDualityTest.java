/*
 * Drives the model through its view's buttons and fields and checks the model's variables, the
 * number of plotted hits and window state. Each test gets a fresh model and the view it holds;
 * closeWindows pauses it and disposes every frame so timers and windows don't carry into the next
 * test. Tests that need dots call stepMany, which raises the flux to 1000 before one step. Some
 * tests change static state, such as a system property, the look and feel or registered page
 * infos, which lasts for the JVM.
 */
package users.dav.wc.qm.DoubleSlitWaveParticleDuality_pkg;

import static org.junit.Assert.*;

import java.applet.AppletStub;
import java.awt.*;
import java.io.*;
import java.lang.reflect.Proxy;
import java.net.URL;

import javax.swing.*;

import org.junit.After;
import org.junit.Test;
import org.colos.ejs.library.utils.LocaleItem;
import org.opensourcephysics.display.OSPRuntime;

public class DoubleSlitWaveParticleDualityTest {

	/**
	 * Buttons clicked on view act on this model.
	 */
	private final DoubleSlitWaveParticleDuality model = new DoubleSlitWaveParticleDuality();
	private final DoubleSlitWaveParticleDualityView view = model._view;

	@After
	public void closeWindows() {
		// Pauses first so the timer stops before the windows go.
		model._pause();
		for(Frame frame : Frame.getFrames())
			frame.dispose();
	}

	/**
	 * Each hit is one point of the trail.
	 */
	private int dots() { return view.hitsTrail.getNumberOfPoints(); }

	private void stepMany() {
		// At rate 1000 one step adds between one and 1000 dots, as stepAddsUpToRateDots checks.
		model.rate = 1000;
		model._step();
	}

	private void enter(JTextField field,String text) {
		field.setText(text);
		// postActionEvent fires the same listeners as pressing Enter, on the calling thread.
		field.postActionEvent();
	}

	@Test
	public void startsOneWindowWithBothSlitsPaused() {
		// The property and arguments must yield Nimbus, decorated windows and launcher mode, as
		// asserted next.
		System.setProperty("org.osp.launcher","true");
		String[] args = {"-_lookAndFeel","Nimbus","-_decorateWindows"};
		assertTrue(DoubleSlitWaveParticleDuality._common_initialization(args));
		assertEquals("Nimbus",UIManager.getLookAndFeel().getName());
		assertTrue(JFrame.isDefaultLookAndFeelDecorated() && OSPRuntime.isLauncherMode());
		// Turned off again so later frames in this JVM are not decorated.
		JFrame.setDefaultLookAndFeelDecorated(false);
		DoubleSlitWaveParticleDuality started = new DoubleSlitWaveParticleDuality(args);
		assertTrue(started._view.getComponent("mainFrame").isShowing());
		assertTrue(started._view.bothRadio.isSelected());
		assertFalse(started._simulation.isPlaying());
	}

	@Test
	public void playPilesUpDotsAndPauseStopsThem() throws Exception {
		view.startStopButton.doClick();
		// Waits at most 50 × 100 ms = 5 seconds for the timer to plot a first dot.
		for(int i = 0; i<50 && dots()==0; i++)
			Thread.sleep(100);
		// Clicking on the event thread means no timer step can run between the pause and the
		// count.
		SwingUtilities.invokeAndWait(view.startStopButton::doClick);
		int dots = dots();
		Thread.sleep(300);
		// The count must be positive and unchanged 300 ms after pausing.
		assertTrue(dots>0 && dots==dots());
	}

	@Test
	public void stepAddsUpToRateDots() {
		model.rate = 1000;
		view.stepButton.doClick();
		assertTrue(dots()>0 && dots()<=1000);
	}

	@Test
	public void resetTimeClearsTimeAndDots() {
		model.t = 5;
		stepMany();
		view.resetTimeButton.doClick();
		assertEquals(0,model.t,0);
		assertEquals(0,dots());
	}

	@Test
	public void resetPausesAndRestoresValuesButKeepsTheSlit() {
		// The left slit is chosen before reset, which must keep mode 1 while restoring the flux to
		// 10 and clearing the dots.
		view.leftRadio.doClick();
		stepMany();
		model._play();
		view.resetButton.doClick();
		assertFalse(model._simulation.isPlaying());
		assertEquals("10",view.fluxField.getText());
		assertEquals(0,dots());
		assertTrue(model.mode==1 && view.leftRadio.isSelected());
	}

	@Test
	public void slitsChooseTheModeAndPattern() {
		// An angle where, per the asserts below, both slits give no hit while a single slit
		// sometimes does.
		double dark = Math.PI/40;
		stepMany();
		view.leftRadio.doClick();
		assertEquals(1,model.mode);
		assertEquals(0,dots());
		boolean hit = false;
		// Out of 100 tries, one slit must hit at least once at that angle.
		for(int i = 0; i<100; i++)
			hit |= model.getHit(dark,0);
		assertTrue("one slit has no dark fringe",hit);
		view.rightRadio.doClick();
		assertEquals(2,model.mode);
		view.bothRadio.doClick();
		// With both slits, each of 1000 tries must miss at the dark angle and hit at angle 0.
		for(int i = 0; i<1000; i++)
			assertTrue(!model.getHit(dark,0) && model.getHit(0,0));
	}

	@Test
	public void separationIsClampedAndShownBack() {
		stepMany();
		// 1 is clamped up to 4 and the dots are cleared; abc then fails to parse and leaves 4,
		// shown back as 4.0.
		enter(view.separationField,"1");
		assertEquals(0,dots());
		enter(view.separationField,"abc");
		assertEquals(4,model.d,0);
		assertEquals("4.0",view.separationField.getText());
	}

	@Test
	public void widthIsClampedAndShownBack() {
		// 30 is clamped to 10; the empty text fails to parse and leaves 10.
		enter(view.widthField,"30");
		enter(view.widthField,"");
		assertEquals(10,model.D,0);
		assertEquals("10.0",view.widthField.getText());
	}

	@Test
	public void fluxIsClampedAndKeepsTheDots() {
		stepMany();
		int dots = dots();
		// 5000 is clamped to 1000, and unlike a separation change a flux change keeps the plotted
		// dots.
		enter(view.fluxField,"5000");
		enter(view.fluxField,"x");
		assertEquals(1000,model.rate);
		assertEquals("1000",view.fluxField.getText());
		assertEquals(dots,dots());
	}

	@Test
	public void modelPaneShowsInTheCallersFrame() {
		JFrame frame = new JFrame();
		// The pane is built for the caller's frame and must show once that frame is visible.
		JComponent pane = DoubleSlitWaveParticleDuality.getModelPane(null,frame);
		frame.pack();
		frame.setVisible(true);
		assertTrue(pane.isShowing());
	}

	@Test
	public void disabledPagesAreSkippedAndUnknownOnesWarned() {
		// With the evolution page off a step adds no dots; with the init page off, _initialize
		// leaves mode 2 unapplied, so both slits stay selected.
		model._setPageEnabled("Evol Page",false);
		stepMany();
		assertEquals(0,dots());
		model._setPageEnabled("Init Page",false);
		model.mode = 2;
		model._initialize();
		assertTrue(view.bothRadio.isSelected());
		// System.out is captured to read the warning for an unknown page, then restored.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		model._setPageEnabled("No Page",true);
		System.setOut(out);
		assertTrue(printed.toString().contains("Page not found: No Page"));
	}

	@Test
	public void modelWithoutWindowSteps() {
		// No window is showing for a model built without arguments, yet stepping still plots dots.
		for(Window window : Window.getWindows())
			assertFalse(window.isShowing());
		stepMany();
		assertTrue(dots()>0);
	}

	@Test
	public void appletRunsInTheFrameThatHoldsIt() throws Exception {
		URL codeBase = new URL("http://localhost:8000/");
		DoubleSlitWaveParticleDualityApplet applet = new DoubleSlitWaveParticleDualityApplet();
		// The proxy returns the code base for any AppletStub call.
		applet.setStub((AppletStub) Proxy.newProxyInstance(null,new Class<?>[] {AppletStub.class},(proxy,method,args) -> codeBase));
		Frame frame = new Frame();
		frame.add(applet);
		applet.init();
		// The applet's main panel goes straight into the AWT Frame that holds it.
		assertSame(frame,applet._view.getComponent("mainFrame").getParent());
		DoubleSlitWaveParticleDuality model = (DoubleSlitWaveParticleDuality) applet._model;
		model._play();
		applet._reset();
		assertFalse(applet._simulation.isPlaying());
		model.rate = 1000;
		model._step();
		// Initializing through the applet clears the dots left by the step.
		applet._initialize();
		assertEquals(0,model._view.hitsTrail.getNumberOfPoints());
		model._play();
		// Stopping the applet must pause the simulation.
		applet.stop();
		assertFalse(applet._simulation.isPlaying());
	}

	@Test
	public void pagesFollowTheLocaleAndResourcesShip() {
		LocaleItem es = LocaleItem.getLocaleItem("es");
		// Pages registered for the default and es locales; the third entry names a locale that
		// does not resolve.
		DoubleSlitWaveParticleDuality._addHtmlPageInfo("Key","_default_","Page","/page.html");
		DoubleSlitWaveParticleDuality._addHtmlPageInfo("Key","es","Página","/es/page.html");
		DoubleSlitWaveParticleDuality._addHtmlPageInfo("Unresolved","no_SUCH_place","Page","/page.html");
		assertEquals(es,model._getHtmlPageInfo("Key",es).getLocaleItem());
		// fr has no entry, so the default page comes back.
		assertTrue(model._getHtmlPageInfo("Key",LocaleItem.getLocaleItem("fr")).getLocaleItem().isDefaultItem());
		assertNull(model._getHtmlPageInfo("Unknown",es));
		// The entry under an unknown locale name gives no page, even for the default locale.
		assertNull(model._getHtmlPageInfo("Unresolved",LocaleItem.getLocaleItem("_default_")));
		// Each listed resource must be found on the class path.
		for(String resource : DoubleSlitWaveParticleDuality._getEjsResources())
			assertNotNull(resource,getClass().getResource(resource));
	}
}
