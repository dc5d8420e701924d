package com.squareup.ui.crm.cards;

import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.CardScreen;
import com.squareup.crm.viewcustomerconfiguration.api.CrmAppointmentsViewModel.CrmAppointmentsSectionViewModel.CrmAppointmentRowViewModel;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import java.util.List;
import org.threeten.bp.Instant;
import rx.Observable;

/**
 * Card screen of a customer flow listing all of the customer's past or all upcoming appointments.
 */
@CardScreen
public class AllAppointmentsScreen extends InCrmScope {
  public final Type type;

  public AllAppointmentsScreen(RegisterTreeKey crmPath, Type type) {
    super(crmPath);
    this.type = type;
  }

  /** Written in the order CREATOR reads: the customer flow's key, then the screen state. */
  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(crmPath, flags);
    out.writeInt(type.ordinal());
  }

  public static final Parcelable.Creator<AllAppointmentsScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new AllAppointmentsScreen(
          in.readParcelable(RegisterTreeKey.class.getClassLoader()),
          Type.values()[in.readInt()]));

  public interface Runner {
    void closeAllAppointmentsScreen();

    Observable<List<CrmAppointmentRowViewModel>> pastAppointments();

    Observable<List<CrmAppointmentRowViewModel>> upcomingAppointments();

    void showAppointmentDetail(String appointmentToken, Instant start);

    void showCreateAppointment();
  }

  /** Which appointments the card lists. */
  public enum Type {
    PAST,
    UPCOMING
  }
}
