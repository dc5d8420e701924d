/*
 * Shows and creates Android toasts behind an interface, with a Dagger module that supplies the
 * real implementation built on the application context.
 */
package com.squareup.util;

import android.app.Application;
import android.widget.Toast;
import dagger.Provides;

/** Makes toasts; an interface so tests can see what was shown. */
public interface ToastFactory {
  Toast makeToast();

  void showText(CharSequence text, int duration);

  void showText(int resId, int duration);

  @dagger.Module class RealModule {
    /**
     * Every toast uses the application context, so none of them holds on to an activity.
     */
    @Provides static ToastFactory provideToastFactory(final Application application) {
      return new ToastFactory() {
        @Override public Toast makeToast() {
          // This toast has no view yet; the caller sets one before showing it.
          return new Toast(application);
        }

        @Override public void showText(CharSequence text, int duration) {
          Toast.makeText(application, text, duration).show();
        }

        @Override public void showText(int resId, int duration) {
          // resId is looked up as a string resource by Toast.makeText.
          Toast.makeText(application, resId, duration).show();
        }
      };
    }
  }
}
