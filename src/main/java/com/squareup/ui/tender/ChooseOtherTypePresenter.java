/*
 * Presenter for choosing an "other" tender type and entering its note. onLoad reads the account's
 * other tender options and adds one row per option, but only when there are at least two; with a
 * single option no rows are shown and that option is always the selection. The view's checked id
 * is used as an index into the option list, and the note hint follows the selected type's prompt.
 * A caller-supplied Listener receives type changes and note completion.
 */
package com.squareup.ui.tender;

import android.os.Bundle;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterTapName;
import com.squareup.sdk.reader.api.R;
import com.squareup.server.account.protos.OtherTenderType;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Scope;

import shadow.mortar.ViewPresenter;

class ChooseOtherTypePresenter extends ViewPresenter<ChooseOtherTypeView> {
  private final Analytics analytics;
  private final Res res;
  private final AccountStatusSettings settings;
  /**
   * Options read in onLoad; row positions match list indices.
   */
  private List<OtherTenderType> otherTenderTypes;
  private Listener listener;

  @Inject ChooseOtherTypePresenter(Analytics analytics, Res res,
      AccountStatusSettings settings) {
    this.analytics = analytics;
    this.res = res;
    this.settings = settings;
  }

  @Override protected void onLoad(Bundle bundle) {
    super.onLoad(bundle);
    otherTenderTypes = settings.getPaymentSettings().getOtherTenderOptions();
    // One option gives no rows and three options give three rows named by tender_name.
    String[] typeNames = otherTenderTypes.size() < 2
        ? new String[0]
        : new String[otherTenderTypes.size()];
    for (int i = 0; i < typeNames.length; i++) {
      typeNames[i] = otherTenderTypes.get(i).tender_name;
    }
    getView().addRows(typeNames);
  }

  public OtherTenderType getOtherTenderType() {
    if (otherTenderTypes.size() == 1) {
      return otherTenderTypes.get(0);
    }
    int checkedId = getView().getCheckedId();
    // -1 means no row is checked and yields null; any other id is used as an index into the
    // options.
    return -1 == checkedId ? null : otherTenderTypes.get(checkedId);
  }

  public void setOtherTenderType(OtherTenderType otherTenderType) {
    // indexOf gives -1 for a type not in the list, which is passed to the view unchanged.
    getView().setCheckedId(otherTenderTypes.indexOf(otherTenderType));
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public String getNoteText() {
    return getView().getNoteText();
  }

  public void setNoteText(String noteText) {
    getView().setNoteText(noteText);
  }

  void updateNoteHint() {
    OtherTenderType type = getOtherTenderType();
    // Falls back to the generic hint when no type is selected or the type's prompt is empty.
    if (type == null || Strings.isEmpty(type.tender_note_prompt)) {
      getView().setNoteHint(res.getString(R.string.pay_other_note_hint));
    } else {
      getView().setNoteHint(type.tender_note_prompt);
    }
  }

  void onTypeChanged() {
    updateNoteHint();
    // setListener must have been called first, since the listener is used without a null check
    // here and in onNoteDone.
    listener.onTypeChanged();
    analytics.logTap(RegisterTapName.PAYMENT_FLOW_OTHER_TENDER_TYPE_CHANGED);
  }

  boolean onNoteDone() {
    return listener.onNoteDone();
  }

  interface Listener {
    void onTypeChanged();
    boolean onNoteDone();
  }

  @Scope
  public @interface SharedScope {
  }
}
