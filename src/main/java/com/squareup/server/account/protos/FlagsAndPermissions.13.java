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

/**
 * Top-level message holding one optional nested message per area. Any of them may be null when the
 * sender left it out. Wire tags, not declaration order, identify each field on the wire.
 */
public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder> implements
    Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

  @WireField(
      tag = 127,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Catalog#ADAPTER"
  )
  public final Catalog catalog;

  @WireField(
      tag = 129,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Loyalty#ADAPTER"
  )
  public final Loyalty loyalty;

  @WireField(
      tag = 130,
      adapter = "com.squareup.server.account.protos.Cardreaders#ADAPTER"
  )
  public final Cardreaders cardreaders;

  @WireField(
      tag = 132,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Onboard#ADAPTER"
  )
  public final Onboard onboard;

  @WireField(
      tag = 133,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Crm#ADAPTER"
  )
  public final Crm crm;

  @WireField(
      tag = 134,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Reports#ADAPTER"
  )
  public final Reports reports;

  @WireField(
      tag = 135,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$RegEx#ADAPTER"
  )
  public final RegEx regex;

  @WireField(
      tag = 136,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Invoices#ADAPTER"
  )
  public final Invoices invoices;

  @WireField(
      tag = 137,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Deposits#ADAPTER"
  )
  public final Deposits deposits;

  @WireField(
      tag = 140,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Giftcard#ADAPTER"
  )
  public final Giftcard giftcard;

  @WireField(
      tag = 141,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$PaymentFlow#ADAPTER"
  )
  public final PaymentFlow paymentflow;

  @WireField(
      tag = 142,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Employee#ADAPTER"
  )
  public final Employee employee;

  @WireField(
      tag = 145,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Terminal#ADAPTER"
  )
  public final Terminal terminal;

  @WireField(
      tag = 147,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Timecards#ADAPTER"
  )
  public final Timecards timecards;

  @WireField(
      tag = 148,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Pos#ADAPTER"
  )
  public final Pos pos;

  @WireField(
      tag = 149,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Devplatmobile#ADAPTER"
  )
  public final Devplatmobile devplatmobile;

  @WireField(
      tag = 152,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Bfd#ADAPTER"
  )
  public final Bfd bfd;

  @WireField(
      tag = 153,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Bizbank#ADAPTER"
  )
  public final Bizbank bizbank;

  @WireField(
      tag = 154,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Fees#ADAPTER"
  )
  public final Fees fees;

  @WireField(
      tag = 157,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Support#ADAPTER"
  )
  public final Support support;

  @WireField(
      tag = 158,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Billing#ADAPTER"
  )
  public final Billing billing;

  @WireField(
      tag = 159,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Items#ADAPTER"
  )
  public final Items items;

  /**
   * Declared after items yet tagged 156. Changing a tag number makes previously encoded bytes
   * decode into the wrong field.
   */
  @WireField(
      tag = 156,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$ReaderFw#ADAPTER"
  )
  public final ReaderFw readerfw;

  @WireField(
      tag = 160,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$SquareDevice#ADAPTER"
  )
  public final SquareDevice squaredevice;

  @WireField(
      tag = 162,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$EmployeeJobs#ADAPTER"
  )
  public final EmployeeJobs employeejobs;

  @WireField(
      tag = 164,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Restaurants#ADAPTER"
  )
  public final Restaurants restaurants;

  @WireField(
      tag = 168,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Appointments#ADAPTER"
  )
  public final Appointments appointments;

  @WireField(
      tag = 169,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Discount#ADAPTER"
  )
  public final Discount discount;

  @WireField(
      tag = 176,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$SPoC#ADAPTER"
  )
  public final SPoC spoc;

  private static final class ProtoAdapter_FlagsAndPermissions extends ProtoAdapter<FlagsAndPermissions> {

    @Override
    public FlagsAndPermissions redact(FlagsAndPermissions value) {
      // Works on a copy through the builder, so the passed value keeps its nested messages and
      // unknown fields.
      Builder builder = value.newBuilder();
      if (builder.loyalty != null) {
        builder.loyalty = Loyalty.ADAPTER.redact(builder.loyalty);
      }
      if (builder.cardreaders != null) {
        builder.cardreaders = Cardreaders.ADAPTER.redact(builder.cardreaders);
      }
      if (builder.catalog != null) {
        builder.catalog = Catalog.ADAPTER.redact(builder.catalog);
      }
      if (builder.onboard != null) {
        builder.onboard = Onboard.ADAPTER.redact(builder.onboard);
      }
      if (builder.crm != null) {
        builder.crm = Crm.ADAPTER.redact(builder.crm);
      }
      if (builder.regex != null) {
        builder.regex = RegEx.ADAPTER.redact(builder.regex);
      }
      if (builder.reports != null) {
        builder.reports = Reports.ADAPTER.redact(builder.reports);
      }
      if (builder.invoices != null) {
        builder.invoices = Invoices.ADAPTER.redact(builder.invoices);
      }
      if (builder.deposits != null) {
        builder.deposits = Deposits.ADAPTER.redact(builder.deposits);
      }
      if (builder.giftcard != null) {
        builder.giftcard = Giftcard.ADAPTER.redact(builder.giftcard);
      }
      if (builder.paymentflow != null) {
        builder.paymentflow = PaymentFlow.ADAPTER.redact(builder.paymentflow);
      }
      if (builder.pos != null) {
        builder.pos = Pos.ADAPTER.redact(builder.pos);
      }
      if (builder.employee != null) {
        builder.employee = Employee.ADAPTER.redact(builder.employee);
      }
      if (builder.terminal != null) {
        builder.terminal = Terminal.ADAPTER.redact(builder.terminal);
      }
      if (builder.timecards != null) {
        builder.timecards = Timecards.ADAPTER.redact(builder.timecards);
      }
      if (builder.devplatmobile != null) {
        builder.devplatmobile = Devplatmobile.ADAPTER.redact(builder.devplatmobile);
      }
      if (builder.bfd != null) {
        builder.bfd = Bfd.ADAPTER.redact(builder.bfd);
      }
      if (builder.bizbank != null) {
        builder.bizbank = Bizbank.ADAPTER.redact(builder.bizbank);
      }
      if (builder.fees != null) {
        builder.fees = Fees.ADAPTER.redact(builder.fees);
      }
      if (builder.readerfw != null) {
        builder.readerfw = ReaderFw.ADAPTER.redact(builder.readerfw);
      }
      if (builder.support != null) {
        builder.support = Support.ADAPTER.redact(builder.support);
      }
      if (builder.billing != null) {
        builder.billing = Billing.ADAPTER.redact(builder.billing);
      }
      if (builder.items != null) {
        builder.items = Items.ADAPTER.redact(builder.items);
      }
      if (builder.squaredevice != null) {
        builder.squaredevice = SquareDevice.ADAPTER.redact(builder.squaredevice);
      }
      if (builder.employeejobs != null) {
        builder.employeejobs = EmployeeJobs.ADAPTER.redact(builder.employeejobs);
      }
      if (builder.restaurants != null) {
        builder.restaurants = Restaurants.ADAPTER.redact(builder.restaurants);
      }
      if (builder.appointments != null) {
        builder.appointments = Appointments.ADAPTER.redact(builder.appointments);
      }
      if (builder.discount != null) {
        builder.discount = Discount.ADAPTER.redact(builder.discount);
      }
      if (builder.spoc != null) {
        builder.spoc = SPoC.ADAPTER.redact(builder.spoc);
      }
      if (builder.retailer != null) {
        builder.retailer = Retailer.ADAPTER.redact(builder.retailer);
      }
      if (builder.prices != null) {
        builder.prices = Prices.ADAPTER.redact(builder.prices);
      }
      if (builder.orderhub != null) {
        builder.orderhub = OrderHub.ADAPTER.redact(builder.orderhub);
      }
      // Runs after every nested message has been redacted by its own adapter. A redacted result
      // therefore carries no unknown fields at this level, while each nested level follows its own
      // redact rules.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
  /**
   * Flags for one area, each a nullable Boolean. Null means the sender did not set the flag; false
   * is applied only by populateDefaults.
   */
  public static final class OrderHub extends Message<OrderHub, OrderHub.Builder> implements Parcelable,
      PopulatesDefaults<OrderHub>, OverlaysMessage<OrderHub> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<OrderHub> ADAPTER = new ProtoAdapter_OrderHub();

    public static final Creator<OrderHub> CREATOR = new Creator<OrderHub>() {
        @Override public OrderHub createFromParcel(Parcel in) {
          try {
            // Reads the byte array written by writeToParcel, so both sides must stay symmetric.
            // IOException is wrapped because Creator cannot throw checked exceptions.
            return ADAPTER.decode(in.createByteArray());
          } catch (IOException e) {
            throw new RuntimeException(e);
          }
        }

        @Override public OrderHub[] newArray(int size) {
          return new OrderHub[size];
        }
      };

    public static final Boolean DEFAULT_CAN_SUPPORT_UPCOMING_ORDERS = false;

    /**
     * Reuses the same false constant, so both flags default to false.
     */
    public static final Boolean DEFAULT_USE_EMPLOYEE_PERMISSION = DEFAULT_CAN_SUPPORT_UPCOMING_ORDERS;

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_support_upcoming_orders;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_employee_permission;

    public OrderHub(Boolean can_support_upcoming_orders, Boolean use_employee_permission) {
      this(can_support_upcoming_orders, use_employee_permission, ByteString.EMPTY);
    }

    public OrderHub(Boolean can_support_upcoming_orders, Boolean use_employee_permission,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.can_support_upcoming_orders = can_support_upcoming_orders;
      this.use_employee_permission = use_employee_permission;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.can_support_upcoming_orders = can_support_upcoming_orders;
      builder.use_employee_permission = use_employee_permission;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof OrderHub)) return false;
      OrderHub o = (OrderHub) other;
      // Unknown fields take part in equality. Two values with the same flags but different
      // retained unknown bytes are not equal.
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(can_support_upcoming_orders, o.can_support_upcoming_orders)
          && Internal.equals(use_employee_permission, o.use_employee_permission);
    }

    @Override
    public int hashCode() {
      // Zero means not yet computed. A hash that truly comes out as 0 is simply recomputed on each
      // call, with the same result.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Null fields add 0 before the next multiply by 37, so a set and an unset field change the
        // hash differently.
        result = result * 37 + (can_support_upcoming_orders != null ? can_support_upcoming_orders.hashCode() : 0);
        result = result * 37 + (use_employee_permission != null ? use_employee_permission.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // Parcels the full proto encoding, unknown fields included, as a single byte array.
      dest.writeByteArray(ADAPTER.encode(this));
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (can_support_upcoming_orders != null) builder.append(", can_support_upcoming_orders=").append(can_support_upcoming_orders);
      if (use_employee_permission != null) builder.append(", use_employee_permission=").append(use_employee_permission);
      // Replaces the leading ", " of the first appended field. For example, with only
      // can_support_upcoming_orders=true the text ", can_support_upcoming_orders=true" becomes
      // "OrderHub{can_support_upcoming_orders=true}". With no fields set it yields "OrderHub{}".
      return builder.replace(0, 2, "OrderHub{").append('}').toString();
    }

    /**
     * Returns this unchanged when both flags are set. Otherwise it returns a new instance with
     * each null flag set to false, keeping unknown fields.
     */
    @Override
    public OrderHub populateDefaults() {
      Builder builder = null;
      if (can_support_upcoming_orders == null) {
        builder = requireBuilder(null).can_support_upcoming_orders(DEFAULT_CAN_SUPPORT_UPCOMING_ORDERS);
      }
      if (use_employee_permission == null) {
        builder = requireBuilder(builder).use_employee_permission(DEFAULT_USE_EMPLOYEE_PERMISSION);
      }
      return builder == null ? this : builder.build();
    }

    /**
     * Non-null flags in overlay replace this message's values, and null ones leave them as they
     * are. Unknown fields of overlay are not copied. A null overlay throws NullPointerException on
     * the first field read.
     */
    @Override
    public OrderHub overlay(OrderHub overlay) {
      Builder builder = null;
      if (overlay.can_support_upcoming_orders != null) {
        builder = requireBuilder(null).can_support_upcoming_orders(overlay.can_support_upcoming_orders);
      }
      if (overlay.use_employee_permission != null) {
        builder = requireBuilder(builder).use_employee_permission(overlay.use_employee_permission);
      }
      return builder == null ? this : builder.build();
    }

    /**
     * Creates a builder only on the first change, so populateDefaults and overlay can return this
     * when nothing differs.
     */
    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    private static final class ProtoAdapter_OrderHub extends ProtoAdapter<OrderHub> {
      ProtoAdapter_OrderHub() {
        super(FieldEncoding.LENGTH_DELIMITED, OrderHub.class);
      }

      @Override
      public int encodedSize(OrderHub value) {
        // Must count exactly what encode writes: only non-null flags plus the retained unknown
        // bytes.
        return (value.can_support_upcoming_orders != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.can_support_upcoming_orders) : 0)
            + (value.use_employee_permission != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.use_employee_permission) : 0)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, OrderHub value) throws IOException {
        if (value.can_support_upcoming_orders != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.can_support_upcoming_orders);
        if (value.use_employee_permission != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.use_employee_permission);
        // Writes unknown fields back after the known ones, so fields this schema does not know
        // survive a decode and encode round trip.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public OrderHub decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message. Other tags are decoded by their wire
        // encoding and kept as unknown fields instead of being dropped.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.can_support_upcoming_orders(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.use_employee_permission(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        // Must pair with the token from beginMessage to close this nested message's bounds.
        reader.endMessage(token);
        return builder.build();
      }

      @Override
      public OrderHub redact(OrderHub value) {
        // Neither flag is treated as sensitive; only unknown fields are removed.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    public static final class Builder extends Message.Builder<OrderHub, Builder> {
      public Boolean can_support_upcoming_orders;

      public Boolean use_employee_permission;

      public Builder can_support_upcoming_orders(Boolean can_support_upcoming_orders) {
        this.can_support_upcoming_orders = can_support_upcoming_orders;
        return this;
      }

      public Builder use_employee_permission(Boolean use_employee_permission) {
        this.use_employee_permission = use_employee_permission;
        return this;
      }

      @Override
      public OrderHub build() {
        // Attaches the unknown fields buffered by addUnknownField or addUnknownFields.
        return new OrderHub(can_support_upcoming_orders, use_employee_permission, super.buildUnknownFields());
      }
    }
  }
}
