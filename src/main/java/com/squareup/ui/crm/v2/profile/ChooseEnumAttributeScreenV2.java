/*
 * Defines the card screen key for picking an enum attribute value, nested under the
 * update-customer scope it carries. That scope is both its parent key and the one value it writes
 * to a parcel, and CREATOR rebuilds the key from it. The dagger subcomponent exposes the Runner,
 * which supplies the attribute and receives the chosen value.
 */
package com.squareup.ui.crm.v2.profile;

import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.CardScreen;
import com.squareup.protos.client.rolodex.AttributeSchema;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.UpdateCustomerScope;
import com.squareup.ui.crm.rows.EnumAttribute;
import com.squareup.ui.main.RegisterTreeKey;
import dagger.Subcomponent;

/**
 * The card where the value of an enum custom attribute of the customer being edited is picked.
 */
@CardScreen
@WithComponent(ChooseEnumAttributeScreenV2.Component.class)
public class ChooseEnumAttributeScreenV2 extends RegisterTreeKey {
  public final UpdateCustomerScope updateCustomerScope;

  public ChooseEnumAttributeScreenV2(UpdateCustomerScope updateCustomerScope) {
    this.updateCustomerScope = updateCustomerScope;
  }

  /**
   * Returning the scope places this card inside the customer-update flow, so it shares that flow's
   * services.
   */
  @Override public Object getParentKey() {
    return updateCustomerScope;
  }

  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    // CREATOR reads this one parcelable back to rebuild the key, so what is written here and what
    // CREATOR reads must stay in step.
    out.writeParcelable(updateCustomerScope, flags);
  }

  public static final Parcelable.Creator<ChooseEnumAttributeScreenV2> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new ChooseEnumAttributeScreenV2(
          in.readParcelable(UpdateCustomerScope.class.getClassLoader())));

  @Subcomponent
  public interface Component {
    Runner runner();
  }

  public interface Runner {
    EnumAttribute getEnumAttribute();

    /** Closes with the attribute holding the value picked. */
    void closeChooseEnumAttributeScreen(AttributeSchema.Attribute attribute);
  }
}
