/*
 * Declares the Retrofit 2 calls of the account API. Each method returns an unsent call wrapped in
 * Response, which the StandardResponse call adapter builds through its one-argument constructor. A
 * 2xx body is then judged by the success flag that every SimpleResponse carries, so a body with
 * success false counts as a rejection.
 */
package com.squareup.server.account;

import com.squareup.server.SimpleResponse;
import com.squareup.server.StandardResponse;

import shadow.okhttp3.MultipartBody;
import shadow.okhttp3.RequestBody;
import shadow.retrofit2.http.Body;
import shadow.retrofit2.http.Field;
import shadow.retrofit2.http.FormUrlEncoded;
import shadow.retrofit2.http.GET;
import shadow.retrofit2.http.Multipart;
import shadow.retrofit2.http.POST;
import shadow.retrofit2.http.PUT;
import shadow.retrofit2.http.Part;

/** The merchant account: sign-up, device registration and the merchant profile. */
public interface AccountService {
  @POST("/1.0/account/create")
  Response<CreateResponse> create(@Body CreateBody body);

  /**
   * A form-encoded POST with one field: the postHack argument is sent under the name post_hack.
   */
  @FormUrlEncoded
  @POST("/1.0/account/report-out-of-band-reader")
  Response<SimpleResponse> reportOutOfBandReader(@Field("post_hack") String postHack);

  @PUT("/1.0/account/registration-id")
  Response<SimpleResponse> updateRegistrationId(@Body UpdateRegistrationBody body);

  @GET("/1.0/account/merchant-profile")
  Response<MerchantProfileResponse> getMerchantProfile();

  /**
   * Each argument becomes one part of the request, and Retrofit leaves out a part whose argument
   * is null. The two image parts have no name because a MultipartBody.Part carries its own
   * headers.
   */
  @Multipart
  @PUT("/1.0/account/merchant-profile")
  Response<MerchantProfileResponse> updateMerchantProfile(
      @Part("deposits_controlled") Boolean depositsControlled,
      @Part("instant_deposit_eligible") Boolean isInstantDepositEligible,
      @Part("edible") Boolean edible,
      @Part MultipartBody.Part portraitImage,
      @Part MultipartBody.Part landscapeImage,
      @Part("business_phone") RequestBody businessPhone,
      @Part("indirect_supply_partner_code") RequestBody indirectSupplyPartnerCode,
      @Part("production_services_agreement_version") RequestBody productionServicesAgreementVersion,
      @Part("address_line_1") RequestBody addressLineOne,
      @Part("address_line_2") RequestBody addressLineTwo,
      @Part("city") RequestBody city,
      @Part("country") RequestBody country,
      @Part("coordinates") RequestBody coordinates,
      @Part("postal_code") RequestBody postalCode,
      @Part("state") RequestBody state,
      @Part("unit_token") RequestBody unitToken,
      @Part("default_language") RequestBody defaultLanguage,
      @Part("extra_field") RequestBody extraField);

  /** Accepted when the body says success. */
  class Response<T extends SimpleResponse> extends StandardResponse<T> {
    /**
     * The call adapter finds this constructor with getDeclaredConstructor(Factory.class), so this
     * exact signature must stay.
     */
    public Response(Factory<T> factory) {
      super(factory);
    }

    /**
     * T is bounded by SimpleResponse, so the flag can be read directly; false makes the receiving
     * code treat the call as rejected.
     */
    @Override public boolean isSuccessful(T response) {
      return response.isSuccessful();
    }
  }
}
