/*
 * Builds the Swing/EJS user interface for an airplane-drop simulation and keeps it in step with
 * the model's fields. The constructor links the view and the model, creates the control tree on
 * the event thread, and then registers listeners for twelve model variables. The control tree is a
 * frame, a plotting panel holding a shape, a trace and an image, and a row with buttons and a
 * slider. read(String) copies a named control value into the model, and propagateValues pushes
 * model values back out. blockVariable and the per-variable flags stop a variable being pushed out
 * until it is read again or the view is reset.
 */
package Gail.NS548FinalProject.AirplaneDrop_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawing2d.ControlImage2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

class AirplaneDropView extends EjsControl implements View
{
  /**
   * Set once in the constructor and used by every read, propagate and reset call; _model is the
   * simulation's model cast to AirplaneDrop, so the cast fails at construction if the simulation
   * holds another model type.
   */
  private AirplaneDropSimulation _simulation= null;
  private AirplaneDrop _model= null;

  /**
   * Widget handles filled by createControl from each element's getObject; they stay null until
   * createControl has run.
   */
  public Component frame;
  public JPanel panel;
  public PlottingPanel2D airplane_drop;
  public ElementShape shape;
  public InteractiveTrace trace;
  public ElementImage airplane;
  public JPanel panel2;
  public JButton twoStateButton;
  public JButton stepbutton;
  public JButton resetbutton;
  public JPanel panel3;
  public JSliderDouble slider;

  public AirplaneDropView(AirplaneDropSimulation simulation, String _viewName, Frame _viewParent)
  {
    super(simulation, _viewName, _viewParent);
    _simulation = simulation;
    _model = (AirplaneDrop) _simulation.getModel();
    // Gives the model a back-reference to this view before any control exists, so the model can
    // reach the view during the reset that follows.
    _model._view = this;
    // Registers the simulation and model under the names "_simulation" and "_model", which the
    // action strings in createControl, such as "_model._onExit()", refer to.
    addTarget("_simulation", _simulation); 
    addTarget("_model", _model); 
    // The model is reset before initialize and before any element is built, so the controls are
    // later created against already-reset field values.
    _model._resetModel();
    initialize();
    setUpdateSimulation(false); // Avoid updating Simulation while building view objects
    try    // to assign the codebase path of applets/jars
    {
      // When jnlp.codebase is not set, getProperty returns null and the URL constructor throws;
      // the empty catch then leaves the codebase as it was.
      URL url = new URL(System.getProperty("jnlp.codebase"));
      setUserCodebase(url);
    }
    catch(Exception e) {}
    update();
    // The widgets are built on the event dispatch thread; invokeAndWait blocks, so createControl
    // has finished before the menu entries are added. If it throws or is interrupted, the stack
    // trace is printed and construction goes on, possibly with null widget fields.
    if (SwingUtilities.isEventDispatchThread())
        createControl ();
    else
        try {
            SwingUtilities.invokeAndWait(new Runnable() {
               public void run() { AirplaneDropView.this.createControl(); }
            });
        } catch(InvocationTargetException ex) { ex.printStackTrace();
        } catch(InterruptedException ex2) { ex2.printStackTrace(); }

    addElementsMenuEntries();
    // Second update, now that the elements exist, before simulation updates are switched back on.
    update();
    setUpdateSimulation(true);  // Finished building view objects
    // Add the listeners
    addListener("yi","apply(\"yi\")");
    // Each of the twelve variables gets a listener whose action string passes its own name to
    // apply. The same names appear in read(String), propagateValues and blockVariable, so adding
    // or renaming a variable means editing all four places.
    addListener("y","apply(\"y\")");
    addListener("vyi","apply(\"vyi\")");
    addListener("vy","apply(\"vy\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("g","apply(\"g\")");
    addListener("xi","apply(\"xi\")");
    addListener("x","apply(\"x\")");
    addListener("vxi","apply(\"vxi\")");
    addListener("vx","apply(\"vx\")");
    addListener("n","apply(\"n\")");
 }

  /**
   * The no-argument form does nothing; values move into the model only through the named form
   * below.
   */
  public void read() { }
  /**
   * Tests the name against every variable in turn; an unknown name changes nothing. A match copies
   * the control value into the model field and re-enables propagation for that variable. For
   * example, read("vxi") after a slider move sets _model.vxi to the slider value and sets
   * __vxi_canBeChanged__ to true.
   */
  public void read(String _n) {
    if("yi".equals(_n))   // Reading yi  
    {
      _model.yi=getDouble("yi");
      __yi_canBeChanged__=true;
    }
    if("y".equals(_n))   // Reading y  
    {
      _model.y=getDouble("y");
      __y_canBeChanged__=true;
    }
    if("vyi".equals(_n))   // Reading vyi  
    {
      _model.vyi=getDouble("vyi");
      __vyi_canBeChanged__=true;
    }
    if("vy".equals(_n))   // Reading vy  
    {
      _model.vy=getDouble("vy");
      __vy_canBeChanged__=true;
    }
    if("t".equals(_n))   // Reading t  
    {
      _model.t=getDouble("t");
      __t_canBeChanged__=true;
    }
    if("dt".equals(_n))   // Reading dt  
    {
      _model.dt=getDouble("dt");
      __dt_canBeChanged__=true;
    }
    if("g".equals(_n))   // Reading g  
    {
      _model.g=getDouble("g");
      __g_canBeChanged__=true;
    }
    if("xi".equals(_n))   // Reading xi  
    {
      _model.xi=getDouble("xi");
      __xi_canBeChanged__=true;
    }
    if("x".equals(_n))   // Reading x  
    {
      _model.x=getDouble("x");
      __x_canBeChanged__=true;
    }
    if("vxi".equals(_n))   // Reading vxi  
    {
      _model.vxi=getDouble("vxi");
      __vxi_canBeChanged__=true;
    }
    if("vx".equals(_n))   // Reading vx  
    {
      _model.vx=getDouble("vx");
      __vx_canBeChanged__=true;
    }
    if("n".equals(_n))   // Reading n  
    {
      // n is the one integer variable, so it is read with getInt while the others use getDouble.
      _model.n=getInt("n");
      __n_canBeChanged__=true;
    }
  }

  /**
   * Always publishes the playing and paused state, then writes each model field to its control
   * only while that variable's flag is true. For example, after blockVariable("x") the control "x"
   * keeps its value even if _model.x changes, until read("x") or reset sets the flag again.
   */
  public void propagateValues()
  {
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    if (__yi_canBeChanged__) // yi can be changed outside the lock block
    {
      setValue("yi", _model.yi);  // propagating yi
    }
    if (__y_canBeChanged__) // y can be changed outside the lock block
    {
      setValue("y", _model.y);  // propagating y
    }
    if (__vyi_canBeChanged__) // vyi can be changed outside the lock block
    {
      setValue("vyi", _model.vyi);  // propagating vyi
    }
    if (__vy_canBeChanged__) // vy can be changed outside the lock block
    {
      setValue("vy", _model.vy);  // propagating vy
    }
    if (__t_canBeChanged__) // t can be changed outside the lock block
    {
      setValue("t", _model.t);  // propagating t
    }
    if (__dt_canBeChanged__) // dt can be changed outside the lock block
    {
      setValue("dt", _model.dt);  // propagating dt
    }
    if (__g_canBeChanged__) // g can be changed outside the lock block
    {
      setValue("g", _model.g);  // propagating g
    }
    if (__xi_canBeChanged__) // xi can be changed outside the lock block
    {
      setValue("xi", _model.xi);  // propagating xi
    }
    if (__x_canBeChanged__) // x can be changed outside the lock block
    {
      setValue("x", _model.x);  // propagating x
    }
    if (__vxi_canBeChanged__) // vxi can be changed outside the lock block
    {
      setValue("vxi", _model.vxi);  // propagating vxi
    }
    if (__vx_canBeChanged__) // vx can be changed outside the lock block
    {
      setValue("vx", _model.vx);  // propagating vx
    }
    if (__n_canBeChanged__) // n can be changed outside the lock block
    {
      setValue("n", _model.n);  // propagating n
    }
  }

  /**
   * Clears the flag for the named variable so propagateValues stops overwriting it; an unknown
   * name leaves every flag unchanged.
   */
  public void blockVariable(String name) // disables listener-block
  {
    if("yi".equals(name))
    {
      __yi_canBeChanged__=false;
    }
    if("y".equals(name))
    {
      __y_canBeChanged__=false;
    }
    if("vyi".equals(name))
    {
      __vyi_canBeChanged__=false;
    }
    if("vy".equals(name))
    {
      __vy_canBeChanged__=false;
    }
    if("t".equals(name))
    {
      __t_canBeChanged__=false;
    }
    if("dt".equals(name))
    {
      __dt_canBeChanged__=false;
    }
    if("g".equals(name))
    {
      __g_canBeChanged__=false;
    }
    if("xi".equals(name))
    {
      __xi_canBeChanged__=false;
    }
    if("x".equals(name))
    {
      __x_canBeChanged__=false;
    }
    if("vxi".equals(name))
    {
      __vxi_canBeChanged__=false;
    }
    if("vx".equals(name))
    {
      __vx_canBeChanged__=false;
    }
    if("n".equals(name))
    {
      __n_canBeChanged__=false;
    }
  }

  /**
   * One flag per listened variable, all starting true so that every value propagates until a block
   * happens.
   */
  private boolean __yi_canBeChanged__=true, __y_canBeChanged__=true, __vyi_canBeChanged__=true, 
                  __vy_canBeChanged__=true, __t_canBeChanged__=true, __dt_canBeChanged__=true, 
                  __g_canBeChanged__=true, __xi_canBeChanged__=true, __x_canBeChanged__=true, 
                  __vxi_canBeChanged__=true, __vx_canBeChanged__=true, __n_canBeChanged__=true;
  /**
   * Elements are added in parent-before-child order, because each "parent" property names an
   * element that must already exist: frame, then panel, then airplane_drop and its drawables, then
   * panel2 and its contents.
   */
  private void createControl() {
      // An extra frame that is never shown (visible false, 100 by 100); only the frame named
      // "frame" is displayed.
      addElement(new ControlFrame(),"_TOP_SECRET_")
                .setProperty("waitForReset","true")
                .setProperty("visible","false")
                .setProperty("background","green")
                .setProperty("size","100,100");

      // Closing this frame exits and runs _model._onExit(); its title and size go through
      // translateString, with the quoted strings as defaults.
      frame = (Component) addElement(new ControlFrame(),"frame")
                .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("exit","true")
                .setProperty("onExit","_model._onExit()")
                .setProperty("waitForReset","true")
                .setProperty("title",_simulation.translateString("View.frame.title","\"frame\""))
                .setProperty("layout","BORDER:0,0")
                .setProperty("visible","true")
                .setProperty("location","0,22")
                .setProperty("size",_simulation.translateString("View.frame.size","\"734,574\""))
                .getObject();

      panel = (JPanel) addElement(new ControlPanel(),"panel")
                .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("position","center")
                .setProperty("parent","frame")
                .setProperty("layout","border")
                .getObject();

      // Both axes span 0 to 35000 with autoscaling on, so the plot can widen beyond these limits
      // when the data leave them.
      airplane_drop = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"airplane_drop")
                .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("position","center")
                .setProperty("parent","panel")
                .setProperty("autoscaleX","true")
                .setProperty("autoscaleY","true")
                .setProperty("minimumX","0")
                .setProperty("maximumX","35000")
                .setProperty("minimumY","0.0")
                .setProperty("maximumY","35000")
                .setProperty("title",_simulation.translateString("View.airplane_drop.title","\"Airplane Drop\""))
                .setProperty("titleX",_simulation.translateString("View.airplane_drop.titleX","\"Range (feet)\""))
                .setProperty("titleY",_simulation.translateString("View.airplane_drop.titleY","\"Altitude (feet)\""))
                .getObject();

      // The shape is drawn at the model's x and y with a size of 1000 plot units on each axis; its
      // position is not enabled for interaction.
      shape = (ElementShape) addElement(new ControlShape2D(),"shape")
                .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","airplane_drop")
                .setProperty("x","x")
                .setProperty("y","y")
                .setProperty("sizeX","1000")
                .setProperty("sizeY","1000")
                .setProperty("enabledPosition","false")
                .setProperty("fillColor","255,192,64")
                .getObject();

      // The trace takes its points from vx and vy, not from x and y; norepeat and connected make
      // it a joined line in blue with stroke width 2.
      trace = (InteractiveTrace) addElement(new ControlTrace(),"trace")
                .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","airplane_drop")
                .setProperty("x","vx")
                .setProperty("y","vy")
                .setProperty("norepeat","true")
                .setProperty("connected","true")
                .setProperty("color","BLUE")
                .setProperty("stroke","2")
                .getObject();

      // The image follows the model's x horizontally but is pinned at y = 34000, just under the
      // 35000 axis top, with an extra scale factor of 5 on each axis.
      airplane = (ElementImage) addElement(new ControlImage2D(),"airplane")
                .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","airplane_drop")
                .setProperty("x","x")
                .setProperty("y","34000")
                .setProperty("sizeX","1000")
                .setProperty("sizeY","1000")
                .setProperty("scalex","5")
                .setProperty("scaley","5")
                .setProperty("imageFile",_simulation.translateString("View.airplane.imageFile","\"./images.jpg\""))
                .getObject();

      // Bottom row of the frame, holding the buttons and the slider panel in a centered flow
      // layout.
      panel2 = (JPanel) addElement(new ControlPanel(),"panel2")
                .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("position","south")
                .setProperty("parent","frame")
                .setProperty("layout","FLOW:center,0,0")
                .getObject();

      // The button state comes from the %-delimited expression that calls a model method, and each
      // state runs its own model action; the labels Play and Pause come through translateString.
      twoStateButton = (JButton) addElement(new ControlTwoStateButton(),"twoStateButton")
                .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("position","east")
                .setProperty("parent","panel2")
                .setProperty("variable","%_model._method_for_twoStateButton_variable()%")
                .setProperty("textOn",_simulation.translateString("View.twoStateButton.textOn","\"Play\""))
                .setProperty("actionOn","_model._method_for_twoStateButton_actionOn()")
                .setProperty("textOff",_simulation.translateString("View.twoStateButton.textOff","\"Pause\""))
                .setProperty("actionOff","_model._method_for_twoStateButton_actionOff()")
                .getObject();

      stepbutton = (JButton) addElement(new ControlButton(),"stepbutton")
                .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("position","west")
                .setProperty("parent","panel2")
                .setProperty("text",_simulation.translateString("View.stepbutton.text","\"Step\""))
                .setProperty("action","_model._method_for_stepbutton_action()")
                .getObject();

      resetbutton = (JButton) addElement(new ControlButton(),"resetbutton")
                .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("position","center")
                .setProperty("parent","panel2")
                .setProperty("text",_simulation.translateString("View.resetbutton.text","\"Reset\""))
                .setProperty("action","_model._method_for_resetbutton_action()")
                .getObject();

      panel3 = (JPanel) addElement(new ControlPanel(),"panel3")
                .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panel2")
                .setProperty("layout","BORDER:0,0")
                .getObject();

      // The slider is bound to vxi over 200 to 1000, starting at 650.576. In its format string the
      // 000 block formats the value as a whole number, so 650.576 would show as 651.
      slider = (JSliderDouble) addElement(new ControlSlider(),"slider")
                .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("position","center")
                .setProperty("parent","panel3")
                .setProperty("variable","vxi")
                .setProperty("value","650.576")
                .setProperty("minimum","200")
                .setProperty("maximum","1000")
                .setProperty("format",_simulation.translateString("View.slider.format","\"Airplane Velocity = 000mi/hr\""))
                .setProperty("action","_model._method_for_slider_action()")
                .getObject();

  }


  /**
   * Re-applies the fixed element properties set in createControl. Bindings to model variables,
   * parents and actions are not touched, and the bare getElement calls only look elements up
   * without setting anything.
   */
  public void reset() {

      getElement("frame")
                .setProperty("title",_simulation.translateString("View.frame.title","\"frame\""))
                .setProperty("visible","true");

      getElement("panel");

      getElement("airplane_drop")
                .setProperty("autoscaleX","true")
                .setProperty("autoscaleY","true")
                .setProperty("minimumX","0")
                .setProperty("maximumX","35000")
                .setProperty("minimumY","0.0")
                .setProperty("maximumY","35000")
                .setProperty("title",_simulation.translateString("View.airplane_drop.title","\"Airplane Drop\""))
                .setProperty("titleX",_simulation.translateString("View.airplane_drop.titleX","\"Range (feet)\""))
                .setProperty("titleY",_simulation.translateString("View.airplane_drop.titleY","\"Altitude (feet)\""));
      getElement("shape")
                .setProperty("sizeX","1000")
                .setProperty("sizeY","1000")
                .setProperty("enabledPosition","false")
                .setProperty("fillColor","255,192,64");
      getElement("trace")
                .setProperty("norepeat","true")
                .setProperty("connected","true")
                .setProperty("color","BLUE")
                .setProperty("stroke","2");
      getElement("airplane")
                .setProperty("y","34000")
                .setProperty("sizeX","1000")
                .setProperty("sizeY","1000")
                .setProperty("scalex","5")
                .setProperty("scaley","5")
                .setProperty("imageFile",_simulation.translateString("View.airplane.imageFile","\"./images.jpg\""));

      getElement("panel2");

      getElement("twoStateButton")
                .setProperty("textOn",_simulation.translateString("View.twoStateButton.textOn","\"Play\""))
                .setProperty("textOff",_simulation.translateString("View.twoStateButton.textOff","\"Pause\""));

      getElement("stepbutton")
                .setProperty("text",_simulation.translateString("View.stepbutton.text","\"Step\""));
      getElement("resetbutton")
                .setProperty("text",_simulation.translateString("View.resetbutton.text","\"Reset\""));

      getElement("panel3");

      getElement("slider")
                .setProperty("value","650.576")
                .setProperty("minimum","200")
                .setProperty("maximum","1000")
                .setProperty("format",_simulation.translateString("View.slider.format","\"Airplane Velocity = 000mi/hr\""));
    // Every block is lifted, so after a reset propagateValues writes all twelve model values to
    // their controls again.
    __yi_canBeChanged__=true;
    __y_canBeChanged__=true;
    __vyi_canBeChanged__=true;
    __vy_canBeChanged__=true;
    __t_canBeChanged__=true;
    __dt_canBeChanged__=true;
    __g_canBeChanged__=true;
    __xi_canBeChanged__=true;
    __x_canBeChanged__=true;
    __vxi_canBeChanged__=true;
    __vx_canBeChanged__=true;
    __n_canBeChanged__=true;
    // The superclass reset runs last, after the properties and flags above have been restored.
    super.reset();
  }
}
