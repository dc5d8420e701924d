package com.squareup.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.ConnectivityManager;

import dagger.Provides;

import java.io.File;
import java.util.Locale;

import kotlinx.coroutines.CoroutineDispatcher;

/** Bindings of the Android platform's services. */
@dagger.Module
public abstract class AndroidModule {
  @Provides static Resources provideResources(Application application) {
    return application.getResources();
  }

  @Provides static Res provideRes(Resources resources) {
    return new Res.RealRes(resources);
  }

  @Provides static Locale provideLocale() {
    return Locale.getDefault();
  }

  /** The app's private files folder: the root of what the app keeps across launches. */
  @Provides static File provideFilesDirectory(Application application) {
    return application.getFilesDir();
  }

  @Provides static AudioManager provideAudioManager(Application application) {
    return (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
  }

  @Provides static ConnectivityManager provideConnectivityManager(Application application) {
    return (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
  }

  @Provides static PackageManager providePackageManager(Application application) {
    return application.getPackageManager();
  }

  @Provides static MainThread provideMainThread() {
    return Executors.androidMainThread();
  }

  @Provides @Main static ThreadEnforcer provideMainThreadEnforcer() {
    return AndroidMainThreadEnforcer.INSTANCE;
  }

  @Provides @Main static rx.Scheduler provideMainScheduler() {
    return rx.android.schedulers.AndroidSchedulers.mainThread();
  }

  @Provides @Main static io.reactivex.Scheduler provideMainScheduler2() {
    return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
  }

  @Provides @Main.Immediate static CoroutineDispatcher provideMainImmediateDispatcher() {
    return BuckProofAndroidCoroutineDispatcher.getImmediateInstance();
  }
}
