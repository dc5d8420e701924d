/*
 * Key for a card that shows an image attachment at full size inside the profile attachments scope.
 * The container inflates the layout named by screenLayout and asks provideCoordinator for the
 * coordinator that binds it. That coordinator comes from the scope's component, found through the
 * view. The scope key is the only extra data it parcels.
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

/** Shows an image attachment full size, with its name as title and an options button. */
@CardScreen
public class ProfileAttachmentsImagePreviewScreen extends InProfileAttachmentsScope
    implements CoordinatorProvider, LayoutScreen {
  public static final Parcelable.Creator<ProfileAttachmentsImagePreviewScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new ProfileAttachmentsImagePreviewScreen(
          in.readParcelable(ProfileAttachmentsScope.class.getClassLoader())));

  public ProfileAttachmentsImagePreviewScreen(ProfileAttachmentsScope profileAttachmentsScope) {
    super(profileAttachmentsScope);
  }

  /**
   * Looks up the component from the view, so the view must sit in this scope's context when it is
   * bound.
   */
  @Override public Coordinator provideCoordinator(View view) {
    return Components.component(view, ProfileAttachmentsScope.Component.class)
        .profileAttachmentsImagePreviewCoordinator();
  }

  /**
   * Writes the scope after the superclass data, where CREATOR reads it back.
   */
  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(profileAttachmentsPath, flags);
  }

  @Override public int screenLayout() {
    return R.layout.crm_profile_attachments_image_preview_view;
  }
}
