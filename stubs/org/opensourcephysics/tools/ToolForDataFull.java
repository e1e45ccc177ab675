/* Stand-in for OSP's org.opensourcephysics.tools.ToolForDataFull: shows the points in a table window,
 * one row a point, x and y columns. */
package org.opensourcephysics.tools;

import java.util.List;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class ToolForDataFull extends ToolForData {
  public void showData(String name, List<double[]> points) {
    Object[][] rows = points.stream().map(point -> new Object[] { point[0], point[1] }).toArray(Object[][]::new);
    JFrame window = new JFrame(name);
    window.add(new JScrollPane(new JTable(rows, new Object[] { "x", "y" })));
    window.pack();
    window.setVisible(true);
  }
}
