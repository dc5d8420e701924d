/*
 * An immutable protobuf message carrying a feedback request: an idempotence key, free-form
 * feedback text and an enum naming where the feedback came from. Callers assemble it through
 * Builder, and the nested ProtoAdapter turns it to and from wire bytes. Encoding writes tags 1 to
 * 3 in order and then appends any unknown fields. Decoding fills a Builder tag by tag and keeps
 * unrecognised tags and unknown enum numbers as unknown fields, so they are re-emitted when the
 * message is written again.
 */
package com.squareup.protos.client.bizbank;

import com.google.protobuf.FieldOptions;

import java.io.IOException;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireEnum;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class ProvideFeedbackRequest extends Message<ProvideFeedbackRequest, ProvideFeedbackRequest.Builder> {
  /**
   * The constructor passes this adapter to the superclass, so every instance encodes, decodes and
   * redacts through it.
   */
  public static final ProtoAdapter<ProvideFeedbackRequest> ADAPTER = new ProtoAdapter_ProvideFeedbackRequest();

  /**
   * These option objects only record metadata flags; neither the constructor nor build() checks
   * them, so empty or null values are still accepted.
   */
  public static final FieldOptions FIELD_OPTIONS_IDEMPOTENCE_KEY = new FieldOptions.Builder()
      .not_empty(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_FEEDBACK_TEXT = new FieldOptions.Builder()
      .not_empty(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_FEEDBACK_SOURCE = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied to the fields: a field missing from the builder or the wire
   * stays null.
   */
  public static final String DEFAULT_IDEMPOTENCE_KEY = "";

  public static final String DEFAULT_FEEDBACK_TEXT = "";

  public static final FeedbackSource DEFAULT_FEEDBACK_SOURCE = FeedbackSource.DO_NOT_USE;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String idempotence_key;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String feedback_text;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bizbank.ProvideFeedbackRequest$FeedbackSource#ADAPTER"
  )
  public final FeedbackSource feedback_source;

  public ProvideFeedbackRequest(String idempotence_key, String feedback_text,
      FeedbackSource feedback_source) {
    // Messages built directly carry no unknown fields, so an empty ByteString is passed.
    this(idempotence_key, feedback_text, feedback_source, ByteString.EMPTY);
  }

  public ProvideFeedbackRequest(String idempotence_key, String feedback_text,
      FeedbackSource feedback_source, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.idempotence_key = idempotence_key;
    this.feedback_text = feedback_text;
    this.feedback_source = feedback_source;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.idempotence_key = idempotence_key;
    builder.feedback_text = feedback_text;
    builder.feedback_source = feedback_source;
    // Copying the unknown fields means a message rebuilt from this builder still re-emits fields
    // this code does not recognise.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ProvideFeedbackRequest)) return false;
    ProvideFeedbackRequest o = (ProvideFeedbackRequest) other;
    // Unknown fields take part in equality, so two messages with identical known fields but
    // different unrecognised bytes are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(idempotence_key, o.idempotence_key)
        && Internal.equals(feedback_text, o.feedback_text)
        && Internal.equals(feedback_source, o.feedback_source);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed; the fields
    // are final, so the cached value stays valid.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null field contributes 0, and each step multiplies the running value by 37 before adding
      // the next field's hash, so field order affects the result.
      result = result * 37 + (idempotence_key != null ? idempotence_key.hashCode() : 0);
      result = result * 37 + (feedback_text != null ? feedback_text.hashCode() : 0);
      result = result * 37 + (feedback_source != null ? feedback_source.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (idempotence_key != null) builder.append(", idempotence_key=").append(idempotence_key);
    if (feedback_text != null) builder.append(", feedback_text=").append(feedback_text);
    if (feedback_source != null) builder.append(", feedback_source=").append(feedback_source);
    // Each present field is appended with a leading ", ", which replace(0, 2) swaps for the
    // prefix; only feedback_text="hi" gives "ProvideFeedbackRequest{feedback_text=hi}", and with
    // every field null the end index is clamped to the empty length, giving
    // "ProvideFeedbackRequest{}".
    return builder.replace(0, 2, "ProvideFeedbackRequest{").append('}').toString();
  }

  public enum FeedbackSource implements WireEnum {
    DO_NOT_USE(0),
    CARD_DEACTIVATION(1),
    BALANCE_DEACTIVATION(2);

    public static final ProtoAdapter<FeedbackSource> ADAPTER = new ProtoAdapter_FeedbackSource();

    private final int value;

    FeedbackSource(int value) {
      this.value = value;
    }

    /**
     * Numbers outside 0 to 2 return null; during decoding such a number is caught and kept in the
     * decode loop's catch.
     */
    public static FeedbackSource fromValue(int value) {
      switch (value) {
        case 0: return DO_NOT_USE;
        case 1: return CARD_DEACTIVATION;
        case 2: return BALANCE_DEACTIVATION;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_FeedbackSource extends EnumAdapter<FeedbackSource> {
      ProtoAdapter_FeedbackSource() {
        super(FeedbackSource.class);
      }

      @Override
      protected FeedbackSource fromValue(int value) {
        return FeedbackSource.fromValue(value);
      }
    }
  }

  public static final class Builder extends Message.Builder<ProvideFeedbackRequest, Builder> {
    public String idempotence_key;

    public String feedback_text;

    public FeedbackSource feedback_source;

    public Builder() {
    }

    public Builder idempotence_key(String idempotence_key) {
      this.idempotence_key = idempotence_key;
      return this;
    }

    public Builder feedback_text(String feedback_text) {
      this.feedback_text = feedback_text;
      return this;
    }

    public Builder feedback_source(FeedbackSource feedback_source) {
      this.feedback_source = feedback_source;
      return this;
    }

    @Override
    public ProvideFeedbackRequest build() {
      // buildUnknownFields gathers whatever was added through addUnknownField, including values
      // kept by decode.
      return new ProvideFeedbackRequest(idempotence_key, feedback_text, feedback_source, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ProvideFeedbackRequest extends ProtoAdapter<ProvideFeedbackRequest> {
    public ProtoAdapter_ProvideFeedbackRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ProvideFeedbackRequest.class);
    }

    @Override
    public int encodedSize(ProvideFeedbackRequest value) {
      // A null field adds no bytes, and this total must match exactly what encode writes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.idempotence_key)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.feedback_text)
          + FeedbackSource.ADAPTER.encodedSizeWithTag(3, value.feedback_source)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ProvideFeedbackRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.idempotence_key);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.feedback_text);
      FeedbackSource.ADAPTER.encodeWithTag(writer, 3, value.feedback_source);
      // Unknown fields are written as raw bytes after the known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ProvideFeedbackRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessage to close this message's bounds.
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are used up; a repeated tag simply overwrites
      // the builder's earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.idempotence_key(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 2: {
            builder.feedback_text(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 3: {
            try {
              builder.feedback_source(FeedbackSource.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unrecognised source number, for example 7, leaves feedback_source unset and is
              // stored as a varint under tag 3, so encoding writes 7 back after the known fields.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Any other tag is read raw according to its wire encoding and kept, so skipping it
            // loses nothing.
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
    public ProvideFeedbackRequest redact(ProvideFeedbackRequest value) {
      Builder builder = value.newBuilder();
      // Redaction only drops unknown fields here; none of the three known fields is cleared.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
