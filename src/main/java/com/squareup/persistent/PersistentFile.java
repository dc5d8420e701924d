package com.squareup.persistent;

import android.os.Looper;

import com.squareup.util.Files;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

import shadow.com.squareup.tape.FileException;
import shadow.timber.log.Timber;

/**
 * Store an object to file (for example json data that is cached) and load as necessary.
 *
 * If possible, load/store asynchronously with {@link #set} and {@link #get}.
 * {@code AsyncCallback.onSuccess}, {@code AsyncCallback.onError} are called back on the main
 * thread when the request was made from the main thread. Read failures of the file itself are
 * thrown as {@code FileException}; other exceptions are passed to {@code AsyncCallback.onError}.
 */
abstract class PersistentFile<T> implements Persistent<T> {
  protected final File file;
  protected T value;

  private final Executor fileThreadExecutor;
  private final Executor mainThreadExecutor;

  private static boolean isOnMainThread() {
    return Thread.currentThread() == Looper.getMainLooper().getThread();
  }

  private void runOnFileThread(Runnable work) {
    fileThreadExecutor.execute(work);
  }

  protected PersistentFile(File file, Executor fileThreadExecutor, Executor mainThreadExecutor) {
    this.file = file;
    this.fileThreadExecutor = fileThreadExecutor;
    this.mainThreadExecutor = mainThreadExecutor;

    // The parent directory is created up front so the first FileOutputStream does not fail on a
    // missing directory.
    File dir = file.getParentFile();
    if (dir != null) {
      Files.makeDirectory(dir);
    }
  }

  @Override public void setSynchronous(T object) {
    setSynchronous(object, true);
  }

  @Override public void setSynchronous(T object, boolean sync) {
    try {
      FileOutputStream stream = new FileOutputStream(file);
      try {
        write(object, stream);
        if (sync) {
          //If sync fails throw an exception
          stream.getChannel().force(false);
        }
        // The cache changes only after the write, and the force when requested, succeed; a failed
        // write leaves it as it was.
        value = object;
      } finally {
        stream.close();
      }
    } catch (IOException e) {
      throw new FileException("Problem writing value to PersistentFile: " + object, e, file);
    }
  }

  @Override public final T getSynchronous() {
    // Null means not loaded or no file, so while the file is absent every call checks the disk
    // again.
    if (value != null) {
      return value;
    }
    try {
      value = loadFromFile();
      return value;
    } catch (IOException e) {
      throw new FileException("Problem reading PersistentFile", e, file);
    }
  }

  private T loadFromFile() throws IOException {
    // A missing file reads as null, not as an error.
    if (!file.exists()) {
      return null;
    }

    InputStream stream = new BufferedInputStream(
        new FileInputStream(file),
        128 /* min reasonable buffer size */);

    try {
      return read(stream);
    } finally {
      stream.close();
    }
  }

  @Override public void set(final T object, final AsyncCallback<T> callback) {
    value = object; // Optimistically set value; it is reset if the write fails.
    // Captured here on the caller's thread, because the runnable later runs on the file thread and
    // could no longer tell where the request came from.
    final boolean callbackOnMainThread = isOnMainThread();
    runOnFileThread(() -> {
      try {
        // Any Throwable from the write clears the cached value, deletes the file and is rethrown
        // on the file thread; the callback gets no onError in that case.
        setSynchronous(object);
        callBackWithSuccess(callback, callbackOnMainThread, object);
      } catch (Throwable throwable) {
        //Catch Throwable which can be more than the few exceptions Java considers Exceptions.
        value = null;

        // The file may have been left invalid; delete it so it will be recreated next time around.
        if (!Files.delete(file)) {
          Timber.d("Failed to delete %s.", file);
        }

        throw new RuntimeException("Unable to write " + object + " to " + file, throwable);
      }
    });
  }

  @Override public void get(final AsyncCallback<T> callback) {
    if (value != null) {
      // A cached value is delivered at once on the caller's thread, even from the main thread,
      // without posting.
      callBackWithSuccess(callback, false, value);
      return;
    }

    final boolean callbackOnMainThread = isOnMainThread();
    runOnFileThread(new Runnable() {
      @Override public void run() {
        try {
          T loadedValue = loadFromFile();
          // A set() issued while this read was in flight wins over the file contents.
          if (value == null) {
            value = loadedValue;
          } else {
            Timber.d("Somebody set a value before our loadFromFile returned. Use "
                + "their value instead of the one from the file (%s).", file);
          }
          callBackWithSuccess(callback, callbackOnMainThread, value);
        } catch (IOException e) {
          // An IOException while reading is thrown on the file thread rather than reaching
          // onError; only other exceptions go to the callback.
          throw new FileException("Unable to read value", e, file);
        } catch (Exception e) {
          callBackWithError(callback, callbackOnMainThread, e);
        }
      }
    });
  }

  private void callBackWithSuccess(
      final AsyncCallback<T> callback,
      boolean onMainThread,
      final T value) {
    if (callback == null) {
      return;
    }
    // Without main-thread delivery the callback runs on the current thread, which is the file
    // thread for async requests.
    if (onMainThread) {
      mainThreadExecutor.execute(() -> callback.onSuccess(value));
    } else {
      callback.onSuccess(value);
    }
  }

  private void callBackWithError(
      final AsyncCallback<?> callback,
      boolean onMainThread,
      final Throwable error) {
    if (callback == null) {
      return;
    }
    if (onMainThread) {
      mainThreadExecutor.execute(new Runnable() {
        @Override public void run() {
          callback.onError(error);
        }
      });
    } else {
      callback.onError(error);
    }
  }

  protected abstract void write(T newValue, OutputStream out) throws IOException;

  protected abstract T read(InputStream in) throws IOException;
}
