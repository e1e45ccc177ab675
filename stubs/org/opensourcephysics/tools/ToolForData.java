/* Stand-in for OSP's org.opensourcephysics.tools.ToolForData: the tool that shows a set of data points. */
package org.opensourcephysics.tools;

import java.util.List;

public abstract class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData newTool) { tool = newTool; }
  public static ToolForData getTool() { return tool; }
  /** Shows the points {x, y} under that name */
  public abstract void showData(String name, List<double[]> points);
}
