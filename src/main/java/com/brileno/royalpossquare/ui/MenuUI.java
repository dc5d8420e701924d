package com.brileno.royalpossquare.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.model.M;

/**
 * Picker of the menu layout of the order screen, opened from the settings row: vertical
 * (ui_vr), horizontal (ui_hr) or the default layout. The choice is saved with M.setMenuUI, and
 * the row shows its label and keeps the value in its tag.
 */
public class MenuUI {
    public static final String ui_vr = "ui_vr";
    public static final String ui_hr = "ui_hr";
    private static final String ui_default = "ui_default";

    public MenuUI(final Context context, final TextView textView) {
        final String[] values = {ui_vr, ui_hr, ui_default};
        final String[] labels = {
                context.getString(R.string.menu_type1),
                context.getString(R.string.menu_type2),
                context.getString(R.string.menu_type3)};

        // Anything but the first two values counts as the default layout, as in the settings row.
        String current = M.getMenuUI(context);
        int checked = 2;
        if (ui_vr.equals(current)) {
            checked = 0;
        } else if (ui_hr.equals(current)) {
            checked = 1;
        }

        new AlertDialog.Builder(context)
                .setSingleChoiceItems(labels, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        M.setMenuUI(values[which], context);
                        textView.setTag(values[which]);
                        textView.setText(labels[which]);
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }
}
