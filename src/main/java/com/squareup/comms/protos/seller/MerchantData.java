/*
 * Defines an immutable protocol-buffer message with an optional merchant name (tag 1) and a
 * repeated list of background images as raw bytes (tag 2). It has a Builder and a nested wire
 * adapter. Neither field is required, so build() performs no missing-field check; an absent name
 * stays null and an absent image list stays empty. The message keeps an immutable copy of the
 * list, and newBuilder hands out a mutable copy, so editing a builder never changes an existing
 * message. Decoding appends one element per tag-2 entry and keeps unrecognized tags as unknown
 * fields, which encode writes back out.
 */
package com.squareup.comms.protos.seller;

import android.os.Parcelable;

import java.io.IOException;
import java.util.List;

import shadow.com.squareup.wire.AndroidMessage;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class MerchantData extends AndroidMessage<MerchantData, MerchantData.Builder> {
  public static final ProtoAdapter<MerchantData> ADAPTER = new ProtoAdapter_MerchantData();

  public static final Parcelable.Creator<MerchantData> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_MERCHANT_NAME = "";

  /**
   * merchant's name
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_name;

  /**
   * Background images as raw bytes.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.REPEATED
  )
  public final List<ByteString> background_images;

  public MerchantData(String merchant_name, List<ByteString> background_images) {
    this(merchant_name, background_images, ByteString.EMPTY);
  }

  public MerchantData(String merchant_name, List<ByteString> background_images,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.merchant_name = merchant_name;
    // An immutable copy is stored, so later edits to the builder's list cannot change this
    // message.
    this.background_images = Internal.immutableCopyOf("background_images", background_images);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.merchant_name = merchant_name;
    // A mutable copy is handed out so the builder can be edited without touching this message's
    // list.
    builder.background_images = Internal.copyOf("background_images", background_images);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MerchantData)) return false;
    MerchantData o = (MerchantData) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(merchant_name, o.merchant_name)
        && background_images.equals(o.background_images);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (merchant_name != null ? merchant_name.hashCode() : 0);
      // The list hash depends on element order, so the same images in a different order usually
      // hash differently. A cached result of 0 is recomputed each call.
      result = result * 37 + background_images.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (merchant_name != null) builder.append(", merchant_name=").append(merchant_name);
    // An empty list is omitted. With no name and no images the buffer is empty, and replace(0, 2,
    // ...) just inserts the prefix, giving MerchantData{}.
    if (!background_images.isEmpty()) builder.append(", background_images=").append(background_images);
    return builder.replace(0, 2, "MerchantData{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<MerchantData, Builder> {
    public String merchant_name;

    public List<ByteString> background_images;

    public Builder() {
      // Starts with an empty mutable list so decode can add() each image without a null check.
      background_images = Internal.newMutableList();
    }

    /**
     * merchant's name
     */
    public Builder merchant_name(String merchant_name) {
      this.merchant_name = merchant_name;
      return this;
    }

    /**
     * Background images as raw bytes.
     */
    public Builder background_images(List<ByteString> background_images) {
      // Elements are checked for null here, but the caller's list is stored as is and is only
      // copied when build() runs the constructor.
      Internal.checkElementsNotNull(background_images);
      this.background_images = background_images;
      return this;
    }

    @Override
    public MerchantData build() {
      return new MerchantData(merchant_name, background_images, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MerchantData extends ProtoAdapter<MerchantData> {
    public ProtoAdapter_MerchantData() {
      super(FieldEncoding.LENGTH_DELIMITED, MerchantData.class);
    }

    @Override
    public int encodedSize(MerchantData value) {
      // The repeated adapter sizes each element as its own tag-2 entry, so an empty list adds 0
      // bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.merchant_name)
          + ProtoAdapter.BYTES.asRepeated().encodedSizeWithTag(2, value.background_images)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MerchantData value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.merchant_name);
      ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 2, value.background_images);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MerchantData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.merchant_name(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-2 occurrence appends one image, so three entries in the payload give a
          // three-element list in arrival order.
          case 2: builder.background_images.add(ProtoAdapter.BYTES.decode(reader)); break;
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
    public MerchantData redact(MerchantData value) {
      Builder builder = value.newBuilder();
      // Redaction drops only unknown fields; the name and all images are carried over unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
