package com.squareup.checkout;

import com.squareup.api.items.ItemVariation;
import com.squareup.util.Res;

/** Names a variation on a cart line (a variation without a name of its own gets a default one). */
public interface OrderVariationNamer {
  String getName(ItemVariation variation, Res res);
}
