/*
 * Represents a response message holding a list of coupons, a list of loyalty statuses and one
 * optional nested account record, whose own type is declared inside as LoyaltyAccount. Each
 * message type is an immutable value built by its Builder and handled by a private adapter in its
 * static ADAPTER field. Decoding appends every occurrence of a repeated tag to the builder's list
 * and sends singular tags to setters, while unrecognised tags are kept as unknown fields and
 * written back after the known ones. The outer adapter hands the nested account to
 * LoyaltyAccount.ADAPTER for sizing, encoding, decoding and redaction. Redaction redacts every
 * nested message, including list elements, and drops unknown fields at each level.
 */
package com.squareup.protos.client.loyalty;

import java.io.IOException;
import java.util.List;

import com.squareup.protos.client.coupons.Coupon;
import com.squareup.protos.common.time.DateTime;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class GetLoyaltyStatusForContactResponse extends Message<GetLoyaltyStatusForContactResponse, GetLoyaltyStatusForContactResponse.Builder> {
  /**
   * Single adapter instance; both constructors hand it to the Message superclass.
   */
  public static final ProtoAdapter<GetLoyaltyStatusForContactResponse> ADAPTER = new ProtoAdapter_GetLoyaltyStatusForContactResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Repeated tag 1: each coupon is its own tag-1 entry, decoded and appended in wire order.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.coupons.Coupon#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Coupon> coupon;

  /**
   * Repeated tag 2, handled element by element by the LoyaltyStatusWithId adapter.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyStatusWithId#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<LoyaltyStatusWithId> loyalty_status;

  /**
   * Tag 3, a single nested account; null when the response carries none.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactResponse$LoyaltyAccount#ADAPTER"
  )
  public final GetLoyaltyStatusForContactResponse.LoyaltyAccount loyalty_account;

  public GetLoyaltyStatusForContactResponse(List<Coupon> coupon, List<LoyaltyStatusWithId> loyalty_status, GetLoyaltyStatusForContactResponse.LoyaltyAccount loyalty_account) {
    this(coupon, loyalty_status, loyalty_account, ByteString.EMPTY);
  }

  public GetLoyaltyStatusForContactResponse(List<Coupon> coupon, List<LoyaltyStatusWithId> loyalty_status, GetLoyaltyStatusForContactResponse.LoyaltyAccount loyalty_account, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // equals, hashCode and toString call methods on both lists with no null check, so they rely on
    // the values stored here being non-null; the account is stored as given and may be null.
    this.coupon = Internal.immutableCopyOf("coupon", coupon);
    this.loyalty_status = Internal.immutableCopyOf("loyalty_status", loyalty_status);
    this.loyalty_account = loyalty_account;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Both lists reach the builder through Internal.copyOf, and the account and unknown fields are
    // copied over, so building it unchanged gives an equal response.
    builder.coupon = Internal.copyOf("coupon", coupon);
    builder.loyalty_status = Internal.copyOf("loyalty_status", loyalty_status);
    builder.loyalty_account = loyalty_account;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetLoyaltyStatusForContactResponse)) return false;
    GetLoyaltyStatusForContactResponse o = (GetLoyaltyStatusForContactResponse) other;
    // Unknown fields are compared first, then both lists by List.equals, where element order
    // matters, then the nullable account.
    return unknownFields().equals(o.unknownFields())
        && coupon.equals(o.coupon)
        && loyalty_status.equals(o.loyalty_status)
        && Internal.equals(loyalty_account, o.loyalty_account);
  }

  @Override
  public int hashCode() {
    // super.hashCode caches the result, with 0 meaning not computed; each field is folded in as
    // result * 37 + hash, and a null account adds 0.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + coupon.hashCode();
      result = result * 37 + loyalty_status.hashCode();
      result = result * 37 + (loyalty_account != null ? loyalty_account.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Lists are printed only when non-empty and the account only when present; replace swaps the
    // first ", " for the class name, so a response with nothing set prints
    // "GetLoyaltyStatusForContactResponse{}".
    if (!coupon.isEmpty()) builder.append(", coupon=").append(coupon);
    if (!loyalty_status.isEmpty()) builder.append(", loyalty_status=").append(loyalty_status);
    if (loyalty_account != null) builder.append(", loyalty_account=").append(loyalty_account);
    return builder.replace(0, 2, "GetLoyaltyStatusForContactResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetLoyaltyStatusForContactResponse, Builder> {
    public List<Coupon> coupon;

    public List<LoyaltyStatusWithId> loyalty_status;

    public GetLoyaltyStatusForContactResponse.LoyaltyAccount loyalty_account;

    public Builder() {
      // Mutable starting lists let decode append coupons and statuses directly without going
      // through the setters.
      coupon = Internal.newMutableList();
      loyalty_status = Internal.newMutableList();
    }

    public Builder coupon(List<Coupon> coupon) {
      // Null elements are checked for first, and then the caller's list object itself is kept, so
      // later changes to it show up in the next build.
      Internal.checkElementsNotNull(coupon);
      this.coupon = coupon;
      return this;
    }

    public Builder loyalty_status(List<LoyaltyStatusWithId> loyalty_status) {
      // Same rule as coupon: elements are checked for null, then the caller's list is kept as it
      // is.
      Internal.checkElementsNotNull(loyalty_status);
      this.loyalty_status = loyalty_status;
      return this;
    }

    public Builder loyalty_account(GetLoyaltyStatusForContactResponse.LoyaltyAccount loyalty_account) {
      // Stores the account as given, null included.
      this.loyalty_account = loyalty_account;
      return this;
    }

    @Override
    public GetLoyaltyStatusForContactResponse build() {
      // Build reads the current fields each time, so one builder can produce several responses.
      return new GetLoyaltyStatusForContactResponse(coupon, loyalty_status, loyalty_account, super.buildUnknownFields());
    }
  }

  public static final class LoyaltyAccount extends Message<LoyaltyAccount, LoyaltyAccount.Builder> {
    public static final ProtoAdapter<LoyaltyAccount> ADAPTER = new ProtoAdapter_LoyaltyAccount();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_LOYALTY_ACCOUNT_TOKEN = "";

    /**
     * Tag 1 of the account, written with the STRING adapter; null when not set.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String loyalty_account_token;

    /**
     * How the buyer is known to the program (phone, email); the first phone mapping is the one
     * shown and updated.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.loyalty.LoyaltyAccountMapping#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<LoyaltyAccountMapping> mappings;

    /**
     * Tag 3 of the account, a nested DateTime; null when not set.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
    )
    public final DateTime enrolled_at;

    public LoyaltyAccount(String loyalty_account_token, List<LoyaltyAccountMapping> mappings,
        DateTime enrolled_at) {
      this(loyalty_account_token, mappings, enrolled_at, ByteString.EMPTY);
    }

    public LoyaltyAccount(String loyalty_account_token, List<LoyaltyAccountMapping> mappings,
        DateTime enrolled_at, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.loyalty_account_token = loyalty_account_token;
      // The token and enrolled_at are stored as given, while mappings goes through
      // Internal.immutableCopyOf; the methods below use mappings with no null check.
      this.mappings = Internal.immutableCopyOf("mappings", mappings);
      this.enrolled_at = enrolled_at;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.loyalty_account_token = loyalty_account_token;
      // The mappings list is handed to the builder through Internal.copyOf, alongside the token,
      // enrolled_at and unknown fields.
      builder.mappings = Internal.copyOf("mappings", mappings);
      builder.enrolled_at = enrolled_at;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof LoyaltyAccount)) return false;
      LoyaltyAccount o = (LoyaltyAccount) other;
      // Fields are compared in tag order after the unknown fields, with the mappings compared
      // element by element in order.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(loyalty_account_token, o.loyalty_account_token)
          && mappings.equals(o.mappings)
          && Internal.equals(enrolled_at, o.enrolled_at);
    }

    @Override
    public int hashCode() {
      // Same caching rule as the outer message: 0 means not computed, and a null token or
      // enrolled_at adds 0.
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (loyalty_account_token != null ? loyalty_account_token.hashCode() : 0);
        result = result * 37 + mappings.hashCode();
        result = result * 37 + (enrolled_at != null ? enrolled_at.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Example: token "t1" with no mappings and no enrolled_at prints
      // "LoyaltyAccount{loyalty_account_token=t1}".
      if (loyalty_account_token != null) builder.append(", loyalty_account_token=").append(loyalty_account_token);
      if (!mappings.isEmpty()) builder.append(", mappings=").append(mappings);
      if (enrolled_at != null) builder.append(", enrolled_at=").append(enrolled_at);
      return builder.replace(0, 2, "LoyaltyAccount{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<LoyaltyAccount, Builder> {
      public String loyalty_account_token;

      public List<LoyaltyAccountMapping> mappings;

      public DateTime enrolled_at;

      public Builder() {
        // Starting with a mutable list lets decode append mappings directly.
        mappings = Internal.newMutableList();
      }

      public Builder loyalty_account_token(String loyalty_account_token) {
        this.loyalty_account_token = loyalty_account_token;
        return this;
      }

      public Builder mappings(List<LoyaltyAccountMapping> mappings) {
        // Null elements are checked for, and then the caller's list object itself is kept.
        Internal.checkElementsNotNull(mappings);
        this.mappings = mappings;
        return this;
      }

      public Builder enrolled_at(DateTime enrolled_at) {
        this.enrolled_at = enrolled_at;
        return this;
      }

      @Override
      public LoyaltyAccount build() {
        return new LoyaltyAccount(loyalty_account_token, mappings, enrolled_at, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_LoyaltyAccount extends ProtoAdapter<LoyaltyAccount> {
      ProtoAdapter_LoyaltyAccount() {
        // LENGTH_DELIMITED is how the account is framed when nested under tag 3 of the outer
        // response.
        super(FieldEncoding.LENGTH_DELIMITED, LoyaltyAccount.class);
      }

      @Override
      public int encodedSize(LoyaltyAccount value) {
        // Sums the same parts encode writes, in the same order: token, each mapping under tag 2,
        // enrolled_at, then the raw unknown bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.loyalty_account_token)
            + LoyaltyAccountMapping.ADAPTER.asRepeated().encodedSizeWithTag(2, value.mappings)
            + DateTime.ADAPTER.encodedSizeWithTag(3, value.enrolled_at)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, LoyaltyAccount value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.loyalty_account_token);
        LoyaltyAccountMapping.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.mappings);
        DateTime.ADAPTER.encodeWithTag(writer, 3, value.enrolled_at);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public LoyaltyAccount decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Reads tags until nextTag returns -1; tags 1 and 3 replace earlier values, while every
        // tag 2 adds one more mapping.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.loyalty_account_token(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.mappings.add(LoyaltyAccountMapping.ADAPTER.decode(reader)); break;
            case 3: builder.enrolled_at(DateTime.ADAPTER.decode(reader)); break;
            default: {
              // Unrecognised tags are decoded with the raw adapter for their wire encoding and
              // kept, so encode writes them back.
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        reader.endMessage(token);
        return builder.build();
      }

      @Override
      public LoyaltyAccount redact(LoyaltyAccount value) {
        Builder builder = value.newBuilder();
        // Each mapping is redacted through its own adapter and enrolled_at only when present; the
        // token is carried over unchanged before the unknown fields are dropped.
        Internal.redactElements(builder.mappings, LoyaltyAccountMapping.ADAPTER);
        if (builder.enrolled_at != null) builder.enrolled_at = DateTime.ADAPTER.redact(builder.enrolled_at);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_GetLoyaltyStatusForContactResponse extends ProtoAdapter<GetLoyaltyStatusForContactResponse> {
    ProtoAdapter_GetLoyaltyStatusForContactResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetLoyaltyStatusForContactResponse.class);
    }

    @Override
    public int encodedSize(GetLoyaltyStatusForContactResponse value) {
      // Must match encode: each coupon under tag 1, each status under tag 2, the account under tag
      // 3, then the raw unknown bytes.
      return Coupon.ADAPTER.asRepeated().encodedSizeWithTag(1, value.coupon)
          + LoyaltyStatusWithId.ADAPTER.asRepeated().encodedSizeWithTag(2, value.loyalty_status)
          + GetLoyaltyStatusForContactResponse.LoyaltyAccount.ADAPTER.encodedSizeWithTag(3, value.loyalty_account)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetLoyaltyStatusForContactResponse value) throws IOException {
      Coupon.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.coupon);
      LoyaltyStatusWithId.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.loyalty_status);
      GetLoyaltyStatusForContactResponse.LoyaltyAccount.ADAPTER.encodeWithTag(writer, 3, value.loyalty_account);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetLoyaltyStatusForContactResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag returns -1, with the token from beginMessage passed back to
      // endMessage at the end.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 or tag-2 value is decoded as a whole message and appended, so list order
          // follows the wire.
          case 1: builder.coupon.add(Coupon.ADAPTER.decode(reader)); break;
          case 2: builder.loyalty_status.add(LoyaltyStatusWithId.ADAPTER.decode(reader)); break;
          // A repeated tag 3 replaces the earlier account, so the last one wins.
          case 3: builder.loyalty_account(GetLoyaltyStatusForContactResponse.LoyaltyAccount.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are decoded with the raw adapter for their wire encoding and kept,
            // so encode writes them back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetLoyaltyStatusForContactResponse redact(GetLoyaltyStatusForContactResponse value) {
      Builder builder = value.newBuilder();
      // Both lists are redacted element by element through their own adapters, working on the
      // copies newBuilder made.
      Internal.redactElements(builder.coupon, Coupon.ADAPTER);
      Internal.redactElements(builder.loyalty_status, LoyaltyStatusWithId.ADAPTER);
      // The account is redacted through LoyaltyAccount.ADAPTER only when present, which also
      // redacts its mappings and enrolled_at and clears its unknown fields.
      if (builder.loyalty_account != null) builder.loyalty_account = GetLoyaltyStatusForContactResponse.LoyaltyAccount.ADAPTER.redact(builder.loyalty_account);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
