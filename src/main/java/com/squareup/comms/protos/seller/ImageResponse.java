/*
 * Defines an immutable protocol-buffer message with a required image URL string (tag 1) and
 * optional image bytes (tag 2). It comes with a mutable Builder and a nested adapter that converts
 * to and from the wire format. Decoding feeds each tag into a Builder and ends in build(), which
 * rejects a missing URL. Encoding writes the fields in tag order and then replays any unknown
 * fields kept from decoding. Adding a field means updating the constructor, builder, adapter,
 * equality, hashing and toString together.
 */
package com.squareup.comms.protos.seller;

import android.os.Parcelable;

import java.io.IOException;

import shadow.com.squareup.wire.AndroidMessage;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class ImageResponse extends AndroidMessage<ImageResponse, ImageResponse.Builder> {
  public static final ProtoAdapter<ImageResponse> ADAPTER = new ProtoAdapter_ImageResponse();

  /**
   * Static initializers run top to bottom, so ADAPTER is already set when this creator is built
   * from it. Android parceling therefore goes through the same proto encoding.
   */
  public static final Parcelable.Creator<ImageResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_IMAGEURL = "";

  public static final ByteString DEFAULT_IMAGEBYTES = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String imageUrl;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString imageBytes;

  public ImageResponse(String imageUrl, ByteString imageBytes) {
    this(imageUrl, imageBytes, ByteString.EMPTY);
  }

  public ImageResponse(String imageUrl, ByteString imageBytes, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.imageUrl = imageUrl;
    this.imageBytes = imageBytes;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.imageUrl = imageUrl;
    builder.imageBytes = imageBytes;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ImageResponse)) return false;
    ImageResponse o = (ImageResponse) other;
    // imageUrl is compared directly because build() never lets it be null, while the optional
    // imageBytes goes through a null-tolerant comparison.
    return unknownFields().equals(o.unknownFields())
        && imageUrl.equals(o.imageUrl)
        && Internal.equals(imageBytes, o.imageBytes);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
    // message whose hash really is 0 is just recomputed on each call, which gives the same answer
    // because every field is final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + imageUrl.hashCode();
      result = result * 37 + (imageBytes != null ? imageBytes.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", imageUrl=").append(imageUrl);
    if (imageBytes != null) builder.append(", imageBytes=").append(imageBytes);
    // Each present field is appended with a leading ", ", so replacing the first two characters
    // with the prefix gives, for imageUrl "a" and no bytes, ImageResponse{imageUrl=a}.
    return builder.replace(0, 2, "ImageResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ImageResponse, Builder> {
    public String imageUrl;

    public ByteString imageBytes;

    public Builder() {
    }

    public Builder imageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }

    public Builder imageBytes(ByteString imageBytes) {
      this.imageBytes = imageBytes;
      return this;
    }

    @Override
    public ImageResponse build() {
      // Decoding a payload that lacks tag 1 also fails here, since decode ends in build().
      if (imageUrl == null) {
        throw Internal.missingRequiredFields(imageUrl, "imageUrl");
      }
      return new ImageResponse(imageUrl, imageBytes, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ImageResponse extends ProtoAdapter<ImageResponse> {
    public ProtoAdapter_ImageResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ImageResponse.class);
    }

    @Override
    public int encodedSize(ImageResponse value) {
      // Null fields contribute 0 bytes, matching encode, which writes nothing for a null value.
      // Unknown fields count at their stored raw size.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.imageUrl)
          + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.imageBytes)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ImageResponse value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.imageUrl);
      ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.imageBytes);
      // Unknown fields go after the known ones, so data decoded from a newer schema re-encodes
      // without loss.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ImageResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A repeated tag overwrites the earlier value
      // through the setter, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.imageUrl(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.imageBytes(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unrecognized tags are read with the raw adapter for their wire encoding and stored
            // in the builder, later coming back through unknownFields().
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ImageResponse redact(ImageResponse value) {
      Builder builder = value.newBuilder();
      // Redaction only drops unknown fields; both declared fields are kept as they are.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
