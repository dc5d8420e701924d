package com.squareup.print;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * One piece of printing for one target (a printer station), with every attempt at printing it.
 * A new job carries a single attempt that is {@link PrintAttempt.Result#NOT_YET_ATTEMPTED}.
 */
public class PrintJob {
  /** One try at printing a job, on one printer. */
  public static final class PrintAttempt {
    public enum Result {
      NOT_YET_ATTEMPTED,
      SUCCESS,
      FAILURE
    }

    public final Result result;
    /** The printer tried; null while not yet attempted. */
    public final HardwarePrinter.HardwareInfo hardwareInfo;
    public final long timeMillis;

    public PrintAttempt(Result result, HardwarePrinter.HardwareInfo hardwareInfo,
        long timeMillis) {
      this.result = result;
      this.hardwareInfo = hardwareInfo;
      this.timeMillis = timeMillis;
    }

    @Override public String toString() {
      return "PrintAttempt{" + result + " on " + hardwareInfo + " at " + timeMillis + "}";
    }
  }

  private final String jobId;
  private final String targetId;
  /** What the job prints; null for a job made without one. */
  private final PrintablePayload payload;
  private final List<PrintAttempt> attempts = new ArrayList<>();

  public PrintJob(String targetId) {
    this(targetId, null);
  }

  public PrintJob(String targetId, PrintablePayload payload) {
    this.jobId = UUID.randomUUID().toString();
    this.targetId = targetId;
    this.payload = payload;
    attempts.add(new PrintAttempt(PrintAttempt.Result.NOT_YET_ATTEMPTED, null,
        System.currentTimeMillis()));
  }

  public String getJobId() {
    return jobId;
  }

  public String getTargetId() {
    return targetId;
  }

  public PrintablePayload getPayload() {
    return payload;
  }

  public synchronized PrintAttempt getLatestPrintAttempt() {
    return attempts.get(attempts.size() - 1);
  }

  public synchronized List<PrintAttempt> getPrintAttempts() {
    return Collections.unmodifiableList(new ArrayList<>(attempts));
  }

  synchronized void addPrintAttempt(PrintAttempt attempt) {
    attempts.add(attempt);
  }

  @Override public String toString() {
    return "PrintJob{" + jobId + " to " + targetId + ", " + getLatestPrintAttempt() + "}";
  }
}
