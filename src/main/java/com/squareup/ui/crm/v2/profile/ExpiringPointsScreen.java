package com.squareup.ui.crm.v2.profile;

import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.CardScreen;
import com.squareup.protos.client.loyalty.GetExpiringPointsStatusResponse.PointsDeadline;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import java.util.Collections;
import java.util.List;
import rx.Observable;

/**
 * Card screen of a customer flow listing when the points of the customer's loyalty account
 * expire.
 */
@CardScreen
public class ExpiringPointsScreen extends InCrmScope {
  public ExpiringPointsScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  /** Written in the order CREATOR reads: the customer flow's key. */
  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(crmPath, flags);
  }

  public static final Parcelable.Creator<ExpiringPointsScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new ExpiringPointsScreen(
          in.readParcelable(RegisterTreeKey.class.getClassLoader())));

  public interface Runner {
    /** Starts with the loading data, then the deadlines or the error. */
    Observable<ScreenData> expiringPointsScreenData();

    void closeExpiringPointsScreen();
  }

  /**
   * What the card shows: the deadlines with the text of the program's expiration policy (or the
   * empty text), a spinner while loading, or an error message.
   */
  public static final class ScreenData {
    public final List<PointsDeadline> deadlines;
    /** The expiration policy, or the text for no deadlines; null while loading or on error. */
    public final String message;
    public final boolean loading;
    /** Null unless the deadlines could not be loaded. */
    public final String errorMessage;

    public ScreenData(List<PointsDeadline> deadlines, String message, boolean loading,
        String errorMessage) {
      this.deadlines = deadlines;
      this.message = message;
      this.loading = loading;
      this.errorMessage = errorMessage;
    }

    public static ScreenData forLoading() {
      return new ScreenData(Collections.emptyList(), null, true, null);
    }

    public static ScreenData forError(String errorMessage) {
      return new ScreenData(Collections.emptyList(), null, false, errorMessage);
    }
  }
}
