/*
 * Carries request paging options, a paging key and a limit, and converts them to and from the
 * protobuf wire format. The immutable message, its Builder and the nested adapter work together.
 * decode fills a Builder tag by tag and then calls build, newBuilder copies a message back into a
 * Builder, and redact rebuilds a copy with unknown fields cleared. Either field may be null, and
 * the adapter treats null as absent.
 */
package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class ListOption extends Message<ListOption, ListOption.Builder> {
  public static final ProtoAdapter<ListOption> ADAPTER = new ProtoAdapter_ListOption();

  private static final long serialVersionUID = 0L;

  /**
   * Schema default for paging_key. Nothing in this class puts it into a null field, so readers of
   * paging_key must handle null themselves.
   */
  public static final String DEFAULT_PAGING_KEY = "";

  /**
   * The default limit of 0 is not applied either: a message built without a limit has a null
   * limit, and toString omits it.
   */
  public static final Integer DEFAULT_LIMIT = 0;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String paging_key;

  /**
   * Encoded as a protobuf int32 varint; under standard protobuf rules a negative limit takes ten
   * bytes on the wire.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer limit;

  public ListOption(String paging_key, Integer limit) {
    this(paging_key, limit, ByteString.EMPTY);
  }

  public ListOption(String paging_key, Integer limit, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.paging_key = paging_key;
    this.limit = limit;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.paging_key = paging_key;
    builder.limit = limit;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListOption)) return false;
    ListOption o = (ListOption) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(paging_key, o.paging_key)
        && Internal.equals(limit, o.limit);
  }

  @Override
  public int hashCode() {
    // Uses the cached scheme where zero means uncomputed. With paging_key null and limit 5, the
    // result is (h * 37 + 0) * 37 + 5, where h is the unknown-fields hash.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (paging_key != null ? paging_key.hashCode() : 0);
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (paging_key != null) builder.append(", paging_key=").append(paging_key);
    if (limit != null) builder.append(", limit=").append(limit);
    // With paging_key "k" and limit 10 the buffer holds ", paging_key=k, limit=10", and replacing
    // its leading separator yields "ListOption{paging_key=k, limit=10}".
    return builder.replace(0, 2, "ListOption{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListOption, Builder> {
    public String paging_key;

    public Integer limit;

    public Builder() {
    }

    public Builder paging_key(String paging_key) {
      this.paging_key = paging_key;
      return this;
    }

    public Builder limit(Integer limit) {
      this.limit = limit;
      return this;
    }

    @Override
    public ListOption build() {
      return new ListOption(paging_key, limit, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListOption extends ProtoAdapter<ListOption> {
    ProtoAdapter_ListOption() {
      super(FieldEncoding.LENGTH_DELIMITED, ListOption.class);
    }

    @Override
    public int encodedSize(ListOption value) {
      // Must count exactly what encode writes. A null field adds zero bytes here and writes
      // nothing there.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.paging_key)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.limit)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListOption value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.paging_key);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.limit);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListOption decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.paging_key(ProtoAdapter.STRING.decode(reader)); break;
          // A later tag 2 overwrites an earlier one, so the last limit on the wire wins.
          case 2: builder.limit(ProtoAdapter.INT32.decode(reader)); break;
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
    public ListOption redact(ListOption value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are removed; paging_key and limit are copied through unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
