// Stand-in for the relocated tape "batcher" extension (tape 1.2.3, served and relocated in
// vendor-libs, has no batcher package).
package shadow.com.squareup.tape.batcher;

import java.util.List;

/** Hands queued items on in batches to a {@link Processor}. */
public interface Batcher {
  /** Sends one batch of items somewhere, and says what became of it. */
  interface Processor<T> {
    Result process(List<T> items);

    /** Told of a failure while processing a batch. */
    void report(Throwable e);

    enum Result {
      /** The batch was taken; drop it from the queue. */
      SUCCESS,
      /** The batch could not be sent now; keep it and try again later. */
      RETRY,
      /** The batch was refused; drop it, retrying would not help. */
      FAILURE
    }
  }
}
