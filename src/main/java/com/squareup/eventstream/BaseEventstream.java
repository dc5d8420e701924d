package com.squareup.eventstream;

import android.app.Application;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import shadow.com.google.gson.Gson;
import shadow.com.squareup.tape.batcher.Batcher;

/**
 * What both event streams share: the build facts sent with every event, and a queue that hands
 * the events to the {@link Batcher.Processor} in batches, on the stream's own thread.
 */
public abstract class BaseEventstream<E> {
  /** Which kind of build sends the events. */
  public enum BuildType {
    RELEASE,
    BETA,
    DEVELOPMENT
  }

  /** The most events one batch holds. */
  static final int MAX_BATCH_SIZE = 100;

  protected final Gson gson;
  protected final EventStreamLog log;
  private final Map<String, String> buildProperties = new LinkedHashMap<>();
  private final Batcher.Processor<E> processor;
  private final List<E> queue = new ArrayList<>();
  private final ExecutorService sender = Executors.newSingleThreadExecutor(runnable -> {
    Thread thread = new Thread(runnable, "Sq-eventstream");
    thread.setDaemon(true);
    return thread;
  });

  protected BaseEventstream(Builder<?, ?, E> builder) {
    this.processor = builder.processor;
    this.gson = builder.gson != null ? builder.gson : new Gson();
    this.log = builder.log != null ? builder.log : (format, args) -> { };
    putIfSet("build_type", builder.buildType == null ? null : builder.buildType.name());
    putIfSet("git_sha", builder.gitSha);
    putIfSet("installation_id", builder.installationId);
    putIfSet("user_agent", builder.userAgent);
    putIfSet("version_name", builder.versionName);
    if (builder.versionCode != 0) buildProperties.put("version_code", Integer.toString(builder.versionCode));
  }

  private void putIfSet(String key, String value) {
    if (value != null) buildProperties.put(key, value);
  }

  /** The builder's facts (build type, git sha, installation id, user agent, version). */
  protected Map<String, String> buildProperties() {
    return buildProperties;
  }

  /** Queues the event; the stream's thread sends it with the others queued. */
  protected void enqueue(E event) {
    synchronized (queue) {
      queue.add(event);
    }
    sender.execute(this::sendQueued);
  }

  /**
   * Sends up to {@link #MAX_BATCH_SIZE} queued events. A sent or refused batch leaves the queue;
   * one to retry stays, and goes with the next event logged.
   */
  private void sendQueued() {
    List<E> batch;
    synchronized (queue) {
      if (queue.isEmpty()) return;
      batch = new ArrayList<>(queue.subList(0, Math.min(MAX_BATCH_SIZE, queue.size())));
    }
    Batcher.Processor.Result result;
    try {
      result = processor.process(batch);
    } catch (RuntimeException e) {
      processor.report(e);
      result = Batcher.Processor.Result.RETRY;
    }
    log.log("%d events: %s", batch.size(), result);
    if (result == Batcher.Processor.Result.RETRY) return;
    synchronized (queue) {
      queue.subList(0, batch.size()).clear();
      if (queue.isEmpty()) return;
    }
    sender.execute(this::sendQueued);
  }

  /** Collects the build facts; {@code B} is the concrete builder, {@code S} the stream it builds. */
  @SuppressWarnings("unchecked")
  public abstract static class Builder<B extends Builder<B, S, E>, S, E> {
    protected final Application application;
    final Batcher.Processor<E> processor;
    BuildType buildType;
    String gitSha;
    Gson gson;
    String installationId;
    String userAgent;
    EventStreamLog log;
    String versionName;
    int versionCode;

    protected Builder(Application application, Batcher.Processor<E> processor) {
      if (processor == null) throw new NullPointerException("processor");
      this.application = application;
      this.processor = processor;
    }

    public B buildType(BuildType buildType) {
      this.buildType = buildType;
      return (B) this;
    }

    public B gitSha(String gitSha) {
      this.gitSha = gitSha;
      return (B) this;
    }

    public B gson(Gson gson) {
      this.gson = gson;
      return (B) this;
    }

    public B installationId(String installationId) {
      this.installationId = installationId;
      return (B) this;
    }

    public B userAgent(String userAgent) {
      this.userAgent = userAgent;
      return (B) this;
    }

    public B log(EventStreamLog log) {
      this.log = log;
      return (B) this;
    }

    public B versionName(String versionName) {
      this.versionName = versionName;
      return (B) this;
    }

    public B versionCode(int versionCode) {
      this.versionCode = versionCode;
      return (B) this;
    }

    public abstract S build();
  }
}
