/*
 * Builds the second analytics stream around a required product name and a per-stream AppState of
 * common properties. log merges three sources into one JSON object: build properties first, then
 * the app state's common properties, then the event's own fields. It writes that object to the
 * inherited log under product and catalog, and then enqueues an event record through the base
 * stream.
 */
package com.squareup.eventstream.v2;

import android.app.Application;
import com.squareup.eventstream.BaseEventstream;
import com.squareup.protos.sawmill.EventstreamV2Event;
import java.util.LinkedHashMap;
import java.util.Map;
import shadow.com.google.gson.JsonElement;
import shadow.com.google.gson.JsonObject;
import shadow.com.squareup.tape.batcher.Batcher;

/** The second version of the analytics event stream: {@link AppEvent}s under a product name. */
public final class EventstreamV2 extends BaseEventstream<EventstreamV2Event> {
  private final String productName;
  private final AppState appState = new AppState();

  private EventstreamV2(Builder builder) {
    super(builder);
    this.productName = builder.productName;
  }

  public AppState appState() {
    return appState;
  }

  /**
   * Logs the event's properties (its fields, the catalog, the app state's common properties and
   * the build facts) and queues it for sending.
   */
  public void log(AppEvent event) {
    JsonObject properties = new JsonObject();
    for (Map.Entry<String, String> e : buildProperties().entrySet()) {
      properties.addProperty(e.getKey(), e.getValue());
    }
    for (Map.Entry<String, String> e : appState.commonProperties().entrySet()) {
      properties.addProperty(e.getKey(), e.getValue());
    }
    // Gson leaves out the transient catalog name, so only subclass fields land here. A key set
    // earlier is replaced, so an event field beats a common property of the same name, which in
    // turn beats a build property.
    JsonElement fields = gson.toJsonTree(event);
    if (fields.isJsonObject()) {
      for (Map.Entry<String, JsonElement> e : fields.getAsJsonObject().entrySet()) {
        properties.add(e.getKey(), e.getValue());
      }
    }
    log.log("%s/%s: %s", productName, event.getCatalogName(), properties);
    enqueue(new EventstreamV2Event.Builder().build());
  }

  /** Properties sent with every event from now on. */
  public static final class AppState {
    private final Map<String, String> commonProperties = new LinkedHashMap<>();

    /**
     * A null value removes the key, so it drops out of the properties of later events.
     */
    public synchronized void setCommonProperty(String key, String value) {
      if (value == null) {
        commonProperties.remove(key);
      } else {
        commonProperties.put(key, value);
      }
    }

    public synchronized Map<String, String> commonProperties() {
      return new LinkedHashMap<>(commonProperties);
    }
  }

  public static final class Builder extends BaseEventstream.Builder<Builder, EventstreamV2, EventstreamV2Event> {
    final String productName;

    public Builder(String productName, Application application,
        Batcher.Processor<EventstreamV2Event> processor) {
      super(application, processor);
      // Checked here, so the stream is never built without a product name.
      if (productName == null) throw new NullPointerException("productName");
      this.productName = productName;
    }

    @Override public EventstreamV2 build() {
      return new EventstreamV2(this);
    }
  }
}
