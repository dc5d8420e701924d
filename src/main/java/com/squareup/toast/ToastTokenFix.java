package com.squareup.toast;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

/**
 * On Android 7.1 a toast whose window token is already gone (its activity finished while the
 * toast was queued) throws {@link WindowManager.BadTokenException} from the main looper and kills
 * the app. This keeps the main looper running past those exceptions; any other exception still
 * crashes.
 */
public final class ToastTokenFix {
  private ToastTokenFix() {
  }

  /** Only on API 25, the one release with the fault; call once, on the main thread. */
  public static void swallowToastBadTokenExceptions() {
    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N_MR1) return;
    new Handler(Looper.getMainLooper()).post(() -> {
      // Each pass runs the main looper's messages inside this one; a toast's bad token ends a
      // pass, and the next pass picks up the queue where it stopped.
      while (true) {
        try {
          Looper.loop();
        } catch (WindowManager.BadTokenException e) {
          if (!thrownByToast(e)) throw e;
        }
      }
    });
  }

  static boolean thrownByToast(Throwable e) {
    for (StackTraceElement element : e.getStackTrace()) {
      if (element.getClassName().startsWith("android.widget.Toast")) return true;
    }
    return false;
  }
}
