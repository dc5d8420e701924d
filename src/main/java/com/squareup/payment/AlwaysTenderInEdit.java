/*
 * Holds at most one tender builder for the session, in a single nullable field. editTender fills
 * the slot and refuses while it is full, and the clear methods empty it and hand back the builder,
 * so a caller must clear or reset before editing another tender. The is-methods test the builder's
 * concrete type and return false when nothing is edited. The require and clear methods throw
 * IllegalStateException when the slot is empty or holds another type. reset empties the slot
 * without any check.
 */
package com.squareup.payment;

import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;
import com.squareup.payment.tender.BaseTender;
import com.squareup.payment.tender.InstrumentTender;
import com.squareup.payment.tender.MagStripeTender;
import com.squareup.payment.tender.SmartCardTenderBuilder;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.common.Money;
import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Holds the tender being edited for the whole logged-in session, whatever payment it is for.
 */
@SingleIn(LoggedInScope.class)
public class AlwaysTenderInEdit implements TenderInEdit {
  /**
   * Null means no tender is being edited; every method reads only this field.
   */
  @Nullable private BaseTender.Builder tender;

  @Inject public AlwaysTenderInEdit() {
  }

  @Override public boolean isEditingTender() {
    return tender != null;
  }

  @Override public void editTender(BaseTender.Builder tender) {
    // Checked before the null check, so passing null while a tender is edited throws
    // IllegalStateException rather than NullPointerException.
    if (this.tender != null) {
      throw new IllegalStateException("Already editing a tender: " + this.tender);
    }
    if (tender == null) throw new NullPointerException("tender");
    this.tender = tender;
  }

  @Override public Money getAmount() {
    return requireBaseTender().getAmount();
  }

  @Override public void setContact(Contact contact) {
    requireBaseTender().setContact(contact);
  }

  @Override public BaseTender.Builder requireBaseTender() {
    if (tender == null) throw new IllegalStateException("No tender is being edited.");
    return tender;
  }

  @Override public BaseTender.Builder clearBaseTender() {
    BaseTender.Builder cleared = requireBaseTender();
    tender = null;
    return cleared;
  }

  @Override public boolean isSmartCardTender() {
    // instanceof is false on null, so this returns false instead of throwing when nothing is
    // edited.
    return tender instanceof SmartCardTenderBuilder;
  }

  @Override public SmartCardTenderBuilder requireSmartCardTender() {
    return require(SmartCardTenderBuilder.class);
  }

  @Override public SmartCardTenderBuilder clearSmartCardTender() {
    // requireSmartCardTender throws before the field is nulled, so a tender of another type stays
    // in edit.
    SmartCardTenderBuilder cleared = requireSmartCardTender();
    tender = null;
    return cleared;
  }

  @Override public boolean isMagStripeTender() {
    return tender instanceof MagStripeTender.Builder;
  }

  @Override public MagStripeTender.Builder clearMagStripeTender() {
    // As with the other clears, a type mismatch throws and leaves the tender in edit.
    MagStripeTender.Builder cleared = require(MagStripeTender.Builder.class);
    tender = null;
    return cleared;
  }

  @Override public boolean isInstrumentTender() {
    return tender instanceof InstrumentTender.Builder;
  }

  @Override public InstrumentTender.Builder requireInstrumentTender() {
    return require(InstrumentTender.Builder.class);
  }

  @Override public AcceptsTips asAcceptsTips() {
    BaseTender.Builder builder = requireBaseTender();
    // Only builders that also implement AcceptsTips pass; any other tender type throws here.
    if (!(builder instanceof AcceptsTips)) {
      throw new IllegalStateException("The tender being edited takes no tip: " + builder);
    }
    return (AcceptsTips) builder;
  }

  @Override public void reset() {
    tender = null;
  }

  /**
   * For example, require(MagStripeTender.Builder.class) while a SmartCardTenderBuilder is edited
   * throws with "Expected a Builder", because getSimpleName of a nested class gives only its own
   * name.
   */
  private <T extends BaseTender.Builder> T require(Class<T> type) {
    BaseTender.Builder builder = requireBaseTender();
    if (!type.isInstance(builder)) {
      throw new IllegalStateException(
          "Expected a " + type.getSimpleName() + " to be edited, but it is " + builder);
    }
    // Cannot fail, since isInstance was just checked.
    return type.cast(builder);
  }
}
