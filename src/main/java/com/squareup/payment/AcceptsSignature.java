package com.squareup.payment;

import com.squareup.signature.SignatureAsJson;
import javax.annotation.Nullable;

/** A payment the buyer may be asked to sign. */
public interface AcceptsSignature {
  /** Whether the buyer is asked to sign for the tender in flight. */
  boolean askForSignature();

  /** Stores the signature drawn by the buyer, or clears it with null. */
  void setVectorSignature(@Nullable SignatureAsJson signature);
}
