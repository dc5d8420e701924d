// Stand-in for a SDK-internal mortar helper (the served mortar 0.19, relocated in vendor-libs,
// has no com.squareup.mortar package): a view's saved state held in a Bundle.
package shadow.com.squareup.mortar;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/** A view's saved state: its superclass's state and a {@link Bundle} of its own. */
public class BundleSavedState extends View.BaseSavedState {
  public final Bundle bundle;

  public BundleSavedState(Parcelable superState, Bundle bundle) {
    super(superState);
    this.bundle = bundle;
  }

  private BundleSavedState(Parcel in) {
    super(in);
    bundle = in.readBundle(BundleSavedState.class.getClassLoader());
  }

  @Override public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    out.writeBundle(bundle);
  }

  public static final Parcelable.Creator<BundleSavedState> CREATOR =
      new Parcelable.Creator<BundleSavedState>() {
        @Override public BundleSavedState createFromParcel(Parcel in) {
          return new BundleSavedState(in);
        }

        @Override public BundleSavedState[] newArray(int size) {
          return new BundleSavedState[size];
        }
      };
}
