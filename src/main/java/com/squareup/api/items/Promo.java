/*
 * Defines an immutable protobuf message for a promo record (an id, a reference to a discount, a
 * promo code, allowed and used counts, start and end values and two flags), together with its
 * Builder and the Wire adapter that encodes and decodes it. Callers fill a Builder and call
 * build(), or decode bytes through ADAPTER, which reads tags into a Builder and then builds;
 * newBuilder() goes the other way for copy-and-modify. The static options attach schema metadata:
 * the object type, a unique index on promo_code, and per-field constraints. Unrecognized tags are
 * kept as unknown fields, count in equals and hashCode, are written back on encode, and are
 * dropped by redact.
 */
package com.squareup.api.items;

import com.google.protobuf.FieldOptions;
import com.google.protobuf.MessageOptions;
import com.squareup.api.sync.ObjectId;
import com.squareup.api.sync.ObjectType;
import com.squareup.api.sync.ObjectWrapper;
import com.squareup.api.sync.ReferenceDescriptor;
import com.squareup.protos.cogs.EntityDescriptor;
import com.squareup.protos.cogs.IndexDescriptor;
import com.squareup.protos.cogs.actors.ActorSet;
import com.squareup.protos.cogs.actors.Actors;

import java.io.IOException;
import java.util.Arrays;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class Promo extends Message<Promo, Promo.Builder> {
  /**
   * Must stay above the static block: that block builds a Promo template, and Promo's constructor
   * passes ADAPTER to super, so moving this line below the block would hand it a null adapter
   * during class initialization.
   */
  public static final ProtoAdapter<Promo> ADAPTER = new ProtoAdapter_Promo();

  private static final long serialVersionUID = 0L;

  public static final MessageOptions MESSAGE_OPTIONS;

  public static final FieldOptions FIELD_OPTIONS_ID;

  public static final FieldOptions FIELD_OPTIONS_DISCOUNT;

  public static final FieldOptions FIELD_OPTIONS_PROMO_CODE;

  public static final FieldOptions FIELD_OPTIONS_NUM_TIMES_ALLOWED;

  public static final FieldOptions FIELD_OPTIONS_NUM_TIMES_USED;

  public static final FieldOptions FIELD_OPTIONS_STARTS_AT;

  /**
   * The constructor stores each argument as given, so a field left unset stays null rather than
   * taking one of these DEFAULT_ values.
   */
  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_PROMO_CODE = "";

  public static final Integer DEFAULT_NUM_TIMES_ALLOWED = 0;

  public static final Integer DEFAULT_NUM_TIMES_USED = 0;

  public static final Long DEFAULT_STARTS_AT = 0L;

  public static final Long DEFAULT_ENDS_AT = 0L;

  public static final Boolean DEFAULT_ACTIVE = true;

  public static final Boolean DEFAULT_LIMITED_USE = false;

  static {
    // Tags the message as object type PROMO and declares a unique index whose key field is named
    // by a Promo template with only promo_code set, so the key is promo_code alone.
    MESSAGE_OPTIONS = new MessageOptions.Builder()
        .type(new ObjectType.Builder().type(Type.PROMO).build())
        .squareup_cogs_entity(new EntityDescriptor.Builder()
        .index(Arrays.asList(new IndexDescriptor.Builder().unique(true)
        .key_field(Arrays.asList(new ObjectWrapper.Builder()
        .promo(new Promo.Builder()
        .promo_code("")
        .build())
        .build()))
        .build()))
        .build())
        .build();
    FIELD_OPTIONS_ID = new FieldOptions.Builder()
        .maps_to(new ObjectWrapper.Builder()
        .object_id(new ObjectId.Builder()
        .id("")
        .build())
        .build())
        .build();
    // The discount reference may only point at DISCOUNT objects, is cascaded on delete, and is
    // marked required.
    FIELD_OPTIONS_DISCOUNT = new FieldOptions.Builder()
        .reference(new ReferenceDescriptor.Builder()
        .on_delete(ReferenceDescriptor.OnDeleteType.CASCADE)
        .type(Arrays.asList(new ObjectType.Builder()
        .type(Type.DISCOUNT)
        .build()))
        .build())
        .squareup_cogs_required(true)
        .build();
    FIELD_OPTIONS_PROMO_CODE = new FieldOptions.Builder()
        .squareup_cogs_required(true)
        .build();
    // Required, with a minimum value of 0.
    FIELD_OPTIONS_NUM_TIMES_ALLOWED = new FieldOptions.Builder()
        .squareup_cogs_required(true)
        .min_value(0L)
        .build();
    // Only the PROMO actor may write the used count. ends_at, active and limited_use get no field
    // options in this block.
    FIELD_OPTIONS_NUM_TIMES_USED = new FieldOptions.Builder()
        .only_writeable_by(new ActorSet.Builder()
        .actor(Arrays.asList(Actors.PROMO))
        .build())
        .build();
    FIELD_OPTIONS_STARTS_AT = new FieldOptions.Builder()
        .squareup_cogs_required(true)
        .build();
  }

  /**
   * Each tag here must match the case in decode and the tag used in encode and encodedSize;
   * changing one without the others breaks round trips.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId discount;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String promo_code;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer num_times_allowed;

  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer num_times_used;

  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long starts_at;

  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long ends_at;

  @WireField(
      tag = 8,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean active;

  @WireField(
      tag = 9,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean limited_use;

  public Promo(String id, ObjectId discount, String promo_code, Integer num_times_allowed,
      Integer num_times_used, Long starts_at, Long ends_at, Boolean active, Boolean limited_use) {
    this(id, discount, promo_code, num_times_allowed, num_times_used, starts_at, ends_at, active, limited_use, ByteString.EMPTY);
  }

  public Promo(String id, ObjectId discount, String promo_code, Integer num_times_allowed,
      Integer num_times_used, Long starts_at, Long ends_at, Boolean active, Boolean limited_use,
      ByteString unknownFields) {
    // unknownFields holds bytes of tags this class does not recognize, so they survive a decode
    // and re-encode.
    super(ADAPTER, unknownFields);
    this.id = id;
    this.discount = discount;
    this.promo_code = promo_code;
    this.num_times_allowed = num_times_allowed;
    this.num_times_used = num_times_used;
    this.starts_at = starts_at;
    this.ends_at = ends_at;
    this.active = active;
    this.limited_use = limited_use;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field plus the unknown fields, so calling build() on the result without changes
    // yields a message equal to this one.
    Builder builder = new Builder();
    builder.id = id;
    builder.discount = discount;
    builder.promo_code = promo_code;
    builder.num_times_allowed = num_times_allowed;
    builder.num_times_used = num_times_used;
    builder.starts_at = starts_at;
    builder.ends_at = ends_at;
    builder.active = active;
    builder.limited_use = limited_use;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Promo)) return false;
    Promo o = (Promo) other;
    // Unknown fields are compared first, so two messages with identical known fields but different
    // unrecognized tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(discount, o.discount)
        && Internal.equals(promo_code, o.promo_code)
        && Internal.equals(num_times_allowed, o.num_times_allowed)
        && Internal.equals(num_times_used, o.num_times_used)
        && Internal.equals(starts_at, o.starts_at)
        && Internal.equals(ends_at, o.ends_at)
        && Internal.equals(active, o.active)
        && Internal.equals(limited_use, o.limited_use);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; since
    // every field is final the cache never goes stale, but a true hash of 0 is simply recomputed
    // on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step folds one field in as result * 37 + fieldHash, with null counting as 0, which
      // keeps it consistent with equals treating null fields alike.
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (discount != null ? discount.hashCode() : 0);
      result = result * 37 + (promo_code != null ? promo_code.hashCode() : 0);
      result = result * 37 + (num_times_allowed != null ? num_times_allowed.hashCode() : 0);
      result = result * 37 + (num_times_used != null ? num_times_used.hashCode() : 0);
      result = result * 37 + (starts_at != null ? starts_at.hashCode() : 0);
      result = result * 37 + (ends_at != null ? ends_at.hashCode() : 0);
      result = result * 37 + (active != null ? active.hashCode() : 0);
      result = result * 37 + (limited_use != null ? limited_use.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is appended with a leading ", ", and null fields are omitted.
    if (id != null) builder.append(", id=").append(id);
    if (discount != null) builder.append(", discount=").append(discount);
    if (promo_code != null) builder.append(", promo_code=").append(promo_code);
    if (num_times_allowed != null) builder.append(", num_times_allowed=").append(num_times_allowed);
    if (num_times_used != null) builder.append(", num_times_used=").append(num_times_used);
    if (starts_at != null) builder.append(", starts_at=").append(starts_at);
    if (ends_at != null) builder.append(", ends_at=").append(ends_at);
    if (active != null) builder.append(", active=").append(active);
    if (limited_use != null) builder.append(", limited_use=").append(limited_use);
    // Swaps the first two characters for the prefix: id "a" and active true give ", id=a,
    // active=true", then "Promo{id=a, active=true}"; with every field null the builder is empty,
    // replace clamps its end to the length, and the result is "Promo{}".
    return builder.replace(0, 2, "Promo{").append('}').toString();
  }

  /**
   * Setters only store the value and return this for chaining; nothing is validated until the
   * schema options are applied elsewhere.
   */
  public static final class Builder extends Message.Builder<Promo, Builder> {
    public String id;

    public ObjectId discount;

    public String promo_code;

    public Integer num_times_allowed;

    public Integer num_times_used;

    public Long starts_at;

    public Long ends_at;

    public Boolean active;

    public Boolean limited_use;

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder discount(ObjectId discount) {
      this.discount = discount;
      return this;
    }

    public Builder promo_code(String promo_code) {
      this.promo_code = promo_code;
      return this;
    }

    public Builder num_times_allowed(Integer num_times_allowed) {
      this.num_times_allowed = num_times_allowed;
      return this;
    }

    public Builder num_times_used(Integer num_times_used) {
      this.num_times_used = num_times_used;
      return this;
    }

    public Builder starts_at(Long starts_at) {
      this.starts_at = starts_at;
      return this;
    }

    public Builder ends_at(Long ends_at) {
      this.ends_at = ends_at;
      return this;
    }

    public Builder active(Boolean active) {
      this.active = active;
      return this;
    }

    public Builder limited_use(Boolean limited_use) {
      this.limited_use = limited_use;
      return this;
    }

    @Override
    public Promo build() {
      // buildUnknownFields() carries over any unknown fields added by decode or by newBuilder().
      return new Promo(id, discount, promo_code, num_times_allowed, num_times_used, starts_at, ends_at, active, limited_use, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Promo extends ProtoAdapter<Promo> {
    public ProtoAdapter_Promo() {
      super(FieldEncoding.LENGTH_DELIMITED, Promo.class);
    }

    /**
     * Must agree byte for byte with encode, since callers size buffers from it; it sums the same
     * nine tagged fields plus the raw unknown-field bytes.
     */
    @Override
    public int encodedSize(Promo value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ObjectId.ADAPTER.encodedSizeWithTag(2, value.discount)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.promo_code)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.num_times_allowed)
          + ProtoAdapter.INT32.encodedSizeWithTag(5, value.num_times_used)
          + ProtoAdapter.INT64.encodedSizeWithTag(6, value.starts_at)
          + ProtoAdapter.INT64.encodedSizeWithTag(7, value.ends_at)
          + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.active)
          + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.limited_use)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Promo value) throws IOException {
      // Fields are written in tag order 1 to 9, each with its own tag, so decode can rebuild them
      // in any order.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ObjectId.ADAPTER.encodeWithTag(writer, 2, value.discount);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.promo_code);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.num_times_allowed);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.num_times_used);
      ProtoAdapter.INT64.encodeWithTag(writer, 6, value.starts_at);
      ProtoAdapter.INT64.encodeWithTag(writer, 7, value.ends_at);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.active);
      ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.limited_use);
      // Unknown fields are written back as raw bytes after the known ones, so an unrecognized tag
      // 10 read earlier is emitted again after tag 9.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Promo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage must pair around the loop; the token lets the reader verify
      // the message ended where its length said.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; if a tag appears twice, the setter
      // overwrites, so the last value read wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.discount(ObjectId.ADAPTER.decode(reader)); break;
          case 3: builder.promo_code(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.num_times_allowed(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.num_times_used(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.starts_at(ProtoAdapter.INT64.decode(reader)); break;
          case 7: builder.ends_at(ProtoAdapter.INT64.decode(reader)); break;
          case 8: builder.active(ProtoAdapter.BOOL.decode(reader)); break;
          case 9: builder.limited_use(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // An unknown tag is decoded by its wire encoding alone and kept with that encoding, so
            // it can be re-encoded exactly.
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
    public Promo redact(Promo value) {
      // Starts from a full copy, so all fields other than discount pass through unchanged.
      Builder builder = value.newBuilder();
      // Only the nested discount is handed to its own adapter for redaction; a null discount is
      // left as is.
      if (builder.discount != null) builder.discount = ObjectId.ADAPTER.redact(builder.discount);
      // Unknown fields are dropped because their contents cannot be inspected for sensitive data.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
