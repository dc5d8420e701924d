package com.squareup;

import com.squareup.queue.CorruptQueueRecorder;
import java.io.IOException;
import java.io.OutputStream;
import shadow.com.squareup.tape.FileObjectQueue;
import shadow.timber.log.Timber;

/**
 * The converter of the app's task queues: it reads and writes entries through {@code delegate},
 * and an entry that can't be read any more (a class renamed or dropped by an update, a damaged
 * file) becomes {@code corruptPlaceholder} instead of failing the whole queue, and is recorded.
 */
public class RegisterConverter<T> implements FileObjectQueue.Converter<T> {
  private final FileObjectQueue.Converter<T> delegate;
  private final T corruptPlaceholder;
  private final CorruptQueueRecorder corruptQueueRecorder;

  public RegisterConverter(FileObjectQueue.Converter<T> delegate, T corruptPlaceholder,
      CorruptQueueRecorder corruptQueueRecorder) {
    this.delegate = delegate;
    this.corruptPlaceholder = corruptPlaceholder;
    this.corruptQueueRecorder = corruptQueueRecorder;
  }

  @Override public T from(byte[] bytes) throws IOException {
    try {
      T entry = delegate.from(bytes);
      if (entry != null) return entry;
      Timber.w("Queue entry of %d bytes read as null", bytes.length);
    } catch (IOException | RuntimeException e) {
      Timber.w(e, "Queue entry of %d bytes can't be read", bytes.length);
    }
    corruptQueueRecorder.recordCorruptQueue();
    return corruptPlaceholder;
  }

  @Override public void toStream(T entry, OutputStream bytes) throws IOException {
    delegate.toStream(entry, bytes);
  }
}
