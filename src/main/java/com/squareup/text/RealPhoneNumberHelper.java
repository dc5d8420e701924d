package com.squareup.text;

import android.telephony.PhoneNumberUtils;
import com.squareup.CountryCode;
import javax.inject.Inject;

/**
 * Phone numbers of the logged-in merchant's country (numbers with a leading + may be of any
 * country), checked and formatted by the platform's PhoneNumberUtils.
 */
public class RealPhoneNumberHelper implements PhoneNumberHelper {
  private final CountryCode countryCode;

  @Inject public RealPhoneNumberHelper(CountryCode countryCode) {
    this.countryCode = countryCode;
  }

  /** Whether the number is a valid one of the country; E.164 formatting gives null otherwise. */
  @Override public boolean isValid(String phoneNumber) {
    return phoneNumber != null
        && PhoneNumberUtils.formatNumberToE164(phoneNumber, countryCode.name()) != null;
  }

  @Override public String format(String phoneNumber) {
    if (phoneNumber == null) return null;
    return PhoneNumberUtils.formatNumber(phoneNumber, countryCode.name());
  }
}
