/*
 * Holds the merchant profile that the account API returns when it is read or updated, next to the
 * success flag, title and message inherited from SimpleResponse.
 */
package com.squareup.server.account;

import com.squareup.server.SimpleResponse;

/** The merchant's public profile (business name, contact, address, images). */
public class MerchantProfileResponse extends SimpleResponse {
  /**
   * None of these strings gets a default here, so any of them may be null when the server leaves
   * it out.
   */
  public final String business_name;
  public final String business_phone;
  public final String address_line_1;
  public final String address_line_2;
  public final String city;
  public final String state;
  public final String postal_code;
  public final String country_code;
  public final String curated_image_url;

  public MerchantProfileResponse(boolean success, String title, String message,
      String businessName, String businessPhone, String addressLine1, String addressLine2,
      String city, String state, String postalCode, String countryCode, String curatedImageUrl) {
    super(success, title, message);
    this.business_name = businessName;
    this.business_phone = businessPhone;
    this.address_line_1 = addressLine1;
    this.address_line_2 = addressLine2;
    this.city = city;
    this.state = state;
    this.postal_code = postalCode;
    this.country_code = countryCode;
    this.curated_image_url = curatedImageUrl;
  }
}
