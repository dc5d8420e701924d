/*
 * Holds a set of optional account preference values as an immutable protobuf message, with a
 * mutable Builder to assemble one and a nested ProtoAdapter that converts it to and from wire
 * bytes. Every field is a nullable object, and null means the field is unset: encode skips it,
 * toString omits it, and overlay treats it as "keep the current value". Instances cross Android
 * component boundaries by encoding to bytes in writeToParcel and decoding them again in CREATOR,
 * so both paths depend on ADAPTER. Tags that this class does not declare survive a decode and
 * re-encode as unknown fields, and those bytes also take part in equals and hashCode.
 */
package com.squareup.server.account.protos;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.protos.common.Money;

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
 * Combines the Message, Parcelable, default-population and overlay roles in one final class. All
 * field values are final, so any change goes through newBuilder, overlay or a Builder, and each of
 * these produces a new instance rather than altering this one.
 */
public final class PreferencesRequest extends Message<PreferencesRequest, PreferencesRequest.Builder> implements Parcelable, PopulatesDefaults<PreferencesRequest>, OverlaysMessage<PreferencesRequest> {
    /**
     * One shared adapter instance. The constructor hands it to the superclass, and CREATOR,
     * writeToParcel and Wire's encode and decode entry points all go through it. A field added to
     * the class must also be added to encodedSize, encode, decode and, if it needs it, redact; a
     * field missing from encode is simply never written.
     */
    public static final ProtoAdapter<PreferencesRequest> ADAPTER = new ProtoAdapter_PreferencesRequest();
    /**
     * Android rebuilds instances from a Parcel through this creator. It reads exactly the byte
     * array that writeToParcel wrote, so the two methods must stay symmetric.
     */
    public static final Parcelable.Creator<PreferencesRequest> CREATOR = new Parcelable.Creator<PreferencesRequest>() {
        public PreferencesRequest createFromParcel(Parcel in) {
            try {
                // createByteArray reads back the length-prefixed array written by writeByteArray,
                // and ADAPTER.decode parses it. Tags it does not recognise are kept as unknown
                // fields rather than rejected.
                return ADAPTER.decode(in.createByteArray());
            } catch (IOException e) {
                // decode declares IOException for malformed bytes, but createFromParcel cannot
                // throw checked exceptions. A corrupt parcel therefore surfaces as an unchecked
                // RuntimeException that wraps the original cause.
                throw new RuntimeException(e);
            }
        }

        // Required by Parcelable.Creator to build typed arrays. The returned elements all start as
        // null.
        public PreferencesRequest[] newArray(int size) {
            return new PreferencesRequest[size];
        }
    };
    /**
     * Default values for the fields of the same names: every Boolean default here is false.
     * Nothing in this class applies them, and populateDefaults returns the instance unchanged, so
     * a field that was never set reads as null rather than as its default.
     */
    public static final Boolean DEFAULT_ALLOW_INSTANT_DEPOSIT = false;
    public static final Boolean DEFAULT_CASH_MANAGEMENT_EMAIL_REPORT = false;
    public static final Boolean DEFAULT_CASH_MANAGEMENT_ENABLED = false;
    public static final Boolean DEFAULT_CASH_MANAGEMENT_PRINT_REPORT = false;
    /**
     * String defaults are the empty string. The two Money fields have no DEFAULT constant at all.
     */
    public static final String DEFAULT_CASH_MANAGEMENT_REPORT_RECIPIENT_EMAIL = "";
    public static final String DEFAULT_CUSTOM_TENDER_OPTIONS_PROTO = "";
    public static final Boolean DEFAULT_CUSTOMER_MANAGEMENT_COLLECT_AFTER_CHECKOUT = false;
    public static final Boolean DEFAULT_CUSTOMER_MANAGEMENT_COLLECT_BEFORE_CHECKOUT = false;
    public static final Boolean DEFAULT_CUSTOMER_MANAGEMENT_SHOW_EMAIL_COLLECTION_SCREEN = false;
    public static final Boolean DEFAULT_CUSTOMER_MANAGEMENT_SHOW_SAVE_CARD_BUTTON_AFTER_CHECKOUT = false;
    public static final Boolean DEFAULT_CUSTOMER_MANAGEMENT_USE_CARD_ON_FILE = false;
    public static final Boolean DEFAULT_EMPLOYEE_MANAGEMENT_ENABLED_FOR_ACCOUNT = false;
    public static final Boolean DEFAULT_EMPLOYEE_MANAGEMENT_ENABLED_FOR_DEVICE = false;
    public static final String DEFAULT_EMPLOYEE_MANAGEMENT_INACTIVITY_TIMEOUT = "";
    public static final String DEFAULT_EMPLOYEE_MANAGEMENT_TRACKING_LEVEL = "";
    public static final Boolean DEFAULT_FOR_PAPER_SIGNATURE_ALWAYS_PRINT_CUSTOMER_COPY = false;
    public static final Boolean DEFAULT_FOR_PAPER_SIGNATURE_PRINT_ADDITIONAL_AUTH_SLIP = false;
    public static final Boolean DEFAULT_FOR_PAPER_SIGNATURE_USE_QUICK_TIP_RECEIPT = false;
    public static final Boolean DEFAULT_OPEN_TICKETS_ENABLED = false;
    public static final Boolean DEFAULT_SKIP_SIGNATURE = false;
    public static final Boolean DEFAULT_SKIP_SIGNATURE_ALWAYS = false;
    public static final Boolean DEFAULT_STORE_AND_FORWARD_ENABLED = false;
    public static final Boolean DEFAULT_TERMINAL_CONNECTED_MODE_ENABLED = false;
    public static final String DEFAULT_TIPPING_CALCULATION_PHASE = "";
    public static final String DEFAULT_TIPPING_CUSTOM_PERCENTAGES = "";
    public static final Boolean DEFAULT_TIPPING_ENABLED = false;
    public static final Boolean DEFAULT_TIPPING_USE_CUSTOM_PERCENTAGES = false;
    public static final Boolean DEFAULT_TIPPING_USE_MANUAL_TIP_ENTRY = false;
    public static final Boolean DEFAULT_USE_ALLOW_SWIPE_FOR_CHIP_CARDS = false;
    public static final Boolean DEFAULT_USE_CURATED_IMAGE_FOR_RECEIPT = false;
    public static final Boolean DEFAULT_USE_OPEN_TICKETS_MENU_AS_HOME_SCREEN = false;
    public static final Boolean DEFAULT_USE_PAPER_SIGNATURE = false;
    public static final Boolean DEFAULT_USE_PREDEFINED_TICKETS = false;
    public static final Boolean DEFAULT_USE_SEPARATE_TIPPING_SCREEN = false;
    public static final Boolean DEFAULT_USING_TIME_TRACKING = false;
    /**
     * Fixed at 0, so Java serialization of this class does not rely on a computed class
     * fingerprint.
     */
    private static final long serialVersionUID = 0;
    /**
     * Tag 31, a nested Money message written length-delimited through Money.ADAPTER. It is one of
     * only two fields that redact rewrites. equals and hashCode compare it through Money's own
     * methods. Fields are declared in an order unrelated to their tags; the wire order comes from
     * the adapter, which writes fields in ascending tag order.
     */
    @WireField(
            tag = 31,
            adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money cash_management_default_starting_amount;
    /**
     * Tag 32, a UTF-8 string. Null and the empty string differ on the wire. Null is not written at
     * all, while an empty string costs three bytes: a two-byte key, because 32 shifted left by
     * three is 258, and a zero length byte.
     */
    @WireField(
            tag = 32,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String cash_management_report_recipient_email;
    /**
     * Tag 39, the highest tag in the message, so encode writes it last among the declared fields,
     * just before the unknown fields. Its key takes two bytes, because any tag of 16 or more,
     * shifted left by three bits, reaches at least 128.
     */
    @WireField(
            tag = 39,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean terminal_connected_mode_enabled;
    /**
     * Tag 11, a bool. Tags 1 to 15 fit their key in one byte, so a set value costs two bytes in
     * encodedSize. For tag 11 the key is 11 shifted left by three, which is 88 and under 128, plus
     * one byte for the value.
     */
    @WireField(
            tag = 11,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_separate_tipping_screen;
    /**
     * Tag 24, carried as an opaque string. Nothing in this class parses its contents, so encode,
     * decode, overlay and redact all pass the stored text through unchanged.
     */
    @WireField(
            tag = 24,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String custom_tender_options_proto;
    /**
     * Tag 34, a bool. It is declared before tag 33 here, but wire order follows tags, so encode
     * writes tag 33 first.
     */
    @WireField(
            tag = 34,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean customer_management_collect_after_checkout;
    /**
     * Tag 33, a bool. overlay copies it only when the overlaying message has it set, so an
     * explicit false in the overlay does override a true here, while a null in the overlay leaves
     * it alone.
     */
    @WireField(
            tag = 33,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean customer_management_collect_before_checkout;
    /**
     * Tag 37, a bool with three states: null for unset, false, or true. Only the last two are
     * written by encode.
     */
    @WireField(
            tag = 37,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean customer_management_show_email_collection_screen;
    /**
     * Tag 36, a bool. Like every scalar here, decode keeps the last occurrence if the tag appears
     * more than once in the input.
     */
    @WireField(
            tag = 36,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean customer_management_show_save_card_button_after_checkout;
    /**
     * Tag 35, a bool. It counts three bytes toward encodedSize when set, because its two-byte key
     * is followed by a one-byte value.
     */
    @WireField(
            tag = 35,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean customer_management_use_card_on_file;
    /**
     * Tag 17, a bool. It is the first of two adjacent flags whose tags 17 and 18 encode and decode
     * keep in sequence.
     */
    @WireField(
            tag = 17,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean employee_management_enabled_for_account;
    /**
     * Tag 18, a bool. It is set independently of tag 17; nothing in this class ties the two
     * together or checks them against each other.
     */
    @WireField(
            tag = 18,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean employee_management_enabled_for_device;
    /**
     * Tag 19, a string. No format is checked anywhere in this class, so any text, including text
     * that does not read as a time span, encodes and decodes unchanged.
     */
    @WireField(
            tag = 19,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String employee_management_inactivity_timeout;
    /**
     * Tag 20, a string kept verbatim. Its size in encodedSize is its UTF-8 byte count plus a
     * length byte or more and a two-byte key.
     */
    @WireField(
            tag = 20,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String employee_management_tracking_level;
    /**
     * Tag 14, a bool, still within the one-byte key range.
     */
    @WireField(
            tag = 14,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean for_paper_signature_always_print_customer_copy;
    /**
     * Tag 16, the first tag that needs a two-byte key: 16 shifted left by three is exactly 128,
     * which no longer fits in one varint byte. A set value therefore costs three bytes against two
     * for tag 15.
     */
    @WireField(
            tag = 16,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean for_paper_signature_print_additional_auth_slip;
    /**
     * Tag 15, the last tag whose key fits in one byte, because 15 shifted left by three is 120.
     */
    @WireField(
            tag = 15,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean for_paper_signature_use_quick_tip_receipt;
    /**
     * Tag 12, a bool with no link in this class to the other ticket-related flags at tags 26 and
     * 27.
     */
    @WireField(
            tag = 12,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean open_tickets_enabled;
    /**
     * Tag 5, a bool. Tags 6 and 7 have no field in this class, so if they arrive, decode's default
     * branch stores them as unknown fields.
     */
    @WireField(
            tag = 5,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean skip_signature;
    /**
     * Tag 25, a bool kept separate from tag 5. Both can be set at once, and nothing here
     * reconciles them.
     */
    @WireField(
            tag = 25,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean skip_signature_always;
    /**
     * Tag 8, a bool, the first declared tag after the gap at 6 and 7.
     */
    @WireField(
            tag = 8,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean store_and_forward_enabled;
    /**
     * Tag 9, a nested Money message. It is stored by reference, replaced as a whole by overlay,
     * and passed through Money.ADAPTER.redact by redact.
     */
    @WireField(
            tag = 9,
            adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money store_and_forward_single_transaction_limit;
    /**
     * Tag 22, a string stored as given. No set of allowed values is enforced here.
     */
    @WireField(
            tag = 22,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String tipping_calculation_phase;
    /**
     * Tag 4, a single string rather than a repeated field. Any list it holds is text, and nothing
     * in this class splits or checks it.
     */
    @WireField(
            tag = 4,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String tipping_custom_percentages;
    /**
     * Tag 1, the lowest tag. encode writes it first, and encodedSize starts its running total from
     * it.
     */
    @WireField(
            tag = 1,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean tipping_enabled;
    /**
     * Tag 2, a bool independent of tag 4 in this class; setting one does not set or clear the
     * other.
     */
    @WireField(
            tag = 2,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean tipping_use_custom_percentages;
    /**
     * Tag 3, a bool with the usual three states: null, false or true.
     */
    @WireField(
            tag = 3,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean tipping_use_manual_tip_entry;
    /**
     * Tag 21, a bool. Its two-byte key makes a set value cost three bytes.
     */
    @WireField(
            tag = 21,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_allow_swipe_for_chip_cards;
    /**
     * Tag 10, a bool with a one-byte key, costing two bytes when set.
     */
    @WireField(
            tag = 10,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_curated_image_for_receipt;
    /**
     * Tag 26, a bool. It is encoded after tag 25 and before tag 27, whatever the order of the
     * field declarations.
     */
    @WireField(
            tag = 26,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_open_tickets_menu_as_home_screen;
    /**
     * Tag 13, a bool with no link in this class to the paper-related flags at tags 14 to 16; each
     * is encoded and overlaid on its own.
     */
    @WireField(
            tag = 13,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_paper_signature;
    /**
     * Tag 27, a bool.
     */
    @WireField(
            tag = 27,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_predefined_tickets;
    /**
     * Tag 28, a bool. It does not gate the other cash management fields at tags 29 to 32; they are
     * encoded whenever they are non-null, regardless of this value.
     */
    @WireField(
            tag = 28,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean cash_management_enabled;
    /**
     * Tag 29, a bool, encoded independently of tag 32.
     */
    @WireField(
            tag = 29,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean cash_management_email_report;
    /**
     * Tag 30, a bool.
     */
    @WireField(
            tag = 30,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean cash_management_print_report;
    /**
     * Tag 38, a bool, written just before tag 39.
     */
    @WireField(
            tag = 38,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean allow_instant_deposit;
    /**
     * Tag 23, a bool, placed in the constructor's argument list by its tag, between tags 22 and
     * 24.
     */
    @WireField(
            tag = 23,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean using_time_tracking;

    /**
     * Builds a message with no unknown fields by forwarding every argument to the full constructor
     * with ByteString.EMPTY. Arguments are positional in ascending tag order, not in field
     * declaration order, and many share the type Boolean, so a swapped pair still compiles and
     * silently stores values under the wrong tags; the Builder avoids that risk.
     */
    public PreferencesRequest(Boolean tipping_enabled, Boolean tipping_use_custom_percentages, Boolean tipping_use_manual_tip_entry, String tipping_custom_percentages, Boolean skip_signature, Boolean store_and_forward_enabled, Money store_and_forward_single_transaction_limit, Boolean use_curated_image_for_receipt, Boolean use_separate_tipping_screen, Boolean open_tickets_enabled, Boolean use_paper_signature, Boolean for_paper_signature_always_print_customer_copy, Boolean for_paper_signature_use_quick_tip_receipt, Boolean for_paper_signature_print_additional_auth_slip, Boolean employee_management_enabled_for_account, Boolean employee_management_enabled_for_device, String employee_management_inactivity_timeout, String employee_management_tracking_level, Boolean use_allow_swipe_for_chip_cards, String tipping_calculation_phase, Boolean using_time_tracking, String custom_tender_options_proto, Boolean skip_signature_always, Boolean use_open_tickets_menu_as_home_screen, Boolean use_predefined_tickets, Boolean cash_management_enabled, Boolean cash_management_email_report, Boolean cash_management_print_report, Money cash_management_default_starting_amount, String cash_management_report_recipient_email, Boolean customer_management_collect_before_checkout, Boolean customer_management_collect_after_checkout, Boolean customer_management_use_card_on_file, Boolean customer_management_show_save_card_button_after_checkout, Boolean customer_management_show_email_collection_screen, Boolean allow_instant_deposit, Boolean terminal_connected_mode_enabled) {
        this(tipping_enabled, tipping_use_custom_percentages, tipping_use_manual_tip_entry, tipping_custom_percentages, skip_signature, store_and_forward_enabled, store_and_forward_single_transaction_limit, use_curated_image_for_receipt, use_separate_tipping_screen, open_tickets_enabled, use_paper_signature, for_paper_signature_always_print_customer_copy, for_paper_signature_use_quick_tip_receipt, for_paper_signature_print_additional_auth_slip, employee_management_enabled_for_account, employee_management_enabled_for_device, employee_management_inactivity_timeout, employee_management_tracking_level, use_allow_swipe_for_chip_cards, tipping_calculation_phase, using_time_tracking, custom_tender_options_proto, skip_signature_always, use_open_tickets_menu_as_home_screen, use_predefined_tickets, cash_management_enabled, cash_management_email_report, cash_management_print_report, cash_management_default_starting_amount, cash_management_report_recipient_email, customer_management_collect_before_checkout, customer_management_collect_after_checkout, customer_management_use_card_on_file, customer_management_show_save_card_button_after_checkout, customer_management_show_email_collection_screen, allow_instant_deposit, terminal_connected_mode_enabled, ByteString.EMPTY);
    }

    /**
     * Full constructor, used by Builder.build and, through the convenience constructor, by direct
     * callers. It stores each argument as given, with no null checks or validation, so any field
     * may be null.
     */
    public PreferencesRequest(Boolean tipping_enabled, Boolean tipping_use_custom_percentages, Boolean tipping_use_manual_tip_entry, String tipping_custom_percentages, Boolean skip_signature, Boolean store_and_forward_enabled, Money store_and_forward_single_transaction_limit, Boolean use_curated_image_for_receipt, Boolean use_separate_tipping_screen, Boolean open_tickets_enabled, Boolean use_paper_signature, Boolean for_paper_signature_always_print_customer_copy, Boolean for_paper_signature_use_quick_tip_receipt, Boolean for_paper_signature_print_additional_auth_slip, Boolean employee_management_enabled_for_account, Boolean employee_management_enabled_for_device, String employee_management_inactivity_timeout, String employee_management_tracking_level, Boolean use_allow_swipe_for_chip_cards, String tipping_calculation_phase, Boolean using_time_tracking, String custom_tender_options_proto, Boolean skip_signature_always, Boolean use_open_tickets_menu_as_home_screen, Boolean use_predefined_tickets, Boolean cash_management_enabled, Boolean cash_management_email_report, Boolean cash_management_print_report, Money cash_management_default_starting_amount, String cash_management_report_recipient_email, Boolean customer_management_collect_before_checkout, Boolean customer_management_collect_after_checkout, Boolean customer_management_use_card_on_file, Boolean customer_management_show_save_card_button_after_checkout, Boolean customer_management_show_email_collection_screen, Boolean allow_instant_deposit, Boolean terminal_connected_mode_enabled, ByteString unknownFields) {
        // The superclass keeps the adapter and the unknown-field bytes; unknownFields() later
        // returns these bytes to encode, equals, hashCode and newBuilder.
        super(ADAPTER, unknownFields);
        this.tipping_enabled = tipping_enabled;
        this.tipping_use_custom_percentages = tipping_use_custom_percentages;
        this.tipping_use_manual_tip_entry = tipping_use_manual_tip_entry;
        this.tipping_custom_percentages = tipping_custom_percentages;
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
        this.using_time_tracking = using_time_tracking;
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
    }

    /**
     * Starts a fresh Builder holding this message's field references and unknown fields, so
     * calling build() on an untouched builder yields a message equal to this one. Both overlay and
     * redact start from this copy, and changes to the builder never reach this instance.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.tipping_enabled = this.tipping_enabled;
        builder.tipping_use_custom_percentages = this.tipping_use_custom_percentages;
        builder.tipping_use_manual_tip_entry = this.tipping_use_manual_tip_entry;
        builder.tipping_custom_percentages = this.tipping_custom_percentages;
        builder.skip_signature = this.skip_signature;
        builder.store_and_forward_enabled = this.store_and_forward_enabled;
        builder.store_and_forward_single_transaction_limit = this.store_and_forward_single_transaction_limit;
        builder.use_curated_image_for_receipt = this.use_curated_image_for_receipt;
        builder.use_separate_tipping_screen = this.use_separate_tipping_screen;
        builder.open_tickets_enabled = this.open_tickets_enabled;
        builder.use_paper_signature = this.use_paper_signature;
        builder.for_paper_signature_always_print_customer_copy = this.for_paper_signature_always_print_customer_copy;
        builder.for_paper_signature_use_quick_tip_receipt = this.for_paper_signature_use_quick_tip_receipt;
        builder.for_paper_signature_print_additional_auth_slip = this.for_paper_signature_print_additional_auth_slip;
        builder.employee_management_enabled_for_account = this.employee_management_enabled_for_account;
        builder.employee_management_enabled_for_device = this.employee_management_enabled_for_device;
        builder.employee_management_inactivity_timeout = this.employee_management_inactivity_timeout;
        builder.employee_management_tracking_level = this.employee_management_tracking_level;
        builder.use_allow_swipe_for_chip_cards = this.use_allow_swipe_for_chip_cards;
        builder.tipping_calculation_phase = this.tipping_calculation_phase;
        builder.using_time_tracking = this.using_time_tracking;
        builder.custom_tender_options_proto = this.custom_tender_options_proto;
        builder.skip_signature_always = this.skip_signature_always;
        builder.use_open_tickets_menu_as_home_screen = this.use_open_tickets_menu_as_home_screen;
        builder.use_predefined_tickets = this.use_predefined_tickets;
        builder.cash_management_enabled = this.cash_management_enabled;
        builder.cash_management_email_report = this.cash_management_email_report;
        builder.cash_management_print_report = this.cash_management_print_report;
        builder.cash_management_default_starting_amount = this.cash_management_default_starting_amount;
        builder.cash_management_report_recipient_email = this.cash_management_report_recipient_email;
        builder.customer_management_collect_before_checkout = this.customer_management_collect_before_checkout;
        builder.customer_management_collect_after_checkout = this.customer_management_collect_after_checkout;
        builder.customer_management_use_card_on_file = this.customer_management_use_card_on_file;
        builder.customer_management_show_save_card_button_after_checkout = this.customer_management_show_save_card_button_after_checkout;
        builder.customer_management_show_email_collection_screen = this.customer_management_show_email_collection_screen;
        builder.allow_instant_deposit = this.allow_instant_deposit;
        builder.terminal_connected_mode_enabled = this.terminal_connected_mode_enabled;
        // Without this step a rebuilt message would lose the tags it does not recognise and would
        // no longer equal the original, because equals compares unknown fields too.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Two messages are equal only if their unknown-field bytes and all 37 declared fields match.
     * Internal.equals treats two nulls as equal and a null against a value as unequal, so an unset
     * field never equals one set to false or to the empty string.
     */
    public boolean equals(Object other) {
        // The identity check skips the field-by-field comparison when a message is compared with
        // itself.
        if (other == this) {
            return true;
        }
        // instanceof also returns false for null. Because the class is final, no subclass can make
        // the comparison asymmetric.
        if (!(other instanceof PreferencesRequest)) {
            return false;
        }
        PreferencesRequest o = (PreferencesRequest) other;
        // The chain stops at the first mismatch, and unknown fields are checked before any
        // declared field.
        return Internal.equals(unknownFields(), o.unknownFields()) && Internal.equals(this.tipping_enabled, o.tipping_enabled) && Internal.equals(this.tipping_use_custom_percentages, o.tipping_use_custom_percentages) && Internal.equals(this.tipping_use_manual_tip_entry, o.tipping_use_manual_tip_entry) && Internal.equals(this.tipping_custom_percentages, o.tipping_custom_percentages) && Internal.equals(this.skip_signature, o.skip_signature) && Internal.equals(this.store_and_forward_enabled, o.store_and_forward_enabled) && Internal.equals(this.store_and_forward_single_transaction_limit, o.store_and_forward_single_transaction_limit) && Internal.equals(this.use_curated_image_for_receipt, o.use_curated_image_for_receipt) && Internal.equals(this.use_separate_tipping_screen, o.use_separate_tipping_screen) && Internal.equals(this.open_tickets_enabled, o.open_tickets_enabled) && Internal.equals(this.use_paper_signature, o.use_paper_signature) && Internal.equals(this.for_paper_signature_always_print_customer_copy, o.for_paper_signature_always_print_customer_copy) && Internal.equals(this.for_paper_signature_use_quick_tip_receipt, o.for_paper_signature_use_quick_tip_receipt) && Internal.equals(this.for_paper_signature_print_additional_auth_slip, o.for_paper_signature_print_additional_auth_slip) && Internal.equals(this.employee_management_enabled_for_account, o.employee_management_enabled_for_account) && Internal.equals(this.employee_management_enabled_for_device, o.employee_management_enabled_for_device) && Internal.equals(this.employee_management_inactivity_timeout, o.employee_management_inactivity_timeout) && Internal.equals(this.employee_management_tracking_level, o.employee_management_tracking_level) && Internal.equals(this.use_allow_swipe_for_chip_cards, o.use_allow_swipe_for_chip_cards) && Internal.equals(this.tipping_calculation_phase, o.tipping_calculation_phase) && Internal.equals(this.using_time_tracking, o.using_time_tracking) && Internal.equals(this.custom_tender_options_proto, o.custom_tender_options_proto) && Internal.equals(this.skip_signature_always, o.skip_signature_always) && Internal.equals(this.use_open_tickets_menu_as_home_screen, o.use_open_tickets_menu_as_home_screen) && Internal.equals(this.use_predefined_tickets, o.use_predefined_tickets) && Internal.equals(this.cash_management_enabled, o.cash_management_enabled) && Internal.equals(this.cash_management_email_report, o.cash_management_email_report) && Internal.equals(this.cash_management_print_report, o.cash_management_print_report) && Internal.equals(this.cash_management_default_starting_amount, o.cash_management_default_starting_amount) && Internal.equals(this.cash_management_report_recipient_email, o.cash_management_report_recipient_email) && Internal.equals(this.customer_management_collect_before_checkout, o.customer_management_collect_before_checkout) && Internal.equals(this.customer_management_collect_after_checkout, o.customer_management_collect_after_checkout) && Internal.equals(this.customer_management_use_card_on_file, o.customer_management_use_card_on_file) && Internal.equals(this.customer_management_show_save_card_button_after_checkout, o.customer_management_show_save_card_button_after_checkout) && Internal.equals(this.customer_management_show_email_collection_screen, o.customer_management_show_email_collection_screen) && Internal.equals(this.allow_instant_deposit, o.allow_instant_deposit) && Internal.equals(this.terminal_connected_mode_enabled, o.terminal_connected_mode_enabled);
    }

    /**
     * Caches the result in the hashCode field inherited from Message, which is safe to reuse
     * because every field is final. A computed value of exactly 0 cannot be told apart from "not
     * yet computed", so such a message recomputes on every call, though it still returns the same
     * answer.
     */
    public int hashCode() {
        // A racing thread may compute the same value twice, but every computation gives the same
        // int, so the last write is harmless.
        int result = this.hashCode;
        if (result == 0) {
            // Seeding the hash with the unknown-field bytes keeps hashCode consistent with equals,
            // which compares those bytes as well.
            result = unknownFields().hashCode();
            // Each step multiplies the running value by 37 and adds the field's hash, or 0 for
            // null. If the running value is h and tipping_enabled is true, Boolean.hashCode gives
            // 1231 and the result becomes h * 37 + 1231, while false would add 1237 instead. int
            // overflow wraps silently, which is acceptable for hashing.
            result = result * 37 + (this.tipping_enabled != null ? this.tipping_enabled.hashCode() : 0);
            result = result * 37 + (this.tipping_use_custom_percentages != null ? this.tipping_use_custom_percentages.hashCode() : 0);
            result = result * 37 + (this.tipping_use_manual_tip_entry != null ? this.tipping_use_manual_tip_entry.hashCode() : 0);
            result = result * 37 + (this.tipping_custom_percentages != null ? this.tipping_custom_percentages.hashCode() : 0);
            result = result * 37 + (this.skip_signature != null ? this.skip_signature.hashCode() : 0);
            result = result * 37 + (this.store_and_forward_enabled != null ? this.store_and_forward_enabled.hashCode() : 0);
            // A Money value contributes its own hashCode, so two equal amounts in distinct objects
            // hash alike.
            result = result * 37 + (this.store_and_forward_single_transaction_limit != null ? this.store_and_forward_single_transaction_limit.hashCode() : 0);
            result = result * 37 + (this.use_curated_image_for_receipt != null ? this.use_curated_image_for_receipt.hashCode() : 0);
            result = result * 37 + (this.use_separate_tipping_screen != null ? this.use_separate_tipping_screen.hashCode() : 0);
            result = result * 37 + (this.open_tickets_enabled != null ? this.open_tickets_enabled.hashCode() : 0);
            result = result * 37 + (this.use_paper_signature != null ? this.use_paper_signature.hashCode() : 0);
            result = result * 37 + (this.for_paper_signature_always_print_customer_copy != null ? this.for_paper_signature_always_print_customer_copy.hashCode() : 0);
            result = result * 37 + (this.for_paper_signature_use_quick_tip_receipt != null ? this.for_paper_signature_use_quick_tip_receipt.hashCode() : 0);
            result = result * 37 + (this.for_paper_signature_print_additional_auth_slip != null ? this.for_paper_signature_print_additional_auth_slip.hashCode() : 0);
            result = result * 37 + (this.employee_management_enabled_for_account != null ? this.employee_management_enabled_for_account.hashCode() : 0);
            result = result * 37 + (this.employee_management_enabled_for_device != null ? this.employee_management_enabled_for_device.hashCode() : 0);
            result = result * 37 + (this.employee_management_inactivity_timeout != null ? this.employee_management_inactivity_timeout.hashCode() : 0);
            result = result * 37 + (this.employee_management_tracking_level != null ? this.employee_management_tracking_level.hashCode() : 0);
            result = result * 37 + (this.use_allow_swipe_for_chip_cards != null ? this.use_allow_swipe_for_chip_cards.hashCode() : 0);
            result = result * 37 + (this.tipping_calculation_phase != null ? this.tipping_calculation_phase.hashCode() : 0);
            result = result * 37 + (this.using_time_tracking != null ? this.using_time_tracking.hashCode() : 0);
            result = result * 37 + (this.custom_tender_options_proto != null ? this.custom_tender_options_proto.hashCode() : 0);
            result = result * 37 + (this.skip_signature_always != null ? this.skip_signature_always.hashCode() : 0);
            result = result * 37 + (this.use_open_tickets_menu_as_home_screen != null ? this.use_open_tickets_menu_as_home_screen.hashCode() : 0);
            result = result * 37 + (this.use_predefined_tickets != null ? this.use_predefined_tickets.hashCode() : 0);
            result = result * 37 + (this.cash_management_enabled != null ? this.cash_management_enabled.hashCode() : 0);
            result = result * 37 + (this.cash_management_email_report != null ? this.cash_management_email_report.hashCode() : 0);
            result = result * 37 + (this.cash_management_print_report != null ? this.cash_management_print_report.hashCode() : 0);
            result = result * 37 + (this.cash_management_default_starting_amount != null ? this.cash_management_default_starting_amount.hashCode() : 0);
            result = result * 37 + (this.cash_management_report_recipient_email != null ? this.cash_management_report_recipient_email.hashCode() : 0);
            result = result * 37 + (this.customer_management_collect_before_checkout != null ? this.customer_management_collect_before_checkout.hashCode() : 0);
            result = result * 37 + (this.customer_management_collect_after_checkout != null ? this.customer_management_collect_after_checkout.hashCode() : 0);
            result = result * 37 + (this.customer_management_use_card_on_file != null ? this.customer_management_use_card_on_file.hashCode() : 0);
            result = result * 37 + (this.customer_management_show_save_card_button_after_checkout != null ? this.customer_management_show_save_card_button_after_checkout.hashCode() : 0);
            result = result * 37 + (this.customer_management_show_email_collection_screen != null ? this.customer_management_show_email_collection_screen.hashCode() : 0);
            result = result * 37 + (this.allow_instant_deposit != null ? this.allow_instant_deposit.hashCode() : 0);
            // Fields are folded in tag order, and reordering these lines would change every hash
            // value, though equality itself would not change.
            result = result * 37 + (this.terminal_connected_mode_enabled != null ? this.terminal_connected_mode_enabled.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    /**
     * Writes the whole message as one protobuf byte array and ignores flags. CREATOR reads it back
     * with createByteArray, so the encoding alone decides what survives a parcel round trip,
     * unknown fields included.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeByteArray(ADAPTER.encode(this));
    }

    /**
     * Lists only the fields that are set, each with a leading ", ". With tipping_enabled true and
     * nothing else set, the buffer is ", tipping_enabled=true" and the result is
     * "PreferencesRequest{tipping_enabled=true}". Strings are appended raw, so the text in a
     * string such as the recipient email field appears in full, and Money values appear through
     * their own toString.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Fields appear in tag order, the same order that encode uses.
        if (this.tipping_enabled != null) {
            builder.append(", tipping_enabled=").append(this.tipping_enabled);
        }
        if (this.tipping_use_custom_percentages != null) {
            builder.append(", tipping_use_custom_percentages=").append(this.tipping_use_custom_percentages);
        }
        if (this.tipping_use_manual_tip_entry != null) {
            builder.append(", tipping_use_manual_tip_entry=").append(this.tipping_use_manual_tip_entry);
        }
        if (this.tipping_custom_percentages != null) {
            builder.append(", tipping_custom_percentages=").append(this.tipping_custom_percentages);
        }
        if (this.skip_signature != null) {
            builder.append(", skip_signature=").append(this.skip_signature);
        }
        if (this.store_and_forward_enabled != null) {
            builder.append(", store_and_forward_enabled=").append(this.store_and_forward_enabled);
        }
        if (this.store_and_forward_single_transaction_limit != null) {
            builder.append(", store_and_forward_single_transaction_limit=").append(this.store_and_forward_single_transaction_limit);
        }
        if (this.use_curated_image_for_receipt != null) {
            builder.append(", use_curated_image_for_receipt=").append(this.use_curated_image_for_receipt);
        }
        if (this.use_separate_tipping_screen != null) {
            builder.append(", use_separate_tipping_screen=").append(this.use_separate_tipping_screen);
        }
        if (this.open_tickets_enabled != null) {
            builder.append(", open_tickets_enabled=").append(this.open_tickets_enabled);
        }
        if (this.use_paper_signature != null) {
            builder.append(", use_paper_signature=").append(this.use_paper_signature);
        }
        if (this.for_paper_signature_always_print_customer_copy != null) {
            builder.append(", for_paper_signature_always_print_customer_copy=").append(this.for_paper_signature_always_print_customer_copy);
        }
        if (this.for_paper_signature_use_quick_tip_receipt != null) {
            builder.append(", for_paper_signature_use_quick_tip_receipt=").append(this.for_paper_signature_use_quick_tip_receipt);
        }
        if (this.for_paper_signature_print_additional_auth_slip != null) {
            builder.append(", for_paper_signature_print_additional_auth_slip=").append(this.for_paper_signature_print_additional_auth_slip);
        }
        if (this.employee_management_enabled_for_account != null) {
            builder.append(", employee_management_enabled_for_account=").append(this.employee_management_enabled_for_account);
        }
        if (this.employee_management_enabled_for_device != null) {
            builder.append(", employee_management_enabled_for_device=").append(this.employee_management_enabled_for_device);
        }
        if (this.employee_management_inactivity_timeout != null) {
            builder.append(", employee_management_inactivity_timeout=").append(this.employee_management_inactivity_timeout);
        }
        if (this.employee_management_tracking_level != null) {
            builder.append(", employee_management_tracking_level=").append(this.employee_management_tracking_level);
        }
        if (this.use_allow_swipe_for_chip_cards != null) {
            builder.append(", use_allow_swipe_for_chip_cards=").append(this.use_allow_swipe_for_chip_cards);
        }
        if (this.tipping_calculation_phase != null) {
            builder.append(", tipping_calculation_phase=").append(this.tipping_calculation_phase);
        }
        if (this.using_time_tracking != null) {
            builder.append(", using_time_tracking=").append(this.using_time_tracking);
        }
        if (this.custom_tender_options_proto != null) {
            builder.append(", custom_tender_options_proto=").append(this.custom_tender_options_proto);
        }
        if (this.skip_signature_always != null) {
            builder.append(", skip_signature_always=").append(this.skip_signature_always);
        }
        if (this.use_open_tickets_menu_as_home_screen != null) {
            builder.append(", use_open_tickets_menu_as_home_screen=").append(this.use_open_tickets_menu_as_home_screen);
        }
        if (this.use_predefined_tickets != null) {
            builder.append(", use_predefined_tickets=").append(this.use_predefined_tickets);
        }
        if (this.cash_management_enabled != null) {
            builder.append(", cash_management_enabled=").append(this.cash_management_enabled);
        }
        if (this.cash_management_email_report != null) {
            builder.append(", cash_management_email_report=").append(this.cash_management_email_report);
        }
        if (this.cash_management_print_report != null) {
            builder.append(", cash_management_print_report=").append(this.cash_management_print_report);
        }
        if (this.cash_management_default_starting_amount != null) {
            builder.append(", cash_management_default_starting_amount=").append(this.cash_management_default_starting_amount);
        }
        if (this.cash_management_report_recipient_email != null) {
            builder.append(", cash_management_report_recipient_email=").append(this.cash_management_report_recipient_email);
        }
        if (this.customer_management_collect_before_checkout != null) {
            builder.append(", customer_management_collect_before_checkout=").append(this.customer_management_collect_before_checkout);
        }
        if (this.customer_management_collect_after_checkout != null) {
            builder.append(", customer_management_collect_after_checkout=").append(this.customer_management_collect_after_checkout);
        }
        if (this.customer_management_use_card_on_file != null) {
            builder.append(", customer_management_use_card_on_file=").append(this.customer_management_use_card_on_file);
        }
        if (this.customer_management_show_save_card_button_after_checkout != null) {
            builder.append(", customer_management_show_save_card_button_after_checkout=").append(this.customer_management_show_save_card_button_after_checkout);
        }
        if (this.customer_management_show_email_collection_screen != null) {
            builder.append(", customer_management_show_email_collection_screen=").append(this.customer_management_show_email_collection_screen);
        }
        if (this.allow_instant_deposit != null) {
            builder.append(", allow_instant_deposit=").append(this.allow_instant_deposit);
        }
        if (this.terminal_connected_mode_enabled != null) {
            builder.append(", terminal_connected_mode_enabled=").append(this.terminal_connected_mode_enabled);
        }
        // The replace swaps the first two characters, the leading ", ", for the class name and
        // opening brace. When no field is set the buffer is empty; StringBuilder.replace clamps
        // the end index to the length, so the prefix is just inserted and the result is
        // "PreferencesRequest{}". Unknown fields never appear in this output.
        return builder.replace(0, 2, "PreferencesRequest{").append('}').toString();
    }

    /**
     * Returns a message that takes each field from value where value sets it, and from this
     * instance otherwise. If this has tipping_enabled true and skip_signature false, and value
     * sets only skip_signature to true, the result has both true. value must not be null, since
     * its fields are read directly. value's unknown fields are not carried over; the result keeps
     * this instance's unknown fields through newBuilder.
     */
    public PreferencesRequest overlay(PreferencesRequest value) {
        // The builder is created lazily, so when value sets nothing no copy is made at all.
        Builder builder = null;
        if (value.tipping_enabled != null) {
            // builder is known to be null at this first check, so null is passed directly. Later
            // checks pass the current builder, so every set field lands on the same single copy.
            builder = requireBuilder(null).tipping_enabled(value.tipping_enabled);
        }
        if (value.tipping_use_custom_percentages != null) {
            // requireBuilder returns the existing builder once one exists, so these steps
            // accumulate rather than each starting afresh from this instance.
            builder = requireBuilder(builder).tipping_use_custom_percentages(value.tipping_use_custom_percentages);
        }
        if (value.tipping_use_manual_tip_entry != null) {
            builder = requireBuilder(builder).tipping_use_manual_tip_entry(value.tipping_use_manual_tip_entry);
        }
        if (value.tipping_custom_percentages != null) {
            builder = requireBuilder(builder).tipping_custom_percentages(value.tipping_custom_percentages);
        }
        if (value.skip_signature != null) {
            builder = requireBuilder(builder).skip_signature(value.skip_signature);
        }
        if (value.store_and_forward_enabled != null) {
            builder = requireBuilder(builder).store_and_forward_enabled(value.store_and_forward_enabled);
        }
        if (value.store_and_forward_single_transaction_limit != null) {
            // A Money set in value replaces this instance's Money as a whole; its inner fields are
            // not merged with the existing amount.
            builder = requireBuilder(builder).store_and_forward_single_transaction_limit(value.store_and_forward_single_transaction_limit);
        }
        if (value.use_curated_image_for_receipt != null) {
            builder = requireBuilder(builder).use_curated_image_for_receipt(value.use_curated_image_for_receipt);
        }
        if (value.use_separate_tipping_screen != null) {
            builder = requireBuilder(builder).use_separate_tipping_screen(value.use_separate_tipping_screen);
        }
        if (value.open_tickets_enabled != null) {
            builder = requireBuilder(builder).open_tickets_enabled(value.open_tickets_enabled);
        }
        if (value.use_paper_signature != null) {
            builder = requireBuilder(builder).use_paper_signature(value.use_paper_signature);
        }
        if (value.for_paper_signature_always_print_customer_copy != null) {
            builder = requireBuilder(builder).for_paper_signature_always_print_customer_copy(value.for_paper_signature_always_print_customer_copy);
        }
        if (value.for_paper_signature_use_quick_tip_receipt != null) {
            builder = requireBuilder(builder).for_paper_signature_use_quick_tip_receipt(value.for_paper_signature_use_quick_tip_receipt);
        }
        if (value.for_paper_signature_print_additional_auth_slip != null) {
            builder = requireBuilder(builder).for_paper_signature_print_additional_auth_slip(value.for_paper_signature_print_additional_auth_slip);
        }
        if (value.employee_management_enabled_for_account != null) {
            builder = requireBuilder(builder).employee_management_enabled_for_account(value.employee_management_enabled_for_account);
        }
        if (value.employee_management_enabled_for_device != null) {
            builder = requireBuilder(builder).employee_management_enabled_for_device(value.employee_management_enabled_for_device);
        }
        if (value.employee_management_inactivity_timeout != null) {
            builder = requireBuilder(builder).employee_management_inactivity_timeout(value.employee_management_inactivity_timeout);
        }
        if (value.employee_management_tracking_level != null) {
            builder = requireBuilder(builder).employee_management_tracking_level(value.employee_management_tracking_level);
        }
        if (value.use_allow_swipe_for_chip_cards != null) {
            builder = requireBuilder(builder).use_allow_swipe_for_chip_cards(value.use_allow_swipe_for_chip_cards);
        }
        if (value.tipping_calculation_phase != null) {
            builder = requireBuilder(builder).tipping_calculation_phase(value.tipping_calculation_phase);
        }
        if (value.using_time_tracking != null) {
            builder = requireBuilder(builder).using_time_tracking(value.using_time_tracking);
        }
        if (value.custom_tender_options_proto != null) {
            // Strings are replaced whole. An empty string in value counts as set and overrides a
            // non-empty value here.
            builder = requireBuilder(builder).custom_tender_options_proto(value.custom_tender_options_proto);
        }
        if (value.skip_signature_always != null) {
            builder = requireBuilder(builder).skip_signature_always(value.skip_signature_always);
        }
        if (value.use_open_tickets_menu_as_home_screen != null) {
            builder = requireBuilder(builder).use_open_tickets_menu_as_home_screen(value.use_open_tickets_menu_as_home_screen);
        }
        if (value.use_predefined_tickets != null) {
            builder = requireBuilder(builder).use_predefined_tickets(value.use_predefined_tickets);
        }
        if (value.cash_management_enabled != null) {
            builder = requireBuilder(builder).cash_management_enabled(value.cash_management_enabled);
        }
        if (value.cash_management_email_report != null) {
            builder = requireBuilder(builder).cash_management_email_report(value.cash_management_email_report);
        }
        if (value.cash_management_print_report != null) {
            builder = requireBuilder(builder).cash_management_print_report(value.cash_management_print_report);
        }
        if (value.cash_management_default_starting_amount != null) {
            builder = requireBuilder(builder).cash_management_default_starting_amount(value.cash_management_default_starting_amount);
        }
        if (value.cash_management_report_recipient_email != null) {
            builder = requireBuilder(builder).cash_management_report_recipient_email(value.cash_management_report_recipient_email);
        }
        if (value.customer_management_collect_before_checkout != null) {
            builder = requireBuilder(builder).customer_management_collect_before_checkout(value.customer_management_collect_before_checkout);
        }
        if (value.customer_management_collect_after_checkout != null) {
            builder = requireBuilder(builder).customer_management_collect_after_checkout(value.customer_management_collect_after_checkout);
        }
        if (value.customer_management_use_card_on_file != null) {
            builder = requireBuilder(builder).customer_management_use_card_on_file(value.customer_management_use_card_on_file);
        }
        if (value.customer_management_show_save_card_button_after_checkout != null) {
            builder = requireBuilder(builder).customer_management_show_save_card_button_after_checkout(value.customer_management_show_save_card_button_after_checkout);
        }
        if (value.customer_management_show_email_collection_screen != null) {
            builder = requireBuilder(builder).customer_management_show_email_collection_screen(value.customer_management_show_email_collection_screen);
        }
        if (value.allow_instant_deposit != null) {
            builder = requireBuilder(builder).allow_instant_deposit(value.allow_instant_deposit);
        }
        if (value.terminal_connected_mode_enabled != null) {
            builder = requireBuilder(builder).terminal_connected_mode_enabled(value.terminal_connected_mode_enabled);
        }
        // The result is this same instance exactly when value sets no declared field. Any set
        // field, even one equal to the current value, produces a new instance.
        return builder == null ? this : builder.build();
    }

    /**
     * Lazy creation helper for overlay. It reuses the builder it is given, or starts one from
     * newBuilder() so that the fields value leaves unset keep this instance's values.
     */
    private Builder requireBuilder(Builder builder) {
        return builder == null ? newBuilder() : builder;
    }

    /**
     * Returns this instance unchanged. No field is filled from the DEFAULT_ constants, so unset
     * fields are still null after the call.
     */
    public PreferencesRequest populateDefaults() {
        return this;
    }

    /**
     * Returning 0 tells Android that the parcel written by writeToParcel holds no file descriptors
     * or other special objects.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Converts between PreferencesRequest and protobuf bytes. encodedSize, encode and decode must
     * use the same tag and the same type adapter for each field; a tag changed in one place but
     * not the others would write a field that reads back as another field or as an unknown one.
     */
    private static final class ProtoAdapter_PreferencesRequest extends ProtoAdapter<PreferencesRequest> {
        ProtoAdapter_PreferencesRequest() {
            // LENGTH_DELIMITED describes how a message of this type is framed when it is embedded
            // in another message: a length prefix followed by the bytes that encode writes.
            super(FieldEncoding.LENGTH_DELIMITED, PreferencesRequest.class);
        }

        /**
         * Adds up the byte size of every set field, including its tag key, and then the raw
         * unknown-field bytes. When this message is nested in another, this total is written as
         * its length prefix, so it must match exactly what encode writes. tipping_enabled true at
         * tag 1 costs 2 bytes, a bool at tag 16 costs 3, and "abc" at tag 4 costs 1 key byte, 1
         * length byte and 3 data bytes, 5 in all.
         */
        public int encodedSize(PreferencesRequest value) {
            int i;
            // The first field initialises the running total instead of adding to it, so an unset
            // tipping_enabled starts the total at 0.
            if (value.tipping_enabled != null) {
                i = ProtoAdapter.BOOL.encodedSizeWithTag(1, value.tipping_enabled);
            } else {
                i = 0;
            }
            if (value.tipping_use_custom_percentages != null) {
                i += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.tipping_use_custom_percentages);
            }
            if (value.tipping_use_manual_tip_entry != null) {
                i += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.tipping_use_manual_tip_entry);
            }
            if (value.tipping_custom_percentages != null) {
                // String sizes count UTF-8 bytes, not characters, so a character outside ASCII
                // adds two to four bytes and can push the length prefix from one byte to two.
                i += ProtoAdapter.STRING.encodedSizeWithTag(4, value.tipping_custom_percentages);
            }
            if (value.skip_signature != null) {
                i += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.skip_signature);
            }
            if (value.store_and_forward_enabled != null) {
                i += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.store_and_forward_enabled);
            }
            if (value.store_and_forward_single_transaction_limit != null) {
                // For a Money value the size covers its tag key, its own length prefix and its
                // content, all measured by Money.ADAPTER.
                i += Money.ADAPTER.encodedSizeWithTag(9, value.store_and_forward_single_transaction_limit);
            }
            if (value.use_curated_image_for_receipt != null) {
                i += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.use_curated_image_for_receipt);
            }
            if (value.use_separate_tipping_screen != null) {
                i += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.use_separate_tipping_screen);
            }
            if (value.open_tickets_enabled != null) {
                i += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.open_tickets_enabled);
            }
            if (value.use_paper_signature != null) {
                i += ProtoAdapter.BOOL.encodedSizeWithTag(13, value.use_paper_signature);
            }
            if (value.for_paper_signature_always_print_customer_copy != null) {
                i += ProtoAdapter.BOOL.encodedSizeWithTag(14, value.for_paper_signature_always_print_customer_copy);
            }
            if (value.for_paper_signature_use_quick_tip_receipt != null) {
                i += ProtoAdapter.BOOL.encodedSizeWithTag(15, value.for_paper_signature_use_quick_tip_receipt);
            }
            if (value.for_paper_signature_print_additional_auth_slip != null) {
                // Tag 16 is the first with a two-byte key, so from here on each set bool adds 3
                // bytes rather than 2.
                i += ProtoAdapter.BOOL.encodedSizeWithTag(16, value.for_paper_signature_print_additional_auth_slip);
            }
            if (value.employee_management_enabled_for_account != null) {
                i += ProtoAdapter.BOOL.encodedSizeWithTag(17, value.employee_management_enabled_for_account);
            }
            if (value.employee_management_enabled_for_device != null) {
                i += ProtoAdapter.BOOL.encodedSizeWithTag(18, value.employee_management_enabled_for_device);
            }
            if (value.employee_management_inactivity_timeout != null) {
                i += ProtoAdapter.STRING.encodedSizeWithTag(19, value.employee_management_inactivity_timeout);
            }
            if (value.employee_management_tracking_level != null) {
                i += ProtoAdapter.STRING.encodedSizeWithTag(20, value.employee_management_tracking_level);
            }
            if (value.use_allow_swipe_for_chip_cards != null) {
                i += ProtoAdapter.BOOL.encodedSizeWithTag(21, value.use_allow_swipe_for_chip_cards);
            }
            if (value.tipping_calculation_phase != null) {
                i += ProtoAdapter.STRING.encodedSizeWithTag(22, value.tipping_calculation_phase);
            }
            if (value.using_time_tracking != null) {
                i += ProtoAdapter.BOOL.encodedSizeWithTag(23, value.using_time_tracking);
            }
            if (value.custom_tender_options_proto != null) {
                i += ProtoAdapter.STRING.encodedSizeWithTag(24, value.custom_tender_options_proto);
            }
            if (value.skip_signature_always != null) {
                i += ProtoAdapter.BOOL.encodedSizeWithTag(25, value.skip_signature_always);
            }
            if (value.use_open_tickets_menu_as_home_screen != null) {
                i += ProtoAdapter.BOOL.encodedSizeWithTag(26, value.use_open_tickets_menu_as_home_screen);
            }
            if (value.use_predefined_tickets != null) {
                i += ProtoAdapter.BOOL.encodedSizeWithTag(27, value.use_predefined_tickets);
            }
            if (value.cash_management_enabled != null) {
                i += ProtoAdapter.BOOL.encodedSizeWithTag(28, value.cash_management_enabled);
            }
            if (value.cash_management_email_report != null) {
                i += ProtoAdapter.BOOL.encodedSizeWithTag(29, value.cash_management_email_report);
            }
            if (value.cash_management_print_report != null) {
                i += ProtoAdapter.BOOL.encodedSizeWithTag(30, value.cash_management_print_report);
            }
            if (value.cash_management_default_starting_amount != null) {
                // The second Money field is measured the same way as tag 9, again with
                // Money.ADAPTER supplying its length prefix.
                i += Money.ADAPTER.encodedSizeWithTag(31, value.cash_management_default_starting_amount);
            }
            if (value.cash_management_report_recipient_email != null) {
                i += ProtoAdapter.STRING.encodedSizeWithTag(32, value.cash_management_report_recipient_email);
            }
            if (value.customer_management_collect_before_checkout != null) {
                i += ProtoAdapter.BOOL.encodedSizeWithTag(33, value.customer_management_collect_before_checkout);
            }
            if (value.customer_management_collect_after_checkout != null) {
                i += ProtoAdapter.BOOL.encodedSizeWithTag(34, value.customer_management_collect_after_checkout);
            }
            if (value.customer_management_use_card_on_file != null) {
                i += ProtoAdapter.BOOL.encodedSizeWithTag(35, value.customer_management_use_card_on_file);
            }
            if (value.customer_management_show_save_card_button_after_checkout != null) {
                i += ProtoAdapter.BOOL.encodedSizeWithTag(36, value.customer_management_show_save_card_button_after_checkout);
            }
            if (value.customer_management_show_email_collection_screen != null) {
                i += ProtoAdapter.BOOL.encodedSizeWithTag(37, value.customer_management_show_email_collection_screen);
            }
            if (value.allow_instant_deposit != null) {
                i += ProtoAdapter.BOOL.encodedSizeWithTag(38, value.allow_instant_deposit);
            }
            if (value.terminal_connected_mode_enabled != null) {
                i += ProtoAdapter.BOOL.encodedSizeWithTag(39, value.terminal_connected_mode_enabled);
            }
            // Unknown fields are kept already encoded, so their byte count is added as is. For a
            // message whose fields are all unset and that has no unknown fields, the result is 0.
            return i + value.unknownFields().size();
        }

        /**
         * Writes the set fields in ascending tag order, then the unknown fields verbatim. Null
         * fields are skipped entirely, which keeps "unset" distinct from false or empty across a
         * round trip: a false bool is written and decodes back as false, while a null one decodes
         * back as null.
         */
        public void encode(ProtoWriter writer, PreferencesRequest value) throws IOException {
            if (value.tipping_enabled != null) {
                // encodeWithTag writes the key, which combines the tag and the wire type, then the
                // value; for a bool the value is a single varint byte, 0 or 1.
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.tipping_enabled);
            }
            if (value.tipping_use_custom_percentages != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.tipping_use_custom_percentages);
            }
            if (value.tipping_use_manual_tip_entry != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.tipping_use_manual_tip_entry);
            }
            if (value.tipping_custom_percentages != null) {
                // A string is written as a key, a varint byte length and the UTF-8 bytes, which
                // matches the count that encodedSize used.
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.tipping_custom_percentages);
            }
            if (value.skip_signature != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.skip_signature);
            }
            if (value.store_and_forward_enabled != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.store_and_forward_enabled);
            }
            if (value.store_and_forward_single_transaction_limit != null) {
                // Money.ADAPTER writes the nested message with its own length prefix, computed
                // from Money's encodedSize, so an error in Money's sizing would corrupt the
                // framing here as well.
                Money.ADAPTER.encodeWithTag(writer, 9, value.store_and_forward_single_transaction_limit);
            }
            if (value.use_curated_image_for_receipt != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.use_curated_image_for_receipt);
            }
            if (value.use_separate_tipping_screen != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.use_separate_tipping_screen);
            }
            if (value.open_tickets_enabled != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.open_tickets_enabled);
            }
            if (value.use_paper_signature != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.use_paper_signature);
            }
            if (value.for_paper_signature_always_print_customer_copy != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.for_paper_signature_always_print_customer_copy);
            }
            if (value.for_paper_signature_use_quick_tip_receipt != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.for_paper_signature_use_quick_tip_receipt);
            }
            if (value.for_paper_signature_print_additional_auth_slip != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.for_paper_signature_print_additional_auth_slip);
            }
            if (value.employee_management_enabled_for_account != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.employee_management_enabled_for_account);
            }
            if (value.employee_management_enabled_for_device != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.employee_management_enabled_for_device);
            }
            if (value.employee_management_inactivity_timeout != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 19, value.employee_management_inactivity_timeout);
            }
            if (value.employee_management_tracking_level != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 20, value.employee_management_tracking_level);
            }
            if (value.use_allow_swipe_for_chip_cards != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.use_allow_swipe_for_chip_cards);
            }
            if (value.tipping_calculation_phase != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 22, value.tipping_calculation_phase);
            }
            if (value.using_time_tracking != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.using_time_tracking);
            }
            if (value.custom_tender_options_proto != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 24, value.custom_tender_options_proto);
            }
            if (value.skip_signature_always != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 25, value.skip_signature_always);
            }
            if (value.use_open_tickets_menu_as_home_screen != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 26, value.use_open_tickets_menu_as_home_screen);
            }
            if (value.use_predefined_tickets != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 27, value.use_predefined_tickets);
            }
            if (value.cash_management_enabled != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 28, value.cash_management_enabled);
            }
            if (value.cash_management_email_report != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 29, value.cash_management_email_report);
            }
            if (value.cash_management_print_report != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 30, value.cash_management_print_report);
            }
            if (value.cash_management_default_starting_amount != null) {
                // The same nested framing applies to tag 31.
                Money.ADAPTER.encodeWithTag(writer, 31, value.cash_management_default_starting_amount);
            }
            if (value.cash_management_report_recipient_email != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 32, value.cash_management_report_recipient_email);
            }
            if (value.customer_management_collect_before_checkout != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 33, value.customer_management_collect_before_checkout);
            }
            if (value.customer_management_collect_after_checkout != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 34, value.customer_management_collect_after_checkout);
            }
            if (value.customer_management_use_card_on_file != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 35, value.customer_management_use_card_on_file);
            }
            if (value.customer_management_show_save_card_button_after_checkout != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 36, value.customer_management_show_save_card_button_after_checkout);
            }
            if (value.customer_management_show_email_collection_screen != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 37, value.customer_management_show_email_collection_screen);
            }
            if (value.allow_instant_deposit != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 38, value.allow_instant_deposit);
            }
            if (value.terminal_connected_mode_enabled != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 39, value.terminal_connected_mode_enabled);
            }
            // Unknown fields go last, after all declared tags. Re-encoding a decoded message can
            // therefore move an unknown tag, such as 6 or 7, after tag 39 compared with the
            // original bytes, although no byte of it is lost.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tag by tag until the reader reports the end of this message, sends each known tag
         * to its builder setter, and keeps any other tag as an unknown field. If a tag appears
         * more than once, the later value overwrites the earlier one; that includes the Money
         * fields, which are replaced rather than merged. An empty input builds a message with
         * every field null.
         */
        public PreferencesRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage returns a token that must be handed back to endMessage after the loop.
            // The pair bounds the reading to this message's bytes when it is nested in another
            // message.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // -1 signals that no fields remain within this message's bounds.
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // Each case reads the value with the adapter for its field's type. Case
                        // numbers must match the tags used by encode and encodedSize.
                        builder.tipping_enabled(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 2:
                        builder.tipping_use_custom_percentages(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 3:
                        builder.tipping_use_manual_tip_entry(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 4:
                        // A string payload is decoded as UTF-8 text and stored as a String.
                        builder.tipping_custom_percentages(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        // There are no cases for tags 6 and 7, so those tags reach the default
                        // branch.
                        builder.skip_signature(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 8:
                        builder.store_and_forward_enabled(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 9:
                        // The nested Money is decoded by its own adapter, which reads it within
                        // its length prefix.
                        builder.store_and_forward_single_transaction_limit(Money.ADAPTER.decode(reader));
                        break;
                    case 10:
                        builder.use_curated_image_for_receipt(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 11:
                        builder.use_separate_tipping_screen(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 12:
                        builder.open_tickets_enabled(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 13:
                        builder.use_paper_signature(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 14:
                        builder.for_paper_signature_always_print_customer_copy(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 15:
                        builder.for_paper_signature_use_quick_tip_receipt(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 16:
                        builder.for_paper_signature_print_additional_auth_slip(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 17:
                        builder.employee_management_enabled_for_account(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 18:
                        builder.employee_management_enabled_for_device(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 19:
                        builder.employee_management_inactivity_timeout(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 20:
                        builder.employee_management_tracking_level(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 21:
                        builder.use_allow_swipe_for_chip_cards(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 22:
                        builder.tipping_calculation_phase(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 23:
                        builder.using_time_tracking(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 24:
                        builder.custom_tender_options_proto(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 25:
                        builder.skip_signature_always(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 26:
                        builder.use_open_tickets_menu_as_home_screen(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 27:
                        builder.use_predefined_tickets(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 28:
                        builder.cash_management_enabled(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 29:
                        builder.cash_management_email_report(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 30:
                        builder.cash_management_print_report(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 31:
                        // Tag 31 decodes the same way as tag 9, through Money.ADAPTER.
                        builder.cash_management_default_starting_amount(Money.ADAPTER.decode(reader));
                        break;
                    case 32:
                        builder.cash_management_report_recipient_email(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 33:
                        builder.customer_management_collect_before_checkout(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 34:
                        builder.customer_management_collect_after_checkout(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 35:
                        builder.customer_management_use_card_on_file(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 36:
                        builder.customer_management_show_save_card_button_after_checkout(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 37:
                        builder.customer_management_show_email_collection_screen(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 38:
                        builder.allow_instant_deposit(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 39:
                        // The last known tag. Any tag from 40 upward, or any other undeclared tag,
                        // falls through to the default branch.
                        builder.terminal_connected_mode_enabled(ProtoAdapter.BOOL.decode(reader));
                        break;
                    default:
                        // Unknown tags are read in whatever wire encoding they carry and stored
                        // with that encoding, so encode can write them back byte for byte. An
                        // undeclared tag therefore survives decode, stays out of toString, and
                        // still affects equals and hashCode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            // Closes the scope opened by beginMessage so the reader can carry on with an enclosing
            // message; it must run before build.
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Returns a copy in which both Money fields have passed through Money.ADAPTER.redact and
         * all unknown fields are dropped. Every other field, including both of the strings, is
         * kept exactly as it was.
         */
        public PreferencesRequest redact(PreferencesRequest value) {
            Builder builder = value.newBuilder();
            // The null checks skip redaction for absent amounts, so an unset amount stays null in
            // the copy.
            if (builder.store_and_forward_single_transaction_limit != null) {
                builder.store_and_forward_single_transaction_limit = Money.ADAPTER.redact(builder.store_and_forward_single_transaction_limit);
            }
            if (builder.cash_management_default_starting_amount != null) {
                builder.cash_management_default_starting_amount = Money.ADAPTER.redact(builder.cash_management_default_starting_amount);
            }
            // With unknown fields gone, the redacted copy encodes only the declared tags, and it
            // no longer equals an input that had unknown fields.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable accumulator for a PreferencesRequest. Its fields are public, and each setter only
     * assigns and returns this for chaining. No setter validates or rejects null, and passing null
     * clears a field. The builder is separate from the message it came from, so changes after
     * newBuilder leave the original untouched.
     */
    public static final class Builder extends Message.Builder<PreferencesRequest, Builder> {
        /**
         * Fields here are in alphabetical order, which has no effect on encoding; build passes
         * them to the constructor in tag order.
         */
        public Boolean allow_instant_deposit;
        /**
         * Holds a Money reference; build places this same reference in the new message without
         * copying it.
         */
        public Money cash_management_default_starting_amount;
        public Boolean cash_management_email_report;
        public Boolean cash_management_enabled;
        public Boolean cash_management_print_report;
        public String cash_management_report_recipient_email;
        /**
         * Public fields can be written directly, as redact does for the Money fields, bypassing
         * the setters with the same effect.
         */
        public String custom_tender_options_proto;
        public Boolean customer_management_collect_after_checkout;
        public Boolean customer_management_collect_before_checkout;
        public Boolean customer_management_show_email_collection_screen;
        public Boolean customer_management_show_save_card_button_after_checkout;
        public Boolean customer_management_use_card_on_file;
        public Boolean employee_management_enabled_for_account;
        public Boolean employee_management_enabled_for_device;
        public String employee_management_inactivity_timeout;
        public String employee_management_tracking_level;
        public Boolean for_paper_signature_always_print_customer_copy;
        public Boolean for_paper_signature_print_additional_auth_slip;
        public Boolean for_paper_signature_use_quick_tip_receipt;
        public Boolean open_tickets_enabled;
        public Boolean skip_signature;
        public Boolean skip_signature_always;
        public Boolean store_and_forward_enabled;
        /**
         * The second Money field, and the other one that redact rewrites.
         */
        public Money store_and_forward_single_transaction_limit;
        public Boolean terminal_connected_mode_enabled;
        public String tipping_calculation_phase;
        public String tipping_custom_percentages;
        public Boolean tipping_enabled;
        public Boolean tipping_use_custom_percentages;
        public Boolean tipping_use_manual_tip_entry;
        public Boolean use_allow_swipe_for_chip_cards;
        public Boolean use_curated_image_for_receipt;
        public Boolean use_open_tickets_menu_as_home_screen;
        public Boolean use_paper_signature;
        public Boolean use_predefined_tickets;
        public Boolean use_separate_tipping_screen;
        public Boolean using_time_tracking;

        /**
         * Assigns the value and returns this builder so that calls can be chained. decode and
         * overlay both go through these setters, so any setter that did more than assign would
         * change their behaviour too.
         */
        public Builder allow_instant_deposit(Boolean allow_instant_deposit) {
            this.allow_instant_deposit = allow_instant_deposit;
            return this;
        }

        /**
         * Stores the given Money reference as is; a null argument clears the amount.
         */
        public Builder cash_management_default_starting_amount(Money cash_management_default_starting_amount) {
            this.cash_management_default_starting_amount = cash_management_default_starting_amount;
            return this;
        }

        public Builder cash_management_email_report(Boolean cash_management_email_report) {
            this.cash_management_email_report = cash_management_email_report;
            return this;
        }

        public Builder cash_management_enabled(Boolean cash_management_enabled) {
            this.cash_management_enabled = cash_management_enabled;
            return this;
        }

        public Builder cash_management_print_report(Boolean cash_management_print_report) {
            this.cash_management_print_report = cash_management_print_report;
            return this;
        }

        /**
         * Accepts any string, including the empty string, which encode still writes as a set
         * field.
         */
        public Builder cash_management_report_recipient_email(String cash_management_report_recipient_email) {
            this.cash_management_report_recipient_email = cash_management_report_recipient_email;
            return this;
        }

        /**
         * Stores the text unparsed; decode fills it straight from the wire string at tag 24.
         */
        public Builder custom_tender_options_proto(String custom_tender_options_proto) {
            this.custom_tender_options_proto = custom_tender_options_proto;
            return this;
        }

        public Builder customer_management_collect_after_checkout(Boolean customer_management_collect_after_checkout) {
            this.customer_management_collect_after_checkout = customer_management_collect_after_checkout;
            return this;
        }

        /**
         * Setting tag 33 does not touch tag 34; the two flags are stored independently.
         */
        public Builder customer_management_collect_before_checkout(Boolean customer_management_collect_before_checkout) {
            this.customer_management_collect_before_checkout = customer_management_collect_before_checkout;
            return this;
        }

        public Builder customer_management_show_email_collection_screen(Boolean customer_management_show_email_collection_screen) {
            this.customer_management_show_email_collection_screen = customer_management_show_email_collection_screen;
            return this;
        }

        public Builder customer_management_show_save_card_button_after_checkout(Boolean customer_management_show_save_card_button_after_checkout) {
            this.customer_management_show_save_card_button_after_checkout = customer_management_show_save_card_button_after_checkout;
            return this;
        }

        public Builder customer_management_use_card_on_file(Boolean customer_management_use_card_on_file) {
            this.customer_management_use_card_on_file = customer_management_use_card_on_file;
            return this;
        }

        /**
         * The flags for tags 17 and 18 are set separately; nothing here keeps them consistent with
         * each other.
         */
        public Builder employee_management_enabled_for_account(Boolean employee_management_enabled_for_account) {
            this.employee_management_enabled_for_account = employee_management_enabled_for_account;
            return this;
        }

        public Builder employee_management_enabled_for_device(Boolean employee_management_enabled_for_device) {
            this.employee_management_enabled_for_device = employee_management_enabled_for_device;
            return this;
        }

        /**
         * No format check is made, so the message carries whatever text is stored here.
         */
        public Builder employee_management_inactivity_timeout(String employee_management_inactivity_timeout) {
            this.employee_management_inactivity_timeout = employee_management_inactivity_timeout;
            return this;
        }

        public Builder employee_management_tracking_level(String employee_management_tracking_level) {
            this.employee_management_tracking_level = employee_management_tracking_level;
            return this;
        }

        public Builder for_paper_signature_always_print_customer_copy(Boolean for_paper_signature_always_print_customer_copy) {
            this.for_paper_signature_always_print_customer_copy = for_paper_signature_always_print_customer_copy;
            return this;
        }

        public Builder for_paper_signature_print_additional_auth_slip(Boolean for_paper_signature_print_additional_auth_slip) {
            this.for_paper_signature_print_additional_auth_slip = for_paper_signature_print_additional_auth_slip;
            return this;
        }

        public Builder for_paper_signature_use_quick_tip_receipt(Boolean for_paper_signature_use_quick_tip_receipt) {
            this.for_paper_signature_use_quick_tip_receipt = for_paper_signature_use_quick_tip_receipt;
            return this;
        }

        public Builder open_tickets_enabled(Boolean open_tickets_enabled) {
            this.open_tickets_enabled = open_tickets_enabled;
            return this;
        }

        /**
         * Independent of skip_signature_always; the builder lets both be set together.
         */
        public Builder skip_signature(Boolean skip_signature) {
            this.skip_signature = skip_signature;
            return this;
        }

        public Builder skip_signature_always(Boolean skip_signature_always) {
            this.skip_signature_always = skip_signature_always;
            return this;
        }

        /**
         * Does not require or clear the Money limit at tag 9; each is set on its own.
         */
        public Builder store_and_forward_enabled(Boolean store_and_forward_enabled) {
            this.store_and_forward_enabled = store_and_forward_enabled;
            return this;
        }

        /**
         * Replaces any earlier amount; decode calls this for each tag 9 occurrence, so the last
         * one wins.
         */
        public Builder store_and_forward_single_transaction_limit(Money store_and_forward_single_transaction_limit) {
            this.store_and_forward_single_transaction_limit = store_and_forward_single_transaction_limit;
            return this;
        }

        /**
         * Setter for tag 39, the final tag that decode handles.
         */
        public Builder terminal_connected_mode_enabled(Boolean terminal_connected_mode_enabled) {
            this.terminal_connected_mode_enabled = terminal_connected_mode_enabled;
            return this;
        }

        /**
         * Stores any string; no allowed set of values is checked.
         */
        public Builder tipping_calculation_phase(String tipping_calculation_phase) {
            this.tipping_calculation_phase = tipping_calculation_phase;
            return this;
        }

        /**
         * Takes the value as one string; it is not split or validated.
         */
        public Builder tipping_custom_percentages(String tipping_custom_percentages) {
            this.tipping_custom_percentages = tipping_custom_percentages;
            return this;
        }

        /**
         * Setter for tag 1. decode calls it once for each occurrence of that tag, and only the
         * last call counts.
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

        public Builder use_allow_swipe_for_chip_cards(Boolean use_allow_swipe_for_chip_cards) {
            this.use_allow_swipe_for_chip_cards = use_allow_swipe_for_chip_cards;
            return this;
        }

        public Builder use_curated_image_for_receipt(Boolean use_curated_image_for_receipt) {
            this.use_curated_image_for_receipt = use_curated_image_for_receipt;
            return this;
        }

        public Builder use_open_tickets_menu_as_home_screen(Boolean use_open_tickets_menu_as_home_screen) {
            this.use_open_tickets_menu_as_home_screen = use_open_tickets_menu_as_home_screen;
            return this;
        }

        public Builder use_paper_signature(Boolean use_paper_signature) {
            this.use_paper_signature = use_paper_signature;
            return this;
        }

        public Builder use_predefined_tickets(Boolean use_predefined_tickets) {
            this.use_predefined_tickets = use_predefined_tickets;
            return this;
        }

        public Builder use_separate_tipping_screen(Boolean use_separate_tipping_screen) {
            this.use_separate_tipping_screen = use_separate_tipping_screen;
            return this;
        }

        /**
         * Setter for tag 23; passing null makes encode skip the tag.
         */
        public Builder using_time_tracking(Boolean using_time_tracking) {
            this.using_time_tracking = using_time_tracking;
            return this;
        }

        /**
         * Creates an immutable message from the current builder fields plus any unknown fields
         * gathered through addUnknownField or addUnknownFields. The builder can be reused
         * afterwards: later setter calls do not affect a message already built, because the
         * constructor copies the references into its own final fields.
         */
        public PreferencesRequest build() {
            return new PreferencesRequest(this.tipping_enabled, this.tipping_use_custom_percentages, this.tipping_use_manual_tip_entry, this.tipping_custom_percentages, this.skip_signature, this.store_and_forward_enabled, this.store_and_forward_single_transaction_limit, this.use_curated_image_for_receipt, this.use_separate_tipping_screen, this.open_tickets_enabled, this.use_paper_signature, this.for_paper_signature_always_print_customer_copy, this.for_paper_signature_use_quick_tip_receipt, this.for_paper_signature_print_additional_auth_slip, this.employee_management_enabled_for_account, this.employee_management_enabled_for_device, this.employee_management_inactivity_timeout, this.employee_management_tracking_level, this.use_allow_swipe_for_chip_cards, this.tipping_calculation_phase, this.using_time_tracking, this.custom_tender_options_proto, this.skip_signature_always, this.use_open_tickets_menu_as_home_screen, this.use_predefined_tickets, this.cash_management_enabled, this.cash_management_email_report, this.cash_management_print_report, this.cash_management_default_starting_amount, this.cash_management_report_recipient_email, this.customer_management_collect_before_checkout, this.customer_management_collect_after_checkout, this.customer_management_use_card_on_file, this.customer_management_show_save_card_button_after_checkout, this.customer_management_show_email_collection_screen, this.allow_instant_deposit, this.terminal_connected_mode_enabled, buildUnknownFields());
        }
    }

}
