// Stand-in for AndEngine: Debug logging.
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
	/** e(Throwable) */
	public static void b(Throwable pThrowable) {
		Log.e("AndEngine", "", pThrowable);
	}
}
