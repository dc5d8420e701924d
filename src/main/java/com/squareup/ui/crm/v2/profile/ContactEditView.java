/*
 * Builds an edit form in code as a vertical stack of text fields, two display-only text views for
 * groups and birthday, and a hidden container for custom attribute rows. Values go in through the
 * setters and come out as streams: each plain field gets a watcher per subscription, the five
 * address fields share one subject that emits a full Address on any edit, and attribute rows
 * report edits through one relay tagged with the attribute key. On-screen order is the order of
 * the constructor's calls.
 */
package com.squareup.ui.crm.v2.profile;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.jakewharton.rxrelay.PublishRelay;
import com.squareup.address.Address;
import com.squareup.protos.client.rolodex.AttributeSchema;
import com.squareup.util.Views;
import rx.Observable;

/**
 * The form of the customer being created or edited: name, contact fields, groups, address, note
 * and birthday, then the merchant's custom attributes. {@link ContactEditPresenter} fills it and
 * turns each edit into the contact.
 */
public class ContactEditView extends LinearLayout {
  private final EditText firstName;
  private final EditText lastName;
  private final EditText email;
  private final EditText phone;
  private final EditText company;
  private final EditText referenceId;
  private final TextView groups;
  private final EditText street;
  private final EditText apartment;
  private final EditText city;
  private final EditText state;
  private final EditText postalCode;
  private final EditText note;
  private final TextView birthday;
  private final LinearLayout attributeRows;
  /**
   * An RxJava 2 subject, unlike the RxJava 1 streams of the other fields; as a plain publish
   * subject it does not replay address edits made before a subscriber arrives.
   */
  private final io.reactivex.subjects.PublishSubject<Address> address =
      io.reactivex.subjects.PublishSubject.create();
  private final PublishRelay<AttributeEvent> attributeChanged = PublishRelay.create();

  public ContactEditView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    // Each helper appends its view, so the order of these calls sets the order of the fields on
    // screen.
    firstName = field();
    lastName = field();
    email = field();
    phone = field();
    company = field();
    referenceId = field();
    groups = new TextView(context);
    addView(groups);
    street = addressField();
    apartment = addressField();
    city = addressField();
    state = addressField();
    postalCode = addressField();
    note = field();
    birthday = new TextView(context);
    addView(birthday);
    attributeRows = new LinearLayout(context);
    attributeRows.setOrientation(VERTICAL);
    // Hidden until showAttributeRows is called or a first attribute row is added.
    attributeRows.setVisibility(GONE);
    addView(attributeRows);
  }

  private EditText field() {
    EditText text = new EditText(getContext());
    addView(text);
    return text;
  }

  private EditText addressField() {
    EditText text = field();
    text.addTextChangedListener(new AfterTextChanged() {
      @Override public void afterTextChanged(Editable s) {
        // Every address field builds the Address from all five current texts, so subscribers
        // always get the whole address, not just the part edited.
        address.onNext(new Address(street.getText().toString(),
            apartment.getText().toString(), city.getText().toString(),
            state.getText().toString(), postalCode.getText().toString()));
      }
    });
    return text;
  }

  private static Observable<String> textChanges(EditText text) {
    // Nothing is watched until subscribed: each subscriber gets its own watcher, removed when it
    // unsubscribes, and sees only later edits, not the current text.
    return Observable.create(subscriber -> {
      TextWatcher watcher = new AfterTextChanged() {
        @Override public void afterTextChanged(Editable s) {
          subscriber.onNext(s.toString());
        }
      };
      text.addTextChangedListener(watcher);
      subscriber.add(rx.subscriptions.Subscriptions.create(
          () -> text.removeTextChangedListener(watcher)));
    });
  }

  /**
   * Setting text runs the field's watchers too, so a subscriber of the matching stream sees the
   * value set here as an edit.
   */
  void setFirstName(String value) {
    firstName.setText(value);
  }

  void setLastName(String value) {
    lastName.setText(value);
  }

  void setEmail(String value) {
    email.setText(value);
  }

  void setPhone(String value) {
    phone.setText(value);
  }

  void setCompany(String value) {
    company.setText(value);
  }

  void setReferenceId(String value) {
    referenceId.setText(value);
  }

  void setGroups(String value) {
    groups.setText(value);
  }

  void setAddress(Address value) {
    // A null address blanks all five fields; each setText also runs the address watchers, so
    // address() emits once per field as they are filled.
    street.setText(value == null ? null : value.getStreet());
    apartment.setText(value == null ? null : value.getApartment());
    city.setText(value == null ? null : value.getCity());
    state.setText(value == null ? null : value.getState());
    postalCode.setText(value == null ? null : value.getPostalCode());
  }

  void setNote(String value) {
    note.setText(value);
  }

  /** Null shows no birthday. */
  void showBirthday(String formattedBirthday) {
    birthday.setText(formattedBirthday);
  }

  Observable<String> firstName() {
    return textChanges(firstName);
  }

  Observable<String> lastName() {
    return textChanges(lastName);
  }

  Observable<String> email() {
    return textChanges(email);
  }

  Observable<String> phone() {
    return textChanges(phone);
  }

  Observable<String> company() {
    return textChanges(company);
  }

  Observable<String> referenceId() {
    return textChanges(referenceId);
  }

  Observable<String> note() {
    return textChanges(note);
  }

  /** Emits the whole address each time a part of it is edited. */
  io.reactivex.Observable<Address> address() {
    return address;
  }

  void showAttributeRows() {
    attributeRows.setVisibility(VISIBLE);
  }

  void clearAttributeRows() {
    attributeRows.removeAllViews();
  }

  /**
   * Adds the row of a custom attribute: its name, and its value as text (null when the customer
   * has none). Editing a text value reports the attribute changed.
   */
  void addAttributeRow(final AttributeSchema.AttributeDefinition definition,
      final AttributeSchema.Attribute attribute, int rowIndex) {
    LinearLayout row = new LinearLayout(getContext());
    TextView name = new TextView(getContext());
    name.setText(definition.name);
    EditText value = new EditText(getContext());
    // Only the text form of the attribute's data is shown; any other kind of data leaves the field
    // empty.
    if (attribute != null && attribute.data != null && attribute.data.text != null) {
      value.setText(attribute.data.text);
    }
    // The watcher is added after the initial text is set, so filling the row does not report a
    // change.
    value.addTextChangedListener(new AfterTextChanged() {
      @Override public void afterTextChanged(Editable s) {
        // An emptied field reports a null attribute, meaning cleared; otherwise a new text
        // attribute is built from the definition's key, name and type.
        AttributeSchema.Attribute changed = s.length() == 0 ? null
            : new AttributeSchema.Attribute.Builder()
                .key(definition.key)
                .name(definition.name)
                .type(definition.type)
                .data(new AttributeSchema.Attribute.Data.Builder().text(s.toString()).build())
                .build();
        attributeChanged.call(new AttributeEvent(definition.key, changed));
      }
    });
    row.addView(name);
    row.addView(value);
    attributeRows.addView(row);
    // Adding any row also reveals the container, without a separate showAttributeRows call.
    Views.setVisibleOrGone(attributeRows, true);
  }

  Observable<AttributeEvent> onAttributeChanged() {
    return attributeChanged;
  }

  /** A custom attribute edited in the form; a null attribute was cleared. */
  static final class AttributeEvent {
    /**
     * Kept apart from the attribute so that a cleared value, whose attribute is null, still says
     * which attribute changed.
     */
    final String attributeKey;
    final AttributeSchema.Attribute attribute;

    AttributeEvent(String attributeKey, AttributeSchema.Attribute attribute) {
      this.attributeKey = attributeKey;
      this.attribute = attribute;
    }
  }

  /**
   * Empty before and during hooks, so the watchers above override only afterTextChanged.
   */
  private abstract static class AfterTextChanged implements TextWatcher {
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
  }
}
