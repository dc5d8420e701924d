/*
 * Declares the navigation key of the date-picking dialog and the Runner its view reaches through
 * Component, which reads the attribute being edited and then either closes with a date or cancels.
 * The key holds only the update-customer scope, which it writes to the parcel after the base key's
 * data, so CREATOR can rebuild the key from that one value.
 */
package com.squareup.ui.crm.v2;

import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.UpdateCustomerScope;
import com.squareup.ui.crm.rows.EditDateAttributeRow;
import com.squareup.ui.main.RegisterTreeKey;
import dagger.Subcomponent;
import com.squareup.protos.common.time.DateTime;

/**
 * Dialog where the date of a date custom attribute of the customer being edited is picked.
 */
@WithComponent(ChooseDateAttributeDialogScreen.Component.class)
public class ChooseDateAttributeDialogScreen extends RegisterTreeKey {
  public final UpdateCustomerScope updateCustomerScope;

  public ChooseDateAttributeDialogScreen(UpdateCustomerScope updateCustomerScope) {
    this.updateCustomerScope = updateCustomerScope;
  }

  /**
   * Returning the scope puts the dialog under the update-customer scope in the key tree, the same
   * parent the customer edit card uses.
   */
  @Override public Object getParentKey() {
    return updateCustomerScope;
  }

  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(updateCustomerScope, flags);
  }

  public static final Parcelable.Creator<ChooseDateAttributeDialogScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new ChooseDateAttributeDialogScreen(
          in.readParcelable(UpdateCustomerScope.class.getClassLoader())));

  @Subcomponent
  public interface Component {
    Runner runner();
  }

  public interface Runner {
    EditDateAttributeRow.DateAttribute getDateAttribute();

    /** Closes with the date picked. */
    void closeChooseDateAttributeDialog(DateTime date);

    void cancelChooseDateAttributeDialog();
  }
}
