/* Stand-in for PtPlot's Plot: the PtPlot plot package is served by no registry reached here.
   Points are added from the page's thread and painted on Swing's, so both hold the plot's lock. */
package ptolemy.plot;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.ArrayList;

public class Plot extends PlotBox {
    /** For each data set its points, each x, y and 1 where it joins the point before. */
    private final ArrayList<ArrayList<double[]>> _points = new ArrayList<>();

    private int _persistence;

    private boolean _dots;

    public synchronized void addPoint(int dataset, double x, double y, boolean connected) {
        while (_points.size() <= dataset) {
            _points.add(new ArrayList<>());
        }
        ArrayList<double[]> set = _points.get(dataset);
        set.add(new double[] {x, y, connected ? 1 : 0});
        if (_persistence > 0 && set.size() > _persistence) {
            set.subList(0, set.size() - _persistence).clear();
        }
        repaint();
    }

    /** Each data set keeps only its last n points; 0 keeps all. */
    public void setPointsPersistence(int n) {
        _persistence = n;
    }

    public void setMarksStyle(String style) {
        // Any style but none draws the same 3-pixel dots here; PtPlot's Plot draws each style
        // differently.
        _dots = !"none".equals(style);
        repaint();
    }

    protected synchronized double[] _span(int axis) {
        double min = Double.POSITIVE_INFINITY, max = Double.NEGATIVE_INFINITY;
        for (ArrayList<double[]> set : _points) {
            for (double[] p : set) {
                min = Math.min(min, p[axis]);
                max = Math.max(max, p[axis]);
            }
        }
        return min > max ? new double[] {0, 0} : new double[] {min, max};
    }

    /** Called from PlotBox's paintComponent, which holds the plot's lock. */
    protected void _drawPoints(Graphics g, Rectangle a, double[] xRange, double[] yRange) {
        g.clipRect(a.x, a.y, a.width + 1, a.height + 1);
        for (int i = 0; i < _points.size(); i++) {
            g.setColor(_colors[i % _colors.length]);
            ArrayList<double[]> set = _points.get(i);
            int lastX = 0, lastY = 0;
            for (int j = 0; j < set.size(); j++) {
                double[] p = set.get(j);
                int x = a.x + _pos(p[0], xRange, a.width), y = a.y + a.height - _pos(p[1], yRange, a.height);
                if (p[2] == 1 && j > 0) {
                    g.drawLine(lastX, lastY, x, y);
                }
                if (_dots) {
                    g.fillOval(x - 1, y - 1, 3, 3);
                }
                lastX = x;
                lastY = y;
            }
        }
    }
}
