// Stand-in for the relocated Wire "wired" extension's Wired helpers (no registry serves it).
package shadow.com.squareup.wired;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Wired {
  private Wired() {
  }

  /**
   * Populates the defaults of every element. Returns the same list when no element changed, and
   * otherwise a new unmodifiable list holding the populated elements in order.
   */
  public static <T extends PopulatesDefaults<T>> List<T> populateDefaults(List<T> list) {
    List<T> result = null;
    for (int i = 0, size = list.size(); i < size; i++) {
      T element = list.get(i);
      T populated = element == null ? null : element.populateDefaults();
      if (result == null && populated != element) {
        result = new ArrayList<>(list.subList(0, i));
      }
      if (result != null) {
        result.add(populated);
      }
    }
    return result == null ? list : Collections.unmodifiableList(result);
  }
}
