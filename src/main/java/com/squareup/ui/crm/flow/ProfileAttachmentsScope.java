/*
 * Nests under the customer flow's key and is recreated from a parcel when the history is restored.
 * On entering the scope, register gets the runner from this key's Dagger subcomponent and
 * registers it with Mortar, so it receives the scope's callbacks. The same subcomponent supplies
 * the coordinators of the list, image preview and upload screens. doWriteToParcel stores the
 * flow's key, the contact and attachment as encoded proto bytes, and the upload URI. CREATOR reads
 * these back in the same order and decodes the protos, keeping nulls as nulls.
 */
package com.squareup.ui.crm.flow;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.protos.client.rolodex.Attachment;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.cards.ProfileAttachmentsCoordinator;
import com.squareup.ui.crm.cards.ProfileAttachmentsImagePreviewCoordinator;
import com.squareup.ui.crm.cards.ProfileAttachmentsUploadCoordinator;
import com.squareup.ui.main.RegisterTreeKey;
import dagger.Subcomponent;
import shadow.mortar.MortarScope;

/**
 * The scope of a customer's profile attachments: the list, upload and preview screens and their
 * dialogs. It carries the customer, the attachment being looked at (or null) and the file picked
 * for upload (or null); its runner reads them on entry.
 */
@WithComponent(ProfileAttachmentsScope.Component.class)
public class ProfileAttachmentsScope extends InCrmScope implements RegistersInScope {
  public final Contact contact;
  public final Attachment attachment;
  public final Uri uploadUri;

  public ProfileAttachmentsScope(RegisterTreeKey crmPath, Contact contact, Attachment attachment,
      Uri uploadUri) {
    // Passing the flow's key up makes it this scope's parent key.
    super(crmPath);
    this.contact = contact;
    this.attachment = attachment;
    this.uploadUri = uploadUri;
  }

  /**
   * Runs each time the scope is created, so every new scope gets its runner registered.
   */
  @Override public void register(MortarScope scope) {
    scope.register(Components.component(scope, Component.class).profileAttachmentsScopeRunner());
  }

  /** Written in the order CREATOR reads: parent key, contact, attachment, upload URI. */
  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(crmPath, flags);
    // A null contact is written as a null array, which createByteArray reads back as null, so an
    // absent contact stays absent after the round trip; the attachment works the same way.
    out.writeByteArray(contact == null ? null : Contact.ADAPTER.encode(contact));
    out.writeByteArray(attachment == null ? null : Attachment.ADAPTER.encode(attachment));
    out.writeParcelable(uploadUri, flags);
  }

  public static final Parcelable.Creator<ProfileAttachmentsScope> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> {
        RegisterTreeKey crmPath = in.readParcelable(RegisterTreeKey.class.getClassLoader());
        // The reads must match the write order exactly, because a shift here would misread every
        // field after it.
        byte[] contact = in.createByteArray();
        byte[] attachment = in.createByteArray();
        Uri uploadUri = in.readParcelable(Uri.class.getClassLoader());
        // Proto decoding throws IOException on malformed bytes; it is rethrown as
        // IllegalStateException, so a bad parcel fails the restore instead of yielding a scope
        // with partial data.
        try {
          return new ProfileAttachmentsScope(crmPath,
              contact == null ? null : Contact.ADAPTER.decode(contact),
              attachment == null ? null : Attachment.ADAPTER.decode(attachment),
              uploadUri);
        } catch (java.io.IOException e) {
          throw new IllegalStateException("Unreadable profile attachments scope", e);
        }
      });

  /**
   * Built from the parent's component for this scope; it provides the runner that register
   * installs and the coordinators for this scope's screens.
   */
  @Subcomponent
  public interface Component {
    ProfileAttachmentsScopeRunner profileAttachmentsScopeRunner();

    ProfileAttachmentsCoordinator profileAttachmentsCoordinator();

    ProfileAttachmentsImagePreviewCoordinator profileAttachmentsImagePreviewCoordinator();

    ProfileAttachmentsUploadCoordinator profileAttachmentsUploadCoordinator();
  }
}
