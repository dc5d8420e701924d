/*
 * Holds a protobuf message of two optional nested option messages: one with three boolean flags
 * and one with a single flag. Each has its own builder and adapter. The outer adapter writes each
 * nested message under its tag by calling that message's ADAPTER, and decoding reads them back the
 * same way. At every level, tags the adapter does not know are kept as unknown bytes. Redacting
 * the outer message also redacts each nested one that is present, so unknown bytes are stripped
 * throughout the tree. Equality and the cached hash include the unknown bytes and use the nested
 * messages' own equals and hashCode.
 */
package com.squareup.protos.client.loyalty;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class LoyaltyOptions extends Message<LoyaltyOptions, LoyaltyOptions.Builder> {
  public static final ProtoAdapter<LoyaltyOptions> ADAPTER = new ProtoAdapter_LoyaltyOptions();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_LOYALTY_ACCOUNT_MAPPING_OPTIONS = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyOptions$LoyaltyAccountOptions#ADAPTER"
  )
  public final LoyaltyOptions.LoyaltyAccountOptions loyalty_account_options;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyOptions$LoyaltyAccountMappingOptions#ADAPTER"
  )
  public final LoyaltyOptions.LoyaltyAccountMappingOptions loyalty_account_mapping_options;

  public LoyaltyOptions(LoyaltyOptions.LoyaltyAccountOptions loyalty_account_options, LoyaltyOptions.LoyaltyAccountMappingOptions loyalty_account_mapping_options) {
    this(loyalty_account_options, loyalty_account_mapping_options, ByteString.EMPTY);
  }

  /**
   * Nested messages are stored as given; passing null leaves that tag out of the encoding.
   */
  public LoyaltyOptions(LoyaltyOptions.LoyaltyAccountOptions loyalty_account_options, LoyaltyOptions.LoyaltyAccountMappingOptions loyalty_account_mapping_options, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loyalty_account_options = loyalty_account_options;
    this.loyalty_account_mapping_options = loyalty_account_mapping_options;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The copy shares the nested message objects, whose fields are final, so no deep copy is made.
    builder.loyalty_account_options = loyalty_account_options;
    builder.loyalty_account_mapping_options = loyalty_account_mapping_options;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LoyaltyOptions)) return false;
    LoyaltyOptions o = (LoyaltyOptions) other;
    // Nested messages compare by their own equals, which also includes their unknown bytes.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(loyalty_account_options, o.loyalty_account_options)
        && Internal.equals(loyalty_account_mapping_options, o.loyalty_account_mapping_options);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Calls the nested hashCode, which computes and caches its own value on first use.
      result = result * 37 + (loyalty_account_options != null ? loyalty_account_options.hashCode() : 0);
      result = result * 37 + (loyalty_account_mapping_options != null ? loyalty_account_mapping_options.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (loyalty_account_options != null) builder.append(", loyalty_account_options=").append(loyalty_account_options);
    if (loyalty_account_mapping_options != null) builder.append(", loyalty_account_mapping_options=").append(loyalty_account_mapping_options);
    // Nested messages print through their own toString, for example
    // "LoyaltyOptions{loyalty_account_mapping_options=LoyaltyAccountMappingOptions{include_raw_phone=true}}".
    return builder.replace(0, 2, "LoyaltyOptions{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LoyaltyOptions, Builder> {
    public LoyaltyOptions.LoyaltyAccountOptions loyalty_account_options;

    public LoyaltyOptions.LoyaltyAccountMappingOptions loyalty_account_mapping_options;

    public Builder() {
    }

    public Builder loyalty_account_options(LoyaltyOptions.LoyaltyAccountOptions loyalty_account_options) {
      this.loyalty_account_options = loyalty_account_options;
      return this;
    }

    public Builder loyalty_account_mapping_options(LoyaltyOptions.LoyaltyAccountMappingOptions loyalty_account_mapping_options) {
      this.loyalty_account_mapping_options = loyalty_account_mapping_options;
      return this;
    }

    @Override
    public LoyaltyOptions build() {
      // Builds without checks, so either nested message may be null.
      return new LoyaltyOptions(loyalty_account_options, loyalty_account_mapping_options, super.buildUnknownFields());
    }
  }

  /**
   * Carries three optional flags at tags 1 to 3 and is encoded as a length-delimited nested
   * message inside the outer one.
   */
  public static final class LoyaltyAccountOptions extends Message<LoyaltyAccountOptions, LoyaltyAccountOptions.Builder> {
    public static final ProtoAdapter<LoyaltyAccountOptions> ADAPTER = new ProtoAdapter_LoyaltyAccountOptions();

    private static final long serialVersionUID = 0L;

    /**
     * Not applied by build: an unset flag stays null and is left out of the encoding, so null and
     * false are distinct states here.
     */
    public static final Boolean DEFAULT_INCLUDE_ACTIVE_MAPPINGS = false;

    public static final Boolean DEFAULT_INCLUDE_CONTACT = false;

    public static final String DEFAULT_FORCE_CONTACT_CREATION = "";

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean include_active_mappings;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean include_contact;

    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean force_contact_creation;

    public LoyaltyAccountOptions(Boolean include_active_mappings, Boolean include_contact, Boolean force_contact_creation) {
      this(include_active_mappings, include_contact, force_contact_creation, ByteString.EMPTY);
    }

    /**
     * The fields are boxed Booleans so that null can mark a flag that was never set.
     */
    public LoyaltyAccountOptions(Boolean include_active_mappings, Boolean include_contact, Boolean force_contact_creation, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.include_active_mappings = include_active_mappings;
      this.include_contact = include_contact;
      this.force_contact_creation = force_contact_creation;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.include_active_mappings = include_active_mappings;
      builder.include_contact = include_contact;
      builder.force_contact_creation = force_contact_creation;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof LoyaltyAccountOptions)) return false;
      LoyaltyAccountOptions o = (LoyaltyAccountOptions) other;
      // Equality is on the boxed values, so a flag that is null and one that is false are unequal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(include_active_mappings, o.include_active_mappings)
          && Internal.equals(include_contact, o.include_contact)
          && Internal.equals(force_contact_creation, o.force_contact_creation);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      // Boolean hashes are 1231 for true and 1237 for false. With unknown-bytes hash u,
      // include_active_mappings true and the other two flags null, the result is
      // ((u*37+1231)*37+0)*37+0.
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (include_active_mappings != null ? include_active_mappings.hashCode() : 0);
        result = result * 37 + (include_contact != null ? include_contact.hashCode() : 0);
        result = result * 37 + (force_contact_creation != null ? force_contact_creation.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (include_active_mappings != null) builder.append(", include_active_mappings=").append(include_active_mappings);
      if (include_contact != null) builder.append(", include_contact=").append(include_contact);
      if (force_contact_creation != null) builder.append(", force_contact_creation=").append(force_contact_creation);
      // For example, only include_contact set to false gives
      // "LoyaltyAccountOptions{include_contact=false}".
      return builder.replace(0, 2, "LoyaltyAccountOptions{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<LoyaltyAccountOptions, Builder> {
      public Boolean include_active_mappings;

      public Boolean include_contact;

      public Boolean force_contact_creation;

      public Builder() {
      }

      public Builder include_active_mappings(Boolean include_active_mappings) {
        this.include_active_mappings = include_active_mappings;
        return this;
      }

      public Builder include_contact(Boolean include_contact) {
        this.include_contact = include_contact;
        return this;
      }

      public Builder force_contact_creation(Boolean force_contact_creation) {
        this.force_contact_creation = force_contact_creation;
        return this;
      }

      @Override
      public LoyaltyAccountOptions build() {
        // Builds without validating, so unset flags remain null.
        return new LoyaltyAccountOptions(include_active_mappings, include_contact, force_contact_creation, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_LoyaltyAccountOptions extends ProtoAdapter<LoyaltyAccountOptions> {
      ProtoAdapter_LoyaltyAccountOptions() {
        super(FieldEncoding.LENGTH_DELIMITED, LoyaltyAccountOptions.class);
      }

      @Override
      public int encodedSize(LoyaltyAccountOptions value) {
        // Each flag that holds a value adds one key byte and one value byte, so all three set
        // gives 6 bytes plus the unknown bytes; the total must match what encode writes.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.include_active_mappings)
            + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.include_contact)
            + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.force_contact_creation)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, LoyaltyAccountOptions value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.include_active_mappings);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.include_contact);
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.force_contact_creation);
        // Unknown bytes kept from decoding are appended after the three flags.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public LoyaltyAccountOptions decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token ties this nested read to its length bounds, and endMessage must receive it
        // after the loop ends.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.include_active_mappings(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.include_contact(ProtoAdapter.BOOL.decode(reader)); break;
            // A repeated tag overwrites the earlier value for that flag.
            case 3: builder.force_contact_creation(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              // Unrecognized tags are decoded by wire encoding only and kept for re-encoding.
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
      public LoyaltyAccountOptions redact(LoyaltyAccountOptions value) {
        // Keeps all three flags and removes only the unknown bytes.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Carries one optional flag at tag 1 and is nested under tag 2 of the outer message.
   */
  public static final class LoyaltyAccountMappingOptions extends Message<LoyaltyAccountMappingOptions, LoyaltyAccountMappingOptions.Builder> {
    public static final ProtoAdapter<LoyaltyAccountMappingOptions> ADAPTER = new ProtoAdapter_LoyaltyAccountMappingOptions();

    private static final long serialVersionUID = 0L;

    /**
     * Not applied by build: an unset flag stays null.
     */
    public static final Boolean DEFAULT_INCLUDE_RAW_PHONE = false;

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean include_raw_phone;

    public LoyaltyAccountMappingOptions(Boolean include_raw_phone) {
      this(include_raw_phone, ByteString.EMPTY);
    }

    /**
     * The unknown bytes come from decoding; the one-argument form uses empty bytes.
     */
    public LoyaltyAccountMappingOptions(Boolean include_raw_phone, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.include_raw_phone = include_raw_phone;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.include_raw_phone = include_raw_phone;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof LoyaltyAccountMappingOptions)) return false;
      LoyaltyAccountMappingOptions o = (LoyaltyAccountMappingOptions) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(include_raw_phone, o.include_raw_phone);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // For example, with the flag false the result is u*37 + 1237, where u is the unknown
        // bytes' hash.
        result = result * 37 + (include_raw_phone != null ? include_raw_phone.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (include_raw_phone != null) builder.append(", include_raw_phone=").append(include_raw_phone);
      // For example, the flag true prints as
      // "LoyaltyAccountMappingOptions{include_raw_phone=true}", and an unset flag gives
      // "LoyaltyAccountMappingOptions{}".
      return builder.replace(0, 2, "LoyaltyAccountMappingOptions{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<LoyaltyAccountMappingOptions, Builder> {
      public Boolean include_raw_phone;

      public Builder() {
      }

      public Builder include_raw_phone(Boolean include_raw_phone) {
        this.include_raw_phone = include_raw_phone;
        return this;
      }

      @Override
      public LoyaltyAccountMappingOptions build() {
        return new LoyaltyAccountMappingOptions(include_raw_phone, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_LoyaltyAccountMappingOptions extends ProtoAdapter<LoyaltyAccountMappingOptions> {
      ProtoAdapter_LoyaltyAccountMappingOptions() {
        super(FieldEncoding.LENGTH_DELIMITED, LoyaltyAccountMappingOptions.class);
      }

      @Override
      public int encodedSize(LoyaltyAccountMappingOptions value) {
        // With the flag set this is two bytes (key and value) plus the unknown bytes; with it
        // null, only the unknown bytes count.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.include_raw_phone)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, LoyaltyAccountMappingOptions value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.include_raw_phone);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public LoyaltyAccountMappingOptions decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // The loop ends when nextTag returns -1, after which endMessage closes the bounds opened
        // above.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.include_raw_phone(ProtoAdapter.BOOL.decode(reader)); break;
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
      public LoyaltyAccountMappingOptions redact(LoyaltyAccountMappingOptions value) {
        // Only the unknown bytes are dropped; the flag is kept.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Adapter for the outer message; it handles the two nested fields by delegating to the adapters
   * of the two option classes.
   */
  private static final class ProtoAdapter_LoyaltyOptions extends ProtoAdapter<LoyaltyOptions> {
    ProtoAdapter_LoyaltyOptions() {
      super(FieldEncoding.LENGTH_DELIMITED, LoyaltyOptions.class);
    }

    @Override
    public int encodedSize(LoyaltyOptions value) {
      // Each nested adapter adds its present message's size together with its tag and length
      // prefix, so this total matches what encode writes.
      return LoyaltyOptions.LoyaltyAccountOptions.ADAPTER.encodedSizeWithTag(1, value.loyalty_account_options)
          + LoyaltyOptions.LoyaltyAccountMappingOptions.ADAPTER.encodedSizeWithTag(2, value.loyalty_account_mapping_options)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LoyaltyOptions value) throws IOException {
      // Nested messages are written in tag order, followed by the unknown bytes.
      LoyaltyOptions.LoyaltyAccountOptions.ADAPTER.encodeWithTag(writer, 1, value.loyalty_account_options);
      LoyaltyOptions.LoyaltyAccountMappingOptions.ADAPTER.encodeWithTag(writer, 2, value.loyalty_account_mapping_options);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LoyaltyOptions decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The nested adapter reads only within the nested message's bounds, and a second tag 1
          // replaces the first message rather than merging with it.
          case 1: builder.loyalty_account_options(LoyaltyOptions.LoyaltyAccountOptions.ADAPTER.decode(reader)); break;
          case 2: builder.loyalty_account_mapping_options(LoyaltyOptions.LoyaltyAccountMappingOptions.ADAPTER.decode(reader)); break;
          default: {
            // Unknown tags at this level are kept as raw values so they round-trip.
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
    public LoyaltyOptions redact(LoyaltyOptions value) {
      Builder builder = value.newBuilder();
      // Nested messages are redacted only when present, and each nested redact strips that
      // message's own unknown bytes.
      if (builder.loyalty_account_options != null) builder.loyalty_account_options = LoyaltyOptions.LoyaltyAccountOptions.ADAPTER.redact(builder.loyalty_account_options);
      if (builder.loyalty_account_mapping_options != null) builder.loyalty_account_mapping_options = LoyaltyOptions.LoyaltyAccountMappingOptions.ADAPTER.redact(builder.loyalty_account_mapping_options);
      // The outer unknown bytes are cleared after the nested ones, so none remain anywhere in the
      // tree.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
