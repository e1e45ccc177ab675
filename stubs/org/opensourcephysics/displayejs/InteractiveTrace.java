/* Stand-in for OSP's org.opensourcephysics.displayejs.InteractiveTrace: a trace of points,
 * joined by lines (connected) or drawn as dots. */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class InteractiveTrace extends Element {
  public boolean norepeat, connected = true;
  public float stroke = 1;
  private final List<double[]> points = new CopyOnWriteArrayList<>();

  /** With norepeat, a point equal to the last is not added */
  public void addPoint(double x, double y) {
    double[] point = { x, y };
    if (norepeat && !points.isEmpty() && Arrays.equals(point, points.get(points.size() - 1))) return;
    points.add(point);
  }
  public void clear() { points.clear(); }
  public List<double[]> getPoints() { return points; }

  public double[] getBounds() {
    if (points.isEmpty()) return null;
    double[] bounds = { Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE };
    for (double[] point : points) {
      bounds[0] = Math.min(bounds[0], point[0]);
      bounds[1] = Math.max(bounds[1], point[0]);
      bounds[2] = Math.min(bounds[2], point[1]);
      bounds[3] = Math.max(bounds[3], point[1]);
    }
    return bounds;
  }
  public void draw(Graphics2D g, PlottingPanel2D panel) {
    Path2D.Double path = new Path2D.Double();
    for (double[] point : points) {
      double px = panel.xToPix(point[0]), py = panel.yToPix(point[1]);
      if (!connected || path.getCurrentPoint() == null) path.moveTo(px, py);
      path.lineTo(px, py);
    }
    g.setColor(color);
    g.setStroke(new BasicStroke(stroke, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
    g.draw(path);
  }
}
