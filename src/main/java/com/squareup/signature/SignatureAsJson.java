package com.squareup.signature;

import com.squareup.protos.client.Signature;
import java.nio.charset.StandardCharsets;
import shadow.okio.ByteString;

/**
 * A buyer's signature as drawn, in the vector JSON that a payment sends (a signature of type
 * VECTOR_V1): the pad's strokes as the signature pad wrote them.
 */
public final class SignatureAsJson {
  private final String json;

  public SignatureAsJson(String json) {
    if (json == null) throw new NullPointerException("json");
    this.json = json;
  }

  public String getJson() {
    return json;
  }

  /** The signature as the payment's proto carries it. */
  public Signature toSignature() {
    return new Signature.Builder()
        .type(Signature.DataType.VECTOR_V1)
        .data(ByteString.of(json.getBytes(StandardCharsets.UTF_8)))
        .build();
  }

  @Override public boolean equals(Object o) {
    return o instanceof SignatureAsJson && ((SignatureAsJson) o).json.equals(json);
  }

  @Override public int hashCode() {
    return json.hashCode();
  }

  @Override public String toString() {
    return "SignatureAsJson{" + json.length() + " chars}";
  }
}
