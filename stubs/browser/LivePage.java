/* Stand-in for the web browser showing the page that embeds MyLivePlotApplet, and for the page's script.
   args[0] is the pxgraphargs parameter; each line of standard input is one call of the script:
   "NAME TIME VALUE" calls setInfo, "reset" calls resetPlot. */
package browser;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import javax.swing.JFrame;

import ptolemy.plot.myliveplot.MyLivePlotApplet;

public class LivePage {
    /** Embeds the applet as the page does, with its pxgraphargs (null: absent), and calls init(). */
    public static MyLivePlotApplet embed(String pxgraphargs, URL docBase) {
        MyLivePlotApplet applet = new MyLivePlotApplet();
        applet.setStub(new AppletStub() {
            public boolean isActive() { return true; }
            public URL getDocumentBase() { return docBase; }
            public URL getCodeBase() { return docBase; }
            public String getParameter(String name) {
                return name.equalsIgnoreCase("pxgraphargs") ? pxgraphargs : null;
            }
            // This stub gives the applet no context (null), unlike a browser, which gives one.
            public AppletContext getAppletContext() { return null; }
            public void appletResize(int width, int height) { }
        });
        applet.init();
        return applet;
    }

    public static void main(String[] args) throws Exception {
        MyLivePlotApplet applet = embed(args.length > 0 ? args[0] : null,
                new File("").getAbsoluteFile().toURI().toURL());
        JFrame frame = new JFrame(applet.getAppletInfo());
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(applet);
        frame.setSize(700, 450);
        frame.setVisible(true);
        applet.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] call = line.trim().split("\\s+");
            if (call.length == 3) {
                applet.setInfo(call[0], call[1], call[2]);
            } else if (call[0].equals("reset")) {
                applet.resetPlot();
            }
        }
    }
}
