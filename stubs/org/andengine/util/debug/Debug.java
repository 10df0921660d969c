// Stand-in for AndEngine's Debug: logs errors.
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
    public static void e(Throwable pThrowable) {
        e("AndEngine", pThrowable);
    }

    public static void e(String pMessage, Throwable pThrowable) {
        Log.e("AndEngine", pMessage, pThrowable);
    }
}
