package com.squareup.server.account.protos;
import android.os.Parcelable;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;

/**
 * Fields are final and of boxed types. Null means the tag was absent, which is distinct from
 * false, zero or an empty string, so every reader must handle null.
 */
public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder> implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
    /**
     * One shared adapter handles this message. Anything it does not recognise is carried as
     * unknown fields rather than discarded.
     */
    public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

    /**
     * Fields are not declared in tag order. The tag number, not the position, identifies a field
     * on the wire, so tags must never be renumbered or reused for another meaning.
     */
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 108)
    public final Boolean accept_third_party_gift_cards;

    /**
     * An empty string on the wire decodes to an empty string, not null. Only an absent tag gives
     * null.
     */
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 102)
    public final String activation_url;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 124)
    public final Boolean allow_payment_for_invoice_android;

    /**
     * Tag 1 is the lowest tag and the first case in decode. The switch order does not affect the
     * result, because each case handles one tag.
     */
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
    public final Boolean auto_capture_payments;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 105)
    public final Boolean can_allow_swipe_for_chip_cards_android;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 103)
    public final Boolean can_bulk_delete_open_tickets_android;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 3)
    public final Boolean can_enable_tipping;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 5)
    public final Boolean can_onboard;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 6)
    public final Boolean print_logo_on_paper_android;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 7)
    public final Boolean can_publish_merchant_card;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 8)
    public final Boolean can_refer_friend_in_app;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 9)
    public final Boolean can_skip_receipt_screen;

    /**
     * Deprecated for callers, yet still filled when tag 10 is present.
     */
    @Deprecated
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 10)
    public final Boolean can_transfer_open_tickets_android;

    /**
     * Tag 161 is one of the highest boolean tags. Its decode case comes after the nested-message
     * tags 156 to 160.
     */
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 161)
    public final Boolean can_use_android_ecr;

    /**
     * Deprecated for callers, yet still filled when tag 97 is present.
     */
    @Deprecated
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 97)
    public final Boolean cardholder_name_on_dip_android;

    /**
     * Nested message decoded with Cardreaders.ADAPTER. It is null when tag 130 is absent.
     */
    @WireField(adapter = "com.squareup.server.account.protos.Cardreaders#ADAPTER", tag = 130)
    public final Cardreaders cardreaders;

    /**
     * Preferred and required are separate flags. Nothing in this class makes required imply
     * preferred or rejects required without preferred.
     */
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 138)
    public final Boolean collect_tip_before_authorization_preferred;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 139)
    public final Boolean collect_tip_before_authorization_required;

    /**
     * Decoded as free text; this class applies no format check.
     */
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 13)
    public final String contact_support_phone_number;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 14)
    public final String contact_support_twitter;

    /**
     * This flag and country_prefers_no_contactless_cards are independent. Nothing here prevents
     * both being true, or both being null.
     */
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 122)
    public final Boolean country_prefers_contactless_cards;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 123)
    public final Boolean country_prefers_no_contactless_cards;

    /**
     * Tag 143 sits far from its neighbours in the declaration. Only the tag links it to case 143
     * in decode.
     */
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 143)
    public final Boolean country_prefers_emv;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 15)
    public final Boolean disable_item_editing;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 16)
    public final Boolean disable_mobile_reports_applet_android;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 17)
    public final Boolean eligible_for_square_card_processing;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 18)
    public final Boolean eligible_for_third_party_card_processing;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 19)
    public final Boolean email_transaction_ledger;

    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 20)
    public final Boolean disable_register_api;

    /**
     * Null when tag 21 is absent. No URL validation is done in this class.
     */
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 21)
    public final String help_center_url;

    /**
     * Unknown tags and unknown enum numbers never make decoding fail; both are kept as unknown
     * fields. Malformed or truncated input surfaces as IOException from the reader.
     */
    private static final class ProtoAdapter_FlagsAndPermissions extends ProtoAdapter<FlagsAndPermissions> {

        @Override
        public FlagsAndPermissions decode(ProtoReader reader) throws IOException {
            // A fresh builder per call means the adapter keeps no state between decodes, so the
            // single ADAPTER instance can be shared.
            FlagsAndPermissions.Builder builder = new FlagsAndPermissions.Builder();
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // nextTag returns -1 once the bytes bounded by beginMessage are used up. This is
                // the only way out of the loop. An empty message therefore yields a builder with
                // every field unset.
                if (nextTag == -1) {
                    break;
                }
                switch (nextTag) {
                    case 1:
                        // Each case label must equal the tag in the matching @WireField
                        // annotation. A mismatch would read a value into the wrong property with
                        // no error. If a tag appears twice, the setter is called again with the
                        // later value.
                        builder.auto_capture_payments(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 3:
                        builder.can_enable_tipping(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 5:
                        builder.can_onboard(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 6:
                        builder.print_logo_on_paper_android(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 7:
                        builder.can_publish_merchant_card(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 8:
                        builder.can_refer_friend_in_app(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 9:
                        builder.can_skip_receipt_screen(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 10:
                        // Tag 10 is deprecated but still decoded, so payloads that carry it keep
                        // filling the field.
                        builder.can_transfer_open_tickets_android(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 13:
                        builder.contact_support_phone_number(ProtoAdapter.STRING.decode(reader));
                        continue;
                    case 14:
                        builder.contact_support_twitter(ProtoAdapter.STRING.decode(reader));
                        continue;
                    case 15:
                        builder.disable_item_editing(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 16:
                        builder.disable_mobile_reports_applet_android(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 17:
                        builder.eligible_for_square_card_processing(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 18:
                        builder.eligible_for_third_party_card_processing(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 19:
                        builder.email_transaction_ledger(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 20:
                        builder.disable_register_api(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 21:
                        builder.help_center_url(ProtoAdapter.STRING.decode(reader));
                        continue;
                    case 22:
                        builder.hide_modifiers_on_receipts_in_android(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 23:
                        builder.invoice_tipping(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 24:
                        // INT64 reads a varint as a signed 64-bit value, and negative numbers
                        // arrive as ten-byte varints. No range check is applied here, so zero or
                        // negative sizes pass through.
                        builder.items_batch_size(ProtoAdapter.INT64.decode(reader));
                        continue;
                    case 26:
                        builder.opt_in_to_open_tickets_with_beta_ui_android(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 27:
                        builder.opt_in_to_store_and_forward_payments(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 28:
                        builder.payment_cards(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 29:
                        builder.privacy_policy_url(ProtoAdapter.STRING.decode(reader));
                        continue;
                    case 30:
                        builder.reduce_printing_waste_android(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 31:
                        builder.requires_track_2_if_not_amex(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 32:
                        try {
                            // If the number is not a RoundingType constant, rounding_type is left
                            // unset. The raw number is stored under tag 32 as a varint instead, so
                            // it is not lost.
                            builder.rounding_type(RoundingType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // Keep enum values this client does not know as unknown fields.
                            builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                        }
                        continue;
                    case 33:
                        builder.see_advanced_modifiers(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 34:
                        builder.see_payroll_register_feature_tour(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 35:
                        builder.see_payroll_register_learn_more_android(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 36:
                        builder.seller_agreement_url(ProtoAdapter.STRING.decode(reader));
                        continue;
                    case 37:
                        builder.skip_modifier_detail_screen_in_android(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 38:
                        builder.skip_signatures_for_small_payments(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 39:
                        builder.show_feature_tour(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 40:
                        builder.show_inclusive_taxes_in_cart(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 41:
                        builder.show_o1_jp_deprecation_warning_in_app(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 42:
                        builder.show_items_library_after_login(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 44:
                        builder.sms(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 45:
                        // This is a repeated field: every occurrence appends one string. Wire
                        // order is kept and duplicates are not removed. The list stays empty when
                        // tag 45 never appears.
                        builder.supported_card_brands_offline.add(ProtoAdapter.STRING.decode(reader));
                        continue;
                    case 46:
                        // Same rules as supported_card_brands_offline, applied to tag 46.
                        builder.supported_card_brands_online.add(ProtoAdapter.STRING.decode(reader));
                        continue;
                    case 47:
                        builder.swipe_to_create_open_ticket_with_name(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 48:
                        builder.upload_support_ledger(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 49:
                        builder.use_android_printer_stations(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 50:
                        builder.use_android_barcode_scanning(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 51:
                        builder.use_android_employee_management(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 52:
                        builder.use_australian_gross_sales(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 55:
                        builder.use_card_associated_coupons(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 56:
                        builder.use_conditional_taxes(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 57:
                        builder.use_customer_list_activity_list_in_android(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 58:
                        builder.use_customer_list_applet_in_android(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 59:
                        builder.use_customer_list_applet_in_android_mobile(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 60:
                        builder.use_customer_list_in_android(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 61:
                        builder.use_customer_list_in_android_mobile(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 63:
                        builder.use_dining_options(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 65:
                        builder.use_employee_filtering_for_paper_signature_android(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 66:
                        builder.use_employee_timecards(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 67:
                        builder.use_enforce_location_fix(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 68:
                        builder.use_gift_cards_v2(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 70:
                        builder.use_magstripe_only_readers(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 71:
                        builder.use_mobile_invoices(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 72:
                        builder.use_mobile_invoices_with_discounts(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 73:
                        builder.use_mobile_invoices_with_modifiers(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 75:
                        builder.use_open_tickets_android(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 76:
                        builder.use_open_tickets_mobile_android(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 77:
                        builder.use_paper_signature_android(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 78:
                        builder.use_predefined_tickets_android(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 79:
                        builder.use_reports_charts_android(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 80:
                        builder.use_r12(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 81:
                        builder.use_r12_pairing_v2(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 82:
                        builder.use_r6(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 83:
                        builder.use_safetynet(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 84:
                        builder.use_split_tickets_android(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 85:
                        builder.use_split_tender(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 87:
                        builder.use_v3_catalog(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 88:
                        builder.use_void_comp_android(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 89:
                        builder.use_zero_amount_tender(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 90:
                        builder.use_card_on_file_in_android_register(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 93:
                        builder.use_employee_filtering_for_open_tickets_android(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 97:
                        // Tag 97 is deprecated but still decoded, like tag 10.
                        builder.cardholder_name_on_dip_android(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 98:
                        builder.placeholder(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 99:
                        builder.support_restaurant_items(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 100:
                        builder.support_retail_items(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 102:
                        builder.activation_url(ProtoAdapter.STRING.decode(reader));
                        continue;
                    case 103:
                        builder.can_bulk_delete_open_tickets_android(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 104:
                        builder.zero_amount_contactless_arqc_experiment(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 105:
                        builder.can_allow_swipe_for_chip_cards_android(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 106:
                        builder.require_secure_session_for_r6_swipe(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 107:
                        builder.transfer_open_tickets_android(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 108:
                        builder.accept_third_party_gift_cards(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 109:
                        builder.use_customer_directory_with_invoices(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 110:
                        builder.use_crm_messaging(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 111:
                        builder.use_crm_notes(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 112:
                        builder.employee_cancel_transaction(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 114:
                        builder.use_a10(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 115:
                        builder.use_in_app_timecards(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 118:
                        builder.use_invoice_applet_in_android(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 119:
                        builder.use_card_on_file_in_android_register_on_mobile(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 120:
                        builder.protect_edit_tax(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 122:
                        builder.country_prefers_contactless_cards(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 123:
                        builder.country_prefers_no_contactless_cards(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 124:
                        builder.allow_payment_for_invoice_android(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 125:
                        builder.merge_open_tickets_android(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 127:
                        // Nested messages are length-delimited, and the sub-adapter reads only
                        // that span. If the tag repeats, the setter is called again with the later
                        // sub-message.
                        builder.catalog(Catalog.ADAPTER.decode(reader));
                        continue;
                    case 128:
                        builder.use_crm_custom_attributes(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 129:
                        builder.loyalty(Loyalty.ADAPTER.decode(reader));
                        continue;
                    case 130:
                        builder.cardreaders(Cardreaders.ADAPTER.decode(reader));
                        continue;
                    case 131:
                        builder.use_pre_tax_tipping_android(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 132:
                        builder.onboard(Onboard.ADAPTER.decode(reader));
                        continue;
                    case 133:
                        builder.crm(Crm.ADAPTER.decode(reader));
                        continue;
                    case 134:
                        builder.reports(Reports.ADAPTER.decode(reader));
                        continue;
                    case 135:
                        builder.regex(RegEx.ADAPTER.decode(reader));
                        continue;
                    case 136:
                        builder.invoices(Invoices.ADAPTER.decode(reader));
                        continue;
                    case 137:
                        builder.deposits(Deposits.ADAPTER.decode(reader));
                        continue;
                    case 138:
                        builder.collect_tip_before_authorization_preferred(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 139:
                        builder.collect_tip_before_authorization_required(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 140:
                        builder.giftcard(Giftcard.ADAPTER.decode(reader));
                        continue;
                    case 141:
                        builder.paymentflow(PaymentFlow.ADAPTER.decode(reader));
                        continue;
                    case 142:
                        builder.employee(Employee.ADAPTER.decode(reader));
                        continue;
                    case 143:
                        builder.country_prefers_emv(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 145:
                        builder.terminal(Terminal.ADAPTER.decode(reader));
                        continue;
                    case 146:
                        builder.login_type(ProtoAdapter.STRING.decode(reader));
                        continue;
                    case 147:
                        builder.timecards(Timecards.ADAPTER.decode(reader));
                        continue;
                    case 148:
                        builder.pos(Pos.ADAPTER.decode(reader));
                        continue;
                    case 149:
                        builder.devplatmobile(Devplatmobile.ADAPTER.decode(reader));
                        continue;
                    case 150:
                        builder.using_time_tracking(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 151:
                        builder.use_inventory_plus(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 152:
                        builder.bfd(Bfd.ADAPTER.decode(reader));
                        continue;
                    case 153:
                        builder.bizbank(Bizbank.ADAPTER.decode(reader));
                        continue;
                    case 154:
                        builder.fees(Fees.ADAPTER.decode(reader));
                        continue;
                    case 156:
                        builder.readerfw(ReaderFw.ADAPTER.decode(reader));
                        continue;
                    case 157:
                        builder.support(Support.ADAPTER.decode(reader));
                        continue;
                    case 158:
                        builder.billing(Billing.ADAPTER.decode(reader));
                        continue;
                    case 159:
                        builder.items(Items.ADAPTER.decode(reader));
                        continue;
                    case 160:
                        builder.squaredevice(SquareDevice.ADAPTER.decode(reader));
                        continue;
                    case 161:
                        builder.can_use_android_ecr(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 162:
                        builder.employeejobs(EmployeeJobs.ADAPTER.decode(reader));
                        continue;
                    case 163:
                        builder.uses_device_profile(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 164:
                        builder.restaurants(Restaurants.ADAPTER.decode(reader));
                        continue;
                    case 168:
                        builder.appointments(Appointments.ADAPTER.decode(reader));
                        continue;
                    case 169:
                        builder.discount(Discount.ADAPTER.decode(reader));
                        continue;
                    case 174:
                        // Decoded the same way as items_batch_size. Zero or negative periods are
                        // not rejected here.
                        builder.order_hub_sync_period_with_notifications(ProtoAdapter.INT64.decode(reader));
                        continue;
                    case 175:
                        // Same INT64 handling as tag 174; the two periods are independent and
                        // neither is checked against the other.
                        builder.order_hub_sync_period_without_notifications(ProtoAdapter.INT64.decode(reader));
                        continue;
                    case 176:
                        builder.spoc(SPoC.ADAPTER.decode(reader));
                        continue;
                    case 177:
                        builder.retailer(Retailer.ADAPTER.decode(reader));
                        continue;
                    case 178:
                        builder.prices(Prices.ADAPTER.decode(reader));
                        continue;
                    case 181:
                        builder.orderhub(OrderHub.ADAPTER.decode(reader));
                        continue;
                    default:
                        // The encoding has to be peeked before the value is read. It decides which
                        // raw adapter is used: varint, fixed32, fixed64 or length-delimited.
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        // Tags with no case here land in this branch. That includes gaps such as
                        // 2, 4, 11 and 12, and any tag added by a newer schema. Each is kept with
                        // its wire encoding, so re-encoding the built message carries it through
                        // unchanged. Removing this branch would silently drop every field this
                        // class does not model.
                        builder.addUnknownField(nextTag, encoding, encoding.rawProtoAdapter().decode(reader));
                        continue;
                }
            }
            // This must receive the token returned by beginMessage above. It restores the reader's
            // limit for whatever encloses this message, so a nested decode cannot run into its
            // parent's bytes.
            reader.endMessage(beginMessage);
            return builder.build();
        }
    }
}
