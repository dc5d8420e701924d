package com.squareup.api;

/** A tender an API charge request allows: cards, cash, or other tenders. */
public enum ApiTenderType {
  CARD,
  CASH,
  OTHER
}
