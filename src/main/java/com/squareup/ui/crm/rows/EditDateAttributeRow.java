package com.squareup.ui.crm.rows;

import com.squareup.protos.client.rolodex.AttributeSchema.AttributeDefinition;

/** The row of the customer form showing a date custom attribute. */
public final class EditDateAttributeRow {
  private EditDateAttributeRow() {
  }

  /**
   * A custom attribute of the date type being edited: its definition (key and name) and where the
   * attribute sits in the contact's attribute list.
   */
  public static class DateAttribute {
    public final AttributeDefinition definition;
    public final int index;

    public DateAttribute(AttributeDefinition definition, int index) {
      this.definition = definition;
      this.index = index;
    }
  }
}
