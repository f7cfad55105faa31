/*
 * Tests FontCalibration by writing its font list into a temporary home folder, launching its main
 * as a user would, and checking the labels in the window that opens. The home path is set before
 * the class loads. The shared list file is then written or deleted by each test before it starts
 * the program.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Frame;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JLabel;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FontCalibrationTest
{
	@ClassRule
	public static TemporaryFolder home = new TemporaryFolder();

	/**
	 * Font list in the temporary home's conf folder; each test sets its content or absence before
	 * calling start.
	 */
	private static File list;

	@BeforeClass
	public static void pointHome() throws IOException
	{
		// FontCalibration resolves its list's path when the class loads, so this comes first.
		System.setProperty("ajaxswing.home", home.getRoot().getPath());
		list = new File(home.newFolder("conf"), "fontsForCalibration.properties");
	}

	/** Starts the program as a user would and returns the window that main opened. */
	private static FontCalibration start()
	{
		FontCalibration.main(new String[0]);
		FontCalibration window = null;
		// Keeps the last visible FontCalibration frame; a frame left by an earlier start is
		// already disposed and so not visible.
		for (Frame frame : Frame.getFrames())
		{
			if (frame instanceof FontCalibration && frame.isVisible())
			{
				window = (FontCalibration) frame;
			}
		}
		// Disposing frees the native window while its content pane and labels stay readable for
		// the asserts.
		window.dispose();
		return window;
	}

	@Test
	public void showsStandardAndCapitalLabelPerFontSize() throws IOException
	{
		FileWriter writer = new FileWriter(list);
		// A line without a comma, a non-numeric size and a blank line are skipped, and reading goes on.
		writer.write("Dialog,12-14\nCourier\nSansSerif,big\n\nSerif,16\nDialog,13\nMonospaced,16-14\n\n");
		writer.close();
		FontCalibration window = start();
		assertEquals("Simple Example", window.getTitle());

		Component[] labels = window.getContentPane().getComponents();
		Set<String> shown = new HashSet<String>();
		// Labels come in pairs, standard then capital, one pair per font and size.
		for (int i = 0; i < labels.length; i += 2)
		{
			JLabel standard = (JLabel) labels[i];
			JLabel capital = (JLabel) labels[i + 1];
			assertEquals("Existing Package Deployment", standard.getText());
			assertEquals("standard", standard.getClientProperty("cssClass"));
			assertEquals("[COMMON_DESKTOPDIRECTORY];[COMMON_APPDATA];", capital.getText());
			assertEquals("capital", capital.getClientProperty("cssClass"));
			assertEquals(standard.getFont(), capital.getFont());
			shown.add(standard.getFont().getName() + "," + standard.getFont().getSize());
		}
		// Dialog 12-14 gives three sizes and Serif 16 gives one; the repeated Dialog,13 and the
		// reversed Monospaced,16-14 add none, so four pairs make eight labels.
		assertEquals(8, labels.length);
		Set<String> expected = new HashSet<String>();
		expected.add("Dialog,12");
		expected.add("Dialog,13");
		expected.add("Dialog,14");
		expected.add("Serif,16");
		assertEquals(expected, shown);
	}

	@Test
	public void opensEmptyWithoutList()
	{
		list.delete();
		// Without the list file, the window still opens but holds no labels.
		assertEquals(0, start().getContentPane().getComponentCount());
	}
}
