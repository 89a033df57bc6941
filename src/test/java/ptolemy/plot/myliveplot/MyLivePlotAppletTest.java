/*
 * Tests MyLivePlotApplet as its web page would run it. Each test embeds a fresh applet through
 * LivePage with a pxgraphargs string, feeds samples with setInfo or calls resetPlot, and checks
 * the legends and axis ranges of the plot the applet shows. The applet field is replaced on every
 * call of start, so calls after a restart go to the newest applet.
 */
package ptolemy.plot.myliveplot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import browser.LivePage;

public class MyLivePlotAppletTest {
    private MyLivePlotApplet applet;

    /** Starts the applet as LivePage does and returns its plot. */
    private MyLivePlot start(String pxgraphargs) {
        applet = LivePage.embed(pxgraphargs, getClass().getResource("/"));
        // The plot is the content pane's first component because PlotApplet.init adds the result
        // of newPlot() there.
        return (MyLivePlot) applet.getContentPane().getComponent(0);
    }

    @Test
    public void startAddsEachNamedDataSetEvenPastARefusedArgument() {
        // "-lx 1" has one number where MIN,MAX are needed, so the parser refuses it; legends A and
        // B must still be added.
        MyLivePlot plot = start("-lx 1 -ttadd A -ttadd B");
        assertEquals("A", plot.getLegend(0));
        assertEquals("B", plot.getLegend(1));
        assertEquals("MyLivePlotApplet", applet.getAppletInfo());
    }

    @Test
    public void samplesOpenTheWindowAndRecentrePastItsEnd() {
        MyLivePlot plot = start("-ttadd A -ttmem 100");
        applet.setInfo("A", "5", "1");
        assertArrayEquals(new double[] {-5, 125}, plot.getXRange(), 0);
        // A sample for the unnamed set Z, then a value that does not parse, must leave the window
        // where it was.
        applet.setInfo("Z", "500", "1");
        applet.setInfo("A", "500", "one");
        assertArrayEquals(new double[] {-5, 125}, plot.getXRange(), 0);
        // Time 130 is past the end 125, so the window recentres on it: 130 - 50 = 80 to 130 + 50 =
        // 180.
        applet.setInfo("A", "130", "1");
        assertArrayEquals(new double[] {80, 180}, plot.getXRange(), 0);
        plot = start("-ttadd A");
        applet.setInfo("A", "5", "1");
        applet.setInfo("A", "700", "1");
        // Without -ttmem the window is 600 wide: 700 - 300 = 400 to 700 + 300 = 1000.
        assertArrayEquals(new double[] {400, 1000}, plot.getXRange(), 0);
    }

    @Test
    public void resetCentresOnTheLatestTimeWithTheLyRange() {
        MyLivePlot plot = start("-ttadd A -ttmem 100 -ly -2,2");
        applet.setInfo("A", "5", "1");
        applet.resetPlot();
        // A reset centres a 100-wide window on the latest time 5: 5 - 50 = -45 to 5 + 50 = 55.
        assertArrayEquals(new double[] {-45, 55}, plot.getXRange(), 0);
        assertArrayEquals(new double[] {-2, 2}, plot.getYRange(), 0);
        // "1,2,3" has three parts, so -ly is refused, and after a reset the y range is 0 to 100.
        plot = start("-ttadd A -ly 1,2,3");
        applet.resetPlot();
        assertArrayEquals(new double[] {0, 100}, plot.getYRange(), 0);
    }

    @Test
    public void defaultPlotSpansMinusOneToOne() {
        MyLivePlot plot = new MyLivePlot();
        assertArrayEquals(new double[] {-1, 1}, plot.getXRange(), 0);
        assertArrayEquals(new double[] {-1, 1}, plot.getYRange(), 0);
    }
}
