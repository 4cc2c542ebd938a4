/*
 * Provides a static Handler bound to the main looper, created when the class loads.
 */
package apm.sdk.runtime.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;

public class MainHandler {
  public static volatile Handler mainHandler;

  static {
    new HashSet<>();
    mainHandler = new Handler(Looper.getMainLooper());
  }
}
