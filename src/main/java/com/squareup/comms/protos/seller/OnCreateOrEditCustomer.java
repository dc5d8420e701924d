/*
 * Defines an immutable protocol-buffer message that wraps one optional nested CustomerInformation
 * message under tag 1. It has a Builder and a nested wire adapter. For the nested field, the
 * adapter hands sizing, encoding, decoding and redaction to CustomerInformation.ADAPTER.
 * Unrecognized tags are kept as unknown fields and written back after the nested message. Since no
 * field is required, build() has no missing-field check, and an absent customer stays null.
 */
package com.squareup.comms.protos.seller;

import android.os.Parcelable;

import com.squareup.comms.protos.common.CustomerInformation;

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

/**
 * Carries the information of a created or edited customer.
 */
public final class OnCreateOrEditCustomer extends AndroidMessage<OnCreateOrEditCustomer, OnCreateOrEditCustomer.Builder> {
  public static final ProtoAdapter<OnCreateOrEditCustomer> ADAPTER = new ProtoAdapter_OnCreateOrEditCustomer();

  /**
   * ADAPTER is declared above, so it is already initialized when this creator is built. Parceled
   * instances are encoded and decoded through it.
   */
  public static final Parcelable.Creator<OnCreateOrEditCustomer> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.comms.protos.common.CustomerInformation#ADAPTER"
  )
  public final CustomerInformation customer_info;

  public OnCreateOrEditCustomer(CustomerInformation customer_info) {
    this(customer_info, ByteString.EMPTY);
  }

  public OnCreateOrEditCustomer(CustomerInformation customer_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.customer_info = customer_info;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.customer_info = customer_info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof OnCreateOrEditCustomer)) return false;
    OnCreateOrEditCustomer o = (OnCreateOrEditCustomer) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(customer_info, o.customer_info);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The result is the unknown-field hash times 37 plus the customer's hash, or plus 0 when
      // there is no customer. It is cached in the inherited field, where 0 means not yet computed.
      result = result * 37 + (customer_info != null ? customer_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (customer_info != null) builder.append(", customer_info=").append(customer_info);
    // With no customer the buffer is empty, so the result is OnCreateOrEditCustomer{}.
    return builder.replace(0, 2, "OnCreateOrEditCustomer{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<OnCreateOrEditCustomer, Builder> {
    public CustomerInformation customer_info;

    public Builder() {
    }

    public Builder customer_info(CustomerInformation customer_info) {
      this.customer_info = customer_info;
      return this;
    }

    @Override
    public OnCreateOrEditCustomer build() {
      return new OnCreateOrEditCustomer(customer_info, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_OnCreateOrEditCustomer extends ProtoAdapter<OnCreateOrEditCustomer> {
    public ProtoAdapter_OnCreateOrEditCustomer() {
      super(FieldEncoding.LENGTH_DELIMITED, OnCreateOrEditCustomer.class);
    }

    @Override
    public int encodedSize(OnCreateOrEditCustomer value) {
      // The nested adapter sizes tag 1 including the nested message's own length prefix. A null
      // customer contributes 0 bytes.
      return CustomerInformation.ADAPTER.encodedSizeWithTag(1, value.customer_info)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, OnCreateOrEditCustomer value) throws IOException {
      CustomerInformation.ADAPTER.encodeWithTag(writer, 1, value.customer_info);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public OnCreateOrEditCustomer decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The nested bytes are decoded by CustomerInformation.ADAPTER. If tag 1 appears more
          // than once, the setter replaces the earlier value with the last one.
          case 1: builder.customer_info(CustomerInformation.ADAPTER.decode(reader)); break;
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
    public OnCreateOrEditCustomer redact(OnCreateOrEditCustomer value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into the nested customer so that its adapter's redaction rules apply.
      // The null check skips this step when no customer is set.
      if (builder.customer_info != null) builder.customer_info = CustomerInformation.ADAPTER.redact(builder.customer_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
