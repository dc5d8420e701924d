/*
 * Builds its children in code, top to bottom: action bar, search field, spinner, message and
 * contact list. Then it injects the presenter from the screen's component. The presenter takes the
 * view on attach and drops it on detach. While attached it sets visibility through the show
 * methods and reads the search text from onSearchTermChanged.
 */
package com.squareup.ui.tender;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.jakewharton.rxrelay.PublishRelay;
import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.ui.XableEditText;
import com.squareup.ui.crm.cards.contact.ContactListViewV2;
import javax.inject.Inject;
import rx.Observable;

/**
 * The view of {@link ChooseCardOnFileCustomerScreenV2}: an action bar, a search field, and the
 * customers with cards on file, with a spinner and a message shown in their place as its presenter
 * says.
 */
public class ChooseCardOnFileCustomerViewV2 extends LinearLayout {
  @Inject ChooseCardOnFileCustomerScreenV2.Presenter presenter;

  private final ActionBarView actionBar;
  private final ProgressBar progress;
  private final TextView message;
  private final ContactListViewV2 contactList;
  /**
   * A PublishRelay replays nothing, so a subscriber gets only the text changes made after it
   * subscribes.
   */
  private final PublishRelay<String> searchTerms = PublishRelay.create();

  public ChooseCardOnFileCustomerViewV2(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    actionBar = new ActionBarView(context);
    addView(actionBar);
    XableEditText search = new XableEditText(context);
    search.setSingleLine();
    search.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void afterTextChanged(Editable s) {
        // Fires after every edit: typing "ab" emits "a" and then "ab", and clearing the field
        // emits an empty string.
        searchTerms.call(s.toString());
      }
    });
    addView(search);
    progress = new ProgressBar(context);
    addView(progress);
    message = new TextView(context);
    addView(message);
    contactList = new ContactListViewV2(context, null);
    // As the last child, with MATCH_PARENT height in a vertical layout, the list takes the height
    // left under the other children.
    addView(contactList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    // The layout editor has no component to inject from, so there presenter stays null.
    if (!isInEditMode()) {
      Components.component(context, ChooseCardOnFileCustomerScreenV2.Component.class).inject(this);
    }
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The view is dropped before the parent's detach runs, so the presenter stops driving it while
    // it is still attached.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  ContactListViewV2 contactList() {
    return contactList;
  }

  void setActionBarConfig(MarinActionBar.Config config) {
    actionBar.getPresenter().setConfig(config);
  }

  /** Each change of the search field's text. */
  Observable<String> onSearchTermChanged() {
    return searchTerms;
  }

  void showProgress(boolean show) {
    progress.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  void showContactList(boolean show) {
    contactList.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  void showMessage(boolean show, String text) {
    message.setVisibility(show ? View.VISIBLE : View.GONE);
    // The text is set even when the message is hidden, so whatever string is passed replaces the
    // old text.
    message.setText(text);
  }
}
