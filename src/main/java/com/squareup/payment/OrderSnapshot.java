package com.squareup.payment;

/**
 * A copy of an order as it stood when {@link Order#snapshot()} was taken: its items and the
 * order-level state are copied, so later changes to the order do not reach the snapshot.
 */
public class OrderSnapshot extends Order {
  OrderSnapshot(Order order) {
    super(order);
  }
}
