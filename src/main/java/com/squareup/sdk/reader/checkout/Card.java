/*
 * An immutable value type for a card: brand and last four digits are required, while id,
 * cardholder name and expiry may be null. The public constructor and buildUpon both go through
 * newCardBuilder, so every instance passes the builder's null checks. buildUpon copies all six
 * fields into a fresh builder, which is how a changed card is derived. equals and hashCode cover
 * the same six fields, so two cards are equal only when every field matches.
 */
package com.squareup.sdk.reader.checkout;

/**
 * A payment card as the SDK reports it: brand and last four digits, and for a card stored on file
 * also its id, cardholder name and expiry. Built with newCardBuilder; compares by value.
 */
public final class Card {

  public enum Brand {
    OTHER_BRAND,
    VISA,
    MASTERCARD,
    AMERICAN_EXPRESS,
    DISCOVER,
    DISCOVER_DINERS,
    INTERAC,
    JCB,
    CHINA_UNIONPAY,
    SQUARE_GIFT_CARD,
    EFTPOS
  }

  private final Brand brand;
  private final String lastFourDigits;
  private final String id;
  private final String cardholderName;
  /**
   * Boxed so that null can mean the expiry was never set; the builder setters take int, so once
   * set, a value cannot go back to null.
   */
  private final Integer expirationMonth;
  private final Integer expirationYear;

  /**
   * Same as newCardBuilder(brand, lastFourDigits).build(): a card with none of the optional
   * fields.
   */
  public Card(Brand brand, String lastFourDigits) {
    this(newCardBuilder(brand, lastFourDigits));
  }

  private Card(Builder builder) {
    this.brand = builder.brand;
    this.lastFourDigits = builder.lastFourDigits;
    this.id = builder.id;
    this.cardholderName = builder.cardholderName;
    this.expirationMonth = builder.expirationMonth;
    this.expirationYear = builder.expirationYear;
  }

  public static Builder newCardBuilder(Brand brand, String lastFourDigits) {
    return new Builder(brand, lastFourDigits);
  }

  public Brand getBrand() {
    return brand;
  }

  public String getLastFourDigits() {
    return lastFourDigits;
  }

  /** The card-on-file id, or null for a card that is not stored. */
  public String getId() {
    return id;
  }

  public String getCardholderName() {
    return cardholderName;
  }

  /** 1 to 12, or null when unknown. */
  public Integer getExpirationMonth() {
    return expirationMonth;
  }

  public Integer getExpirationYear() {
    return expirationYear;
  }

  /**
   * For example, card.buildUpon().cardholderName(name).build() gives a new card with the same
   * brand, digits, id and expiry, and the original card is unchanged.
   */
  public Builder buildUpon() {
    Builder builder = newCardBuilder(brand, lastFourDigits);
    builder.id = id;
    builder.cardholderName = cardholderName;
    builder.expirationMonth = expirationMonth;
    builder.expirationYear = expirationYear;
    return builder;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Card)) return false;
    Card other = (Card) o;
    // Brand is compared by identity as an enum; lastFourDigits is non-null by the builder check so
    // it is dereferenced directly, while the four optional fields go through the null-aware eq.
    return brand == other.brand
        && lastFourDigits.equals(other.lastFourDigits)
        && eq(id, other.id)
        && eq(cardholderName, other.cardholderName)
        && eq(expirationMonth, other.expirationMonth)
        && eq(expirationYear, other.expirationYear);
  }

  @Override public int hashCode() {
    return java.util.Objects.hash(brand, lastFourDigits, id, cardholderName, expirationMonth,
        expirationYear);
  }

  @Override public String toString() {
    // Only brand, digits and id are printed; for example, a VISA ending 1234 with no id gives
    // "Card{VISA ending 1234}".
    return "Card{" + brand + " ending " + lastFourDigits + (id == null ? "" : ", id=" + id) + "}";
  }

  /**
   * Two nulls count as equal; null and a non-null value do not.
   */
  private static boolean eq(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }

  public static final class Builder {
    private final Brand brand;
    private final String lastFourDigits;
    private String id;
    private String cardholderName;
    private Integer expirationMonth;
    private Integer expirationYear;

    /**
     * Private, so a builder only comes from newCardBuilder or buildUpon; a null brand or null
     * digits throws NullPointerException here, before any card exists.
     */
    private Builder(Brand brand, String lastFourDigits) {
      if (brand == null) throw new NullPointerException("brand == null");
      if (lastFourDigits == null) throw new NullPointerException("lastFourDigits == null");
      this.brand = brand;
      this.lastFourDigits = lastFourDigits;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder cardholderName(String cardholderName) {
      this.cardholderName = cardholderName;
      return this;
    }

    public Builder expirationMonth(int expirationMonth) {
      this.expirationMonth = expirationMonth;
      return this;
    }

    public Builder expirationYear(int expirationYear) {
      this.expirationYear = expirationYear;
      return this;
    }

    public Card build() {
      return new Card(this);
    }
  }
}
