package com.squareup.payment;

import com.squareup.payment.tender.BaseTender;
import com.squareup.payment.tender.InstrumentTender;
import com.squareup.payment.tender.MagStripeTender;
import com.squareup.payment.tender.SmartCardTenderBuilder;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.common.Money;

/**
 * The tender the seller is editing before it is added to the bill payment: at most one at a time.
 * The require methods throw when no tender (or no tender of that kind) is being edited; the clear
 * methods hand the tender back and stop editing it.
 */
public interface TenderInEdit {
  boolean isEditingTender();

  /** Starts editing [tender]; a tender already being edited must be cleared first. */
  void editTender(BaseTender.Builder tender);

  /** The amount of the tender being edited. */
  Money getAmount();

  /** Attaches the customer to the tender being edited. */
  void setContact(Contact contact);

  BaseTender.Builder requireBaseTender();

  BaseTender.Builder clearBaseTender();

  boolean isSmartCardTender();

  SmartCardTenderBuilder requireSmartCardTender();

  SmartCardTenderBuilder clearSmartCardTender();

  boolean isMagStripeTender();

  MagStripeTender.Builder clearMagStripeTender();

  boolean isInstrumentTender();

  InstrumentTender.Builder requireInstrumentTender();

  /** The tender being edited as one that takes tips; throws if it takes none. */
  AcceptsTips asAcceptsTips();

  /** Stops editing, dropping the tender. */
  void reset();
}
