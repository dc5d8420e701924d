package com.squareup.payment;

import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;
import com.squareup.payment.tender.BaseTender;
import javax.inject.Inject;

/**
 * The tender in edit as it was before the refactor that keeps it for the whole session: a new
 * tender simply replaces the one being edited, instead of requiring it to be cleared first.
 */
@SingleIn(LoggedInScope.class)
public class LegacyTenderInEdit extends AlwaysTenderInEdit {
  @Inject public LegacyTenderInEdit() {
  }

  @Override public void editTender(BaseTender.Builder tender) {
    reset();
    super.editTender(tender);
  }
}
