/*
 * Holds one contact group record as an immutable protobuf message with six optional fields: a
 * token, an audience type, two counts, a display name and a group type. Changes go through
 * newBuilder, setter calls on Builder, and build, which also carries along any unknown fields read
 * from the wire. ProtoAdapter_Group, reached through ADAPTER, sizes, writes and reads the fields
 * in tag order 1 to 6 and keeps unrecognized tags as unknown bytes. equals, hashCode and toString
 * all treat a null field as absent.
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

public final class Group extends Message<Group, Group.Builder> {
  /**
   * Single codec instance for this message; every constructor passes it to the superclass, so each
   * Group is tied to it.
   */
  public static final ProtoAdapter<Group> ADAPTER = new ProtoAdapter_Group();

  private static final long serialVersionUID = 0L;

  /**
   * The constructor, builder and decoder never read these DEFAULT_ constants, so a field missing
   * from the wire stays null rather than taking one of these values.
   */
  public static final String DEFAULT_GROUP_TOKEN = "";

  public static final AudienceType DEFAULT_AUDIENCE_TYPE = AudienceType.CARDS_ON_FILE;

  public static final Integer DEFAULT_NUM_CUSTOMERS = 0;

  public static final Integer DEFAULT_NUM_MANUAL_CONTACTS = 0;

  public static final String DEFAULT_DISPLAY_NAME = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String group_token;

  /**
   * Enum field: a wire number with no AudienceType constant is not stored here; decode keeps it as
   * an unknown field instead.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.rolodex.AudienceType#ADAPTER"
  )
  public final AudienceType audience_type;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer num_customers;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer num_manual_contacts;

  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String display_name;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.rolodex.GroupType#ADAPTER"
  )
  public final GroupType group_type;

  public Group(String group_token, AudienceType audience_type, Integer num_customers, Integer num_manual_contacts, String display_name, GroupType group_type) {
    // Passing ByteString.EMPTY means a Group built directly in code starts with no unknown fields.
    this(group_token, audience_type, num_customers, num_manual_contacts, display_name, group_type, ByteString.EMPTY);
  }

  public Group(String group_token, AudienceType audience_type, Integer num_customers, Integer num_manual_contacts, String display_name, GroupType group_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.group_token = group_token;
    this.audience_type = audience_type;
    this.num_customers = num_customers;
    this.num_manual_contacts = num_manual_contacts;
    this.display_name = display_name;
    this.group_type = group_type;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown bytes into a fresh builder, so calling build on an
    // unchanged builder yields a message equal to this one.
    Builder builder = new Builder();
    builder.group_token = group_token;
    builder.audience_type = audience_type;
    builder.num_customers = num_customers;
    builder.num_manual_contacts = num_manual_contacts;
    builder.display_name = display_name;
    builder.group_type = group_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Group)) return false;
    Group o = (Group) other;
    // Unknown fields take part in equality: two groups with identical known fields differ if one
    // carried an extra tag from the wire. Internal.equals compares null-safely, so two null fields
    // match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(group_token, o.group_token)
        && Internal.equals(audience_type, o.audience_type)
        && Internal.equals(num_customers, o.num_customers)
        && Internal.equals(num_manual_contacts, o.num_manual_contacts)
        && Internal.equals(display_name, o.display_name)
        && Internal.equals(group_type, o.group_type);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the superclass field, and 0 means not yet computed, so a message whose
    // hash works out to 0 recomputes it on each call. Each step multiplies by 37 and adds the
    // field's hash, with null adding 0. For example, with unknown-field hash u and all six fields
    // null, the result is u*37^6, wrapping on int overflow.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (group_token != null ? group_token.hashCode() : 0);
      result = result * 37 + (audience_type != null ? audience_type.hashCode() : 0);
      result = result * 37 + (num_customers != null ? num_customers.hashCode() : 0);
      result = result * 37 + (num_manual_contacts != null ? num_manual_contacts.hashCode() : 0);
      result = result * 37 + (display_name != null ? display_name.hashCode() : 0);
      result = result * 37 + (group_type != null ? group_type.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading ", ", and replace(0, 2, ...) then swaps that
    // first separator for "Group{". With no fields set the buffer is empty, replace clamps its end
    // to length 0, and the result is "Group{}".
    StringBuilder builder = new StringBuilder();
    if (group_token != null) builder.append(", group_token=").append(group_token);
    if (audience_type != null) builder.append(", audience_type=").append(audience_type);
    if (num_customers != null) builder.append(", num_customers=").append(num_customers);
    if (num_manual_contacts != null) builder.append(", num_manual_contacts=").append(num_manual_contacts);
    if (display_name != null) builder.append(", display_name=").append(display_name);
    if (group_type != null) builder.append(", group_type=").append(group_type);
    return builder.replace(0, 2, "Group{").append('}').toString();
  }

  /**
   * Mutable staging area with public fields. Setters return this for chaining and validate
   * nothing, and build copies the current values into a new immutable Group.
   */
  public static final class Builder extends Message.Builder<Group, Builder> {
    public String group_token;

    public AudienceType audience_type;

    public Integer num_customers;

    public Integer num_manual_contacts;

    public String display_name;

    public GroupType group_type;

    public Builder() {
    }

    public Builder group_token(String group_token) {
      this.group_token = group_token;
      return this;
    }

    public Builder audience_type(AudienceType audience_type) {
      this.audience_type = audience_type;
      return this;
    }

    public Builder num_customers(Integer num_customers) {
      this.num_customers = num_customers;
      return this;
    }

    public Builder num_manual_contacts(Integer num_manual_contacts) {
      this.num_manual_contacts = num_manual_contacts;
      return this;
    }

    public Builder display_name(String display_name) {
      this.display_name = display_name;
      return this;
    }

    public Builder group_type(GroupType group_type) {
      this.group_type = group_type;
      return this;
    }

    @Override
    public Group build() {
      // buildUnknownFields turns whatever was added through addUnknownField or addUnknownFields
      // into the byte string the message keeps.
      return new Group(group_token, audience_type, num_customers, num_manual_contacts, display_name, group_type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Group extends ProtoAdapter<Group> {
    ProtoAdapter_Group() {
      // LENGTH_DELIMITED is how a Group is framed when it is nested inside another message.
      super(FieldEncoding.LENGTH_DELIMITED, Group.class);
    }

    @Override
    public int encodedSize(Group value) {
      // Sums each field's tagged size plus the raw unknown bytes, and a null field contributes
      // nothing. The sum must stay in step with encode, which skips the same null fields.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.group_token)
          + AudienceType.ADAPTER.encodedSizeWithTag(2, value.audience_type)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.num_customers)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.num_manual_contacts)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.display_name)
          + GroupType.ADAPTER.encodedSizeWithTag(6, value.group_type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Group value) throws IOException {
      // Writes the fields in ascending tag order, then the preserved unknown bytes verbatim, so a
      // decode-then-encode round trip keeps tags this class does not recognize.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_token);
      AudienceType.ADAPTER.encodeWithTag(writer, 2, value.audience_type);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.num_customers);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.num_manual_contacts);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.display_name);
      GroupType.ADAPTER.encodeWithTag(writer, 6, value.group_type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Group decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that endMessage must receive to close the same message.
      // nextTag returns -1 once this message's bytes are used up.
      long token = reader.beginMessage();
      // A tag repeated on the wire overwrites the earlier value through its setter, so the last
      // occurrence wins for these single-valued fields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.group_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            // An enum number with no AudienceType constant raises EnumConstantNotFoundException.
            // Its raw number is then kept as a VARINT unknown field under tag 2, so audience_type
            // stays null but the value survives re-encoding.
            try {
              builder.audience_type(AudienceType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.num_customers(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.num_manual_contacts(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.display_name(ProtoAdapter.STRING.decode(reader)); break;
          case 6: {
            try {
              builder.group_type(GroupType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Same fallback as tag 2. For example, a group_type of 3, which GroupType.fromValue
              // does not map, ends up as unknown tag 6 with value 3.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Any other tag is read with the raw adapter for its wire encoding and stored, so
            // encode can write it back unchanged.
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
    public Group redact(Group value) {
      // None of the fields here is nested or marked for redaction, so redaction only drops the
      // unknown fields and keeps the six values as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
