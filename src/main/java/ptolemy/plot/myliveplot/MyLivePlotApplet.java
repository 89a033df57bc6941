package ptolemy.plot.myliveplot;

import ptolemy.plot.PlotApplet;
import ptolemy.plot.PlotBox;

public class MyLivePlotApplet extends PlotApplet {

    /**
     * Both casts below assume _myPlot was created by newPlot; before that it is null and they
     * throw.
     */
    public String getAppletInfo() {
	return "MyLivePlotApplet";
    }

    public void resetPlot() {
	((MyLivePlot)_myPlot).ttResetRanges();
    }

    
    //New entry for our format
    public void setInfo(String name, String time, String value) {
    	((MyLivePlot)_myPlot).storeLiveData(name, time, value);
    }


    /** Return an instance of MyLivePlot
     */
    public PlotBox newPlot() {
    	// Keeps its own reference so the cast methods reach the MyLivePlot and its tt-specific
    	// calls.
    	_myPlot = new MyLivePlot(
				 getParameter("pxgraphargs"),
				 this.getDocumentBase()
				 );
	return _myPlot;
    }


    private PlotBox _myPlot=null;

}
