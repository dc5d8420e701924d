package com.brileno.royalpossquare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.SelectLanguage;

/**
 * Language picker. SplashScreen and LaunchScreen open it while no locale is saved, and
 * ChangePasswordActivity opens it from the settings. A pick saves the language name (shown in the
 * settings) and its code (read by the splash screens), applies the code, and restarts the app from
 * SplashScreen with a fresh task so every screen is built again in the new language.
 */
public class ChooseLangActivity extends AppCompatActivity {

    Context context;
    ListView lvlang;
    String[] names, codes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_lang);
        context = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        getSupportActionBar().setTitle("");

        TextView tvheading = findViewById(R.id.tvheading);
        tvheading.setTypeface(AppConst.font_medium(context));

        // The two arrays are parallel: names[i] is the label of codes[i].
        names = getResources().getStringArray(R.array.lang_names);
        codes = getResources().getStringArray(R.array.lang_codes);

        lvlang = findViewById(R.id.lvlang);
        lvlang.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvlang.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, names));

        // The saved code, if any, is shown checked.
        String saved = SelectLanguage.getLocale(context);
        for (int i = 0; i < codes.length; i++) {
            if (codes[i].equals(saved)) {
                lvlang.setItemChecked(i, true);
            }
        }

        lvlang.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setLanguage(position);
            }
        });
    }

    /**
     * Saves and applies the language at position, then restarts at the splash screen.
     */
    void setLanguage(int position) {
        SelectLanguage.saveLocale(names[position], codes[position], context);
        SelectLanguage.changeLang(codes[position], context);
        Intent intent = new Intent(context, SplashScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finish();
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
