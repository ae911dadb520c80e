/* Stand-in for the vivo ad SDK. */
package com.vivo.mobilead.util;

public class VADLog {
	public static void e(String tag, String msg, Throwable tr) {
		android.util.Log.e(tag, msg, tr);
	}
}
