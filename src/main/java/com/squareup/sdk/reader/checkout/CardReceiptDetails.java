package com.squareup.sdk.reader.checkout;

/**
 * What a card receipt must show beyond the amount: the authorization code and, for a chip card,
 * its application id and preferred name. Each is null when the payment did not have it.
 */
public final class CardReceiptDetails {
  private final String authorizationCode;
  private final String applicationIdentifier;
  private final String applicationPreferredName;

  public CardReceiptDetails(String authorizationCode, String applicationIdentifier,
      String applicationPreferredName) {
    this.authorizationCode = authorizationCode;
    this.applicationIdentifier = applicationIdentifier;
    this.applicationPreferredName = applicationPreferredName;
  }

  public String getAuthorizationCode() {
    return authorizationCode;
  }

  public String getApplicationIdentifier() {
    return applicationIdentifier;
  }

  public String getApplicationPreferredName() {
    return applicationPreferredName;
  }

  @Override public boolean equals(Object o) {
    if (!(o instanceof CardReceiptDetails)) return false;
    CardReceiptDetails other = (CardReceiptDetails) o;
    return java.util.Objects.equals(authorizationCode, other.authorizationCode)
        && java.util.Objects.equals(applicationIdentifier, other.applicationIdentifier)
        && java.util.Objects.equals(applicationPreferredName, other.applicationPreferredName);
  }

  @Override public int hashCode() {
    return java.util.Objects.hash(authorizationCode, applicationIdentifier, applicationPreferredName);
  }
}
