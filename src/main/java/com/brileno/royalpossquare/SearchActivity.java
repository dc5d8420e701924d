/*
 * Search screen for dishes. It locks the orientation from a resource flag, sets up a back-arrow
 * toolbar and a search field, then attaches an empty result list to one of two adapters, picked by
 * the "table" intent extra. Each text edit goes through a watcher. Text longer than three
 * characters is passed to DBDishes.filterItems, and the results are pushed into whichever adapter
 * is active. Shorter text empties the list. Leaving the screen hides the soft keyboard first.
 */
package com.brileno.royalpossquare;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.brileno.royalpossquare.adapter.DishesListAdapter;
import com.brileno.royalpossquare.adapter.TableDishesListAdapter;
import com.brileno.royalpossquare.database.DBDishes;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.model.DishPojo;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity {

    Context context;
    String TAG = "SearchActivity";
    DishesListAdapter adapter;
    TableDishesListAdapter ada;

    TextInputEditText etsearch;
    ImageView ivclear;
    RecyclerView rv;
    ArrayList<DishPojo> dlist = new ArrayList<>();
    /**
     * Read once from the "table" extra, defaulting to false when absent. It decides whether
     * TableDishesListAdapter (ada) or DishesListAdapter (adapter) holds results, and filter and
     * clearList branch on it the same way.
     */
    Boolean istable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // The portrait_only resource boolean picks a fixed orientation, portrait when true and
        // landscape otherwise, so the screen does not rotate.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        MemoryCache memoryCache = new MemoryCache();

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);

        context = this;
        istable = getIntent().getBooleanExtra("table", false);


        etsearch = (TextInputEditText) findViewById(R.id.search_input);
        etsearch.setTypeface(AppConst.font_regular(context));
        ivclear = (ImageView) findViewById(R.id.clear_btn_search_view);
        rv = (RecyclerView) findViewById(R.id.rvresults);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);

        if (dlist == null) {
            dlist = new ArrayList<>();
        }
        dlist.clear();
        etsearch.setFocusable(true);
        // Listeners are attached before getDishes creates an adapter. Text typed in that gap is
        // harmless because filter and clearList skip a null adapter.
        initializerSearchView(etsearch, ivclear);

        ivclear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etsearch.getText() != null) {
                    etsearch.setText("");
                }
            }
        });
        getDishes();
    }


    /**
     * Starts the list empty: dlist is replaced by a fresh list, and results only arrive later
     * through updateList calls from filter. Only the adapter matching istable is created, so the
     * other stays null.
     */
    private void getDishes() {
        ArrayList<DishPojo> list = new ArrayList<>();
        if (dlist == null) {
            dlist = new ArrayList<>();
        }
        dlist.clear();
        dlist = list;
        if (!istable) {
            adapter = new DishesListAdapter(context, dlist, true, false);
            rv.setAdapter(adapter);
        } else {
            ada = new TableDishesListAdapter(context, dlist, true);
            rv.setAdapter(ada);
        }
        rv.scrollToPosition(0);
    }

    public void initializerSearchView(TextInputEditText text, ImageView clearSearchBtn) {
        Context context = this;
        // When the field loses focus, the keyboard tied to the field's window is hidden.
        text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean focused) {
                if (!focused) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        // The clear button is hidden before each edit, shown during it, and hidden again
        // afterwards if the text is empty. The net effect is that it is visible only while the
        // field has text.
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                clearSearchBtn.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clearSearchBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Thresholds: for example, "piz" (length 3) clears the results, while "pizz"
                // (length 4) runs a database filter. Emptying the field only hides the clear
                // button and does not touch the list.
                if (s.length() == 0) {
                    clearSearchBtn.setVisibility(View.GONE);
                } else if (s.length() > 3) {
                    filter(s.toString());
                } else {
                    clearList();
                }
            }
        });
    }

    /**
     * Queries the database with the raw text on every qualifying edit. A null result empties the
     * list; a non-null result, even an empty one, replaces the adapter contents.
     */
    void filter(String text) {
        List<DishPojo> temp = new DBDishes(context).filterItems(text, context);
        if (temp != null) {
            if (istable && ada != null) {
                ada.updateList(temp);
            } else if (adapter != null) {
                adapter.updateList(temp);
            }
        } else {
            clearList();
        }
    }

    /**
     * Replaces the active adapter's contents with a new empty list. It does nothing if that
     * adapter is null.
     */
    private void clearList() {
        if (istable && ada != null) {
            ada.updateList(new ArrayList<>());
        } else if (adapter != null) {
            adapter.updateList(new ArrayList<>());
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar back arrow goes through onBackPressed, so the keyboard is hidden before
            // the screen closes.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The focused view supplies the window token. If nothing has focus, the keyboard step is
        // skipped and the screen just closes.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
