// Stand-in for the relocated card model of the card-payment SDK's own libraries (shadow.com.squareup.Card;
// no registry serves it): a payment card as a reader or the keypad gives it.
package shadow.com.squareup;

/** A card: its brand, number, holder's name, expiry, security code, and the reader's track data. */
public final class Card {
  /** The card networks and schemes. */
  public enum Brand {
    VISA,
    MASTER_CARD,
    AMERICAN_EXPRESS,
    DISCOVER,
    DISCOVER_DINERS,
    JCB,
    UNION_PAY,
    INTERAC,
    EFTPOS,
    FELICA,
    ALIPAY,
    CASH_APP,
    SQUARE_GIFT_CARD_V2,
    SQUARE_CAPITAL_CARD,
    UNKNOWN;

    /** The brand's name as a cardholder knows it, e.g. "Mastercard". */
    public String getHumanName() {
      switch (this) {
        case VISA: return "Visa";
        case MASTER_CARD: return "Mastercard";
        case AMERICAN_EXPRESS: return "American Express";
        case DISCOVER: return "Discover";
        case DISCOVER_DINERS: return "Diners Club";
        case JCB: return "JCB";
        case UNION_PAY: return "UnionPay";
        case INTERAC: return "Interac";
        case EFTPOS: return "eftpos";
        case FELICA: return "FeliCa";
        case ALIPAY: return "Alipay";
        case CASH_APP: return "Cash App";
        case SQUARE_GIFT_CARD_V2: return "Gift Card";
        case SQUARE_CAPITAL_CARD: return "Capital Card";
        default: return "Card";
      }
    }
  }

  /** How the card's data was read. */
  public enum InputType {
    X2_ENCRYPTED_TRACK,
    T2_ENCRYPTED_TRACK,
    R6_ENCRYPTED_TRACK
  }

  private final Brand brand;
  private final String pan;
  private final String name;
  private final String expirationMonth;
  private final String expirationYear;
  private final String verification;
  private final String trackData;
  private final InputType inputType;

  private Card(Builder builder) {
    brand = builder.brand != null ? builder.brand : Brand.UNKNOWN;
    pan = builder.pan;
    name = builder.name;
    expirationMonth = builder.expirationMonth;
    expirationYear = builder.expirationYear;
    verification = builder.verification;
    trackData = builder.trackData;
    inputType = builder.inputType;
  }

  public Brand getBrand() {
    return brand;
  }

  /** The card number, or only its last digits when that is all the reader gave. */
  public String getPan() {
    return pan;
  }

  /** The digits of the number that may be shown: its last four, or null with no number. */
  public String getUnmaskedDigits() {
    return pan == null ? null : pan.substring(Math.max(0, pan.length() - 4));
  }

  public String getName() {
    return name;
  }

  public String getExpirationMonth() {
    return expirationMonth;
  }

  public String getExpirationYear() {
    return expirationYear;
  }

  /** The security code (CVV). */
  public String getVerification() {
    return verification;
  }

  /** What the reader read: a reader that encrypts gives its encrypted card data, Base64. */
  public String getTrackData() {
    return trackData;
  }

  public InputType getInputType() {
    return inputType;
  }

  /** Typed in on the keypad: no reader read it, so it has neither track data nor input type. */
  public boolean isManual() {
    return trackData == null && inputType == null;
  }

  @Override public String toString() {
    return "Card{" + brand + ", last4=" + getUnmaskedDigits() + ", inputType=" + inputType + "}";
  }

  public static final class Builder {
    private Brand brand;
    private String pan;
    private String name;
    private String expirationMonth;
    private String expirationYear;
    private String verification;
    private String trackData;
    private InputType inputType;

    public Builder brand(Brand brand) {
      this.brand = brand;
      return this;
    }

    public Builder pan(String pan) {
      this.pan = pan;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder expirationMonth(String expirationMonth) {
      this.expirationMonth = expirationMonth;
      return this;
    }

    public Builder expirationYear(String expirationYear) {
      this.expirationYear = expirationYear;
      return this;
    }

    public Builder verification(String verification) {
      this.verification = verification;
      return this;
    }

    public Builder trackData(String trackData) {
      this.trackData = trackData;
      return this;
    }

    public Builder inputType(InputType inputType) {
      this.inputType = inputType;
      return this;
    }

    public Card build() {
      return new Card(this);
    }
  }
}
