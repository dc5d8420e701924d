package com.squareup.activity;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.badbus.BadBus;
import com.squareup.billhistory.Bills;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.BillHistoryId;
import com.squareup.util.MortarScopes;
import com.squareup.util.Objects;
import com.squareup.util.Preconditions;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

import shadow.mortar.MortarScope;

/**
 * Reference to the currently selected bill.
 */
public class CurrentBill {

  /**
   * A PublishRelay, so a subscriber only sees changes made after it subscribes.
   */
  private final PublishRelay<Unit> onChanged = PublishRelay.create();
  private BillHistory bill;

  @Inject
  public CurrentBill() {
  }

  /** Emits whenever a bill with a different id is set. */
  public Observable<Unit> onChanged() {
    return onChanged;
  }

  /**
   * Setting a bill whose id equals the current one neither replaces the value nor emits onChanged.
   */
  public void set(BillHistory bill) {
    Preconditions.nonNull(bill, "bill");
    Preconditions.nonNull(bill.id, "billId");
    if (equalIds(bill)) return;
    this.bill = bill;
    onChanged.accept(Unit.INSTANCE);
  }

  /**
   * Replaces the current value with {@code bill} only if their ids are equal,
   * keeping the current tender ID. Otherwise leaves the current value unchanged.
   */
  public void safelyReplace(BillHistory bill) {
    Preconditions.nonNull(bill, "bill");
    Preconditions.nonNull(bill.id, "billId");
    if (!equalIds(bill)) return; // Don't clobber current value.

    // Preserve the current bill's tender ID when updating to this bill.
    String tenderId = getId().getTenderId();
    // Replacing the value here does not emit onChanged, since the id is unchanged.
    this.bill = bill;
    if (tenderId != null) {
      setTenderId(tenderId);
    }
  }

  public BillHistory get() {
    return bill;
  }

  public BillHistoryId getId() {
    return bill != null ? bill.id : null;
  }

  public boolean isSet() {
    return bill != null;
  }

  /** Points the current bill's id at the given tender. */
  public void setTenderId(String tenderId) {
    Preconditions.nonNull(tenderId, "tenderId");
    if (bill == null) return;

    bill = new BillHistory.Builder(bill)
        .setId(bill.id.forTenderId(tenderId))
        .build();
  }

  public boolean hasTenderId() {
    return bill != null && bill.id.getTenderId() != null;
  }

  public void clearTenderId() {
    if (bill == null) return;

    bill = new BillHistory.Builder(bill)
        .setId(bill.id.withoutTender())
        .build();
  }

  public boolean isEqualTo(BillHistory other) {
    return bill != null && other != null && Bills.idsMatch(bill.id, other.id);
  }

  /** Update the current bill's id when the bus reports that its bill id changed. */
  public void registerOnBadBus(MortarScope scope, BadBus bus) {
    MortarScopes.disposeOnExit(scope,
        bus.events(Bills.BillIdChanged.class).subscribe(this::onBillIdUpdated));
  }

  void onBillIdUpdated(Bills.BillIdChanged event) {
    if (bill == null) return;

    if (Bills.idsMatch(bill.id, event.oldBillId)) {
      // Rewrites the id without emitting onChanged.
      bill = new BillHistory.Builder(bill)
          .setId(event.newBillId)
          .build();
    }
  }

  private boolean equalIds(BillHistory bill) {
    return this.bill != null && Objects.equal(this.bill.id, bill.id);
  }
}
