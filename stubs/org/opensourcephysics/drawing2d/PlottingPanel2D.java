/* Stand-in for OSP's org.opensourcephysics.drawing2d.PlottingPanel2D: a panel that draws axes with
 * labelled ticks, its titles, and its elements in world units. */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

public class PlottingPanel2D extends JPanel {
  private static final int LEFT = 75, RIGHT = 20, TOP = 30, BOTTOM = 45;
  private static final DecimalFormat LABEL = new DecimalFormat("0.##");
  public String title = "", titleX = "", titleY = "";
  public double minimumX, maximumX = 1, minimumY, maximumY = 1;
  public boolean autoscaleX, autoscaleY;
  public final List<Element> elements = new CopyOnWriteArrayList<>();
  private double[] range = { 0, 1, 0, 1 };

  public PlottingPanel2D() { setBackground(Color.WHITE); }

  /** {xmin, xmax, ymin, ymax}: minimum..maximum, grown to hold every element where autoscale is on */
  public double[] getRange() {
    double[] range = { minimumX, maximumX, minimumY, maximumY };
    for (Element element : elements) {
      double[] bounds = element.getBounds();
      if (bounds == null) continue;
      if (autoscaleX) {
        range[0] = Math.min(range[0], bounds[0]);
        range[1] = Math.max(range[1], bounds[1]);
      }
      if (autoscaleY) {
        range[2] = Math.min(range[2], bounds[2]);
        range[3] = Math.max(range[3], bounds[3]);
      }
    }
    return range;
  }
  public int xToPix(double x) { return LEFT + (int) Math.round((x - range[0]) / (range[1] - range[0]) * (getWidth() - LEFT - RIGHT)); }
  public int yToPix(double y) { return getHeight() - BOTTOM - (int) Math.round((y - range[2]) / (range[3] - range[2]) * (getHeight() - TOP - BOTTOM)); }

  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    range = getRange();
    int left = xToPix(range[0]), right = xToPix(range[1]), top = yToPix(range[3]), bottom = yToPix(range[2]);
    g.setColor(Color.BLACK);
    g.drawRect(left, top, right - left, bottom - top);
    double step = tickStep(range[0], range[1]);
    for (double x = Math.ceil(range[0] / step) * step; x <= range[1]; x += step) {
      g.drawLine(xToPix(x), bottom, xToPix(x), bottom + 4);
      drawCentered(g, LABEL.format(x + 0.0), xToPix(x), bottom + 17); // + 0.0: no "-0"
    }
    step = tickStep(range[2], range[3]);
    for (double y = Math.ceil(range[2] / step) * step; y <= range[3]; y += step) {
      g.drawLine(left - 4, yToPix(y), left, yToPix(y));
      String label = LABEL.format(y + 0.0);
      g.drawString(label, left - 6 - g.getFontMetrics().stringWidth(label), yToPix(y) + 4);
    }
    drawCentered(g, title, (left + right) / 2, top - 10);
    drawCentered(g, titleX, (left + right) / 2, bottom + 35);
    Graphics2D vertical = (Graphics2D) g.create();
    vertical.rotate(-Math.PI / 2);
    drawCentered(vertical, titleY, -(top + bottom) / 2, 15);
    g.clipRect(left, top, right - left, bottom - top);
    for (Element element : elements) element.draw(g, this);
  }
  /** 1, 2 or 5 times a power of ten, for about five ticks */
  private static double tickStep(double from, double to) {
    double rough = (to - from) / 5, power = Math.pow(10, Math.floor(Math.log10(rough)));
    return rough / power < 2 ? power : rough / power < 5 ? 2 * power : 5 * power;
  }
  private static void drawCentered(Graphics2D g, String text, int x, int y) {
    g.drawString(text, x - g.getFontMetrics().stringWidth(text) / 2, y);
  }
}
