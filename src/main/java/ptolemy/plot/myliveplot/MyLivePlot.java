package ptolemy.plot.myliveplot;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import ptolemy.plot.CmdLineArgException;
import ptolemy.plot.Plot;
import ptolemy.plot.compat.PxgraphParser;

public class MyLivePlot extends Plot {
	
	
	public MyLivePlot() {
		super();
		this.setYRange(-1.0, 1.0);
		this.setXRange(-1.0, 1.0);
		this.setPointsPersistence(60);
		this.setMarksStyle("dots");
		fileUrl = null;

	}

	/**
	 * Try to make live plotting work by doing the same as PxgraphApplet does
	 * 
	 */

	public MyLivePlot(String pxGraphArgs_, URL docBase_) {

		//"myliveplot" off for testing live acquisition
		ttBinaryMode = false;
		this.setPointsPersistence(600);
		pointsPersistance = 600;
		this.setMarksStyle("none");

		pxGraphArgs = pxGraphArgs_;
		docBase = docBase_;

		// I have no idea if this will do anything
		sleepTimer = 0;
		dataSetCount = 0;
		gotFirstX = false;
		yMin = 0;
		yMax = 100;

		// this mimics what the pxgraph applet does
		_parser = new PxgraphParser(this);
		//debugging
		System.out.println("Doc base: " + docBase);
		System.out.println("pxArgs:   " + pxGraphArgs);

		if (pxGraphArgs != null) {
			try {
				_parser.parsePxgraphargs(pxGraphArgs, docBase);
			} catch (CmdLineArgException except) {
				System.err.println("PxgraphApplet: failed to parse `"
						+ pxGraphArgs + "': " + except);
			} catch (FileNotFoundException ex) {
				System.err.println(ex.toString());
			} catch (IOException ex)
			{
				System.err.println(ex.toString());
			}
		} // endif pxGraphArgs !=null

		System.out.println("Ready to parse tt args");

		// here I specifically try to add live data
		// before the actual call is made

		if (ttBinaryMode) {
			//this is the code that actually
			//does the live plotting
			String[] onlySetName = { "Cno" };
			_parser.initReadLive(1, onlySetName);

			try {
				fileUrl = new URL(docBase, "integrator2.plt");
			} catch (MalformedURLException e) {
				System.out.println("Malformed URL err = " + e);
			}
			System.out.println("fileUrl:  " + fileUrl);

		} else {// any other startup settings here, e.g. stop time and step size from TT
			mySetNames = new String[MAX_DATA_SETS];
			parseCurrentPoint = 0;
            String memArg = getArgVal("-ttmem");
            if (memArg != null) {
            	// A value that is not an integer throws NumberFormatException out of the
            	// constructor.
            	int memInt = Integer.valueOf(memArg);
            	System.out.println("Setting memory persistance = " + memInt);
            	this.setPointsPersistence(memInt);
            	// Kept separately because the x-window arithmetic reads this copy; it stays 600 when
            	// -ttmem is absent.
            	pointsPersistance = memInt;
            
            }
           //y range is taken from the -ly argument
            parseCurrentPoint = 0;
            String yRange = getArgVal("-ly");
            if ( yRange != null) {
            	String[] yRangeList = yRange.split(",");
            	// The range is applied only with exactly two comma-separated parts; otherwise the
            	// 0 to 100 default stays.
            	if (yRangeList.length == 2) { // is there real checking that should be done?
            		yMin = Float.valueOf(yRangeList[0]);
            		yMax = Float.valueOf(yRangeList[1]);
            		System.out.println("Setting yMin = " + yMin);
            		System.out.println("Setting yMax = " + yMax);
            	} 
            }


			// here adding data sets (curves) must be done "manually".

			parseCurrentPoint = 0;
			String setName;
			// Each -ttadd value becomes a data set numbered in order; mySetNames holds
			// MAX_DATA_SETS entries, so -ttadd values past that are not read.
			while (dataSetCount < MAX_DATA_SETS && (setName = getArgVal("-ttadd")) != null) {
				//Add the set
				System.out.println("Adding data set: id = " + dataSetCount + ", Name: " + setName);
				this.addLegend(dataSetCount, setName);
				mySetNames[dataSetCount] = setName;
				dataSetCount++;
			}

		}//endif ttBinaryMode
		
	}// MyLivePlot


	
	//entries for "our" own format of data
	public void storeLiveData(String name, String timeStr, String valStr) {
		float timeFloat; //time in sec
		float valFloat;
		
		// Names not added through -ttadd give -1, and the sample is dropped without a message.
		int dataSet = name2id(name);
		//If the name was successfully parsed, into a dataset id
		if (dataSet >= 0) {

			//parse number strings
			//might result in exceptions
			try {
				timeFloat = Float.valueOf(timeStr);
				valFloat  = Float.valueOf(valStr);
			} catch (NumberFormatException e) {
				//TODO: handle error somehow
				System.out.println("NumberFormatException: " + e.getMessage());
				return;
			}
			
			
			this.addPoint(dataSet, timeFloat, valFloat, true);
            currentX = timeFloat;
            //force an initial range?
            if (!gotFirstX) {
            	// The first sample opens a window from 10 before it to persistence+20 after; with
            	// t=5 and persistence 600 that is -5 to 625.
            	setXRange(timeFloat-10, timeFloat+pointsPersistance+20); //+-20?
            	this.repaint();
            	gotFirstX = true;
            	xReset = timeFloat+pointsPersistance+20;
            }
            
            //reset x_max?
            if (timeFloat > xReset) {
            	ttResetRanges();
            }
			
		} //endif dataSet >=0
		
	}//storeLiveData
    
	private int name2id(String name) {
		for (int i=0; i < dataSetCount; i++) {
			if (name.equals(mySetNames[i]))
				return i;
		}
		//lookup failed
		return -1;
	}

	//parse helper function
	private String  getArgVal(String key) {
		//usage: call this function with key set to e.g. "-ttstop
        //return is the next instance (from start to end) in the arg list
		//of the token following key
		if (pxGraphArgs == null) {
			return null;
		}
	    // Scanning resumes at parseCurrentPoint, so repeated calls with the same key return
	    // successive occurrences; callers reset it to 0 before a new key.
	    String inputCopy = pxGraphArgs.substring(parseCurrentPoint);
        // Splits on single spaces only, so two spaces in a row yield empty tokens and a key with
        // nothing after it returns null.
        String[] argList = inputCopy.split(" ");
        int subStart = pxGraphArgs.length() - inputCopy.length();
        /* At this point the command line arguments are split into an array so look for
           the key we're interested in and grab the one that follows it but only
           if this element is not the last element in the array */
        for (int i = 0; i < argList.length - 1; i++) { 
            if (key.equals(argList[i])) {
            	// Moves the cursor just past the start of the matched key, so the next call cannot
            	// match this same occurrence again.
            	parseCurrentPoint = pxGraphArgs.indexOf(argList[i], subStart) + 1;
                return argList[i+1];
            }
        }
        // And return null when not found
        return null;         
	}
	
    public void ttResetRanges() {
        // Integer division halves the persistence, so 600 gives a window of currentX-300 to
        // currentX+300 and the next reset at currentX+300.
        this.setXRange(this.currentX-(this.pointsPersistance/2), this.currentX+(this.pointsPersistance/2));
        this.setYRange(this.yMin, this.yMax);
        xReset = currentX+(this.pointsPersistance/2);
        this.repaint();
    }


	// PRIVATE MEMBERS

	private boolean ttBinaryMode = false;

	private PxgraphParser _parser;

	private String pxGraphArgs;

	private int sleepTimer;

	private URL docBase;

	private URL fileUrl;

	private InputStream instream;

	private String[] mySetNames;

	private int dataSetCount;

	private int pointsPersistance;

	private int parseCurrentPoint;

	private boolean gotFirstX;
	
	private float currentX; //used for autoscale
	
	private float xReset; //used for autoscale
	
	private float yMin;
	
	private float yMax;
	
	private static final int MAX_DATA_SETS = 10;

}
