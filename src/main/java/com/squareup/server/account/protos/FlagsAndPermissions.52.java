package com.squareup.server.account.protos;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;
import shadow.okio.ByteString;

public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder>
    implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

  /**
   * Tag 132 identifies this field on the wire. Changing it breaks compatibility with data that is
   * already encoded.
   */
  @WireField(
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Onboard#ADAPTER",
      tag = 132
  )
  public final Onboard onboard;

  /**
   * Boolean fields here have three states: null means unset and is left off the wire, so an
   * explicit false is not the same as null.
   */
  public static final class Onboard extends Message<Onboard, Onboard.Builder>
      implements Parcelable, PopulatesDefaults<Onboard>, OverlaysMessage<Onboard> {
    public static final ProtoAdapter<Onboard> ADAPTER = new ProtoAdapter_Onboard();

    /**
     * Kept fixed so that serialized instances stay compatible across changes to this class.
     */
    private static final long serialVersionUID = 0L;

    /**
     * The DEFAULT_ values are applied only by populateDefaults. Decoding never fills them in, so
     * absent fields stay null.
     */
    public static final Boolean DEFAULT_VALIDATE_SHIPPING_ADDRESS = false;

    public static final Boolean DEFAULT_ASK_INTENT_QUESTIONS = false;

    public static final Boolean DEFAULT_CHOOSE_DEFAULT_DEPOSIT_METHOD = false;

    public static final Boolean DEFAULT_OFFER_FREE_READER = false;

    public static final Boolean DEFAULT_BANK_LINK = false;

    public static final Boolean DEFAULT_REFERRAL = false;

    public static final Boolean DEFAULT_SUPPRESS_FIRST_TUTORIAL = false;

    public static final Boolean DEFAULT_USE_SERVER_DRIVEN_FLOW = false;

    @WireField(
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
        tag = 1
    )
    public final Boolean validate_shipping_address;

    @WireField(
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
        tag = 2
    )
    public final Boolean ask_intent_questions;

    @WireField(
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
        tag = 3
    )
    public final Boolean choose_default_deposit_method;

    @WireField(
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
        tag = 4
    )
    public final Boolean offer_free_reader;

    @WireField(
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
        tag = 5
    )
    public final Boolean bank_link;

    @WireField(
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
        tag = 6
    )
    public final Boolean referral;

    @WireField(
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
        tag = 7
    )
    public final Boolean suppress_first_tutorial;

    @WireField(
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
        tag = 8
    )
    public final Boolean use_server_driven_flow;

    public Onboard(Boolean validate_shipping_address, Boolean ask_intent_questions,
        Boolean choose_default_deposit_method, Boolean offer_free_reader, Boolean bank_link,
        Boolean referral, Boolean suppress_first_tutorial, Boolean use_server_driven_flow) {
      // Messages built this way carry no unknown fields.
      this(validate_shipping_address, ask_intent_questions, choose_default_deposit_method, offer_free_reader, bank_link, referral, suppress_first_tutorial, use_server_driven_flow, ByteString.EMPTY);
    }

    public Onboard(Boolean validate_shipping_address, Boolean ask_intent_questions,
        Boolean choose_default_deposit_method, Boolean offer_free_reader, Boolean bank_link,
        Boolean referral, Boolean suppress_first_tutorial, Boolean use_server_driven_flow,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.validate_shipping_address = validate_shipping_address;
      this.ask_intent_questions = ask_intent_questions;
      this.choose_default_deposit_method = choose_default_deposit_method;
      this.offer_free_reader = offer_free_reader;
      this.bank_link = bank_link;
      this.referral = referral;
      this.suppress_first_tutorial = suppress_first_tutorial;
      this.use_server_driven_flow = use_server_driven_flow;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.validate_shipping_address = validate_shipping_address;
      builder.ask_intent_questions = ask_intent_questions;
      builder.choose_default_deposit_method = choose_default_deposit_method;
      builder.offer_free_reader = offer_free_reader;
      builder.bank_link = bank_link;
      builder.referral = referral;
      builder.suppress_first_tutorial = suppress_first_tutorial;
      builder.use_server_driven_flow = use_server_driven_flow;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Onboard)) return false;
      Onboard o = (Onboard) other;
      // Unknown fields are compared as well, so two messages with the same eight values can still
      // be unequal. Null and false are also unequal.
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(validate_shipping_address, o.validate_shipping_address)
          && Internal.equals(ask_intent_questions, o.ask_intent_questions)
          && Internal.equals(choose_default_deposit_method, o.choose_default_deposit_method)
          && Internal.equals(offer_free_reader, o.offer_free_reader)
          && Internal.equals(bank_link, o.bank_link)
          && Internal.equals(referral, o.referral)
          && Internal.equals(suppress_first_tutorial, o.suppress_first_tutorial)
          && Internal.equals(use_server_driven_flow, o.use_server_driven_flow);
    }

    @Override
    public int hashCode() {
      // The hash is cached in hashCode, where 0 means not yet computed. A message whose hash
      // really is 0 is recomputed on every call, which gives the same result each time.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // A null field adds 0 but still multiplies by 37, so its position counts. For example,
        // true (hash 1231) in the first field and null in the second gives h*37*37 + 1231*37,
        // which differs from the reverse.
        result = result * 37 + (validate_shipping_address != null ? validate_shipping_address.hashCode() : 0);
        result = result * 37 + (ask_intent_questions != null ? ask_intent_questions.hashCode() : 0);
        result = result * 37 + (choose_default_deposit_method != null ? choose_default_deposit_method.hashCode() : 0);
        result = result * 37 + (offer_free_reader != null ? offer_free_reader.hashCode() : 0);
        result = result * 37 + (bank_link != null ? bank_link.hashCode() : 0);
        result = result * 37 + (referral != null ? referral.hashCode() : 0);
        result = result * 37 + (suppress_first_tutorial != null ? suppress_first_tutorial.hashCode() : 0);
        result = result * 37 + (use_server_driven_flow != null ? use_server_driven_flow.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      // Parcels carry the proto encoding, so unknown fields survive the trip. The CREATOR below
      // must decode the same byte array.
      out.writeByteArray(ADAPTER.encode(this));
    }

    public static final Parcelable.Creator<Onboard> CREATOR = new Parcelable.Creator<Onboard>() {
      @Override
      public Onboard createFromParcel(Parcel parcel) {
        try {
          return ADAPTER.decode(parcel.createByteArray());
        } catch (IOException e) {
          // Parcelable.Creator cannot throw checked exceptions, so malformed bytes surface as an
          // unchecked exception.
          throw new RuntimeException(e);
        }
      }

      @Override
      public Onboard[] newArray(int size) {
        return new Onboard[size];
      }
    };

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (validate_shipping_address != null) builder.append(", validate_shipping_address=").append(validate_shipping_address);
      if (ask_intent_questions != null) builder.append(", ask_intent_questions=").append(ask_intent_questions);
      if (choose_default_deposit_method != null) builder.append(", choose_default_deposit_method=").append(choose_default_deposit_method);
      if (offer_free_reader != null) builder.append(", offer_free_reader=").append(offer_free_reader);
      if (bank_link != null) builder.append(", bank_link=").append(bank_link);
      if (referral != null) builder.append(", referral=").append(referral);
      if (suppress_first_tutorial != null) builder.append(", suppress_first_tutorial=").append(suppress_first_tutorial);
      if (use_server_driven_flow != null) builder.append(", use_server_driven_flow=").append(use_server_driven_flow);
      // Every entry starts with ", ", and this replaces the first separator with the prefix. When
      // all fields are null, the buffer is empty and the result is "Onboard{}".
      return builder.replace(0, 2, "Onboard{").append('}').toString();
    }

    @Override
    public Onboard populateDefaults() {
      Builder builder = null;
      if (this.validate_shipping_address == null) {
        builder = requireBuilder(builder);
        builder.validate_shipping_address(DEFAULT_VALIDATE_SHIPPING_ADDRESS);
      }
      if (this.ask_intent_questions == null) {
        builder = requireBuilder(builder);
        builder.ask_intent_questions(DEFAULT_ASK_INTENT_QUESTIONS);
      }
      if (this.choose_default_deposit_method == null) {
        builder = requireBuilder(builder);
        builder.choose_default_deposit_method(DEFAULT_CHOOSE_DEFAULT_DEPOSIT_METHOD);
      }
      if (this.offer_free_reader == null) {
        builder = requireBuilder(builder);
        builder.offer_free_reader(DEFAULT_OFFER_FREE_READER);
      }
      if (this.bank_link == null) {
        builder = requireBuilder(builder);
        builder.bank_link(DEFAULT_BANK_LINK);
      }
      if (this.referral == null) {
        builder = requireBuilder(builder);
        builder.referral(DEFAULT_REFERRAL);
      }
      if (this.suppress_first_tutorial == null) {
        builder = requireBuilder(builder);
        builder.suppress_first_tutorial(DEFAULT_SUPPRESS_FIRST_TUTORIAL);
      }
      if (this.use_server_driven_flow == null) {
        builder = requireBuilder(builder);
        builder.use_server_driven_flow(DEFAULT_USE_SERVER_DRIVEN_FLOW);
      }
      return builder == null ? this : builder.build();
    }

    @Override
    public Onboard overlay(Onboard defaults) {
      Builder builder = null;
      if (null != defaults.validate_shipping_address) {
        builder = requireBuilder(builder);
        builder.validate_shipping_address(defaults.validate_shipping_address);
      }
      if (null != defaults.ask_intent_questions) {
        builder = requireBuilder(builder);
        builder.ask_intent_questions(defaults.ask_intent_questions);
      }
      if (null != defaults.choose_default_deposit_method) {
        builder = requireBuilder(builder);
        builder.choose_default_deposit_method(defaults.choose_default_deposit_method);
      }
      if (null != defaults.offer_free_reader) {
        builder = requireBuilder(builder);
        builder.offer_free_reader(defaults.offer_free_reader);
      }
      if (null != defaults.bank_link) {
        builder = requireBuilder(builder);
        builder.bank_link(defaults.bank_link);
      }
      if (null != defaults.referral) {
        builder = requireBuilder(builder);
        builder.referral(defaults.referral);
      }
      if (null != defaults.suppress_first_tutorial) {
        builder = requireBuilder(builder);
        builder.suppress_first_tutorial(defaults.suppress_first_tutorial);
      }
      if (null != defaults.use_server_driven_flow) {
        builder = requireBuilder(builder);
        builder.use_server_driven_flow(defaults.use_server_driven_flow);
      }
      return builder == null ? this : builder.build();
    }

    /**
     * Creates the builder lazily on first use and reuses it after that, so a call that changes
     * nothing allocates nothing.
     */
    private Builder requireBuilder(Builder builder) {
      if (builder == null) {
        builder = newBuilder();
      }
      return builder;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    private static final class ProtoAdapter_Onboard extends ProtoAdapter<Onboard> {
      ProtoAdapter_Onboard() {
        // Onboard is a nested message, so it is length-delimited when it is embedded in
        // FlagsAndPermissions.
        super(FieldEncoding.LENGTH_DELIMITED, Onboard.class);
      }

      @Override
      public int encodedSize(Onboard value) {
        // This must match encode() field for field, using the same null checks and tags, or length
        // prefixes written around this message will be wrong.
        return (value.validate_shipping_address != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.validate_shipping_address) : 0)
            + (value.ask_intent_questions != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.ask_intent_questions) : 0)
            + (value.choose_default_deposit_method != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.choose_default_deposit_method) : 0)
            + (value.offer_free_reader != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.offer_free_reader) : 0)
            + (value.bank_link != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, value.bank_link) : 0)
            + (value.referral != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, value.referral) : 0)
            + (value.suppress_first_tutorial != null ? ProtoAdapter.BOOL.encodedSizeWithTag(7, value.suppress_first_tutorial) : 0)
            + (value.use_server_driven_flow != null ? ProtoAdapter.BOOL.encodedSizeWithTag(8, value.use_server_driven_flow) : 0)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Onboard value) throws IOException {
        // Fields are written in tag order and unknown fields go last. Null fields are omitted
        // entirely.
        if (value.validate_shipping_address != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.validate_shipping_address);
        if (value.ask_intent_questions != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.ask_intent_questions);
        if (value.choose_default_deposit_method != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.choose_default_deposit_method);
        if (value.offer_free_reader != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.offer_free_reader);
        if (value.bank_link != null) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.bank_link);
        if (value.referral != null) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.referral);
        if (value.suppress_first_tutorial != null) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.suppress_first_tutorial);
        if (value.use_server_driven_flow != null) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.use_server_driven_flow);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Onboard decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message. If a tag appears more than once, the
        // builder setter keeps the last value.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.validate_shipping_address(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.ask_intent_questions(ProtoAdapter.BOOL.decode(reader)); break;
            case 3: builder.choose_default_deposit_method(ProtoAdapter.BOOL.decode(reader)); break;
            case 4: builder.offer_free_reader(ProtoAdapter.BOOL.decode(reader)); break;
            case 5: builder.bank_link(ProtoAdapter.BOOL.decode(reader)); break;
            case 6: builder.referral(ProtoAdapter.BOOL.decode(reader)); break;
            case 7: builder.suppress_first_tutorial(ProtoAdapter.BOOL.decode(reader)); break;
            case 8: builder.use_server_driven_flow(ProtoAdapter.BOOL.decode(reader)); break;
            // Unrecognised tags are kept as unknown fields instead of being dropped, so fields
            // added by newer senders survive a decode and re-encode.
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        // Must be paired with the token from beginMessage so the reader returns to the enclosing
        // message's bounds.
        reader.endMessage(token);
        return builder.build();
      }

      @Override
      public Onboard redact(Onboard value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Public fields may be set directly, and null leaves a field unset. build() does no
     * validation, so any combination is accepted.
     */
    public static final class Builder extends Message.Builder<Onboard, Builder> {
      public Boolean validate_shipping_address;

      public Boolean ask_intent_questions;

      public Boolean choose_default_deposit_method;

      public Boolean offer_free_reader;

      public Boolean bank_link;

      public Boolean referral;

      public Boolean suppress_first_tutorial;

      public Boolean use_server_driven_flow;

      public Builder validate_shipping_address(Boolean validate_shipping_address) {
        this.validate_shipping_address = validate_shipping_address;
        return this;
      }

      public Builder ask_intent_questions(Boolean ask_intent_questions) {
        this.ask_intent_questions = ask_intent_questions;
        return this;
      }

      public Builder choose_default_deposit_method(Boolean choose_default_deposit_method) {
        this.choose_default_deposit_method = choose_default_deposit_method;
        return this;
      }

      public Builder offer_free_reader(Boolean offer_free_reader) {
        this.offer_free_reader = offer_free_reader;
        return this;
      }

      public Builder bank_link(Boolean bank_link) {
        this.bank_link = bank_link;
        return this;
      }

      public Builder referral(Boolean referral) {
        this.referral = referral;
        return this;
      }

      public Builder suppress_first_tutorial(Boolean suppress_first_tutorial) {
        this.suppress_first_tutorial = suppress_first_tutorial;
        return this;
      }

      public Builder use_server_driven_flow(Boolean use_server_driven_flow) {
        this.use_server_driven_flow = use_server_driven_flow;
        return this;
      }

      @Override
      public Onboard build() {
        // Carries over unknown fields gathered by addUnknownField or addUnknownFields.
        return new Onboard(validate_shipping_address, ask_intent_questions, choose_default_deposit_method, offer_free_reader, bank_link, referral, suppress_first_tutorial, use_server_driven_flow, buildUnknownFields());
      }
    }
  }

}
