package com.squareup.api;

/**
 * An API request as {@link ApiValidator} checks it: its version, its sender, the location it
 * names, and either a charge ({@link #transactionParams}) or a card to store
 * ({@link #saveCardOnFileParams}).
 */
public class RequestParams {
  public final ApiVersion apiVersion;
  public final ClientInfo clientInfo;
  /** The location (merchant) the request is meant for, or null for any. */
  public final String locationId;
  /** Set for a charge request, else null. */
  public final TransactionParams transactionParams;
  /** Set for a request to store a card on file, else null. */
  public final SaveCardOnFileParams saveCardOnFileParams;

  public RequestParams(ApiVersion apiVersion, ClientInfo clientInfo, String locationId,
      TransactionParams transactionParams, SaveCardOnFileParams saveCardOnFileParams) {
    this.apiVersion = apiVersion;
    this.clientInfo = clientInfo;
    this.locationId = locationId;
    this.transactionParams = transactionParams;
    this.saveCardOnFileParams = saveCardOnFileParams;
  }

  public boolean isWebRequest() {
    return clientInfo.isWebRequest;
  }

  public boolean isChargeRequest() {
    return transactionParams != null;
  }

  public boolean isStoreCardRequest() {
    return saveCardOnFileParams != null;
  }

  /** A request to store a card on file for a customer. */
  public static class SaveCardOnFileParams {
    public final String customerId;

    public SaveCardOnFileParams(String customerId) {
      this.customerId = customerId;
    }
  }
}
