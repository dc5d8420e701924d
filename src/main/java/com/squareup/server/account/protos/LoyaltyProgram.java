/*
 * Defines a protocol-buffer message with final fields for a status, a description, a type, points
 * wording, accrual rules, a repeated list of reward tiers and an expiration policy. Alongside it
 * are two enums, a nested two-string PointsTerminology message, and the adapters that turn both
 * messages into wire bytes and back. Instances come from the nested Builder, from
 * ProtoAdapter_LoyaltyProgram.decode, or from an Android Parcel, which carries those same encoded
 * bytes. populateDefaults and overlay make a Builder only when a value actually changes and
 * otherwise return the same instance. Unknown tags and unrecognized enum numbers are kept as
 * unknown-field bytes, so they survive a decode and re-encode and count in equals and hashCode.
 */
package com.squareup.server.account.protos;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.util.List;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireEnum;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;
import shadow.com.squareup.wired.Wired;
import shadow.okio.ByteString;

/**
 * Immutable once built: each field is final, and reward_tiers holds the list produced by
 * Internal.immutableCopyOf. To change a value, call newBuilder, set fields, then build.
 */
public final class LoyaltyProgram extends Message<LoyaltyProgram, LoyaltyProgram.Builder> implements Parcelable, PopulatesDefaults<LoyaltyProgram>, OverlaysMessage<LoyaltyProgram> {
  public static final String DEFAULT_QUALIFYING_PURCHASE_DESCRIPTION = "";

  private static final long serialVersionUID = 0L;

  /**
   * Single shared adapter that writeToParcel, CREATOR and the parent Message use for encoding,
   * decoding, sizing and redacting.
   */
  public static final ProtoAdapter<LoyaltyProgram> ADAPTER = new ProtoAdapter_LoyaltyProgram();

  /**
   * Filled in by populateDefaults when program_status is null.
   */
  public static final ProgramStatus DEFAULT_PROGRAM_STATUS = ProgramStatus.UNKNOWN;

  /**
   * Filled in by populateDefaults when program_type is null.
   */
  public static final LoyaltyProgramType DEFAULT_PROGRAM_TYPE = LoyaltyProgramType.PROGRAM_TYPE_UNKNOWN;

  /**
   * Null means the field was absent. Encoding writes tag 1 only when it is non-null.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.server.account.protos.LoyaltyProgram$ProgramStatus#ADAPTER"
  )
  public final ProgramStatus program_status;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String qualifying_purchase_description;

  /**
   * Type of the loyalty program.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.server.account.protos.LoyaltyProgram$LoyaltyProgramType#ADAPTER"
  )
  public final LoyaltyProgramType program_type;

  @WireField(
      tag = 5,
      adapter = "com.squareup.server.account.protos.LoyaltyProgram$PointsTerminology#ADAPTER"
  )
  public final PointsTerminology points_terminology;

  @WireField(
      tag = 6,
      adapter = "com.squareup.server.account.protos.AccrualRules#ADAPTER"
  )
  public final AccrualRules accrual_rules;

  /**
   * Never null in a constructed message, because the constructor routes it through
   * Internal.immutableCopyOf. An empty list means no tiers, and overlay treats an empty list as
   * not set.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.server.account.protos.RewardTier#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<RewardTier> reward_tiers;

  @WireField(
      tag = 8,
      adapter = "com.squareup.server.account.protos.ExpirationPolicy#ADAPTER"
  )
  public final ExpirationPolicy expiration_policy;

  /**
   * Convenience form for messages with no unknown fields. It passes ByteString.EMPTY to the full
   * constructor.
   */
  public LoyaltyProgram(ProgramStatus program_status, String qualifying_purchase_description,
      LoyaltyProgramType program_type, PointsTerminology points_terminology,
      AccrualRules accrual_rules, List<RewardTier> reward_tiers,
      ExpirationPolicy expiration_policy) {
    this(program_status, qualifying_purchase_description, program_type, points_terminology, accrual_rules, reward_tiers, expiration_policy, ByteString.EMPTY);
  }

  public LoyaltyProgram(ProgramStatus program_status, String qualifying_purchase_description,
      LoyaltyProgramType program_type, PointsTerminology points_terminology,
      AccrualRules accrual_rules, List<RewardTier> reward_tiers,
      ExpirationPolicy expiration_policy, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.program_status = program_status;
    this.qualifying_purchase_description = qualifying_purchase_description;
    this.program_type = program_type;
    this.points_terminology = points_terminology;
    this.accrual_rules = accrual_rules;
    // The message keeps the list returned by immutableCopyOf instead of the caller's list, so
    // later edits to the caller's list do not show up here.
    this.reward_tiers = Internal.immutableCopyOf("reward_tiers", reward_tiers);
    this.expiration_policy = expiration_policy;
  }

  /**
   * Moves every field and the unknown-field bytes into a fresh Builder. The list passes through
   * Internal.copyOf so the builder gets a mutable list of its own to edit.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.program_status = program_status;
    builder.qualifying_purchase_description = qualifying_purchase_description;
    builder.program_type = program_type;
    builder.points_terminology = points_terminology;
    builder.accrual_rules = accrual_rules;
    builder.reward_tiers = Internal.copyOf("reward_tiers", reward_tiers);
    builder.expiration_policy = expiration_policy;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown-field bytes are compared first. Two messages with identical known fields but different
   * unknown bytes, such as an unrecognized status number kept from decode, are not equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LoyaltyProgram)) return false;
    LoyaltyProgram o = (LoyaltyProgram) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(program_status, o.program_status)
        && Internal.equals(qualifying_purchase_description, o.qualifying_purchase_description)
        && Internal.equals(program_type, o.program_type)
        && Internal.equals(points_terminology, o.points_terminology)
        && Internal.equals(accrual_rules, o.accrual_rules)
        && Internal.equals(reward_tiers, o.reward_tiers)
        && Internal.equals(expiration_policy, o.expiration_policy);
  }

  /**
   * Caches the result in the inherited hashCode field, with 0 meaning not yet computed. A hash
   * that happens to come out as 0 is recomputed on every call. Each step multiplies by 37 and adds
   * one field's hash, in declaration order.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (program_status != null ? program_status.hashCode() : 0);
      result = result * 37 + (qualifying_purchase_description != null ? qualifying_purchase_description.hashCode() : 0);
      result = result * 37 + (program_type != null ? program_type.hashCode() : 0);
      result = result * 37 + (points_terminology != null ? points_terminology.hashCode() : 0);
      result = result * 37 + (accrual_rules != null ? accrual_rules.hashCode() : 0);
      result = result * 37 + (reward_tiers != null ? reward_tiers.hashCode() : 1);
      result = result * 37 + (expiration_policy != null ? expiration_policy.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The parcel holds only the encoded message bytes, which CREATOR reads back with
    // ADAPTER.decode.
    out.writeByteArray(ADAPTER.encode(this));
  }

  public static final Creator<LoyaltyProgram> CREATOR = new Creator<LoyaltyProgram>() {
    @Override
    public LoyaltyProgram createFromParcel(Parcel in) {
      // A decode failure throws IOException, which is rethrown unchecked because createFromParcel
      // cannot declare it.
      try {
        return ADAPTER.decode(in.createByteArray());
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }

    @Override
    public LoyaltyProgram[] newArray(int size) {
      return new LoyaltyProgram[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Lists only non-null fields, each prefixed with ", ". The replace then swaps the first two
   * characters for the class name. With only status ACTIVE set, ", program_status=ACTIVE" becomes
   * "LoyaltyProgram{program_status=ACTIVE}". With nothing set, the empty buffer becomes
   * "LoyaltyProgram{}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (program_status != null) builder.append(", program_status=").append(program_status);
    if (qualifying_purchase_description != null) builder.append(", qualifying_purchase_description=").append(qualifying_purchase_description);
    if (program_type != null) builder.append(", program_type=").append(program_type);
    if (points_terminology != null) builder.append(", points_terminology=").append(points_terminology);
    if (accrual_rules != null) builder.append(", accrual_rules=").append(accrual_rules);
    if (reward_tiers != null) builder.append(", reward_tiers=").append(reward_tiers);
    if (expiration_policy != null) builder.append(", expiration_policy=").append(expiration_policy);
    return builder.replace(0, 2, "LoyaltyProgram{").append('}').toString();
  }

  /**
   * Fills null program_status and program_type with their DEFAULT_ constants and asks each nested
   * message to fill its own defaults. qualifying_purchase_description is left as it is. A builder
   * is started only at the first change, so a message needing nothing back comes back as the same
   * instance.
   */
  @Override
  public LoyaltyProgram populateDefaults() {
    Builder builder = null;
    if (program_status == null) builder = requireBuilder(null).program_status(DEFAULT_PROGRAM_STATUS);
    if (program_type == null) builder = requireBuilder(builder).program_type(DEFAULT_PROGRAM_TYPE);
    
    PointsTerminology points_terminology = this.points_terminology;
    // The identity test on the next line expects a nested populateDefaults to return its own
    // instance when nothing changed. PointsTerminology.populateDefaults always returns this, so
    // this branch never replaces points_terminology.
    if (points_terminology != null) {
      PointsTerminology _points_terminology = points_terminology.populateDefaults();
      if (_points_terminology != this.points_terminology) builder = requireBuilder(builder).points_terminology(_points_terminology);
    }
    
    AccrualRules accrual_rules = this.accrual_rules;
    if (accrual_rules != null) {
      AccrualRules _accrual_rules = accrual_rules.populateDefaults();
      if (_accrual_rules != this.accrual_rules) builder = requireBuilder(builder).accrual_rules(_accrual_rules);
    }
    
    List<RewardTier> reward_tiers = this.reward_tiers;
    if (reward_tiers != null) {
      // The list goes to Wired.populateDefaults, and the result replaces the field only if it is a
      // different list object from this.reward_tiers.
      List<RewardTier> _reward_tiers = Wired.populateDefaults(reward_tiers);
      if (_reward_tiers != this.reward_tiers) builder = requireBuilder(builder).reward_tiers(_reward_tiers);
    }
    
    ExpirationPolicy expiration_policy = this.expiration_policy;
    if (expiration_policy != null) {
      ExpirationPolicy _expiration_policy = expiration_policy.populateDefaults();
      if (_expiration_policy != this.expiration_policy) builder = requireBuilder(builder).expiration_policy(_expiration_policy);
    }
    return builder == null ? this : builder.build();
  }

  /**
   * Returns a copy in which every field set in up replaces this message's value, while fields
   * unset in up keep this message's value. Example: this has status ACTIVE and description "a",
   * and up has status FROZEN and a null description; the result has FROZEN and "a". Unknown fields
   * of up are not carried over.
   */
  @Override
  public LoyaltyProgram overlay(LoyaltyProgram up) {
    Builder builder = null;
    if (up.program_status != null) builder = requireBuilder(null).program_status(up.program_status);
    if (up.qualifying_purchase_description != null) builder = requireBuilder(builder).qualifying_purchase_description(up.qualifying_purchase_description);
    if (up.program_type != null) builder = requireBuilder(builder).program_type(up.program_type);
    if (up.points_terminology != null) builder = requireBuilder(builder).points_terminology(up.points_terminology);
    if (up.accrual_rules != null) builder = requireBuilder(builder).accrual_rules(up.accrual_rules);
    // For the list, "set" means non-empty, and a non-empty list replaces the whole list rather
    // than appending. Overlay therefore cannot clear tiers to an empty list.
    if (!up.reward_tiers.isEmpty()) builder = requireBuilder(builder).reward_tiers(up.reward_tiers);
    if (up.expiration_policy != null) builder = requireBuilder(builder).expiration_policy(up.expiration_policy);
    return builder == null ? this : builder.build();
  }

  /**
   * Makes the builder from this message on the first change and passes the same one through
   * afterwards, so the chained checks in populateDefaults and overlay share one builder.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  /**
   * Mutable staging for a LoyaltyProgram. Setters return this for chaining, and build copies the
   * current state, including any unknown fields added, into a new immutable message.
   */
  public static final class Builder extends Message.Builder<LoyaltyProgram, Builder> {
    public ProgramStatus program_status;

    public String qualifying_purchase_description;

    public LoyaltyProgramType program_type;

    public PointsTerminology points_terminology;

    public AccrualRules accrual_rules;

    public List<RewardTier> reward_tiers;

    public ExpirationPolicy expiration_policy;

    public Builder() {
      // Starts with a mutable empty list so that decode can append each repeated tag-7 entry
      // straight into it.
      reward_tiers = Internal.newMutableList();
    }

    public Builder program_status(ProgramStatus program_status) {
      this.program_status = program_status;
      return this;
    }

    public Builder qualifying_purchase_description(String qualifying_purchase_description) {
      this.qualifying_purchase_description = qualifying_purchase_description;
      return this;
    }

    /**
     * Type of the loyalty program.
     */
    public Builder program_type(LoyaltyProgramType program_type) {
      this.program_type = program_type;
      return this;
    }

    public Builder points_terminology(PointsTerminology points_terminology) {
      this.points_terminology = points_terminology;
      return this;
    }

    public Builder accrual_rules(AccrualRules accrual_rules) {
      this.accrual_rules = accrual_rules;
      return this;
    }

    /**
     * Rejects null elements but stores the caller's list as given. Changes made to that list
     * before build still affect the result, because the constructor copies it only at build time.
     */
    public Builder reward_tiers(List<RewardTier> reward_tiers) {
      Internal.checkElementsNotNull(reward_tiers);
      this.reward_tiers = reward_tiers;
      return this;
    }

    public Builder expiration_policy(ExpirationPolicy expiration_policy) {
      this.expiration_policy = expiration_policy;
      return this;
    }

    @Override
    public LoyaltyProgram build() {
      return new LoyaltyProgram(program_status, qualifying_purchase_description, program_type, points_terminology, accrual_rules, reward_tiers, expiration_policy, buildUnknownFields());
    }
  }

  /**
   * Wire numbers are 0, 1, 3, 4 and 5, and 2 has no constant.
   */
  public enum ProgramStatus implements WireEnum {
    UNKNOWN(0),
    NONE(1),
    FROZEN(3),
    ACTIVE(4),
    INACTIVE(5);

    public static final ProtoAdapter<ProgramStatus> ADAPTER = ProtoAdapter.newEnumAdapter(ProgramStatus.class);

    private final int value;

    private ProgramStatus(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Returns null for any number without a constant, such as 2 or 6. A status number like that is
     * not dropped during decode; it is kept as an unknown varint on tag 1.
     */
    public static ProgramStatus fromValue(int value) {
      switch(value) {
        case 0: return UNKNOWN;
        case 1: return NONE;
        case 3: return FROZEN;
        case 4: return ACTIVE;
        case 5: return INACTIVE;
        default: return null;
      }
    }
  }

  /**
   * Wire numbers 0 to 2. PROGRAM_TYPE_UNKNOWN (0) is the value populateDefaults fills in.
   */
  public enum LoyaltyProgramType implements WireEnum {
    PROGRAM_TYPE_UNKNOWN(0),
    PUNCH_CARD(1),
    POINTS(2);

    public static final ProtoAdapter<LoyaltyProgramType> ADAPTER = ProtoAdapter.newEnumAdapter(LoyaltyProgramType.class);

    private final int value;

    private LoyaltyProgramType(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Returns null for numbers other than 0, 1 and 2.
     */
    public static LoyaltyProgramType fromValue(int value) {
      switch(value) {
        case 0: return PROGRAM_TYPE_UNKNOWN;
        case 1: return PUNCH_CARD;
        case 2: return POINTS;
        default: return null;
      }
    }
  }

  /**
   * Two optional strings held under tags 1 and 2. It follows the same builder, parcel, equals,
   * hashCode and overlay pattern as the outer message, and it is embedded there as tag 5.
   */
  public static final class PointsTerminology extends Message<PointsTerminology, PointsTerminology.Builder> implements Parcelable, PopulatesDefaults<PointsTerminology>, OverlaysMessage<PointsTerminology> {
    public static final String DEFAULT_ONE = "";

    public static final String DEFAULT_OTHER = "";

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<PointsTerminology> ADAPTER = new ProtoAdapter_PointsTerminology();

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String one;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String other;

    public PointsTerminology(String one, String other) {
      this(one, other, ByteString.EMPTY);
    }

    public PointsTerminology(String one, String other, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.one = one;
      this.other = other;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.one = one;
      builder.other = other;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Inside this method the parameter named other hides the field of the same name, so the field
     * is reached through this.other.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof PointsTerminology)) return false;
      PointsTerminology o = (PointsTerminology) other;
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(one, o.one)
          && Internal.equals(this.other, o.other);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (one != null ? one.hashCode() : 0);
        result = result * 37 + (other != null ? other.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      out.writeByteArray(ADAPTER.encode(this));
    }

    public static final Creator<PointsTerminology> CREATOR = new Creator<PointsTerminology>() {
      @Override
      public PointsTerminology createFromParcel(Parcel in) {
        try {
          return ADAPTER.decode(in.createByteArray());
        } catch (IOException e) {
          throw new RuntimeException(e);
        }
      }

      @Override
      public PointsTerminology[] newArray(int size) {
        return new PointsTerminology[size];
      }
    };

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (one != null) builder.append(", one=").append(one);
      if (other != null) builder.append(", other=").append(other);
      return builder.replace(0, 2, "PointsTerminology{").append('}').toString();
    }

    /**
     * This message declares no defaults to fill, so it always returns itself unchanged.
     */
    @Override
    public PointsTerminology populateDefaults() {
      return this;
    }

    /**
     * A non-null one or other in up replaces this message's value, and a null leaves it alone. If
     * neither is set in up, this same instance is returned.
     */
    @Override
    public PointsTerminology overlay(PointsTerminology up) {
      Builder builder = null;
      if (up.one != null) builder = requireBuilder(null).one(up.one);
      if (up.other != null) builder = requireBuilder(builder).other(up.other);
      return builder == null ? this : builder.build();
    }

    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    public static final class Builder extends Message.Builder<PointsTerminology, Builder> {
      public String one;

      public String other;

      public Builder one(String one) {
        this.one = one;
        return this;
      }

      public Builder other(String other) {
        this.other = other;
        return this;
      }

      @Override
      public PointsTerminology build() {
        return new PointsTerminology(one, other, buildUnknownFields());
      }
    }

    /**
     * Encodes the message length-delimited, writing non-null strings under tags 1 and 2 followed
     * by any unknown-field bytes.
     */
    private static final class ProtoAdapter_PointsTerminology extends ProtoAdapter<PointsTerminology> {
      ProtoAdapter_PointsTerminology() {
        super(FieldEncoding.LENGTH_DELIMITED, PointsTerminology.class);
      }

      @Override
      public int encodedSize(PointsTerminology value) {
        return (value.one != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.one) : 0)
            + (value.other != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.other) : 0)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, PointsTerminology value) throws IOException {
        if (value.one != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.one);
        if (value.other != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.other);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Reads tags until nextTag returns -1, ending the message opened by beginMessage. A repeated
       * tag 1 or 2 overwrites the earlier value, and any other tag is decoded by its wire encoding
       * and stored as an unknown field.
       */
      @Override
      public PointsTerminology decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.one(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.other(ProtoAdapter.STRING.decode(reader)); break;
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

      /**
       * Keeps both strings and drops only the unknown fields.
       */
      @Override
      public PointsTerminology redact(PointsTerminology value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Both encode and encodedSize walk the fields in tag order 1, 2, 4, 5, 6, 7, 8 and then the
   * unknown bytes. The size has to match the bytes encode writes, so a field added to one needs
   * the same change in the other.
   */
  private static final class ProtoAdapter_LoyaltyProgram extends ProtoAdapter<LoyaltyProgram> {
    ProtoAdapter_LoyaltyProgram() {
      super(FieldEncoding.LENGTH_DELIMITED, LoyaltyProgram.class);
    }

    /**
     * Null singular fields add nothing. The repeated adapter sizes the tier list with each element
     * carrying its own tag 7, so an empty list adds 0.
     */
    @Override
    public int encodedSize(LoyaltyProgram value) {
      return (value.program_status != null ? ProgramStatus.ADAPTER.encodedSizeWithTag(1, value.program_status) : 0)
          + (value.qualifying_purchase_description != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.qualifying_purchase_description) : 0)
          + (value.program_type != null ? LoyaltyProgramType.ADAPTER.encodedSizeWithTag(4, value.program_type) : 0)
          + (value.points_terminology != null ? PointsTerminology.ADAPTER.encodedSizeWithTag(5, value.points_terminology) : 0)
          + (value.accrual_rules != null ? AccrualRules.ADAPTER.encodedSizeWithTag(6, value.accrual_rules) : 0)
          + RewardTier.ADAPTER.asRepeated().encodedSizeWithTag(7, value.reward_tiers)
          + (value.expiration_policy != null ? ExpirationPolicy.ADAPTER.encodedSizeWithTag(8, value.expiration_policy) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LoyaltyProgram value) throws IOException {
      if (value.program_status != null) ProgramStatus.ADAPTER.encodeWithTag(writer, 1, value.program_status);
      if (value.qualifying_purchase_description != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.qualifying_purchase_description);
      if (value.program_type != null) LoyaltyProgramType.ADAPTER.encodeWithTag(writer, 4, value.program_type);
      if (value.points_terminology != null) PointsTerminology.ADAPTER.encodeWithTag(writer, 5, value.points_terminology);
      if (value.accrual_rules != null) AccrualRules.ADAPTER.encodeWithTag(writer, 6, value.accrual_rules);
      // Each tier is written as a separate tag-7 entry, so decode sees one tag per tier.
      if (value.reward_tiers != null) RewardTier.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.reward_tiers);
      if (value.expiration_policy != null) ExpirationPolicy.ADAPTER.encodeWithTag(writer, 8, value.expiration_policy);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Tag 3 has no case here, so it lands in the default branch and is kept as an unknown field.
     * Fields may arrive in any order, and the last value wins for singular tags.
     */
    @Override
    public LoyaltyProgram decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // An unrecognized status number throws, and the catch records the raw number as a varint
          // unknown field under tag 1. Example: status 2 leaves program_status null but keeps 2 in
          // the unknown bytes, and encode writes it back.
          case 1: {
            try {
              builder.program_status(ProgramStatus.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.qualifying_purchase_description(ProtoAdapter.STRING.decode(reader)); break;
          case 4: {
            try {
              builder.program_type(LoyaltyProgramType.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.points_terminology(PointsTerminology.ADAPTER.decode(reader)); break;
          case 6: builder.accrual_rules(AccrualRules.ADAPTER.decode(reader)); break;
          // Appends to the builder's list rather than replacing it, so three tag-7 entries produce
          // three tiers in arrival order.
          case 7: builder.reward_tiers.add(RewardTier.ADAPTER.decode(reader)); break;
          case 8: builder.expiration_policy(ExpirationPolicy.ADAPTER.decode(reader)); break;
          // Any other tag is read with the adapter for its wire encoding, and the raw value is
          // stored so re-encoding keeps it.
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

    /**
     * Keeps the scalar fields, passes each nested message through its own adapter's redact, and
     * drops the unknown fields at every level.
     */
    @Override
    public LoyaltyProgram redact(LoyaltyProgram value) {
      Builder builder = value.newBuilder();
      if (builder.points_terminology != null) builder.points_terminology = PointsTerminology.ADAPTER.redact(builder.points_terminology);
      if (builder.accrual_rules != null) builder.accrual_rules = AccrualRules.ADAPTER.redact(builder.accrual_rules);
      // Works in place on the builder's list, which newBuilder set from Internal.copyOf, so the
      // original message's list is not touched.
      Internal.redactElements(builder.reward_tiers, RewardTier.ADAPTER);
      if (builder.expiration_policy != null) builder.expiration_policy = ExpirationPolicy.ADAPTER.redact(builder.expiration_policy);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
