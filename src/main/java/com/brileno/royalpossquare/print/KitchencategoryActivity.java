package com.brileno.royalpossquare.print;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.adapter.CatPrinterAdapter;
import com.brileno.royalpossquare.adapter.CategoryAdapter;
import com.brileno.royalpossquare.database.DBPrinter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.model.CuisineListPojo;
import com.brileno.royalpossquare.model.KitchenPrinterPojo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Kitchen printers by category: each saved printer with the categories whose items it prints
 * (CatPrinterAdapter edits, opens or deletes a row). "Add printer" asks for categories that no
 * printer has yet and then opens KPCategoryMainActivity to set the new printer up.
 */
public class KitchencategoryActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Category ids ticked in the category dialog (CategoryAdapter keeps it up to date). Shared
     * with CatPrinterAdapter's edit dialog, which seeds it with the printer's own ids.
     */
    public static ArrayList<String> selcategory = new ArrayList<>();

    Context context;
    RecyclerView rv;
    TextView tvnodata;
    Button btnadd;
    DBPrinter dbPrinter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_kitchen_category);
        new MemoryCache();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        getSupportActionBar().setTitle("");
        ((TextView) findViewById(R.id.tvheading)).setText(R.string.kitchen_category_title);

        context = this;
        dbPrinter = new DBPrinter(context);
        tvnodata = (TextView) findViewById(R.id.tvnodata);
        btnadd = (Button) findViewById(R.id.btnadd);
        btnadd.setTypeface(AppConst.font_regular(context));
        btnadd.setOnClickListener(this);
        rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);

        // CatPrinterAdapter posts "updateprinter" after an edit or a delete.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setData();
    }

    private void setData() {
        List<KitchenPrinterPojo> list = dbPrinter.getPrinters();
        if (list != null && list.size() > 0) {
            rv.setVisibility(View.VISIBLE);
            tvnodata.setVisibility(View.GONE);
            rv.setAdapter(new CatPrinterAdapter(list, context));
        } else {
            rv.setVisibility(View.GONE);
            tvnodata.setVisibility(View.VISIBLE);
        }
    }

    public void onEventMainThread(String event) {
        if (event.equals("updateprinter")) {
            setData();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == btnadd) {
            addPrinter();
        }
    }

    /**
     * Asks which of the still unassigned categories the new printer takes. Their ids go to
     * KPCategoryMainActivity as one comma-separated "category" extra; kpPojo is cleared so that it
     * adds a printer instead of editing the last one opened.
     */
    private void addPrinter() {
        List<CuisineListPojo> ctlist = dbPrinter.getcusines();
        if (ctlist == null || ctlist.size() == 0) {
            Toast.makeText(context, R.string.kitchen_category_none_left, Toast.LENGTH_SHORT).show();
            return;
        }
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update_printer_category);
        RecyclerView rvcat = dialog.findViewById(R.id.rv);
        rvcat.setLayoutManager(new LinearLayoutManager(context));
        rvcat.setHasFixedSize(true);
        selcategory.clear();
        rvcat.setAdapter(new CategoryAdapter(ctlist, context));
        Button btnedit = dialog.findViewById(R.id.btnedit);
        btnedit.setTypeface(AppConst.font_regular(context));
        btnedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cat = TextUtils.join(",", selcategory);
                if (cat.trim().length() > 0) {
                    dialog.dismiss();
                    KPCategoryMainActivity.kpPojo = null;
                    Intent in = new Intent(context, KPCategoryMainActivity.class);
                    in.putExtra("category", cat);
                    startActivityForResult(in, 201);
                } else {
                    Toast.makeText(context, R.string.select_min_1_category, Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
    }

    /**
     * 201 comes back from KPCategoryMainActivity, for a new printer or for one opened from a row;
     * the list is read again when it was saved.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 201 && resultCode == RESULT_OK) {
            setData();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
