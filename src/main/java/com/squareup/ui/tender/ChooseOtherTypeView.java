package com.squareup.ui.tender;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import com.squareup.dagger.Components;
import javax.inject.Inject;

/**
 * Chooses the "other" tender type of a payment (one row per type, the row's id its index) and
 * takes a note for it. Its presenter hears when the type changes and when the note is done.
 */
public class ChooseOtherTypeView extends LinearLayout {
  public interface Component {
    void inject(ChooseOtherTypeView view);
  }

  @Inject ChooseOtherTypePresenter presenter;

  private final RadioGroup types;
  private final EditText note;

  public ChooseOtherTypeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    types = new RadioGroup(context);
    addView(types);
    note = new EditText(context);
    note.setInputType(InputType.TYPE_CLASS_TEXT);
    note.setImeOptions(EditorInfo.IME_ACTION_DONE);
    addView(note);
    types.setOnCheckedChangeListener((group, checkedId) -> {
      if (presenter != null && checkedId != -1) presenter.onTypeChanged();
    });
    note.setOnEditorActionListener((v, actionId, event) ->
        actionId == EditorInfo.IME_ACTION_DONE && presenter != null && presenter.onNoteDone());
    if (!isInEditMode()) Components.component(context, Component.class).inject(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /** One checkable row per name; row i has id i. */
  void addRows(String[] names) {
    types.removeAllViews();
    for (int i = 0; i < names.length; i++) {
      RadioButton row = new RadioButton(getContext());
      row.setId(i);
      row.setText(names[i]);
      types.addView(row);
    }
  }

  /** The checked row's id (its index), or -1. */
  int getCheckedId() {
    return types.getCheckedRadioButtonId();
  }

  void setCheckedId(int id) {
    if (id == -1) types.clearCheck(); else types.check(id);
  }

  String getNoteText() {
    return note.getText().toString();
  }

  void setNoteText(String text) {
    note.setText(text);
  }

  void setNoteHint(CharSequence hint) {
    note.setHint(hint);
  }
}
