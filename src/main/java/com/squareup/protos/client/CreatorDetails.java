/*
 * Holds one optional nested Employee message under tag 1, plus unknown fields. The adapter
 * delegates sizing, writing, reading and redacting of that field to Employee.ADAPTER, so changes
 * to Employee's wire form flow through here automatically. A null employee means the field is
 * absent: nothing is written for it, it is skipped in toString and it contributes 0 to the hash.
 */
package com.squareup.protos.client;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class CreatorDetails extends Message<CreatorDetails, CreatorDetails.Builder> {
  public static final ProtoAdapter<CreatorDetails> ADAPTER = new ProtoAdapter_CreatorDetails();

  private static final long serialVersionUID = 0L;

  /**
   * Nested message field; it is encoded length-delimited with Employee's own bytes inside the
   * tag-1 record.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Employee#ADAPTER"
  )
  public final Employee employee;

  public CreatorDetails(Employee employee) {
    this(employee, ByteString.EMPTY);
  }

  public CreatorDetails(Employee employee, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.employee = employee;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.employee = employee;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreatorDetails)) return false;
    CreatorDetails o = (CreatorDetails) other;
    // Employee equality is checked deeply through Employee.equals, with two nulls treated as
    // equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(employee, o.employee);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Uses the nested Employee's own cached hash, so the cost of computing it is paid once per
      // Employee instance.
      result = result * 37 + (employee != null ? employee.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The nested message is printed through Employee.toString, giving output such as
    // CreatorDetails{employee=Employee{first_name=A}}.
    if (employee != null) builder.append(", employee=").append(employee);
    return builder.replace(0, 2, "CreatorDetails{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreatorDetails, Builder> {
    public Employee employee;

    public Builder() {
    }

    public Builder employee(Employee employee) {
      this.employee = employee;
      return this;
    }

    @Override
    public CreatorDetails build() {
      return new CreatorDetails(employee, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreatorDetails extends ProtoAdapter<CreatorDetails> {
    ProtoAdapter_CreatorDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, CreatorDetails.class);
    }

    @Override
    public int encodedSize(CreatorDetails value) {
      // encodedSizeWithTag returns 0 when employee is null; otherwise it counts the tag, the
      // length prefix and Employee's encoded size.
      return Employee.ADAPTER.encodedSizeWithTag(1, value.employee)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreatorDetails value) throws IOException {
      Employee.ADAPTER.encodeWithTag(writer, 1, value.employee);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreatorDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears twice, the second decoded Employee replaces the first rather than
          // being merged with it.
          case 1: builder.employee(Employee.ADAPTER.decode(reader)); break;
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
    public CreatorDetails redact(CreatorDetails value) {
      Builder builder = value.newBuilder();
      // The null check is needed because the field is optional. The nested redact keeps the
      // Employee's four strings and drops only its unknown fields.
      if (builder.employee != null) builder.employee = Employee.ADAPTER.redact(builder.employee);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
