// Stand-in for a SDK-internal mortar helper (the served mortar 0.19 has its own mortar.PopupPresenter
// for its own Popup; relocated in vendor-libs): presents a Popup, keeping what it shows across
// configuration changes.
package shadow.com.squareup.mortar;

import android.os.Bundle;
import android.os.Parcelable;
import shadow.mortar.Presenter;
import shadow.mortar.bundler.BundleService;

/**
 * Shows a {@link Popup} for {@code D} and takes its result {@code R}. What is showing is saved in
 * the scope's bundle under {@code customStateKey}, and shown again on the next view after a
 * restart.
 */
public abstract class PopupPresenter<D extends Parcelable, R> extends Presenter<Popup<D, R>> {
  private final String whatToShowKey;
  private D whatToShow;

  protected PopupPresenter(String customStateKey) {
    this.whatToShowKey = getClass().getName() + "-" + customStateKey;
  }

  protected PopupPresenter() {
    this("");
  }

  /** What the popup shows, or null. */
  public D showing() {
    return whatToShow;
  }

  public void show(D info) {
    if (info == null) throw new NullPointerException("info");
    if (info.equals(whatToShow)) return;
    whatToShow = info;
    if (hasView()) getView().show(whatToShow, false, this);
  }

  public void dismiss() {
    if (whatToShow == null) return;
    whatToShow = null;
    if (hasView() && getView().isShowing()) getView().dismiss();
  }

  /** The popup is done: it stops showing and {@link #onPopupResult} gets {@code result}. */
  public final void onDismissed(R result) {
    whatToShow = null;
    if (hasView() && getView().isShowing()) getView().dismiss();
    onPopupResult(result);
  }

  protected abstract void onPopupResult(R result);

  @Override protected BundleService extractBundleService(Popup<D, R> popup) {
    return BundleService.getBundleService(popup.getContext());
  }

  @Override public void dropView(Popup<D, R> view) {
    if (view.isShowing()) view.dismiss();
    super.dropView(view);
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    if (whatToShow == null && savedInstanceState != null) {
      whatToShow = savedInstanceState.getParcelable(whatToShowKey);
    }
    if (whatToShow != null && hasView() && !getView().isShowing()) {
      getView().show(whatToShow, true, this);
    }
  }

  @Override protected void onSave(Bundle outState) {
    if (whatToShow != null) outState.putParcelable(whatToShowKey, whatToShow);
  }
}
