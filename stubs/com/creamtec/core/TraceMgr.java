// Stand-in for the web host's trace manager: only the members FontCalibration calls.
package com.creamtec.core;

public class TraceMgr
{
	/** Writes the message to standard error; the level is not used. */
	public static void trace(String message, int level)
	{
		System.err.println(message);
	}

	/** Writes the message and the error to standard error; the level is not used. */
	public static void trace(String message, Throwable error, int level)
	{
		System.err.println(message);
		error.printStackTrace();
	}
}
