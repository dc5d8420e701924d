/*
 * Holds nine optional true/false flags in an immutable protocol buffer message and converts it to
 * and from the protobuf wire format through the nested adapter stored in ADAPTER. Instances are
 * made directly or through Builder, and newBuilder copies an instance back into a Builder.
 * populateDefaults and overlay both go through requireBuilder, so a new message is made only when
 * some field actually changes. A null field means the flag was absent. Tags that decode does not
 * recognize are kept as unknown-field bytes, and equals, hashCode, encode and Parcel transport all
 * carry them along.
 */
package com.squareup.server.account.protos;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;
import shadow.okio.ByteString;

public final class ManagerModeRestrictions extends Message<ManagerModeRestrictions, ManagerModeRestrictions.Builder> implements Parcelable, PopulatesDefaults<ManagerModeRestrictions>, OverlaysMessage<ManagerModeRestrictions> {
  /**
   * Single adapter instance shared by every message of this type: the constructor hands it to
   * Message, and writeToParcel and CREATOR use it to encode and decode bytes.
   */
  public static final ProtoAdapter<ManagerModeRestrictions> ADAPTER = new ProtoAdapter_ManagerModeRestrictions();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ values are not applied by the constructors, Builder or decode, so an absent flag
   * stays null there; only populateDefaults swaps them in for null fields.
   */
  public static final Boolean DEFAULT_EDIT_ITEMS = false;

  public static final Boolean DEFAULT_FULL_SALES_HISTORY = false;

  public static final Boolean DEFAULT_ISSUE_REFUNDS = false;

  public static final Boolean DEFAULT_OPEN_TICKET_VOID = false;

  public static final Boolean DEFAULT_SETTINGS = false;

  public static final Boolean DEFAULT_USE_INSTANT_DEPOSIT = false;

  public static final Boolean DEFAULT_SUMMARIES_AND_REPORTS = false;

  public static final Boolean DEFAULT_OPEN_CASH_DRAWER = false;

  public static final Boolean DEFAULT_CANCEL_BUYER_FLOW = false;

  /**
   * Each tag here must match the number used by the adapter's encodedSize, encode and decode;
   * changing one makes bytes encoded under the old number land in unknown fields instead.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean edit_items;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean full_sales_history;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean issue_refunds;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean open_ticket_void;

  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean settings;

  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_instant_deposit;

  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean summaries_and_reports;

  @WireField(
      tag = 8,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean open_cash_drawer;

  @WireField(
      tag = 9,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean cancel_buyer_flow;

  /**
   * Passes ByteString.EMPTY, so a message built this way carries no unknown fields.
   */
  public ManagerModeRestrictions(Boolean edit_items, Boolean full_sales_history, Boolean issue_refunds, Boolean open_ticket_void, Boolean settings, Boolean use_instant_deposit, Boolean summaries_and_reports, Boolean open_cash_drawer, Boolean cancel_buyer_flow) {
    this(edit_items, full_sales_history, issue_refunds, open_ticket_void, settings, use_instant_deposit, summaries_and_reports, open_cash_drawer, cancel_buyer_flow, ByteString.EMPTY);
  }

  public ManagerModeRestrictions(Boolean edit_items, Boolean full_sales_history, Boolean issue_refunds, Boolean open_ticket_void, Boolean settings, Boolean use_instant_deposit, Boolean summaries_and_reports, Boolean open_cash_drawer, Boolean cancel_buyer_flow, ByteString unknownFields) {
    // Super gets the shared adapter and the raw unknown-field bytes, which later feed equals,
    // hashCode, encode and newBuilder.
    super(ADAPTER, unknownFields);
    this.edit_items = edit_items;
    this.full_sales_history = full_sales_history;
    this.issue_refunds = issue_refunds;
    this.open_ticket_void = open_ticket_void;
    this.settings = settings;
    this.use_instant_deposit = use_instant_deposit;
    this.summaries_and_reports = summaries_and_reports;
    this.open_cash_drawer = open_cash_drawer;
    this.cancel_buyer_flow = cancel_buyer_flow;
  }

  @Override
  public Builder newBuilder() {
    // Copies every flag and the unknown-field bytes, so building the result unchanged yields a
    // message equal to this one.
    Builder builder = new Builder();
    builder.edit_items = edit_items;
    builder.full_sales_history = full_sales_history;
    builder.issue_refunds = issue_refunds;
    builder.open_ticket_void = open_ticket_void;
    builder.settings = settings;
    builder.use_instant_deposit = use_instant_deposit;
    builder.summaries_and_reports = summaries_and_reports;
    builder.open_cash_drawer = open_cash_drawer;
    builder.cancel_buyer_flow = cancel_buyer_flow;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // The identity check comes first and skips the field-by-field compare when both references are
    // the same object.
    if (other == this) return true;
    if (!(other instanceof ManagerModeRestrictions)) return false;
    ManagerModeRestrictions o = (ManagerModeRestrictions) other;
    // Unknown fields take part in equality, so two messages with the same nine flags but different
    // leftover bytes from decoding are not equal; Internal.equals compares the boxed flags so that
    // two nulls count as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(edit_items, o.edit_items)
        && Internal.equals(full_sales_history, o.full_sales_history)
        && Internal.equals(issue_refunds, o.issue_refunds)
        && Internal.equals(open_ticket_void, o.open_ticket_void)
        && Internal.equals(settings, o.settings)
        && Internal.equals(use_instant_deposit, o.use_instant_deposit)
        && Internal.equals(summaries_and_reports, o.summaries_and_reports)
        && Internal.equals(open_cash_drawer, o.open_cash_drawer)
        && Internal.equals(cancel_buyer_flow, o.cancel_buyer_flow);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // message whose hash really works out to 0 is recomputed on each call and gives the same value
    // each time because the fields are final.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the next flag's hash, or 0 for null,
      // so each flag's position weights it by a different power of 37; Boolean.TRUE hashes to 1231
      // and Boolean.FALSE to 1237.
      result = result * 37 + (edit_items != null ? edit_items.hashCode() : 0);
      result = result * 37 + (full_sales_history != null ? full_sales_history.hashCode() : 0);
      result = result * 37 + (issue_refunds != null ? issue_refunds.hashCode() : 0);
      result = result * 37 + (open_ticket_void != null ? open_ticket_void.hashCode() : 0);
      result = result * 37 + (settings != null ? settings.hashCode() : 0);
      result = result * 37 + (use_instant_deposit != null ? use_instant_deposit.hashCode() : 0);
      result = result * 37 + (summaries_and_reports != null ? summaries_and_reports.hashCode() : 0);
      result = result * 37 + (open_cash_drawer != null ? open_cash_drawer.hashCode() : 0);
      result = result * 37 + (cancel_buyer_flow != null ? cancel_buyer_flow.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Only non-null flags are appended, each with a leading ", " separator.
    StringBuilder builder = new StringBuilder();
    if (edit_items != null) builder.append(", edit_items=").append(edit_items);
    if (full_sales_history != null) builder.append(", full_sales_history=").append(full_sales_history);
    if (issue_refunds != null) builder.append(", issue_refunds=").append(issue_refunds);
    if (open_ticket_void != null) builder.append(", open_ticket_void=").append(open_ticket_void);
    if (settings != null) builder.append(", settings=").append(settings);
    if (use_instant_deposit != null) builder.append(", use_instant_deposit=").append(use_instant_deposit);
    if (summaries_and_reports != null) builder.append(", summaries_and_reports=").append(summaries_and_reports);
    if (open_cash_drawer != null) builder.append(", open_cash_drawer=").append(open_cash_drawer);
    if (cancel_buyer_flow != null) builder.append(", cancel_buyer_flow=").append(cancel_buyer_flow);
    // replace(0, 2, ...) swaps the first separator for the class name; e.g. only
    // issue_refunds=false gives "ManagerModeRestrictions{issue_refunds=false}", and with every
    // flag null the builder is empty, replace clamps its end to length 0, and the result is
    // "ManagerModeRestrictions{}".
    return builder.replace(0, 2, "ManagerModeRestrictions{").append('}').toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The whole message, unknown fields included, goes into the parcel as one protobuf-encoded
    // byte array; flags is ignored.
    dest.writeByteArray(ADAPTER.encode(this));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Reads back the byte array written by writeToParcel, so both sides must agree on this
   * single-array layout.
   */
  public static final Parcelable.Creator<ManagerModeRestrictions> CREATOR = new Parcelable.Creator<ManagerModeRestrictions>() {
    @Override
    public ManagerModeRestrictions createFromParcel(Parcel in) {
      try {
        return ADAPTER.decode(in.createByteArray());
      } catch (IOException e) {
        // Malformed bytes surface as an unchecked RuntimeException wrapping the IOException,
        // because createFromParcel cannot throw checked exceptions.
        throw new RuntimeException(e);
      }
    }

    @Override
    public ManagerModeRestrictions[] newArray(int size) {
      return new ManagerModeRestrictions[size];
    }
  };

  /**
   * Fills only null flags with their DEFAULT_ value and keeps set ones; when no flag is null,
   * builder stays null and this same instance is returned.
   */
  @Override
  public ManagerModeRestrictions populateDefaults() {
    Builder builder = null;
    if (this.edit_items == null) builder = requireBuilder(builder).edit_items(DEFAULT_EDIT_ITEMS);
    if (this.full_sales_history == null) builder = requireBuilder(builder).full_sales_history(DEFAULT_FULL_SALES_HISTORY);
    if (this.issue_refunds == null) builder = requireBuilder(builder).issue_refunds(DEFAULT_ISSUE_REFUNDS);
    if (this.open_ticket_void == null) builder = requireBuilder(builder).open_ticket_void(DEFAULT_OPEN_TICKET_VOID);
    if (this.settings == null) builder = requireBuilder(builder).settings(DEFAULT_SETTINGS);
    if (this.use_instant_deposit == null) builder = requireBuilder(builder).use_instant_deposit(DEFAULT_USE_INSTANT_DEPOSIT);
    if (this.summaries_and_reports == null) builder = requireBuilder(builder).summaries_and_reports(DEFAULT_SUMMARIES_AND_REPORTS);
    if (this.open_cash_drawer == null) builder = requireBuilder(builder).open_cash_drawer(DEFAULT_OPEN_CASH_DRAWER);
    if (this.cancel_buyer_flow == null) builder = requireBuilder(builder).cancel_buyer_flow(DEFAULT_CANCEL_BUYER_FLOW);
    return builder == null ? this : builder.build();
  }

  /**
   * Each non-null flag in up replaces this message's value, while null flags in up leave this
   * value in place; e.g. this with settings=true overlaid by up with settings=false and all else
   * null yields settings=false with the other eight flags unchanged. Unknown fields come from
   * this, not from up, and up must be non-null or the first field read throws
   * NullPointerException.
   */
  @Override
  public ManagerModeRestrictions overlay(ManagerModeRestrictions up) {
    Builder builder = null;
    if (up.edit_items != null) builder = requireBuilder(builder).edit_items(up.edit_items);
    if (up.full_sales_history != null) builder = requireBuilder(builder).full_sales_history(up.full_sales_history);
    if (up.issue_refunds != null) builder = requireBuilder(builder).issue_refunds(up.issue_refunds);
    if (up.open_ticket_void != null) builder = requireBuilder(builder).open_ticket_void(up.open_ticket_void);
    if (up.settings != null) builder = requireBuilder(builder).settings(up.settings);
    if (up.use_instant_deposit != null) builder = requireBuilder(builder).use_instant_deposit(up.use_instant_deposit);
    if (up.summaries_and_reports != null) builder = requireBuilder(builder).summaries_and_reports(up.summaries_and_reports);
    if (up.open_cash_drawer != null) builder = requireBuilder(builder).open_cash_drawer(up.open_cash_drawer);
    if (up.cancel_buyer_flow != null) builder = requireBuilder(builder).cancel_buyer_flow(up.cancel_buyer_flow);
    return builder == null ? this : builder.build();
  }

  /**
   * Creates the copy lazily on the first change and then reuses it, so populateDefaults and
   * overlay make at most one copy and none when nothing differs.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  /**
   * Mutable staging area with public fields; setters return this for chaining and accept null to
   * mark a flag absent.
   */
  public static final class Builder extends Message.Builder<ManagerModeRestrictions, Builder> {
    public Boolean edit_items;

    public Boolean full_sales_history;

    public Boolean issue_refunds;

    public Boolean open_ticket_void;

    public Boolean settings;

    public Boolean use_instant_deposit;

    public Boolean summaries_and_reports;

    public Boolean open_cash_drawer;

    public Boolean cancel_buyer_flow;

    public Builder() {
    }

    public Builder edit_items(Boolean edit_items) {
      this.edit_items = edit_items;
      return this;
    }

    public Builder full_sales_history(Boolean full_sales_history) {
      this.full_sales_history = full_sales_history;
      return this;
    }

    public Builder issue_refunds(Boolean issue_refunds) {
      this.issue_refunds = issue_refunds;
      return this;
    }

    public Builder open_ticket_void(Boolean open_ticket_void) {
      this.open_ticket_void = open_ticket_void;
      return this;
    }

    public Builder settings(Boolean settings) {
      this.settings = settings;
      return this;
    }

    public Builder use_instant_deposit(Boolean use_instant_deposit) {
      this.use_instant_deposit = use_instant_deposit;
      return this;
    }

    public Builder summaries_and_reports(Boolean summaries_and_reports) {
      this.summaries_and_reports = summaries_and_reports;
      return this;
    }

    public Builder open_cash_drawer(Boolean open_cash_drawer) {
      this.open_cash_drawer = open_cash_drawer;
      return this;
    }

    public Builder cancel_buyer_flow(Boolean cancel_buyer_flow) {
      this.cancel_buyer_flow = cancel_buyer_flow;
      return this;
    }

    /**
     * buildUnknownFields collects bytes added through addUnknownFields or addUnknownField during
     * newBuilder or decode; build does no checking, so any of the nine flags may be null in the
     * result.
     */
    @Override
    public ManagerModeRestrictions build() {
      return new ManagerModeRestrictions(edit_items, full_sales_history, issue_refunds, open_ticket_void, settings, use_instant_deposit, summaries_and_reports, open_cash_drawer, cancel_buyer_flow, super.buildUnknownFields());
    }
  }

  /**
   * Converts between messages and protobuf wire bytes; the nine boolean fields are written in tag
   * order, followed by any unknown-field bytes.
   */
  private static final class ProtoAdapter_ManagerModeRestrictions extends ProtoAdapter<ManagerModeRestrictions> {
    ProtoAdapter_ManagerModeRestrictions() {
      // LENGTH_DELIMITED marks that a nested copy of this message is written as a length prefix
      // plus its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, ManagerModeRestrictions.class);
    }

    @Override
    public int encodedSize(ManagerModeRestrictions value) {
      // Size is the sum of each field's key plus value, with null flags adding nothing; e.g. a set
      // flag at any tag from 1 to 9 costs one key byte and one value byte, so all nine set with no
      // unknown fields gives 18.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.edit_items)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.full_sales_history)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.issue_refunds)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.open_ticket_void)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.settings)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.use_instant_deposit)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.summaries_and_reports)
          + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.open_cash_drawer)
          + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.cancel_buyer_flow)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ManagerModeRestrictions value) throws IOException {
      // Null flags are skipped by encodeWithTag, while an explicit false is still written, which
      // lets decode tell absent from false.
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.edit_items);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.full_sales_history);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.issue_refunds);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.open_ticket_void);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.settings);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.use_instant_deposit);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.summaries_and_reports);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.open_cash_drawer);
      ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.cancel_buyer_flow);
      // Unknown fields are appended after the known ones, so re-encoding a decoded message keeps
      // the bytes of tags outside 1 to 9.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ManagerModeRestrictions decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that endMessage needs to close this nested read; nextTag
      // returns -1 at the end of the message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice keeps the last value, since each case just calls the setter again.
          case 1: builder.edit_items(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.full_sales_history(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.issue_refunds(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.open_ticket_void(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.settings(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.use_instant_deposit(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.summaries_and_reports(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.open_cash_drawer(ProtoAdapter.BOOL.decode(reader)); break;
          case 9: builder.cancel_buyer_flow(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Any tag other than 1 to 9 is read with the raw adapter for its wire encoding and
            // stored as an unknown field rather than being dropped.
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
    public ManagerModeRestrictions redact(ManagerModeRestrictions value) {
      // Copies the message and drops only its unknown fields; none of the nine flags is cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
