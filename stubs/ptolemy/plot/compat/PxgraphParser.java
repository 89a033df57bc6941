/* Stand-in for PtPlot's PxgraphParser: the PtPlot plot package is served by no registry reached here.
   It reads -lx and -ly and data files of "x y" lines; any other option is refused. */
package ptolemy.plot.compat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import ptolemy.plot.CmdLineArgException;
import ptolemy.plot.Plot;

public class PxgraphParser {
    private final Plot _plot;

    public PxgraphParser(Plot plot) {
        _plot = plot;
    }

    public void initReadLive(int count, String[] names) {
        for (int i = 0; i < count; i++) {
            _plot.addLegend(i, names[i]);
        }
    }

    public void parsePxgraphargs(String args, URL base) throws CmdLineArgException, IOException {
        String[] words = args.trim().split("\\s+");
        for (int i = 0; i < words.length; i++) {
            if (words[i].equals("-lx") || words[i].equals("-ly")) {
                String[] range = (i + 1 < words.length ? words[i + 1] : "").split(",");
                double min, max;
                try {
                    if (range.length != 2) {
                        throw new NumberFormatException();
                    }
                    min = Double.parseDouble(range[0]);
                    max = Double.parseDouble(range[1]);
                } catch (NumberFormatException e) {
                    throw new CmdLineArgException(words[i] + " needs MIN,MAX");
                }
                if (words[i++].equals("-lx")) {
                    _plot.setXRange(min, max);
                } else {
                    _plot.setYRange(min, max);
                }
            } else if (words[i].startsWith("-")) {
                // This stub refuses every option except -lx and -ly, unlike PtPlot's pxgraph
                // parser, which accepts many more, such as -t for a title.
                throw new CmdLineArgException("unknown option " + words[i]);
            } else if (!words[i].isEmpty()) {
                _read(new URL(base, words[i]));
            }
        }
    }

    private void _read(URL url) throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.isBlank()) {
                    continue;
                }
                String[] xy = line.trim().split("\\s+");
                try {
                    _plot.addPoint(0, Double.parseDouble(xy[0]), Double.parseDouble(xy[1]), true);
                } catch (RuntimeException e) {
                    throw new IOException(url + ": not x y: " + line);
                }
            }
        }
    }
}
