/*
 * Holds one page of InvoiceDisplayDetails under repeated tag 1 and an optional paging_key string
 * under tag 2, plus any unrecognised fields. Decoding fills a Builder whose invoice list starts
 * empty and gains one element for each tag-1 record. build hands that list to the constructor,
 * which stores it through Internal.immutableCopyOf, while newBuilder goes the other way through
 * Internal.copyOf. encode writes the invoices, then paging_key, then the unknown bytes, and redact
 * redacts each invoice but keeps paging_key.
 */
package com.squareup.protos.client.invoice;

import java.io.IOException;
import java.util.List;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

/**
 * One page of the invoices a {@link ListInvoicesRequest} matched. paging_key asks for the next
 * page; it is absent on the last one.
 */
public final class ListInvoicesResponse extends Message<ListInvoicesResponse, ListInvoicesResponse.Builder> {
  public static final ProtoAdapter<ListInvoicesResponse> ADAPTER = new ProtoAdapter_ListInvoicesResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Order matters: equals compares these lists with List.equals, element by element in sequence.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.InvoiceDisplayDetails#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<InvoiceDisplayDetails> invoice;

  /**
   * Null when no tag 2 was decoded; equals and hashCode treat null as its own value, not as an
   * empty string.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String paging_key;

  public ListInvoicesResponse(List<InvoiceDisplayDetails> invoice, String paging_key) {
    this(invoice, paging_key, ByteString.EMPTY);
  }

  public ListInvoicesResponse(List<InvoiceDisplayDetails> invoice, String paging_key,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The field name "invoice" is passed along with the list to Internal.immutableCopyOf.
    this.invoice = Internal.immutableCopyOf("invoice", invoice);
    this.paging_key = paging_key;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets a list from Internal.copyOf rather than the message's own list, and redact
    // edits that builder list in place.
    builder.invoice = Internal.copyOf("invoice", invoice);
    builder.paging_key = paging_key;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListInvoicesResponse)) return false;
    ListInvoicesResponse o = (ListInvoicesResponse) other;
    return unknownFields().equals(o.unknownFields())
        && invoice.equals(o.invoice)
        && Internal.equals(paging_key, o.paging_key);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Example: an unknown-field hash U, a list hash L and a key hash K give (U * 37 + L) * 37 +
      // K, with K taken as 0 when paging_key is null.
      result = result * 37 + invoice.hashCode();
      result = result * 37 + (paging_key != null ? paging_key.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list and a null key are both left out, so a response with neither prints
    // ListInvoicesResponse{}.
    if (!invoice.isEmpty()) builder.append(", invoice=").append(invoice);
    if (paging_key != null) builder.append(", paging_key=").append(paging_key);
    return builder.replace(0, 2, "ListInvoicesResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListInvoicesResponse, Builder> {
    public List<InvoiceDisplayDetails> invoice;

    public String paging_key;

    public Builder() {
      // Starts with a mutable empty list so that decode can add() each invoice as it arrives
      // without going through the setter.
      invoice = Internal.newMutableList();
    }

    public Builder invoice(List<InvoiceDisplayDetails> invoice) {
      // checkElementsNotNull screens the list for null elements; the list itself is then kept as
      // is, so later add() calls on the builder go into the caller's list.
      Internal.checkElementsNotNull(invoice);
      this.invoice = invoice;
      return this;
    }

    public Builder paging_key(String paging_key) {
      this.paging_key = paging_key;
      return this;
    }

    @Override
    public ListInvoicesResponse build() {
      return new ListInvoicesResponse(invoice, paging_key, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListInvoicesResponse extends ProtoAdapter<ListInvoicesResponse> {
    ProtoAdapter_ListInvoicesResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ListInvoicesResponse.class);
    }

    @Override
    public int encodedSize(ListInvoicesResponse value) {
      // The repeated adapter sizes each element with its own tag-1 key, and the total must match
      // the bytes encode writes.
      return InvoiceDisplayDetails.ADAPTER.asRepeated().encodedSizeWithTag(1, value.invoice)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.paging_key)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListInvoicesResponse value) throws IOException {
      // Invoices go out in list order, so decoding the output appends them back in the same order.
      InvoiceDisplayDetails.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.invoice);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.paging_key);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListInvoicesResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record is one invoice appended in arrival order; repeated records build up
          // rather than replace one another.
          case 1: builder.invoice.add(InvoiceDisplayDetails.ADAPTER.decode(reader)); break;
          // A repeated tag 2 goes through the setter again, so the last paging_key read wins.
          case 2: builder.paging_key(ProtoAdapter.STRING.decode(reader)); break;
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
    public ListInvoicesResponse redact(ListInvoicesResponse value) {
      Builder builder = value.newBuilder();
      // Applies InvoiceDisplayDetails.ADAPTER's redaction to each element of the builder's list
      // from newBuilder; paging_key is left unchanged.
      Internal.redactElements(builder.invoice, InvoiceDisplayDetails.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
