/*
 * Defines a protobuf message, in the Wire style, that carries encrypted asset bytes, a blocking
 * flag, header bytes, a nested block index table and a reboot kind. Instances are immutable and
 * are made through Builder, and newBuilder copies an instance back into a Builder.
 * ProtoAdapter_Asset writes fields 1 to 5 in tag order and reads them in any order, keeping tags
 * it does not know in unknownFields so that they survive re-encoding. The nested Reboot enum maps
 * wire numbers 0 to 4 to constants, and an unrecognized number is kept as an unknown field instead
 * of failing the decode.
 */
package com.squareup.protos.client.tarkin;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.client.AppVersionRange;
import com.squareup.protos.client.AppVersionRanges;

import java.io.IOException;
import java.util.Arrays;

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
 * Encrypted asset payload together with its delivery options.
 */
public final class Asset extends Message<Asset, Asset.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * Option metadata that sets the validation-required flag on tag 1; the adapter in this class
   * never reads these options, so a missing field still decodes as null.
   */
  public static final FieldOptions FIELD_OPTIONS_ENCRYPTED_DATA = new FieldOptions.Builder().squareup_validation_required(true).build();

  public static final FieldOptions FIELD_OPTIONS_IS_BLOCKING = new FieldOptions.Builder().squareup_validation_required(true).build();

  public static final FieldOptions FIELD_OPTIONS_HEADER = new FieldOptions.Builder().squareup_validation_required(true).build();

  /**
   * Holds a version-range list with two entries, each setting only its since value.
   */
  public static final FieldOptions FIELD_OPTIONS_BLOCK_INDEX_TABLE = new FieldOptions.Builder().field_versions(new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("4.28?").build(),new AppVersionRange.Builder().since("4.30?").build())).build()).build();

  public static final FieldOptions FIELD_OPTIONS_REQUIRES_REBOOT = new FieldOptions.Builder().field_versions(new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("4.29?").build(),new AppVersionRange.Builder().since("4.32").build())).build()).build();

  /**
   * The constructors and Builder never apply these defaults; an unset field stays null, and
   * readers must fall back to these constants themselves.
   */
  public static final ByteString DEFAULT_ENCRYPTED_DATA = ByteString.EMPTY;

  public static final Boolean DEFAULT_IS_BLOCKING = false;

  public static final ByteString DEFAULT_HEADER = ByteString.EMPTY;

  public static final Reboot DEFAULT_REQUIRES_REBOOT = Reboot.NO;

  public static final ProtoAdapter<Asset> ADAPTER = new ProtoAdapter_Asset();

  /**
   * The encrypted asset data.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString encrypted_data;

  /**
   * Whether the transfer of this asset is blocking.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_blocking;

  /**
   * Header data of the asset.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString header;

  /**
   * Index table of the encoded blocks of the asset.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.tarkin.AssetEncodedBlockIndexTable#ADAPTER"
  )
  public final AssetEncodedBlockIndexTable block_index_table;

  /**
   * Which reboot, if any, this asset requires. Defaults to {@code NO}.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.tarkin.Asset$Reboot#ADAPTER"
  )
  public final Reboot requires_reboot;

  public Asset(ByteString encrypted_data, Boolean is_blocking, ByteString header,
      AssetEncodedBlockIndexTable block_index_table, Reboot requires_reboot) {
    // Delegates with empty unknown fields, for callers that build a message from scratch.
    this(encrypted_data, is_blocking, header, block_index_table, requires_reboot, ByteString.EMPTY);
  }

  public Asset(ByteString encrypted_data, Boolean is_blocking, ByteString header,
      AssetEncodedBlockIndexTable block_index_table, Reboot requires_reboot, ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown field bytes, which encode later appends and
    // equals compares.
    super(ADAPTER, unknownFields);
    this.encrypted_data = encrypted_data;
    this.is_blocking = is_blocking;
    this.header = header;
    this.block_index_table = block_index_table;
    this.requires_reboot = requires_reboot;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown fields, so building an unchanged builder gives a message
    // equal to this one.
    Builder builder = new Builder();
    builder.encrypted_data = encrypted_data;
    builder.is_blocking = is_blocking;
    builder.header = header;
    builder.block_index_table = block_index_table;
    builder.requires_reboot = requires_reboot;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Asset)) return false;
    Asset o = (Asset) other;
    // Unknown fields count toward equality, so two messages with the same known fields but
    // different preserved unknown tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(encrypted_data, o.encrypted_data)
        && Internal.equals(is_blocking, o.is_blocking)
        && Internal.equals(header, o.header)
        && Internal.equals(block_index_table, o.block_index_table)
        && Internal.equals(requires_reboot, o.requires_reboot);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a hash
    // that really works out to 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the field's hash, with 0 for null, so field order
      // changes the result.
      result = result * 37 + (encrypted_data != null ? encrypted_data.hashCode() : 0);
      result = result * 37 + (is_blocking != null ? is_blocking.hashCode() : 0);
      result = result * 37 + (header != null ? header.hashCode() : 0);
      result = result * 37 + (block_index_table != null ? block_index_table.hashCode() : 0);
      result = result * 37 + (requires_reboot != null ? requires_reboot.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (encrypted_data != null) builder.append(", encrypted_data=").append(encrypted_data);
    if (is_blocking != null) builder.append(", is_blocking=").append(is_blocking);
    if (header != null) builder.append(", header=").append(header);
    if (block_index_table != null) builder.append(", block_index_table=").append(block_index_table);
    if (requires_reboot != null) builder.append(", requires_reboot=").append(requires_reboot);
    // Each present field adds a leading ", ", and replacing the first two characters turns it into
    // the prefix; with only is_blocking set this gives Asset{is_blocking=true}, and with all
    // fields null it gives Asset{}.
    return builder.replace(0, 2, "Asset{").append('}').toString();
  }

  /**
   * Public mutable fields with chaining setters; nothing is checked, and any field may stay null.
   */
  public static final class Builder extends Message.Builder<Asset, Builder> {
    public ByteString encrypted_data;

    public Boolean is_blocking;

    public ByteString header;

    public AssetEncodedBlockIndexTable block_index_table;

    public Reboot requires_reboot;

    public Builder() {
    }

    /**
     * The encrypted asset data.
     */
    public Builder encrypted_data(ByteString encrypted_data) {
      this.encrypted_data = encrypted_data;
      return this;
    }

    /**
     * Whether the transfer of this asset is blocking.
     */
    public Builder is_blocking(Boolean is_blocking) {
      this.is_blocking = is_blocking;
      return this;
    }

    /**
     * Header data of the asset.
     */
    public Builder header(ByteString header) {
      this.header = header;
      return this;
    }

    /**
     * Index table of the encoded blocks of the asset.
     */
    public Builder block_index_table(AssetEncodedBlockIndexTable block_index_table) {
      this.block_index_table = block_index_table;
      return this;
    }

    /**
     * Which reboot, if any, this asset requires.
     */
    public Builder requires_reboot(Reboot requires_reboot) {
      this.requires_reboot = requires_reboot;
      return this;
    }

    @Override
    public Asset build() {
      // Unknown fields collected through addUnknownField during decode are passed on to the new
      // message.
      return new Asset(encrypted_data, is_blocking, header, block_index_table, requires_reboot, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Asset extends ProtoAdapter<Asset> {
    public ProtoAdapter_Asset() {
      // Length-delimited, because an Asset nested in another message is written as a byte run.
      super(FieldEncoding.LENGTH_DELIMITED, Asset.class);
    }

    @Override
    public int encodedSize(Asset value) {
      // Must account for exactly what encode writes: each field's tagged size, where a null field
      // is skipped by Wire, plus the raw unknown bytes.
      return ProtoAdapter.BYTES.encodedSizeWithTag(1, value.encrypted_data)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_blocking)
          + ProtoAdapter.BYTES.encodedSizeWithTag(3, value.header)
          + AssetEncodedBlockIndexTable.ADAPTER.encodedSizeWithTag(4, value.block_index_table)
          + Reboot.ADAPTER.encodedSizeWithTag(5, value.requires_reboot)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Asset value) throws IOException {
      // Known fields are written in ascending tag order, and the preserved unknown bytes are
      // appended unchanged at the end.
      ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.encrypted_data);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_blocking);
      ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.header);
      AssetEncodedBlockIndexTable.ADAPTER.encodeWithTag(writer, 4, value.block_index_table);
      Reboot.ADAPTER.encodeWithTag(writer, 5, value.requires_reboot);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Asset decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks the length-delimited scope and must be handed back to endMessage once
      // every tag has been read.
      long token = reader.beginMessage();
      // nextTag returns -1 when the message's bytes are used up.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag simply overwrites the earlier value, so the last occurrence wins.
          case 1: builder.encrypted_data(ProtoAdapter.BYTES.decode(reader)); break;
          case 2: builder.is_blocking(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.header(ProtoAdapter.BYTES.decode(reader)); break;
          case 4: builder.block_index_table(AssetEncodedBlockIndexTable.ADAPTER.decode(reader)); break;
          case 5: {
            try {
              builder.requires_reboot(Reboot.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An enum number with no constant, for example 7, is stored as an unknown varint
              // under tag 5, so re-encoding keeps it while requires_reboot stays unset.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Any other tag is read raw according to its wire type and kept, so that fields from
            // newer schemas round-trip.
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
    public Asset redact(Asset value) {
      Builder builder = value.newBuilder();
      // Redaction recurses only into the nested table; the byte and flag fields are kept, and all
      // unknown fields are dropped.
      if (builder.block_index_table != null) builder.block_index_table = AssetEncodedBlockIndexTable.ADAPTER.redact(builder.block_index_table);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Reboot kinds with fixed wire numbers; changing a number would alter how existing encoded data
   * decodes.
   */
  public enum Reboot implements WireEnum {
    NO(0),
    YES(1),
    AUDIO(2),
    USB(3),
    BLE(4);

    public static final ProtoAdapter<Reboot> ADAPTER = new ProtoAdapter_Reboot();

    private final int value;

    private Reboot(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Reboot fromValue(int value) {
      // Returns null for a number outside 0 to 4, and the enum adapter turns that into the
      // exception caught in decode.
      switch (value) {
        case 0: return NO;
        case 1: return YES;
        case 2: return AUDIO;
        case 3: return USB;
        case 4: return BLE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      // The number written on the wire when this constant is encoded.
      return value;
    }

    private static final class ProtoAdapter_Reboot extends EnumAdapter<Reboot> {
      ProtoAdapter_Reboot() {
        super(Reboot.class);
      }

      @Override
      protected Reboot fromValue(int value) {
        // Bridges the generic EnumAdapter to the switch above, so adding a constant needs a new
        // case there too.
        return Reboot.fromValue(value);
      }
    }
  }
}
