/*
 * App-scoped account gateway that sends requests through a lazily created AccountService. It keeps
 * three stores in step: the login response cache, the persistent account status service and single
 * sign-on. Each request method turns the service's Single into a SuccessOrFailure result. init
 * hands the status service to the cache. A login response either fills all three stores or, when
 * it did not succeed, clears them all through clearCache.
 */
package com.squareup.account

import com.squareup.account.accountservice.AppAccountCache
import com.squareup.accountstatus.PersistentAccountStatusService
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.receiving.StandardReceiver.SuccessOrFailure
import com.squareup.server.ErrorLoggingCallback
import com.squareup.server.SimpleResponse
import com.squareup.server.account.AccountService
import com.squareup.server.account.CreateBody
import com.squareup.server.account.CreateResponse
import com.squareup.server.account.MerchantProfileResponse
import com.squareup.server.account.UpdateRegistrationBody
import com.squareup.server.account.protos.AccountStatusResponse
import com.squareup.singlesignon.SingleSignOn
import dagger.Lazy
import io.reactivex.Single
import javax.inject.Inject
import shadow.okhttp3.MediaType
import shadow.okhttp3.MultipartBody
import shadow.okhttp3.RequestBody

@SingleIn(AppScope::class)
class PersistentAccountService @Inject internal constructor(
  private val service: Lazy<AccountService>,
  private val cache: LogInResponseCache,
  private val delegate: PersistentAccountStatusService,
  private val singleSignOn: SingleSignOn
) : AppAccountCache {

  /**
   * Read from the cache on every access, so it follows each later replaceCache or clearCache.
   */
  val sessionToken: String
    get() = cache.sessionToken

  fun init() {
    cache.init(delegate)
  }

  /**
   * Posts the signup body. The inner map applies populateDefaultValue to the response held inside
   * the result.
   */
  fun create(request: CreateBody): Single<SuccessOrFailure<CreateResponse>> {
    return service.get()
        .create(request)
        .successOrFailure()
        .map { result -> result.map { response -> response.populateDefaultValue() } }
  }

  fun reportOutOfBandReader(postHack: String): Single<SuccessOrFailure<SimpleResponse>> {
    return service.get()
        .reportOutOfBandReader(postHack)
        .successOrFailure()
  }

  fun updateRegistrationId(body: UpdateRegistrationBody): Single<SuccessOrFailure<SimpleResponse>> {
    return service.get()
        .updateRegistrationId(body)
        .successOrFailure()
  }

  fun getMerchantProfile(): Single<SuccessOrFailure<MerchantProfileResponse>> {
    return service.get()
        .merchantProfile
        .successOrFailure()
  }

  /**
   * Sends a multipart profile update. The three flags and both image parts go through as given,
   * each string becomes a text/plain part, and a null string stays null. Once the call emits its
   * result, the status service is asked for a fresh account status through an ErrorLoggingCallback
   * labelled "Profile Updated".
   */
  fun updateMerchantProfile(
    depositsControlled: Boolean?,
    isInstantDepositEligible: Boolean?,
    edible: Boolean?,
    portraitImage: MultipartBody.Part?,
    landscapeImage: MultipartBody.Part?,
    businessPhone: String?,
    indirectSupplyPartnerCode: String?,
    productionServicesAgreementVersion: String?,
    addressLineOne: String?,
    addressLineTwo: String?,
    city: String?,
    country: String?,
    coordinates: String?,
    postalCode: String?,
    state: String?,
    unitToken: String?,
    defaultLanguage: String?,
    extraField: String?
  ): Single<SuccessOrFailure<MerchantProfileResponse>> {
    return service.get().updateMerchantProfile(
        depositsControlled,
        isInstantDepositEligible,
        edible,
        portraitImage,
        landscapeImage,
        businessPhone.toRequestBody(),
        indirectSupplyPartnerCode.toRequestBody(),
        productionServicesAgreementVersion.toRequestBody(),
        addressLineOne.toRequestBody(),
        addressLineTwo.toRequestBody(),
        city.toRequestBody(),
        country.toRequestBody(),
        coordinates.toRequestBody(),
        postalCode.toRequestBody(),
        state.toRequestBody(),
        unitToken.toRequestBody(),
        defaultLanguage.toRequestBody(),
        extraField.toRequestBody()
    ).successOrFailure()
        .doOnSuccess { delegate.status(ErrorLoggingCallback("Profile Updated")) }
  }

  /**
   * For example, "Main St" becomes a text/plain body, and null becomes null, so that field part is
   * not built.
   */
  private fun String?.toRequestBody(): RequestBody? =

      if (this == null) null else RequestBody.create(TEXT_PLAIN, this)

  /**
   * Wipes the login cache, the stored account status and the single sign-on session token
   * together, so no store keeps a session the others have dropped.
   */
  override fun clearCache() {
    cache.clearCache()
    delegate.clearCache()
    singleSignOn.clearSessionToken()
  }

  fun onLoginResponseReceived(
    sessionToken: String,
    response: AccountStatusResponse
  ) {
    // A null success counts as failure just like false, so the stores are emptied rather than
    // keeping an earlier session.
    if (response.success != true) {
      clearCache()
      return
    }

    // The cache and single sign-on receive the token first, and only then does the status service
    // receive the response.
    cache.replaceCache(sessionToken)

    singleSignOn.sessionToken = sessionToken

    delegate.onLoginResponseReceived(response)
  }

  companion object {
    private val TEXT_PLAIN = MediaType.get("text/plain")
  }
}
