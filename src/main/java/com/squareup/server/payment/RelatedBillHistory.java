package com.squareup.server.payment;

import com.squareup.protos.client.bills.Refund;
import com.squareup.protos.common.Money;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * A bill related to another one in the sales history; here, a refund of it. It tells why the money
 * went back, when, how much went back to each tender (by tender id) and whether the refund failed
 * or was rejected.
 */
public final class RelatedBillHistory {
  private final Refund.ReasonOption reasonOption;
  private final String reason;
  private final String createdAt;
  private final Map<String, Money> tendersRefundMoney;
  private final boolean failedOrRejected;

  /**
   * @param createdAt ISO 8601 time of the refund, or null when unknown
   * @param tendersRefundMoney the refunded amount per tender id, or null when not known
   */
  public RelatedBillHistory(Refund.ReasonOption reasonOption, String reason, String createdAt,
      Map<String, Money> tendersRefundMoney, boolean failedOrRejected) {
    this.reasonOption = reasonOption;
    this.reason = reason;
    this.createdAt = createdAt;
    this.tendersRefundMoney = tendersRefundMoney == null ? null
        : Collections.unmodifiableMap(new LinkedHashMap<>(tendersRefundMoney));
    this.failedOrRejected = failedOrRejected;
  }

  public Refund.ReasonOption getReasonOption() {
    return reasonOption;
  }

  /** The reason as the merchant typed it; shown when the option is other or unknown. */
  public String getReason() {
    return reason;
  }

  public String getCreatedAt() {
    return createdAt;
  }

  public Map<String, Money> getTendersRefundMoney() {
    return tendersRefundMoney;
  }

  public boolean isFailedOrRejected() {
    return failedOrRejected;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RelatedBillHistory)) return false;
    RelatedBillHistory that = (RelatedBillHistory) o;
    return failedOrRejected == that.failedOrRejected
        && reasonOption == that.reasonOption
        && Objects.equals(reason, that.reason)
        && Objects.equals(createdAt, that.createdAt)
        && Objects.equals(tendersRefundMoney, that.tendersRefundMoney);
  }

  @Override public int hashCode() {
    int result = reasonOption != null ? reasonOption.hashCode() : 0;
    result = 31 * result + (reason != null ? reason.hashCode() : 0);
    result = 31 * result + (createdAt != null ? createdAt.hashCode() : 0);
    result = 31 * result + (tendersRefundMoney != null ? tendersRefundMoney.hashCode() : 0);
    result = 31 * result + (failedOrRejected ? 1 : 0);
    return result;
  }}
