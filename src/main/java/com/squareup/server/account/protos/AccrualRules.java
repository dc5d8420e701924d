/*
 * Holds a protobuf accrual-rule configuration as immutable message objects. Each message type
 * pairs with a Builder that builds it, a private ProtoAdapter that reads and writes its tagged
 * binary fields, and a Parcelable creator that moves it between Android components as encoded
 * bytes. The top-level message allows at most one of three rule variants (visit, spend-rate or
 * item rules), next to an options message that is independent of that choice. Every type also
 * offers populateDefaults, which fills unset scalar fields with DEFAULT_ constants, and overlay,
 * which copies in the non-null fields of another instance. Both return the same instance when
 * nothing changes, so identity comparison shows whether anything changed.
 */
package com.squareup.server.account.protos;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.protos.common.Money;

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
 * Optional accrual options plus a union of type-specific accrual rule data:
 * at most one of visit_rules, spend_rate_rules and item_rules may be set.
 */
public final class AccrualRules extends Message<AccrualRules, AccrualRules.Builder> implements Parcelable,
    PopulatesDefaults<AccrualRules>, OverlaysMessage<AccrualRules> {
  /**
   * Single shared adapter instance: the constructor hands it to the Message superclass,
   * writeToParcel encodes with it, and CREATOR decodes with it, so all three paths use the same
   * field layout.
   */
  public static final ProtoAdapter<AccrualRules> ADAPTER = new ProtoAdapter_AccrualRules();

  private static final long serialVersionUID = 0L;

  /**
   * Rebuilds a message from the byte array that writeToParcel wrote, so a parcel round trip is an
   * encode followed by a decode and keeps unknown fields as well.
   */
  public static final Parcelable.Creator<AccrualRules> CREATOR = new Parcelable.Creator<AccrualRules>() {
    @Override
    public AccrualRules createFromParcel(Parcel parcel) {
      try {
        // createByteArray reads back the length-prefixed array written by writeByteArray;
        // malformed bytes make decode throw IOException, which is rethrown unchecked because the
        // Parcelable.Creator signature declares no checked exceptions.
        return AccrualRules.ADAPTER.decode(parcel.createByteArray());
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }

    @Override
    public AccrualRules[] newArray(int size) {
      return new AccrualRules[size];
    }
  };

  /**
   * Determine the number of accrual points earned.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.server.account.protos.AccrualRules$VisitRules#ADAPTER"
  )
  public final VisitRules visit_rules;

  /**
   * Tag 2, the spend-based member of the same one-of group as visit_rules and item_rules; setting
   * it through the Builder clears the other two.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.server.account.protos.AccrualRules$SpendRateRules#ADAPTER"
  )
  public final SpendRateRules spend_rate_rules;

  /**
   * Determine the number of accrual points earned.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.server.account.protos.AccrualRules$ItemRules#ADAPTER"
  )
  public final ItemRules item_rules;

  /**
   * Tag 4 sits outside the one-of group, so it may be set together with any one of the three rule
   * variants, or with none of them.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.server.account.protos.AccrualRules$AccrualRulesOptions#ADAPTER"
  )
  public final AccrualRulesOptions accrual_rules_options;

  /**
   * Convenience form with no unknown fields; the same at-most-one-variant check runs through the
   * delegated constructor.
   */
  public AccrualRules(AccrualRulesOptions accrual_rules_options, VisitRules visit_rules,
      SpendRateRules spend_rate_rules, ItemRules item_rules) {
    this(accrual_rules_options, visit_rules, spend_rate_rules, item_rules, ByteString.EMPTY);
  }

  public AccrualRules(AccrualRulesOptions accrual_rules_options, VisitRules visit_rules,
      SpendRateRules spend_rate_rules, ItemRules item_rules, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Enforces the one-of rule when the message is built: for example, non-null visit_rules and
    // item_rules give a count of 2 and throw, while zero or one non-null variant is accepted.
    // accrual_rules_options is not counted.
    if (Internal.countNonNull(visit_rules, spend_rate_rules, item_rules) > 1) {
      throw new IllegalArgumentException(
          "at most one of visit_rules, spend_rate_rules, item_rules may be non-null");
    }
    this.accrual_rules_options = accrual_rules_options;
    this.visit_rules = visit_rules;
    this.spend_rate_rules = spend_rate_rules;
    this.item_rules = item_rules;
  }

  @Override
  public Builder newBuilder() {
    // Copies fields straight into the builder's public fields instead of calling its setters,
    // because each variant setter nulls the other two; this instance already holds at most one
    // variant, so direct assignment keeps the builder in the same valid state.
    Builder builder = new Builder();
    builder.accrual_rules_options = accrual_rules_options;
    builder.visit_rules = visit_rules;
    builder.spend_rate_rules = spend_rate_rules;
    builder.item_rules = item_rules;
    // Carries unknown tags into the builder so that a message rebuilt from it, for example by
    // populateDefaults or overlay, still re-encodes fields this code does not model.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Equality includes the unknown-field bytes, so two messages with equal known fields but
    // different unrecognised data compare unequal.
    if (other == this) return true;
    if (!(other instanceof AccrualRules)) return false;
    AccrualRules o = (AccrualRules) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(accrual_rules_options, o.accrual_rules_options)
        && Internal.equals(visit_rules, o.visit_rules)
        && Internal.equals(spend_rate_rules, o.spend_rate_rules)
        && Internal.equals(item_rules, o.item_rules);
  }

  @Override
  public int hashCode() {
    // hashCode is a cached field from the Message superclass; 0 means not yet computed, so a hash
    // that truly works out to 0 is recomputed on each call, which is harmless because the fields
    // never change.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the field hash, with 0 for a null field; for example,
      // with empty unknown fields and only visit_rules set to hash h, the result is
      // ((e*37+0)*37+h)*37*37 plus two zero terms, where e is the empty ByteString hash.
      result = result * 37 + (accrual_rules_options != null ? accrual_rules_options.hashCode() : 0);
      result = result * 37 + (visit_rules != null ? visit_rules.hashCode() : 0);
      result = result * 37 + (spend_rate_rules != null ? spend_rate_rules.hashCode() : 0);
      result = result * 37 + (item_rules != null ? item_rules.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Writes the whole message as one protobuf byte array; flags are ignored because the encoded
    // form needs no parcel-specific handling.
    out.writeByteArray(ADAPTER.encode(this));
  }

  @Override
  public String toString() {
    // Each present field is added with a leading ", " separator, and absent fields are skipped
    // entirely.
    StringBuilder builder = new StringBuilder();
    if (accrual_rules_options != null) builder.append(", accrual_rules_options=").append(accrual_rules_options);
    if (visit_rules != null) builder.append(", visit_rules=").append(visit_rules);
    if (spend_rate_rules != null) builder.append(", spend_rate_rules=").append(spend_rate_rules);
    if (item_rules != null) builder.append(", item_rules=").append(item_rules);
    // Replacing the first two characters swaps the leading ", " for the type name: ",
    // visit_rules=X" becomes "AccrualRules{visit_rules=X}". With no fields set the buffer is
    // empty, replace clips its end to the length, and the result is "AccrualRules{}".
    return builder.replace(0, 2, "AccrualRules{").append('}').toString();
  }

  @Override public AccrualRules populateDefaults() {
    // The builder is created lazily, only when some nested value actually changes, so a message
    // that already has all its defaults is returned as the same object with no allocation.
    Builder builder = null;
    if (accrual_rules_options != null) {
      AccrualRulesOptions newAccrualRulesOptions = accrual_rules_options.populateDefaults();
      // Compares by reference: nested populateDefaults returns its own receiver when it has
      // nothing to fill, so a different reference means defaults were added below and this level
      // must be rebuilt too.
      if (newAccrualRulesOptions != accrual_rules_options) {
        builder = requireBuilder(builder).accrual_rules_options(newAccrualRulesOptions);
      }
    }
    if (visit_rules != null) {
      VisitRules newVisitRules = visit_rules.populateDefaults();
      if (newVisitRules != visit_rules) {
        // Goes through the variant setter, which nulls spend_rate_rules and item_rules; that is
        // safe here because at most one of the three can be non-null and so only that one reaches
        // this point.
        builder = requireBuilder(builder).visit_rules(newVisitRules);
      }
    }
    if (spend_rate_rules != null) {
      SpendRateRules newSpendRateRules = spend_rate_rules.populateDefaults();
      if (newSpendRateRules != spend_rate_rules) {
        builder = requireBuilder(builder).spend_rate_rules(newSpendRateRules);
      }
    }
    if (item_rules != null) {
      ItemRules newItemRules = item_rules.populateDefaults();
      if (newItemRules != item_rules) {
        builder = requireBuilder(builder).item_rules(newItemRules);
      }
    }
    // Returns this when no nested message changed, otherwise a new instance; callers can test
    // result != original to learn whether anything was filled.
    return builder == null ? this : builder.build();
  }

  @Override public AccrualRules overlay(AccrualRules overlay) {
    // Fields set in the overlay replace the matching fields here; null overlay fields leave the
    // current values. Nested messages are replaced whole, not overlaid recursively.
    Builder builder = null;
    if (overlay.accrual_rules_options != null) {
      builder = requireBuilder(builder).accrual_rules_options(overlay.accrual_rules_options);
    }
    if (overlay.visit_rules != null) {
      // The variant setter also nulls the other variants, so an overlay carrying visit_rules turns
      // a base that held spend_rate_rules into a visit-rule message; an overlay with no variant
      // keeps the base's variant.
      builder = requireBuilder(builder).visit_rules(overlay.visit_rules);
    }
    if (overlay.spend_rate_rules != null) {
      builder = requireBuilder(builder).spend_rate_rules(overlay.spend_rate_rules);
    }
    if (overlay.item_rules != null) {
      builder = requireBuilder(builder).item_rules(overlay.item_rules);
    }
    return builder == null ? this : builder.build();
  }

  /**
   * Reuses the builder already started in this call, or starts one from this message's current
   * fields the first time a change is needed, so that later steps build on earlier ones.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  @Override
  public int describeContents() {
    // Returns 0 because the parcel holds only a byte array and no file descriptors.
    return 0;
  }

  /**
   * Determined by the merchant to calculate loyalty points on consumer purchases.
   */
  public static final class VisitRules extends Message<VisitRules, VisitRules.Builder> implements Parcelable,
      PopulatesDefaults<VisitRules>, OverlaysMessage<VisitRules> {
    private static final long serialVersionUID = 0L;

    /**
     * Adapter for the visit-rule message, referenced by the tag-1 annotation on
     * AccrualRules.visit_rules and used by that parent adapter for nested encoding.
     */
    public static final ProtoAdapter<VisitRules> ADAPTER = new ProtoAdapter_VisitRules();

    /**
     * Applied only by populateDefaults; the constructors keep a null points value as null.
     */
    public static final Long DEFAULT_POINTS = 0L;

    /**
     * Also applied only by populateDefaults, for an unset include_tax.
     */
    public static final Boolean DEFAULT_INCLUDE_TAX = false;

    /**
     * Same byte-array parcel round trip as the top-level CREATOR, using this type's adapter.
     */
    public static final Parcelable.Creator<VisitRules> CREATOR = new Parcelable.Creator<VisitRules>() {
      @Override
      public VisitRules createFromParcel(Parcel parcel) {
        try {
          return VisitRules.ADAPTER.decode(parcel.createByteArray());
        } catch (IOException e) {
          throw new RuntimeException(e);
        }
      }

      @Override
      public VisitRules[] newArray(int size) {
        return new VisitRules[size];
      }
    };

    /**
     * The number of points accrued to a consumer's loyalty account on qualified visit.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#UINT64"
    )
    public final Long points;

    /**
     * Spend threshold as a Money value with no default; populateDefaults leaves it null when
     * unset.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money minimum_spend;

    /**
     * Tag 3 boolean, kept as a nullable Boolean so that "unset" can be told apart from false
     * before populateDefaults runs.
     */
    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean include_tax;

    /**
     * Convenience form with no unknown fields.
     */
    public VisitRules(Long points, Money minimum_spend, Boolean include_tax) {
      this(points, minimum_spend, include_tax, ByteString.EMPTY);
    }

    public VisitRules(Long points, Money minimum_spend, Boolean include_tax,
        ByteString unknownFields) {
      // No validation takes place: any combination of nulls is accepted and stored as given.
      super(ADAPTER, unknownFields);
      this.points = points;
      this.minimum_spend = minimum_spend;
      this.include_tax = include_tax;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.points = points;
      builder.minimum_spend = minimum_spend;
      builder.include_tax = include_tax;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof VisitRules)) return false;
      VisitRules o = (VisitRules) other;
      // Unknown fields take part in equality here as in the parent message.
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(points, o.points)
          && Internal.equals(minimum_spend, o.minimum_spend)
          && Internal.equals(include_tax, o.include_tax);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // Same cached 37-multiplier hash as the parent, over points, minimum_spend and include_tax
        // in that order.
        result = unknownFields().hashCode();
        result = result * 37 + (points != null ? points.hashCode() : 0);
        result = result * 37 + (minimum_spend != null ? minimum_spend.hashCode() : 0);
        result = result * 37 + (include_tax != null ? include_tax.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      // Encodes through ADAPTER; nested-message parceling works the same way at every level.
      out.writeByteArray(ADAPTER.encode(this));
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (points != null) builder.append(", points=").append(points);
      if (minimum_spend != null) builder.append(", minimum_spend=").append(minimum_spend);
      if (include_tax != null) builder.append(", include_tax=").append(include_tax);
      // Strips the leading ", " of the first present field; with nothing set it yields
      // "VisitRules{}".
      return builder.replace(0, 2, "VisitRules{").append('}').toString();
    }

    @Override public VisitRules populateDefaults() {
      Builder builder = null;
      // For example, a message with only minimum_spend set comes back with points 0 and
      // include_tax false, while minimum_spend stays as it was; a message with both already set is
      // returned unchanged.
      if (points == null) {
        builder = requireBuilder(builder).points(DEFAULT_POINTS);
      }
      if (include_tax == null) {
        builder = requireBuilder(builder).include_tax(DEFAULT_INCLUDE_TAX);
      }
      return builder == null ? this : builder.build();
    }

    /**
     * Each non-null overlay field wins; overlaying {points=5} on {points=1, include_tax=true}
     * gives {points=5, include_tax=true}.
     */
    @Override public VisitRules overlay(VisitRules overlay) {
      Builder builder = null;
      if (overlay.points != null) {
        builder = requireBuilder(builder).points(overlay.points);
      }
      if (overlay.minimum_spend != null) {
        builder = requireBuilder(builder).minimum_spend(overlay.minimum_spend);
      }
      if (overlay.include_tax != null) {
        builder = requireBuilder(builder).include_tax(overlay.include_tax);
      }
      return builder == null ? this : builder.build();
    }

    /**
     * Lazily creates one builder per call, starting from this message's fields.
     */
    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    /**
     * Fields are public so that newBuilder and the adapters can assign them directly; the setters
     * below only assign and return this for chaining.
     */
    public static final class Builder extends Message.Builder<VisitRules, Builder> {
      public Long points;

      public Money minimum_spend;

      public Boolean include_tax;

      public Builder() {
      }

      /**
       * The number of points accrued to a consumer's loyalty account on qualified visit.
       */
      public Builder points(Long points) {
        this.points = points;
        return this;
      }

      public Builder minimum_spend(Money minimum_spend) {
        this.minimum_spend = minimum_spend;
        return this;
      }

      public Builder include_tax(Boolean include_tax) {
        this.include_tax = include_tax;
        return this;
      }

      @Override
      public VisitRules build() {
        // Hands the collected fields and buffered unknown fields to the full constructor, which
        // accepts any nulls.
        return new VisitRules(points, minimum_spend, include_tax, buildUnknownFields());
      }
    }

    /**
     * LENGTH_DELIMITED means this message is embedded in its parent as a length-prefixed byte
     * block.
     */
    private static final class ProtoAdapter_VisitRules extends ProtoAdapter<VisitRules> {
      ProtoAdapter_VisitRules() {
        super(FieldEncoding.LENGTH_DELIMITED, VisitRules.class);
      }

      @Override
      public int encodedSize(VisitRules value) {
        // The size must equal exactly what encode writes: each present field's tagged size plus
        // the raw unknown bytes, with null fields adding 0.
        return (value.points != null ? ProtoAdapter.UINT64.encodedSizeWithTag(1, value.points) : 0)
            + (value.minimum_spend != null ? Money.ADAPTER.encodedSizeWithTag(2, value.minimum_spend) : 0)
            + (value.include_tax != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.include_tax) : 0)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, VisitRules value) throws IOException {
        // Fields are written in tag order and skipped when null; the unknown-field bytes are
        // copied last, already in encoded form.
        if (value.points != null) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.points);
        if (value.minimum_spend != null) Money.ADAPTER.encodeWithTag(writer, 2, value.minimum_spend);
        if (value.include_tax != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.include_tax);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public VisitRules decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // beginMessage marks the bounds of this nested message; the token returned must be passed
        // to endMessage after the loop.
        long token = reader.beginMessage();
        // nextTag returns -1 once the message's bytes are used up, which ends the loop.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A repeated scalar tag simply overwrites the earlier value, so the last occurrence in
            // the stream wins.
            case 1: builder.points(ProtoAdapter.UINT64.decode(reader)); break;
            case 2: builder.minimum_spend(Money.ADAPTER.decode(reader)); break;
            case 3: builder.include_tax(ProtoAdapter.BOOL.decode(reader)); break;
            // Tags this code does not know are read in their raw wire form and buffered, so that
            // re-encoding writes them back unchanged.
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
      public VisitRules redact(VisitRules value) {
        // Keeps points and include_tax, replaces minimum_spend with its adapter's redacted form,
        // and drops all unknown fields, so the result carries only modelled data.
        Builder builder = value.newBuilder();
        if (builder.minimum_spend != null) builder.minimum_spend = Money.ADAPTER.redact(builder.minimum_spend);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Spend-rate variant of the accrual rules: points, the spend amount those points relate to, and
   * whether tax counts. It has the same structure and default behaviour as VisitRules.
   */
  public static final class SpendRateRules extends Message<SpendRateRules, SpendRateRules.Builder>
      implements Parcelable, PopulatesDefaults<SpendRateRules>, OverlaysMessage<SpendRateRules> {
    private static final long serialVersionUID = 0L;

    /**
     * Adapter referenced by the tag-2 annotation on AccrualRules.spend_rate_rules.
     */
    public static final ProtoAdapter<SpendRateRules> ADAPTER = new ProtoAdapter_SpendRateRules();

    /**
     * Used only by populateDefaults when points is null.
     */
    public static final Long DEFAULT_POINTS = 0L;

    /**
     * Used only by populateDefaults when include_tax is null.
     */
    public static final Boolean DEFAULT_INCLUDE_TAX = false;

    /**
     * Parcel round trip through this type's adapter; a decode IOException becomes a
     * RuntimeException.
     */
    public static final Parcelable.Creator<SpendRateRules> CREATOR = new Parcelable.Creator<SpendRateRules>() {
      @Override
      public SpendRateRules createFromParcel(Parcel parcel) {
        try {
          return SpendRateRules.ADAPTER.decode(parcel.createByteArray());
        } catch (IOException e) {
          throw new RuntimeException(e);
        }
      }

      @Override
      public SpendRateRules[] newArray(int size) {
        return new SpendRateRules[size];
      }
    };

    /**
     * The number of points accrued to a consumer's loyalty account for the spend amount provided.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#UINT64"
    )
    public final Long points;

    /**
     * Tag 2 Money amount with no default value; populateDefaults never fills it.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money spend;

    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean include_tax;

    public SpendRateRules(Long points, Money spend, Boolean include_tax) {
      this(points, spend, include_tax, ByteString.EMPTY);
    }

    /**
     * Stores fields without checks; nulls mean "unset".
     */
    public SpendRateRules(Long points, Money spend, Boolean include_tax, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.points = points;
      this.spend = spend;
      this.include_tax = include_tax;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.points = points;
      builder.spend = spend;
      builder.include_tax = include_tax;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof SpendRateRules)) return false;
      SpendRateRules o = (SpendRateRules) other;
      // Unknown fields, points, spend and include_tax must all match.
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(points, o.points)
          && Internal.equals(spend, o.spend)
          && Internal.equals(include_tax, o.include_tax);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // Cached hash, recomputed only while the cached value is 0.
        result = unknownFields().hashCode();
        result = result * 37 + (points != null ? points.hashCode() : 0);
        result = result * 37 + (spend != null ? spend.hashCode() : 0);
        result = result * 37 + (include_tax != null ? include_tax.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      out.writeByteArray(ADAPTER.encode(this));
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (points != null) builder.append(", points=").append(points);
      if (spend != null) builder.append(", spend=").append(spend);
      if (include_tax != null) builder.append(", include_tax=").append(include_tax);
      // Produces, for example, "SpendRateRules{points=10, include_tax=false}" when spend is null.
      return builder.replace(0, 2, "SpendRateRules{").append('}').toString();
    }

    @Override public SpendRateRules populateDefaults() {
      Builder builder = null;
      // Fills only the two fields that have defaults; spend keeps whatever it had, including null.
      if (points == null) {
        builder = requireBuilder(builder).points(DEFAULT_POINTS);
      }
      if (include_tax == null) {
        builder = requireBuilder(builder).include_tax(DEFAULT_INCLUDE_TAX);
      }
      return builder == null ? this : builder.build();
    }

    /**
     * A field-by-field replace with the overlay's non-null values; an overlay whose fields are all
     * null returns this.
     */
    @Override public SpendRateRules overlay(SpendRateRules overlay) {
      Builder builder = null;
      if (overlay.points != null) {
        builder = requireBuilder(builder).points(overlay.points);
      }
      if (overlay.spend != null) {
        builder = requireBuilder(builder).spend(overlay.spend);
      }
      if (overlay.include_tax != null) {
        builder = requireBuilder(builder).include_tax(overlay.include_tax);
      }
      return builder == null ? this : builder.build();
    }

    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    /**
     * Mutable holder used by newBuilder, decode, populateDefaults and overlay; the setters simply
     * assign.
     */
    public static final class Builder extends Message.Builder<SpendRateRules, Builder> {
      public Long points;

      public Money spend;

      public Boolean include_tax;

      public Builder() {
      }

      /**
       * The number of points accrued to a consumer's loyalty account for the spend amount provided.
       */
      public Builder points(Long points) {
        this.points = points;
        return this;
      }

      public Builder spend(Money spend) {
        this.spend = spend;
        return this;
      }

      public Builder include_tax(Boolean include_tax) {
        this.include_tax = include_tax;
        return this;
      }

      @Override
      public SpendRateRules build() {
        // Builds with whatever is set; no field is required.
        return new SpendRateRules(points, spend, include_tax, buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_SpendRateRules extends ProtoAdapter<SpendRateRules> {
      ProtoAdapter_SpendRateRules() {
        super(FieldEncoding.LENGTH_DELIMITED, SpendRateRules.class);
      }

      @Override
      public int encodedSize(SpendRateRules value) {
        // Mirrors encode exactly, so the length prefix written by a parent matches the bytes that
        // follow.
        return (value.points != null ? ProtoAdapter.UINT64.encodedSizeWithTag(1, value.points) : 0)
            + (value.spend != null ? Money.ADAPTER.encodedSizeWithTag(2, value.spend) : 0)
            + (value.include_tax != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.include_tax) : 0)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, SpendRateRules value) throws IOException {
        // Null fields are omitted from the stream, so they decode back as null rather than as
        // defaults.
        if (value.points != null) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.points);
        if (value.spend != null) Money.ADAPTER.encodeWithTag(writer, 2, value.spend);
        if (value.include_tax != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.include_tax);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public SpendRateRules decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Reads tags until the end of this nested message; unknown tags are handled by the default
        // branch.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.points(ProtoAdapter.UINT64.decode(reader)); break;
            case 2: builder.spend(Money.ADAPTER.decode(reader)); break;
            case 3: builder.include_tax(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              // peekFieldEncoding looks at the wire type of the current tag so the matching raw
              // adapter can consume exactly that field's bytes.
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
      public SpendRateRules redact(SpendRateRules value) {
        Builder builder = value.newBuilder();
        // Only the Money field has its own redaction; the scalars are kept and the unknown fields
        // are cleared.
        if (builder.spend != null) builder.spend = Money.ADAPTER.redact(builder.spend);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Item-based variant of the accrual rules: a list of per-catalog-object point rules.
   */
  public static final class ItemRules extends Message<ItemRules, ItemRules.Builder> implements Parcelable,
      PopulatesDefaults<ItemRules>, OverlaysMessage<ItemRules> {
    private static final long serialVersionUID = 0L;

    /**
     * Adapter referenced by the tag-3 annotation on AccrualRules.item_rules.
     */
    public static final ProtoAdapter<ItemRules> ADAPTER = new ProtoAdapter_ItemRules();

    public static final Parcelable.Creator<ItemRules> CREATOR = new Parcelable.Creator<ItemRules>() {
      @Override
      public ItemRules createFromParcel(Parcel parcel) {
        try {
          return ItemRules.ADAPTER.decode(parcel.createByteArray());
        } catch (IOException e) {
          throw new RuntimeException(e);
        }
      }

      @Override
      public ItemRules[] newArray(int size) {
        return new ItemRules[size];
      }
    };

    /**
     * Repeated tag 1: on the wire each element is a separate tag-1 record, and decode appends them
     * in stream order, duplicates included.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.server.account.protos.AccrualRules$ItemRules$CatalogObjectRule#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<CatalogObjectRule> catalog_object_rules;

    public ItemRules(List<CatalogObjectRule> catalog_object_rules) {
      this(catalog_object_rules, ByteString.EMPTY);
    }

    /**
     * Stores an immutable copy, so later changes to the list that was passed in, such as a
     * builder's list, don't reach this message.
     */
    public ItemRules(List<CatalogObjectRule> catalog_object_rules, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.catalog_object_rules = Internal.immutableCopyOf("catalog_object_rules", catalog_object_rules);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      // Gives the builder its own mutable copy so that edits through the builder never reach this
      // immutable list.
      builder.catalog_object_rules = Internal.copyOf("catalog_object_rules", catalog_object_rules);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ItemRules)) return false;
      ItemRules o = (ItemRules) other;
      // Lists compare element by element in order, so the same rules in a different order are
      // unequal.
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(catalog_object_rules, o.catalog_object_rules);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // A null list contributes 1 rather than 0 to the hash.
        result = result * 37 + (catalog_object_rules != null ? catalog_object_rules.hashCode() : 1);
        hashCode = result;
      }
      return result;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      out.writeByteArray(ADAPTER.encode(this));
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // With an empty list this still prints "catalog_object_rules=[]", because only null skips
      // the field.
      if (catalog_object_rules != null) builder.append(", catalog_object_rules=").append(catalog_object_rules);
      return builder.replace(0, 2, "ItemRules{").append('}').toString();
    }

    @Override public ItemRules populateDefaults() {
      Builder builder = null;
      if (catalog_object_rules != null) {
        // Applies each rule's populateDefaults; a different list reference signals that at least
        // one element changed.
        List<CatalogObjectRule> newCatalogObjectRules = Wired.populateDefaults(catalog_object_rules);
        if (newCatalogObjectRules != catalog_object_rules) {
          builder = requireBuilder(builder).catalog_object_rules(newCatalogObjectRules);
        }
      }
      return builder == null ? this : builder.build();
    }

    @Override public ItemRules overlay(ItemRules overlay) {
      Builder builder = null;
      // An empty overlay list means "not set" and keeps the current rules; a non-empty one
      // replaces them wholesale, so overlaying [C] on [A, B] gives [C], not [A, B, C].
      if (!overlay.catalog_object_rules.isEmpty()) {
        builder = requireBuilder(builder).catalog_object_rules(overlay.catalog_object_rules);
      }
      return builder == null ? this : builder.build();
    }

    /**
     * Creates the builder on first use within populateDefaults or overlay.
     */
    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    /**
     * Create a rule for a single catalog object record to define the number of accrual
     * points granted to a custom use on purchase.
     */
    public static final class CatalogObjectRule extends Message<CatalogObjectRule, CatalogObjectRule.Builder>
        implements Parcelable, PopulatesDefaults<CatalogObjectRule>, OverlaysMessage<CatalogObjectRule> {
      private static final long serialVersionUID = 0L;

      /**
       * Adapter used element by element, through asRepeated, by the ItemRules adapter.
       */
      public static final ProtoAdapter<CatalogObjectRule> ADAPTER = new ProtoAdapter_CatalogObjectRule();

      /**
       * populateDefaults fills a null points with this value; the constructors do not.
       */
      public static final Long DEFAULT_POINTS = 0L;

      /**
       * Parcel round trip as in the other message types.
       */
      public static final Parcelable.Creator<CatalogObjectRule> CREATOR = new Parcelable.Creator<CatalogObjectRule>() {
        @Override
        public CatalogObjectRule createFromParcel(Parcel parcel) {
          try {
            return CatalogObjectRule.ADAPTER.decode(parcel.createByteArray());
          } catch (IOException e) {
            throw new RuntimeException(e);
          }
        }

        @Override
        public CatalogObjectRule[] newArray(int size) {
          return new CatalogObjectRule[size];
        }
      };

      /**
       * The number of points accrued per item purchased, compounded on quantity
       * sold.
       */
      @WireField(
          tag = 1,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#UINT64"
      )
      public final Long points;

      /**
       * Tag 2 reference to the catalog entity the points apply to.
       */
      @WireField(
          tag = 2,
          adapter = "com.squareup.server.account.protos.AccrualRules$CatalogObject#ADAPTER"
      )
      public final CatalogObject catalog_object;

      public CatalogObjectRule(Long points, CatalogObject catalog_object) {
        this(points, catalog_object, ByteString.EMPTY);
      }

      /**
       * Accepts null for either field; there is no check that a catalog object is present.
       */
      public CatalogObjectRule(Long points, CatalogObject catalog_object, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.points = points;
        this.catalog_object = catalog_object;
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.points = points;
        builder.catalog_object = catalog_object;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CatalogObjectRule)) return false;
        CatalogObjectRule o = (CatalogObjectRule) other;
        // Two rules are equal only if points, catalog_object and unknown fields all match.
        return Internal.equals(unknownFields(), o.unknownFields())
            && Internal.equals(points, o.points)
            && Internal.equals(catalog_object, o.catalog_object);
      }

      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          // Hash over unknown fields, points and catalog_object, cached after the first non-zero
          // result.
          result = unknownFields().hashCode();
          result = result * 37 + (points != null ? points.hashCode() : 0);
          result = result * 37 + (catalog_object != null ? catalog_object.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      @Override
      public void writeToParcel(Parcel out, int flags) {
        out.writeByteArray(ADAPTER.encode(this));
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (points != null) builder.append(", points=").append(points);
        if (catalog_object != null) builder.append(", catalog_object=").append(catalog_object);
        // Yields "CatalogObjectRule{}" when neither field is set.
        return builder.replace(0, 2, "CatalogObjectRule{").append('}').toString();
      }

      @Override public CatalogObjectRule populateDefaults() {
        Builder builder = null;
        // Fills points, then lets the nested catalog object fill its own defaults; for example, a
        // rule with null points and a catalog object lacking its type gets points 0 and that
        // object's default type in one rebuilt message.
        if (points == null) {
          builder = requireBuilder(builder).points(DEFAULT_POINTS);
        }
        if (catalog_object != null) {
          CatalogObject newCatalogObject = catalog_object.populateDefaults();
          // Reference comparison again: an unchanged nested object means no rebuild is needed at
          // this level.
          if (newCatalogObject != catalog_object) {
            builder = requireBuilder(builder).catalog_object(newCatalogObject);
          }
        }
        return builder == null ? this : builder.build();
      }

      /**
       * Non-null overlay fields replace the current ones; the nested catalog object is replaced
       * whole, not merged.
       */
      @Override public CatalogObjectRule overlay(CatalogObjectRule overlay) {
        Builder builder = null;
        if (overlay.points != null) {
          builder = requireBuilder(builder).points(overlay.points);
        }
        if (overlay.catalog_object != null) {
          builder = requireBuilder(builder).catalog_object(overlay.catalog_object);
        }
        return builder == null ? this : builder.build();
      }

      private Builder requireBuilder(Builder builder) {
        return builder == null ? newBuilder() : builder;
      }

      @Override
      public int describeContents() {
        return 0;
      }

      /**
       * Builder for a single rule; no field is required when building.
       */
      public static final class Builder extends Message.Builder<CatalogObjectRule, Builder> {
        public Long points;

        public CatalogObject catalog_object;

        public Builder() {
        }

        /**
         * The number of points accrued per item purchased, compounded on quantity
         * sold.
         */
        public Builder points(Long points) {
          this.points = points;
          return this;
        }

        public Builder catalog_object(CatalogObject catalog_object) {
          this.catalog_object = catalog_object;
          return this;
        }

        @Override
        public CatalogObjectRule build() {
          // Passes the buffered unknown fields through so they survive decode, then encode.
          return new CatalogObjectRule(points, catalog_object, buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_CatalogObjectRule extends ProtoAdapter<CatalogObjectRule> {
        ProtoAdapter_CatalogObjectRule() {
          super(FieldEncoding.LENGTH_DELIMITED, CatalogObjectRule.class);
        }

        @Override
        public int encodedSize(CatalogObjectRule value) {
          // Size of the optional points and catalog_object fields plus the raw unknown bytes.
          return (value.points != null ? ProtoAdapter.UINT64.encodedSizeWithTag(1, value.points) : 0)
              + (value.catalog_object != null ? CatalogObject.ADAPTER.encodedSizeWithTag(2, value.catalog_object) : 0)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, CatalogObjectRule value) throws IOException {
          // Tag 1 then tag 2, each only when non-null, followed by the unknown bytes.
          if (value.points != null) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.points);
          if (value.catalog_object != null) CatalogObject.ADAPTER.encodeWithTag(writer, 2, value.catalog_object);
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public CatalogObjectRule decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          // A second tag-2 record replaces the first catalog object rather than being merged with
          // it.
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.points(ProtoAdapter.UINT64.decode(reader)); break;
              case 2: builder.catalog_object(CatalogObject.ADAPTER.decode(reader)); break;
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
        public CatalogObjectRule redact(CatalogObjectRule value) {
          Builder builder = value.newBuilder();
          // Redacts the nested catalog object through its own adapter, which only clears that
          // object's unknown fields.
          if (builder.catalog_object != null) builder.catalog_object = CatalogObject.ADAPTER.redact(builder.catalog_object);
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    private static final class ProtoAdapter_ItemRules extends ProtoAdapter<ItemRules> {
      ProtoAdapter_ItemRules() {
        super(FieldEncoding.LENGTH_DELIMITED, ItemRules.class);
      }

      @Override
      public int encodedSize(ItemRules value) {
        // asRepeated writes one tagged record per element; an empty list adds 0 bytes.
        return CatalogObjectRule.ADAPTER.asRepeated().encodedSizeWithTag(1, value.catalog_object_rules)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ItemRules value) throws IOException {
        // Each element is written as its own tag-1 length-delimited record, in list order.
        if (value.catalog_object_rules != null) CatalogObjectRule.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.catalog_object_rules);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ItemRules decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Appends to the builder's list, which starts empty in the Builder constructor, so
            // each tag-1 record in the stream becomes one element.
            case 1: builder.catalog_object_rules.add(CatalogObjectRule.ADAPTER.decode(reader)); break;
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
      public ItemRules redact(ItemRules value) {
        Builder builder = value.newBuilder();
        // Redacts every element in place within the builder's mutable copy before it is frozen
        // again by build.
        Internal.redactElements(builder.catalog_object_rules, CatalogObjectRule.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    public static final class Builder extends Message.Builder<ItemRules, Builder> {
      public List<CatalogObjectRule> catalog_object_rules;

      public Builder() {
        // Starts with an empty mutable list so that decode can append without a null check.
        catalog_object_rules = Internal.newMutableList();
      }

      public Builder catalog_object_rules(List<CatalogObjectRule> catalog_object_rules) {
        // Rejects a list that contains null elements; the list itself is kept by reference until
        // build copies it into the immutable message.
        Internal.checkElementsNotNull(catalog_object_rules);
        this.catalog_object_rules = catalog_object_rules;
        return this;
      }

      @Override
      public ItemRules build() {
        // The constructor takes an immutable copy, so the builder may keep changing its list after
        // build.
        return new ItemRules(catalog_object_rules, buildUnknownFields());
      }
    }
  }

  /**
   * Model a foreign key reference to a Catalog entity.
   */
  public static final class CatalogObject extends Message<CatalogObject, CatalogObject.Builder> implements Parcelable,
      PopulatesDefaults<CatalogObject>, OverlaysMessage<CatalogObject> {
    private static final long serialVersionUID = 0L;

    /**
     * Adapter used both for CatalogObjectRule.catalog_object and for the repeated
     * excluded_catalog_objects field.
     */
    public static final ProtoAdapter<CatalogObject> ADAPTER = new ProtoAdapter_CatalogObject();

    public static final String DEFAULT_TOKEN = "";

    /**
     * The enum's 0-valued constant, applied by populateDefaults when the type is unset.
     */
    public static final CatalogObjectType DEFAULT_CATALOG_OBJECT_TYPE = CatalogObjectType.CATALOG_OBJECT_TYPE_UNKNOWN;

    /**
     * Parcel round trip through this type's adapter.
     */
    public static final Parcelable.Creator<CatalogObject> CREATOR = new Parcelable.Creator<CatalogObject>() {
      @Override
      public CatalogObject createFromParcel(Parcel parcel) {
        try {
          return CatalogObject.ADAPTER.decode(parcel.createByteArray());
        } catch (IOException e) {
          throw new RuntimeException(e);
        }
      }

      @Override
      public CatalogObject[] newArray(int size) {
        return new CatalogObject[size];
      }
    };

    /**
     * The token uniquely identifies this catalog entity within a single merchant's
     * catalog.
     *
     * Only the following types of catalog entities can be used to accumulate points:
     * - Catalog Item
     * - Catalog Category
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String token;

    /**
     * Tag 2 enum field; values not listed in CatalogObjectType are kept as unknown fields on
     * decode and leave this null.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.server.account.protos.AccrualRules$CatalogObject$CatalogObjectType#ADAPTER"
    )
    public final CatalogObjectType catalog_object_type;

    public CatalogObject(String token, CatalogObjectType catalog_object_type) {
      this(token, catalog_object_type, ByteString.EMPTY);
    }

    /**
     * No validation; token and type may each be null.
     */
    public CatalogObject(String token, CatalogObjectType catalog_object_type,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.token = token;
      this.catalog_object_type = catalog_object_type;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.token = token;
      builder.catalog_object_type = catalog_object_type;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof CatalogObject)) return false;
      CatalogObject o = (CatalogObject) other;
      // Enum constants compare by identity within Internal.equals.
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(token, o.token)
          && Internal.equals(catalog_object_type, o.catalog_object_type);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // Cached hash over unknown fields, token and type.
        result = unknownFields().hashCode();
        result = result * 37 + (token != null ? token.hashCode() : 0);
        result = result * 37 + (catalog_object_type != null ? catalog_object_type.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      out.writeByteArray(ADAPTER.encode(this));
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (token != null) builder.append(", token=").append(token);
      if (catalog_object_type != null) builder.append(", catalog_object_type=").append(catalog_object_type);
      // Prints, for example, "CatalogObject{token=T, catalog_object_type=ITEM}".
      return builder.replace(0, 2, "CatalogObject{").append('}').toString();
    }

    @Override public CatalogObject populateDefaults() {
      Builder builder = null;
      // Only the type is defaulted here; the token is left as it is.
      if (catalog_object_type == null) {
        builder = requireBuilder(builder).catalog_object_type(DEFAULT_CATALOG_OBJECT_TYPE);
      }
      return builder == null ? this : builder.build();
    }

    /**
     * The non-null overlay token and type each replace the current value separately.
     */
    @Override public CatalogObject overlay(CatalogObject overlay) {
      Builder builder = null;
      if (overlay.token != null) {
        builder = requireBuilder(builder).token(overlay.token);
      }
      if (overlay.catalog_object_type != null) {
        builder = requireBuilder(builder).catalog_object_type(overlay.catalog_object_type);
      }
      return builder == null ? this : builder.build();
    }

    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    /**
     * Each constant carries the integer written on the wire, which is its own explicit number and
     * not its ordinal.
     */
    public enum CatalogObjectType implements WireEnum {
      CATALOG_OBJECT_TYPE_UNKNOWN(0),

      /**
       * A catalog item as modeled by the Catalog service.
       */
      ITEM(1),

      /**
       * A catalog category as modeled by the Catalog service.
       */
      CATEGORY(2);

      /**
       * Enum adapter built from the WireEnum values; decoding a number with no matching constant
       * throws EnumConstantNotFoundException, which the CatalogObject decoder catches.
       */
      public static final ProtoAdapter<CatalogObjectType> ADAPTER = ProtoAdapter.newEnumAdapter(CatalogObjectType.class);

      private final int value;

      CatalogObjectType(int value) {
        this.value = value;
      }

      @Override
      public int getValue() {
        return value;
      }

      /**
       * Maps a wire number back to a constant; any number other than 0, 1 or 2 returns null rather
       * than throwing.
       */
      public static CatalogObjectType fromValue(int value) {
        switch (value) {
          case 0: return CATALOG_OBJECT_TYPE_UNKNOWN;
          case 1: return ITEM;
          case 2: return CATEGORY;
          default: return null;
        }
      }
    }

    /**
     * Builder for catalog references; both fields are optional.
     */
    public static final class Builder extends Message.Builder<CatalogObject, Builder> {
      public String token;

      public CatalogObjectType catalog_object_type;

      public Builder() {
      }

      /**
       * The token uniquely identifies this catalog entity within a single merchant's
       * catalog.
       *
       * Only the following types of catalog entities can be used to accumulate points:
       * - Catalog Item
       * - Catalog Category
       */
      public Builder token(String token) {
        this.token = token;
        return this;
      }

      public Builder catalog_object_type(CatalogObjectType catalog_object_type) {
        this.catalog_object_type = catalog_object_type;
        return this;
      }

      @Override
      public CatalogObject build() {
        // Builds with the buffered unknown fields, which may include an unrecognised enum number
        // saved during decode.
        return new CatalogObject(token, catalog_object_type, buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_CatalogObject extends ProtoAdapter<CatalogObject> {
      ProtoAdapter_CatalogObject() {
        super(FieldEncoding.LENGTH_DELIMITED, CatalogObject.class);
      }

      @Override
      public int encodedSize(CatalogObject value) {
        // Sums the tagged sizes of the optional string and enum plus the raw unknown bytes.
        return (value.token != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.token) : 0)
            + (value.catalog_object_type != null ? CatalogObjectType.ADAPTER.encodedSizeWithTag(2, value.catalog_object_type) : 0)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, CatalogObject value) throws IOException {
        // A null token or type is not written at all.
        if (value.token != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
        if (value.catalog_object_type != null) CatalogObjectType.ADAPTER.encodeWithTag(writer, 2, value.catalog_object_type);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public CatalogObject decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // Marks the nested message bounds for endMessage after the loop.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.token(ProtoAdapter.STRING.decode(reader)); break;
            // An unrecognised enum number is saved as a tag-2 varint unknown field instead of
            // failing the decode; for example, a value of 7 leaves catalog_object_type null, and
            // the 7 is written back out when the message is encoded again.
            case 2: {
              try {
                builder.catalog_object_type(CatalogObjectType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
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
      public CatalogObject redact(CatalogObject value) {
        // Only the unknown fields are removed; token and type pass through unchanged.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Contains most of the configuration options from the merchant
   */
  public static final class AccrualRulesOptions extends Message<AccrualRulesOptions, AccrualRulesOptions.Builder>
      implements Parcelable, PopulatesDefaults<AccrualRulesOptions>, OverlaysMessage<AccrualRulesOptions> {
    private static final long serialVersionUID = 0L;

    /**
     * Adapter referenced by the tag-4 annotation on AccrualRules.accrual_rules_options.
     */
    public static final ProtoAdapter<AccrualRulesOptions> ADAPTER = new ProtoAdapter_AccrualRulesOptions();

    /**
     * This and the next two defaults are all false and are applied only by populateDefaults, each
     * to its own flag when that flag is null.
     */
    public static final Boolean DEFAULT_EXCLUDE_REWARD_ITEMS = false;

    public static final Boolean DEFAULT_EXCLUDE_DISCOUNTED_ITEMS = false;

    public static final Boolean DEFAULT_EXCLUDE_COMP_ITEMS = false;

    /**
     * Parcel round trip through this type's adapter.
     */
    public static final Parcelable.Creator<AccrualRulesOptions> CREATOR = new Parcelable.Creator<AccrualRulesOptions>() {
      @Override
      public AccrualRulesOptions createFromParcel(Parcel parcel) {
        try {
          return AccrualRulesOptions.ADAPTER.decode(parcel.createByteArray());
        } catch (IOException e) {
          throw new RuntimeException(e);
        }
      }

      @Override
      public AccrualRulesOptions[] newArray(int size) {
        return new AccrualRulesOptions[size];
      }
    };

    /**
     * Tag 1 nullable boolean; null is different from false until populateDefaults runs.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean exclude_reward_items;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean exclude_discounted_items;

    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean exclude_comp_items;

    /**
     * Repeated tag 4 of catalog references; each element is its own record on the wire.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.server.account.protos.AccrualRules$CatalogObject#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<CatalogObject> excluded_catalog_objects;

    public AccrualRulesOptions(Boolean exclude_reward_items, Boolean exclude_discounted_items,
        Boolean exclude_comp_items, List<CatalogObject> excluded_catalog_objects) {
      this(exclude_reward_items, exclude_discounted_items, exclude_comp_items,
          excluded_catalog_objects, ByteString.EMPTY);
    }

    /**
     * Stores the three flags as given and an immutable copy of the exclusion list.
     */
    public AccrualRulesOptions(Boolean exclude_reward_items, Boolean exclude_discounted_items,
        Boolean exclude_comp_items, List<CatalogObject> excluded_catalog_objects,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.exclude_reward_items = exclude_reward_items;
      this.exclude_discounted_items = exclude_discounted_items;
      this.exclude_comp_items = exclude_comp_items;
      this.excluded_catalog_objects = Internal.immutableCopyOf("excluded_catalog_objects", excluded_catalog_objects);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.exclude_reward_items = exclude_reward_items;
      builder.exclude_discounted_items = exclude_discounted_items;
      builder.exclude_comp_items = exclude_comp_items;
      // Mutable copy for the builder, so that edits to it do not change this message.
      builder.excluded_catalog_objects = Internal.copyOf("excluded_catalog_objects", excluded_catalog_objects);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof AccrualRulesOptions)) return false;
      AccrualRulesOptions o = (AccrualRulesOptions) other;
      // The exclusion lists must match in order and content, together with the flags and unknown
      // fields.
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(exclude_reward_items, o.exclude_reward_items)
          && Internal.equals(exclude_discounted_items, o.exclude_discounted_items)
          && Internal.equals(exclude_comp_items, o.exclude_comp_items)
          && Internal.equals(excluded_catalog_objects, o.excluded_catalog_objects);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (exclude_reward_items != null ? exclude_reward_items.hashCode() : 0);
        result = result * 37 + (exclude_discounted_items != null ? exclude_discounted_items.hashCode() : 0);
        result = result * 37 + (exclude_comp_items != null ? exclude_comp_items.hashCode() : 0);
        // As in ItemRules, a null list contributes 1 to the hash.
        result = result * 37 + (excluded_catalog_objects != null ? excluded_catalog_objects.hashCode() : 1);
        hashCode = result;
      }
      return result;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      out.writeByteArray(ADAPTER.encode(this));
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (exclude_reward_items != null) builder.append(", exclude_reward_items=").append(exclude_reward_items);
      if (exclude_discounted_items != null) builder.append(", exclude_discounted_items=").append(exclude_discounted_items);
      if (exclude_comp_items != null) builder.append(", exclude_comp_items=").append(exclude_comp_items);
      if (excluded_catalog_objects != null) builder.append(", excluded_catalog_objects=").append(excluded_catalog_objects);
      return builder.replace(0, 2, "AccrualRulesOptions{").append('}').toString();
    }

    /**
     * For example, options with only exclude_comp_items=true come back with the other two flags
     * false and the list entries given their default types; options that are already complete are
     * returned as the same object.
     */
    @Override public AccrualRulesOptions populateDefaults() {
      Builder builder = null;
      if (exclude_reward_items == null) {
        builder = requireBuilder(builder).exclude_reward_items(DEFAULT_EXCLUDE_REWARD_ITEMS);
      }
      if (exclude_discounted_items == null) {
        builder = requireBuilder(builder).exclude_discounted_items(DEFAULT_EXCLUDE_DISCOUNTED_ITEMS);
      }
      if (exclude_comp_items == null) {
        builder = requireBuilder(builder).exclude_comp_items(DEFAULT_EXCLUDE_COMP_ITEMS);
      }
      if (excluded_catalog_objects != null) {
        // Defaults each catalog object in the list; a new list reference means at least one
        // element gained its default type.
        List<CatalogObject> newExcludedCatalogObjects = Wired.populateDefaults(excluded_catalog_objects);
        if (newExcludedCatalogObjects != excluded_catalog_objects) {
          builder = requireBuilder(builder).excluded_catalog_objects(newExcludedCatalogObjects);
        }
      }
      return builder == null ? this : builder.build();
    }

    /**
     * Each non-null overlay flag replaces the current flag on its own; the list follows the rule
     * below.
     */
    @Override public AccrualRulesOptions overlay(AccrualRulesOptions overlay) {
      Builder builder = null;
      if (overlay.exclude_reward_items != null) {
        builder = requireBuilder(builder).exclude_reward_items(overlay.exclude_reward_items);
      }
      if (overlay.exclude_discounted_items != null) {
        builder = requireBuilder(builder).exclude_discounted_items(overlay.exclude_discounted_items);
      }
      if (overlay.exclude_comp_items != null) {
        builder = requireBuilder(builder).exclude_comp_items(overlay.exclude_comp_items);
      }
      // As with ItemRules, an empty overlay list keeps the current exclusions, and a non-empty one
      // replaces the whole list instead of appending.
      if (!overlay.excluded_catalog_objects.isEmpty()) {
        builder = requireBuilder(builder).excluded_catalog_objects(overlay.excluded_catalog_objects);
      }
      return builder == null ? this : builder.build();
    }

    /**
     * One lazily created builder per call, shared by all the steps above.
     */
    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    /**
     * Builder for options; every field is optional.
     */
    public static final class Builder extends Message.Builder<AccrualRulesOptions, Builder> {
      public Boolean exclude_reward_items;

      public Boolean exclude_discounted_items;

      public Boolean exclude_comp_items;

      public List<CatalogObject> excluded_catalog_objects;

      public Builder() {
        // Starts with an empty mutable list so that decode can append tag-4 records directly.
        excluded_catalog_objects = Internal.newMutableList();
      }

      public Builder exclude_reward_items(Boolean exclude_reward_items) {
        this.exclude_reward_items = exclude_reward_items;
        return this;
      }

      public Builder exclude_discounted_items(Boolean exclude_discounted_items) {
        this.exclude_discounted_items = exclude_discounted_items;
        return this;
      }

      public Builder exclude_comp_items(Boolean exclude_comp_items) {
        this.exclude_comp_items = exclude_comp_items;
        return this;
      }

      public Builder excluded_catalog_objects(List<CatalogObject> excluded_catalog_objects) {
        // Null elements are rejected here; the list is held by reference until build copies it.
        Internal.checkElementsNotNull(excluded_catalog_objects);
        this.excluded_catalog_objects = excluded_catalog_objects;
        return this;
      }

      @Override
      public AccrualRulesOptions build() {
        // The constructor freezes a copy of the list, so the builder stays reusable afterwards.
        return new AccrualRulesOptions(exclude_reward_items, exclude_discounted_items, exclude_comp_items, excluded_catalog_objects, buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_AccrualRulesOptions extends ProtoAdapter<AccrualRulesOptions> {
      ProtoAdapter_AccrualRulesOptions() {
        super(FieldEncoding.LENGTH_DELIMITED, AccrualRulesOptions.class);
      }

      @Override
      public int encodedSize(AccrualRulesOptions value) {
        // Flags contribute only when non-null; the repeated field adds one tagged record size per
        // element, and 0 when the list is empty.
        return (value.exclude_reward_items != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.exclude_reward_items) : 0)
            + (value.exclude_discounted_items != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.exclude_discounted_items) : 0)
            + (value.exclude_comp_items != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.exclude_comp_items) : 0)
            + CatalogObject.ADAPTER.asRepeated().encodedSizeWithTag(4, value.excluded_catalog_objects)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, AccrualRulesOptions value) throws IOException {
        // Flags go in tag order 1 to 3, then each excluded object as its own tag-4 record, then
        // the unknown bytes.
        if (value.exclude_reward_items != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.exclude_reward_items);
        if (value.exclude_discounted_items != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.exclude_discounted_items);
        if (value.exclude_comp_items != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.exclude_comp_items);
        if (value.excluded_catalog_objects != null) CatalogObject.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.excluded_catalog_objects);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public AccrualRulesOptions decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Reads until the end of this nested message; flag tags overwrite, while tag 4 appends.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.exclude_reward_items(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.exclude_discounted_items(ProtoAdapter.BOOL.decode(reader)); break;
            case 3: builder.exclude_comp_items(ProtoAdapter.BOOL.decode(reader)); break;
            // Each tag-4 record in the stream becomes one more list element, in the order it is
            // read.
            case 4: builder.excluded_catalog_objects.add(CatalogObject.ADAPTER.decode(reader)); break;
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
      public AccrualRulesOptions redact(AccrualRulesOptions value) {
        Builder builder = value.newBuilder();
        // Redacts each excluded catalog object in the builder's copy, then drops this level's
        // unknown fields; the flags are kept.
        Internal.redactElements(builder.excluded_catalog_objects, CatalogObject.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Adapter for the top-level message; it delegates each present field to its nested type's
   * adapter.
   */
  private static final class ProtoAdapter_AccrualRules extends ProtoAdapter<AccrualRules> {
    ProtoAdapter_AccrualRules() {
      super(FieldEncoding.LENGTH_DELIMITED, AccrualRules.class);
    }

    @Override
    public int encodedSize(AccrualRules value) {
      // The terms can be summed in any order; only the total has to match what encode writes.
      return (value.accrual_rules_options != null ? AccrualRulesOptions.ADAPTER.encodedSizeWithTag(4, value.accrual_rules_options) : 0)
          + (value.visit_rules != null ? VisitRules.ADAPTER.encodedSizeWithTag(1, value.visit_rules) : 0)
          + (value.spend_rate_rules != null ? SpendRateRules.ADAPTER.encodedSizeWithTag(2, value.spend_rate_rules) : 0)
          + (value.item_rules != null ? ItemRules.ADAPTER.encodedSizeWithTag(3, value.item_rules) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AccrualRules value) throws IOException {
      // Options (tag 4) are written before the variant (tags 1 to 3); decode does not depend on
      // field order, so this ordering has no effect on reading.
      if (value.accrual_rules_options != null) AccrualRulesOptions.ADAPTER.encodeWithTag(writer, 4, value.accrual_rules_options);
      if (value.visit_rules != null) VisitRules.ADAPTER.encodeWithTag(writer, 1, value.visit_rules);
      if (value.spend_rate_rules != null) SpendRateRules.ADAPTER.encodeWithTag(writer, 2, value.spend_rate_rules);
      if (value.item_rules != null) ItemRules.ADAPTER.encodeWithTag(writer, 3, value.item_rules);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AccrualRules decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Decoding through the variant setters means that if a stream holds more than one variant,
      // each setter clears the others: tag 1 followed by tag 2 leaves only spend_rate_rules, so
      // build never fails the one-of check.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 4: builder.accrual_rules_options(AccrualRulesOptions.ADAPTER.decode(reader)); break;
          case 1: builder.visit_rules(VisitRules.ADAPTER.decode(reader)); break;
          case 2: builder.spend_rate_rules(SpendRateRules.ADAPTER.decode(reader)); break;
          case 3: builder.item_rules(ItemRules.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            // Unknown top-level tags are buffered and written back after the known fields on
            // encode.
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public AccrualRules redact(AccrualRules value) {
      // Starts from a builder copy; its fields are reassigned directly, not through the setters,
      // so the single variant already present is kept without clearing anything.
      Builder builder = value.newBuilder();
      // Each nested message is redacted by its own adapter, and the top-level unknown fields are
      // dropped last.
      if (builder.accrual_rules_options != null) builder.accrual_rules_options = AccrualRulesOptions.ADAPTER.redact(builder.accrual_rules_options);
      if (builder.visit_rules != null) builder.visit_rules = VisitRules.ADAPTER.redact(builder.visit_rules);
      if (builder.spend_rate_rules != null) builder.spend_rate_rules = SpendRateRules.ADAPTER.redact(builder.spend_rate_rules);
      if (builder.item_rules != null) builder.item_rules = ItemRules.ADAPTER.redact(builder.item_rules);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable holder for the top-level message: the variant setters keep the one-of rule, while the
   * public fields let adapter and copy code assign values directly.
   */
  public static final class Builder extends Message.Builder<AccrualRules, Builder> {
    public AccrualRulesOptions accrual_rules_options;

    public VisitRules visit_rules;

    public SpendRateRules spend_rate_rules;

    public ItemRules item_rules;

    public Builder() {
    }

    /**
     * Options are independent of the variant and clear nothing else.
     */
    public Builder accrual_rules_options(AccrualRulesOptions accrual_rules_options) {
      this.accrual_rules_options = accrual_rules_options;
      return this;
    }

    /**
     * Determine the number of accrual points earned.
     */
    public Builder visit_rules(VisitRules visit_rules) {
      // Setting one variant nulls the other two; for example, spend_rate_rules(s) followed by
      // visit_rules(v) leaves only v. Passing null here clears all three variants.
      this.visit_rules = visit_rules;
      this.spend_rate_rules = null;
      this.item_rules = null;
      return this;
    }

    /**
     * Clears visit_rules and item_rules so that at most one variant reaches build.
     */
    public Builder spend_rate_rules(SpendRateRules spend_rate_rules) {
      this.spend_rate_rules = spend_rate_rules;
      this.visit_rules = null;
      this.item_rules = null;
      return this;
    }

    /**
     * Determine the number of accrual points earned.
     */
    public Builder item_rules(ItemRules item_rules) {
      // Clears the other two variants in the same way as the setters above.
      this.item_rules = item_rules;
      this.visit_rules = null;
      this.spend_rate_rules = null;
      return this;
    }

    @Override
    public AccrualRules build() {
      // Builds through the checking constructor: the setters keep it to one variant, but assigning
      // two variant fields directly through the public fields makes this throw
      // IllegalArgumentException.
      return new AccrualRules(accrual_rules_options, visit_rules, spend_rate_rules, item_rules, buildUnknownFields());
    }
  }
}
