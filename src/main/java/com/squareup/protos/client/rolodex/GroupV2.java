/*
 * Holds one customer group as an immutable protobuf message and converts it to and from the wire
 * format through the Wire runtime. Callers, or the adapter's decode loop, set values on the nested
 * Builder. build() then passes the six fields, plus the bytes of any tags it did not recognise, to
 * the constructor. The adapter writes fields in tag order 1 to 6 and then appends those kept
 * bytes, so values from a newer schema survive a decode and re-encode. The nested Type enum maps
 * group kinds to wire numbers, and its adapter turns unrecognised numbers into unknown fields
 * instead of errors.
 */
package com.squareup.protos.client.rolodex;

import com.google.protobuf.FieldOptions;
import com.google.protobuf.MessageOptions;
import com.squareup.protos.client.AppVersionRange;
import com.squareup.protos.client.AppVersionRanges;
import com.squareup.protos.client.IdPair;

import java.io.IOException;
import java.util.Arrays;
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
 * A customer group. There are two kinds of groups: "smart" and "manual".
 *
 * Smart groups have a list of filters on customers' properties.
 *
 * The group counts may be null.
 */
public final class GroupV2 extends Message<GroupV2, GroupV2.Builder> {
  /**
   * Single codec instance that each constructor call passes to the base class; the nested adapter
   * below implements it.
   */
  public static final ProtoAdapter<GroupV2> ADAPTER = new ProtoAdapter_GroupV2();

  private static final long serialVersionUID = 0L;

  /**
   * Message-level metadata only; nothing in this class reads it.
   */
  public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder()
      .message_versions(new AppVersionRanges.Builder()
          .value(Arrays.asList(new AppVersionRange.Builder().since("4.61").build(), new AppVersionRange.Builder().since("4.61").build()))
          .build())
      .build();

  /**
   * These options record validation flags (required, not empty) as metadata only. Neither build()
   * nor the constructor checks them, so a GroupV2 with a null type or an empty name can still be
   * built and encoded.
   */
  public static final FieldOptions FIELD_OPTIONS_TYPE = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_GROUP_ID_PAIR = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_MERCHANT_TOKEN = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_NAME = new FieldOptions.Builder()
      .not_empty(true)
      .build();

  /**
   * These describe proto default values, but the Builder never applies them, so an unset field
   * stays null rather than becoming INVALID or an empty string.
   */
  public static final Type DEFAULT_TYPE = Type.INVALID;

  public static final String DEFAULT_MERCHANT_TOKEN = "";

  public static final String DEFAULT_NAME = "";

  /**
   * Whether the group is manual or smart.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.rolodex.GroupV2$Type#ADAPTER"
  )
  public final Type type;

  /**
   * A pair of identifiers for a group (local and server-side).
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair group_id_pair;

  /**
   * Like the other single-valued fields, this may be null when tag 3 was absent on the wire or
   * never set.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  /**
   * The name of a group.
   */
  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * The filters to apply to a group. May be empty.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.rolodex.Filter#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Filter> filters;

  /**
   * The aggregate counts for a group.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.rolodex.GroupV2Counts#ADAPTER"
  )
  public final GroupV2Counts counts;

  /**
   * For values created in code, which have no unknown fields to carry.
   */
  public GroupV2(Type type, IdPair group_id_pair, String merchant_token, String name,
      List<Filter> filters, GroupV2Counts counts) {
    this(type, group_id_pair, merchant_token, name, filters, counts, ByteString.EMPTY);
  }

  /**
   * Called by Builder.build() and, through it, by decode and redact. filters must be a non-null
   * list, because equals, hashCode and toString call methods on it without a null check. Every
   * other field may be null.
   */
  public GroupV2(Type type, IdPair group_id_pair, String merchant_token, String name,
      List<Filter> filters, GroupV2Counts counts, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    this.group_id_pair = group_id_pair;
    this.merchant_token = merchant_token;
    this.name = name;
    this.filters = Internal.immutableCopyOf("filters", filters);
    this.counts = counts;
  }

  /**
   * Loads a Builder with this message's values and unknown bytes, so changing one field and
   * calling build() keeps the rest. redact also starts from here.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.group_id_pair = group_id_pair;
    builder.merchant_token = merchant_token;
    builder.name = name;
    builder.filters = Internal.copyOf("filters", filters);
    builder.counts = counts;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Equal only when all six fields and the raw unknown-field bytes match. A type kept only as an
   * unknown number therefore still makes two otherwise identical groups differ.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GroupV2)) return false;
    GroupV2 o = (GroupV2) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type)
        && Internal.equals(group_id_pair, o.group_id_pair)
        && Internal.equals(merchant_token, o.merchant_token)
        && Internal.equals(name, o.name)
        && filters.equals(o.filters)
        && Internal.equals(counts, o.counts);
  }

  /**
   * Computes the hash once and caches it in the inherited hashCode field, folding in each field
   * with multiplier 37 in declaration order. A combined result of exactly 0 looks like "not yet
   * computed", so it is recomputed on every call. The cache is only sound because the message
   * never changes.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (group_id_pair != null ? group_id_pair.hashCode() : 0);
      result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + filters.hashCode();
      result = result * 37 + (counts != null ? counts.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Only non-null fields and a non-empty filters list appear, each prefixed with ", ", and
   * replace(0, 2, ...) swaps the first separator for the class prefix. Example: type MANUAL and
   * name VIP build ", type=MANUAL, name=VIP", which becomes "GroupV2{type=MANUAL, name=VIP}". With
   * nothing set, the empty buffer becomes "GroupV2{}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (type != null) builder.append(", type=").append(type);
    if (group_id_pair != null) builder.append(", group_id_pair=").append(group_id_pair);
    if (merchant_token != null) builder.append(", merchant_token=").append(merchant_token);
    if (name != null) builder.append(", name=").append(name);
    if (!filters.isEmpty()) builder.append(", filters=").append(filters);
    if (counts != null) builder.append(", counts=").append(counts);
    return builder.replace(0, 2, "GroupV2{").append('}').toString();
  }

  /**
   * Length-delimited encoding means a message that embeds a GroupV2 writes its byte size before
   * the body.
   */
  private static final class ProtoAdapter_GroupV2 extends ProtoAdapter<GroupV2> {
    ProtoAdapter_GroupV2() {
      super(FieldEncoding.LENGTH_DELIMITED, GroupV2.class);
    }

    /**
     * Must add up to exactly what encode writes: each tagged field (an absent one adds nothing)
     * plus the unknown bytes appended at the end. A mismatch would corrupt the length prefix an
     * enclosing message writes.
     */
    @Override
    public int encodedSize(GroupV2 value) {
      return Type.ADAPTER.encodedSizeWithTag(1, value.type)
          + IdPair.ADAPTER.encodedSizeWithTag(2, value.group_id_pair)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.merchant_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
          + Filter.ADAPTER.asRepeated().encodedSizeWithTag(5, value.filters)
          + GroupV2Counts.ADAPTER.encodedSizeWithTag(6, value.counts)
          + value.unknownFields().size();
    }

    /**
     * Writes tags 1 to 6 in order, each filter under its own tag 5. The unknown bytes go last and
     * verbatim, so data this class cannot interpret is passed on unchanged.
     */
    @Override
    public void encode(ProtoWriter writer, GroupV2 value) throws IOException {
      Type.ADAPTER.encodeWithTag(writer, 1, value.type);
      IdPair.ADAPTER.encodeWithTag(writer, 2, value.group_id_pair);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.merchant_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name);
      Filter.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.filters);
      GroupV2Counts.ADAPTER.encodeWithTag(writer, 6, value.counts);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads tags until nextTag returns -1 at the end of this message. A single-valued tag seen
     * twice keeps its last value, because each setter overwrites. Tag 5 appends instead, so
     * filters build up in wire order.
     */
    @Override
    public GroupV2 decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A number with no Type constant, such as 3, makes fromValue return null and the enum
          // adapter throws. Catching that keeps the raw number as an unknown varint on tag 1
          // instead of failing the whole message. type is left as it was, null if no earlier tag 1
          // set it.
          case 1: {
            try {
              builder.type(Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.group_id_pair(IdPair.ADAPTER.decode(reader)); break;
          case 3: builder.merchant_token(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.filters.add(Filter.ADAPTER.decode(reader)); break;
          case 6: builder.counts(GroupV2Counts.ADAPTER.decode(reader)); break;
          // A tag outside 1 to 6 is read raw using its own wire encoding and stored on the
          // builder, so encode writes it back out.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage with its token before the builder is turned into a
      // message.
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * Returns a copy whose type and strings are kept as they are. group_id_pair, each filter and
     * counts go through their own adapters' redact, and all unknown fields are dropped.
     */
    @Override
    public GroupV2 redact(GroupV2 value) {
      Builder builder = value.newBuilder();
      if (builder.group_id_pair != null) builder.group_id_pair = IdPair.ADAPTER.redact(builder.group_id_pair);
      Internal.redactElements(builder.filters, Filter.ADAPTER);
      if (builder.counts != null) builder.counts = GroupV2Counts.ADAPTER.redact(builder.counts);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Group kind and its wire number; INVALID (0) is the proto default value.
   */
  public static enum Type implements WireEnum {
    INVALID(0),

    MANUAL(1),

    SMART(2);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    private Type(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Type fromValue(int value) {
      // Any number other than 0, 1 or 2 yields null. On the decode path this makes the enum
      // adapter raise the exception that GroupV2's decode turns into an unknown field.
      switch(value) {
        case 0: return INVALID;
        case 1: return MANUAL;
        case 2: return SMART;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
      ProtoAdapter_Type() {
        super(Type.class);
      }

      @Override
      protected Type fromValue(int value) {
        return Type.fromValue(value);
      }
    }
  }

  /**
   * Mutable staging area with public fields. decode and redact write these fields directly, and
   * callers use the chaining setters before build().
   */
  public static final class Builder extends Message.Builder<GroupV2, Builder> {
    public Type type;

    public IdPair group_id_pair;

    public String merchant_token;

    public String name;

    public List<Filter> filters;

    public GroupV2Counts counts;

    /**
     * filters starts as an empty mutable list, so decode can add to it directly and a never-set
     * list builds as empty rather than null.
     */
    public Builder() {
      filters = Internal.newMutableList();
    }

    /**
     * Whether the group is manual or smart.
     */
    public Builder type(Type type) {
      this.type = type;
      return this;
    }

    /**
     * A pair of identifiers for a group (local and server-side).
     */
    public Builder group_id_pair(IdPair group_id_pair) {
      this.group_id_pair = group_id_pair;
      return this;
    }

    public Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    /**
     * The name of a group.
     */
    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * The filters to apply to a group. May be empty.
     */
    public Builder filters(List<Filter> filters) {
      // Rejects a list that holds null elements, then keeps the given list object itself. Changes
      // made to that list before build() therefore show up in the built message.
      Internal.checkElementsNotNull(filters);
      this.filters = filters;
      return this;
    }

    /**
     * The aggregate counts for a group.
     */
    public Builder counts(GroupV2Counts counts) {
      this.counts = counts;
      return this;
    }

    @Override
    public GroupV2 build() {
      // Combines the fields with the unknown bytes gathered through addUnknownField or
      // addUnknownFields.
      return new GroupV2(type, group_id_pair, merchant_token, name, filters, counts, super.buildUnknownFields());
    }
  }
}
