/* Stand-in for PtPlot's PlotBox: the PtPlot plot package is served by no registry reached here.
   It draws the data area as a frame, its ranges beside it and the legends in the data sets' colours. */
package ptolemy.plot;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.ArrayList;
import javax.swing.JPanel;

public class PlotBox extends JPanel {
    protected static final Color[] _colors = {Color.red, Color.blue, new Color(0, 140, 0), Color.magenta,
        Color.orange, Color.cyan.darker(), Color.pink, Color.gray, Color.black, Color.yellow.darker()};

    /** Null until set: the axis then spans the points held. */
    private volatile double[] _xRange, _yRange;

    private final ArrayList<String> _legends = new ArrayList<>();

    public void setXRange(double min, double max) {
        _xRange = new double[] {min, max};
        repaint();
    }

    public void setYRange(double min, double max) {
        _yRange = new double[] {min, max};
        repaint();
    }

    public double[] getXRange() {
        return _xRange == null ? _span(0) : _xRange.clone();
    }

    public double[] getYRange() {
        return _yRange == null ? _span(1) : _yRange.clone();
    }

    public synchronized void addLegend(int dataset, String name) {
        while (_legends.size() <= dataset) {
            _legends.add(null);
        }
        _legends.set(dataset, name);
        repaint();
    }

    public synchronized String getLegend(int dataset) {
        return dataset < _legends.size() ? _legends.get(dataset) : null;
    }

    /** Min and max of the points held, on x (axis 0) or y (axis 1). */
    protected double[] _span(int axis) {
        return new double[] {0, 0};
    }

    protected Rectangle _area() {
        return new Rectangle(60, 20, getWidth() - 180, getHeight() - 50);
    }

    /** Pixels from the axis start to v, on len pixels spanning range r; equal ends are widened by 1. */
    protected static int _pos(double v, double[] r, int len) {
        double widen = r[0] == r[1] ? 1 : 0, min = r[0] - widen, max = r[1] + widen;
        return (int) Math.round((v - min) / (max - min) * len);
    }

    /**
     * Draws only a frame, the range ends and legends here; PtPlot's PlotBox also draws ticks and
     * titles.
     */
    protected synchronized void paintComponent(Graphics g) {
        super.paintComponent(g);
        Rectangle a = _area();
        double[] x = getXRange(), y = getYRange();
        g.setColor(Color.black);
        g.drawRect(a.x, a.y, a.width, a.height);
        g.drawString(String.valueOf(x[0]), a.x, a.y + a.height + 18);
        g.drawString(String.valueOf(x[1]), a.x + a.width - 40, a.y + a.height + 18);
        g.drawString(String.valueOf(y[1]), 4, a.y + 10);
        g.drawString(String.valueOf(y[0]), 4, a.y + a.height);
        for (int i = 0; i < _legends.size(); i++) {
            g.setColor(_colors[i % _colors.length]);
            g.drawString(String.valueOf(_legends.get(i)), a.x + a.width + 10, a.y + 15 * (i + 1));
        }
        _drawPoints(g, a, x, y);
    }

    /** Draws the points held in data area a, on ranges x and y; PlotBox holds none. */
    protected void _drawPoints(Graphics g, Rectangle a, double[] x, double[] y) {
    }
}
