/*
 * Holds a flat record of Booleans, Strings, one list of doubles and two Money amounts as a
 * protocol-buffer message with 42 optional fields, each tied to a fixed wire tag, and turns it to
 * and from bytes through the static ADAPTER. Decoding feeds a mutable Builder one tagged field at
 * a time and then builds a message whose fields are final; newBuilder goes the other way, so a
 * change is made by copying into a Builder, editing it and building again. The Android Parcel path
 * reuses the same byte form: writeToParcel and CREATOR pass one byte array between them.
 * populateDefaults and overlay each derive a new message through a Builder created only when
 * needed, and return this instance when there is nothing to change. Tags this class does not know
 * are kept as unknown fields and written back out on encode.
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
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;
import shadow.okio.ByteString;

/**
 * Extends Message with itself and its Builder as type arguments, so inherited methods such as
 * newBuilder are typed to Preferences. Implementing Parcelable, PopulatesDefaults and
 * OverlaysMessage is what requires CREATOR, writeToParcel, describeContents, populateDefaults and
 * overlay below. The class is final, which also lets equals rely on instanceof without a subclass
 * breaking symmetry.
 */
public final class Preferences extends Message<Preferences, Preferences.Builder>
    implements Parcelable, PopulatesDefaults<Preferences>, OverlaysMessage<Preferences> {
  /**
   * Java serialization compares this value with the one recorded in a serialized stream, so
   * changing it makes streams written under the old value fail to read back.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Shared codec for the message. LENGTH_DELIMITED means an enclosing message writes a Preferences
   * field as a byte-length prefix followed by these bytes, which is why encodedSize has to agree
   * exactly with encode. The constructor passes this same instance to the Message superclass, and
   * CREATOR and writeToParcel use it for the Parcel form.
   */
  public static final ProtoAdapter<Preferences> ADAPTER = new ProtoAdapter<Preferences>(FieldEncoding.LENGTH_DELIMITED, Preferences.class) {
    // Writes each field that is not null as a tag plus a value, in rising tag order, then the kept
    // unknown bytes. A null field produces no bytes, so on the wire an unset field looks the same
    // as one this class never had. Because the order is fixed and depends only on field values,
    // two equal messages with the same unknown bytes encode to the same bytes.
    @Override
    public void encode(ProtoWriter writer, Preferences value) throws IOException {
      // The test is against null, not against false: a Boolean set to false is still written, here
      // as key byte 8 then value byte 0, so a reader can tell an explicit false from an unset
      // field.
      if (value.success != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success);
      if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
      if (value.message != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message);
      if (value.error_title != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.error_title);
      if (value.error_message != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.error_message);
      if (value.tipping_enabled != null) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.tipping_enabled);
      if (value.tipping_use_custom_percentages != null) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.tipping_use_custom_percentages);
      if (value.tipping_use_manual_tip_entry != null) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.tipping_use_manual_tip_entry);
      // Each list element is written as its own tag-9 entry: a one-byte key (9 shifted left by
      // three, plus wire type 1, is 73) and eight bytes of double. A list of two values such as
      // 15.0 and 20.0 therefore costs 18 bytes, and an empty list writes nothing.
      if (value.tipping_custom_percentages != null) ProtoAdapter.DOUBLE.asRepeated().encodeWithTag(writer, 9, value.tipping_custom_percentages);
      if (value.skip_signature != null) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.skip_signature);
      // Tags jump from 10 to 13. A tag 11 or 12 met while decoding goes to the unknown-field
      // branch, so whatever it held survives a decode and re-encode unchanged.
      if (value.store_and_forward_enabled != null) ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.store_and_forward_enabled);
      // Money is a nested message, so Money.ADAPTER writes it as key, byte length and the Money
      // bytes, taking the length from its own size calculation; a null Money writes nothing at
      // all.
      if (value.store_and_forward_single_transaction_limit != null) Money.ADAPTER.encodeWithTag(writer, 14, value.store_and_forward_single_transaction_limit);
      if (value.use_curated_image_for_receipt != null) ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.use_curated_image_for_receipt);
      // From tag 16 up the key no longer fits in one byte: 16 shifted left by three is 128, which
      // needs a two-byte varint, so a Boolean here takes three bytes, against two for tags 1 to 15
      // (15 shifted left by three is 120).
      if (value.use_separate_tipping_screen != null) ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.use_separate_tipping_screen);
      if (value.open_tickets_enabled != null) ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.open_tickets_enabled);
      if (value.use_paper_signature != null) ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.use_paper_signature);
      if (value.for_paper_signature_always_print_customer_copy != null) ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.for_paper_signature_always_print_customer_copy);
      if (value.for_paper_signature_use_quick_tip_receipt != null) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.for_paper_signature_use_quick_tip_receipt);
      if (value.for_paper_signature_print_additional_auth_slip != null) ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.for_paper_signature_print_additional_auth_slip);
      if (value.employee_management_enabled_for_account != null) ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.employee_management_enabled_for_account);
      if (value.employee_management_enabled_for_device != null) ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.employee_management_enabled_for_device);
      if (value.employee_management_inactivity_timeout != null) ProtoAdapter.STRING.encodeWithTag(writer, 24, value.employee_management_inactivity_timeout);
      if (value.employee_management_tracking_level != null) ProtoAdapter.STRING.encodeWithTag(writer, 25, value.employee_management_tracking_level);
      if (value.use_allow_swipe_for_chip_cards != null) ProtoAdapter.BOOL.encodeWithTag(writer, 26, value.use_allow_swipe_for_chip_cards);
      if (value.tipping_calculation_phase != null) ProtoAdapter.STRING.encodeWithTag(writer, 27, value.tipping_calculation_phase);
      if (value.custom_tender_options_proto != null) ProtoAdapter.STRING.encodeWithTag(writer, 28, value.custom_tender_options_proto);
      if (value.skip_signature_always != null) ProtoAdapter.BOOL.encodeWithTag(writer, 29, value.skip_signature_always);
      if (value.use_open_tickets_menu_as_home_screen != null) ProtoAdapter.BOOL.encodeWithTag(writer, 30, value.use_open_tickets_menu_as_home_screen);
      if (value.use_predefined_tickets != null) ProtoAdapter.BOOL.encodeWithTag(writer, 31, value.use_predefined_tickets);
      if (value.cash_management_enabled != null) ProtoAdapter.BOOL.encodeWithTag(writer, 32, value.cash_management_enabled);
      if (value.cash_management_email_report != null) ProtoAdapter.BOOL.encodeWithTag(writer, 33, value.cash_management_email_report);
      if (value.cash_management_print_report != null) ProtoAdapter.BOOL.encodeWithTag(writer, 34, value.cash_management_print_report);
      // Key for tag 35 with the length-delimited wire type is 35 times 8 plus 2, which is 282, so
      // this Money field spends two bytes on its key before the length and the Money bytes.
      if (value.cash_management_default_starting_amount != null) Money.ADAPTER.encodeWithTag(writer, 35, value.cash_management_default_starting_amount);
      if (value.cash_management_report_recipient_email != null) ProtoAdapter.STRING.encodeWithTag(writer, 36, value.cash_management_report_recipient_email);
      if (value.customer_management_collect_before_checkout != null) ProtoAdapter.BOOL.encodeWithTag(writer, 37, value.customer_management_collect_before_checkout);
      if (value.customer_management_collect_after_checkout != null) ProtoAdapter.BOOL.encodeWithTag(writer, 38, value.customer_management_collect_after_checkout);
      if (value.customer_management_use_card_on_file != null) ProtoAdapter.BOOL.encodeWithTag(writer, 39, value.customer_management_use_card_on_file);
      if (value.customer_management_show_save_card_button_after_checkout != null) ProtoAdapter.BOOL.encodeWithTag(writer, 40, value.customer_management_show_save_card_button_after_checkout);
      if (value.customer_management_show_email_collection_screen != null) ProtoAdapter.BOOL.encodeWithTag(writer, 41, value.customer_management_show_email_collection_screen);
      if (value.allow_instant_deposit != null) ProtoAdapter.BOOL.encodeWithTag(writer, 42, value.allow_instant_deposit);
      if (value.terminal_connected_mode_enabled != null) ProtoAdapter.BOOL.encodeWithTag(writer, 43, value.terminal_connected_mode_enabled);
      if (value.amended_reopens_enabled != null) ProtoAdapter.BOOL.encodeWithTag(writer, 44, value.amended_reopens_enabled);
      // Unknown fields go last, as the raw tag-and-value bytes gathered during decode; a message
      // made through the first constructor has empty unknown bytes and adds nothing here.
      writer.writeBytes(value.unknownFields());
    }

    // Returns the byte count encode would produce for the same value. A change to any field's
    // adapter, tag or null test in encode needs the same change here, or a Preferences embedded in
    // another message gets a wrong length prefix and the bytes after it are read as the wrong
    // fields.
    @Override
    public int encodedSize(Preferences value) {
      // Sums one term per field, zero for a null field. Worked case with only success true and
      // title "abc" set and an empty list: 2 bytes for tag 1 (key 8, value 1) plus 5 for tag 2
      // (key 18, length 3, three bytes) gives 7, plus the size of any unknown bytes. The list term
      // is summed directly and adds 9 bytes per element.
      return (value.success != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success) : 0)
          + (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.title) : 0)
          + (value.message != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.message) : 0)
          + (value.error_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.error_title) : 0)
          + (value.error_message != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.error_message) : 0)
          + (value.tipping_enabled != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, value.tipping_enabled) : 0)
          + (value.tipping_use_custom_percentages != null ? ProtoAdapter.BOOL.encodedSizeWithTag(7, value.tipping_use_custom_percentages) : 0)
          + (value.tipping_use_manual_tip_entry != null ? ProtoAdapter.BOOL.encodedSizeWithTag(8, value.tipping_use_manual_tip_entry) : 0)
          + ProtoAdapter.DOUBLE.asRepeated().encodedSizeWithTag(9, value.tipping_custom_percentages)
          + (value.skip_signature != null ? ProtoAdapter.BOOL.encodedSizeWithTag(10, value.skip_signature) : 0)
          + (value.store_and_forward_enabled != null ? ProtoAdapter.BOOL.encodedSizeWithTag(13, value.store_and_forward_enabled) : 0)
          + (value.store_and_forward_single_transaction_limit != null ? Money.ADAPTER.encodedSizeWithTag(14, value.store_and_forward_single_transaction_limit) : 0)
          + (value.use_curated_image_for_receipt != null ? ProtoAdapter.BOOL.encodedSizeWithTag(15, value.use_curated_image_for_receipt) : 0)
          + (value.use_separate_tipping_screen != null ? ProtoAdapter.BOOL.encodedSizeWithTag(16, value.use_separate_tipping_screen) : 0)
          + (value.open_tickets_enabled != null ? ProtoAdapter.BOOL.encodedSizeWithTag(17, value.open_tickets_enabled) : 0)
          + (value.use_paper_signature != null ? ProtoAdapter.BOOL.encodedSizeWithTag(18, value.use_paper_signature) : 0)
          + (value.for_paper_signature_always_print_customer_copy != null ? ProtoAdapter.BOOL.encodedSizeWithTag(19, value.for_paper_signature_always_print_customer_copy) : 0)
          + (value.for_paper_signature_use_quick_tip_receipt != null ? ProtoAdapter.BOOL.encodedSizeWithTag(20, value.for_paper_signature_use_quick_tip_receipt) : 0)
          + (value.for_paper_signature_print_additional_auth_slip != null ? ProtoAdapter.BOOL.encodedSizeWithTag(21, value.for_paper_signature_print_additional_auth_slip) : 0)
          + (value.employee_management_enabled_for_account != null ? ProtoAdapter.BOOL.encodedSizeWithTag(22, value.employee_management_enabled_for_account) : 0)
          + (value.employee_management_enabled_for_device != null ? ProtoAdapter.BOOL.encodedSizeWithTag(23, value.employee_management_enabled_for_device) : 0)
          + (value.employee_management_inactivity_timeout != null ? ProtoAdapter.STRING.encodedSizeWithTag(24, value.employee_management_inactivity_timeout) : 0)
          + (value.employee_management_tracking_level != null ? ProtoAdapter.STRING.encodedSizeWithTag(25, value.employee_management_tracking_level) : 0)
          + (value.use_allow_swipe_for_chip_cards != null ? ProtoAdapter.BOOL.encodedSizeWithTag(26, value.use_allow_swipe_for_chip_cards) : 0)
          + (value.tipping_calculation_phase != null ? ProtoAdapter.STRING.encodedSizeWithTag(27, value.tipping_calculation_phase) : 0)
          + (value.custom_tender_options_proto != null ? ProtoAdapter.STRING.encodedSizeWithTag(28, value.custom_tender_options_proto) : 0)
          + (value.skip_signature_always != null ? ProtoAdapter.BOOL.encodedSizeWithTag(29, value.skip_signature_always) : 0)
          + (value.use_open_tickets_menu_as_home_screen != null ? ProtoAdapter.BOOL.encodedSizeWithTag(30, value.use_open_tickets_menu_as_home_screen) : 0)
          + (value.use_predefined_tickets != null ? ProtoAdapter.BOOL.encodedSizeWithTag(31, value.use_predefined_tickets) : 0)
          + (value.cash_management_enabled != null ? ProtoAdapter.BOOL.encodedSizeWithTag(32, value.cash_management_enabled) : 0)
          + (value.cash_management_email_report != null ? ProtoAdapter.BOOL.encodedSizeWithTag(33, value.cash_management_email_report) : 0)
          + (value.cash_management_print_report != null ? ProtoAdapter.BOOL.encodedSizeWithTag(34, value.cash_management_print_report) : 0)
          + (value.cash_management_default_starting_amount != null ? Money.ADAPTER.encodedSizeWithTag(35, value.cash_management_default_starting_amount) : 0)
          + (value.cash_management_report_recipient_email != null ? ProtoAdapter.STRING.encodedSizeWithTag(36, value.cash_management_report_recipient_email) : 0)
          + (value.customer_management_collect_before_checkout != null ? ProtoAdapter.BOOL.encodedSizeWithTag(37, value.customer_management_collect_before_checkout) : 0)
          + (value.customer_management_collect_after_checkout != null ? ProtoAdapter.BOOL.encodedSizeWithTag(38, value.customer_management_collect_after_checkout) : 0)
          + (value.customer_management_use_card_on_file != null ? ProtoAdapter.BOOL.encodedSizeWithTag(39, value.customer_management_use_card_on_file) : 0)
          + (value.customer_management_show_save_card_button_after_checkout != null ? ProtoAdapter.BOOL.encodedSizeWithTag(40, value.customer_management_show_save_card_button_after_checkout) : 0)
          + (value.customer_management_show_email_collection_screen != null ? ProtoAdapter.BOOL.encodedSizeWithTag(41, value.customer_management_show_email_collection_screen) : 0)
          + (value.allow_instant_deposit != null ? ProtoAdapter.BOOL.encodedSizeWithTag(42, value.allow_instant_deposit) : 0)
          + (value.terminal_connected_mode_enabled != null ? ProtoAdapter.BOOL.encodedSizeWithTag(43, value.terminal_connected_mode_enabled) : 0)
          + (value.amended_reopens_enabled != null ? ProtoAdapter.BOOL.encodedSizeWithTag(44, value.amended_reopens_enabled) : 0)
          + value.unknownFields().size();
    }

    // Reads one Preferences into a fresh Builder, one tagged field per loop pass, and builds it at
    // the end. Fields absent from the input stay null in the result, and the list keeps the empty
    // list the Builder constructor made.
    @Override
    public Preferences decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that endMessage needs later to close the same nesting level;
      // when this message sits inside another one, that pairing keeps reading within its own
      // length.
      long token = reader.beginMessage();
      // nextTag returns -1 once the bytes of this message are used up, which ends the loop; each
      // pass consumes exactly one field, whether known or not.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Scalar tags go through Builder setters, which overwrite, so a tag seen twice keeps its
          // later value; for example tag 6 read as true and then as false leaves tipping_enabled
          // false.
          case 1: builder.success(ProtoAdapter.BOOL.decode(reader)); break;
          // STRING.decode reads a length prefix and then that many bytes as a UTF-8 string; tags 2
          // to 5, 24, 25, 27, 28 and 36 all take this path.
          case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.message(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.error_title(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.error_message(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.tipping_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.tipping_use_custom_percentages(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.tipping_use_manual_tip_entry(ProtoAdapter.BOOL.decode(reader)); break;
          // The repeated field appends instead of overwriting, so each tag-9 entry adds one
          // element in input order. This calls add on the Builder's list field directly, which
          // works only because the Builder constructor has already created that list.
          case 9: builder.tipping_custom_percentages.add(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 10: builder.skip_signature(ProtoAdapter.BOOL.decode(reader)); break;
          case 13: builder.store_and_forward_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          // A nested Money is decoded whole by its adapter and, through the setter, replaces any
          // earlier value for tag 14; two occurrences of the tag are not merged field by field.
          case 14: builder.store_and_forward_single_transaction_limit(Money.ADAPTER.decode(reader)); break;
          case 15: builder.use_curated_image_for_receipt(ProtoAdapter.BOOL.decode(reader)); break;
          case 16: builder.use_separate_tipping_screen(ProtoAdapter.BOOL.decode(reader)); break;
          case 17: builder.open_tickets_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 18: builder.use_paper_signature(ProtoAdapter.BOOL.decode(reader)); break;
          case 19: builder.for_paper_signature_always_print_customer_copy(ProtoAdapter.BOOL.decode(reader)); break;
          case 20: builder.for_paper_signature_use_quick_tip_receipt(ProtoAdapter.BOOL.decode(reader)); break;
          case 21: builder.for_paper_signature_print_additional_auth_slip(ProtoAdapter.BOOL.decode(reader)); break;
          case 22: builder.employee_management_enabled_for_account(ProtoAdapter.BOOL.decode(reader)); break;
          case 23: builder.employee_management_enabled_for_device(ProtoAdapter.BOOL.decode(reader)); break;
          case 24: builder.employee_management_inactivity_timeout(ProtoAdapter.STRING.decode(reader)); break;
          case 25: builder.employee_management_tracking_level(ProtoAdapter.STRING.decode(reader)); break;
          case 26: builder.use_allow_swipe_for_chip_cards(ProtoAdapter.BOOL.decode(reader)); break;
          case 27: builder.tipping_calculation_phase(ProtoAdapter.STRING.decode(reader)); break;
          case 28: builder.custom_tender_options_proto(ProtoAdapter.STRING.decode(reader)); break;
          case 29: builder.skip_signature_always(ProtoAdapter.BOOL.decode(reader)); break;
          case 30: builder.use_open_tickets_menu_as_home_screen(ProtoAdapter.BOOL.decode(reader)); break;
          case 31: builder.use_predefined_tickets(ProtoAdapter.BOOL.decode(reader)); break;
          case 32: builder.cash_management_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 33: builder.cash_management_email_report(ProtoAdapter.BOOL.decode(reader)); break;
          case 34: builder.cash_management_print_report(ProtoAdapter.BOOL.decode(reader)); break;
          // Same replace-on-repeat rule as tag 14 applies to the second Money field at tag 35.
          case 35: builder.cash_management_default_starting_amount(Money.ADAPTER.decode(reader)); break;
          case 36: builder.cash_management_report_recipient_email(ProtoAdapter.STRING.decode(reader)); break;
          case 37: builder.customer_management_collect_before_checkout(ProtoAdapter.BOOL.decode(reader)); break;
          case 38: builder.customer_management_collect_after_checkout(ProtoAdapter.BOOL.decode(reader)); break;
          case 39: builder.customer_management_use_card_on_file(ProtoAdapter.BOOL.decode(reader)); break;
          case 40: builder.customer_management_show_save_card_button_after_checkout(ProtoAdapter.BOOL.decode(reader)); break;
          case 41: builder.customer_management_show_email_collection_screen(ProtoAdapter.BOOL.decode(reader)); break;
          case 42: builder.allow_instant_deposit(ProtoAdapter.BOOL.decode(reader)); break;
          case 43: builder.terminal_connected_mode_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 44: builder.amended_reopens_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          // Any tag not listed, including 11, 12 and anything above 44, lands here. Its value is
          // read in raw wire form and stored on the Builder with its tag and encoding, so build
          // attaches it as unknown fields and encode writes it back after the known ones.
          default: {
            // The encoding is peeked before reading so that the matching raw adapter consumes
            // exactly this field's bytes; reading with another adapter would leave the reader at
            // the wrong position for the next tag.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the level opened by beginMessage, using the same token, before the result is built.
      reader.endMessage(token);
      // build runs only after every tag has been read, so a partly read message is never returned;
      // an IOException from the reader leaves through the throws clause and the Builder is
      // dropped.
      return builder.build();
    }

    // Returns a copy in which the two Money fields are replaced by what Money's own redact returns
    // and the unknown fields are dropped; every Boolean, every String and the list are carried
    // over as they are, since none of them gets special handling here.
    @Override
    public Preferences redact(Preferences value) {
      Builder builder = value.newBuilder();
      // The null tests keep an absent Money absent: Money.ADAPTER.redact is called only on a value
      // that is present, and nothing is created for a field that was null.
      if (builder.store_and_forward_single_transaction_limit != null) builder.store_and_forward_single_transaction_limit = Money.ADAPTER.redact(builder.store_and_forward_single_transaction_limit);
      if (builder.cash_management_default_starting_amount != null) builder.cash_management_default_starting_amount = Money.ADAPTER.redact(builder.cash_management_default_starting_amount);
      // Clearing the unknown fields means tags outside 1 to 10 and 13 to 44 do not reach the
      // redacted copy in any form.
      builder.clearUnknownFields();
      return builder.build();
    }
  };

  /**
   * Android looks up this static field to rebuild Preferences objects from a Parcel. It has to
   * read back exactly what writeToParcel wrote, which is a single byte array holding the protobuf
   * encoding, and nothing else.
   */
  public static final Parcelable.Creator<Preferences> CREATOR = new Parcelable.Creator<Preferences>() {
    @Override
    public Preferences createFromParcel(Parcel in) {
      try {
        // createByteArray reads the array written by writeByteArray, and ADAPTER.decode turns it
        // back into a message, unknown fields included, so a round trip through a Parcel keeps
        // tags this class does not know.
        return ADAPTER.decode(in.createByteArray());
      } catch (IOException e) {
        // createFromParcel cannot declare a checked exception, so a decode failure, for example
        // from a truncated array, is rethrown unchecked with the IOException as its cause.
        throw new RuntimeException(e);
      }
    }

    @Override
    public Preferences[] newArray(int size) {
      // Gives the Parcel machinery a typed array of the requested size; every slot starts as null.
      return new Preferences[size];
    }
  };

  /**
   * Defaults come in two kinds: false for every Boolean constant and the empty string for every
   * String constant. populateDefaults applies eleven of the Boolean ones, listed in that method;
   * the two Money fields and the list have no default constant.
   */
  public static final Boolean DEFAULT_SUCCESS = false;

  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_MESSAGE = "";

  public static final String DEFAULT_ERROR_TITLE = "";

  public static final String DEFAULT_ERROR_MESSAGE = "";

  public static final Boolean DEFAULT_TIPPING_ENABLED = false;

  public static final Boolean DEFAULT_TIPPING_USE_CUSTOM_PERCENTAGES = false;

  public static final Boolean DEFAULT_TIPPING_USE_MANUAL_TIP_ENTRY = false;

  public static final Boolean DEFAULT_SKIP_SIGNATURE = false;

  public static final Boolean DEFAULT_STORE_AND_FORWARD_ENABLED = false;

  public static final Boolean DEFAULT_USE_CURATED_IMAGE_FOR_RECEIPT = false;

  public static final Boolean DEFAULT_USE_SEPARATE_TIPPING_SCREEN = false;

  public static final Boolean DEFAULT_OPEN_TICKETS_ENABLED = false;

  public static final Boolean DEFAULT_USE_PAPER_SIGNATURE = false;

  public static final Boolean DEFAULT_FOR_PAPER_SIGNATURE_ALWAYS_PRINT_CUSTOMER_COPY = false;

  public static final Boolean DEFAULT_FOR_PAPER_SIGNATURE_USE_QUICK_TIP_RECEIPT = false;

  public static final Boolean DEFAULT_FOR_PAPER_SIGNATURE_PRINT_ADDITIONAL_AUTH_SLIP = false;

  public static final Boolean DEFAULT_EMPLOYEE_MANAGEMENT_ENABLED_FOR_ACCOUNT = false;

  public static final Boolean DEFAULT_EMPLOYEE_MANAGEMENT_ENABLED_FOR_DEVICE = false;

  public static final String DEFAULT_EMPLOYEE_MANAGEMENT_INACTIVITY_TIMEOUT = "";

  public static final String DEFAULT_EMPLOYEE_MANAGEMENT_TRACKING_LEVEL = "";

  public static final Boolean DEFAULT_USE_ALLOW_SWIPE_FOR_CHIP_CARDS = false;

  public static final String DEFAULT_TIPPING_CALCULATION_PHASE = "";

  public static final String DEFAULT_CUSTOM_TENDER_OPTIONS_PROTO = "";

  public static final Boolean DEFAULT_SKIP_SIGNATURE_ALWAYS = false;

  public static final Boolean DEFAULT_USE_OPEN_TICKETS_MENU_AS_HOME_SCREEN = false;

  public static final Boolean DEFAULT_USE_PREDEFINED_TICKETS = false;

  public static final Boolean DEFAULT_CASH_MANAGEMENT_ENABLED = false;

  public static final Boolean DEFAULT_CASH_MANAGEMENT_EMAIL_REPORT = false;

  public static final Boolean DEFAULT_CASH_MANAGEMENT_PRINT_REPORT = false;

  public static final String DEFAULT_CASH_MANAGEMENT_REPORT_RECIPIENT_EMAIL = "";

  public static final Boolean DEFAULT_CUSTOMER_MANAGEMENT_COLLECT_BEFORE_CHECKOUT = false;

  public static final Boolean DEFAULT_CUSTOMER_MANAGEMENT_COLLECT_AFTER_CHECKOUT = false;

  public static final Boolean DEFAULT_CUSTOMER_MANAGEMENT_USE_CARD_ON_FILE = false;

  public static final Boolean DEFAULT_CUSTOMER_MANAGEMENT_SHOW_SAVE_CARD_BUTTON_AFTER_CHECKOUT = false;

  public static final Boolean DEFAULT_CUSTOMER_MANAGEMENT_SHOW_EMAIL_COLLECTION_SCREEN = false;

  public static final Boolean DEFAULT_ALLOW_INSTANT_DEPOSIT = false;

  public static final Boolean DEFAULT_TERMINAL_CONNECTED_MODE_ENABLED = false;

  public static final Boolean DEFAULT_AMENDED_REOPENS_ENABLED = false;

  /**
   * Each field is a nullable wrapper, so null can stand for not sent. The annotation records the
   * wire tag and names the adapter as class#member; that tag must stay equal to the number used
   * for the same field in encode, encodedSize and decode.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean success;

  /**
   * Tags 2 to 5 are strings on the wire, each written as key, byte length and bytes; an empty
   * string that was set explicitly is still sent, as the key and a zero length.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String message;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String error_title;

  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String error_message;

  /**
   * Tags 6 to 8 are single Booleans; each is sent as a one-byte key followed by a varint of 0 or
   * 1, and each is independent of the others here.
   */
  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean tipping_enabled;

  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean tipping_use_custom_percentages;

  @WireField(
      tag = 8,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean tipping_use_manual_tip_entry;

  /**
   * The only repeated field. The label lets it hold zero or more doubles, one per tag-9 entry in
   * the input, and their order is kept through decode, encode and equals.
   */
  @WireField(
      tag = 9,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.REPEATED
  )
  public final List<Double> tipping_custom_percentages;

  @WireField(
      tag = 10,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean skip_signature;

  /**
   * Tags resume at 13 after the gap at 11 and 12, matching the numbers used in encode and decode.
   */
  @WireField(
      tag = 13,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean store_and_forward_enabled;

  /**
   * A nested Money message rather than a scalar. It is one of the two fields that redact passes
   * through Money.ADAPTER.redact, and newBuilder and overlay hand on the same Money reference
   * rather than a new object.
   */
  @WireField(
      tag = 14,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money store_and_forward_single_transaction_limit;

  @WireField(
      tag = 15,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_curated_image_for_receipt;

  @WireField(
      tag = 16,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_separate_tipping_screen;

  @WireField(
      tag = 17,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean open_tickets_enabled;

  @WireField(
      tag = 18,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_paper_signature;

  /**
   * Tags 19 to 21 are independent Booleans; the class sets no rule linking them to
   * use_paper_signature at tag 18, so any combination encodes, decodes and compares like any
   * other.
   */
  @WireField(
      tag = 19,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean for_paper_signature_always_print_customer_copy;

  @WireField(
      tag = 20,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean for_paper_signature_use_quick_tip_receipt;

  @WireField(
      tag = 21,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean for_paper_signature_print_additional_auth_slip;

  /**
   * Tags 22 and 23 are separate Booleans that are encoded, compared and overlaid independently;
   * nothing here derives one from the other.
   */
  @WireField(
      tag = 22,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean employee_management_enabled_for_account;

  @WireField(
      tag = 23,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean employee_management_enabled_for_device;

  /**
   * Held as a String, not a number; this class does no parsing or range check, so any text under
   * tag 24 round-trips as it was received.
   */
  @WireField(
      tag = 24,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String employee_management_inactivity_timeout;

  @WireField(
      tag = 25,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String employee_management_tracking_level;

  @WireField(
      tag = 26,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_allow_swipe_for_chip_cards;

  @WireField(
      tag = 27,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tipping_calculation_phase;

  /**
   * Carried as plain text like the other strings; nothing in this class parses its contents, and
   * decode accepts any string under tag 28.
   */
  @WireField(
      tag = 28,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String custom_tender_options_proto;

  /**
   * Separate from skip_signature at tag 10; both can be set at once, and the class applies no
   * precedence between them.
   */
  @WireField(
      tag = 29,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean skip_signature_always;

  /**
   * With success, this field and tags 31 to 34 and 37 to 41 are the eleven that populateDefaults
   * fills with false when they are null.
   */
  @WireField(
      tag = 30,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_open_tickets_menu_as_home_screen;

  @WireField(
      tag = 31,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_predefined_tickets;

  @WireField(
      tag = 32,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean cash_management_enabled;

  @WireField(
      tag = 33,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean cash_management_email_report;

  @WireField(
      tag = 34,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean cash_management_print_report;

  /**
   * Second Money field, tag 35; like tag 14 it is rewritten by redact and replaced whole, not
   * merged, when decode meets its tag twice.
   */
  @WireField(
      tag = 35,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money cash_management_default_starting_amount;

  /**
   * A plain String on the wire; redact copies it unchanged and toString prints it in full.
   */
  @WireField(
      tag = 36,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String cash_management_report_recipient_email;

  @WireField(
      tag = 37,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean customer_management_collect_before_checkout;

  @WireField(
      tag = 38,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean customer_management_collect_after_checkout;

  @WireField(
      tag = 39,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean customer_management_use_card_on_file;

  @WireField(
      tag = 40,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean customer_management_show_save_card_button_after_checkout;

  @WireField(
      tag = 41,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean customer_management_show_email_collection_screen;

  /**
   * Tags 42 to 44 are read and written like the rest but are not filled by populateDefaults, so
   * they stay null when absent from the input.
   */
  @WireField(
      tag = 42,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean allow_instant_deposit;

  @WireField(
      tag = 43,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean terminal_connected_mode_enabled;

  /**
   * Highest known tag; a tag of 45 or above in the input goes to the unknown fields.
   */
  @WireField(
      tag = 44,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean amended_reopens_enabled;

  /**
   * Makes a message with no unknown fields by passing ByteString.EMPTY to the full constructor.
   * Every argument is positional and many neighbours share a type, so the parameter order here has
   * to stay in step with the second constructor's; a swap of two Booleans would still compile.
   */
  public Preferences(Boolean success, String title, String message, String error_title,
      String error_message, Boolean tipping_enabled, Boolean tipping_use_custom_percentages,
      Boolean tipping_use_manual_tip_entry, List<Double> tipping_custom_percentages,
      Boolean skip_signature, Boolean store_and_forward_enabled,
      Money store_and_forward_single_transaction_limit, Boolean use_curated_image_for_receipt,
      Boolean use_separate_tipping_screen, Boolean open_tickets_enabled,
      Boolean use_paper_signature, Boolean for_paper_signature_always_print_customer_copy,
      Boolean for_paper_signature_use_quick_tip_receipt,
      Boolean for_paper_signature_print_additional_auth_slip,
      Boolean employee_management_enabled_for_account,
      Boolean employee_management_enabled_for_device, String employee_management_inactivity_timeout,
      String employee_management_tracking_level, Boolean use_allow_swipe_for_chip_cards,
      String tipping_calculation_phase, String custom_tender_options_proto,
      Boolean skip_signature_always, Boolean use_open_tickets_menu_as_home_screen,
      Boolean use_predefined_tickets, Boolean cash_management_enabled,
      Boolean cash_management_email_report, Boolean cash_management_print_report,
      Money cash_management_default_starting_amount, String cash_management_report_recipient_email,
      Boolean customer_management_collect_before_checkout,
      Boolean customer_management_collect_after_checkout,
      Boolean customer_management_use_card_on_file,
      Boolean customer_management_show_save_card_button_after_checkout,
      Boolean customer_management_show_email_collection_screen, Boolean allow_instant_deposit,
      Boolean terminal_connected_mode_enabled, Boolean amended_reopens_enabled) {
    // Forwards the arguments in the same order, with empty unknown bytes added last.
    this(success, title, message, error_title, error_message, tipping_enabled,
        tipping_use_custom_percentages, tipping_use_manual_tip_entry, tipping_custom_percentages,
        skip_signature, store_and_forward_enabled, store_and_forward_single_transaction_limit,
        use_curated_image_for_receipt, use_separate_tipping_screen, open_tickets_enabled,
        use_paper_signature, for_paper_signature_always_print_customer_copy,
        for_paper_signature_use_quick_tip_receipt, for_paper_signature_print_additional_auth_slip,
        employee_management_enabled_for_account, employee_management_enabled_for_device,
        employee_management_inactivity_timeout, employee_management_tracking_level,
        use_allow_swipe_for_chip_cards, tipping_calculation_phase, custom_tender_options_proto,
        skip_signature_always, use_open_tickets_menu_as_home_screen, use_predefined_tickets,
        cash_management_enabled, cash_management_email_report, cash_management_print_report,
        cash_management_default_starting_amount, cash_management_report_recipient_email,
        customer_management_collect_before_checkout,
        customer_management_collect_after_checkout, customer_management_use_card_on_file,
        customer_management_show_save_card_button_after_checkout,
        customer_management_show_email_collection_screen, allow_instant_deposit,
        terminal_connected_mode_enabled, amended_reopens_enabled, ByteString.EMPTY);
  }

  /**
   * Assigns every field from its argument without checks, so null is accepted for each scalar and
   * Money field; only the list goes through a helper. Builder.build and the first constructor both
   * end up here.
   */
  public Preferences(Boolean success, String title, String message, String error_title,
      String error_message, Boolean tipping_enabled, Boolean tipping_use_custom_percentages,
      Boolean tipping_use_manual_tip_entry, List<Double> tipping_custom_percentages,
      Boolean skip_signature, Boolean store_and_forward_enabled,
      Money store_and_forward_single_transaction_limit, Boolean use_curated_image_for_receipt,
      Boolean use_separate_tipping_screen, Boolean open_tickets_enabled,
      Boolean use_paper_signature, Boolean for_paper_signature_always_print_customer_copy,
      Boolean for_paper_signature_use_quick_tip_receipt,
      Boolean for_paper_signature_print_additional_auth_slip,
      Boolean employee_management_enabled_for_account,
      Boolean employee_management_enabled_for_device, String employee_management_inactivity_timeout,
      String employee_management_tracking_level, Boolean use_allow_swipe_for_chip_cards,
      String tipping_calculation_phase, String custom_tender_options_proto,
      Boolean skip_signature_always, Boolean use_open_tickets_menu_as_home_screen,
      Boolean use_predefined_tickets, Boolean cash_management_enabled,
      Boolean cash_management_email_report, Boolean cash_management_print_report,
      Money cash_management_default_starting_amount, String cash_management_report_recipient_email,
      Boolean customer_management_collect_before_checkout,
      Boolean customer_management_collect_after_checkout,
      Boolean customer_management_use_card_on_file,
      Boolean customer_management_show_save_card_button_after_checkout,
      Boolean customer_management_show_email_collection_screen, Boolean allow_instant_deposit,
      Boolean terminal_connected_mode_enabled, Boolean amended_reopens_enabled,
      ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown bytes; unknownFields() later returns those
    // bytes for encode, equals, hashCode and newBuilder.
    super(ADAPTER, unknownFields);
    this.success = success;
    this.title = title;
    this.message = message;
    this.error_title = error_title;
    this.error_message = error_message;
    this.tipping_enabled = tipping_enabled;
    this.tipping_use_custom_percentages = tipping_use_custom_percentages;
    this.tipping_use_manual_tip_entry = tipping_use_manual_tip_entry;
    // The list is the one field not assigned directly: Internal.immutableCopyOf is given the field
    // name and the argument, and its result, not the argument itself, is what the field holds.
    this.tipping_custom_percentages = Internal.immutableCopyOf("tipping_custom_percentages", tipping_custom_percentages);
    this.skip_signature = skip_signature;
    this.store_and_forward_enabled = store_and_forward_enabled;
    this.store_and_forward_single_transaction_limit = store_and_forward_single_transaction_limit;
    this.use_curated_image_for_receipt = use_curated_image_for_receipt;
    this.use_separate_tipping_screen = use_separate_tipping_screen;
    this.open_tickets_enabled = open_tickets_enabled;
    this.use_paper_signature = use_paper_signature;
    this.for_paper_signature_always_print_customer_copy = for_paper_signature_always_print_customer_copy;
    this.for_paper_signature_use_quick_tip_receipt = for_paper_signature_use_quick_tip_receipt;
    this.for_paper_signature_print_additional_auth_slip = for_paper_signature_print_additional_auth_slip;
    this.employee_management_enabled_for_account = employee_management_enabled_for_account;
    this.employee_management_enabled_for_device = employee_management_enabled_for_device;
    this.employee_management_inactivity_timeout = employee_management_inactivity_timeout;
    this.employee_management_tracking_level = employee_management_tracking_level;
    this.use_allow_swipe_for_chip_cards = use_allow_swipe_for_chip_cards;
    this.tipping_calculation_phase = tipping_calculation_phase;
    this.custom_tender_options_proto = custom_tender_options_proto;
    this.skip_signature_always = skip_signature_always;
    this.use_open_tickets_menu_as_home_screen = use_open_tickets_menu_as_home_screen;
    this.use_predefined_tickets = use_predefined_tickets;
    this.cash_management_enabled = cash_management_enabled;
    this.cash_management_email_report = cash_management_email_report;
    this.cash_management_print_report = cash_management_print_report;
    this.cash_management_default_starting_amount = cash_management_default_starting_amount;
    this.cash_management_report_recipient_email = cash_management_report_recipient_email;
    this.customer_management_collect_before_checkout = customer_management_collect_before_checkout;
    this.customer_management_collect_after_checkout = customer_management_collect_after_checkout;
    this.customer_management_use_card_on_file = customer_management_use_card_on_file;
    this.customer_management_show_save_card_button_after_checkout = customer_management_show_save_card_button_after_checkout;
    this.customer_management_show_email_collection_screen = customer_management_show_email_collection_screen;
    this.allow_instant_deposit = allow_instant_deposit;
    this.terminal_connected_mode_enabled = terminal_connected_mode_enabled;
    this.amended_reopens_enabled = amended_reopens_enabled;
  }

  /**
   * Copies every field into a new Builder so a changed message can be made without touching this
   * one; redact, populateDefaults and overlay all start from it.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.success = success;
    builder.title = title;
    builder.message = message;
    builder.error_title = error_title;
    builder.error_message = error_message;
    builder.tipping_enabled = tipping_enabled;
    builder.tipping_use_custom_percentages = tipping_use_custom_percentages;
    builder.tipping_use_manual_tip_entry = tipping_use_manual_tip_entry;
    // The list is passed through Internal.copyOf rather than assigned, unlike every other field
    // here; the Money objects, by contrast, are the same references this message holds.
    builder.tipping_custom_percentages = Internal.copyOf("tipping_custom_percentages", tipping_custom_percentages);
    builder.skip_signature = skip_signature;
    builder.store_and_forward_enabled = store_and_forward_enabled;
    builder.store_and_forward_single_transaction_limit = store_and_forward_single_transaction_limit;
    builder.use_curated_image_for_receipt = use_curated_image_for_receipt;
    builder.use_separate_tipping_screen = use_separate_tipping_screen;
    builder.open_tickets_enabled = open_tickets_enabled;
    builder.use_paper_signature = use_paper_signature;
    builder.for_paper_signature_always_print_customer_copy = for_paper_signature_always_print_customer_copy;
    builder.for_paper_signature_use_quick_tip_receipt = for_paper_signature_use_quick_tip_receipt;
    builder.for_paper_signature_print_additional_auth_slip = for_paper_signature_print_additional_auth_slip;
    builder.employee_management_enabled_for_account = employee_management_enabled_for_account;
    builder.employee_management_enabled_for_device = employee_management_enabled_for_device;
    builder.employee_management_inactivity_timeout = employee_management_inactivity_timeout;
    builder.employee_management_tracking_level = employee_management_tracking_level;
    builder.use_allow_swipe_for_chip_cards = use_allow_swipe_for_chip_cards;
    builder.tipping_calculation_phase = tipping_calculation_phase;
    builder.custom_tender_options_proto = custom_tender_options_proto;
    builder.skip_signature_always = skip_signature_always;
    builder.use_open_tickets_menu_as_home_screen = use_open_tickets_menu_as_home_screen;
    builder.use_predefined_tickets = use_predefined_tickets;
    builder.cash_management_enabled = cash_management_enabled;
    builder.cash_management_email_report = cash_management_email_report;
    builder.cash_management_print_report = cash_management_print_report;
    builder.cash_management_default_starting_amount = cash_management_default_starting_amount;
    builder.cash_management_report_recipient_email = cash_management_report_recipient_email;
    builder.customer_management_collect_before_checkout = customer_management_collect_before_checkout;
    builder.customer_management_collect_after_checkout = customer_management_collect_after_checkout;
    builder.customer_management_use_card_on_file = customer_management_use_card_on_file;
    builder.customer_management_show_save_card_button_after_checkout = customer_management_show_save_card_button_after_checkout;
    builder.customer_management_show_email_collection_screen = customer_management_show_email_collection_screen;
    builder.allow_instant_deposit = allow_instant_deposit;
    builder.terminal_connected_mode_enabled = terminal_connected_mode_enabled;
    builder.amended_reopens_enabled = amended_reopens_enabled;
    // Unknown fields are carried over too, so a message changed through a Builder still re-encodes
    // any tags this class does not know.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal when their unknown bytes and all 42 fields match pair by pair, each
   * pair compared with Internal.equals; the list is compared as a list, so the same doubles in
   * another order make the messages unequal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    // instanceof also rejects null, so equals(null) returns false without reading any field.
    if (!(other instanceof Preferences)) return false;
    Preferences o = (Preferences) other;
    // Unknown bytes are compared first and && stops at the first mismatch; two messages that
    // differ only in an unknown tag are unequal even when every named field agrees.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(success, o.success)
        && Internal.equals(title, o.title)
        && Internal.equals(message, o.message)
        && Internal.equals(error_title, o.error_title)
        && Internal.equals(error_message, o.error_message)
        && Internal.equals(tipping_enabled, o.tipping_enabled)
        && Internal.equals(tipping_use_custom_percentages, o.tipping_use_custom_percentages)
        && Internal.equals(tipping_use_manual_tip_entry, o.tipping_use_manual_tip_entry)
        && Internal.equals(tipping_custom_percentages, o.tipping_custom_percentages)
        && Internal.equals(skip_signature, o.skip_signature)
        && Internal.equals(store_and_forward_enabled, o.store_and_forward_enabled)
        && Internal.equals(store_and_forward_single_transaction_limit, o.store_and_forward_single_transaction_limit)
        && Internal.equals(use_curated_image_for_receipt, o.use_curated_image_for_receipt)
        && Internal.equals(use_separate_tipping_screen, o.use_separate_tipping_screen)
        && Internal.equals(open_tickets_enabled, o.open_tickets_enabled)
        && Internal.equals(use_paper_signature, o.use_paper_signature)
        && Internal.equals(for_paper_signature_always_print_customer_copy, o.for_paper_signature_always_print_customer_copy)
        && Internal.equals(for_paper_signature_use_quick_tip_receipt, o.for_paper_signature_use_quick_tip_receipt)
        && Internal.equals(for_paper_signature_print_additional_auth_slip, o.for_paper_signature_print_additional_auth_slip)
        && Internal.equals(employee_management_enabled_for_account, o.employee_management_enabled_for_account)
        && Internal.equals(employee_management_enabled_for_device, o.employee_management_enabled_for_device)
        && Internal.equals(employee_management_inactivity_timeout, o.employee_management_inactivity_timeout)
        && Internal.equals(employee_management_tracking_level, o.employee_management_tracking_level)
        && Internal.equals(use_allow_swipe_for_chip_cards, o.use_allow_swipe_for_chip_cards)
        && Internal.equals(tipping_calculation_phase, o.tipping_calculation_phase)
        && Internal.equals(custom_tender_options_proto, o.custom_tender_options_proto)
        && Internal.equals(skip_signature_always, o.skip_signature_always)
        && Internal.equals(use_open_tickets_menu_as_home_screen, o.use_open_tickets_menu_as_home_screen)
        && Internal.equals(use_predefined_tickets, o.use_predefined_tickets)
        && Internal.equals(cash_management_enabled, o.cash_management_enabled)
        && Internal.equals(cash_management_email_report, o.cash_management_email_report)
        && Internal.equals(cash_management_print_report, o.cash_management_print_report)
        && Internal.equals(cash_management_default_starting_amount, o.cash_management_default_starting_amount)
        && Internal.equals(cash_management_report_recipient_email, o.cash_management_report_recipient_email)
        && Internal.equals(customer_management_collect_before_checkout, o.customer_management_collect_before_checkout)
        && Internal.equals(customer_management_collect_after_checkout, o.customer_management_collect_after_checkout)
        && Internal.equals(customer_management_use_card_on_file, o.customer_management_use_card_on_file)
        && Internal.equals(customer_management_show_save_card_button_after_checkout, o.customer_management_show_save_card_button_after_checkout)
        && Internal.equals(customer_management_show_email_collection_screen, o.customer_management_show_email_collection_screen)
        && Internal.equals(allow_instant_deposit, o.allow_instant_deposit)
        && Internal.equals(terminal_connected_mode_enabled, o.terminal_connected_mode_enabled)
        && Internal.equals(amended_reopens_enabled, o.amended_reopens_enabled);
  }

  /**
   * Hashes the same parts equals compares, so equal messages give equal hashes, and stores the
   * result in the hashCode field inherited from Message.
   */
  @Override
  public int hashCode() {
    // Zero marks the cache as empty; a message whose computed hash happens to be 0 is recomputed
    // on every call, giving the same answer each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the next field's hash, or 0 for
      // null. Example with unknown-field hash 0 and success true: 0 times 37 plus 1231 gives 1231,
      // then a null title gives 1231 times 37, which is 45547; int overflow wraps around, which
      // hashCode tolerates.
      result = result * 37 + (success != null ? success.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (message != null ? message.hashCode() : 0);
      result = result * 37 + (error_title != null ? error_title.hashCode() : 0);
      result = result * 37 + (error_message != null ? error_message.hashCode() : 0);
      result = result * 37 + (tipping_enabled != null ? tipping_enabled.hashCode() : 0);
      result = result * 37 + (tipping_use_custom_percentages != null ? tipping_use_custom_percentages.hashCode() : 0);
      result = result * 37 + (tipping_use_manual_tip_entry != null ? tipping_use_manual_tip_entry.hashCode() : 0);
      // A null list adds 1, and an empty list also adds 1, since List.hashCode of an empty list is
      // 1, so the two cases hash alike.
      result = result * 37 + (tipping_custom_percentages != null ? tipping_custom_percentages.hashCode() : 1);
      result = result * 37 + (skip_signature != null ? skip_signature.hashCode() : 0);
      result = result * 37 + (store_and_forward_enabled != null ? store_and_forward_enabled.hashCode() : 0);
      result = result * 37 + (store_and_forward_single_transaction_limit != null ? store_and_forward_single_transaction_limit.hashCode() : 0);
      result = result * 37 + (use_curated_image_for_receipt != null ? use_curated_image_for_receipt.hashCode() : 0);
      result = result * 37 + (use_separate_tipping_screen != null ? use_separate_tipping_screen.hashCode() : 0);
      result = result * 37 + (open_tickets_enabled != null ? open_tickets_enabled.hashCode() : 0);
      result = result * 37 + (use_paper_signature != null ? use_paper_signature.hashCode() : 0);
      result = result * 37 + (for_paper_signature_always_print_customer_copy != null ? for_paper_signature_always_print_customer_copy.hashCode() : 0);
      result = result * 37 + (for_paper_signature_use_quick_tip_receipt != null ? for_paper_signature_use_quick_tip_receipt.hashCode() : 0);
      result = result * 37 + (for_paper_signature_print_additional_auth_slip != null ? for_paper_signature_print_additional_auth_slip.hashCode() : 0);
      result = result * 37 + (employee_management_enabled_for_account != null ? employee_management_enabled_for_account.hashCode() : 0);
      result = result * 37 + (employee_management_enabled_for_device != null ? employee_management_enabled_for_device.hashCode() : 0);
      result = result * 37 + (employee_management_inactivity_timeout != null ? employee_management_inactivity_timeout.hashCode() : 0);
      result = result * 37 + (employee_management_tracking_level != null ? employee_management_tracking_level.hashCode() : 0);
      result = result * 37 + (use_allow_swipe_for_chip_cards != null ? use_allow_swipe_for_chip_cards.hashCode() : 0);
      result = result * 37 + (tipping_calculation_phase != null ? tipping_calculation_phase.hashCode() : 0);
      result = result * 37 + (custom_tender_options_proto != null ? custom_tender_options_proto.hashCode() : 0);
      result = result * 37 + (skip_signature_always != null ? skip_signature_always.hashCode() : 0);
      result = result * 37 + (use_open_tickets_menu_as_home_screen != null ? use_open_tickets_menu_as_home_screen.hashCode() : 0);
      result = result * 37 + (use_predefined_tickets != null ? use_predefined_tickets.hashCode() : 0);
      result = result * 37 + (cash_management_enabled != null ? cash_management_enabled.hashCode() : 0);
      result = result * 37 + (cash_management_email_report != null ? cash_management_email_report.hashCode() : 0);
      result = result * 37 + (cash_management_print_report != null ? cash_management_print_report.hashCode() : 0);
      result = result * 37 + (cash_management_default_starting_amount != null ? cash_management_default_starting_amount.hashCode() : 0);
      result = result * 37 + (cash_management_report_recipient_email != null ? cash_management_report_recipient_email.hashCode() : 0);
      result = result * 37 + (customer_management_collect_before_checkout != null ? customer_management_collect_before_checkout.hashCode() : 0);
      result = result * 37 + (customer_management_collect_after_checkout != null ? customer_management_collect_after_checkout.hashCode() : 0);
      result = result * 37 + (customer_management_use_card_on_file != null ? customer_management_use_card_on_file.hashCode() : 0);
      result = result * 37 + (customer_management_show_save_card_button_after_checkout != null ? customer_management_show_save_card_button_after_checkout.hashCode() : 0);
      result = result * 37 + (customer_management_show_email_collection_screen != null ? customer_management_show_email_collection_screen.hashCode() : 0);
      result = result * 37 + (allow_instant_deposit != null ? allow_instant_deposit.hashCode() : 0);
      result = result * 37 + (terminal_connected_mode_enabled != null ? terminal_connected_mode_enabled.hashCode() : 0);
      result = result * 37 + (amended_reopens_enabled != null ? amended_reopens_enabled.hashCode() : 0);
      // Two threads may both compute and store the value at once; both write the same int, so the
      // cache never holds a wrong hash.
      hashCode = result;
    }
    return result;
  }

  /**
   * Writes the whole message as one byte array from ADAPTER.encode, the only thing CREATOR reads
   * back; flags are not consulted because the byte form is the same in every case.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByteArray(ADAPTER.encode(this));
  }

  /**
   * Returns 0 because the parcel carries only a byte array, with no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Lists only non-null fields, in tag order, as name=value. Each part is written with a leading
   * ", " and the first of those is swapped for the class name at the end; unknown fields are not
   * printed.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (success != null) builder.append(", success=").append(success);
    if (title != null) builder.append(", title=").append(title);
    if (message != null) builder.append(", message=").append(message);
    if (error_title != null) builder.append(", error_title=").append(error_title);
    if (error_message != null) builder.append(", error_message=").append(error_message);
    if (tipping_enabled != null) builder.append(", tipping_enabled=").append(tipping_enabled);
    if (tipping_use_custom_percentages != null) builder.append(", tipping_use_custom_percentages=").append(tipping_use_custom_percentages);
    if (tipping_use_manual_tip_entry != null) builder.append(", tipping_use_manual_tip_entry=").append(tipping_use_manual_tip_entry);
    if (tipping_custom_percentages != null) builder.append(", tipping_custom_percentages=").append(tipping_custom_percentages);
    if (skip_signature != null) builder.append(", skip_signature=").append(skip_signature);
    if (store_and_forward_enabled != null) builder.append(", store_and_forward_enabled=").append(store_and_forward_enabled);
    if (store_and_forward_single_transaction_limit != null) builder.append(", store_and_forward_single_transaction_limit=").append(store_and_forward_single_transaction_limit);
    if (use_curated_image_for_receipt != null) builder.append(", use_curated_image_for_receipt=").append(use_curated_image_for_receipt);
    if (use_separate_tipping_screen != null) builder.append(", use_separate_tipping_screen=").append(use_separate_tipping_screen);
    if (open_tickets_enabled != null) builder.append(", open_tickets_enabled=").append(open_tickets_enabled);
    if (use_paper_signature != null) builder.append(", use_paper_signature=").append(use_paper_signature);
    if (for_paper_signature_always_print_customer_copy != null) builder.append(", for_paper_signature_always_print_customer_copy=").append(for_paper_signature_always_print_customer_copy);
    if (for_paper_signature_use_quick_tip_receipt != null) builder.append(", for_paper_signature_use_quick_tip_receipt=").append(for_paper_signature_use_quick_tip_receipt);
    if (for_paper_signature_print_additional_auth_slip != null) builder.append(", for_paper_signature_print_additional_auth_slip=").append(for_paper_signature_print_additional_auth_slip);
    if (employee_management_enabled_for_account != null) builder.append(", employee_management_enabled_for_account=").append(employee_management_enabled_for_account);
    if (employee_management_enabled_for_device != null) builder.append(", employee_management_enabled_for_device=").append(employee_management_enabled_for_device);
    if (employee_management_inactivity_timeout != null) builder.append(", employee_management_inactivity_timeout=").append(employee_management_inactivity_timeout);
    if (employee_management_tracking_level != null) builder.append(", employee_management_tracking_level=").append(employee_management_tracking_level);
    if (use_allow_swipe_for_chip_cards != null) builder.append(", use_allow_swipe_for_chip_cards=").append(use_allow_swipe_for_chip_cards);
    if (tipping_calculation_phase != null) builder.append(", tipping_calculation_phase=").append(tipping_calculation_phase);
    if (custom_tender_options_proto != null) builder.append(", custom_tender_options_proto=").append(custom_tender_options_proto);
    if (skip_signature_always != null) builder.append(", skip_signature_always=").append(skip_signature_always);
    if (use_open_tickets_menu_as_home_screen != null) builder.append(", use_open_tickets_menu_as_home_screen=").append(use_open_tickets_menu_as_home_screen);
    if (use_predefined_tickets != null) builder.append(", use_predefined_tickets=").append(use_predefined_tickets);
    if (cash_management_enabled != null) builder.append(", cash_management_enabled=").append(cash_management_enabled);
    if (cash_management_email_report != null) builder.append(", cash_management_email_report=").append(cash_management_email_report);
    if (cash_management_print_report != null) builder.append(", cash_management_print_report=").append(cash_management_print_report);
    if (cash_management_default_starting_amount != null) builder.append(", cash_management_default_starting_amount=").append(cash_management_default_starting_amount);
    if (cash_management_report_recipient_email != null) builder.append(", cash_management_report_recipient_email=").append(cash_management_report_recipient_email);
    if (customer_management_collect_before_checkout != null) builder.append(", customer_management_collect_before_checkout=").append(customer_management_collect_before_checkout);
    if (customer_management_collect_after_checkout != null) builder.append(", customer_management_collect_after_checkout=").append(customer_management_collect_after_checkout);
    if (customer_management_use_card_on_file != null) builder.append(", customer_management_use_card_on_file=").append(customer_management_use_card_on_file);
    if (customer_management_show_save_card_button_after_checkout != null) builder.append(", customer_management_show_save_card_button_after_checkout=").append(customer_management_show_save_card_button_after_checkout);
    if (customer_management_show_email_collection_screen != null) builder.append(", customer_management_show_email_collection_screen=").append(customer_management_show_email_collection_screen);
    if (allow_instant_deposit != null) builder.append(", allow_instant_deposit=").append(allow_instant_deposit);
    if (terminal_connected_mode_enabled != null) builder.append(", terminal_connected_mode_enabled=").append(terminal_connected_mode_enabled);
    if (amended_reopens_enabled != null) builder.append(", amended_reopens_enabled=").append(amended_reopens_enabled);
    // replace(0, 2, ...) turns the leading ", " into "Preferences{". If only ", success=true,
    // title=Hi" had been appended, the result is "Preferences{success=true, title=Hi}"; with
    // nothing appended, replace clamps its end to the empty builder and the result is
    // "Preferences{}".
    return builder.replace(0, 2, "Preferences{").append('}').toString();
  }

  /**
   * Returns a message where eleven named Boolean fields, if null, are set to their false defaults;
   * every other field, including the list, the Money values and all Strings, stays as it is. When
   * none of the eleven is null the same instance comes back, so a reference comparison shows
   * whether anything changed.
   */
  @Override public Preferences populateDefaults() {
    // Stays null until the first missing field is found; requireBuilder then copies this message
    // once, and every later default is set on that same Builder.
    Builder builder = null;

    // Example: success null with the other ten already set leads to one newBuilder call, success
    // set to false and one new message; the original still reports success as null.
    if (success == null) {
      builder = requireBuilder(builder).success(DEFAULT_SUCCESS);
    }

    if (use_open_tickets_menu_as_home_screen == null) {
      builder = requireBuilder(builder).use_open_tickets_menu_as_home_screen(DEFAULT_USE_OPEN_TICKETS_MENU_AS_HOME_SCREEN);
    }

    if (use_predefined_tickets == null) {
      builder = requireBuilder(builder).use_predefined_tickets(DEFAULT_USE_PREDEFINED_TICKETS);
    }

    if (cash_management_enabled == null) {
      builder = requireBuilder(builder).cash_management_enabled(DEFAULT_CASH_MANAGEMENT_ENABLED);
    }

    if (cash_management_email_report == null) {
      builder = requireBuilder(builder).cash_management_email_report(DEFAULT_CASH_MANAGEMENT_EMAIL_REPORT);
    }

    if (cash_management_print_report == null) {
      builder = requireBuilder(builder).cash_management_print_report(DEFAULT_CASH_MANAGEMENT_PRINT_REPORT);
    }

    if (customer_management_collect_before_checkout == null) {
      builder = requireBuilder(builder).customer_management_collect_before_checkout(DEFAULT_CUSTOMER_MANAGEMENT_COLLECT_BEFORE_CHECKOUT);
    }

    if (customer_management_collect_after_checkout == null) {
      builder = requireBuilder(builder).customer_management_collect_after_checkout(DEFAULT_CUSTOMER_MANAGEMENT_COLLECT_AFTER_CHECKOUT);
    }

    if (customer_management_use_card_on_file == null) {
      builder = requireBuilder(builder).customer_management_use_card_on_file(DEFAULT_CUSTOMER_MANAGEMENT_USE_CARD_ON_FILE);
    }

    if (customer_management_show_save_card_button_after_checkout == null) {
      builder = requireBuilder(builder).customer_management_show_save_card_button_after_checkout(DEFAULT_CUSTOMER_MANAGEMENT_SHOW_SAVE_CARD_BUTTON_AFTER_CHECKOUT);
    }

    if (customer_management_show_email_collection_screen == null) {
      builder = requireBuilder(builder).customer_management_show_email_collection_screen(DEFAULT_CUSTOMER_MANAGEMENT_SHOW_EMAIL_COLLECTION_SCREEN);
    }

    // build runs at most once, and only if some default was applied.
    return builder == null ? this : builder.build();
  }

  /**
   * Returns this message with each field replaced by the argument's value wherever the argument
   * has one: a non-null scalar or Money, or a non-empty list. Fields the argument leaves null keep
   * this message's value; this message's unknown fields are kept, and the argument's are not
   * copied. A null argument throws NullPointerException at the first field read.
   */
  @Override public Preferences overlay(Preferences destination) {
    Builder builder = null;

    // Example: this message has tipping_enabled true and title "A"; the argument has
    // tipping_enabled false and title null. The result has tipping_enabled false and title "A",
    // because an explicit false counts as a value.
    if (destination.success != null) {
      builder = requireBuilder(builder).success(destination.success);
    }

    if (destination.title != null) {
      builder = requireBuilder(builder).title(destination.title);
    }

    if (destination.message != null) {
      builder = requireBuilder(builder).message(destination.message);
    }

    if (destination.error_title != null) {
      builder = requireBuilder(builder).error_title(destination.error_title);
    }

    if (destination.error_message != null) {
      builder = requireBuilder(builder).error_message(destination.error_message);
    }

    if (destination.tipping_enabled != null) {
      builder = requireBuilder(builder).tipping_enabled(destination.tipping_enabled);
    }

    if (destination.tipping_use_custom_percentages != null) {
      builder = requireBuilder(builder).tipping_use_custom_percentages(destination.tipping_use_custom_percentages);
    }

    if (destination.tipping_use_manual_tip_entry != null) {
      builder = requireBuilder(builder).tipping_use_manual_tip_entry(destination.tipping_use_manual_tip_entry);
    }

    // The list is tested for emptiness rather than null, so an empty list in the argument never
    // clears this message's list, while a non-empty one replaces it whole without appending. The
    // test reads the argument's list directly and expects it to be non-null.
    if (!destination.tipping_custom_percentages.isEmpty()) {
      builder = requireBuilder(builder).tipping_custom_percentages(destination.tipping_custom_percentages);
    }

    if (destination.skip_signature != null) {
      builder = requireBuilder(builder).skip_signature(destination.skip_signature);
    }

    if (destination.store_and_forward_enabled != null) {
      builder = requireBuilder(builder).store_and_forward_enabled(destination.store_and_forward_enabled);
    }

    // The argument's Money reference is taken as it is; the two Money values are not combined
    // field by field.
    if (destination.store_and_forward_single_transaction_limit != null) {
      builder = requireBuilder(builder).store_and_forward_single_transaction_limit(destination.store_and_forward_single_transaction_limit);
    }

    if (destination.use_curated_image_for_receipt != null) {
      builder = requireBuilder(builder).use_curated_image_for_receipt(destination.use_curated_image_for_receipt);
    }

    if (destination.use_separate_tipping_screen != null) {
      builder = requireBuilder(builder).use_separate_tipping_screen(destination.use_separate_tipping_screen);
    }

    if (destination.open_tickets_enabled != null) {
      builder = requireBuilder(builder).open_tickets_enabled(destination.open_tickets_enabled);
    }

    if (destination.use_paper_signature != null) {
      builder = requireBuilder(builder).use_paper_signature(destination.use_paper_signature);
    }

    if (destination.for_paper_signature_always_print_customer_copy != null) {
      builder = requireBuilder(builder).for_paper_signature_always_print_customer_copy(destination.for_paper_signature_always_print_customer_copy);
    }

    if (destination.for_paper_signature_use_quick_tip_receipt != null) {
      builder = requireBuilder(builder).for_paper_signature_use_quick_tip_receipt(destination.for_paper_signature_use_quick_tip_receipt);
    }

    if (destination.for_paper_signature_print_additional_auth_slip != null) {
      builder = requireBuilder(builder).for_paper_signature_print_additional_auth_slip(destination.for_paper_signature_print_additional_auth_slip);
    }

    if (destination.employee_management_enabled_for_account != null) {
      builder = requireBuilder(builder).employee_management_enabled_for_account(destination.employee_management_enabled_for_account);
    }

    if (destination.employee_management_enabled_for_device != null) {
      builder = requireBuilder(builder).employee_management_enabled_for_device(destination.employee_management_enabled_for_device);
    }

    if (destination.employee_management_inactivity_timeout != null) {
      builder = requireBuilder(builder).employee_management_inactivity_timeout(destination.employee_management_inactivity_timeout);
    }

    if (destination.employee_management_tracking_level != null) {
      builder = requireBuilder(builder).employee_management_tracking_level(destination.employee_management_tracking_level);
    }

    if (destination.use_allow_swipe_for_chip_cards != null) {
      builder = requireBuilder(builder).use_allow_swipe_for_chip_cards(destination.use_allow_swipe_for_chip_cards);
    }

    if (destination.tipping_calculation_phase != null) {
      builder = requireBuilder(builder).tipping_calculation_phase(destination.tipping_calculation_phase);
    }

    if (destination.custom_tender_options_proto != null) {
      builder = requireBuilder(builder).custom_tender_options_proto(destination.custom_tender_options_proto);
    }

    if (destination.skip_signature_always != null) {
      builder = requireBuilder(builder).skip_signature_always(destination.skip_signature_always);
    }

    if (destination.use_open_tickets_menu_as_home_screen != null) {
      builder = requireBuilder(builder).use_open_tickets_menu_as_home_screen(destination.use_open_tickets_menu_as_home_screen);
    }

    if (destination.use_predefined_tickets != null) {
      builder = requireBuilder(builder).use_predefined_tickets(destination.use_predefined_tickets);
    }

    if (destination.cash_management_enabled != null) {
      builder = requireBuilder(builder).cash_management_enabled(destination.cash_management_enabled);
    }

    if (destination.cash_management_email_report != null) {
      builder = requireBuilder(builder).cash_management_email_report(destination.cash_management_email_report);
    }

    if (destination.cash_management_print_report != null) {
      builder = requireBuilder(builder).cash_management_print_report(destination.cash_management_print_report);
    }

    if (destination.cash_management_default_starting_amount != null) {
      builder = requireBuilder(builder).cash_management_default_starting_amount(destination.cash_management_default_starting_amount);
    }

    if (destination.cash_management_report_recipient_email != null) {
      builder = requireBuilder(builder).cash_management_report_recipient_email(destination.cash_management_report_recipient_email);
    }

    if (destination.customer_management_collect_before_checkout != null) {
      builder = requireBuilder(builder).customer_management_collect_before_checkout(destination.customer_management_collect_before_checkout);
    }

    if (destination.customer_management_collect_after_checkout != null) {
      builder = requireBuilder(builder).customer_management_collect_after_checkout(destination.customer_management_collect_after_checkout);
    }

    if (destination.customer_management_use_card_on_file != null) {
      builder = requireBuilder(builder).customer_management_use_card_on_file(destination.customer_management_use_card_on_file);
    }

    if (destination.customer_management_show_save_card_button_after_checkout != null) {
      builder = requireBuilder(builder).customer_management_show_save_card_button_after_checkout(destination.customer_management_show_save_card_button_after_checkout);
    }

    if (destination.customer_management_show_email_collection_screen != null) {
      builder = requireBuilder(builder).customer_management_show_email_collection_screen(destination.customer_management_show_email_collection_screen);
    }

    if (destination.allow_instant_deposit != null) {
      builder = requireBuilder(builder).allow_instant_deposit(destination.allow_instant_deposit);
    }

    if (destination.terminal_connected_mode_enabled != null) {
      builder = requireBuilder(builder).terminal_connected_mode_enabled(destination.terminal_connected_mode_enabled);
    }

    if (destination.amended_reopens_enabled != null) {
      builder = requireBuilder(builder).amended_reopens_enabled(destination.amended_reopens_enabled);
    }

    // If the argument set nothing, this same instance is returned and no copy is made.
    return builder == null ? this : builder.build();
  }

  /**
   * Creates the Builder on first use and returns the same one afterwards, so in populateDefaults
   * and overlay all changes gather on one copy of this message. Callers pass the running variable
   * and store the result back; dropping the result would lose the copy and every change made to
   * it.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  /**
   * Mutable staging object: fields are public and each setter assigns and returns this for
   * chaining. decode fills it one tag at a time, newBuilder fills it all at once, and build turns
   * its current state into a Preferences; it can still be changed and built again after that.
   */
  public static final class Builder extends Message.Builder<Preferences, Builder> {
    /**
     * Each field mirrors the message field of the same name, with null meaning unset; assigning a
     * field directly has the same effect as its setter, except for the list, whose setter also
     * checks elements.
     */
    public Boolean success;

    public String title;

    public String message;

    public String error_title;

    public String error_message;

    public Boolean tipping_enabled;

    public Boolean tipping_use_custom_percentages;

    public Boolean tipping_use_manual_tip_entry;

    /**
     * Created in the constructor and so not null unless a caller assigns null; decode appends to
     * it directly and build hands it to the constructor.
     */
    public List<Double> tipping_custom_percentages;

    public Boolean skip_signature;

    public Boolean store_and_forward_enabled;

    public Money store_and_forward_single_transaction_limit;

    public Boolean use_curated_image_for_receipt;

    public Boolean use_separate_tipping_screen;

    public Boolean open_tickets_enabled;

    public Boolean use_paper_signature;

    public Boolean for_paper_signature_always_print_customer_copy;

    public Boolean for_paper_signature_use_quick_tip_receipt;

    public Boolean for_paper_signature_print_additional_auth_slip;

    public Boolean employee_management_enabled_for_account;

    public Boolean employee_management_enabled_for_device;

    public String employee_management_inactivity_timeout;

    public String employee_management_tracking_level;

    public Boolean use_allow_swipe_for_chip_cards;

    public String tipping_calculation_phase;

    public String custom_tender_options_proto;

    public Boolean skip_signature_always;

    public Boolean use_open_tickets_menu_as_home_screen;

    public Boolean use_predefined_tickets;

    public Boolean cash_management_enabled;

    public Boolean cash_management_email_report;

    public Boolean cash_management_print_report;

    public Money cash_management_default_starting_amount;

    public String cash_management_report_recipient_email;

    public Boolean customer_management_collect_before_checkout;

    public Boolean customer_management_collect_after_checkout;

    public Boolean customer_management_use_card_on_file;

    public Boolean customer_management_show_save_card_button_after_checkout;

    public Boolean customer_management_show_email_collection_screen;

    public Boolean allow_instant_deposit;

    public Boolean terminal_connected_mode_enabled;

    public Boolean amended_reopens_enabled;

    /**
     * The list is created here rather than left null because decode calls add on it for each tag-9
     * entry without a check.
     */
    public Builder() {
      tipping_custom_percentages = Internal.newMutableList();
    }

    /**
     * Scalar setters do no checks: passing null clears the field, and encode then leaves it out.
     */
    public Builder success(Boolean success) {
      this.success = success;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    public Builder error_title(String error_title) {
      this.error_title = error_title;
      return this;
    }

    public Builder error_message(String error_message) {
      this.error_message = error_message;
      return this;
    }

    /**
     * Tipping-related setters follow the same plain pattern; no setter here checks one field
     * against another, so contradictory combinations are stored as given.
     */
    public Builder tipping_enabled(Boolean tipping_enabled) {
      this.tipping_enabled = tipping_enabled;
      return this;
    }

    public Builder tipping_use_custom_percentages(Boolean tipping_use_custom_percentages) {
      this.tipping_use_custom_percentages = tipping_use_custom_percentages;
      return this;
    }

    public Builder tipping_use_manual_tip_entry(Boolean tipping_use_manual_tip_entry) {
      this.tipping_use_manual_tip_entry = tipping_use_manual_tip_entry;
      return this;
    }

    /**
     * Replaces the whole list and stores the caller's list itself, so later changes the caller
     * makes to that list show up in the Builder until build, which passes it through
     * Internal.immutableCopyOf.
     */
    public Builder tipping_custom_percentages(List<Double> tipping_custom_percentages) {
      // decode adds elements through add on the field, so its values never pass through this
      // check.
      Internal.checkElementsNotNull(tipping_custom_percentages);
      this.tipping_custom_percentages = tipping_custom_percentages;
      return this;
    }

    public Builder skip_signature(Boolean skip_signature) {
      this.skip_signature = skip_signature;
      return this;
    }

    public Builder store_and_forward_enabled(Boolean store_and_forward_enabled) {
      this.store_and_forward_enabled = store_and_forward_enabled;
      return this;
    }

    /**
     * Stores the Money object by reference; the message built later holds the same object.
     */
    public Builder store_and_forward_single_transaction_limit(Money store_and_forward_single_transaction_limit) {
      this.store_and_forward_single_transaction_limit = store_and_forward_single_transaction_limit;
      return this;
    }

    public Builder use_curated_image_for_receipt(Boolean use_curated_image_for_receipt) {
      this.use_curated_image_for_receipt = use_curated_image_for_receipt;
      return this;
    }

    public Builder use_separate_tipping_screen(Boolean use_separate_tipping_screen) {
      this.use_separate_tipping_screen = use_separate_tipping_screen;
      return this;
    }

    public Builder open_tickets_enabled(Boolean open_tickets_enabled) {
      this.open_tickets_enabled = open_tickets_enabled;
      return this;
    }

    public Builder use_paper_signature(Boolean use_paper_signature) {
      this.use_paper_signature = use_paper_signature;
      return this;
    }

    public Builder for_paper_signature_always_print_customer_copy(Boolean for_paper_signature_always_print_customer_copy) {
      this.for_paper_signature_always_print_customer_copy = for_paper_signature_always_print_customer_copy;
      return this;
    }

    public Builder for_paper_signature_use_quick_tip_receipt(Boolean for_paper_signature_use_quick_tip_receipt) {
      this.for_paper_signature_use_quick_tip_receipt = for_paper_signature_use_quick_tip_receipt;
      return this;
    }

    public Builder for_paper_signature_print_additional_auth_slip(Boolean for_paper_signature_print_additional_auth_slip) {
      this.for_paper_signature_print_additional_auth_slip = for_paper_signature_print_additional_auth_slip;
      return this;
    }

    public Builder employee_management_enabled_for_account(Boolean employee_management_enabled_for_account) {
      this.employee_management_enabled_for_account = employee_management_enabled_for_account;
      return this;
    }

    public Builder employee_management_enabled_for_device(Boolean employee_management_enabled_for_device) {
      this.employee_management_enabled_for_device = employee_management_enabled_for_device;
      return this;
    }

    /**
     * Takes any String, including the empty one, with no parsing; the value goes on the wire as
     * tag 24 text.
     */
    public Builder employee_management_inactivity_timeout(String employee_management_inactivity_timeout) {
      this.employee_management_inactivity_timeout = employee_management_inactivity_timeout;
      return this;
    }

    public Builder employee_management_tracking_level(String employee_management_tracking_level) {
      this.employee_management_tracking_level = employee_management_tracking_level;
      return this;
    }

    public Builder use_allow_swipe_for_chip_cards(Boolean use_allow_swipe_for_chip_cards) {
      this.use_allow_swipe_for_chip_cards = use_allow_swipe_for_chip_cards;
      return this;
    }

    public Builder tipping_calculation_phase(String tipping_calculation_phase) {
      this.tipping_calculation_phase = tipping_calculation_phase;
      return this;
    }

    public Builder custom_tender_options_proto(String custom_tender_options_proto) {
      this.custom_tender_options_proto = custom_tender_options_proto;
      return this;
    }

    public Builder skip_signature_always(Boolean skip_signature_always) {
      this.skip_signature_always = skip_signature_always;
      return this;
    }

    public Builder use_open_tickets_menu_as_home_screen(Boolean use_open_tickets_menu_as_home_screen) {
      this.use_open_tickets_menu_as_home_screen = use_open_tickets_menu_as_home_screen;
      return this;
    }

    public Builder use_predefined_tickets(Boolean use_predefined_tickets) {
      this.use_predefined_tickets = use_predefined_tickets;
      return this;
    }

    public Builder cash_management_enabled(Boolean cash_management_enabled) {
      this.cash_management_enabled = cash_management_enabled;
      return this;
    }

    public Builder cash_management_email_report(Boolean cash_management_email_report) {
      this.cash_management_email_report = cash_management_email_report;
      return this;
    }

    public Builder cash_management_print_report(Boolean cash_management_print_report) {
      this.cash_management_print_report = cash_management_print_report;
      return this;
    }

    /**
     * Like the tag-14 setter, this keeps the Money reference, and a null argument clears the field
     * so tag 35 is not sent.
     */
    public Builder cash_management_default_starting_amount(Money cash_management_default_starting_amount) {
      this.cash_management_default_starting_amount = cash_management_default_starting_amount;
      return this;
    }

    public Builder cash_management_report_recipient_email(String cash_management_report_recipient_email) {
      this.cash_management_report_recipient_email = cash_management_report_recipient_email;
      return this;
    }

    public Builder customer_management_collect_before_checkout(Boolean customer_management_collect_before_checkout) {
      this.customer_management_collect_before_checkout = customer_management_collect_before_checkout;
      return this;
    }

    public Builder customer_management_collect_after_checkout(Boolean customer_management_collect_after_checkout) {
      this.customer_management_collect_after_checkout = customer_management_collect_after_checkout;
      return this;
    }

    public Builder customer_management_use_card_on_file(Boolean customer_management_use_card_on_file) {
      this.customer_management_use_card_on_file = customer_management_use_card_on_file;
      return this;
    }

    public Builder customer_management_show_save_card_button_after_checkout(Boolean customer_management_show_save_card_button_after_checkout) {
      this.customer_management_show_save_card_button_after_checkout = customer_management_show_save_card_button_after_checkout;
      return this;
    }

    public Builder customer_management_show_email_collection_screen(Boolean customer_management_show_email_collection_screen) {
      this.customer_management_show_email_collection_screen = customer_management_show_email_collection_screen;
      return this;
    }

    public Builder allow_instant_deposit(Boolean allow_instant_deposit) {
      this.allow_instant_deposit = allow_instant_deposit;
      return this;
    }

    public Builder terminal_connected_mode_enabled(Boolean terminal_connected_mode_enabled) {
      this.terminal_connected_mode_enabled = terminal_connected_mode_enabled;
      return this;
    }

    /**
     * Last setter, for tag 44; like the others it returns this so calls can be chained before
     * build.
     */
    public Builder amended_reopens_enabled(Boolean amended_reopens_enabled) {
      this.amended_reopens_enabled = amended_reopens_enabled;
      return this;
    }

    /**
     * Passes every field, in tag order, to the full constructor along with buildUnknownFields(),
     * which returns what addUnknownField and addUnknownFields collected. Argument positions must
     * stay in step with the constructor's parameters, since most neighbours share a type and a
     * swap would still compile.
     */
    @Override
    public Preferences build() {
      return new Preferences(success, title, message, error_title, error_message, tipping_enabled,
          tipping_use_custom_percentages, tipping_use_manual_tip_entry, tipping_custom_percentages,
          skip_signature, store_and_forward_enabled,
          store_and_forward_single_transaction_limit, use_curated_image_for_receipt,
          use_separate_tipping_screen, open_tickets_enabled, use_paper_signature,
          for_paper_signature_always_print_customer_copy,
          for_paper_signature_use_quick_tip_receipt,
          for_paper_signature_print_additional_auth_slip, employee_management_enabled_for_account,
          employee_management_enabled_for_device, employee_management_inactivity_timeout,
          employee_management_tracking_level, use_allow_swipe_for_chip_cards,
          tipping_calculation_phase, custom_tender_options_proto, skip_signature_always,
          use_open_tickets_menu_as_home_screen, use_predefined_tickets, cash_management_enabled,
          cash_management_email_report, cash_management_print_report,
          cash_management_default_starting_amount, cash_management_report_recipient_email,
          customer_management_collect_before_checkout,
          customer_management_collect_after_checkout, customer_management_use_card_on_file,
          customer_management_show_save_card_button_after_checkout,
          customer_management_show_email_collection_screen, allow_instant_deposit,
          terminal_connected_mode_enabled, amended_reopens_enabled, buildUnknownFields());
    }
  }
}
