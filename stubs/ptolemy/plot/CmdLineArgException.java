/* Stand-in for PtPlot's CmdLineArgException: the PtPlot plot package is served by no registry reached here. */
package ptolemy.plot;

public class CmdLineArgException extends Exception {
    public CmdLineArgException(String message) {
        super(message);
    }
}
