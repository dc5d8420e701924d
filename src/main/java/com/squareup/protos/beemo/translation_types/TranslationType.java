/*
 * Lists the values a TranslationType field may carry, each constant paired with a fixed protobuf
 * number from 1 to 72. getValue gives the number written on the wire. The static fromValue maps a
 * number back to its constant and returns null for any number outside that set. ADAPTER plugs this
 * pair into Wire's EnumAdapter, whose fromValue override defers to the static lookup, so
 * NameOrTranslationType can encode and decode the enum.
 */
package com.squareup.protos.beemo.translation_types;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum TranslationType implements WireEnum {
  /**
   * The numbers run without gaps from 1 to 72 in declaration order. The number, not the position,
   * goes on the wire, so a new constant needs an unused number and a matching case in fromValue.
   */
  DEFAULT_ITEM(1),
  DEFAULT_DISCOUNT(2),
  DEFAULT_COMP_REASON(3),
  DEFAULT_SALES_TAX(4),
  DEFAULT_TIP(5),
  CUSTOM_AMOUNT_ITEM(6),
  DEFAULT_ITEM_VARIATION(7),
  DEFAULT_ITEM_MODIFIER(8),
  DEFAULT_MODIFIER_SET(9),
  DEFAULT_DEVICE(10),
  DEFAULT_DEVICE_CREDENTIAL(11),
  NO_CATEGORY(12),
  NO_COMP_REASON(13),
  NO_DISCOUNT(14),
  NO_MODIFIER(15),
  NO_SUBUNIT(16),
  CUSTOM_AMOUNT_ITEM_VARIATION(17),
  NO_MODIFIER_SET(18),
  NO_TAX(19),
  NO_MOBILE_STAFF(20),
  NO_EMPLOYEE(21),
  NO_GIFT_CARD(22),
  NO_DINING_OPTION(23),
  NO_VOID_REASON(24),
  NO_COMP(25),
  NO_DEVICE_CREDENTIAL(26),
  NO_EMPLOYEE_ROLE(27),
  EMPLOYEE_ROLE_ACCOUNT_OWNER_ROLE(28),
  EMPLOYEE_ROLE_OWNER_ROLE(29),
  EMPLOYEE_ROLE_DELETED_ROLE(30),
  EMPLOYEE_ROLE_MOBILE_STAFF_ROLE(31),
  NO_CONVERSATIONAL_MODE(32),
  DEFAULT_MEASUREMENT_UNIT(33),
  NO_SURCHARGE(34),
  DEFAULT_SURCHARGE_NAME(35),
  NO_CONTACT_TOKEN(36),
  UNKNOWN_PAYMENT_SOURCE_NAME(37),
  NO_PAYMENT_SOURCE_NAME(38),
  NO_TICKET_GROUP(39),
  TICKET_GROUP_NAME(40),
  NO_TICKET_TEMPLATE(41),
  NO_TICKET_TEMPLATE_CUSTOM_CHECK(42),
  TICKET_NAME(43),
  REFUND(44),
  CASH_REFUND(45),
  CHANGE(46),
  SWEDISH_ROUNDING(47),
  UNITEMIZED_TAX(48),
  INCLUSIVE_TAX(49),
  CREDIT(50),
  NO_REPORTING_GROUP(51),
  SURCHARGE(52),
  DEFAULT_ORDER_SOURCE_NAME(53),
  ORDER_SOURCE_REGISTER(54),
  SURCHARGE_AUTO_GRATUITY(55),
  ORDER_SOURCE_MARKET(56),
  ORDER_SOURCE_ORDER(57),
  ORDER_SOURCE_EXTERNAL_API(58),
  ORDER_SOURCE_APPOINTMENTS(59),
  ORDER_SOURCE_INVOICES(60),
  ORDER_SOURCE_BILLING(61),
  ORDER_SOURCE_STORE(62),
  ORDER_SOURCE_ONLINE_STORE(63),
  ORDER_SOURCE_STARBUCKS(64),
  ORDER_SOURCE_WHITE_LABEL(65),
  ORDER_SOURCE_PAYROLL(66),
  ORDER_SOURCE_CAPITAL(67),
  ORDER_SOURCE_TERMINAL(68),
  ORDER_SOURCE_EGIFTING(69),
  ORDER_SOURCE_CASH(70),
  ORDER_SOURCE_REGISTER_HARDWARE(71),
  NO_MENU(72);

  /**
   * Shared adapter referenced by message fields of this enum type, such as translation_type in
   * NameOrTranslationType.
   */
  public static final ProtoAdapter<TranslationType> ADAPTER = new ProtoAdapter_TranslationType();

  /**
   * The protobuf number for this constant, set once by the constructor and returned by getValue.
   */
  private final int value;

  TranslationType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static TranslationType fromValue(int value) {
    // Numbers are mapped by an explicit switch rather than by ordinal; for example, 47 returns
    // SWEDISH_ROUNDING and 72 returns NO_MENU.
    switch (value) {
      case 1: return DEFAULT_ITEM;
      case 2: return DEFAULT_DISCOUNT;
      case 3: return DEFAULT_COMP_REASON;
      case 4: return DEFAULT_SALES_TAX;
      case 5: return DEFAULT_TIP;
      case 6: return CUSTOM_AMOUNT_ITEM;
      case 7: return DEFAULT_ITEM_VARIATION;
      case 8: return DEFAULT_ITEM_MODIFIER;
      case 9: return DEFAULT_MODIFIER_SET;
      case 10: return DEFAULT_DEVICE;
      case 11: return DEFAULT_DEVICE_CREDENTIAL;
      case 12: return NO_CATEGORY;
      case 13: return NO_COMP_REASON;
      case 14: return NO_DISCOUNT;
      case 15: return NO_MODIFIER;
      case 16: return NO_SUBUNIT;
      case 17: return CUSTOM_AMOUNT_ITEM_VARIATION;
      case 18: return NO_MODIFIER_SET;
      case 19: return NO_TAX;
      case 20: return NO_MOBILE_STAFF;
      case 21: return NO_EMPLOYEE;
      case 22: return NO_GIFT_CARD;
      case 23: return NO_DINING_OPTION;
      case 24: return NO_VOID_REASON;
      case 25: return NO_COMP;
      case 26: return NO_DEVICE_CREDENTIAL;
      case 27: return NO_EMPLOYEE_ROLE;
      case 28: return EMPLOYEE_ROLE_ACCOUNT_OWNER_ROLE;
      case 29: return EMPLOYEE_ROLE_OWNER_ROLE;
      case 30: return EMPLOYEE_ROLE_DELETED_ROLE;
      case 31: return EMPLOYEE_ROLE_MOBILE_STAFF_ROLE;
      case 32: return NO_CONVERSATIONAL_MODE;
      case 33: return DEFAULT_MEASUREMENT_UNIT;
      case 34: return NO_SURCHARGE;
      case 35: return DEFAULT_SURCHARGE_NAME;
      case 36: return NO_CONTACT_TOKEN;
      case 37: return UNKNOWN_PAYMENT_SOURCE_NAME;
      case 38: return NO_PAYMENT_SOURCE_NAME;
      case 39: return NO_TICKET_GROUP;
      case 40: return TICKET_GROUP_NAME;
      case 41: return NO_TICKET_TEMPLATE;
      case 42: return NO_TICKET_TEMPLATE_CUSTOM_CHECK;
      case 43: return TICKET_NAME;
      case 44: return REFUND;
      case 45: return CASH_REFUND;
      case 46: return CHANGE;
      case 47: return SWEDISH_ROUNDING;
      case 48: return UNITEMIZED_TAX;
      case 49: return INCLUSIVE_TAX;
      case 50: return CREDIT;
      case 51: return NO_REPORTING_GROUP;
      case 52: return SURCHARGE;
      case 53: return DEFAULT_ORDER_SOURCE_NAME;
      case 54: return ORDER_SOURCE_REGISTER;
      case 55: return SURCHARGE_AUTO_GRATUITY;
      case 56: return ORDER_SOURCE_MARKET;
      case 57: return ORDER_SOURCE_ORDER;
      case 58: return ORDER_SOURCE_EXTERNAL_API;
      case 59: return ORDER_SOURCE_APPOINTMENTS;
      case 60: return ORDER_SOURCE_INVOICES;
      case 61: return ORDER_SOURCE_BILLING;
      case 62: return ORDER_SOURCE_STORE;
      case 63: return ORDER_SOURCE_ONLINE_STORE;
      case 64: return ORDER_SOURCE_STARBUCKS;
      case 65: return ORDER_SOURCE_WHITE_LABEL;
      case 66: return ORDER_SOURCE_PAYROLL;
      case 67: return ORDER_SOURCE_CAPITAL;
      case 68: return ORDER_SOURCE_TERMINAL;
      case 69: return ORDER_SOURCE_EGIFTING;
      case 70: return ORDER_SOURCE_CASH;
      case 71: return ORDER_SOURCE_REGISTER_HARDWARE;
      case 72: return NO_MENU;
      // 0, negative numbers and anything above 72 fall through to null here, so callers must
      // handle a missing constant.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    // Wire calls this when encoding, so DEFAULT_TIP is written as 5.
    return value;
  }

  /**
   * Supplies the number-to-constant lookup that the Wire EnumAdapter base class needs in order to
   * decode.
   */
  private static final class ProtoAdapter_TranslationType extends EnumAdapter<TranslationType> {
    ProtoAdapter_TranslationType() {
      super(TranslationType.class);
    }

    @Override
    protected TranslationType fromValue(int value) {
      // Delegates to the static lookup so that the adapter and direct callers agree, and unmapped
      // numbers come back as null here too.
      return TranslationType.fromValue(value);
    }
  }
}
