package com.squareup.ui.crm.cards.lookup;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.jakewharton.rxrelay.BehaviorRelay;
import rx.Observable;

/**
 * The search field of a customer list: what the seller types is the search term the list's
 * contact loader searches the directory by.
 */
public class CustomerLookupView extends LinearLayout {
  /** Provided by the screen component of the list this field searches. */
  public interface Component {
    void inject(CustomerLookupView view);
  }

  private final EditText searchField;
  private final BehaviorRelay<String> searchTerm = BehaviorRelay.create("");

  public CustomerLookupView(Context context, AttributeSet attrs) {
    super(context, attrs);
    searchField = new EditText(context);
    searchField.setSingleLine(true);
    addView(searchField, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    searchField.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void afterTextChanged(Editable s) {
        searchTerm.call(s.toString());
      }
    });
  }

  /** Shows a search term, as when the list comes back. */
  public void setSearchTerm(String term) {
    searchField.setText(term);
  }

  /** The search term, starting with the one shown. */
  public Observable<String> searchTerm() {
    return searchTerm.distinctUntilChanged();
  }
}
