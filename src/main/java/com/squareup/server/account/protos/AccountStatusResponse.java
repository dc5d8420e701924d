/*
 * Holds an account status reply as an immutable protocol buffer message with one field per wire
 * tag from 1 to 48, together with its Builder and its binary adapter. Bytes come in through
 * ProtoAdapter_AccountStatusResponse.decode, which fills a Builder tag by tag and calls build; the
 * constructor then freezes each repeated field into an immutable copy. encode and encodedSize walk
 * the same fields back out, followed by any unknown fields kept from decoding, and Android
 * parceling sends the whole message through that adapter as one byte array. populateDefaults and
 * overlay create a builder only when something must change and otherwise return this, while redact
 * rebuilds a copy with nested messages redacted and unknown fields dropped. hashCode caches its
 * result in the inherited hashCode field, which is sound only because every field is final.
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
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;
import shadow.com.squareup.wired.Wired;
import shadow.okio.ByteString;

public final class AccountStatusResponse extends Message<AccountStatusResponse, AccountStatusResponse.Builder> implements Parcelable, PopulatesDefaults<AccountStatusResponse>, OverlaysMessage<AccountStatusResponse> {
  /**
   * The one adapter instance for this type. The constructor passes it to the Message superclass,
   * and writeToParcel and CREATOR encode and decode through it, so replacing it changes every
   * serialization path at once.
   */
  public static final ProtoAdapter<AccountStatusResponse> ADAPTER = new ProtoAdapter_AccountStatusResponse();

  /**
   * populateDefaults writes this into success when success is null, so a message that went through
   * populateDefaults never reports a null success.
   */
  public static final Boolean DEFAULT_SUCCESS = false;

  /**
   * populateDefaults does not write this value, so a null title is still null after
   * populateDefaults; callers that need the empty string must apply it themselves.
   */
  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_MESSAGE = "";

  public static final String DEFAULT_ERROR_TITLE = "";

  public static final String DEFAULT_ERROR_MESSAGE = "";

  public static final String DEFAULT_RETURN_POLICY = "";

  public static final String DEFAULT_BANK_ACCOUNT_STATUS = "";

  /**
   * populateDefaults writes this into manager_mode_pin_set when that field is null. It is one of
   * only three scalar fields that method fills.
   */
  public static final Boolean DEFAULT_MANAGER_MODE_PIN_SET = false;

  public static final String DEFAULT_MANAGER_MODE_HASHED_PIN = "";

  /**
   * Not applied by populateDefaults; a null latest_client_version stays null after that call.
   */
  public static final Integer DEFAULT_LATEST_CLIENT_VERSION = 0;

  public static final String DEFAULT_API_URL = "";

  public static final Integer DEFAULT_STORE_AND_FORWARD_PAYMENT_EXPIRATION_SECONDS = 0;

  public static final String DEFAULT_SERVER_TIME = "";

  public static final String DEFAULT_R12_GETTING_STARTED_VIDEO_URL = "";

  /**
   * populateDefaults writes this into frozen when frozen is null, the last of the three scalar
   * defaults it fills.
   */
  public static final Boolean DEFAULT_FROZEN = false;

  private static final long serialVersionUID = 0L;

  /**
   * A protobuf bool at tag 1. Null means absent, and encode and encodedSize skip it. An explicit
   * false is still written as a one-byte key plus a one-byte value, 2 bytes in all.
   */
  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      tag = 1
  )
  public final Boolean success;

  /**
   * A string at tag 2. Null is left out of the output, but an empty string is written as a
   * one-byte key plus a one-byte zero length, 2 bytes, so null and "" do not encode the same.
   */
  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String title;

  /**
   * A string at tag 3; like every singular field, a second tag-3 record met during decode replaces
   * the first.
   */
  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      tag = 3
  )
  public final String message;

  /**
   * A string at tag 4; overlay copies it only when the overlaying message has it non-null, so
   * overlay can never reset it to null.
   */
  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      tag = 4
  )
  public final String error_title;

  /**
   * A string at tag 5, handled exactly like error_title at every step.
   */
  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      tag = 5
  )
  public final String error_message;

  /**
   * A nested message at tag 6, written length-delimited through User.ADAPTER. populateDefaults and
   * redact both descend into it when it is non-null.
   */
  @WireField(
      adapter = "com.squareup.server.account.protos.User#ADAPTER",
      tag = 6
  )
  public final User user;

  /**
   * A string at tag 7; redact copies it unchanged because redact only rewrites message-typed
   * fields.
   */
  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      tag = 7
  )
  public final String return_policy;

  /**
   * A nested message at tag 8; overlay replaces it whole instead of merging its inner fields.
   */
  @WireField(
      adapter = "com.squareup.server.account.protos.Limits#ADAPTER",
      tag = 8
  )
  public final Limits limits;

  /**
   * Feature flags and permissions.
   */
  @WireField(
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions#ADAPTER",
      tag = 9
  )
  public final FlagsAndPermissions features;

  /**
   * A repeated message at tag 10. Each element is written as its own tag-10 record and decode
   * appends one element per record it meets, so list order survives a round trip. An empty list
   * writes nothing.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.server.account.protos.OtherTenderType#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<OtherTenderType> other_tenders;

  /**
   * Uses the same element adapter as other_tenders, but holds one value at tag 11; a later tag-11
   * record during decode replaces an earlier one instead of adding to a list.
   */
  @WireField(
      adapter = "com.squareup.server.account.protos.OtherTenderType#ADAPTER",
      tag = 11
  )
  public final OtherTenderType third_party_card_tender;

  /**
   * A repeated message at tag 12, one record per element. redact redacts each element in place on
   * the builder's copy of the list.
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.server.account.protos.Notification#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Notification> notifications;

  /**
   * A nested message at tag 13; populateDefaults swaps in a new instance only when the nested
   * populateDefaults returns a different object.
   */
  @WireField(
      adapter = "com.squareup.server.account.protos.Preferences#ADAPTER",
      tag = 13
  )
  public final Preferences preferences;

  /**
   * A plain string at tag 14; this class does not read or interpret its value.
   */
  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      tag = 14
  )
  public final String bank_account_status;

  /**
   * Who, if anyone, has delegated authority for this account.
   */
  @WireField(
      adapter = "com.squareup.server.account.protos.Delegation#ADAPTER",
      tag = 15
  )
  public final Delegation delegation;

  /**
   * A nested message at tag 16. From tag 16 upward the field key needs two varint bytes instead of
   * one, so each of these fields costs one byte more on the wire than tags 1 to 15.
   */
  @WireField(
      adapter = "com.squareup.server.account.protos.ProcessingFees#ADAPTER",
      tag = 16
  )
  public final ProcessingFees fees;

  /**
   * A nested message at tag 17, handled like fees by populateDefaults, overlay and redact.
   */
  @WireField(
      adapter = "com.squareup.server.account.protos.FeeTypesProto#ADAPTER",
      tag = 17
  )
  public final FeeTypesProto fee_types;

  /**
   * A bool at tag 18; populateDefaults turns null into false through DEFAULT_MANAGER_MODE_PIN_SET.
   */
  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      tag = 18
  )
  public final Boolean manager_mode_pin_set;

  /**
   * A string at tag 19, set and read on its own. populateDefaults does not fill it, and redact
   * copies it unchanged because redact only rewrites message-typed fields.
   */
  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      tag = 19
  )
  public final String manager_mode_hashed_pin;

  /**
   * A nested message at tag 20; populateDefaults and redact descend into it when present.
   */
  @WireField(
      adapter = "com.squareup.server.account.protos.ManagerModeRestrictions#ADAPTER",
      tag = 20
  )
  public final ManagerModeRestrictions manager_mode_restrictions;

  /**
   * A nested message at tag 21, handled like manager_mode_restrictions.
   */
  @WireField(
      adapter = "com.squareup.server.account.protos.MerchantRegisterSettings#ADAPTER",
      tag = 21
  )
  public final MerchantRegisterSettings merchant_register_settings;

  /**
   * Settings relevant to all merchant units.
   */
  @WireField(
      tag = 22,
      adapter = "com.squareup.server.account.protos.MerchantUnit#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<MerchantUnit> merchant_units;

  /**
   * Section for the Gift Cards feature
   */
  @WireField(
      adapter = "com.squareup.server.account.protos.GiftCards#ADAPTER",
      tag = 23
  )
  public final GiftCards gift_cards;

  /**
   * Section for Instant Deposits
   */
  @WireField(
      adapter = "com.squareup.server.account.protos.InstantDeposits#ADAPTER",
      tag = 24
  )
  public final InstantDeposits instant_deposits;

  /**
   * List of tax ids for this business
   */
  @WireField(
      tag = 25,
      adapter = "com.squareup.server.account.protos.TaxId#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<TaxId> tax_ids;

  /**
   * An INT32 at tag 26, varint-encoded. The value 5 takes a 2-byte key plus 1 byte, 3 bytes. A
   * negative value is sign-extended to 64 bits, so -1 takes the 2-byte key plus 10 bytes, 12
   * bytes.
   */
  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32",
      tag = 26
  )
  public final Integer latest_client_version;

  /**
   * A single string at tag 27; the separate api_url_list at tag 40 is a distinct field, and the
   * code never keeps the two in step.
   */
  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      tag = 27
  )
  public final String api_url;

  /**
   * A nested message at tag 28. It shares StoreAndForwardKey.ADAPTER with
   * store_and_forward_bill_key, and only the tag tells the two apart on the wire.
   */
  @WireField(
      adapter = "com.squareup.server.account.protos.StoreAndForwardKey#ADAPTER",
      tag = 28
  )
  public final StoreAndForwardKey store_and_forward_key;

  /**
   * Same message type as store_and_forward_key but at tag 29; swapping the tags of these two
   * fields would silently exchange their values when reading older data.
   */
  @WireField(
      adapter = "com.squareup.server.account.protos.StoreAndForwardKey#ADAPTER",
      tag = 29
  )
  public final StoreAndForwardKey store_and_forward_bill_key;

  /**
   * An INT32 at tag 30. For example, 86400 lies between 2^14 and 2^21, so its varint takes 3
   * bytes; with the 2-byte key the field costs 5 bytes.
   */
  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32",
      tag = 30
  )
  public final Integer store_and_forward_payment_expiration_seconds;

  /**
   * A nested message at tag 31, redacted through its own adapter when present.
   */
  @WireField(
      adapter = "com.squareup.server.account.protos.StoreAndForwardUserCredential#ADAPTER",
      tag = 31
  )
  public final StoreAndForwardUserCredential store_and_forward_user_credential;

  /**
   * Kept as a raw string at tag 32; this class does no parsing or time conversion.
   */
  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      tag = 32
  )
  public final String server_time;

  /**
   * Settings relevant to all tipping.
   */
  @WireField(
      adapter = "com.squareup.server.account.protos.Tipping#ADAPTER",
      tag = 33
  )
  public final Tipping tipping;

  /**
   * Gateway for showing tutorials in the client.
   */
  @WireField(
      adapter = "com.squareup.server.account.protos.Tutorial#ADAPTER",
      tag = 34
  )
  public final Tutorial tutorial;

  /**
   * All settings relevant to the user's employees row.
   */
  @WireField(
      adapter = "com.squareup.server.account.protos.EmployeesEntity#ADAPTER",
      tag = 35
  )
  public final EmployeesEntity employee;

  /**
   * URL from which to retrieve the R12 Getting Started video asset.
   */
  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      tag = 39
  )
  public final String r12_getting_started_video_url;

  /**
   * A list of application ids that are currently authorized to
   * make API calls for this account.
   */
  @WireField(
      tag = 36,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> api_authorized_application_ids;

  /**
   * A nested message at tag 37.
   */
  @WireField(
      adapter = "com.squareup.server.account.protos.OpenTickets#ADAPTER",
      tag = 37
  )
  public final OpenTickets open_tickets;

  /**
   * A nested message at tag 38; like the others, populateDefaults, overlay and redact each handle
   * it only when it is non-null.
   */
  @WireField(
      adapter = "com.squareup.server.account.protos.DeviceCredential#ADAPTER",
      tag = 38
  )
  public final DeviceCredential device_credential;

  /**
   * List of server url prefixes for forced offline mode.
   */
  @WireField(
      tag = 41,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> forced_offline_mode_server_urls;

  /**
   * List of available URls to target as a client.
   */
  @WireField(
      tag = 40,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> api_url_list;

  /**
   * Settings relevant to the merchant's loyalty program
   */
  @WireField(
      adapter = "com.squareup.server.account.protos.LoyaltyProgram#ADAPTER",
      tag = 42
  )
  public final LoyaltyProgram loyalty_program;

  /**
   * Settings relevant to the merchant's support for Business Banking
   */
  @WireField(
      adapter = "com.squareup.server.account.protos.BusinessBanking#ADAPTER",
      tag = 43
  )
  public final BusinessBanking business_banking;

  /**
   * Seller's Subscriptions
   */
  @WireField(
      tag = 44,
      adapter = "com.squareup.server.account.protos.Subscription#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Subscription> subscriptions;

  /**
   * All settings relevant to the Disputes feature.
   */
  @WireField(
      adapter = "com.squareup.server.account.protos.Disputes#ADAPTER",
      tag = 45
  )
  public final Disputes disputes;

  /**
   * A nested message at tag 46.
   */
  @WireField(
      adapter = "com.squareup.server.account.protos.InstallmentsSettings#ADAPTER",
      tag = 46
  )
  public final InstallmentsSettings installments_settings;

  /**
   * Highest tag in use is 48. Tags are not declared in numeric order (39 sits before 36 and 41
   * before 40), which affects only the order of fields in encode, not the meaning of the bytes.
   */
  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      tag = 47
  )
  public final Boolean frozen;

  /**
   * A string at tag 48, the highest tag. Its key is (48 << 3) | 2 = 386, which needs two varint
   * bytes; an empty string therefore costs 3 bytes.
   */
  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      tag = 48
  )
  public final String help_center_url;

  /**
   * Convenience form for callers without preserved unknown fields. It passes ByteString.EMPTY, so
   * the result can differ under equals from a decoded message that kept unrecognized bytes.
   */
  public AccountStatusResponse(Boolean success, String title, String message, String error_title, String error_message, User user, String return_policy, Limits limits, FlagsAndPermissions features, List<OtherTenderType> other_tenders, OtherTenderType third_party_card_tender, List<Notification> notifications, Preferences preferences, String bank_account_status, Delegation delegation, ProcessingFees fees, FeeTypesProto fee_types, Boolean manager_mode_pin_set, String manager_mode_hashed_pin, ManagerModeRestrictions manager_mode_restrictions, MerchantRegisterSettings merchant_register_settings, List<MerchantUnit> merchant_units, GiftCards gift_cards, InstantDeposits instant_deposits, List<TaxId> tax_ids, Integer latest_client_version, String api_url, StoreAndForwardKey store_and_forward_key, StoreAndForwardKey store_and_forward_bill_key, Integer store_and_forward_payment_expiration_seconds, StoreAndForwardUserCredential store_and_forward_user_credential, String server_time, Tipping tipping, Tutorial tutorial, EmployeesEntity employee, String r12_getting_started_video_url, List<String> api_url_list, LoyaltyProgram loyalty_program, BusinessBanking business_banking, List<Subscription> subscriptions, List<String> api_authorized_application_ids, OpenTickets open_tickets, DeviceCredential device_credential, List<String> forced_offline_mode_server_urls, Disputes disputes, InstallmentsSettings installments_settings, Boolean frozen, String help_center_url) {
    this(success, title, message, error_title, error_message, user, return_policy, limits, features, other_tenders, third_party_card_tender, notifications, preferences, bank_account_status, delegation, fees, fee_types, manager_mode_pin_set, manager_mode_hashed_pin, manager_mode_restrictions, merchant_register_settings, merchant_units, gift_cards, instant_deposits, tax_ids, latest_client_version, api_url, store_and_forward_key, store_and_forward_bill_key, store_and_forward_payment_expiration_seconds, store_and_forward_user_credential, server_time, tipping, tutorial, employee, r12_getting_started_video_url, api_url_list, loyalty_program, business_banking, subscriptions, api_authorized_application_ids, open_tickets, device_credential, forced_offline_mode_server_urls, disputes, installments_settings, frozen, help_center_url, ByteString.EMPTY);
  }

  /**
   * The full constructor that build() uses. Singular values are stored as given, and each repeated
   * field is stored as an immutable copy, so later edits to the source list do not reach the
   * message.
   */
  public AccountStatusResponse(Boolean success, String title, String message, String error_title, String error_message, User user, String return_policy, Limits limits, FlagsAndPermissions features, List<OtherTenderType> other_tenders, OtherTenderType third_party_card_tender, List<Notification> notifications, Preferences preferences, String bank_account_status, Delegation delegation, ProcessingFees fees, FeeTypesProto fee_types, Boolean manager_mode_pin_set, String manager_mode_hashed_pin, ManagerModeRestrictions manager_mode_restrictions, MerchantRegisterSettings merchant_register_settings, List<MerchantUnit> merchant_units, GiftCards gift_cards, InstantDeposits instant_deposits, List<TaxId> tax_ids, Integer latest_client_version, String api_url, StoreAndForwardKey store_and_forward_key, StoreAndForwardKey store_and_forward_bill_key, Integer store_and_forward_payment_expiration_seconds, StoreAndForwardUserCredential store_and_forward_user_credential, String server_time, Tipping tipping, Tutorial tutorial, EmployeesEntity employee, String r12_getting_started_video_url, List<String> api_url_list, LoyaltyProgram loyalty_program, BusinessBanking business_banking, List<Subscription> subscriptions, List<String> api_authorized_application_ids, OpenTickets open_tickets, DeviceCredential device_credential, List<String> forced_offline_mode_server_urls, Disputes disputes, InstallmentsSettings installments_settings, Boolean frozen, String help_center_url, ByteString unknownFields) {
    // Hands the adapter and unknown fields to Message; unknownFields() later returns these bytes
    // for encode, equals, hashCode and newBuilder.
    super(ADAPTER, unknownFields);
    this.success = success;
    this.title = title;
    this.message = message;
    this.error_title = error_title;
    this.error_message = error_message;
    this.user = user;
    this.return_policy = return_policy;
    this.limits = limits;
    this.features = features;
    // The field name is passed so the copy helper can name the field in any error it raises; the
    // same pattern repeats for every list below.
    this.other_tenders = Internal.immutableCopyOf("other_tenders", other_tenders);
    this.third_party_card_tender = third_party_card_tender;
    this.notifications = Internal.immutableCopyOf("notifications", notifications);
    this.preferences = preferences;
    this.bank_account_status = bank_account_status;
    this.delegation = delegation;
    this.fees = fees;
    this.fee_types = fee_types;
    this.manager_mode_pin_set = manager_mode_pin_set;
    this.manager_mode_hashed_pin = manager_mode_hashed_pin;
    this.manager_mode_restrictions = manager_mode_restrictions;
    this.merchant_register_settings = merchant_register_settings;
    this.merchant_units = Internal.immutableCopyOf("merchant_units", merchant_units);
    this.gift_cards = gift_cards;
    this.instant_deposits = instant_deposits;
    this.tax_ids = Internal.immutableCopyOf("tax_ids", tax_ids);
    this.latest_client_version = latest_client_version;
    this.api_url = api_url;
    this.store_and_forward_key = store_and_forward_key;
    this.store_and_forward_bill_key = store_and_forward_bill_key;
    this.store_and_forward_payment_expiration_seconds = store_and_forward_payment_expiration_seconds;
    this.store_and_forward_user_credential = store_and_forward_user_credential;
    this.server_time = server_time;
    this.tipping = tipping;
    this.tutorial = tutorial;
    this.employee = employee;
    this.r12_getting_started_video_url = r12_getting_started_video_url;
    this.api_url_list = Internal.immutableCopyOf("api_url_list", api_url_list);
    this.loyalty_program = loyalty_program;
    this.business_banking = business_banking;
    this.subscriptions = Internal.immutableCopyOf("subscriptions", subscriptions);
    this.api_authorized_application_ids = Internal.immutableCopyOf("api_authorized_application_ids", api_authorized_application_ids);
    this.open_tickets = open_tickets;
    this.device_credential = device_credential;
    this.forced_offline_mode_server_urls = Internal.immutableCopyOf("forced_offline_mode_server_urls", forced_offline_mode_server_urls);
    this.disputes = disputes;
    this.installments_settings = installments_settings;
    this.frozen = frozen;
    this.help_center_url = help_center_url;
  }

  /**
   * Builds an editable copy of this message. Scalars and nested messages are shared by reference,
   * while each list is copied into a fresh mutable list so edits on the builder never touch this
   * message.
   */
  @Override
  public Builder newBuilder() {
    // populateDefaults and overlay reach this method through requireBuilder, so every derived
    // instance starts from a complete copy of this one.
    Builder builder = new Builder();
    builder.success = success;
    builder.title = title;
    builder.message = message;
    builder.error_title = error_title;
    builder.error_message = error_message;
    builder.user = user;
    builder.return_policy = return_policy;
    builder.limits = limits;
    builder.features = features;
    // copyOf gives a mutable list, which redact depends on because it rewrites elements in place.
    builder.other_tenders = Internal.copyOf("other_tenders", other_tenders);
    builder.third_party_card_tender = third_party_card_tender;
    builder.notifications = Internal.copyOf("notifications", notifications);
    builder.preferences = preferences;
    builder.bank_account_status = bank_account_status;
    builder.delegation = delegation;
    builder.fees = fees;
    builder.fee_types = fee_types;
    builder.manager_mode_pin_set = manager_mode_pin_set;
    builder.manager_mode_hashed_pin = manager_mode_hashed_pin;
    builder.manager_mode_restrictions = manager_mode_restrictions;
    builder.merchant_register_settings = merchant_register_settings;
    builder.merchant_units = Internal.copyOf("merchant_units", merchant_units);
    builder.gift_cards = gift_cards;
    builder.instant_deposits = instant_deposits;
    builder.tax_ids = Internal.copyOf("tax_ids", tax_ids);
    builder.latest_client_version = latest_client_version;
    builder.api_url = api_url;
    builder.store_and_forward_key = store_and_forward_key;
    builder.store_and_forward_bill_key = store_and_forward_bill_key;
    builder.store_and_forward_payment_expiration_seconds = store_and_forward_payment_expiration_seconds;
    builder.store_and_forward_user_credential = store_and_forward_user_credential;
    builder.server_time = server_time;
    builder.tipping = tipping;
    builder.tutorial = tutorial;
    builder.employee = employee;
    builder.r12_getting_started_video_url = r12_getting_started_video_url;
    builder.api_url_list = Internal.copyOf("api_url_list", api_url_list);
    builder.loyalty_program = loyalty_program;
    builder.business_banking = business_banking;
    builder.subscriptions = Internal.copyOf("subscriptions", subscriptions);
    builder.api_authorized_application_ids = Internal.copyOf("api_authorized_application_ids", api_authorized_application_ids);
    builder.open_tickets = open_tickets;
    builder.device_credential = device_credential;
    builder.forced_offline_mode_server_urls = Internal.copyOf("forced_offline_mode_server_urls", forced_offline_mode_server_urls);
    builder.disputes = disputes;
    builder.installments_settings = installments_settings;
    builder.frozen = frozen;
    builder.help_center_url = help_center_url;
    // Carries the preserved unknown bytes over, so build() on an unchanged builder reproduces them
    // and a round trip through newBuilder keeps equality.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Value equality over every field plus the unknown bytes; instanceof rejects null and any other
   * type before the cast.
   */
  @Override
  public boolean equals(Object other) {
    // The identity shortcut skips the 49 comparisons below when both sides are the same object.
    if (other == this) return true;
    if (!(other instanceof AccountStatusResponse)) return false;
    AccountStatusResponse o = (AccountStatusResponse) other;
    // Unknown fields are compared first. Two messages with identical known fields but different
    // preserved unknown bytes are therefore unequal, and hashCode includes those bytes too so the
    // two methods stay consistent.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(success, o.success)
        && Internal.equals(title, o.title)
        && Internal.equals(message, o.message)
        && Internal.equals(error_title, o.error_title)
        && Internal.equals(error_message, o.error_message)
        && Internal.equals(user, o.user)
        && Internal.equals(return_policy, o.return_policy)
        && Internal.equals(limits, o.limits)
        && Internal.equals(features, o.features)
        && Internal.equals(other_tenders, o.other_tenders)
        && Internal.equals(third_party_card_tender, o.third_party_card_tender)
        && Internal.equals(notifications, o.notifications)
        && Internal.equals(preferences, o.preferences)
        && Internal.equals(bank_account_status, o.bank_account_status)
        && Internal.equals(delegation, o.delegation)
        && Internal.equals(fees, o.fees)
        && Internal.equals(fee_types, o.fee_types)
        && Internal.equals(manager_mode_pin_set, o.manager_mode_pin_set)
        && Internal.equals(manager_mode_hashed_pin, o.manager_mode_hashed_pin)
        && Internal.equals(manager_mode_restrictions, o.manager_mode_restrictions)
        && Internal.equals(merchant_register_settings, o.merchant_register_settings)
        && Internal.equals(merchant_units, o.merchant_units)
        && Internal.equals(gift_cards, o.gift_cards)
        && Internal.equals(instant_deposits, o.instant_deposits)
        && Internal.equals(tax_ids, o.tax_ids)
        && Internal.equals(latest_client_version, o.latest_client_version)
        && Internal.equals(api_url, o.api_url)
        && Internal.equals(store_and_forward_key, o.store_and_forward_key)
        && Internal.equals(store_and_forward_bill_key, o.store_and_forward_bill_key)
        && Internal.equals(store_and_forward_payment_expiration_seconds, o.store_and_forward_payment_expiration_seconds)
        && Internal.equals(store_and_forward_user_credential, o.store_and_forward_user_credential)
        && Internal.equals(server_time, o.server_time)
        && Internal.equals(tipping, o.tipping)
        && Internal.equals(tutorial, o.tutorial)
        && Internal.equals(employee, o.employee)
        && Internal.equals(r12_getting_started_video_url, o.r12_getting_started_video_url)
        && Internal.equals(api_url_list, o.api_url_list)
        && Internal.equals(loyalty_program, o.loyalty_program)
        && Internal.equals(business_banking, o.business_banking)
        && Internal.equals(subscriptions, o.subscriptions)
        && Internal.equals(api_authorized_application_ids, o.api_authorized_application_ids)
        && Internal.equals(open_tickets, o.open_tickets)
        && Internal.equals(device_credential, o.device_credential)
        && Internal.equals(forced_offline_mode_server_urls, o.forced_offline_mode_server_urls)
        && Internal.equals(disputes, o.disputes)
        && Internal.equals(installments_settings, o.installments_settings)
        && Internal.equals(frozen, o.frozen)
        && Internal.equals(help_center_url, o.help_center_url);
  }

  /**
   * Folds each field into a running value with the multiplier 37, in declaration order, and caches
   * the result.
   */
  @Override
  public int hashCode() {
    // The inherited hashCode field is 0 until first computed. A message whose real hash is 0
    // simply recomputes on every call, which gives the same answer each time.
    int result = hashCode;
    if (result == 0) {
      // The seed comes from the unknown bytes, so preserved unknown fields change the hash just as
      // they change equals.
      result = unknownFields().hashCode();
      // For example, starting from r with success = true, Boolean's hash of 1231 gives r*37 +
      // 1231. A null title on the next line then gives (r*37 + 1231)*37 + 0.
      result = result * 37 + (success != null ? success.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (message != null ? message.hashCode() : 0);
      result = result * 37 + (error_title != null ? error_title.hashCode() : 0);
      result = result * 37 + (error_message != null ? error_message.hashCode() : 0);
      result = result * 37 + (user != null ? user.hashCode() : 0);
      result = result * 37 + (return_policy != null ? return_policy.hashCode() : 0);
      result = result * 37 + (limits != null ? limits.hashCode() : 0);
      result = result * 37 + (features != null ? features.hashCode() : 0);
      // Null lists add 1 instead of 0. An empty List also hashes to 1 by the List contract, so
      // null and empty contribute the same amount here.
      result = result * 37 + (other_tenders != null ? other_tenders.hashCode() : 1);
      result = result * 37 + (third_party_card_tender != null ? third_party_card_tender.hashCode() : 0);
      result = result * 37 + (notifications != null ? notifications.hashCode() : 1);
      result = result * 37 + (preferences != null ? preferences.hashCode() : 0);
      result = result * 37 + (bank_account_status != null ? bank_account_status.hashCode() : 0);
      result = result * 37 + (delegation != null ? delegation.hashCode() : 0);
      result = result * 37 + (fees != null ? fees.hashCode() : 0);
      result = result * 37 + (fee_types != null ? fee_types.hashCode() : 0);
      result = result * 37 + (manager_mode_pin_set != null ? manager_mode_pin_set.hashCode() : 0);
      result = result * 37 + (manager_mode_hashed_pin != null ? manager_mode_hashed_pin.hashCode() : 0);
      result = result * 37 + (manager_mode_restrictions != null ? manager_mode_restrictions.hashCode() : 0);
      result = result * 37 + (merchant_register_settings != null ? merchant_register_settings.hashCode() : 0);
      result = result * 37 + (merchant_units != null ? merchant_units.hashCode() : 1);
      result = result * 37 + (gift_cards != null ? gift_cards.hashCode() : 0);
      result = result * 37 + (instant_deposits != null ? instant_deposits.hashCode() : 0);
      result = result * 37 + (tax_ids != null ? tax_ids.hashCode() : 1);
      result = result * 37 + (latest_client_version != null ? latest_client_version.hashCode() : 0);
      result = result * 37 + (api_url != null ? api_url.hashCode() : 0);
      result = result * 37 + (store_and_forward_key != null ? store_and_forward_key.hashCode() : 0);
      result = result * 37 + (store_and_forward_bill_key != null ? store_and_forward_bill_key.hashCode() : 0);
      result = result * 37 + (store_and_forward_payment_expiration_seconds != null ? store_and_forward_payment_expiration_seconds.hashCode() : 0);
      result = result * 37 + (store_and_forward_user_credential != null ? store_and_forward_user_credential.hashCode() : 0);
      result = result * 37 + (server_time != null ? server_time.hashCode() : 0);
      result = result * 37 + (tipping != null ? tipping.hashCode() : 0);
      result = result * 37 + (tutorial != null ? tutorial.hashCode() : 0);
      result = result * 37 + (employee != null ? employee.hashCode() : 0);
      result = result * 37 + (r12_getting_started_video_url != null ? r12_getting_started_video_url.hashCode() : 0);
      result = result * 37 + (api_url_list != null ? api_url_list.hashCode() : 1);
      result = result * 37 + (loyalty_program != null ? loyalty_program.hashCode() : 0);
      result = result * 37 + (business_banking != null ? business_banking.hashCode() : 0);
      result = result * 37 + (subscriptions != null ? subscriptions.hashCode() : 1);
      result = result * 37 + (api_authorized_application_ids != null ? api_authorized_application_ids.hashCode() : 1);
      result = result * 37 + (open_tickets != null ? open_tickets.hashCode() : 0);
      result = result * 37 + (device_credential != null ? device_credential.hashCode() : 0);
      result = result * 37 + (forced_offline_mode_server_urls != null ? forced_offline_mode_server_urls.hashCode() : 1);
      result = result * 37 + (disputes != null ? disputes.hashCode() : 0);
      result = result * 37 + (installments_settings != null ? installments_settings.hashCode() : 0);
      result = result * 37 + (frozen != null ? frozen.hashCode() : 0);
      result = result * 37 + (help_center_url != null ? help_center_url.hashCode() : 0);
      // The write is not synchronized. Two threads racing here both compute the same deterministic
      // value, so the cached result is the same either way.
      hashCode = result;
    }
    return result;
  }

  /**
   * Returns 0 because the parcel holds only a byte array, with no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes the entire message, unknown fields included, as one length-prefixed byte array; the
   * flags argument has no effect on the output.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // encode walks the fields through ProtoAdapter_AccountStatusResponse below; CREATOR must read
    // the same single array back.
    dest.writeByteArray(ADAPTER.encode(this));
  }

  /**
   * Android looks up this static field by name to rebuild instances from a Parcel; it mirrors
   * writeToParcel by reading the one byte array.
   */
  public static final Parcelable.Creator<AccountStatusResponse> CREATOR = new Parcelable.Creator<AccountStatusResponse>() {
    @Override
    public AccountStatusResponse createFromParcel(Parcel in) {
      try {
        // createByteArray reads the array that writeByteArray wrote, and the adapter decodes it
        // through the same switch used for network bytes.
        return AccountStatusResponse.ADAPTER.decode(in.createByteArray());
      } catch (IOException e) {
        // Malformed bytes raise IOException, which createFromParcel cannot declare, so it is
        // rethrown unchecked with the original as its cause.
        throw new RuntimeException(e);
      }
    }

    @Override
    public AccountStatusResponse[] newArray(int size) {
      // Lets the platform allocate typed arrays when unparceling lists of this message; the slots
      // start null.
      return new AccountStatusResponse[size];
    }
  };

  /**
   * Appends ", name=value" for each non-null field, then swaps the leading ", " for the type name.
   * Non-null lists print even when empty, as "[]". Values are printed raw, with strings unquoted.
   */
  @Override
  public String toString() {
    // With success = true and title = "Hi" this first holds ", success=true, title=Hi" followed by
    // any list entries; the replace below then yields "AccountStatusResponse{success=true,
    // title=Hi...}".
    StringBuilder builder = new StringBuilder();
    if (success != null) builder.append(", success=").append(success);
    if (title != null) builder.append(", title=").append(title);
    if (message != null) builder.append(", message=").append(message);
    if (error_title != null) builder.append(", error_title=").append(error_title);
    if (error_message != null) builder.append(", error_message=").append(error_message);
    if (user != null) builder.append(", user=").append(user);
    if (return_policy != null) builder.append(", return_policy=").append(return_policy);
    if (limits != null) builder.append(", limits=").append(limits);
    if (features != null) builder.append(", features=").append(features);
    if (other_tenders != null) builder.append(", other_tenders=").append(other_tenders);
    if (third_party_card_tender != null) builder.append(", third_party_card_tender=").append(third_party_card_tender);
    if (notifications != null) builder.append(", notifications=").append(notifications);
    if (preferences != null) builder.append(", preferences=").append(preferences);
    if (bank_account_status != null) builder.append(", bank_account_status=").append(bank_account_status);
    if (delegation != null) builder.append(", delegation=").append(delegation);
    if (fees != null) builder.append(", fees=").append(fees);
    if (fee_types != null) builder.append(", fee_types=").append(fee_types);
    if (manager_mode_pin_set != null) builder.append(", manager_mode_pin_set=").append(manager_mode_pin_set);
    if (manager_mode_hashed_pin != null) builder.append(", manager_mode_hashed_pin=").append(manager_mode_hashed_pin);
    if (manager_mode_restrictions != null) builder.append(", manager_mode_restrictions=").append(manager_mode_restrictions);
    if (merchant_register_settings != null) builder.append(", merchant_register_settings=").append(merchant_register_settings);
    if (merchant_units != null) builder.append(", merchant_units=").append(merchant_units);
    if (gift_cards != null) builder.append(", gift_cards=").append(gift_cards);
    if (instant_deposits != null) builder.append(", instant_deposits=").append(instant_deposits);
    if (tax_ids != null) builder.append(", tax_ids=").append(tax_ids);
    if (latest_client_version != null) builder.append(", latest_client_version=").append(latest_client_version);
    if (api_url != null) builder.append(", api_url=").append(api_url);
    if (store_and_forward_key != null) builder.append(", store_and_forward_key=").append(store_and_forward_key);
    if (store_and_forward_bill_key != null) builder.append(", store_and_forward_bill_key=").append(store_and_forward_bill_key);
    if (store_and_forward_payment_expiration_seconds != null) builder.append(", store_and_forward_payment_expiration_seconds=").append(store_and_forward_payment_expiration_seconds);
    if (store_and_forward_user_credential != null) builder.append(", store_and_forward_user_credential=").append(store_and_forward_user_credential);
    if (server_time != null) builder.append(", server_time=").append(server_time);
    if (tipping != null) builder.append(", tipping=").append(tipping);
    if (tutorial != null) builder.append(", tutorial=").append(tutorial);
    if (employee != null) builder.append(", employee=").append(employee);
    if (r12_getting_started_video_url != null) builder.append(", r12_getting_started_video_url=").append(r12_getting_started_video_url);
    if (api_url_list != null) builder.append(", api_url_list=").append(api_url_list);
    if (loyalty_program != null) builder.append(", loyalty_program=").append(loyalty_program);
    if (business_banking != null) builder.append(", business_banking=").append(business_banking);
    if (subscriptions != null) builder.append(", subscriptions=").append(subscriptions);
    if (api_authorized_application_ids != null) builder.append(", api_authorized_application_ids=").append(api_authorized_application_ids);
    if (open_tickets != null) builder.append(", open_tickets=").append(open_tickets);
    if (device_credential != null) builder.append(", device_credential=").append(device_credential);
    if (forced_offline_mode_server_urls != null) builder.append(", forced_offline_mode_server_urls=").append(forced_offline_mode_server_urls);
    if (disputes != null) builder.append(", disputes=").append(disputes);
    if (installments_settings != null) builder.append(", installments_settings=").append(installments_settings);
    if (frozen != null) builder.append(", frozen=").append(frozen);
    if (help_center_url != null) builder.append(", help_center_url=").append(help_center_url);
    // replace(0, 2, ...) clamps its end to the current length. If nothing was appended, the empty
    // builder becomes "AccountStatusResponse{}" rather than throwing.
    return builder.replace(0, 2, "AccountStatusResponse{").append('}').toString();
  }

  /**
   * Returns an instance where success, manager_mode_pin_set and frozen are no longer null, and
   * where every non-null nested message and message list has gone through its own
   * populateDefaults. Other null scalars such as title stay null.
   */
  @Override
  public AccountStatusResponse populateDefaults() {
    // Remains null until some field actually needs a new value, so a message that is already
    // complete allocates no builder and is returned as is.
    Builder builder = null;
    if (success == null) {
      // The first change always calls requireBuilder(null), which clones this message through
      // newBuilder; later changes reuse that one builder.
      builder = requireBuilder(null).success(DEFAULT_SUCCESS);
    }
    if (user != null) {
      // The nested call returns an instance, and the identity test below decides whether this
      // field changed at all.
      User _populated = user.populateDefaults();
      // Compared by reference, not equals. A nested result that is a different object, even an
      // equal one, forces a rebuild of this message.
      if (_populated != this.user) {
        builder = requireBuilder(builder).user(_populated);
      }
    }
    if (limits != null) {
      Limits _populated = limits.populateDefaults();
      if (_populated != this.limits) {
        builder = requireBuilder(builder).limits(_populated);
      }
    }
    if (features != null) {
      FlagsAndPermissions _populated = features.populateDefaults();
      if (_populated != this.features) {
        builder = requireBuilder(builder).features(_populated);
      }
    }
    if (other_tenders != null) {
      // Applies populateDefaults across the whole list. A different list object back means at
      // least one element changed, and the raw List type is passed straight to the typed setter.
      List _populated = Wired.populateDefaults(other_tenders);
      if (_populated != this.other_tenders) {
        builder = requireBuilder(builder).other_tenders(_populated);
      }
    }
    if (third_party_card_tender != null) {
      OtherTenderType _populated = third_party_card_tender.populateDefaults();
      if (_populated != this.third_party_card_tender) {
        builder = requireBuilder(builder).third_party_card_tender(_populated);
      }
    }
    if (notifications != null) {
      List _populated = Wired.populateDefaults(notifications);
      if (_populated != this.notifications) {
        builder = requireBuilder(builder).notifications(_populated);
      }
    }
    if (preferences != null) {
      Preferences _populated = preferences.populateDefaults();
      if (_populated != this.preferences) {
        builder = requireBuilder(builder).preferences(_populated);
      }
    }
    if (delegation != null) {
      Delegation _populated = delegation.populateDefaults();
      if (_populated != this.delegation) {
        builder = requireBuilder(builder).delegation(_populated);
      }
    }
    if (fees != null) {
      ProcessingFees _populated = fees.populateDefaults();
      if (_populated != this.fees) {
        builder = requireBuilder(builder).fees(_populated);
      }
    }
    if (fee_types != null) {
      FeeTypesProto _populated = fee_types.populateDefaults();
      if (_populated != this.fee_types) {
        builder = requireBuilder(builder).fee_types(_populated);
      }
    }
    // The second scalar default. When success was already set, this may be the first change, and
    // requireBuilder then creates the builder here.
    if (manager_mode_pin_set == null) {
      builder = requireBuilder(builder).manager_mode_pin_set(DEFAULT_MANAGER_MODE_PIN_SET);
    }
    if (manager_mode_restrictions != null) {
      ManagerModeRestrictions _populated = manager_mode_restrictions.populateDefaults();
      if (_populated != this.manager_mode_restrictions) {
        builder = requireBuilder(builder).manager_mode_restrictions(_populated);
      }
    }
    if (merchant_register_settings != null) {
      MerchantRegisterSettings _populated = merchant_register_settings.populateDefaults();
      if (_populated != this.merchant_register_settings) {
        builder = requireBuilder(builder).merchant_register_settings(_populated);
      }
    }
    if (merchant_units != null) {
      List _populated = Wired.populateDefaults(merchant_units);
      if (_populated != this.merchant_units) {
        builder = requireBuilder(builder).merchant_units(_populated);
      }
    }
    if (gift_cards != null) {
      GiftCards _populated = gift_cards.populateDefaults();
      if (_populated != this.gift_cards) {
        builder = requireBuilder(builder).gift_cards(_populated);
      }
    }
    if (instant_deposits != null) {
      InstantDeposits _populated = instant_deposits.populateDefaults();
      if (_populated != this.instant_deposits) {
        builder = requireBuilder(builder).instant_deposits(_populated);
      }
    }
    if (tax_ids != null) {
      List _populated = Wired.populateDefaults(tax_ids);
      if (_populated != this.tax_ids) {
        builder = requireBuilder(builder).tax_ids(_populated);
      }
    }
    if (store_and_forward_key != null) {
      StoreAndForwardKey _populated = store_and_forward_key.populateDefaults();
      if (_populated != this.store_and_forward_key) {
        builder = requireBuilder(builder).store_and_forward_key(_populated);
      }
    }
    if (store_and_forward_bill_key != null) {
      StoreAndForwardKey _populated = store_and_forward_bill_key.populateDefaults();
      if (_populated != this.store_and_forward_bill_key) {
        builder = requireBuilder(builder).store_and_forward_bill_key(_populated);
      }
    }
    if (store_and_forward_user_credential != null) {
      StoreAndForwardUserCredential _populated = store_and_forward_user_credential.populateDefaults();
      if (_populated != this.store_and_forward_user_credential) {
        builder = requireBuilder(builder).store_and_forward_user_credential(_populated);
      }
    }
    if (tipping != null) {
      Tipping _populated = tipping.populateDefaults();
      if (_populated != this.tipping) {
        builder = requireBuilder(builder).tipping(_populated);
      }
    }
    if (tutorial != null) {
      Tutorial _populated = tutorial.populateDefaults();
      if (_populated != this.tutorial) {
        builder = requireBuilder(builder).tutorial(_populated);
      }
    }
    if (employee != null) {
      EmployeesEntity _populated = employee.populateDefaults();
      if (_populated != this.employee) {
        builder = requireBuilder(builder).employee(_populated);
      }
    }
    if (loyalty_program != null) {
      LoyaltyProgram _populated = loyalty_program.populateDefaults();
      if (_populated != this.loyalty_program) {
        builder = requireBuilder(builder).loyalty_program(_populated);
      }
    }
    if (business_banking != null) {
      BusinessBanking _populated = business_banking.populateDefaults();
      if (_populated != this.business_banking) {
        builder = requireBuilder(builder).business_banking(_populated);
      }
    }
    if (subscriptions != null) {
      List _populated = Wired.populateDefaults(subscriptions);
      if (_populated != this.subscriptions) {
        builder = requireBuilder(builder).subscriptions(_populated);
      }
    }
    if (open_tickets != null) {
      OpenTickets _populated = open_tickets.populateDefaults();
      if (_populated != this.open_tickets) {
        builder = requireBuilder(builder).open_tickets(_populated);
      }
    }
    if (device_credential != null) {
      DeviceCredential _populated = device_credential.populateDefaults();
      if (_populated != this.device_credential) {
        builder = requireBuilder(builder).device_credential(_populated);
      }
    }
    if (disputes != null) {
      Disputes _populated = disputes.populateDefaults();
      if (_populated != this.disputes) {
        builder = requireBuilder(builder).disputes(_populated);
      }
    }
    if (installments_settings != null) {
      InstallmentsSettings _populated = installments_settings.populateDefaults();
      if (_populated != this.installments_settings) {
        builder = requireBuilder(builder).installments_settings(_populated);
      }
    }
    // The third and last scalar default, written before the single build below.
    if (frozen == null) {
      builder = requireBuilder(builder).frozen(DEFAULT_FROZEN);
    }
    // Worked case: if only frozen was null, exactly one builder is created, frozen becomes false
    // and one new message is built; if nothing was null or replaced, this itself is returned.
    return builder == null ? this : builder.build();
  }

  /**
   * Returns a copy of this message where each field set in overlays replaces the local value. A
   * field counts as set when it is non-null, or for lists when it is non-empty. overlays itself
   * must not be null, or the first field read throws NullPointerException.
   */
  @Override
  public AccountStatusResponse overlay(AccountStatusResponse overlays) {
    // Created lazily, as in populateDefaults; an overlay with nothing set returns this unchanged.
    Builder builder = null;
    // For example, with this.title = "A", overlays.title = "B" and overlays.success = null, the
    // result keeps this.success and has title "B".
    if (overlays.success != null) {
      builder = requireBuilder(null).success(overlays.success);
    }
    if (overlays.title != null) {
      builder = requireBuilder(builder).title(overlays.title);
    }
    if (overlays.message != null) {
      builder = requireBuilder(builder).message(overlays.message);
    }
    if (overlays.error_title != null) {
      builder = requireBuilder(builder).error_title(overlays.error_title);
    }
    if (overlays.error_message != null) {
      builder = requireBuilder(builder).error_message(overlays.error_message);
    }
    // Nested messages are replaced whole; the overlay's user is not merged field by field into
    // this user.
    if (overlays.user != null) {
      builder = requireBuilder(builder).user(overlays.user);
    }
    if (overlays.return_policy != null) {
      builder = requireBuilder(builder).return_policy(overlays.return_policy);
    }
    if (overlays.limits != null) {
      builder = requireBuilder(builder).limits(overlays.limits);
    }
    if (overlays.features != null) {
      builder = requireBuilder(builder).features(overlays.features);
    }
    // An empty list counts as not set, so overlay can add or replace list contents but can never
    // clear a list to empty.
    if (!overlays.other_tenders.isEmpty()) {
      builder = requireBuilder(builder).other_tenders(overlays.other_tenders);
    }
    if (overlays.third_party_card_tender != null) {
      builder = requireBuilder(builder).third_party_card_tender(overlays.third_party_card_tender);
    }
    if (!overlays.notifications.isEmpty()) {
      builder = requireBuilder(builder).notifications(overlays.notifications);
    }
    if (overlays.preferences != null) {
      builder = requireBuilder(builder).preferences(overlays.preferences);
    }
    if (overlays.bank_account_status != null) {
      builder = requireBuilder(builder).bank_account_status(overlays.bank_account_status);
    }
    if (overlays.delegation != null) {
      builder = requireBuilder(builder).delegation(overlays.delegation);
    }
    if (overlays.fees != null) {
      builder = requireBuilder(builder).fees(overlays.fees);
    }
    if (overlays.fee_types != null) {
      builder = requireBuilder(builder).fee_types(overlays.fee_types);
    }
    // Because null counts as not set, overlay cannot turn a set boolean back to null; it can
    // change it only to another non-null value.
    if (overlays.manager_mode_pin_set != null) {
      builder = requireBuilder(builder).manager_mode_pin_set(overlays.manager_mode_pin_set);
    }
    if (overlays.manager_mode_hashed_pin != null) {
      builder = requireBuilder(builder).manager_mode_hashed_pin(overlays.manager_mode_hashed_pin);
    }
    if (overlays.manager_mode_restrictions != null) {
      builder = requireBuilder(builder).manager_mode_restrictions(overlays.manager_mode_restrictions);
    }
    if (overlays.merchant_register_settings != null) {
      builder = requireBuilder(builder).merchant_register_settings(overlays.merchant_register_settings);
    }
    if (!overlays.merchant_units.isEmpty()) {
      builder = requireBuilder(builder).merchant_units(overlays.merchant_units);
    }
    if (overlays.gift_cards != null) {
      builder = requireBuilder(builder).gift_cards(overlays.gift_cards);
    }
    if (overlays.instant_deposits != null) {
      builder = requireBuilder(builder).instant_deposits(overlays.instant_deposits);
    }
    if (!overlays.tax_ids.isEmpty()) {
      builder = requireBuilder(builder).tax_ids(overlays.tax_ids);
    }
    if (overlays.latest_client_version != null) {
      builder = requireBuilder(builder).latest_client_version(overlays.latest_client_version);
    }
    if (overlays.api_url != null) {
      builder = requireBuilder(builder).api_url(overlays.api_url);
    }
    if (overlays.store_and_forward_key != null) {
      builder = requireBuilder(builder).store_and_forward_key(overlays.store_and_forward_key);
    }
    if (overlays.store_and_forward_bill_key != null) {
      builder = requireBuilder(builder).store_and_forward_bill_key(overlays.store_and_forward_bill_key);
    }
    if (overlays.store_and_forward_payment_expiration_seconds != null) {
      builder = requireBuilder(builder).store_and_forward_payment_expiration_seconds(overlays.store_and_forward_payment_expiration_seconds);
    }
    if (overlays.store_and_forward_user_credential != null) {
      builder = requireBuilder(builder).store_and_forward_user_credential(overlays.store_and_forward_user_credential);
    }
    if (overlays.server_time != null) {
      builder = requireBuilder(builder).server_time(overlays.server_time);
    }
    if (overlays.tipping != null) {
      builder = requireBuilder(builder).tipping(overlays.tipping);
    }
    if (overlays.tutorial != null) {
      builder = requireBuilder(builder).tutorial(overlays.tutorial);
    }
    if (overlays.employee != null) {
      builder = requireBuilder(builder).employee(overlays.employee);
    }
    if (overlays.r12_getting_started_video_url != null) {
      builder = requireBuilder(builder).r12_getting_started_video_url(overlays.r12_getting_started_video_url);
    }
    if (!overlays.api_url_list.isEmpty()) {
      builder = requireBuilder(builder).api_url_list(overlays.api_url_list);
    }
    if (overlays.loyalty_program != null) {
      builder = requireBuilder(builder).loyalty_program(overlays.loyalty_program);
    }
    if (overlays.business_banking != null) {
      builder = requireBuilder(builder).business_banking(overlays.business_banking);
    }
    if (!overlays.subscriptions.isEmpty()) {
      builder = requireBuilder(builder).subscriptions(overlays.subscriptions);
    }
    if (!overlays.api_authorized_application_ids.isEmpty()) {
      builder = requireBuilder(builder).api_authorized_application_ids(overlays.api_authorized_application_ids);
    }
    if (overlays.open_tickets != null) {
      builder = requireBuilder(builder).open_tickets(overlays.open_tickets);
    }
    if (overlays.device_credential != null) {
      builder = requireBuilder(builder).device_credential(overlays.device_credential);
    }
    if (!overlays.forced_offline_mode_server_urls.isEmpty()) {
      builder = requireBuilder(builder).forced_offline_mode_server_urls(overlays.forced_offline_mode_server_urls);
    }
    if (overlays.disputes != null) {
      builder = requireBuilder(builder).disputes(overlays.disputes);
    }
    if (overlays.installments_settings != null) {
      builder = requireBuilder(builder).installments_settings(overlays.installments_settings);
    }
    if (overlays.frozen != null) {
      builder = requireBuilder(builder).frozen(overlays.frozen);
    }
    // The result keeps this message's unknown fields, copied in by newBuilder, and ignores the
    // unknown fields of overlays.
    if (overlays.help_center_url != null) {
      builder = requireBuilder(builder).help_center_url(overlays.help_center_url);
    }
    // Builds once, after every overlay field has been applied to the shared builder.
    return builder == null ? this : builder.build();
  }

  /**
   * Returns the builder passed in, or a fresh full copy of this message when none exists yet. This
   * is what keeps populateDefaults and overlay down to at most one newBuilder call each.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  /**
   * Mutable staging area for one message. Its public fields are written directly by decode and
   * redact, and its setters return the builder so calls can be chained.
   */
  public static final class Builder extends Message.Builder<AccountStatusResponse, Builder> {
    public Boolean success;

    public String title;

    public String message;

    public String error_title;

    public String error_message;

    public User user;

    public String return_policy;

    public Limits limits;

    public FlagsAndPermissions features;

    public List<OtherTenderType> other_tenders;

    public OtherTenderType third_party_card_tender;

    public List<Notification> notifications;

    public Preferences preferences;

    public String bank_account_status;

    public Delegation delegation;

    public ProcessingFees fees;

    public FeeTypesProto fee_types;

    public Boolean manager_mode_pin_set;

    public String manager_mode_hashed_pin;

    public ManagerModeRestrictions manager_mode_restrictions;

    public MerchantRegisterSettings merchant_register_settings;

    public List<MerchantUnit> merchant_units;

    public GiftCards gift_cards;

    public InstantDeposits instant_deposits;

    public List<TaxId> tax_ids;

    public Integer latest_client_version;

    public String api_url;

    public StoreAndForwardKey store_and_forward_key;

    public StoreAndForwardKey store_and_forward_bill_key;

    public Integer store_and_forward_payment_expiration_seconds;

    public StoreAndForwardUserCredential store_and_forward_user_credential;

    public String server_time;

    public Tipping tipping;

    public Tutorial tutorial;

    public EmployeesEntity employee;

    public String r12_getting_started_video_url;

    public List<String> api_url_list;

    public LoyaltyProgram loyalty_program;

    public BusinessBanking business_banking;

    public List<Subscription> subscriptions;

    public List<String> api_authorized_application_ids;

    public OpenTickets open_tickets;

    public DeviceCredential device_credential;

    public List<String> forced_offline_mode_server_urls;

    public Disputes disputes;

    public InstallmentsSettings installments_settings;

    public Boolean frozen;

    public String help_center_url;

    /**
     * Starts every list empty and mutable, so decode can add repeated elements straight into these
     * fields without a null check.
     */
    public Builder() {
      this.other_tenders = Internal.newMutableList();
      this.notifications = Internal.newMutableList();
      this.merchant_units = Internal.newMutableList();
      this.tax_ids = Internal.newMutableList();
      this.api_url_list = Internal.newMutableList();
      this.subscriptions = Internal.newMutableList();
      this.api_authorized_application_ids = Internal.newMutableList();
      this.forced_offline_mode_server_urls = Internal.newMutableList();
    }

    /**
     * Accepts null, which means absent. build keeps the null, and encode later leaves the tag out.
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
     * Stores the nested message by reference; redact later replaces it with a redacted instance on
     * this same field.
     */
    public Builder user(User user) {
      this.user = user;
      return this;
    }

    public Builder return_policy(String return_policy) {
      this.return_policy = return_policy;
      return this;
    }

    public Builder limits(Limits limits) {
      this.limits = limits;
      return this;
    }

    public Builder features(FlagsAndPermissions features) {
      this.features = features;
      return this;
    }

    /**
     * Rejects a list that contains null elements before storing it. The list is kept by reference,
     * so changes the caller makes before build still show up; build copies it into the message.
     */
    public Builder other_tenders(List<OtherTenderType> other_tenders) {
      Internal.checkElementsNotNull(other_tenders);
      this.other_tenders = other_tenders;
      return this;
    }

    public Builder third_party_card_tender(OtherTenderType third_party_card_tender) {
      this.third_party_card_tender = third_party_card_tender;
      return this;
    }

    /**
     * Same element null check and by-reference storage as other_tenders; decode bypasses this
     * setter and adds elements directly.
     */
    public Builder notifications(List<Notification> notifications) {
      Internal.checkElementsNotNull(notifications);
      this.notifications = notifications;
      return this;
    }

    public Builder preferences(Preferences preferences) {
      this.preferences = preferences;
      return this;
    }

    public Builder bank_account_status(String bank_account_status) {
      this.bank_account_status = bank_account_status;
      return this;
    }

    public Builder delegation(Delegation delegation) {
      this.delegation = delegation;
      return this;
    }

    public Builder fees(ProcessingFees fees) {
      this.fees = fees;
      return this;
    }

    public Builder fee_types(FeeTypesProto fee_types) {
      this.fee_types = fee_types;
      return this;
    }

    /**
     * No validation on the value; populateDefaults calls this with DEFAULT_MANAGER_MODE_PIN_SET
     * when the message's field is null.
     */
    public Builder manager_mode_pin_set(Boolean manager_mode_pin_set) {
      this.manager_mode_pin_set = manager_mode_pin_set;
      return this;
    }

    public Builder manager_mode_hashed_pin(String manager_mode_hashed_pin) {
      this.manager_mode_hashed_pin = manager_mode_hashed_pin;
      return this;
    }

    public Builder manager_mode_restrictions(ManagerModeRestrictions manager_mode_restrictions) {
      this.manager_mode_restrictions = manager_mode_restrictions;
      return this;
    }

    public Builder merchant_register_settings(MerchantRegisterSettings merchant_register_settings) {
      this.merchant_register_settings = merchant_register_settings;
      return this;
    }

    /**
     * Same element null check and by-reference storage as the other list setters.
     */
    public Builder merchant_units(List<MerchantUnit> merchant_units) {
      Internal.checkElementsNotNull(merchant_units);
      this.merchant_units = merchant_units;
      return this;
    }

    public Builder gift_cards(GiftCards gift_cards) {
      this.gift_cards = gift_cards;
      return this;
    }

    public Builder instant_deposits(InstantDeposits instant_deposits) {
      this.instant_deposits = instant_deposits;
      return this;
    }

    /**
     * Same element null check and by-reference storage as the other list setters.
     */
    public Builder tax_ids(List<TaxId> tax_ids) {
      Internal.checkElementsNotNull(tax_ids);
      this.tax_ids = tax_ids;
      return this;
    }

    public Builder latest_client_version(Integer latest_client_version) {
      this.latest_client_version = latest_client_version;
      return this;
    }

    public Builder api_url(String api_url) {
      this.api_url = api_url;
      return this;
    }

    public Builder store_and_forward_key(StoreAndForwardKey store_and_forward_key) {
      this.store_and_forward_key = store_and_forward_key;
      return this;
    }

    public Builder store_and_forward_bill_key(StoreAndForwardKey store_and_forward_bill_key) {
      this.store_and_forward_bill_key = store_and_forward_bill_key;
      return this;
    }

    /**
     * Any Integer is accepted, negative values included; the code applies no range check anywhere.
     */
    public Builder store_and_forward_payment_expiration_seconds(Integer store_and_forward_payment_expiration_seconds) {
      this.store_and_forward_payment_expiration_seconds = store_and_forward_payment_expiration_seconds;
      return this;
    }

    public Builder store_and_forward_user_credential(StoreAndForwardUserCredential store_and_forward_user_credential) {
      this.store_and_forward_user_credential = store_and_forward_user_credential;
      return this;
    }

    public Builder server_time(String server_time) {
      this.server_time = server_time;
      return this;
    }

    public Builder tipping(Tipping tipping) {
      this.tipping = tipping;
      return this;
    }

    public Builder tutorial(Tutorial tutorial) {
      this.tutorial = tutorial;
      return this;
    }

    public Builder employee(EmployeesEntity employee) {
      this.employee = employee;
      return this;
    }

    public Builder r12_getting_started_video_url(String r12_getting_started_video_url) {
      this.r12_getting_started_video_url = r12_getting_started_video_url;
      return this;
    }

    /**
     * Same element null check for a list of strings; a null entry is refused here rather than
     * failing later during encode.
     */
    public Builder api_url_list(List<String> api_url_list) {
      Internal.checkElementsNotNull(api_url_list);
      this.api_url_list = api_url_list;
      return this;
    }

    public Builder loyalty_program(LoyaltyProgram loyalty_program) {
      this.loyalty_program = loyalty_program;
      return this;
    }

    public Builder business_banking(BusinessBanking business_banking) {
      this.business_banking = business_banking;
      return this;
    }

    public Builder subscriptions(List<Subscription> subscriptions) {
      Internal.checkElementsNotNull(subscriptions);
      this.subscriptions = subscriptions;
      return this;
    }

    /**
     * Same element null check and by-reference storage as the other string lists.
     */
    public Builder api_authorized_application_ids(List<String> api_authorized_application_ids) {
      Internal.checkElementsNotNull(api_authorized_application_ids);
      this.api_authorized_application_ids = api_authorized_application_ids;
      return this;
    }

    public Builder open_tickets(OpenTickets open_tickets) {
      this.open_tickets = open_tickets;
      return this;
    }

    public Builder device_credential(DeviceCredential device_credential) {
      this.device_credential = device_credential;
      return this;
    }

    /**
     * Same element null check and by-reference storage as the other string lists.
     */
    public Builder forced_offline_mode_server_urls(List<String> forced_offline_mode_server_urls) {
      Internal.checkElementsNotNull(forced_offline_mode_server_urls);
      this.forced_offline_mode_server_urls = forced_offline_mode_server_urls;
      return this;
    }

    public Builder disputes(Disputes disputes) {
      this.disputes = disputes;
      return this;
    }

    public Builder installments_settings(InstallmentsSettings installments_settings) {
      this.installments_settings = installments_settings;
      return this;
    }

    /**
     * populateDefaults calls this with DEFAULT_FROZEN, and overlay calls it only with a non-null
     * value.
     */
    public Builder frozen(Boolean frozen) {
      this.frozen = frozen;
      return this;
    }

    public Builder help_center_url(String help_center_url) {
      this.help_center_url = help_center_url;
      return this;
    }

    /**
     * Builds a message from the current field values and the accumulated unknown fields. The
     * constructor copies each list, so this builder can keep being edited or built again without
     * changing earlier results.
     */
    @Override
    public AccountStatusResponse build() {
      return new AccountStatusResponse(success, title, message, error_title, error_message, user, return_policy, limits, features, other_tenders, third_party_card_tender, notifications, preferences, bank_account_status, delegation, fees, fee_types, manager_mode_pin_set, manager_mode_hashed_pin, manager_mode_restrictions, merchant_register_settings, merchant_units, gift_cards, instant_deposits, tax_ids, latest_client_version, api_url, store_and_forward_key, store_and_forward_bill_key, store_and_forward_payment_expiration_seconds, store_and_forward_user_credential, server_time, tipping, tutorial, employee, r12_getting_started_video_url, api_url_list, loyalty_program, business_banking, subscriptions, api_authorized_application_ids, open_tickets, device_credential, forced_offline_mode_server_urls, disputes, installments_settings, frozen, help_center_url, buildUnknownFields());
    }
  }

  /**
   * Binary codec for AccountStatusResponse. encode, encodedSize and decode must agree on every
   * tag-to-field pairing, or bytes written by one side are read into the wrong field.
   */
  private static final class ProtoAdapter_AccountStatusResponse extends ProtoAdapter<AccountStatusResponse> {
    ProtoAdapter_AccountStatusResponse() {
      // LENGTH_DELIMITED means that when this message is nested inside another, it is written as a
      // length-prefixed record of its encoded bytes.
      super(FieldEncoding.LENGTH_DELIMITED, AccountStatusResponse.class);
    }

    @Override
    public int encodedSize(AccountStatusResponse value) {
      // Adds the exact byte cost of each present field plus the unknown bytes; an outer message
      // uses this to write the length prefix, so it must match encode byte for byte. Example:
      // success = true at tag 1 costs 1 key byte plus 1 value byte, and title = "abc" at tag 2
      // costs 1 key, 1 length and 3 data bytes, 7 bytes in all. Repeated fields are added without
      // a null check, since an empty list costs 0.
      return (value.success != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success) : 0)
          + (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.title) : 0)
          + (value.message != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.message) : 0)
          + (value.error_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.error_title) : 0)
          + (value.error_message != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.error_message) : 0)
          + (value.user != null ? User.ADAPTER.encodedSizeWithTag(6, value.user) : 0)
          + (value.return_policy != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.return_policy) : 0)
          + (value.limits != null ? Limits.ADAPTER.encodedSizeWithTag(8, value.limits) : 0)
          + (value.features != null ? FlagsAndPermissions.ADAPTER.encodedSizeWithTag(9, value.features) : 0)
          + OtherTenderType.ADAPTER.asRepeated().encodedSizeWithTag(10, value.other_tenders)
          + (value.third_party_card_tender != null ? OtherTenderType.ADAPTER.encodedSizeWithTag(11, value.third_party_card_tender) : 0)
          + Notification.ADAPTER.asRepeated().encodedSizeWithTag(12, value.notifications)
          + (value.preferences != null ? Preferences.ADAPTER.encodedSizeWithTag(13, value.preferences) : 0)
          + (value.bank_account_status != null ? ProtoAdapter.STRING.encodedSizeWithTag(14, value.bank_account_status) : 0)
          + (value.delegation != null ? Delegation.ADAPTER.encodedSizeWithTag(15, value.delegation) : 0)
          + (value.fees != null ? ProcessingFees.ADAPTER.encodedSizeWithTag(16, value.fees) : 0)
          + (value.fee_types != null ? FeeTypesProto.ADAPTER.encodedSizeWithTag(17, value.fee_types) : 0)
          + (value.manager_mode_pin_set != null ? ProtoAdapter.BOOL.encodedSizeWithTag(18, value.manager_mode_pin_set) : 0)
          + (value.manager_mode_hashed_pin != null ? ProtoAdapter.STRING.encodedSizeWithTag(19, value.manager_mode_hashed_pin) : 0)
          + (value.manager_mode_restrictions != null ? ManagerModeRestrictions.ADAPTER.encodedSizeWithTag(20, value.manager_mode_restrictions) : 0)
          + (value.merchant_register_settings != null ? MerchantRegisterSettings.ADAPTER.encodedSizeWithTag(21, value.merchant_register_settings) : 0)
          + MerchantUnit.ADAPTER.asRepeated().encodedSizeWithTag(22, value.merchant_units)
          + (value.gift_cards != null ? GiftCards.ADAPTER.encodedSizeWithTag(23, value.gift_cards) : 0)
          + (value.instant_deposits != null ? InstantDeposits.ADAPTER.encodedSizeWithTag(24, value.instant_deposits) : 0)
          + TaxId.ADAPTER.asRepeated().encodedSizeWithTag(25, value.tax_ids)
          + (value.latest_client_version != null ? ProtoAdapter.INT32.encodedSizeWithTag(26, value.latest_client_version) : 0)
          + (value.api_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(27, value.api_url) : 0)
          + (value.store_and_forward_key != null ? StoreAndForwardKey.ADAPTER.encodedSizeWithTag(28, value.store_and_forward_key) : 0)
          + (value.store_and_forward_bill_key != null ? StoreAndForwardKey.ADAPTER.encodedSizeWithTag(29, value.store_and_forward_bill_key) : 0)
          + (value.store_and_forward_payment_expiration_seconds != null ? ProtoAdapter.INT32.encodedSizeWithTag(30, value.store_and_forward_payment_expiration_seconds) : 0)
          + (value.store_and_forward_user_credential != null ? StoreAndForwardUserCredential.ADAPTER.encodedSizeWithTag(31, value.store_and_forward_user_credential) : 0)
          + (value.server_time != null ? ProtoAdapter.STRING.encodedSizeWithTag(32, value.server_time) : 0)
          + (value.tipping != null ? Tipping.ADAPTER.encodedSizeWithTag(33, value.tipping) : 0)
          + (value.tutorial != null ? Tutorial.ADAPTER.encodedSizeWithTag(34, value.tutorial) : 0)
          + (value.employee != null ? EmployeesEntity.ADAPTER.encodedSizeWithTag(35, value.employee) : 0)
          + (value.r12_getting_started_video_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(39, value.r12_getting_started_video_url) : 0)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(40, value.api_url_list)
          + (value.loyalty_program != null ? LoyaltyProgram.ADAPTER.encodedSizeWithTag(42, value.loyalty_program) : 0)
          + (value.business_banking != null ? BusinessBanking.ADAPTER.encodedSizeWithTag(43, value.business_banking) : 0)
          + Subscription.ADAPTER.asRepeated().encodedSizeWithTag(44, value.subscriptions)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(36, value.api_authorized_application_ids)
          + (value.open_tickets != null ? OpenTickets.ADAPTER.encodedSizeWithTag(37, value.open_tickets) : 0)
          + (value.device_credential != null ? DeviceCredential.ADAPTER.encodedSizeWithTag(38, value.device_credential) : 0)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(41, value.forced_offline_mode_server_urls)
          + (value.disputes != null ? Disputes.ADAPTER.encodedSizeWithTag(45, value.disputes) : 0)
          + (value.installments_settings != null ? InstallmentsSettings.ADAPTER.encodedSizeWithTag(46, value.installments_settings) : 0)
          + (value.frozen != null ? ProtoAdapter.BOOL.encodedSizeWithTag(47, value.frozen) : 0)
          + (value.help_center_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(48, value.help_center_url) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AccountStatusResponse value) throws IOException {
      // Writes each non-null field as a key followed by its value, in declaration order; readers
      // accept fields in any order, so only the byte layout depends on this sequence.
      if (value.success != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success);
      if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
      if (value.message != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message);
      if (value.error_title != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.error_title);
      if (value.error_message != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.error_message);
      if (value.user != null) User.ADAPTER.encodeWithTag(writer, 6, value.user);
      if (value.return_policy != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.return_policy);
      if (value.limits != null) Limits.ADAPTER.encodeWithTag(writer, 8, value.limits);
      if (value.features != null) FlagsAndPermissions.ADAPTER.encodeWithTag(writer, 9, value.features);
      // asRepeated writes one tagged record per element and nothing for an empty list, matching
      // decode's one-add-per-record loop.
      if (value.other_tenders != null) OtherTenderType.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.other_tenders);
      if (value.third_party_card_tender != null) OtherTenderType.ADAPTER.encodeWithTag(writer, 11, value.third_party_card_tender);
      if (value.notifications != null) Notification.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.notifications);
      if (value.preferences != null) Preferences.ADAPTER.encodeWithTag(writer, 13, value.preferences);
      if (value.bank_account_status != null) ProtoAdapter.STRING.encodeWithTag(writer, 14, value.bank_account_status);
      if (value.delegation != null) Delegation.ADAPTER.encodeWithTag(writer, 15, value.delegation);
      if (value.fees != null) ProcessingFees.ADAPTER.encodeWithTag(writer, 16, value.fees);
      if (value.fee_types != null) FeeTypesProto.ADAPTER.encodeWithTag(writer, 17, value.fee_types);
      if (value.manager_mode_pin_set != null) ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.manager_mode_pin_set);
      if (value.manager_mode_hashed_pin != null) ProtoAdapter.STRING.encodeWithTag(writer, 19, value.manager_mode_hashed_pin);
      // Nested messages are written through their own adapters, which first write their encoded
      // size and then their bytes.
      if (value.manager_mode_restrictions != null) ManagerModeRestrictions.ADAPTER.encodeWithTag(writer, 20, value.manager_mode_restrictions);
      if (value.merchant_register_settings != null) MerchantRegisterSettings.ADAPTER.encodeWithTag(writer, 21, value.merchant_register_settings);
      if (value.merchant_units != null) MerchantUnit.ADAPTER.asRepeated().encodeWithTag(writer, 22, value.merchant_units);
      if (value.gift_cards != null) GiftCards.ADAPTER.encodeWithTag(writer, 23, value.gift_cards);
      if (value.instant_deposits != null) InstantDeposits.ADAPTER.encodeWithTag(writer, 24, value.instant_deposits);
      if (value.tax_ids != null) TaxId.ADAPTER.asRepeated().encodeWithTag(writer, 25, value.tax_ids);
      if (value.latest_client_version != null) ProtoAdapter.INT32.encodeWithTag(writer, 26, value.latest_client_version);
      if (value.api_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 27, value.api_url);
      if (value.store_and_forward_key != null) StoreAndForwardKey.ADAPTER.encodeWithTag(writer, 28, value.store_and_forward_key);
      if (value.store_and_forward_bill_key != null) StoreAndForwardKey.ADAPTER.encodeWithTag(writer, 29, value.store_and_forward_bill_key);
      if (value.store_and_forward_payment_expiration_seconds != null) ProtoAdapter.INT32.encodeWithTag(writer, 30, value.store_and_forward_payment_expiration_seconds);
      if (value.store_and_forward_user_credential != null) StoreAndForwardUserCredential.ADAPTER.encodeWithTag(writer, 31, value.store_and_forward_user_credential);
      if (value.server_time != null) ProtoAdapter.STRING.encodeWithTag(writer, 32, value.server_time);
      if (value.tipping != null) Tipping.ADAPTER.encodeWithTag(writer, 33, value.tipping);
      if (value.tutorial != null) Tutorial.ADAPTER.encodeWithTag(writer, 34, value.tutorial);
      if (value.employee != null) EmployeesEntity.ADAPTER.encodeWithTag(writer, 35, value.employee);
      if (value.r12_getting_started_video_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 39, value.r12_getting_started_video_url);
      // Strings in this list go out as separate tag-40 records, not packed, because packing does
      // not apply to length-delimited values.
      if (value.api_url_list != null) ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 40, value.api_url_list);
      if (value.loyalty_program != null) LoyaltyProgram.ADAPTER.encodeWithTag(writer, 42, value.loyalty_program);
      if (value.business_banking != null) BusinessBanking.ADAPTER.encodeWithTag(writer, 43, value.business_banking);
      if (value.subscriptions != null) Subscription.ADAPTER.asRepeated().encodeWithTag(writer, 44, value.subscriptions);
      if (value.api_authorized_application_ids != null) ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 36, value.api_authorized_application_ids);
      if (value.open_tickets != null) OpenTickets.ADAPTER.encodeWithTag(writer, 37, value.open_tickets);
      if (value.device_credential != null) DeviceCredential.ADAPTER.encodeWithTag(writer, 38, value.device_credential);
      if (value.forced_offline_mode_server_urls != null) ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 41, value.forced_offline_mode_server_urls);
      if (value.disputes != null) Disputes.ADAPTER.encodeWithTag(writer, 45, value.disputes);
      if (value.installments_settings != null) InstallmentsSettings.ADAPTER.encodeWithTag(writer, 46, value.installments_settings);
      if (value.frozen != null) ProtoAdapter.BOOL.encodeWithTag(writer, 47, value.frozen);
      if (value.help_center_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 48, value.help_center_url);
      // Unknown bytes kept from decoding go last. A message read from a newer producer and written
      // again therefore keeps fields this class does not recognize, though they move to the end.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AccountStatusResponse decode(ProtoReader reader) throws IOException {
      // A fresh builder, so any field absent from the bytes stays null and any list starts empty.
      Builder builder = new Builder();
      // The token marks where this message ends within the stream; endMessage below must receive
      // the same token for a nested read to resume correctly.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up, ending the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Singular fields are set through their setters, so if a tag appears twice the later
          // value wins.
          case 1: builder.success(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.message(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.error_title(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.error_message(ProtoAdapter.STRING.decode(reader)); break;
          // Nested messages are decoded fully here. A second tag-6 record replaces the first user
          // rather than merging with it.
          case 6: builder.user(User.ADAPTER.decode(reader)); break;
          case 7: builder.return_policy(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.limits(Limits.ADAPTER.decode(reader)); break;
          case 9: builder.features(FlagsAndPermissions.ADAPTER.decode(reader)); break;
          // Repeated fields add straight to the builder's list, skipping the setter's element
          // check, one element per record in wire order.
          case 10: builder.other_tenders.add(OtherTenderType.ADAPTER.decode(reader)); break;
          case 11: builder.third_party_card_tender(OtherTenderType.ADAPTER.decode(reader)); break;
          case 12: builder.notifications.add(Notification.ADAPTER.decode(reader)); break;
          case 13: builder.preferences(Preferences.ADAPTER.decode(reader)); break;
          case 14: builder.bank_account_status(ProtoAdapter.STRING.decode(reader)); break;
          case 15: builder.delegation(Delegation.ADAPTER.decode(reader)); break;
          case 16: builder.fees(ProcessingFees.ADAPTER.decode(reader)); break;
          case 17: builder.fee_types(FeeTypesProto.ADAPTER.decode(reader)); break;
          case 18: builder.manager_mode_pin_set(ProtoAdapter.BOOL.decode(reader)); break;
          case 19: builder.manager_mode_hashed_pin(ProtoAdapter.STRING.decode(reader)); break;
          case 20: builder.manager_mode_restrictions(ManagerModeRestrictions.ADAPTER.decode(reader)); break;
          case 21: builder.merchant_register_settings(MerchantRegisterSettings.ADAPTER.decode(reader)); break;
          // Same append-per-record handling for merchant units at tag 22.
          case 22: builder.merchant_units.add(MerchantUnit.ADAPTER.decode(reader)); break;
          case 23: builder.gift_cards(GiftCards.ADAPTER.decode(reader)); break;
          case 24: builder.instant_deposits(InstantDeposits.ADAPTER.decode(reader)); break;
          case 25: builder.tax_ids.add(TaxId.ADAPTER.decode(reader)); break;
          case 26: builder.latest_client_version(ProtoAdapter.INT32.decode(reader)); break;
          case 27: builder.api_url(ProtoAdapter.STRING.decode(reader)); break;
          case 28: builder.store_and_forward_key(StoreAndForwardKey.ADAPTER.decode(reader)); break;
          case 29: builder.store_and_forward_bill_key(StoreAndForwardKey.ADAPTER.decode(reader)); break;
          case 30: builder.store_and_forward_payment_expiration_seconds(ProtoAdapter.INT32.decode(reader)); break;
          case 31: builder.store_and_forward_user_credential(StoreAndForwardUserCredential.ADAPTER.decode(reader)); break;
          case 32: builder.server_time(ProtoAdapter.STRING.decode(reader)); break;
          case 33: builder.tipping(Tipping.ADAPTER.decode(reader)); break;
          case 34: builder.tutorial(Tutorial.ADAPTER.decode(reader)); break;
          case 35: builder.employee(EmployeesEntity.ADAPTER.decode(reader)); break;
          // Tag 36 sits between other cases here because the switch follows tag numbers, not field
          // declaration order.
          case 36: builder.api_authorized_application_ids.add(ProtoAdapter.STRING.decode(reader)); break;
          case 37: builder.open_tickets(OpenTickets.ADAPTER.decode(reader)); break;
          case 38: builder.device_credential(DeviceCredential.ADAPTER.decode(reader)); break;
          case 39: builder.r12_getting_started_video_url(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-40 record adds one string to api_url_list.
          case 40: builder.api_url_list.add(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-41 record adds one string to forced_offline_mode_server_urls.
          case 41: builder.forced_offline_mode_server_urls.add(ProtoAdapter.STRING.decode(reader)); break;
          case 42: builder.loyalty_program(LoyaltyProgram.ADAPTER.decode(reader)); break;
          case 43: builder.business_banking(BusinessBanking.ADAPTER.decode(reader)); break;
          case 44: builder.subscriptions.add(Subscription.ADAPTER.decode(reader)); break;
          case 45: builder.disputes(Disputes.ADAPTER.decode(reader)); break;
          case 46: builder.installments_settings(InstallmentsSettings.ADAPTER.decode(reader)); break;
          case 47: builder.frozen(ProtoAdapter.BOOL.decode(reader)); break;
          case 48: builder.help_center_url(ProtoAdapter.STRING.decode(reader)); break;
          // An unrecognized tag is read according to its wire encoding and kept with that tag and
          // encoding, so encode can write it back.
          default: {
            // Peeks at the wire type of the current field so the matching raw adapter (varint,
            // fixed32, fixed64 or length-delimited) reads exactly that field's bytes.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the message scope opened by beginMessage; nested reads depend on this happening
      // before build.
      reader.endMessage(token);
      // build() turns the builder's mutable lists into immutable copies inside the constructor.
      return builder.build();
    }

    /**
     * Returns a copy where every non-null nested message, and every element of each message list,
     * has gone through its own adapter's redact. Scalars and string lists are copied unchanged,
     * and unknown fields are dropped.
     */
    @Override
    public AccountStatusResponse redact(AccountStatusResponse value) {
      // newBuilder supplies mutable copies of the lists, so the in-place edits below never reach
      // the original message.
      Builder builder = value.newBuilder();
      // Each singular message field is replaced by its redacted form only when present; a null
      // field stays null.
      if (builder.user != null) builder.user = User.ADAPTER.redact(builder.user);
      if (builder.limits != null) builder.limits = Limits.ADAPTER.redact(builder.limits);
      if (builder.features != null) builder.features = FlagsAndPermissions.ADAPTER.redact(builder.features);
      // Replaces each element of the builder's list with its redacted form in place, which needs
      // the mutable list that newBuilder made.
      Internal.redactElements(builder.other_tenders, OtherTenderType.ADAPTER);
      if (builder.third_party_card_tender != null) builder.third_party_card_tender = OtherTenderType.ADAPTER.redact(builder.third_party_card_tender);
      Internal.redactElements(builder.notifications, Notification.ADAPTER);
      if (builder.preferences != null) builder.preferences = Preferences.ADAPTER.redact(builder.preferences);
      if (builder.delegation != null) builder.delegation = Delegation.ADAPTER.redact(builder.delegation);
      if (builder.fees != null) builder.fees = ProcessingFees.ADAPTER.redact(builder.fees);
      if (builder.fee_types != null) builder.fee_types = FeeTypesProto.ADAPTER.redact(builder.fee_types);
      if (builder.manager_mode_restrictions != null) builder.manager_mode_restrictions = ManagerModeRestrictions.ADAPTER.redact(builder.manager_mode_restrictions);
      if (builder.merchant_register_settings != null) builder.merchant_register_settings = MerchantRegisterSettings.ADAPTER.redact(builder.merchant_register_settings);
      Internal.redactElements(builder.merchant_units, MerchantUnit.ADAPTER);
      if (builder.gift_cards != null) builder.gift_cards = GiftCards.ADAPTER.redact(builder.gift_cards);
      if (builder.instant_deposits != null) builder.instant_deposits = InstantDeposits.ADAPTER.redact(builder.instant_deposits);
      Internal.redactElements(builder.tax_ids, TaxId.ADAPTER);
      if (builder.store_and_forward_key != null) builder.store_and_forward_key = StoreAndForwardKey.ADAPTER.redact(builder.store_and_forward_key);
      if (builder.store_and_forward_bill_key != null) builder.store_and_forward_bill_key = StoreAndForwardKey.ADAPTER.redact(builder.store_and_forward_bill_key);
      if (builder.store_and_forward_user_credential != null) builder.store_and_forward_user_credential = StoreAndForwardUserCredential.ADAPTER.redact(builder.store_and_forward_user_credential);
      if (builder.tipping != null) builder.tipping = Tipping.ADAPTER.redact(builder.tipping);
      if (builder.tutorial != null) builder.tutorial = Tutorial.ADAPTER.redact(builder.tutorial);
      if (builder.employee != null) builder.employee = EmployeesEntity.ADAPTER.redact(builder.employee);
      if (builder.loyalty_program != null) builder.loyalty_program = LoyaltyProgram.ADAPTER.redact(builder.loyalty_program);
      if (builder.business_banking != null) builder.business_banking = BusinessBanking.ADAPTER.redact(builder.business_banking);
      Internal.redactElements(builder.subscriptions, Subscription.ADAPTER);
      if (builder.open_tickets != null) builder.open_tickets = OpenTickets.ADAPTER.redact(builder.open_tickets);
      if (builder.device_credential != null) builder.device_credential = DeviceCredential.ADAPTER.redact(builder.device_credential);
      if (builder.disputes != null) builder.disputes = Disputes.ADAPTER.redact(builder.disputes);
      if (builder.installments_settings != null) builder.installments_settings = InstallmentsSettings.ADAPTER.redact(builder.installments_settings);
      // Drops the preserved unknown bytes, since their content is not known and so cannot be
      // redacted field by field.
      builder.clearUnknownFields();
      // Builds the redacted copy; the original value is left unchanged.
      return builder.build();
    }
  }
}
