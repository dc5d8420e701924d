package com.squareup.checkout;

import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.util.Res;
import java.util.Collections;
import java.util.List;

/** Where a line goes at the table: the seat it was ordered for. */
public final class OrderDestination {
  public final Cart.FeatureDetails.Seating.Seat seat;
  /** The seat's place among the cart's seats, from 1. */
  public final int seatNumber;

  public OrderDestination(Cart.FeatureDetails.Seating.Seat seat, int seatNumber) {
    this.seat = seat;
    this.seatNumber = seatNumber;
  }

  /** The cart's seats, in order; none without seating. */
  public static List<Cart.FeatureDetails.Seating.Seat> seatsFromFeatureDetails(
      Cart.FeatureDetails featureDetails) {
    if (featureDetails == null || featureDetails.seating == null || featureDetails.seating.seat == null) {
      return Collections.emptyList();
    }
    return featureDetails.seating.seat;
  }

  /** The seat the line names, among the given seats; null when it names none of them. */
  public static OrderDestination fromFeatureDetails(Itemization.FeatureDetails featureDetails,
      List<Cart.FeatureDetails.Seating.Seat> seats) {
    IdPair seatId = featureDetails.seat_id_pair;
    if (seatId == null) return null;
    for (int i = 0; i < seats.size(); i++) {
      if (seatId.equals(seats.get(i).seat_id_pair)) {
        return new OrderDestination(seats.get(i), i + 1);
      }
    }
    return null;
  }

  public String description(Res res) {
    return "Seat " + seatNumber;
  }

  @Override public boolean equals(Object o) {
    return o instanceof OrderDestination && ((OrderDestination) o).seatNumber == seatNumber
        && java.util.Objects.equals(((OrderDestination) o).seat, seat);
  }

  @Override public int hashCode() {
    return java.util.Objects.hash(seat, seatNumber);
  }
}
