/*
 * Pairs each way an API request can fail with the Android string resource that describes it.
 * ApiValidationException carries one of these values, with an optional description that replaces
 * the resource's text, and the transaction, card-on-file and reader-settings controllers take them
 * to report failures.
 */
package com.squareup.api;

import com.squareup.sdk.reader.api.R;

/** Why an API request failed; each carries the string resource that describes it. */
public enum ApiErrorResult {
  /**
   * Constants are kept in alphabetical order and grouped by prefix: BUYER_FLOW_CANCELED_ for a
   * buyer flow that ended early, split by what ended it, CUSTOMER_ and SETTINGS_ for failures
   * grouped under customers or settings, and INVALID_ or MISSING_ for request values that fail
   * checks.
   */
  BUYER_FLOW_CANCELED_CLIENT_INITIATED_APP_TERMINATION(R.string.api_error_buyer_flow_canceled_client_initiated_app_termination),
  BUYER_FLOW_CANCELED_CLIENT_INITIATED_TIMEOUT(R.string.api_error_buyer_flow_canceled_client_initiated_timeout),
  BUYER_FLOW_CANCELED_HUMAN_INITIATED(R.string.api_error_buyer_flow_canceled_human_initiated),
  BUYER_FLOW_CANCELED_READER_INITIATED(R.string.api_error_buyer_flow_canceled_reader_initiated),
  BUYER_FLOW_CANCELED_UNEXPECTED(R.string.api_error_buyer_flow_canceled_unexpected),
  CUSTOMER_EXCEPTION_NOT_A_NETWORK_ERROR(R.string.api_error_customer_exception_not_a_network_error),
  CUSTOMER_INVALID_ID(R.string.api_error_customer_invalid_id),
  CUSTOMER_NOT_SUPPORTED(R.string.api_error_customer_not_supported),
  CUSTOMER_NO_NETWORK(R.string.api_error_customer_no_network),
  CUSTOMER_NO_SERVER(R.string.api_error_customer_no_server),
  CUSTOMER_UNEXPECTED_HTTP_ERROR(R.string.api_error_customer_unexpected_http_error),
  CUSTOMER_UNKNOWN_ERROR(R.string.api_error_customer_unknown_error),
  /**
   * An INVALID_ value means the request gave the value but it failed a check, while the matching
   * MISSING_ value, where there is one, means the request left it out, as with MISSING_CURRENCY
   * beside INVALID_CURRENCY.
   */
  INVALID_AMOUNT_TOO_HIGH(R.string.api_error_invalid_amount_too_high),
  INVALID_AMOUNT_TOO_LOW(R.string.api_error_invalid_amount_too_low),
  INVALID_API_VERSION(R.string.api_error_invalid_api_version),
  INVALID_CHARGE_AMOUNT(R.string.api_error_invalid_charge_amount),
  INVALID_CURRENCY(R.string.api_error_invalid_currency),
  INVALID_MERCHANT_ID(R.string.api_error_invalid_merchant_id),
  INVALID_PACKAGE(R.string.api_error_invalid_package),
  INVALID_SANDBOX_CLIENT_ID(R.string.api_error_invalid_sandbox_client_id),
  INVALID_START_METHOD(R.string.api_error_invalid_start_method),
  INVALID_TIMEOUT(R.string.api_error_invalid_timeout),
  INVALID_WEB_CALLBACK_URI(R.string.api_error_invalid_web_callback_uri),
  MISSING_API_VERSION(R.string.api_error_missing_api_version),
  MISSING_CHARGE_AMOUNT(R.string.api_error_missing_charge_amount),
  MISSING_CLIENT_ID(R.string.api_error_missing_client_id),
  MISSING_CURRENCY(R.string.api_error_missing_currency),
  MISSING_TENDER_TYPE(R.string.api_error_missing_tender_type),
  MISSING_WEB_CALLBACK_URI(R.string.api_error_missing_web_callback_uri),
  NO_EMPLOYEE_LOGGED_IN(R.string.api_error_no_employee_logged_in),
  SETTINGS_INVALID_CLIENT_ID(R.string.api_error_settings_invalid_client_id),
  SETTINGS_NO_NETWORK(R.string.api_error_settings_no_network),
  SETTINGS_NO_SERVER(R.string.api_error_settings_no_server),
  SETTINGS_UNKNOWN_ERROR(R.string.api_error_settings_unknown_error),
  TIMEOUT_TOO_HIGH(R.string.api_error_timeout_too_high),
  TIMEOUT_TOO_LOW(R.string.api_error_timeout_too_low),
  TRANSACTION_IN_PROGRESS(R.string.api_error_transaction_in_progress),
  UNKNOWN_FINGERPRINT(R.string.api_error_unknown_fingerprint),
  UNSUPPORTED_API_VERSION(R.string.api_error_unsupported_api_version),
  UNSUPPORTED_WEB_API_VERSION(R.string.api_error_unsupported_web_api_version),
  USER_NOT_ACTIVATED(R.string.api_error_user_not_activated),
  USER_NOT_LOGGED_IN(R.string.api_error_user_not_logged_in);

  /**
   * A string resource id from the R class imported above, so it must be turned into text through
   * Android resources rather than shown as a number; a new constant needs a matching string
   * resource.
   */
  public final int errorDescriptionResourceId;

  ApiErrorResult(int errorDescriptionResourceId) {
    this.errorDescriptionResourceId = errorDescriptionResourceId;
  }
}
