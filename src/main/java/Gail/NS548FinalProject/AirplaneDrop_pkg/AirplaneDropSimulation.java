/*
 * Wires an AirplaneDrop model to its view and run loop. The constructor links the model first,
 * then creates the single "frame" window, fixes the display rate and steps per frame, and finishes
 * with a reset that leaves the simulation paused. setViewLocale applies translated strings to the
 * view elements, falling back to the default text when no translation exists.
 */
package Gail.NS548FinalProject.AirplaneDrop_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

class AirplaneDropSimulation extends Simulation {
	public AirplaneDropSimulation(final AirplaneDrop _model, final String _viewName, final Frame _viewParent, final URL _theCodeBase, boolean _autoplayFirst) {
		translatorUtil = new TranslatorUtilClass(this);
		videoUtil = new VideoUtilClass();
		boolean _underEjs = true;
		// Only the exact property value "true" counts as running under EJS. A missing property or
		// a security exception counts as false.
		try { _underEjs = "true".equals(System.getProperty("osp_ejs")); }
		catch (Exception _exc) { /* no property */ _underEjs = false; }
		setUnderEjs(_underEjs);
		setCodebase(_theCodeBase);
		// The model must be attached before the view is built, because the view constructor
		// receives this simulation and reads the model through it.
		setModel(_model);
		_model._simulation = this;
		_model._view = new AirplaneDropView(this,_viewName, _viewParent);
		setView(_model._view);
		if (_model._isApplet()) _model._getApplet().captureWindow(_model, "frame");
		setFPS(20);

		setStepsPerDisplay(_model._getPreferredStepsPerDisplay());	
		// Both branches reset the model and turn autoplay off, so the simulation always starts
		// paused. Only the order of the two calls differs.
		if (_autoplayFirst) { setAutoplay(false); reset();  }
		else { reset(); setAutoplay(false); }
	}

	public List<String> getWindowsList() {
		List<String> list = new ArrayList<String>();
		list.add("frame");
		return list;
	}

	public String getMainWindow() { return "frame"; }	
	protected void setViewLocale() {
		// Each translateString call looks up its key and returns the quoted default text when no
		// translation is available.
		getView().getElement("frame")
			.setProperty("title",translateString("View.frame.title", "\"frame\""))
			.setProperty("size",translateString("View.frame.size", "\"734,574\""));
		// Elements with no translatable text are only looked up here, and nothing is set on them.
		getView().getElement("panel");
		getView().getElement("airplane_drop")
			.setProperty("title",translateString("View.airplane_drop.title", "\"Airplane Drop\""))
			.setProperty("titleX",translateString("View.airplane_drop.titleX", "\"Range (feet)\""))
			.setProperty("titleY",translateString("View.airplane_drop.titleY", "\"Altitude (feet)\""));
		getView().getElement("shape");
		getView().getElement("trace");
		getView().getElement("airplane")
			.setProperty("imageFile",translateString("View.airplane.imageFile", "\"./images.jpg\""));
		getView().getElement("panel2");
		getView().getElement("twoStateButton")
			.setProperty("textOn",translateString("View.twoStateButton.textOn", "\"Play\""))
			.setProperty("textOff",translateString("View.twoStateButton.textOff", "\"Pause\""));
		getView().getElement("stepbutton")
			.setProperty("text",translateString("View.stepbutton.text", "\"Step\""));
		getView().getElement("resetbutton")
			.setProperty("text",translateString("View.resetbutton.text", "\"Reset\""));
		getView().getElement("panel3");
		getView().getElement("slider")
			.setProperty("format",translateString("View.slider.format", "\"Airplane Velocity = 000mi/hr\""));
		// The superclass handling runs last, after every element-specific property has been
		// applied.
		super.setViewLocale();
	}
} // end of class
