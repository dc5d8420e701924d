/*
 * Enumerates two-letter country codes, each flagged with whether payments are available there.
 * Constants declared without an argument go through the no-arg constructor and get false, so only
 * AU, CA, JP, GB and US carry true. Two static helpers accept null: one tests the flag, and the
 * other parses a string case-insensitively, returning null instead of throwing for null, empty or
 * unknown input.
 */
package com.squareup;

import java.util.Locale;

public enum CountryCode {
  AL, DZ, AO, AI, AG, AR, AM, AW, AU(true), AT, AZ,
  BS, BH, BD, BB, BY, BE, BZ, BJ, BM, BT, BO, BA, BW, BR, BN, BG, BF,
  CV, KH, CM, CA(true), KY, TD, CL, CN, CO, CG, CR, CI, HR, CY, CZ,
  DK, DM, DO, EC, EG, SV, EE, FJ, FI, FR,
  GA, GM, DE, GH, GR, GD, GU, GT, GW, GY,
  HT, HN, HK, HU, IS, IN, ID, IE, IL, IT, JM, JP(true), JO, KZ, KE, KW, KG,
  LA, LV, LB, LS, LR, LY, LI, LT, LU,
  MO, MK, MG, MW, MY, ML, MT, MR, MU, MX, FM, MD, MN, MS, MA, MZ, MM,
  NA, NP, NL, NZ, NI, NE, NG, MP, NO,
  OM,
  PK, PW, PA, PG, PY, PE, PH, PL, PT, PR,
  QA,
  RO, RU, RW,
  ST, SA, SN, RS, SC, SL, SG, SK, SI, SB, ZA, KR, ES, LK, KN, LC, VC, SR, SZ, SE, CH,
  TW, TJ, TZ, TH, TG, TO, TT, TN, TR, TM, TC, TV,
  UG, UA, AE, GB(true), US(true), UY, UZ,
  VE, VN, VG, VI,
  YE,
  ZM, ZW;

  /** Whether payments are available in this country. */
  public final boolean hasPayments;

  private CountryCode(boolean hasPayments) {
    this.hasPayments = hasPayments;
  }

  private CountryCode() {
    this(false);
  }

  /** Check a {@code CountryCode}, ok with nulls.  */
  public static boolean hasPayments(CountryCode countryCode) {
    return countryCode != null && countryCode.hasPayments;
  }

  /** Parse a country constant, first rejecting empty or null strings. */
  public static CountryCode parseCountryCode(String countryCode) {
    if (countryCode == null || countryCode.isEmpty()) return null;
    try {
      // Uppercasing with Locale.US turns "us" into "US" even when the device's default locale has
      // different case rules. valueOf throws for an unknown name such as "XX", which the catch
      // below turns into null.
      return CountryCode.valueOf(countryCode.toUpperCase(Locale.US));
    } catch (IllegalArgumentException e) {
      // Malformed input
      return null;
    }
  }
}
