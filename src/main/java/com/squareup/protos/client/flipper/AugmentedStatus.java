/*
 * Pairs a status with a list of user experience hints and converts the pair through Wire. Status
 * here is com.squareup.protos.client.Status from the import, not the felica enum of the same
 * simple name. The message holds the hint list immutably, and the Builder holds a mutable one.
 * newBuilder copies the message's list into the builder and build copies it back, so editing a
 * builder never changes an existing message. Decoding appends each tag 2 value to the builder's
 * list, and numbers outside the hint enum go to the unknown fields.
 */
package com.squareup.protos.client.flipper;

import com.squareup.protos.client.Status;
import java.io.IOException;
import java.util.List;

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

public final class AugmentedStatus extends Message<AugmentedStatus, AugmentedStatus.Builder> {
  public static final ProtoAdapter<AugmentedStatus> ADAPTER = new ProtoAdapter_AugmentedStatus();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  /**
   * Repeated field: element order is kept, and a message with no hints holds an empty list.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.flipper.AugmentedStatus$UserExperienceHint#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<UserExperienceHint> ux_hint;

  public AugmentedStatus(Status status, List<UserExperienceHint> ux_hint) {
    this(status, ux_hint, ByteString.EMPTY);
  }

  public AugmentedStatus(Status status, List<UserExperienceHint> ux_hint,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    // Keeping an unmodifiable copy means the caller's list can change later without affecting the
    // message. equals, hashCode and toString rely on this field never being null.
    this.ux_hint = Internal.immutableCopyOf("ux_hint", ux_hint);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    // Gives the builder its own mutable list, since the message's list cannot be added to.
    builder.ux_hint = Internal.copyOf("ux_hint", ux_hint);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AugmentedStatus)) return false;
    AugmentedStatus o = (AugmentedStatus) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && ux_hint.equals(o.ux_hint);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + ux_hint.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    // An empty hint list is left out of the text entirely.
    if (!ux_hint.isEmpty()) builder.append(", ux_hint=").append(ux_hint);
    return builder.replace(0, 2, "AugmentedStatus{").append('}').toString();
  }

  /** What the server suggests the merchant do about the status. */
  public enum UserExperienceHint implements WireEnum {
    /**
     * Number 0 is a real constant here, unlike in the felica Status, so a hint of 0 decodes to a
     * value instead of an unknown field.
     */
    NO_SUGGESTED_ACTION(0),

    SUGGEST_RETRY(1),

    SUGGEST_ACTIVATION(2);

    public static final ProtoAdapter<UserExperienceHint> ADAPTER =
        new ProtoAdapter_UserExperienceHint();

    private final int value;

    UserExperienceHint(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static UserExperienceHint fromValue(int value) {
      // Numbers above 2 or below 0 give null, which makes decode send them to the unknown fields.
      switch (value) {
        case 0: return NO_SUGGESTED_ACTION;
        case 1: return SUGGEST_RETRY;
        case 2: return SUGGEST_ACTIVATION;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_UserExperienceHint
        extends EnumAdapter<UserExperienceHint> {
      ProtoAdapter_UserExperienceHint() {
        super(UserExperienceHint.class);
      }

      @Override
      protected UserExperienceHint fromValue(int value) {
        return UserExperienceHint.fromValue(value);
      }
    }
  }

  public static final class Builder extends Message.Builder<AugmentedStatus, Builder> {
    public Status status;

    public List<UserExperienceHint> ux_hint;

    public Builder() {
      // Starts with an empty mutable list so that decode can add to it straight away.
      ux_hint = Internal.newMutableList();
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder ux_hint(List<UserExperienceHint> ux_hint) {
      // Rejects a list with null elements. The list is stored as passed, not copied, so the caller
      // and the builder share it until build copies it.
      Internal.checkElementsNotNull(ux_hint);
      this.ux_hint = ux_hint;
      return this;
    }

    @Override
    public AugmentedStatus build() {
      return new AugmentedStatus(status, ux_hint, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AugmentedStatus extends ProtoAdapter<AugmentedStatus> {
    ProtoAdapter_AugmentedStatus() {
      super(FieldEncoding.LENGTH_DELIMITED, AugmentedStatus.class);
    }

    @Override
    public int encodedSize(AugmentedStatus value) {
      // The repeated adapter sizes each element as its own tag 2 entry, and an empty list adds
      // nothing.
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + UserExperienceHint.ADAPTER.asRepeated().encodedSizeWithTag(2, value.ux_hint)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AugmentedStatus value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      UserExperienceHint.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.ux_hint);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AugmentedStatus decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          case 2: {
            try {
              // Example: wire hints 1, 5, 2 give the list [SUGGEST_RETRY, SUGGEST_ACTIVATION],
              // with 5 kept as an unknown varint. On re-encode the 5 is written after the 1 and 2,
              // so the order changes.
              builder.ux_hint.add(UserExperienceHint.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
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
    public AugmentedStatus redact(AugmentedStatus value) {
      Builder builder = value.newBuilder();
      // The nested status goes through its own adapter's redaction, while the hint list is kept
      // unchanged.
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
