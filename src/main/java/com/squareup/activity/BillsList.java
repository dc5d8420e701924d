package com.squareup.activity;

import com.squareup.billhistory.BillHistoryComparator;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.BillHistoryId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import static com.squareup.billhistory.model.BillHistory.StoreAndForwardState.FORWARDED;
import static com.squareup.util.AndroidMainThreadEnforcer.checkMainThread;

/**
 * Represents a list of past bills, used to track a list of bills
 * retrieved from the server and keep them in sync with the {@link CurrentBill}.
 *
 * Use this list to safely add or replace bills -- these methods will NOT blow away any
 * local bills. Use {@link #clear()} to actually reset the list.
 *
 * The list also keeps the {@link CurrentBill} in sync. If any operation replaces a {@link BillHistory}
 * that has the same identity as the {@code CurrentBill}, the current bill will safely
 * replace itself.
 */
public class BillsList {
  /**
   * Kept in step with billsMap: every add, replace and remove updates both, and the map is keyed
   * by payment ID, so at most one bill per payment ID is held.
   */
  private final List<BillHistory> bills = new ArrayList<>();

  private final Map<String, BillHistory> billsMap = new LinkedHashMap<>();

  private final CurrentBill currentBill;

  @Inject public BillsList(CurrentBill currentBill) {
    this.currentBill = currentBill;
  }

  public List<BillHistory> getBills() {
    checkMainThread();
    // Returns a copy, so callers cannot change the list or the sort order behind the map's back.
    return new ArrayList<BillHistory>(bills);
  }

  public BillHistory getBill(BillHistoryId billId) {
    checkMainThread();
    return billsMap.get(getKey(billId));
  }

  public boolean isEmpty() {
    checkMainThread();
    return bills.isEmpty();
  }

  /**
   * Adds a bill to to this list, or if a bill with the same identity is
   * already here, safely replaces it. Unlike simple additive updates, this method will
   * NOT replace a forwarded (online-capturable) bill with a stored
   * (offline-capturable) one.
   */
  public void addOrSafelyReplace(BillHistory bill) {
    checkMainThread();
    addOrSafelyReplace(bill, true);
  }

  /**
   * Adds the bills to this list, or if bills with their identities are
   * already in the list, safely replaces them. Unlike simple additive updates, this method will
   * NOT replace forwarded (online-capturable) bills with a stored (offline-capturable) ones.
   */
  public void addOrSafelyReplace(Collection<BillHistory> bills) {
    checkMainThread();
    // Passes resort=false so the list is sorted once after the whole batch rather than once per
    // bill.
    addOrSafelyReplace(bills, false);
    sortBillsList();
  }

  /**
   * Replaces the bill with the same identity that's already in this list, or has no
   * effect if a bill with the same identity was not in this list to begin with.
   *
   * Unlike simple replacements, this method will NOT replace a forwarded (online-capturable) bill
   * with a stored (offline-capturable) one.
   *
   * @return true if the bill was replaced, false if it was not.
   */
  public boolean safelyReplaceIfPresent(BillHistory bill) {
    checkMainThread();
    return safelyReplaceIfPresent(bill, true);
  }

  /**
   * Applies a complete, up-to-date list of all pending bills to this list,
   * where the items are matched against each other by their payment ID.
   *
   * @param bills is the list of pending bills to apply to this list
   */
  public void safelyReplacePendingBills(Collection<BillHistory> bills) {
    checkMainThread();

    // Mappify the new list, make sure it agrees with itself
    Map<String, BillHistory> incomingBills = new LinkedHashMap<>(bills.size());
    BillHistory existing;
    for (BillHistory bill : bills) {
      // Two incoming bills with the same payment ID must both be store-and-forward, or
      // verifyStoreAndForward throws IllegalStateException.
      if ((existing = incomingBills.get(getKey(bill))) != null) {
        verifyStoreAndForward(existing, bill);

        // if both bills share an id, an already seen forwarded version wins.
        if (existing.getStoreAndForwardState() == BillHistory.StoreAndForwardState.FORWARDED) {
          continue;
        }
      }
      incomingBills.put(getKey(bill), bill);
    }

    // Clean up old pending bills: stored ones are removed when the new list has a forwarded
    // version of them, all others are removed when the new list doesn't contain them.
    for (BillHistory current: new ArrayList<>(this.bills)) {
      if (!current.pending) {
        continue;
      }

      // A stored pending bill survives even when the new list omits it. It is dropped only once a
      // forwarded version arrives.
      if (current.getStoreAndForwardState() == BillHistory.StoreAndForwardState.STORED) {
        // remove if the new list has a FORWARDED bill with this id
        if (hasForwardedVersionOf(incomingBills, current)) {
          removeBill(current);
        }
        continue;
      }

      // not a stored bill. It might be in the new list...in which case, update, don't erase
      if (!incomingBills.containsKey(getKey(current))) {
        removeBill(current);
      }

    }

    // Keep a pending CurrentBill in place of any incoming entry with the same key.
    BillHistory currentBill = this.currentBill.get();
    if (currentBill != null) {
      if (currentBill.pending) {
        // The current bill either takes the place of the entry with its key or is appended, also
        // when the incoming list is empty.
        incomingBills.put(getKey(currentBill), currentBill);
      }
    }

    // now that the incoming list is clean and agrees with itself, cannot override forwarded, and keeps current bill safe,
    // do just an addOrReplace
    addOrSafelyReplace(incomingBills.values(), false);
    sortBillsList();
  }

  /**
   * Replaces every local stored bill that has a counterpart in the given list of in-flight
   * payments with that counterpart. Bills that are missing locally or not stored are left alone.
   */

  public void recordProcessedForwardedPayments(List<BillHistory> inFlightPayments) {

    for (BillHistory inFlightPayment: inFlightPayments) {
      BillHistory localPayment = getBill(inFlightPayment.id);
      if (localPayment == null) continue; // do not touch, this operation can't add entries
      if (localPayment.getStoreAndForwardState() != BillHistory.StoreAndForwardState.STORED) continue; // only replace stored payments
      // Uses replaceBill directly and skips the safe rules, so any incoming state replaces a local
      // stored bill. The sort runs once after the loop.
      replaceBill(inFlightPayment, false);
    }
    sortBillsList();
  }

  public void updateBillIdIfPresent(BillHistoryId oldBillId, BillHistoryId newBillId) {
    checkMainThread();
    BillHistory bill = getBill(oldBillId);
    if (bill == null) return;

    BillHistory newBill =
        new BillHistory.Builder(bill)
            .setId(newBillId)
            .build();
    // The bill is removed and added again rather than replaced in place, because its map key
    // depends on the id. Replacing in place would leave it under the old payment ID.
    if (alreadyPresent(oldBillId)) {
      removeBill(bill);
      addBill(newBill, true);
    }
  }

  public void clearNonPendingBills() {
    checkMainThread();
    // Pending bills are collected before clear() empties the list. They are a subset of a sorted
    // list, so adding them back without a resort keeps them in order.
    List<BillHistory> pendingBills = new ArrayList<>();
    for (BillHistory bill : bills) {
      if (bill.pending) {
        pendingBills.add(bill);
      }
    }
    clear();
    addBills(pendingBills, false);
  }

  /**
   * Adds a new bill to this list, or has no effect if a bill with the same identity is
   * already here.
   *
   * @return true if the bill was added, false if a bill with the same identity was in the list.
   */
  boolean addIfNotPresent(BillHistory bill) {
    checkMainThread();
    return addIfNotPresent(bill, true);
  }

  /**
   * Adds the new bills to this list, or has no effect if bills with the same identities are
   * already here.
   *
   * @return true if any bill was added, false if not a single bill was added.
   */
  boolean addIfNotPresent(Collection<BillHistory> bills) {
    checkMainThread();
    boolean billWasAdded = addIfNotPresent(bills, false);
    sortBillsList();
    return billWasAdded;
  }

  private boolean alreadyPresent(BillHistoryId billId) {
    return billsMap.containsKey(getKey(billId));
  }

  private boolean hasForwardedVersionOf(Map<String, BillHistory> map, BillHistory bill) {
    String key = getKey(bill);
    return  map.containsKey(key) && map.get(key).getStoreAndForwardState() == FORWARDED;
  }

  /**
   * Throws IllegalArgumentException when the payment ID is not held. Callers check presence first
   * or reach this only for bills already in the list.
   */
  private int indexOfBill(BillHistoryId billId) {
    BillHistory bill = billsMap.get(getKey(billId));
    if (bill == null) {
      throw new IllegalArgumentException(
          String.format(Locale.US, "Bill with id=%s not in list", billId.getId()));
    }
    // Looks up the position of the instance held in the map, because the caller's bill may be a
    // different object with the same key.
    return bills.indexOf(bill);
  }

  /**
   * Adding is tried first. Only when the payment ID is already held do the safe-replacement rules
   * in safelyReplaceIfPresent decide.
   */
  private void addOrSafelyReplace(BillHistory bill, boolean resort) {
    if (addIfNotPresent(bill, resort)) return;
    safelyReplaceIfPresent(bill, resort);
  }

  private void addOrSafelyReplace(Collection<BillHistory> bills, boolean resort) {
    for (BillHistory bill : bills) {
      addOrSafelyReplace(bill, resort);
    }
  }

  private boolean addIfNotPresent(BillHistory bill, boolean resort) {
    if (alreadyPresent(bill.id)) return false;
    addBill(bill, resort);
    return true;
  }

  private boolean addIfNotPresent(Collection<BillHistory> bills, boolean resort) {
    boolean wasAnyBillAdded = false;
    for (BillHistory bill : bills) {
      if (addIfNotPresent(bill, resort)) {
        wasAnyBillAdded = true;
      }
    }
    return wasAnyBillAdded;
  }

  private void addBill(BillHistory bill, boolean resort) {
    bills.add(bill);
    billsMap.put(getKey(bill), bill);
    if (resort) {
      sortBillsList();
    }
  }

  private void addBills(Collection<BillHistory> newBills, boolean resort) {
    bills.addAll(newBills);
    for (BillHistory bill : newBills) {
      billsMap.put(getKey(bill), bill);
    }
    if (resort) {
      sortBillsList();
    }
  }

  private boolean safelyReplaceIfPresent(BillHistory newBill, boolean resort) {
    if (!alreadyPresent(newBill.id)) return false;
    // Replacement rules. An incoming forwarded bill always replaces the held one. A forwarded held
    // bill is never replaced by a non-forwarded one. A pending bill never replaces a non-pending
    // one.
    if (newBill.getStoreAndForwardState() == FORWARDED) {
      replaceBill(newBill, resort);
      return true;
    }

    BillHistory currentBill = getBill(newBill.id);
    if (currentBill.getStoreAndForwardState() == FORWARDED) {
      return false;
    }

    if (newBill.pending && !currentBill.pending) {
      return false;
    }

    replaceBill(newBill, resort);
    return true;
  }

  private void replaceBill(BillHistory newBill, boolean resort) {
    String newBillKey = getKey(newBill);
    int index = indexOfBill(newBill.id);
    // The bill is replaced at the same index, so a resort is needed when its sort position may
    // have changed.
    bills.set(index, newBill);
    billsMap.put(newBillKey, newBill);
    // CurrentBill.safelyReplace still requires exactly equal ids, so a match here does not by
    // itself guarantee that the current bill changes.
    if (currentBill.isEqualTo(newBill)) {
      currentBill.safelyReplace(newBill);
    }

    if (resort) {
      sortBillsList();
    }
  }

  private void removeBill(BillHistory bill) {
    int index = indexOfBill(bill.id);
    bills.remove(index);
    billsMap.remove(getKey(bill));
  }

  private void sortBillsList() {
    Collections.sort(bills, BillHistoryComparator.COMPARATOR);
  }

  void clear() {
    bills.clear();
    billsMap.clear();
  }

  /**
   * Just one unique key per bill ID: its payment ID.
   */
  private String getKey(BillHistory bill) {
    return bill.id.getPaymentId(false);
  }

  /** Just one unique key per bill ID **/
  private String getKey(BillHistoryId billId) {
    return billId.getPaymentId(false);
  }

  private void verifyStoreAndForward(BillHistory existingBill, BillHistory bill) {
    if (!(existingBill.isStoreAndForward() && bill.isStoreAndForward())) {
      String message = String.format(
          Locale.US,
          "Two pending bills share an id but somehow are not both store-and-forward bills. Existing bill = %s (store-and-forward state = %s). New bill = %s (store-and-forward state = %s)",
          existingBill, existingBill.getStoreAndForwardState(),
          bill, bill.getStoreAndForwardState());
      throw new IllegalStateException(message);
    }
  }
}
