package com.squareup.print.sections;

/**
 * What an EMV card receipt must show: the card application's name, its id (AID) and the
 * cardholder verification method used. All three are null for other tenders.
 */
public final class EmvSection {
  public final String applicationPreferredName;
  public final String applicationId;
  public final String cardholderVerificationMethod;

  public EmvSection(String applicationPreferredName, String applicationId,
      String cardholderVerificationMethod) {
    this.applicationPreferredName = applicationPreferredName;
    this.applicationId = applicationId;
    this.cardholderVerificationMethod = cardholderVerificationMethod;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EmvSection)) return false;
    EmvSection that = (EmvSection) o;
    return same(applicationPreferredName, that.applicationPreferredName)
        && same(applicationId, that.applicationId)
        && same(cardholderVerificationMethod, that.cardholderVerificationMethod);
  }

  @Override public int hashCode() {
    int result = applicationPreferredName == null ? 0 : applicationPreferredName.hashCode();
    result = 31 * result + (applicationId == null ? 0 : applicationId.hashCode());
    return 31 * result
        + (cardholderVerificationMethod == null ? 0 : cardholderVerificationMethod.hashCode());
  }

  private static boolean same(String a, String b) {
    return a == null ? b == null : a.equals(b);
  }
}
