package com.squareup.shared.pricing.engine.util;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/** Quantity maps (key to quantity) as the pricing rule search adds and checks them. */
public final class MapUtils {
  private MapUtils() {
  }

  /** The value for key, or defaultValue when the map holds none. A null map holds nothing. */
  public static <K, V> V fetch(Map<K, V> map, K key, V defaultValue) {
    if (map == null) return defaultValue;
    V value = map.get(key);
    return value == null ? defaultValue : value;
  }

  /** A new map with each key's quantities from both maps summed; neither input is changed. */
  public static <K> Map<K, BigDecimal> add(Map<K, BigDecimal> a, Map<K, BigDecimal> b) {
    Map<K, BigDecimal> sum = new HashMap<>();
    if (a != null) sum.putAll(a);
    if (b != null) {
      for (Map.Entry<K, BigDecimal> entry : b.entrySet()) {
        sum.put(entry.getKey(), fetch(sum, entry.getKey(), BigDecimal.ZERO).add(entry.getValue()));
      }
    }
    return sum;
  }

  /** True when some key is taken beyond its cap. Keys without a cap are never exceeded. */
  public static <K> boolean capacityExceeded(Map<K, BigDecimal> caps, Map<K, BigDecimal> taken) {
    if (caps == null || taken == null) return false;
    for (Map.Entry<K, BigDecimal> cap : caps.entrySet()) {
      BigDecimal used = taken.get(cap.getKey());
      if (used != null && cap.getValue() != null && used.compareTo(cap.getValue()) > 0) {
        return true;
      }
    }
    return false;
  }
}
