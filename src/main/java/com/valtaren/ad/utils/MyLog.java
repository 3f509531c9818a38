/*
 * Info logs with a caller-given line number appended.
 */
package com.valtaren.ad.utils;

import android.util.Log;

public class MyLog {

	public static void LogI(String tag, String title, String msg, int line) {
		Log.i(tag, title + ": " + msg + " (line " + line + ")");
	}

	/** The line of the code that calls this method. */
	public static int getLineNumber() {
		// Index 0 is getStackTrace, 1 is this method, 2 is its caller.
		return Thread.currentThread().getStackTrace()[2].getLineNumber();
	}
}
