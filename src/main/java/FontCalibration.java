/*
 * Builds a window showing two sample labels for each font name and size listed in a calibration
 * file under the ajaxswing.home conf directory. The constructor gets a map from font name to a set
 * of sizes from readFile, which parses each line through addToFontsMap and getFontSizes. It then
 * stacks one standard and one capital label per pair in a single GridBagLayout column. Lines that
 * fail to parse are traced and skipped, and a read error stops parsing but keeps the entries read
 * so far.
 */
import com.creamtec.ajaxswing.core.AjaxSwingProperties;
import com.creamtec.core.TraceMgr;

import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.WindowConstants;
import javax.swing.plaf.FontUIResource;

public class FontCalibration extends JFrame
{
	/**
	 * Built once when the class loads, so ajaxswing.home must already be set by then.
	 */
	private static final String FONT_CALIBRATION_PROPERTIES =	System.getProperty("ajaxswing.home") + File.separator + "conf" + File.separator + "fontsForCalibration.properties";
	private static final String STANDARD_STRING 				= 	"Existing Package Deployment";
	private static final String CAPITAL_STRING 					= 	"[COMMON_DESKTOPDIRECTORY];[COMMON_APPDATA];";
	
    public static void main(String[] args) 
    {
        FontCalibration app = new FontCalibration();
        app.setVisible(true);
    }

    
    public FontCalibration()
    {
        super( "Simple Example" );
        this.setDefaultCloseOperation( WindowConstants.EXIT_ON_CLOSE );
        
        Container container = getContentPane();
        
        container.setLayout(new GridBagLayout());
        this.setLayout(new GridBagLayout());
        
        // HashMap and HashSet give no iteration order, so the rows need not follow the order of
        // lines in the file.
        HashMap<String, HashSet<Integer>> fontPropertiesMap = readFile(FONT_CALIBRATION_PROPERTIES);
        int row = 0;
        for (Map.Entry<String, HashSet<Integer>> fontProperties : fontPropertiesMap.entrySet()) {
        	
        	
        	for (Integer fontSize : fontProperties.getValue()) {
        		
        		JLabel label = new JLabel(STANDARD_STRING);
        		AjaxSwingProperties.setClientProperty(label, "cssClass", "standard");
        		label.setFont(new FontUIResource(fontProperties.getKey(), Font.PLAIN, fontSize));
            	// Each label takes the next row, so a font with sizes 10 and 12 fills four rows.
            	// The NORTHWEST anchor with no fill keeps every label left-aligned at its natural
            	// width.
            	add(label, new GridBagConstraints(0, row++, 1, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
            	
            	label = new JLabel(CAPITAL_STRING);
            	AjaxSwingProperties.setClientProperty(label, "cssClass", "capital");
            	label.setFont(new FontUIResource(fontProperties.getKey(), Font.PLAIN, fontSize));
            	add(label, new GridBagConstraints(0, row++, 1, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        		
        	}
			
		}
        // Sizes the frame to fit all the labels added above.
        this.pack();
    }
    
    // Each line has the form "fontName,size" or "fontName,from-to"
    private HashMap<String, HashSet<Integer>> readFile(String file)
    {
    	BufferedReader reader = null;
    	HashMap<String, HashSet<Integer>> fonts = new 	HashMap<String, HashSet<Integer>>();
    	
    	TraceMgr.trace("Reading properties from " + file, 5);
    	
    	try
    	{
    		reader = new BufferedReader(new FileReader(file));
    		
    		String line = null;
    		while ((line = reader.readLine()) != null)
    		{
    			TraceMgr.trace("Adding font " + line, 5);
    			try
    			{
    				// Catching per line lets one bad line be skipped while reading goes on with
    				// the next.
    				addToFontsMap(line, fonts);
    			} catch (ArrayIndexOutOfBoundsException e)
    			{
    				TraceMgr.trace("Skipping font line without a size: " + line, e, 5);
    			} catch (NumberFormatException e)
    			{
    				TraceMgr.trace("Skipping font line with an invalid size: " + line, e, 5);
    			}
    		}
    	} catch (IOException e)
    	{
    		TraceMgr.trace("Error while reading properties from " + file, e, 5);
    	} finally
    	{
    		// Runs on success and on error, so the reader is closed either way.
    		try
			{
    			if (reader != null)
    			{
    				reader.close();
    			}
			} catch (IOException e)
			{
				TraceMgr.trace("Error while closing resources", e, 5);
			}
    	}
    	
    	return fonts;
    }
    
    private void addToFontsMap (String line, HashMap<String, HashSet<Integer>> fonts)
    {
    	// A line without a comma, including a blank line, has no second field, so reading it
    	// throws ArrayIndexOutOfBoundsException, which readFile traces before it skips the line.
    	String[] keyValue = line.split(",");
    	   
    	String fontName = keyValue[0].trim();
    	// The name is put before the sizes are parsed, so a line that then throws still leaves
    	// that font with an empty set, which adds no labels. Repeated names merge: "Arial,10" and
    	// "Arial,12-13" give {10, 12, 13}.
    	if (!fonts.containsKey(fontName))
    	{
    		fonts.put(fontName, new HashSet<Integer>());
    	}
    	 
    	fonts.get(fontName).addAll(getFontSizes(keyValue[1].trim()));
    }

    private Set<Integer> getFontSizes (String fontSizes)
    {
    	Set<Integer> sizes = new HashSet<Integer>();
    	if (fontSizes.contains("-"))
    	{
    		String[] sizeRange	= fontSizes.split("-");
    		// Non-numeric text throws NumberFormatException, which makes readFile skip the line.
    		int rangeFrom		= Integer.parseInt(sizeRange[0]);
    		int rangeTo			= Integer.parseInt(sizeRange[1]);
    		
    		// The range includes both ends, so "8-10" gives 8, 9 and 10. If from is greater than
    		// to, nothing is added. "10-" splits to one element and throws
    		// ArrayIndexOutOfBoundsException.
    		for (int i = rangeFrom; i <= rangeTo; i++)
			{
    			sizes.add(i);
			}
    	} else
    	{
    		// Any spaces inside the size, such as "8 - 10", are not trimmed and make parseInt
    		// throw.
    		sizes.add(Integer.parseInt(fontSizes));
    	}
    	
    	return sizes;
    }

}
