/* Stand-in for EJS's org.colos.ejs.library.Simulation: runs a model and keeps its view up to date.
 * Playing is a Swing timer: each tick steps the model stepsPerDisplay times, then updates. */
package org.colos.ejs.library;

import java.net.URL;

import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

public abstract class Simulation {
  private static String pathToLibrary; // the EJS editor's library: kept, not used here
  protected TranslatorUtilClass translatorUtil;
  protected VideoUtilClass videoUtil;
  private Model model;
  private View view;
  private int stepsPerDisplay = 1;
  private boolean autoplay;
  private boolean underEjs; // kept, not used here: the EJS editor is not here
  private URL codebase; // kept, not used here: no applet page is here
  private String[] arguments; // kept, not used here
  private final Timer timer = new Timer(0, e -> {
    for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
    update();
  });

  public static void setPathToLibrary(String path) { pathToLibrary = path; }
  public void setUnderEjs(boolean under) { underEjs = under; }
  public void setCodebase(URL url) { codebase = url; }
  public void processArguments(String[] args) { arguments = args; }

  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public View getView() { return view; }
  public void setFPS(int fps) { timer.setDelay(1000 / fps); }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean play) { autoplay = play; }

  public void play() { timer.start(); }
  public void pause() { timer.stop(); }
  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !timer.isRunning(); }

  public void step() {
    model._stepModel();
    update();
  }
  /** The fixed relations, then the view */
  public void update() {
    model._updateModel();
    view.update();
  }
  public void reset() {
    pause();
    model._resetModel();
    model._initializeModel();
    model._resetSolvers();
    view.reset();
    update();
    if (autoplay) play();
  }

  public String translateString(String key, String defaultValue) { return translatorUtil.getString(key, defaultValue); }
  /** No translations ship: the view keeps its texts */
  protected void setViewLocale() { }
}
