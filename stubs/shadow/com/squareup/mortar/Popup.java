// Stand-in for a SDK-internal mortar helper (the served mortar 0.19 has its own mortar.Popup, with
// another dismiss; relocated in vendor-libs): a popup a PopupPresenter shows.
package shadow.com.squareup.mortar;

import android.content.Context;
import android.os.Parcelable;

/** Shows {@code D}; when the user is done it reports {@code R} to its presenter. */
public interface Popup<D extends Parcelable, R> {
  void show(D info, boolean fromBackstack, PopupPresenter<D, R> presenter);

  boolean isShowing();

  void dismiss();

  Context getContext();
}
