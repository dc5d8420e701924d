/*
 * Describes which features, order groups and action types a client device supports, as an
 * immutable Wire message of three repeated enum fields, and converts it to and from protobuf
 * bytes. Values are assembled in the Builder, frozen into unmodifiable lists by the constructor,
 * and handed back to a Builder by newBuilder. The nested Feature enum maps wire numbers to
 * constants for field 1, while fields 2 and 3 use the adapters of OrderGroup and Action.Type.
 * During decoding, an enum number with no matching constant is not dropped. Instead it is stored
 * as an unknown varint field under its own tag, so encode writes it out again.
 */
package com.squareup.protos.client.orders;

import com.google.protobuf.FieldOptions;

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

/**
 * The functionality that the device supports.
 */
public final class ClientSupport extends Message<ClientSupport, ClientSupport.Builder> {
  /**
   * Passed to super by every constructor, so encoding goes through ProtoAdapter_ClientSupport
   * below.
   */
  public static final ProtoAdapter<ClientSupport> ADAPTER = new ProtoAdapter_ClientSupport();

  private static final long serialVersionUID = 0L;

  /**
   * Option flags for tooling that reads field options; nothing in this class checks them, so empty
   * lists are accepted.
   */
  public static final FieldOptions FIELD_OPTIONS_SUPPORTED_FEATURES = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  /**
   * Features supported by the device.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.orders.ClientSupport$Feature#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Feature> supported_features;

  public static final FieldOptions FIELD_OPTIONS_SUPPORTED_GROUPS = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  /**
   * Order groups supported by the device.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.orders.OrderGroup#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<OrderGroup> supported_groups;

  /**
   * Action types supported by the device.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.orders.Action$Type#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Action.Type> supported_actions;

  public ClientSupport(List<Feature> supported_features, List<OrderGroup> supported_groups, List<Action.Type> supported_actions) {
    this(supported_features, supported_groups, supported_actions, ByteString.EMPTY);
  }

  /**
   * Each list goes through Internal.immutableCopyOf, so the public fields cannot be modified
   * through the message.
   */
  public ClientSupport(List<Feature> supported_features, List<OrderGroup> supported_groups, List<Action.Type> supported_actions, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.supported_features = Internal.immutableCopyOf("supported_features", supported_features);
    this.supported_groups = Internal.immutableCopyOf("supported_groups", supported_groups);
    this.supported_actions = Internal.immutableCopyOf("supported_actions", supported_actions);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder receives mutable lists, so a caller can add entries to them before build().
    builder.supported_features = Internal.copyOf("supported_features", supported_features);
    builder.supported_groups = Internal.copyOf("supported_groups", supported_groups);
    builder.supported_actions = Internal.copyOf("supported_actions", supported_actions);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientSupport)) return false;
    ClientSupport o = (ClientSupport) other;
    // Equality covers unknown fields and compares each list element by element in order, so
    // supported_features [A, B] and [B, A] are not equal.
    return unknownFields().equals(o.unknownFields())
        && supported_features.equals(o.supported_features)
        && supported_groups.equals(o.supported_groups)
        && supported_actions.equals(o.supported_actions);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Uses the inherited cache field, where 0 means not yet computed. Each list hash is folded in
    // as result*37 plus that hash, and each list hash already depends on element order.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + supported_features.hashCode();
      result = result * 37 + supported_groups.hashCode();
      result = result * 37 + supported_actions.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!supported_features.isEmpty()) builder.append(", supported_features=").append(supported_features);
    if (!supported_groups.isEmpty()) builder.append(", supported_groups=").append(supported_groups);
    if (!supported_actions.isEmpty()) builder.append(", supported_actions=").append(supported_actions);
    // Only non-empty lists are printed, and replace(0, 2, ...) turns the first leading ", " into
    // the prefix. One feature gives ClientSupport{supported_features=[SQUARE_PICKUP]}, and three
    // empty lists give ClientSupport{}.
    return builder.replace(0, 2, "ClientSupport{").append('}').toString();
  }

  /**
   * Supplies the wire numbers for field 1: getValue gives the number written on encode, and
   * fromValue does the reverse lookup on decode.
   */
  public enum Feature implements WireEnum {
    UNKNOWN(0),

    CAVIAR_PICKUP(1),

    CAVIAR_MANAGED_DELIVERY(2),

    WEEBLY_SHIPMENT(3),

    WEEBLY_PICKUP(4),

    SQUARE_PICKUP(5),

    WEEBLY_DIGITAL(6),

    FRACTIONAL_QUANTITIES(7),

    BAZAAR_ORDERS(8);

    public static final ProtoAdapter<Feature> ADAPTER = new ProtoAdapter_Feature();

    private final int value;

    private Feature(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Feature fromValue(int value) {
      // Any new constant also needs a case here. A number with no case returns null, which the
      // enum adapter reports as EnumConstantNotFoundException, and decode then keeps it only as an
      // unknown field. For example, 5 gives SQUARE_PICKUP while 9 gives null.
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return CAVIAR_PICKUP;
        case 2: return CAVIAR_MANAGED_DELIVERY;
        case 3: return WEEBLY_SHIPMENT;
        case 4: return WEEBLY_PICKUP;
        case 5: return SQUARE_PICKUP;
        case 6: return WEEBLY_DIGITAL;
        case 7: return FRACTIONAL_QUANTITIES;
        case 8: return BAZAAR_ORDERS;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Feature extends EnumAdapter<Feature> {
      ProtoAdapter_Feature() {
        super(Feature.class);
      }

      /**
       * Connects the switch above to EnumAdapter, so Feature.ADAPTER decodes through it.
       */
      @Override
      protected Feature fromValue(int value) {
        return Feature.fromValue(value);
      }
    }
  }

  public static final class Builder extends Message.Builder<ClientSupport, Builder> {
    public List<Feature> supported_features;

    public List<OrderGroup> supported_groups;

    public List<Action.Type> supported_actions;

    /**
     * All three lists start empty and mutable so decode can add to them directly and build() never
     * receives null.
     */
    public Builder() {
      supported_features = Internal.newMutableList();
      supported_groups = Internal.newMutableList();
      supported_actions = Internal.newMutableList();
    }

    /**
     * Features supported by the device.
     */
    public Builder supported_features(List<Feature> supported_features) {
      // Throws on a null element. The list is kept by reference, so caller edits made before
      // build() carry into the message; the other two setters work the same way.
      Internal.checkElementsNotNull(supported_features);
      this.supported_features = supported_features;
      return this;
    }

    /**
     * Order groups supported by the device.
     */
    public Builder supported_groups(List<OrderGroup> supported_groups) {
      Internal.checkElementsNotNull(supported_groups);
      this.supported_groups = supported_groups;
      return this;
    }

    /**
     * Action types supported by the device.
     */
    public Builder supported_actions(List<Action.Type> supported_actions) {
      Internal.checkElementsNotNull(supported_actions);
      this.supported_actions = supported_actions;
      return this;
    }

    @Override
    public ClientSupport build() {
      return new ClientSupport(supported_features, supported_groups, supported_actions, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientSupport extends ProtoAdapter<ClientSupport> {
    public ProtoAdapter_ClientSupport() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientSupport.class);
    }

    @Override
    public int encodedSize(ClientSupport value) {
      // Sizes each repeated enum field with its own adapter and adds the unknown bytes. It must
      // stay in step with encode because the total becomes the length prefix when this message is
      // nested.
      return Feature.ADAPTER.asRepeated().encodedSizeWithTag(1, value.supported_features)
          + OrderGroup.ADAPTER.asRepeated().encodedSizeWithTag(2, value.supported_groups)
          + Action.Type.ADAPTER.asRepeated().encodedSizeWithTag(3, value.supported_actions)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientSupport value) throws IOException {
      Feature.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.supported_features);
      OrderGroup.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.supported_groups);
      Action.Type.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.supported_actions);
      // Unknown fields, including enum numbers that decode could not map, are written after the
      // three known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientSupport decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1; each occurrence of tags 1 to 3 appends one constant to the
      // matching list.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.supported_features.add(Feature.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: {
            try {
              builder.supported_groups.add(OrderGroup.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: {
            try {
              builder.supported_actions.add(Action.Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Tags with no case are read with the raw adapter for their wire encoding and stored as
          // unknown fields.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must pair with the beginMessage call above, using its token, to close this message's scope
      // in the reader.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ClientSupport redact(ClientSupport value) {
      // Redaction keeps all three lists and only drops unknown fields, including any enum numbers
      // that decode preserved there.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
