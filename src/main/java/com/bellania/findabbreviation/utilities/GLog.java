/*
 * Wraps Android error-level logging behind the global showLog switch, which starts false, so
 * logMsg prints nothing until some code sets it to true.
 */
package com.bellania.findabbreviation.utilities;

import android.util.Log;

public class GLog {
	public static boolean showLog = false;
	/*
	 --------------------------------------------------------------------------------------------
		Used for show Logging onLogCat of Android Studio.
	 ---------------------------------------------------------------------------------------------
	*/
	public static void logMsg(String title, String meg) {
		if (showLog) {
			Log.e(title, meg);
		}
	}

}
