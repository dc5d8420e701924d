package com.squareup.ui;

import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Inject;

/**
 * The errors a screen shows in its {@link ErrorsBarView}, by tag: adding under a tag that is
 * shown replaces that message, and past {@link #setMaxMessages} the oldest goes.
 */
public class ErrorsBarPresenter {
  private final LinkedHashMap<String, CharSequence> errors = new LinkedHashMap<>();
  private int maxMessages = Integer.MAX_VALUE;
  private ErrorsBarView view;

  @Inject public ErrorsBarPresenter() {
  }

  public void setMaxMessages(int maxMessages) {
    this.maxMessages = maxMessages;
    trim();
    update();
  }

  public void addError(String tag, CharSequence message) {
    errors.remove(tag);
    errors.put(tag, message);
    trim();
    update();
  }

  public void removeError(String tag) {
    if (errors.remove(tag) != null) update();
  }

  public Map<String, CharSequence> getErrors() {
    return new LinkedHashMap<>(errors);
  }

  void takeView(ErrorsBarView view) {
    this.view = view;
    update();
  }

  void dropView(ErrorsBarView view) {
    if (this.view == view) this.view = null;
  }

  private void trim() {
    while (errors.size() > maxMessages) {
      errors.remove(errors.keySet().iterator().next());
    }
  }

  private void update() {
    if (view != null) view.show(errors);
  }
}
