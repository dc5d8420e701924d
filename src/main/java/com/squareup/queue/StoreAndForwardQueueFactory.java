package com.squareup.queue;

import com.squareup.payment.offline.StoredPayment;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import javax.inject.Inject;
import shadow.com.squareup.tape.FileObjectQueue;

/**
 * Opens the tape files of stored payments, written by {@link StoreAndForwardPaymentTaskConverter}.
 * A file that can't be opened is moved aside and a new, empty one opened in its place.
 */
public class StoreAndForwardQueueFactory {
  private final StoreAndForwardPaymentTaskConverter converter;
  private final CorruptQueueHelper corruptQueueHelper;

  @Inject public StoreAndForwardQueueFactory(StoreAndForwardPaymentTaskConverter converter,
      CorruptQueueHelper corruptQueueHelper) {
    this.converter = converter;
    this.corruptQueueHelper = corruptQueueHelper;
  }

  public StoreAndForwardPaymentTaskConverter getConverter() {
    return converter;
  }

  public FileObjectQueue<StoredPayment> openTape(File file) {
    try {
      return new FileObjectQueue<>(file, converter);
    } catch (IOException e) {
      corruptQueueHelper.moveAsideCorruptQueueFile(file, e);
      try {
        return new FileObjectQueue<>(file, converter);
      } catch (IOException again) {
        throw new RuntimeException("Unable to open stored payments file " + file, again);
      }
    }
  }

  /** The bytes of one stored payment's capture, as kept in the tape file. */
  public static final class EnqueuedPaymentBytes implements Serializable {
    private static final long serialVersionUID = 1L;

    private final byte[] bytes;

    public EnqueuedPaymentBytes(byte[] bytes) {
      this.bytes = bytes;
    }

    public byte[] getBytes() {
      return bytes;
    }

    public boolean isEmpty() {
      return bytes == null || bytes.length == 0;
    }
  }
}
