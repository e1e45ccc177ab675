/*
 * Simulates a projectile dropped from an aircraft: a horizontal launch from a fixed altitude under
 * constant gravity, with range and altitude in feet and time in seconds. The static part reads
 * command-line options and sets library and resource paths before any instance exists. The
 * constructor builds an AirplaneDropSimulation, which creates the view and calls reset. Reset runs
 * _resetModel. Each frame, _stepModel advances the closed-form motion and _updateModel then pauses
 * the run once the altitude drops below zero. The flags for the evolution and constraint pages
 * gate both calls.
 */
package Gail.NS548FinalProject.AirplaneDrop_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class AirplaneDrop extends Model {
// Beginning of static part
	public static String _getEjsModel() {
		return "/Gail/NS548FinalProject/AirplaneDrop.ejs";
	}
	public static String _getModelDirectory() {
		return "Gail/NS548FinalProject/";
	}
	public static Dimension _getEjsAppletDimension() {
		return new Dimension(734,574);
	}
	public static Set<String> _getEjsResources() {
		Set<String> set = new HashSet<String>();
		set.add("/Gail/NS548FinalProject/images.jpg");
		return set;
	}
	/**
	 * Parses "-_lookAndFeel <name>" and the window-decoration switches, then sets the library
	 * path. It returns true on every path through the code.
	 */
	public static boolean _common_initialization(String[] _theArguments) {
		String _theLookAndFeel = null;
		boolean _theDecorateFrames = true;
		if (_theArguments!=null) {
			for (int i=0;i<_theArguments.length;i++) {
				if (_theArguments[i].equals("-_lookAndFeel")) _theLookAndFeel = _theArguments[++i];
				else if (_theArguments[i].equals("-_decorateWindows")) _theDecorateFrames = true;
				else if (_theArguments[i].equals("-_doNotDecorateWindows")) _theDecorateFrames = false;
			}
		}
		if (_theLookAndFeel!=null) OSPRuntime.setLookAndFeel(_theDecorateFrames, _theLookAndFeel);
		// Paths
		ResourceLoader.addSearchPath("Gail/NS548FinalProject/");
		// Screen
		boolean _doRun = false;
		try {
			// The library path ends up set either here or at the fallback below, so it is set
			// whether the osp_ejs property is present, absent or unreadable.
			if (System.getProperty("osp_ejs") !=null) {
      	Simulation.setPathToLibrary("/Users/jdoe/EJS_4.2.7/bin/config/");
      	_doRun = true;
			}
		}
		catch (Exception e) { _doRun = false; }
		// A missing or non-numeric "screen" property throws inside the try, and the default screen
		// is left unchanged.
		try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); } catch (Exception _exc) { /* no property */ }
		if (!_doRun) 	Simulation.setPathToLibrary("/Users/jdoe/EJS_4.2.7/bin/config/");
		return true;
	}
	public static void main(String[] _theArguments) {
		if (!_common_initialization(_theArguments)) {
			if (OSPRuntime.isLauncherMode()) return;
			System.exit(-1);
		}
		new AirplaneDrop(_theArguments);
	}
/**
 *  Use this method to get a component in order to embed it into an external window
 */
	public static JComponent getModelPane(String[] _theArguments, JFrame _mainFrame) {
		// Builds the model with its view named "frame" and with the given frame as parent, then
		// returns that element's Swing component so it can be embedded elsewhere.
		if (!_common_initialization(_theArguments)) return null;
		AirplaneDrop _theModel = new AirplaneDrop("frame",_mainFrame,null,null,_theArguments,true);
		return (JComponent) _theModel._getView().getComponent("frame");
	}
// End of static part
	public AirplaneDropSimulation _simulation = null;
	public AirplaneDropView _view = null;
	public AirplaneDrop _model = this;
	public AirplaneDrop() { this(null,null,null,null,null,false); }
	public AirplaneDrop(String[] _theArguments) { this(null,null,null,null,_theArguments,true); }
	/**
	 * The simulation constructor assigns both _simulation and _view on this model itself, so the
	 * view is read back from it. Command-line arguments are processed only after the view exists.
	 */
	public AirplaneDrop(String _viewName, Frame _viewParent, URL _theCodeBase, LauncherApplet _applet, String[] _theArguments, boolean _autoplayFirst ) {
		__theArguments = _theArguments;
		__theApplet    = _applet;
		NumberFormat _numberFormat = NumberFormat.getInstance();
		if (_numberFormat instanceof DecimalFormat) {
			DecimalFormat _decimalFormat = (DecimalFormat) _numberFormat;
			_decimalFormat.getDecimalFormatSymbols().setDecimalSeparator('.');
		}
		_simulation = new AirplaneDropSimulation( this,_viewName, _viewParent, _theCodeBase, _autoplayFirst);
		_view = (AirplaneDropView) _simulation.getView();
		_simulation.processArguments(_theArguments);
	}
	public View _getView() { return _view; }
	public Simulation _getSimulation() { return _simulation; }
	public int _getPreferredStepsPerDisplay() { return 1; }
	/**
	 * Restores every state variable to its launch value and re-enables both pages. It runs on each
	 * reset, so any change to an initial value has to be made both here and in the field
	 * initializers below.
	 */
	public void _resetModel() {
		_isEnabled_evolution1  = true ;
		_isEnabled_constraints1  = true ;
		yi  =  34000.0;
		y  =  yi;
		vyi  =  0.0;
		vy  =  vyi;
		t  =  0.0 ;
		dt  =  1.00 ;
		g  =  32.2;
		xi  =  0.0;
		x  =  xi;
		vxi  =  650.576;
	}
	public void _initializeSolvers() {
	}
	public void _initializeModel() {
		_initializeSolvers();
	}
	public void _resetSolvers() {
		// Runs on reset so that any external applications attached through this handler also
		// return to their initial conditions.
		_external.resetIC();
	}
	public void _stepModel() { if (_isEnabled_evolution1) _evolution1(); }
	public void _updateModel() { if (_isEnabled_constraints1) _constraints1(); }
	public void _freeMemory() { System.gc(); }
	public String _externalInitCommand(String _theCommand) { return null; }
	public void _externalSetValues(boolean _fastMode,ExternalApp _theExternalApp) { }
	public void _externalGetValues(boolean _getAll,ExternalApp _theExternalApp) { }
	private ExternalAppsHandler _external = new ExternalAppsHandler(this);
	/**
	 * The initializers run in declaration order. y and x copy yi and xi, so those two must stay
	 * declared first.
	 */
	public double  yi  =  34000.0;
	public double  y  =  yi;
	public double  vyi  =  0.0;
	public double  vy  =  vyi;
	public double  t  =  0.0 ;
	public double  dt  =  1.00 ;
	public double  g  =  32.2;
	public double  xi  =  0.0;
	public double  x  =  xi;
	public double  vxi  =  650.576;
	public double  vx ;	public int  n ;
	static { ToolForData.setTool(new ToolForDataFull()); }
	private boolean _isEnabled_evolution1 = true;
	private boolean _isEnabled_constraints1 = true;

	/**
	 * Each name is checked on its own, so only "Evol Page" and "FixRel Page" change anything. Any
	 * other name prints a warning and leaves both flags as they were.
	 */
	public void _setPageEnabled(final String page_name, final boolean enabled) {
		boolean _pageFound = false;
		if ("Evol Page".equals(page_name)) {
			_pageFound = true;
			_isEnabled_evolution1 = enabled;
		}
		if ("FixRel Page".equals(page_name)) {
			_pageFound = true;
			_isEnabled_constraints1 = enabled;
		}
		if (!_pageFound) System.out.println("_setPageEnabled() warning. Page not found: "+page_name);
	}
// Starting _evolution methods 
	public void _evolution1() {
		// Time advances before the positions are computed, so the first step already shows t = 1
		// rather than t = 0.
		t += dt;
		// Position comes from the closed-form solution at the current t, so error does not build
		// up from step to step. With the defaults, t = 1 gives y = 34000 − 16.1 = 33983.9.
		y  =  yi + vyi*t - 0.5*g*t*t  ;
		vy  =  vyi - g*t ;
		// Multiplying by 5280/3600 converts mi/hr to ft/s. For example, 650.576 mi/hr becomes
		// about 954.18 ft/s, so x ≈ 954.18 ft at t = 1.
		x  =  xi + vxi*5280/3600*t ;  // vxi in mi/hr, x in feet
	}
	public void _constraints1() {
		// The step that crosses the ground is kept and not undone. With the defaults, y is still
		// positive at t = 45 and becomes 34000 − 16.1·46² ≈ −67.6 at t = 46, where the run pauses.
		if(y<0) {_pause();}
		}


	/**
	 * The button shows its "on" state while the simulation is paused, so pressing it then plays,
	 * and pressing it while running pauses.
	 */
	public boolean _method_for_twoStateButton_variable() { return _isPaused(); }
	public void _method_for_twoStateButton_actionOn() { _play(); }
	public void _method_for_twoStateButton_actionOff() { _pause(); }
	public void _method_for_stepbutton_action() { _step(); }
	public void _method_for_resetbutton_action() { _reset(); }
	public void _method_for_slider_action() { }

} // End of class
