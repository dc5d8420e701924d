/*
 * Defines two messages with no declared fields, DisplayLoyaltyEarnRewards and its nested
 * PointsTerminology, and each carries only the raw bytes of the fields it receives. Both adapters
 * treat every tag as unknown: decode stores each field as it is read, encode writes the stored
 * bytes back unchanged, and the size is just their length. Equality and hashing depend on those
 * bytes alone, and redaction discards them, leaving an empty message. The outer message does not
 * refer to the nested one; the two only share the same pattern.
 */
package com.squareup.comms.protos.seller;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class DisplayLoyaltyEarnRewards extends Message<DisplayLoyaltyEarnRewards, DisplayLoyaltyEarnRewards.Builder> {
  public static final ProtoAdapter<DisplayLoyaltyEarnRewards> ADAPTER = new ProtoAdapter_DisplayLoyaltyEarnRewards();

  private static final long serialVersionUID = 0L;

  /**
   * The no-argument form gives an empty message, which equals any other instance built without
   * unknown fields.
   */
  public DisplayLoyaltyEarnRewards() {
    this(ByteString.EMPTY);
  }

  public DisplayLoyaltyEarnRewards(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DisplayLoyaltyEarnRewards)) return false;
    // With no declared fields, two instances are equal exactly when their stored unknown bytes
    // match.
    return unknownFields().equals(((DisplayLoyaltyEarnRewards) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Cached in the superclass field, where 0 means not yet computed, so an unknown-field hash of
    // 0 is recomputed on each call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is appended, and replace on an empty buffer just inserts the name, so the output is
    // DisplayLoyaltyEarnRewards{} whatever unknown fields are held.
    return builder.replace(0, 2, "DisplayLoyaltyEarnRewards{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DisplayLoyaltyEarnRewards, Builder> {
    public Builder() {
    }

    @Override
    public DisplayLoyaltyEarnRewards build() {
      return new DisplayLoyaltyEarnRewards(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DisplayLoyaltyEarnRewards extends ProtoAdapter<DisplayLoyaltyEarnRewards> {
    ProtoAdapter_DisplayLoyaltyEarnRewards() {
      super(FieldEncoding.LENGTH_DELIMITED, DisplayLoyaltyEarnRewards.class);
    }

    @Override
    public int encodedSize(DisplayLoyaltyEarnRewards value) {
      // Only the unknown bytes are written, so the size is their length, for example 0 for an
      // empty message.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DisplayLoyaltyEarnRewards value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DisplayLoyaltyEarnRewards decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // The switch has only a default branch, so every tag is read with the raw adapter for its
        // wire type and kept.
        switch (tag) {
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
    public DisplayLoyaltyEarnRewards redact(DisplayLoyaltyEarnRewards value) {
      // All content lives in unknown fields, so redaction yields an empty message equal to new
      // DisplayLoyaltyEarnRewards().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Built the same way as the enclosing message, with its own adapter and builder: no declared
   * fields, only unknown bytes.
   */
  public static final class PointsTerminology extends Message<PointsTerminology, PointsTerminology.Builder> {
    public static final ProtoAdapter<PointsTerminology> ADAPTER = new ProtoAdapter_PointsTerminology();

    private static final long serialVersionUID = 0L;

    public PointsTerminology() {
      this(ByteString.EMPTY);
    }

    public PointsTerminology(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof PointsTerminology)) return false;
      return unknownFields().equals(((PointsTerminology) other).unknownFields());
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      return builder.replace(0, 2, "PointsTerminology{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PointsTerminology, Builder> {
      public Builder() {
      }

      @Override
      public PointsTerminology build() {
        return new PointsTerminology(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_PointsTerminology extends ProtoAdapter<PointsTerminology> {
      ProtoAdapter_PointsTerminology() {
        super(FieldEncoding.LENGTH_DELIMITED, PointsTerminology.class);
      }

      @Override
      public int encodedSize(PointsTerminology value) {
        return value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, PointsTerminology value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public PointsTerminology decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          // As in the outer adapter, every tag is kept as an unknown field, so re-encoding
          // reproduces the fields that were read.
          switch (tag) {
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
      public PointsTerminology redact(PointsTerminology value) {
        // Clearing the only content leaves a message equal to new PointsTerminology().
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
