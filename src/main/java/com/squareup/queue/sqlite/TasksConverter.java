/*
 * Serializes queued tasks into rows of the tasks table through a tape converter, and reads rows
 * back into tasks. On the way in, a local payment task gives the row its uuid and time as entry id
 * and timestamp, while any other task gets "none" and 0. Conversion failures are rethrown
 * unchecked, with messages that give the id, the timestamp and whether bytes existed, but not the
 * bytes.
 */
package com.squareup.queue.sqlite;

import android.text.TextUtils;

import com.squareup.queue.LocalPaymentRetrofitTask;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.sqlite.shared.SqliteQueueConverter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import shadow.com.squareup.tape.FileObjectQueue;

/**
 * Converts {@link RetrofitTask}s into {@link TasksEntry}s (rows of the tasks table) and back.
 */
public final class TasksConverter implements
    SqliteQueueConverter<TasksEntry, RetrofitTask> {

  private final FileObjectQueue.Converter<RetrofitTask> converter;

  public TasksConverter(FileObjectQueue.Converter<RetrofitTask> converter) {
    this.converter = converter;
  }

  @Override public TasksEntry toStoreEntry(RetrofitTask bucket) {
    final String id = idOf(bucket);
    final long time = timeOf(bucket);

    // data stays null until serialization has finished, so the failure message shows whether the
    // error came before or after the bytes were produced.
    byte[] data = null;
    try {
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      converter.toStream(bucket, byteArrayOutputStream);
      data = byteArrayOutputStream.toByteArray();
      return TasksEntry.create(id, time, bucket instanceof LocalPaymentRetrofitTask, data);
    } catch (IOException e) {
      throw new RuntimeException(taskMessage(bucket, data, "Unable to convert task to stream"), e);
    } catch (NullPointerException e) {
      throw new RuntimeException(taskMessage(bucket, data, "Unable to convert task to entry"), e);
    }
  }

  @Override
  public RetrofitTask toQueueEntry(TasksEntry entry) {
    try {
      return converter.from(entry.data());
    } catch (IOException e) {
      throw new RuntimeException(entry.logAs("Unable to convert entry to task"), e);
    }
  }

  @Override
  public List<RetrofitTask> toQueueEntries(List<? extends TasksEntry> entries) {
    List<RetrofitTask> tasks = new ArrayList<>();
    for (TasksEntry entry : entries) {
      try {
        // A row whose bytes convert to null is skipped, so the list can be shorter than entries;
        // an unreadable row still fails the whole call.
        RetrofitTask task = converter.from(entry.data());
        if (task != null) {
          tasks.add(task);
        }
      } catch (IOException e) {
        throw new RuntimeException(entry.logAs("Unable to convert entry to task"), e);
      }
    }
    return tasks;
  }

  String idOf(RetrofitTask bucket) {
    if (bucket instanceof LocalPaymentRetrofitTask) {
      String taskId = ((LocalPaymentRetrofitTask) bucket).getUuid();
      // A local payment with an empty uuid gets "none", the same id as every non-payment task.
      return TextUtils.isEmpty(taskId) ? "none" : taskId;
    } else {
      return "none";
    }
  }

  long timeOf(RetrofitTask bucket) {
    if (bucket instanceof LocalPaymentRetrofitTask) {
      return ((LocalPaymentRetrofitTask) bucket).getTime();
    } else {
      return 0;
    }
  }

  private String taskMessage(RetrofitTask bucket, byte[] bytes,
      String prefix) {
    if (bucket == null) {
      return String.format(Locale.US,
          "Unable to create entry from null task: bytes = %s",
          bytes != null ? "non-null" : "null");
    }
    return String.format(Locale.US,
        "%s: task id %s, task timestamp %d, bytes = %s",
        prefix, idOf(bucket), timeOf(bucket),
        bytes != null ? "non-null" : "null");
  }
}
