/*
 * Runs the airplane-drop model through its view under a real display and checks what the model's
 * fields and the Swing components show. Each test builds the model with start, getModelPane or an
 * applet. It then acts on the components through onEdt and reads the model and the view
 * afterwards. Every button click goes through invokeAndWait, so its action has finished before the
 * assertions run. After each test, close stops the model's timer and disposes the windows, so no
 * stepping or window carries into the next test. Tests that change the look and feel or a system
 * property set it back themselves.
 */
package Gail.NS548FinalProject.AirplaneDrop_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.colos.ejs.library.LauncherApplet;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** What the program does, started as main and getModelPane start it, under a display (Xvfb) */
class AirplaneDropTest {
  /**
   * No options, so the defaults apply.
   */
  private static final String[] ARGS = {};
  /**
   * Set by start and by the applet test, and read by close to stop the timer.
   */
  private AirplaneDrop model;

  private AirplaneDropView start() {
    // The static setup is run first, then the model, the same two steps
    // lookAndFeelDecorationAndScreenOptions uses with options.
    AirplaneDrop._common_initialization(ARGS);
    return (model = new AirplaneDrop(ARGS))._view;
  }
  private static void onEdt(Runnable action) throws Exception { SwingUtilities.invokeAndWait(action); }
  private static void click(AbstractButton button) throws Exception { onEdt(button::doClick); }
  private static Component find(Container container, Predicate<Component> test) {
    for (Component child : container.getComponents()) {
      // Searches depth first in component order and returns the first match; a matching container
      // is returned without searching inside it.
      Component found = test.test(child) ? child : child instanceof Container ? find((Container) child, test) : null;
      if (found != null) return found;
    }
    return null;
  }
  /** What the action prints on System.out and System.err */
  private static String printed(Runnable action) {
    // Both streams go into one buffer, and the finally block restores them even when the action
    // throws.
    PrintStream out = System.out, err = System.err;
    ByteArrayOutputStream said = new ByteArrayOutputStream();
    System.setOut(new PrintStream(said));
    System.setErr(new PrintStream(said));
    try { action.run(); }
    finally { System.setOut(out); System.setErr(err); }
    return said.toString();
  }
  @AfterEach
  void close() {
    // Stops the Swing timer so no model step runs after the test.
    if (model != null) model._pause();
    for (Window window : Window.getWindows()) window.dispose();
  }

  @Test
  void startShowsTheWindowWithEveryElement() {
    AirplaneDropView view = start();
    assertTrue(view.frame.isVisible());
    assertEquals("frame", ((JFrame) view.frame).getTitle());
    assertEquals(new Rectangle(0, 22, 734, 574), view.frame.getBounds());
    assertEquals("Airplane Drop", view.airplane_drop.title);
    assertEquals("Play Step Reset", view.twoStateButton.getText() + " " + view.stepbutton.getText() + " " + view.resetbutton.getText());
    assertEquals("Airplane Velocity = 651mi/hr", ((TitledBorder) view.slider.getBorder()).getTitle());
    assertEquals(new Point(0, 34000), new Point((int) view.shape.x, (int) view.shape.y));
    assertNotNull(view.airplane.image);
  }

  @Test
  void playRunsUntilThePackageIsBelowGroundAndPauseStopsIt() throws Exception {
    AirplaneDropView view = start();
    click(view.twoStateButton);
    assertEquals("Pause", view.twoStateButton.getText());
    click(view.twoStateButton);
    assertTrue(model._isPaused());
    assertEquals("Play", view.twoStateButton.getText());
    long start = System.currentTimeMillis();
    click(view.twoStateButton);
    while (!model._isPaused() && System.currentTimeMillis() - start < 10000) Thread.sleep(50);
    // An empty task on the event thread waits for the events queued before it, so the button text
    // has been updated.
    onEdt(() -> { });
    // The bound is 45*1000/20 - 200 = 2050 ms: 45 ticks of 50 ms, less 200 ms of slack.
    assertTrue(System.currentTimeMillis() - start > 45 * 1000 / 20 - 200, "20 frames a second");
    // These values fit y = 34000 - 16.1·t² and x = 954.178133·t: at t = 46, y = 34000 - 34067.6 =
    // -67.6 and x = 43892.194133, the first step below ground.
    assertArrayEquals(new double[] { 46, -67.6, 43892.194133 }, new double[] { model.t, model.y, model.x }, 1e-6);
    assertEquals("Play", view.twoStateButton.getText());
  }

  @Test
  void stepMovesThePackageOneStep() throws Exception {
    AirplaneDropView view = start();
    click(view.stepbutton);
    // One step of t = 1 gives y = 34000 - 16.1 = 33983.9 and x = 650.576·22/15 = 954.178133 ft/s.
    assertArrayEquals(new double[] { 1, 33983.9, -32.2, 954.178133 }, new double[] { model.t, model.y, model.vy, model.x }, 1e-6);
    assertArrayEquals(new double[] { model.x, model.y }, new double[] { view.shape.x, view.shape.y });
  }

  @Test
  void resetGoesBackToTheStartPaused() throws Exception {
    AirplaneDropView view = start();
    click(view.stepbutton);
    // The slider and the play button are changed first, so the reset has to undo both.
    onEdt(() -> view.slider.setValue(0));
    click(view.twoStateButton);
    click(view.resetbutton);
    assertArrayEquals(new double[] { 0, 34000, 0, 650.576, 650.576 },
        new double[] { model.t, model.y, model.x, model.vxi, view.slider.getDoubleValue() });
    // The reset clears the trace, and the update that follows adds exactly one point.
    assertEquals(1, view.trace.getPoints().size());
    assertTrue(model._isPaused());
  }

  @Test
  void theSpeedLetGoOfGoesIntoVxiAndAValueFromTheModelIsNoUserChange() throws Exception {
    AirplaneDropView view = start();
    onEdt(() -> {
      // While the slider is adjusting, its value is only shown and is not passed to the model.
      view.slider.setValueIsAdjusting(true);
      view.slider.setValue(500);
    });
    assertEquals(650.576, model.vxi);
    // Letting go fires the change that goes into vxi.
    onEdt(() -> view.slider.setValueIsAdjusting(false));
    assertEquals(600, model.vxi, 1e-9);
    assertEquals("Airplane Velocity = 600mi/hr", ((TitledBorder) view.slider.getBorder()).getTitle());
    click(view.stepbutton);
    // 600·22/15 = 880 after one step.
    assertEquals(880, model.x, 1e-9);
    model.vxi = 300;
    // The slider follows the model's value, and vxi stays 300, so that value was not treated as a
    // user change.
    onEdt(model._simulation::update);
    assertArrayEquals(new double[] { 300, 300 }, new double[] { model.vxi, view.slider.getDoubleValue() });
  }

  @Test
  void theTraceAddsEachNewPointAndAutoscaleGrowsTheAxes() throws Exception {
    AirplaneDropView view = start();
    click(view.stepbutton);
    // This update repeats the last point, which the trace does not add again, so only two points
    // remain.
    onEdt(model._simulation::update);
    assertArrayEquals(new double[][] { { 0, 0 }, { 0, -32.2 } }, view.trace.getPoints().toArray(new double[0][]));
    double[] range = view.airplane_drop.getRange();
    assertArrayEquals(new double[] { model.x - 2500, 35000, -32.2, 34000 + 2500 }, range, 1e-9);
    // Turning autoscale off puts the fixed y range back.
    view.getElement("airplane_drop").setProperty("autoscaleY", "false");
    assertArrayEquals(new double[] { 0, 35000 }, Arrays.copyOfRange(view.airplane_drop.getRange(), 2, 4));
  }

  @Test
  void theTraceEntryOfThePlotMenuShowsItsPointsInATable() throws Exception {
    AirplaneDropView view = start();
    click(view.stepbutton);
    // Item 0 of the popup menu is the trace's entry; it opens a window with the trace's data.
    click((JMenuItem) view.airplane_drop.getComponentPopupMenu().getComponent(0));
    Window window = Arrays.stream(Window.getWindows()).filter(w -> w.isVisible() && w != view.frame).findFirst().get();
    JTable table = (JTable) find(window, JTable.class::isInstance);
    assertEquals("trace", ((JFrame) window).getTitle());
    // One row per point: the point from the reset and the point from the step.
    assertEquals(2, table.getRowCount());
    assertEquals(-32.2, table.getValueAt(1, 1));
  }

  @Test
  void getModelPaneHandsOverAWorkingViewAndShowsNoWindow() throws Exception {
    JFrame host = new JFrame();
    // The model's window content is handed over, so the model's own window never shows.
    JComponent pane = AirplaneDrop.getModelPane(ARGS, host);
    host.setContentPane(pane);
    host.pack();
    host.setVisible(true);
    assertArrayEquals(new Window[] { host }, Arrays.stream(Window.getWindows()).filter(Window::isVisible).toArray());
    click((JButton) find(pane, c -> c instanceof JButton && "Step".equals(((JButton) c).getText())));
    // Element 0 of the plot has moved to the x of one step.
    assertEquals(954.178133, ((PlottingPanel2D) find(pane, PlottingPanel2D.class::isInstance)).elements.get(0).x, 1e-6);
  }

  @Test
  void theAppletHoldsTheViewAndTheWindowDoesNotShow() {
    LauncherApplet applet = new LauncherApplet();
    // The applet takes the window's content, so the frame stays hidden.
    AirplaneDropView view = (model = new AirplaneDrop(null, null, null, applet, ARGS, false))._view;
    assertFalse(view.frame.isVisible());
    assertTrue(SwingUtilities.isDescendingFrom(view.airplane_drop, applet));
  }

  @Test
  void lookAndFeelDecorationAndScreenOptions() throws Exception {
    AirplaneDrop._common_initialization(new String[] { "-_lookAndFeel", "Nimbus", "-_decorateWindows" });
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    assertTrue(JFrame.isDefaultLookAndFeelDecorated());
    // An unknown look is reported and leaves the current look as it was.
    String said = printed(() -> AirplaneDrop._common_initialization(new String[] { "-_lookAndFeel", "NoSuchLook" }));
    assertTrue(said.contains("NoSuchLook"), said);
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    // Restores the default look and no decoration for the tests that follow.
    UIManager.setLookAndFeel(new MetalLookAndFeel());
    JFrame.setDefaultLookAndFeelDecorated(false);
    // The test expects a screen number that is not present to leave the window at its usual place.
    System.setProperty("screen", "9");
    try { assertEquals(new Point(0, 22), start().frame.getLocation()); }
    finally { System.clearProperty("screen"); }
  }

  @Test
  void pagesTurnSteppingAndTheGroundCheckOffAndOn() throws Exception {
    AirplaneDropView view = start();
    // With this page off, a step does not advance t.
    model._setPageEnabled("Evol Page", false);
    click(view.stepbutton);
    assertEquals(0, model.t);
    model._setPageEnabled("FixRel Page", false);
    // A package below ground: with the FixRel page off, playing goes on.
    model.y = -1;
    click(view.twoStateButton);
    onEdt(model._simulation::update);
    assertFalse(model._isPaused());
    model._setPageEnabled("FixRel Page", true);
    // With the page back on, the next update finds the package below ground and pauses.
    onEdt(model._simulation::update);
    assertTrue(model._isPaused());
    assertTrue(printed(() -> model._setPageEnabled("Other Page", true)).contains("Page not found: Other Page"));
  }

  @Test
  void theModelsResourcesAreOnTheClassPath() {
    // Each resource path the model names must resolve on the class path.
    for (String resource : AirplaneDrop._getEjsResources()) assertNotNull(AirplaneDrop.class.getResource(resource), resource);
  }
}
