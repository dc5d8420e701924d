/*
 * Stand-in for the Google Places SDK search screen (com.google.android.libraries.places:places; the
 * registry does not serve it). Places' online search is not available, so the screen takes the
 * place name as typed: OK returns RESULT_OK with a Place of that name (id "typed:<name>", address =
 * name, position 0/0 since nothing can look it up); back returns RESULT_CANCELED. If
 * Places.initialize was not called it returns RESULT_ERROR with a Status, as the SDK does.
 * The app's manifest must declare this activity.
 */
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.libraries.places.api.Places;

public class AutocompleteActivity extends Activity {

    public static final int RESULT_ERROR = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Places.isInitialized()) {
            Intent data = new Intent();
            data.putExtra(Autocomplete.EXTRA_STATUS_CODE, 10);
            data.putExtra(Autocomplete.EXTRA_STATUS_MESSAGE, "Places must be initialized first.");
            setResult(RESULT_ERROR, data);
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        final EditText query = new EditText(this);
        query.setSingleLine(true);
        query.setHint("Search");
        root.addView(query, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = query.getText().toString().trim();
                if (name.length() == 0) {
                    query.setError("Type a place");
                    return;
                }
                Intent data = new Intent();
                data.putExtra(Autocomplete.EXTRA_PLACE_ID, "typed:" + name);
                data.putExtra(Autocomplete.EXTRA_PLACE_NAME, name);
                data.putExtra(Autocomplete.EXTRA_PLACE_ADDRESS, name);
                data.putExtra(Autocomplete.EXTRA_PLACE_LAT, 0d);
                data.putExtra(Autocomplete.EXTRA_PLACE_LNG, 0d);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        root.addView(ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        setResult(RESULT_CANCELED);
    }
}
