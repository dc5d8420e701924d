/*
 * A card screen key for the upload layout that parcels its enclosing attachments scope. When the
 * layout's view is bound, it receives the upload coordinator from that scope's component, so the
 * coordinator shares that scope's objects.
 */
package com.squareup.ui.crm.cards;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.dagger.Components;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.crm.flow.InProfileAttachmentsScope;
import com.squareup.ui.crm.flow.ProfileAttachmentsScope;
import shadow.com.squareup.coordinators.Coordinator;
import shadow.com.squareup.coordinators.CoordinatorProvider;

/** Uploads the picked file and shows its progress, then success or failure. */
@CardScreen
public class ProfileAttachmentsUploadScreen extends InProfileAttachmentsScope
    implements CoordinatorProvider, LayoutScreen {
  public static final Parcelable.Creator<ProfileAttachmentsUploadScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new ProfileAttachmentsUploadScreen(
          in.readParcelable(ProfileAttachmentsScope.class.getClassLoader())));

  public ProfileAttachmentsUploadScreen(ProfileAttachmentsScope profileAttachmentsScope) {
    super(profileAttachmentsScope);
  }

  /**
   * The component is found through the view, so the view must sit inside the attachments scope or
   * this lookup fails.
   */
  @Override public Coordinator provideCoordinator(View view) {
    return Components.component(view, ProfileAttachmentsScope.Component.class)
        .profileAttachmentsUploadCoordinator();
  }

  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    // Writes the one parcelable that CREATOR reads back, in the same order.
    out.writeParcelable(profileAttachmentsPath, flags);
  }

  @Override public int screenLayout() {
    // The card's layout; the coordinator from provideCoordinator is attached to the view built
    // from it.
    return R.layout.crm_profile_attachments_upload_view;
  }
}
