package com.squareup.queue.sqlite;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.queue.sqlite.shared.SqliteQueueConverter;
import com.squareup.util.Res;
import java.util.ArrayList;
import java.util.List;
import rx.Observable;
import rx.functions.Func1;

/** Helpers shared by the SQLite queues' monitors. */
public final class SqliteQueues {
  private SqliteQueues() {
  }

  /**
   * Each time the queue's count emits, reads every entry of {@code entries} again, buffers them
   * into one list and converts that list with {@code convert}; a newer count drops a read still
   * running.
   */
  public static <S, R> Observable.Transformer<Integer, R> convertStreamAndBuffer(
      Observable<S> entries, Func1<List<S>, R> convert) {
    return counts -> counts.switchMap(count -> entries.toList().map(convert));
  }

  /** A queued entry that the sales history can show as a bill. */
  public interface ShownAsBill {
    BillHistory asBill(Res res);
  }

  /**
   * Converts store rows to the queue's entries and those to bills; entries that aren't
   * {@link ShownAsBill} are left out.
   */
  public static final class ToBillHistory<S, T> implements Func1<List<S>, List<BillHistory>> {
    private final Res res;
    private final SqliteQueueConverter<S, T> converter;

    public ToBillHistory(Res res, SqliteQueueConverter<S, T> converter) {
      this.res = res;
      this.converter = converter;
    }

    @Override public List<BillHistory> call(List<S> storeEntries) {
      List<BillHistory> bills = new ArrayList<>();
      for (T entry : converter.toQueueEntries(storeEntries)) {
        if (entry instanceof ShownAsBill) {
          bills.add(((ShownAsBill) entry).asBill(res));
        }
      }
      return bills;
    }
  }
}
