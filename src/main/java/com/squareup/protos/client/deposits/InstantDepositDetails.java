/*
 * Represents instant-deposit details as an immutable protocol buffer message. It holds a Money
 * maximum amount, an EligibilityBlocker value and a nested EligibilityStatus message with a
 * localized title and description. Each message pairs a Builder with a private ProtoAdapter:
 * decode fills the Builder tag by tag before calling build, while encodedSize and encode walk the
 * fields in tag order and then append unknown fields. The outer decode keeps an unrecognised
 * blocker number as an unknown varint instead of failing. The outer redact recurses into both
 * nested message fields and clears unknown fields.
 */
package com.squareup.protos.client.deposits;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class InstantDepositDetails extends Message<InstantDepositDetails, InstantDepositDetails.Builder> {
  public static final ProtoAdapter<InstantDepositDetails> ADAPTER = new ProtoAdapter_InstantDepositDetails();

  private static final long serialVersionUID = 0L;

  /**
   * Decode does not fall back to this constant: when tag 2 is absent or its number is
   * unrecognised, eligibility_blocker stays null.
   */
  public static final com.squareup.protos.client.instantdeposits.EligibilityBlocker DEFAULT_ELIGIBILITY_BLOCKER = com.squareup.protos.client.instantdeposits.EligibilityBlocker.NO_FUNDING_SOURCE;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money max_deposit_amount;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.instantdeposits.EligibilityBlocker#ADAPTER"
  )
  public final com.squareup.protos.client.instantdeposits.EligibilityBlocker eligibility_blocker;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.deposits.InstantDepositDetails$EligibilityStatus#ADAPTER"
  )
  public final InstantDepositDetails.EligibilityStatus eligibility_status;

  /**
   * Convenience form for messages built in code, starting with no unknown fields.
   */
  public InstantDepositDetails(com.squareup.protos.common.Money max_deposit_amount, com.squareup.protos.client.instantdeposits.EligibilityBlocker eligibility_blocker, InstantDepositDetails.EligibilityStatus eligibility_status) {
    this(max_deposit_amount, eligibility_blocker, eligibility_status, ByteString.EMPTY);
  }

  public InstantDepositDetails(com.squareup.protos.common.Money max_deposit_amount, com.squareup.protos.client.instantdeposits.EligibilityBlocker eligibility_blocker, InstantDepositDetails.EligibilityStatus eligibility_status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.max_deposit_amount = max_deposit_amount;
    this.eligibility_blocker = eligibility_blocker;
    this.eligibility_status = eligibility_status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.max_deposit_amount = max_deposit_amount;
    builder.eligibility_blocker = eligibility_blocker;
    builder.eligibility_status = eligibility_status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InstantDepositDetails)) return false;
    InstantDepositDetails o = (InstantDepositDetails) other;
    // Unknown fields take part in the comparison, so a decoded message carrying an extra tag is
    // not equal to one built with the same three values.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(max_deposit_amount, o.max_deposit_amount)
        && Internal.equals(eligibility_blocker, o.eligibility_blocker)
        && Internal.equals(eligibility_status, o.eligibility_status);
  }

  @Override
  public int hashCode() {
    // Computed once and cached in super.hashCode, with 0 meaning not yet computed. Each null field
    // adds 0 before the next multiply by 37, so field order affects the result.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (max_deposit_amount != null ? max_deposit_amount.hashCode() : 0);
      result = result * 37 + (eligibility_blocker != null ? eligibility_blocker.hashCode() : 0);
      result = result * 37 + (eligibility_status != null ? eligibility_status.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (max_deposit_amount != null) builder.append(", max_deposit_amount=").append(max_deposit_amount);
    if (eligibility_blocker != null) builder.append(", eligibility_blocker=").append(eligibility_blocker);
    if (eligibility_status != null) builder.append(", eligibility_status=").append(eligibility_status);
    // Only non-null fields are listed, and a nested message prints through its own toString. For
    // example, setting only eligibility_status with title "Ready" gives
    // "InstantDepositDetails{eligibility_status=EligibilityStatus{localized_title=Ready}}", and
    // with nothing set the result is "InstantDepositDetails{}".
    return builder.replace(0, 2, "InstantDepositDetails{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<InstantDepositDetails, Builder> {
    public com.squareup.protos.common.Money max_deposit_amount;

    public com.squareup.protos.client.instantdeposits.EligibilityBlocker eligibility_blocker;

    public InstantDepositDetails.EligibilityStatus eligibility_status;

    /**
     * All three fields start null, and none has to be set before build.
     */
    public Builder() {
    }

    public Builder max_deposit_amount(com.squareup.protos.common.Money max_deposit_amount) {
      this.max_deposit_amount = max_deposit_amount;
      return this;
    }

    public Builder eligibility_blocker(com.squareup.protos.client.instantdeposits.EligibilityBlocker eligibility_blocker) {
      this.eligibility_blocker = eligibility_blocker;
      return this;
    }

    public Builder eligibility_status(InstantDepositDetails.EligibilityStatus eligibility_status) {
      this.eligibility_status = eligibility_status;
      return this;
    }

    @Override
    public InstantDepositDetails build() {
      // Unset fields pass through as null. Unknown fields gathered by addUnknownField during
      // decode, including a rejected blocker number, are attached here.
      return new InstantDepositDetails(max_deposit_amount, eligibility_blocker, eligibility_status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InstantDepositDetails extends ProtoAdapter<InstantDepositDetails> {
    ProtoAdapter_InstantDepositDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, InstantDepositDetails.class);
    }

    @Override
    public int encodedSize(InstantDepositDetails value) {
      // Must equal the byte count encode produces: each adapter sizes its own tagged field, a null
      // field adds nothing, and the unknown bytes are added last.
      return com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(1, value.max_deposit_amount)
          + com.squareup.protos.client.instantdeposits.EligibilityBlocker.ADAPTER.encodedSizeWithTag(2, value.eligibility_blocker)
          + InstantDepositDetails.EligibilityStatus.ADAPTER.encodedSizeWithTag(3, value.eligibility_status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InstantDepositDetails value) throws IOException {
      com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 1, value.max_deposit_amount);
      com.squareup.protos.client.instantdeposits.EligibilityBlocker.ADAPTER.encodeWithTag(writer, 2, value.eligibility_blocker);
      InstantDepositDetails.EligibilityStatus.ADAPTER.encodeWithTag(writer, 3, value.eligibility_status);
      // Unknown fields, including any blocker number decode could not map, are written after tag 3
      // in their raw form.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InstantDepositDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.max_deposit_amount(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
          // When the EligibilityBlocker adapter does not know the number, it throws
          // EnumConstantNotFoundException. The number is then kept as an unknown varint under tag
          // 2, so re-encoding reproduces it while eligibility_blocker stays null. For example, a
          // wire value of 99 becomes the unknown field (2, VARINT, 99L).
          case 2: {
            try {
              builder.eligibility_blocker(com.squareup.protos.client.instantdeposits.EligibilityBlocker.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // The nested status is decoded by its own adapter within tag 3's length-delimited bytes,
          // so tags it does not declare end up in the nested message's unknown fields rather than
          // this one's.
          case 3: builder.eligibility_status(InstantDepositDetails.EligibilityStatus.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token from beginMessage must come back here after the loop so the reader leaves this
      // message's bounds before build runs.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public InstantDepositDetails redact(InstantDepositDetails value) {
      Builder builder = value.newBuilder();
      // Both nested messages are replaced by their own adapters' redacted copies, and a null field
      // is skipped rather than passed in. eligibility_blocker is not touched.
      if (builder.max_deposit_amount != null) builder.max_deposit_amount = com.squareup.protos.common.Money.ADAPTER.redact(builder.max_deposit_amount);
      if (builder.eligibility_status != null) builder.eligibility_status = InstantDepositDetails.EligibilityStatus.ADAPTER.redact(builder.eligibility_status);
      // Only the outer unknown fields are cleared here; EligibilityStatus's redact clears its own.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Nested message holding two optional strings at tags 1 and 2. It follows the same
   * Builder-plus-adapter pattern as the outer message and is reached through tag 3.
   */
  public static final class EligibilityStatus extends Message<EligibilityStatus, EligibilityStatus.Builder> {
    public static final ProtoAdapter<EligibilityStatus> ADAPTER = new ProtoAdapter_EligibilityStatus();

    private static final long serialVersionUID = 0L;

    /**
     * These empty-string defaults are not applied by decode; an absent tag leaves its field null,
     * and toString then skips it.
     */
    public static final String DEFAULT_LOCALIZED_TITLE = "";

    public static final String DEFAULT_LOCALIZED_DESCRIPTION = "";

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String localized_title;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String localized_description;

    public EligibilityStatus(String localized_title, String localized_description) {
      this(localized_title, localized_description, ByteString.EMPTY);
    }

    public EligibilityStatus(String localized_title, String localized_description, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.localized_title = localized_title;
      this.localized_description = localized_description;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.localized_title = localized_title;
      builder.localized_description = localized_description;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof EligibilityStatus)) return false;
      EligibilityStatus o = (EligibilityStatus) other;
      // Internal.equals compares the strings so that two null titles or two null descriptions
      // count as equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(localized_title, o.localized_title)
          && Internal.equals(localized_description, o.localized_description);
    }

    @Override
    public int hashCode() {
      // Cached in super.hashCode like the outer message, with a null string contributing 0.
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (localized_title != null ? localized_title.hashCode() : 0);
        result = result * 37 + (localized_description != null ? localized_description.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (localized_title != null) builder.append(", localized_title=").append(localized_title);
      if (localized_description != null) builder.append(", localized_description=").append(localized_description);
      // An empty string is still printed, as "localized_title=", because only null is skipped.
      return builder.replace(0, 2, "EligibilityStatus{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<EligibilityStatus, Builder> {
      public String localized_title;

      public String localized_description;

      public Builder() {
      }

      public Builder localized_title(String localized_title) {
        this.localized_title = localized_title;
        return this;
      }

      public Builder localized_description(String localized_description) {
        this.localized_description = localized_description;
        return this;
      }

      @Override
      public EligibilityStatus build() {
        return new EligibilityStatus(localized_title, localized_description, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_EligibilityStatus extends ProtoAdapter<EligibilityStatus> {
      ProtoAdapter_EligibilityStatus() {
        super(FieldEncoding.LENGTH_DELIMITED, EligibilityStatus.class);
      }

      @Override
      public int encodedSize(EligibilityStatus value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.localized_title)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.localized_description)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, EligibilityStatus value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.localized_title);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.localized_description);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public EligibilityStatus decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A repeated tag overwrites the earlier value, so the last title or description on the
            // wire wins.
            case 1: builder.localized_title(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.localized_description(ProtoAdapter.STRING.decode(reader)); break;
            default: {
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
      public EligibilityStatus redact(EligibilityStatus value) {
        // Neither string is redacted; only unknown fields are removed.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
