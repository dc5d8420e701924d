package com.squareup.ui.crm.rows;

import android.os.Bundle;
import com.squareup.protos.client.rolodex.AttributeSchema.AttributeDefinition;
import com.squareup.util.Protos;

/**
 * A custom attribute of the enum type being edited: its definition (key, name and the values to
 * choose from) and where the attribute sits in the contact's attribute list.
 */
public class EnumAttribute {
  public final AttributeDefinition definition;
  public final int index;

  public EnumAttribute(AttributeDefinition definition, int index) {
    this.definition = definition;
    this.index = index;
  }

  /** A null attribute saves nothing, so {@link #load} gives null back. */
  public static void save(EnumAttribute enumAttribute, Bundle bundle, String key) {
    Protos.saveProto(AttributeDefinition.ADAPTER, bundle, key,
        enumAttribute == null ? null : enumAttribute.definition);
    if (enumAttribute != null) {
      bundle.putInt(key + ".index", enumAttribute.index);
    }
  }

  /** Null when nothing was saved under the key. */
  public static EnumAttribute load(Bundle bundle, String key) {
    AttributeDefinition definition = Protos.loadProto(AttributeDefinition.ADAPTER, bundle, key);
    return definition == null ? null : new EnumAttribute(definition, bundle.getInt(key + ".index"));
  }
}
