/*
 * Keeps two tabs on one RecyclerView: the ishistory flag picks the tab, and setData is the one
 * place that reads DBWaiting and puts in a fresh adapter. Each change made on this screen (a tab
 * tap, a new party, clear all) ends with a setData call, so nothing is cached between reads. New
 * parties come from a dialog that stores a CustomerPojo stamped with a UTC time; the clear-all
 * menu item asks first and then updates the database in a single call.
 */
package com.brileno.royalpossquare;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.adapter.WaitingAdapter;
import com.brileno.royalpossquare.adapter.WaitingHistoryAdapter;
import com.brileno.royalpossquare.database.DBWaiting;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.model.CustomerPojo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The restaurant's waiting list, opened from MainActivity's waiting tile and from the guide. The
 * "waiting" tab lists parties still waiting (WaitingAdapter: assign a table or cancel); the
 * "history" tab lists every party added today with its status. New parties are added with the
 * add button; the menu cancels everyone still waiting. Everything lives in DBWaiting on the
 * device.
 */
public class WaitingActivity extends AppCompatActivity implements View.OnClickListener {

    Context context;
    TextView tvheading, tvwaiting, tvhistory, tvnodata;
    Button btnadd;
    RecyclerView rv;
    /**
     * Created once in onCreate and shared by setData, the add dialog and the clear-all action.
     */
    DBWaiting dbWaiting;
    /**
     * True while the history tab is shown.
     */
    boolean ishistory = false;
    /**
     * Id of the clear-all item; onOptionsItemSelected matches it.
     */
    static final int MENU_CLEAR = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting);
        // The orientation is fixed by a resource flag, so this screen never rotates.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        context = this;
        dbWaiting = new DBWaiting(context);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        getSupportActionBar().setTitle("");

        tvheading = findViewById(R.id.tvheading);
        tvheading.setText(R.string.item_waiting);
        tvheading.setTypeface(AppConst.font_medium(context));
        tvwaiting = findViewById(R.id.tvwaiting);
        tvwaiting.setTypeface(AppConst.font_regular(context));
        tvhistory = findViewById(R.id.tvhistory);
        tvhistory.setTypeface(AppConst.font_regular(context));
        tvnodata = findViewById(R.id.tvnodata);
        tvnodata.setText(R.string.empty_data);
        btnadd = findViewById(R.id.btnadd);
        btnadd.setTypeface(AppConst.font_regular(context));

        rv = findViewById(R.id.rvwaiting);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);

        tvwaiting.setOnClickListener(this);
        tvhistory.setOnClickListener(this);
        btnadd.setOnClickListener(this);
        // ishistory starts false, so the first view is the waiting tab.
        setData();
    }

    /**
     * Rebuilds the list of the selected tab from the database.
     */
    void setData() {
        // The selected state and the 1 versus 0.5 alpha mark which tab is active.
        tvwaiting.setSelected(!ishistory);
        tvhistory.setSelected(ishistory);
        tvwaiting.setAlpha(ishistory ? 0.5f : 1f);
        tvhistory.setAlpha(ishistory ? 1f : 0.5f);
        // Adding is offered on the waiting tab only.
        btnadd.setVisibility(ishistory ? View.GONE : View.VISIBLE);

        List<CustomerPojo> list;
        // The history tab reads today's parties whatever their status; the waiting tab reads only
        // those still waiting.
        if (ishistory) {
            list = dbWaiting.waitingHistory();
        } else {
            list = dbWaiting.getWaitinglist();
        }
        // A list with zero rows shows the empty text instead of the RecyclerView.
        if (list.size() > 0) {
            tvnodata.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        } else {
            tvnodata.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
        // Each tab has its own adapter class, and a new one replaces the old on every call, so
        // rows never carry over between tabs.
        if (ishistory) {
            rv.setAdapter(new WaitingHistoryAdapter(list, context));
        } else {
            rv.setAdapter(new WaitingAdapter(list, context));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == tvwaiting) {
            ishistory = false;
            setData();
        } else if (v == tvhistory) {
            ishistory = true;
            setData();
        } else if (v == btnadd) {
            addWaiting();
        }
    }

    /**
     * Asks for name, phone and party size. Name and party size are required; the phone may be
     * blank.
     */
    void addWaiting() {
        // A new dialog is built on each tap, so the fields always start empty.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_add_waiting);
        // The width is set after setContentView so the dialog spans the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final EditText etname = dialog.findViewById(R.id.etname);
        etname.setHint(R.string.txt_customer_name);
        etname.setTypeface(AppConst.font_regular(context));
        final EditText etphone = dialog.findViewById(R.id.etphone);
        etphone.setHint(R.string.txt_customer_phone);
        etphone.setTypeface(AppConst.font_regular(context));
        final EditText etperson = dialog.findViewById(R.id.etperson);
        etperson.setHint(R.string.no_of_person);
        etperson.setTypeface(AppConst.font_regular(context));
        Button btnsave = dialog.findViewById(R.id.btnsave);
        btnsave.setTypeface(AppConst.font_regular(context));
        btnsave.setText(R.string.waiting_add);
        btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is checked first, so only one error shows at a time; the party size is
                // kept as trimmed text without any check that it is a number.
                if (etname.getText().toString().trim().length() == 0) {
                    etname.setError(getString(R.string.empty_name));
                } else if (etperson.getText().toString().trim().length() == 0) {
                    etperson.setError(getString(R.string.empty_field));
                } else {
                    CustomerPojo pojo = new CustomerPojo();
                    pojo.setName(etname.getText().toString().trim());
                    pojo.setPhone_no(etphone.getText().toString().trim());
                    pojo.setNo_person(etperson.getText().toString().trim());
                    // The dialog does not ask for email or address, so they are stored blank.
                    pojo.setEmail("");
                    pojo.setAddress("");
                    pojo.setCreated_at(getAddTime());
                    dbWaiting.addwaiting(pojo);
                    dialog.dismiss();
                    // The refresh runs on the waiting tab, since the add button is shown only
                    // there, and the new party appears at once.
                    setData();
                }
            }
        });
        dialog.show();
    }

    /**
     * The add time in UTC as yyyy-MM-dd HH:mm:ss. DBWaiting's history compares date(add_time)
     * with SQLite's date('now'), which is the UTC date, so the time is stored in UTC too.
     */
    static String getAddTime() {
        // A local formatter per call avoids sharing SimpleDateFormat; Locale.ENGLISH keeps the
        // digits Western whatever the device language.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        fmt.setTimeZone(TimeZone.getTimeZone("UTC"));
        return fmt.format(new Date());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_CLEAR, Menu.NONE, R.string.waiting_clear_all);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's back arrow acts like the Back key.
            onBackPressed();
        } else if (item.getItemId() == MENU_CLEAR) {
            // Everyone still waiting is marked cancelled after a confirmation.
            new AlertDialog.Builder(context)
                    .setTitle(R.string.txt_sure)
                    .setMessage(R.string.waiting_clear_alert)
                    .setNegativeButton(android.R.string.no, null)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Reloading afterwards shows the result on whichever tab is open.
                            dbWaiting.updateCancelStatus();
                            setData();
                        }
                    }).create().show();
        }
        return super.onOptionsItemSelected(item);
    }
}
