package com.squareup.payment.ledger;

import io.reactivex.Single;

/** Sends the transaction ledger's diagnostics; the Single emits whether the report was sent. */
public interface DiagnosticsReporter {
  Single<Boolean> sendDiagnosticsReport();
}
