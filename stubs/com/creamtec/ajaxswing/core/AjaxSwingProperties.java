// Stand-in for the web host's class of this name: only the member FontCalibration calls.
package com.creamtec.ajaxswing.core;

import javax.swing.JComponent;

public class AjaxSwingProperties
{
	/** Keeps the value on the component as its client property under that name. */
	public static void setClientProperty(JComponent component, String name, Object value)
	{
		component.putClientProperty(name, value);
	}
}
