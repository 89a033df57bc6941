/* Stand-in for PtPlot's PlotApplet: the PtPlot plot package is served by no registry reached here. */
package ptolemy.plot;

import javax.swing.JApplet;

public class PlotApplet extends JApplet {
    /** Make the plot with newPlot() and show it. */
    public void init() {
        // Reads no applet parameters here, unlike PtPlot's.
        getContentPane().add(newPlot());
    }

    public PlotBox newPlot() {
        return new Plot();
    }
}
