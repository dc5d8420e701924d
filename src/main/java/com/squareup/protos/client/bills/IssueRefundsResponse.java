/*
 * Defines a protobuf message that carries one optional Bill under tag 1. It has an immutable
 * message class, a Builder and a private ProtoAdapter. decode fills a Builder tag by tag, and
 * build() turns it into the message. encode writes the bill and then any unknown fields kept from
 * decoding, so unrecognised data survives a round trip. redact() returns a copy whose bill has
 * gone through Bill's own redaction and whose unknown fields are dropped.
 */
package com.squareup.protos.client.bills;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class IssueRefundsResponse extends Message<IssueRefundsResponse, IssueRefundsResponse.Builder> {
  public static final ProtoAdapter<IssueRefundsResponse> ADAPTER = new ProtoAdapter_IssueRefundsResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.Bill#ADAPTER"
  )
  public final Bill bill;

  public IssueRefundsResponse(Bill bill) {
    this(bill, ByteString.EMPTY);
  }

  public IssueRefundsResponse(Bill bill, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The bill may be null and is stored as given. A null bill is left out of encoding and
    // toString, and counts as 0 in the hash.
    this.bill = bill;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.bill = bill;
    // The builder gets the same Bill reference and the same unknown bytes. Calling build() without
    // changes therefore yields a message equal to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof IssueRefundsResponse)) return false;
    IssueRefundsResponse o = (IssueRefundsResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(bill, o.bill);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The result is the unknown-field hash times 37, plus the bill's hash or 0 for null,
      // wrapping on overflow. It is cached unless it comes to 0.
      result = result * 37 + (bill != null ? bill.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With a null bill nothing is appended, and the replace on the empty builder yields
    // "IssueRefundsResponse{}".
    if (bill != null) builder.append(", bill=").append(bill);
    return builder.replace(0, 2, "IssueRefundsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<IssueRefundsResponse, Builder> {
    public Bill bill;

    public Builder() {
    }

    public Builder bill(Bill bill) {
      this.bill = bill;
      return this;
    }

    @Override
    public IssueRefundsResponse build() {
      return new IssueRefundsResponse(bill, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_IssueRefundsResponse extends ProtoAdapter<IssueRefundsResponse> {
    ProtoAdapter_IssueRefundsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, IssueRefundsResponse.class);
    }

    @Override
    public int encodedSize(IssueRefundsResponse value) {
      // Bill.ADAPTER sizes the tag, length prefix and body, or gives 0 for a null bill. This total
      // must match the bytes encode writes.
      return Bill.ADAPTER.encodedSizeWithTag(1, value.bill)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, IssueRefundsResponse value) throws IOException {
      Bill.ADAPTER.encodeWithTag(writer, 1, value.bill);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public IssueRefundsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Any other tag goes to the unknown fields. A second tag 1 replaces the earlier bill
          // instead of merging with it.
          case 1: builder.bill(Bill.ADAPTER.decode(reader)); break;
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
    public IssueRefundsResponse redact(IssueRefundsResponse value) {
      Builder builder = value.newBuilder();
      // Only the bill is redacted, and only when present, because redact is called on the non-null
      // value.
      if (builder.bill != null) builder.bill = Bill.ADAPTER.redact(builder.bill);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
