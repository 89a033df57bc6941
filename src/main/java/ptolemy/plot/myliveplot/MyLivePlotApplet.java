package ptolemy.plot.myliveplot;

import ptolemy.plot.PlotApplet;
import ptolemy.plot.PlotBox;

public class MyLivePlotApplet extends PlotApplet {

    /**
     * resetPlot and setInfo below assume _myPlot was created by newPlot; before that it is null
     * and they throw.
     */
    public String getAppletInfo() {
	return "MyLivePlotApplet";
    }

    public void resetPlot() {
	_myPlot.ttResetRanges();
    }

    
    //New entry for our format
    public void setInfo(String name, String time, String value) {
    	_myPlot.storeLiveData(name, time, value);
    }


    /** Return an instance of MyLivePlot
     */
    public PlotBox newPlot() {
    	// Keeps its own reference so resetPlot and setInfo reach the MyLivePlot and its tt-specific
    	// calls.
    	_myPlot = new MyLivePlot(
				 getParameter("pxgraphargs"),
				 this.getDocumentBase()
				 );
	return _myPlot;
    }


    private MyLivePlot _myPlot=null;

}
