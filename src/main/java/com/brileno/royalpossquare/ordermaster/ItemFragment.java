/*
 * Shows a catalogue of items grouped by category, and lets the user add, edit or delete items and
 * services through full-screen dialogs that send their fields to web APIs. Loading is a chain that
 * onCreateView starts. getPrefernces sums tax values, then getCuisine fills the category lists,
 * then getAllDish fills the category adapter and the flat dish list, then getUnits fills the unit
 * lists. Each step calls the next whether it succeeded, failed or had no connection. Edit requests
 * arrive as EventBus events and go to modifyItem or modifyService by item type. The dialogs share
 * fragment fields (input views, spinners, selvar, isadd, isupdate), so the dialog opened last owns
 * them, and the barcode scan result is routed through isadd.
 */
package com.brileno.royalpossquare.ordermaster;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.adapter.outletitems.CategoryItemAdapter;
import com.brileno.royalpossquare.adapter.outletitems.DishAdapter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.CaptureActivityPortrait;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.CategoryItemPojo;
import com.brileno.royalpossquare.model.CuisineListPojo;
import com.brileno.royalpossquare.model.DataSuccessPojo;
import com.brileno.royalpossquare.model.DishPojo;
import com.brileno.royalpossquare.model.EventPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.Modifier_cat;
import com.brileno.royalpossquare.model.PreferencePojo;
import com.brileno.royalpossquare.model.SendVariationPojo;
import com.brileno.royalpossquare.model.UnitListPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.CuisineDishAPI;
import com.brileno.royalpossquare.webservices.DataAPI;
import com.brileno.royalpossquare.webservices.OrderAPI;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener only for the two add buttons; every other control in the dialogs
 * gets its own anonymous listener.
 */
public class ItemFragment extends Fragment implements View.OnClickListener {
    String TAG = "ItemFragment";
    View view;
    Context context;
    ConnectionDetector connectionDetector;
    RecyclerView rvlist;
    Button btnadd,btnadd_service;
    CategoryItemAdapter adapter;

    /**
     * adddialog holds the current add-item or add-service dialog so its callbacks can dismiss it;
     * dialogs holds the search dialog, which the modifySearchItem event closes before opening an
     * edit dialog.
     */
    Dialog adddialog, dialogs;
    ImageView ivdish;
    DishAdapter dishAdapter;
    /**
     * These fields are rebound to new views each time the add dialog opens. modifyItem reassigns
     * only etstock and etdefault here and keeps its other inputs in final locals, so an add
     * dialog's listeners read whichever views were bound last.
     */
    EditText etdnm, etprice, etdesc, etstock, etcprice, etdefault, etbarcode, etbatch, etproduct;

    Spinner spncuisine;
    Button btnbarcode, btnaddish;
    TextInputLayout txtstock,txtprice,txtcprice;
    LinearLayout llvar, llvarset, llsold;
    RadioButton rbtrue, rbfalse, rbeach, rbweight;

    private static final int RC_BARCODE_CAPTURE = 9001;
    private static final int RC_BARCODE_CAPTURE_MODIFY = 9002;
    String currency = "";
    /**
     * Ids of the checked modifier categories, kept free of duplicates by the checkbox listeners
     * and rebuilt by setVariations; add and update join it with commas into the av parameter.
     */
    ArrayList<String> selvar = new ArrayList<>();

    /**
     * dlist is every dish of every category in one flat list and feeds the search adapter; cilist
     * is the per-category list the main RecyclerView shows, which the modifyItem event indexes as
     * category then dish.
     */
    ArrayList<DishPojo> dlist = new ArrayList<>();
    ArrayList<CategoryItemPojo> cilist = new ArrayList<>();
    /**
     * clist and cnmlist are parallel: cnmlist.get(i) is the name of clist.get(i), so a category
     * spinner built on cnmlist yields a position that can be used directly in clist.
     */
    ArrayList<CuisineListPojo> clist = new ArrayList<>();
    ArrayList<String> cnmlist = new ArrayList<>();

    /**
     * unitlist and unmlist are parallel (unit objects and their names), so a purchase-spinner
     * position indexes unitlist. useunitlist is rebuilt on each purchase-unit selection with only
     * units of the same unit type, and it parallels the used-unit spinner.
     */
    ArrayList<UnitListPojo> unitlist = new ArrayList<>();
    ArrayList<UnitListPojo> useunitlist = new ArrayList<>();
    ArrayList<String> unmlist = new ArrayList<>();

    /**
     * Barcode field of the edit-item dialog, kept as a field because onActivityResult writes the
     * scanned code into it when isadd is false.
     */
    EditText etbarcodemodify;
    Spinner spnpurchase, spnused;

    /**
     * Sum of the preference values flagged with tax_amount "1", recomputed from zero on each
     * getPrefernces response.
     */
    double includetax = 0.0;
    /**
     * True while an edit dialog is built from an event; setVariations pre-checks the item's own
     * modifier categories only when this is true, and the add buttons reset it to false.
     */
    Boolean  isupdate = false;

    /**
     * Holds this fragment so the anonymous click listeners can pass it to
     * IntentIntegrator.forSupportFragment, which routes the scan result back to this fragment's
     * onActivityResult.
     */
    Fragment fragment;
    /**
     * Chooses which barcode field receives a scan result: the add dialog's scan button sets it
     * true, and modifyItem, modifyService and the edit scan button set it false.
     */
    boolean isadd = true;

    /**
     * Turns on the options menu so onCreateOptionsMenu and onOptionsItemSelected are called, and
     * titles the host activity's collapsing toolbar when its layout has one.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        CollapsingToolbarLayout collapsingToolbarLayout =
                (CollapsingToolbarLayout) getActivity().findViewById(R.id.toolbar_layout);
        // The activity layout may lack R.id.toolbar_layout, in which case findViewById returns
        // null and the title is skipped.
        if (collapsingToolbarLayout != null) {
            collapsingToolbarLayout
                    .setTitle(getActivity().getString(R.string.title_placeorder_list));
        }

    }

    /**
     * Builds the list screen, subscribes to EventBus for edit events, and starts the loading chain
     * with getPrefernces; both buttons use this fragment's onClick.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_item, container, false);

        // onCreateView can run again while the fragment is still registered, and EventBus throws
        // when an already registered subscriber registers again, hence the guard; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        fragment = this;
        context = getActivity();
        connectionDetector = new ConnectionDetector(context);
        btnadd = (Button) view.findViewById(R.id.btnadd_item);
        btnadd.setTypeface(AppConst.font_medium(context));

        btnadd_service = view.findViewById(R.id.btnadd_service);
        btnadd_service.setTypeface(AppConst.font_medium(context));
        // The add-service button stays hidden unless M.getType(context) equals "4"; existing
        // services can still be edited through the modifyItem event, which sends them to
        // modifyService.
        btnadd_service.setVisibility(View.GONE);

        rvlist = (RecyclerView) view.findViewById(R.id.rvitem);
        rvlist.setLayoutManager(new LinearLayoutManager(context));
        rvlist.setHasFixedSize(true);
        if (M.getCurrency(context) != null) {
            currency = M.getCurrency(context);
        }

        if(M.getType(context).equals("4")){
            btnadd_service.setVisibility(View.VISIBLE);
        }



        // Starts the chain getPrefernces, getCuisine, getAllDish, getUnits; the category and unit
        // lists the dialogs need are only filled once that chain has run.
        getPrefernces();



        btnadd.setOnClickListener(this);
        btnadd_service.setOnClickListener(this);
        return view;
    }

    /**
     * EventBus 2 calls methods named onEventMainThread on the main thread for each posted
     * EventPojo, so the dialogs here are built on the UI thread. Unknown actions are ignored.
     */
    public void onEventMainThread(EventPojo event) {
        if(event.getAction().equals("modifyItem")){
            isupdate = true;

            // position is sent as "dishIndex/categoryIndex"
            String[] pos = event.getPos().split("/");
            // Example: pos "2/1" gives cilist.get(1).getDish_data().get(2), the third dish of the
            // second category. This works because getAllDish gives the adapter and cilist the same
            // list, so the indices the list rows report match the objects here.
            DishPojo model = cilist.get(Integer.parseInt(pos[1])).getDish_data().get(Integer.parseInt(pos[0]));

            // A null item_type, or any value other than "service", opens the full item dialog.
            if(model.getItem_type() != null && model.getItem_type().equals("service")){
                modifyService(model);
            }
            else {
                modifyItem(model);
            }

        }
        else if(event.getAction().equals("modifySearchItem")){
            // The search path sends a single index into dishAdapter rather than a pair, and closes
            // the search dialog before the edit dialog opens.
            isupdate = true;
            dialogs.dismiss();
            DishPojo model = dishAdapter.getItem(Integer.parseInt(event.getPos()));

            if(model.getItem_type() != null && model.getItem_type().equals("service")){
                modifyService(model);
            }
            else {
                modifyItem(model);
            }


        }
    }

    /**
     * Fetches the categories with their nested dishes, shows them in the main list, flattens the
     * dishes into dlist, and then continues the chain with getUnits on every path.
     */
    private void getAllDish() {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            APIServiceHeader.createService(context, CuisineDishAPI.class)
                    .getCategoryItems(M.getRestID(context),
                            M.getRestUniqueID(context))
                    .enqueue(new Callback<List<CategoryItemPojo>>() {
                        @Override
                        public void onResponse(Call<List<CategoryItemPojo>> call,
                                               Response<List<CategoryItemPojo>> response) {
                            M.hideLoadingDialog();
                            if (response.isSuccessful()) {
                                List<CategoryItemPojo> list = response.body();
                                // A null or empty response leaves cilist, dlist and the adapter as
                                // they were, so a failed reload keeps the old list on screen.
                                if (list != null && list.size() > 0) {
                                    if (cilist != null) {
                                        // Empties the previous list object before cilist is
                                        // pointed at the response; from then on cilist and the new
                                        // adapter share the same list, which the modifyItem event
                                        // positions rely on.
                                        cilist.clear();
                                    }
                                    cilist = (ArrayList<CategoryItemPojo>) list;

                                    adapter = new CategoryItemAdapter(list, context);
                                    rvlist.setAdapter(adapter);

                                    // Cleared in place and refilled, so dlist stays the same
                                    // object. Example: categories with 3, 0 and 2 dishes give five
                                    // entries in category order; a category with null dish_data
                                    // adds nothing.
                                    dlist.clear();

                                    for (CategoryItemPojo d : list) {
                                        if (d.getDish_data() != null && d.getDish_data().size() > 0) {
                                            dlist.addAll(d.getDish_data());
                                        }

                                    }
                                }
                            } else {
                                int statusCode = response.code();
                                ResponseBody errorBody = response.errorBody();
                                Log.d(TAG, "error:" + statusCode + " " + errorBody);
                            }

                            // Runs after both a successful and an HTTP-error response, so unit
                            // loading never depends on the dish list.
                            getUnits();
                        }

                        @Override
                        public void onFailure(Call<List<CategoryItemPojo>> call, Throwable t) {
                            Log.d(TAG, "fail:" + t.getMessage());
                            M.hideLoadingDialog();
                            getUnits();
                        }
                    });
        } else {
            // Without a connection the chain still reaches getUnits, which then shows the
            // no-internet toast.
            getUnits();
        }
    }

    /**
     * Last link of the loading chain. It loads every unit and fills unitlist and unmlist in the
     * same order, so name i belongs to unit i. It is also re-run after each successful add, update
     * or delete, through getAllDish.
     */
    void getUnits() {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            APIServiceHeader.createService(context, DataAPI.class)
                    .getUnits("")
                    .enqueue(new Callback<List<UnitListPojo>>() {
                        @Override
                        public void onResponse(Call<List<UnitListPojo>> call,
                                               Response<List<UnitListPojo>> response) {
                            M.hideLoadingDialog();
                            if (response.isSuccessful()) {
                                List<UnitListPojo> list = response.body();
                                // An empty or null body keeps the previous units, so the weight
                                // spinners keep working after a failed refresh.
                                if (list != null && list.size() > 0) {
                                    if (unitlist != null) {
                                        unitlist.clear();
                                    }

                                    if (unmlist != null) {
                                        unmlist.clear();
                                    }
                                    // unitlist becomes the response list, while unmlist is cleared
                                    // and refilled in place; both follow the response order.
                                    unitlist = (ArrayList<UnitListPojo>) list;


                                    for (UnitListPojo model : list) {

                                        unmlist.add(model.getUnit_name());
                                    }


                                }
                            } else {
                                int statusCode = response.code();
                                ResponseBody errorBody = response.errorBody();
                                Log.d(TAG, "error:" + statusCode + " " + errorBody);
                            }
                        }

                        @Override
                        public void onFailure(Call<List<UnitListPojo>> call, Throwable t) {
                            Log.d(TAG, "fail:" + t.getMessage());
                            M.hideLoadingDialog();
                        }
                    });

        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        // Opens the add-item dialog. It rebinds all shared view fields to this dialog, fills the
        // category and purchase-unit spinners, wires the sold-by and stock radios, loads modifier
        // checkboxes, and posts the new item on submit.
        if (btnadd == view) {
            // Cleared so setVariations builds every modifier checkbox unchecked for a new item.
            isupdate = false;
            adddialog =
                    new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
            adddialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adddialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            adddialog.setContentView(R.layout.dialog_dish);
            TextView tvtitle = (TextView) adddialog.findViewById(R.id.tvtitle);
            tvtitle.setText(context.getString(R.string.add_new_item));

            TextView tvtax = (TextView) adddialog.findViewById(R.id.tvtaxval);
            // The tax line of the shared dialog layout is hidden in this dialog.
            tvtax.setVisibility(View.GONE);


            ivdish = (ImageView) adddialog.findViewById(R.id.ivdish);
            etdnm = (EditText) adddialog.findViewById(R.id.etdnm);
            etdnm.setTypeface(AppConst.font_regular(context));

            etprice = (EditText) adddialog.findViewById(R.id.etprice);
            etprice.setTypeface(AppConst.font_regular(context));

            etcprice = (EditText) adddialog.findViewById(R.id.etcprice);
            etcprice.setTypeface(AppConst.font_regular(context));

            etbarcode = (EditText) adddialog.findViewById(R.id.etbarcode);
            btnbarcode = (Button) adddialog.findViewById(R.id.btnbarcode);
            etbarcode.setTypeface(AppConst.font_regular(context));

            etbatch = (EditText) adddialog.findViewById(R.id.etbatchno);
            etbatch.setTypeface(AppConst.font_regular(context));

            etproduct = (EditText) adddialog.findViewById(R.id.etproductno);
            etproduct.setTypeface(AppConst.font_regular(context));

            etdesc = (EditText) adddialog.findViewById(R.id.etdesc);
            etdesc.setTypeface(AppConst.font_regular(context));

            etstock = (EditText) adddialog.findViewById(R.id.etstock);
            etstock.setTypeface(AppConst.font_regular(context));

            etdefault = (EditText) adddialog.findViewById(R.id.etdefaultsale);
            etdefault.setTypeface(AppConst.font_regular(context));

            spncuisine = (Spinner) adddialog.findViewById(R.id.spncuisine);
            spnpurchase = (Spinner) adddialog.findViewById(R.id.spn_pur_unit);
            spnused = (Spinner) adddialog.findViewById(R.id.spn_use_unit);
            btnaddish = (Button) adddialog.findViewById(R.id.btnadddish);
            btnaddish.setTypeface(AppConst.font_regular(context));

            ImageView ivclose = (ImageView) adddialog.findViewById(R.id.ivclose);
            llvar = (LinearLayout) adddialog.findViewById(R.id.llvar);
            llvarset = (LinearLayout) adddialog.findViewById(R.id.llvariation);

            llsold = (LinearLayout) adddialog.findViewById(R.id.lltrack);

            txtstock = (TextInputLayout) adddialog.findViewById(R.id.txtstock);
            txtstock.setTypeface(AppConst.font_regular(context));

            txtprice = (TextInputLayout) adddialog.findViewById(R.id.tilprice);
            txtprice.setTypeface(AppConst.font_regular(context));

            txtcprice = (TextInputLayout) adddialog.findViewById(R.id.tilcprice);
            txtcprice.setTypeface(AppConst.font_regular(context));

            rbfalse = (RadioButton) adddialog.findViewById(R.id.rbfalse);
            rbfalse.setTypeface(AppConst.font_regular(context));

            rbtrue = (RadioButton) adddialog.findViewById(R.id.rbtrue);
            rbtrue.setTypeface(AppConst.font_regular(context));

            rbeach = (RadioButton) adddialog.findViewById(R.id.rbeach);
            rbeach.setTypeface(AppConst.font_regular(context));

            rbweight = (RadioButton) adddialog.findViewById(R.id.rbweight);
            rbweight.setTypeface(AppConst.font_regular(context));

            TextInputLayout txt1 = (TextInputLayout) adddialog.findViewById(R.id.til1);
            txt1.setTypeface(AppConst.font_regular(context));

            TextInputLayout txt2 = (TextInputLayout) adddialog.findViewById(R.id.til2);
            txt2.setTypeface(AppConst.font_regular(context));

            TextInputLayout txt3 = (TextInputLayout) adddialog.findViewById(R.id.til3);
            txt3.setTypeface(AppConst.font_regular(context));

            TextInputLayout txt4 = (TextInputLayout) adddialog.findViewById(R.id.til4);
            txt4.setTypeface(AppConst.font_regular(context));

            TextInputLayout txt5 = (TextInputLayout) adddialog.findViewById(R.id.til5);
            txt5.setTypeface(AppConst.font_regular(context));

            TextInputLayout txt6 = (TextInputLayout) adddialog.findViewById(R.id.til6);
            txt6.setTypeface(AppConst.font_regular(context));


            // Adding needs at least one category, because the submit handler reads clist at the
            // spinner position; without categories the add button is hidden and a toast explains
            // why.
            if (clist != null && clist.size() > 0) {
                btnaddish.setVisibility(View.VISIBLE);
                ArrayAdapter<String> adapter =
                        new ArrayAdapter<String>(context, R.layout.spn_category_row, R.id.txt, cnmlist);
                spncuisine.setAdapter(adapter);
            } else {
                btnaddish.setVisibility(View.GONE);
                adddialog.dismiss();
                Toast.makeText(context, R.string.empty_category, Toast.LENGTH_SHORT).show();
            }


            // The purchase spinner lists unmlist, so its position indexes unitlist. Spinner
            // reports its first selection once laid out, which runs the listener set below and
            // fills spnused before the user touches anything.
            if (unmlist != null && unmlist.size() > 0) {

                ArrayAdapter<String> adapter2 =
                        new ArrayAdapter<String>(context, R.layout.spn_category_row, R.id.txt, unmlist);
                spnpurchase.setAdapter(adapter2);


            }


            // A new item starts with stock tracking off and the low-stock field hidden.
            rbfalse.setChecked(true);
            txtstock.setVisibility(View.GONE);


            // Checking the track-stock radio shows the low-stock field; when it is unchecked, the
            // false radio is checked, and its own listener hides the field.
            rbtrue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        txtstock.setVisibility(View.VISIBLE);
                    } else {
                        rbfalse.setChecked(true);
                    }
                }
            });

            // Marks the scan as coming from the add dialog so onActivityResult writes into
            // etbarcode. The portrait_only resource decides whether the portrait capture activity
            // is used.
            btnbarcode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isadd = true;
                    if (getResources().getBoolean(R.bool.portrait_only)) {
                        // forSupportFragment ties the scan request to this fragment, so the result
                        // arrives in this fragment's onActivityResult rather than only the
                        // activity's.
                        IntentIntegrator supportIntegrator = IntentIntegrator.forSupportFragment(fragment);
                        supportIntegrator.setPrompt(context.getString(R.string.scan_qr_code));
                        supportIntegrator.setCaptureActivity(CaptureActivityPortrait.class);
                        supportIntegrator.initiateScan();

                    } else {
                        try {
                            IntentIntegrator supportIntegrator = IntentIntegrator.forSupportFragment(fragment);
                            supportIntegrator.setPrompt(context.getString(R.string.scan_qr_code));
                            supportIntegrator.initiateScan();

                        } catch (Exception x) {
                            x.printStackTrace();
                        }



                    }


                }
            });

            rbfalse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        txtstock.setVisibility(View.GONE);
                    }
                }
            });

            // Selling by each hides the unit section and resets the three hints to their plain
            // strings without a unit suffix.
            rbeach.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        llsold.setVisibility(View.GONE);
                        txtprice.setHint(context.getResources().getString(R.string.txt_price));
                        txtcprice.setHint(context.getResources().getString(R.string.costing_price));
                        txtstock.setHint(context.getResources().getString(R.string.low_stock));
                    }
                }
            });


            // Selling by weight shows the unit section and adds the selected purchase unit to each
            // hint; for a unit named kg the price hint becomes the txt_price string followed by
            // "/kg".
            rbweight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        llsold.setVisibility(View.VISIBLE);

                        // getSelectedItemPosition is -1 when the spinner has no selection, and
                        // unitlist may still be empty before getUnits answers; either case leaves
                        // the hints unchanged.
                        if (spnpurchase.getSelectedItemPosition() != -1 && unitlist.size() != 0) {
                            txtprice.setHint(context.getResources().getString(R.string.txt_price) + "/" +
                                    unitlist.get(spnpurchase.getSelectedItemPosition()).getUnit_name());
                            txtcprice.setHint(context.getResources().getString(R.string.costing_price) + "/" +
                                    unitlist.get(spnpurchase.getSelectedItemPosition()).getUnit_name());
                            txtstock.setHint(context.getResources().getString(R.string.low_stock) + "/" +
                                    unitlist.get(spnpurchase.getSelectedItemPosition()).getUnit_name());
                        }
                    }
                }
            });

            // Each purchase-unit choice suffixes the three hints with its name, whatever the
            // sold-by choice, and rebuilds useunitlist and spnused with the units sharing its
            // unit_type, so spnused positions index useunitlist.
            spnpurchase.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String unittype = unitlist.get(i).getUnit_type();

                    txtprice.setHint(context.getResources().getString(R.string.txt_price) + "/" +
                            unitlist.get(i).getUnit_name());
                    txtcprice.setHint(context.getResources().getString(R.string.costing_price) + "/" +
                            unitlist.get(i).getUnit_name());
                    txtstock.setHint(context.getResources().getString(R.string.low_stock) + "/" +
                            unitlist.get(i).getUnit_name());

                    if (useunitlist != null) {
                        useunitlist.clear();
                    }

                    // units of the same type as the purchase unit
                    ArrayList<String> unmlist = new ArrayList<>();


                    // The local unmlist shadows the field, so the purchase spinner's names are
                    // untouched. Example: units kg and g of type weight and l of type volume;
                    // picking kg gives spnused kg then g, and useunitlist holds the same two in
                    // that order.
                    for (UnitListPojo model : unitlist) {
                        if (model.getUnit_type().equals(unittype)) {
                            unmlist.add(model.getUnit_name());
                            useunitlist.add(model);
                        }
                    }

                    if (unmlist.size() > 0) {

                        ArrayAdapter<String> adapter2 =
                                new ArrayAdapter<String>(context, R.layout.spn_category_row, R.id.txt, unmlist);
                        spnused.setAdapter(adapter2);


                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


            // Loads the modifier-category checkboxes into this dialog's llvar; null and isupdate
            // false mean none start checked.
            setVariations(null);


            // Validates and submits a new item. Only the first failing check sets an error per
            // tap, name before price, and nothing is sent until both are filled.
            btnaddish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String dnm = etdnm.getText().toString();
                    String dprice = etprice.getText().toString();
                    String cprice = etcprice.getText().toString();

                    // An empty or whitespace-only cost price is sent as "0", so cost price is
                    // optional while price is not.
                    if (cprice.trim().length() <= 0) {
                        cprice = "0";
                    }

                    String bar = etbarcode.getText().toString();
                    String batch = etbatch.getText().toString();
                    String product = etproduct.getText().toString();
                    String dsc = etdesc.getText().toString();
                    String sold = "";

                    // Every item created from this dialog is sent with the item type
                    // "composite_item"; services use the other dialog.
                    String it = "composite_item";


                    if (dnm.trim().length() <= 0) {
                        etdnm.setError(context.getString(R.string.empty_item_name));
                    } else if (dprice.trim().length() <= 0) {
                        etprice.setError(context.getString(R.string.empty_price));
                    } else {
                        // Example: checking modifier ids 3 then 7 gives av "3,7"; with nothing
                        // checked av is an empty string.
                        String av = TextUtils.join(",", selvar);
                        // The category spinner is built from cnmlist, whose order matches clist,
                        // so its position picks the category id directly.
                        int csinep = spncuisine.getSelectedItemPosition();
                        String cs = clist.get(csinep).getCuisine_id();
                        String st = "false";
                        String stv = "";


                        String uid = null;
                        String purid = null;
                        String defvalue = "";

                        // Stock tracking is sent as the text "true" or "false"; the low-stock
                        // value is sent only when tracking is on and is empty otherwise.
                        if (rbtrue.isChecked()) {
                            st = "true";
                            stv = etstock.getText().toString();
                        }


                        // sold is "each" or "weight", or empty when neither radio is checked. uid
                        // and purid stay null except for weight, where uid comes from unitlist at
                        // the purchase position and purid from useunitlist at the used position.
                        if (rbeach.isChecked()) {
                            sold = "each";
                        } else if (rbweight.isChecked()) {
                            sold = "weight";
                            uid = unitlist.get(spnpurchase.getSelectedItemPosition()).getId();
                            purid = useunitlist.get(spnused.getSelectedItemPosition()).getId();
                            defvalue = etdefault.getText().toString();
                        }

                        // The request needs a connection; offline, nothing is sent, the dialog
                        // stays open and a toast is shown.
                        if (connectionDetector.isConnectingToInternet()) {
                            M.showLoadingDialog(context);
                            APIServiceHeader.createService(context, DataAPI.class)
                                    .addItem(M.getRestID(context),
                                            M.getRestUniqueID(context), dnm, it, cs, st, bar,
                                            batch, product, dsc, av, dprice, "", stv, sold, uid, purid
                                            , defvalue,cprice)
                                    .enqueue(new Callback<DataSuccessPojo>() {
                                        @Override
                                        public void onResponse(Call<DataSuccessPojo> call,
                                                               Response<DataSuccessPojo> response) {
                                            M.hideLoadingDialog();
                                            if (response.isSuccessful()) {
                                                DataSuccessPojo user = response.body();
                                                if (user != null) {
                                                    if (user.getMsg() != null) {
                                                        // Any message the server returns is shown, whether
                                                        // or not the add succeeded.
                                                        Toast.makeText(context, user.getMsg(), Toast.LENGTH_SHORT)
                                                                .show();
                                                    }

                                                    // Only a success value of "1" closes the dialog and
                                                    // reloads the list through getAllDish (and then
                                                    // getUnits); any other value leaves the form open
                                                    // for correction.
                                                    if (user.getSuccess().equals("1")) {
                                                        adddialog.dismiss();
                                                        getAllDish();
                                                    }
                                                }
                                            } else {
                                                int statusCode = response.code();
                                                ResponseBody errorBody = response.errorBody();
                                                Log.d(TAG, "error:" + statusCode + " " + errorBody);
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<DataSuccessPojo> call, Throwable t) {
                                            Log.d(TAG, "fail:" + t.getMessage());
                                            M.hideLoadingDialog();
                                        }
                                    });
                        } else {
                            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            ivclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adddialog.dismiss();
                }
            });

            adddialog.show();
        }
        else if(view == btnadd_service){
            isupdate = false;
            adddialog =
                    new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
            adddialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adddialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            adddialog.setContentView(R.layout.dialog_service);
            TextView tvtitle = (TextView) adddialog.findViewById(R.id.tvtitle);
            tvtitle.setText(context.getString(R.string.add_new_service));

            TextView tvtax = (TextView) adddialog.findViewById(R.id.tvtaxval);
            tvtax.setVisibility(View.GONE);

            etdnm = (EditText) adddialog.findViewById(R.id.etdnm);
            etdnm.setTypeface(AppConst.font_regular(context));

            etprice = (EditText) adddialog.findViewById(R.id.etprice);
            etprice.setTypeface(AppConst.font_regular(context));

            etproduct = (EditText) adddialog.findViewById(R.id.etproductno);
            etproduct.setTypeface(AppConst.font_regular(context));

            etdesc = (EditText) adddialog.findViewById(R.id.etdesc);
            etdesc.setTypeface(AppConst.font_regular(context));

            // The two duration fields are locals rather than fields; the submit listener below
            // captures them from this dialog.
            EditText ets_dur = (EditText) adddialog.findViewById(R.id.ets_dur);
            ets_dur.setTypeface(AppConst.font_regular(context));

            EditText etb_dur = (EditText) adddialog.findViewById(R.id.etb_dur);
            etb_dur.setTypeface(AppConst.font_regular(context));



            spncuisine = (Spinner) adddialog.findViewById(R.id.spncuisine);

            btnaddish = (Button) adddialog.findViewById(R.id.btnadd);
            btnaddish.setTypeface(AppConst.font_regular(context));

            ImageView ivclose = (ImageView) adddialog.findViewById(R.id.ivclose);


            TextInputLayout til_nm = (TextInputLayout) adddialog.findViewById(R.id.til_nm);
            til_nm.setTypeface(AppConst.font_regular(context));

            TextInputLayout til_ser = (TextInputLayout) adddialog.findViewById(R.id.til_ser);
            til_ser.setTypeface(AppConst.font_regular(context));

            TextInputLayout til_buf = (TextInputLayout) adddialog.findViewById(R.id.til_buf);
            til_buf.setTypeface(AppConst.font_regular(context));

            TextInputLayout til_prod = (TextInputLayout) adddialog.findViewById(R.id.til_prod);
            til_prod.setTypeface(AppConst.font_regular(context));

            TextInputLayout til_desc = (TextInputLayout) adddialog.findViewById(R.id.til_desc);
            til_desc.setTypeface(AppConst.font_regular(context));






            // Same category requirement as the item dialog, since the submit handler reads clist
            // at the spinner position.
            if (clist != null && clist.size() > 0) {
                btnaddish.setVisibility(View.VISIBLE);
                ArrayAdapter<String> adapter =
                        new ArrayAdapter<String>(context, R.layout.spn_category_row, R.id.txt, cnmlist);
                spncuisine.setAdapter(adapter);
            } else {
                btnaddish.setVisibility(View.GONE);
                adddialog.dismiss();
                Toast.makeText(context, R.string.empty_category, Toast.LENGTH_SHORT).show();
            }







            btnaddish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String dnm = etdnm.getText().toString();
                    String dprice = etprice.getText().toString();


                    String product = etproduct.getText().toString();
                    String dsc = etdesc.getText().toString();



                    // Same validation order as the item form: name first, then price, one error
                    // per tap.
                    if (dnm.trim().length() <= 0) {
                        etdnm.setError(context.getString(R.string.empty_item_name));
                    } else if (dprice.trim().length() <= 0) {
                        etprice.setError(context.getString(R.string.empty_price));
                    } else {

                        int csinep = spncuisine.getSelectedItemPosition();
                        String cs = clist.get(csinep).getCuisine_id();

                        String ser_dur = ets_dur.getText().toString();
                        String buf_dur = etb_dur.getText().toString();

                        // Empty duration fields are sent as "0", so both durations are optional.
                        if(ser_dur.trim().isEmpty()){
                            ser_dur = "0";
                        }
                        if(buf_dur.trim().isEmpty()){
                            buf_dur = "0";
                        }



                        if (connectionDetector.isConnectingToInternet()) {
                            M.showLoadingDialog(context);
                            // Sent with the fixed item type "service" and empty strings in the
                            // slots the service form does not collect.
                            APIServiceHeader.createService(context, DataAPI.class)
                                    .addService(M.getRestID(context),
                                            M.getRestUniqueID(context), dnm, "service", cs, ""
                                            , "", product, dsc, dprice, "", "", "", ser_dur, buf_dur)
                                    .enqueue(new Callback<DataSuccessPojo>() {
                                        @Override
                                        public void onResponse(Call<DataSuccessPojo> call,
                                                               Response<DataSuccessPojo> response) {
                                            M.hideLoadingDialog();
                                            if (response.isSuccessful()) {
                                                DataSuccessPojo user = response.body();
                                                if (user != null) {
                                                    if (user.getMsg() != null) {
                                                        Toast.makeText(context, user.getMsg(), Toast.LENGTH_SHORT)
                                                                .show();
                                                    }

                                                    // As with items, only success "1" closes the dialog
                                                    // and reloads the lists.
                                                    if (user.getSuccess().equals("1")) {
                                                        adddialog.dismiss();
                                                        getAllDish();
                                                    }
                                                }
                                            } else {
                                                int statusCode = response.code();
                                                ResponseBody errorBody = response.errorBody();
                                                Log.d(TAG, "error:" + statusCode + " " + errorBody);
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<DataSuccessPojo> call, Throwable t) {
                                            Log.d(TAG, "fail:" + t.getMessage());
                                            M.hideLoadingDialog();
                                        }
                                    });
                        } else {
                            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            ivclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adddialog.dismiss();
                }
            });

            adddialog.show();
        }
    }

    /**
     * Loads every modifier category and rebuilds the checkbox list in whatever llvar and llvarset
     * point to when the response arrives, so callers bind those fields to their dialog first.
     * list1 holds the item's current categories for pre-checking when editing.
     */
    private void setVariations(List<Modifier_cat> list1) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            APIServiceHeader.createService(context, CuisineDishAPI.class)
                    .getAllVariations("")
                    .enqueue(new Callback<List<SendVariationPojo>>() {
                        @Override
                        public void onResponse(Call<List<SendVariationPojo>> call,
                                               Response<List<SendVariationPojo>> response) {
                            M.hideLoadingDialog();
                            if (response.isSuccessful()) {
                                List<SendVariationPojo> list = response.body();


                                // A null or empty response leaves the existing checkboxes and
                                // selvar as they were; otherwise both are rebuilt from scratch.
                                if (list != null && list.size() > 0) {
                                    llvar.removeAllViews();
                                    selvar.clear();

                                    if (list != null && list.size() > 0) {
                                        llvarset.setVisibility(View.VISIBLE);

                                        for (SendVariationPojo ldm : list) {
                                            // One checkbox per category, tagged with the category
                                            // id; the change listener reads the id back from the
                                            // tag.
                                            final CheckBox chkdm = new CheckBox(context);

                                            chkdm.setText(ldm.getCategory_name());
                                            chkdm.setTag(ldm.getId());
                                            chkdm.setTypeface(AppConst.font_regular(context));



                                            // when editing, pre-check the item's existing modifier categories
                                            if (isupdate && list1 != null && list1.size() > 0) {
                                                // Example: the item has categories "2" and "5" and
                                                // the server lists 1, 2 and 3; only box 2 is checked
                                                // and selvar becomes ["2"], because "5" has no box.
                                                for (Modifier_cat dmdata : list1) {
                                                    if (dmdata.getCat_id().equals(ldm.getId())) {
                                                        chkdm.setChecked(true);
                                                        if (!selvar.contains(ldm.getId())) {
                                                            selvar.add(ldm.getId());
                                                        }
                                                    }
                                                }
                                            } else {
                                                chkdm.setChecked(false);

                                            }


                                            // Attached after the initial setChecked, so
                                            // pre-checking does not run it; that is why selvar is
                                            // updated above by hand for pre-checked boxes.
                                            chkdm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                @Override
                                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                                    if (b) {

                                                        // The contains checks keep each id in selvar once;
                                                        // remove(Object) removes the matching string, not an
                                                        // index.
                                                        if (!selvar.contains(compoundButton.getTag().toString())) {
                                                            selvar.add(compoundButton.getTag().toString());
                                                        }
                                                    } else {
                                                        if (selvar.contains(compoundButton.getTag().toString())) {
                                                            selvar.remove(compoundButton.getTag().toString());
                                                        }
                                                    }
                                                }
                                            });
                                            llvar.addView(chkdm);
                                        }
                                    } else {
                                        llvarset.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                int statusCode = response.code();
                                ResponseBody errorBody = response.errorBody();
                                Log.d(TAG, "error:" + statusCode + " " + errorBody);
                            }
                        }

                        @Override
                        public void onFailure(Call<List<SendVariationPojo>> call, Throwable t) {
                            Log.d(TAG, "fail:" + t.getMessage());
                            M.hideLoadingDialog();
                        }
                    });
        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the edit dialog for an item and fills it from model. Most inputs are final locals for
     * the listeners, while stock, default value, spinners, radios and the variation layouts go
     * through the shared fields that setVariations and onActivityResult use. Update posts the
     * changes under the item's id; delete asks first.
     */
    private void modifyItem(final DishPojo model) {
        // Sends the next scan result into etbarcodemodify rather than the add dialog's field.
        isadd = false;
        final Dialog dialogm =
                new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        dialogm.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogm.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dialogm.setContentView(R.layout.dialog_dish);
        // Keeps the soft keyboard hidden when the dialog opens, even though the first field has
        // text.
        dialogm.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        TextView tvtitle = (TextView) dialogm.findViewById(R.id.tvtitle);
        tvtitle.setText(R.string.modify_item);
        TextView tvtax = (TextView) dialogm.findViewById(R.id.tvtaxval);
        tvtax.setVisibility(View.GONE);


        final ImageView ivdish = (ImageView) dialogm.findViewById(R.id.ivdish);
        final EditText etdnm = (EditText) dialogm.findViewById(R.id.etdnm);
        etdnm.setTypeface(AppConst.font_regular(context));
        etdnm.setText(model.getDishname());
        etdnm.setSelection(etdnm.getText().length());

        final EditText etprice = (EditText) dialogm.findViewById(R.id.etprice);
        etprice.setTypeface(AppConst.font_regular(context));
        etprice.setText(model.getPrice());
        etprice.setSelection(etprice.getText().length());


        final EditText etcprice = (EditText) dialogm.findViewById(R.id.etcprice);
        etcprice.setTypeface(AppConst.font_regular(context));
        etcprice.setText(model.getCosting_price());
        etcprice.setSelection(etcprice.getText().length());


        // A field, not a local, because onActivityResult writes the scanned code into it after the
        // scanner returns.
        etbarcodemodify = (EditText) dialogm.findViewById(R.id.etbarcode);
        etbarcodemodify.setTypeface(AppConst.font_regular(context));
        etbarcodemodify.setText(model.getBarcode_no());
        btnbarcode = (Button) dialogm.findViewById(R.id.btnbarcode);
        etbarcodemodify.setSelection(etbarcodemodify.getText().length());


        final EditText etbatch = (EditText) dialogm.findViewById(R.id.etbatchno);
        etbatch.setTypeface(AppConst.font_regular(context));
        etbatch.setText(model.getBatch_no());
        etbatch.setSelection(etbatch.getText().length());


        final EditText etproduct = (EditText) dialogm.findViewById(R.id.etproductno);
        etproduct.setTypeface(AppConst.font_regular(context));
        etproduct.setText(model.getProdct_no());
        etproduct.setSelection(etproduct.getText().length());


        final EditText etdesc = (EditText) dialogm.findViewById(R.id.etdesc);
        etdesc.setTypeface(AppConst.font_regular(context));
        etdesc.setText(model.getDescription());
        etdesc.setSelection(etdesc.getText().length());


        etstock = (EditText) dialogm.findViewById(R.id.etstock);
        etstock.setTypeface(AppConst.font_regular(context));

        etdefault = (EditText) dialogm.findViewById(R.id.etdefaultsale);
        etdefault.setTypeface(AppConst.font_regular(context));

        spnpurchase = (Spinner) dialogm.findViewById(R.id.spn_pur_unit);
        spnused = (Spinner) dialogm.findViewById(R.id.spn_use_unit);

        final Spinner spncus = (Spinner) dialogm.findViewById(R.id.spncuisine);
        Button btnadditm = (Button) dialogm.findViewById(R.id.btnadddish);
        btnadditm.setTypeface(AppConst.font_regular(context));
        // The add button is hidden and the update/delete row shown, so one layout serves both
        // adding and editing.
        btnadditm.setVisibility(View.GONE);


        LinearLayout llupdate = (LinearLayout) dialogm.findViewById(R.id.llupdate);
        llupdate.setVisibility(View.VISIBLE);

        final Button btnupdate = (Button) dialogm.findViewById(R.id.btnupdate);
        btnupdate.setTypeface(AppConst.font_regular(context));

        Button btndelete = (Button) dialogm.findViewById(R.id.btndelete);
        btndelete.setTypeface(AppConst.font_regular(context));
        ImageView ivclose = (ImageView) dialogm.findViewById(R.id.ivclose);


        llvar = (LinearLayout) dialogm.findViewById(R.id.llvar);
        llvarset = (LinearLayout) dialogm.findViewById(R.id.llvariation);

        llsold = (LinearLayout) dialogm.findViewById(R.id.lltrack);


        txtstock = (TextInputLayout) dialogm.findViewById(R.id.txtstock);
        txtstock.setTypeface(AppConst.font_regular(context));

        txtprice = (TextInputLayout) dialogm.findViewById(R.id.tilprice);
        txtprice.setTypeface(AppConst.font_regular(context));

        txtcprice = (TextInputLayout) dialogm.findViewById(R.id.tilcprice);
        txtcprice.setTypeface(AppConst.font_regular(context));

        rbfalse = (RadioButton) dialogm.findViewById(R.id.rbfalse);
        rbfalse.setTypeface(AppConst.font_regular(context));

        rbtrue = (RadioButton) dialogm.findViewById(R.id.rbtrue);
        rbtrue.setTypeface(AppConst.font_regular(context));

        rbeach = (RadioButton) dialogm.findViewById(R.id.rbeach);
        rbeach.setTypeface(AppConst.font_regular(context));

        rbweight = (RadioButton) dialogm.findViewById(R.id.rbweight);
        rbweight.setTypeface(AppConst.font_regular(context));

        TextInputLayout txt1 = (TextInputLayout) dialogm.findViewById(R.id.til1);
        txt1.setTypeface(AppConst.font_regular(context));

        TextInputLayout txt2 = (TextInputLayout) dialogm.findViewById(R.id.til2);
        txt2.setTypeface(AppConst.font_regular(context));

        TextInputLayout txt3 = (TextInputLayout) dialogm.findViewById(R.id.til3);
        txt3.setTypeface(AppConst.font_regular(context));

        TextInputLayout txt4 = (TextInputLayout) dialogm.findViewById(R.id.til4);
        txt4.setTypeface(AppConst.font_regular(context));

        TextInputLayout txt5 = (TextInputLayout) dialogm.findViewById(R.id.til5);
        txt5.setTypeface(AppConst.font_regular(context));

        TextInputLayout txt6 = (TextInputLayout) dialogm.findViewById(R.id.til6);
        txt6.setTypeface(AppConst.font_regular(context));


        // index of the item's category in the spinner (last match wins)
        int pos = 0;
        // Example: category ids a, b, c and an item in b give pos 1; with no match pos stays 0 and
        // the first category is preselected.
        int index = 0;
        for (CuisineListPojo cmodel : clist) {
            if (model.getCusineid().equals(cmodel.getCuisine_id())) {
                pos = index;
            }
            index++;
        }


        // The spinner lists cnmlist, which follows clist order, so pos found by scanning clist
        // selects the right name.
        if (clist != null && clist.size() > 0) {
            btnupdate.setVisibility(View.VISIBLE);
            ArrayAdapter<String> adapter =
                    new ArrayAdapter<String>(context, R.layout.spn_category_row, R.id.txt, cnmlist);
            spncus.setAdapter(adapter);
            spncus.setSelection(pos);
        } else {
            btnupdate.setVisibility(View.GONE);
            dialogm.dismiss();
            Toast.makeText(context, R.string.empty_category, Toast.LENGTH_SHORT).show();
        }


        btnbarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the scan as coming from the edit dialog, so onActivityResult fills
                // etbarcodemodify.
                isadd = false;
                if (getResources().getBoolean(R.bool.portrait_only)) {

                    IntentIntegrator supportIntegrator = IntentIntegrator.forSupportFragment(fragment);
                    supportIntegrator.setPrompt(context.getString(R.string.scan_qr_code));
                    supportIntegrator.setCaptureActivity(CaptureActivityPortrait.class);
                    supportIntegrator.initiateScan();
                } else {

                    IntentIntegrator supportIntegratorm = IntentIntegrator.forSupportFragment(getParentFragment());
                    supportIntegratorm.setPrompt(context.getString(R.string.scan_qr_code));
                    supportIntegratorm.initiateScan();
                }

            }
        });

        // Preselects the item's purchase unit by name; when the name is not in unmlist the spinner
        // stays on the first unit.
        if (unmlist != null && unmlist.size() > 0) {

            ArrayAdapter<String> adapter2 =
                    new ArrayAdapter<String>(context, R.layout.spn_category_row, R.id.txt, unmlist);
            spnpurchase.setAdapter(adapter2);
            if (unmlist.contains(model.getPurchased_unit_name()))
                spnpurchase.setSelection(unmlist.indexOf(model.getPurchased_unit_name()));

        }


        // isupdate was set by onEventMainThread, so the item's modifier categories come back
        // pre-checked.
        setVariations(model.getModifier_cat());


        // The radio listeners are attached further down, so these setChecked calls do not run
        // them, and the hints are set here by hand from the item's stored unit name. A null or
        // blank sold_by changes nothing.
        if (model.getSold_by() != null && model.getSold_by().trim().length() > 0) {
            if (model.getSold_by().equals("weight")) {
                rbweight.setChecked(true);
                rbeach.setChecked(false);
                llsold.setVisibility(View.VISIBLE);

                etdefault.setText(model.getDefault_sale_value());
                etdefault.setSelection(etdefault.getText().length());

                txtprice.setHint(context.getResources().getString(R.string.txt_price) + "/" +
                        model.getPurchased_unit_name());
                txtstock.setHint(context.getResources().getString(R.string.low_stock) + "/" +
                        model.getPurchased_unit_name());
            } else {
                llsold.setVisibility(View.GONE);

            }
        }


        // Tracking is stored as the text "true"; anything else shows the form with tracking off
        // and an empty low-stock field.
        if (model.getComposite_item_track_stock().equals("true")) {
            rbtrue.setChecked(true);
            txtstock.setVisibility(View.VISIBLE);
            etstock.setText(model.getLow_stock());
            etstock.setSelection(etstock.getText().length());
        } else {
            txtstock.setVisibility(View.GONE);
            rbfalse.setChecked(true);
            etstock.setText("");
        }


        // Same unit filtering as the add dialog, and also preselects the item's used unit by name.
        // Spinner reports its first selection once laid out, so this runs on opening and restores
        // the used unit without any user action.
        spnpurchase.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String unittype = unitlist.get(i).getUnit_type();

                String unitnm = unitlist.get(i).getUnit_name();


                txtprice.setHint(context.getResources().getString(R.string.txt_price) + "/" +
                        unitnm);

                txtstock.setHint(context.getResources().getString(R.string.low_stock) + "/" +
                        unitnm);

                if (useunitlist != null) {
                    useunitlist.clear();
                }

                // Local list that shadows the unmlist field, so the purchase spinner's names stay
                // intact while spnused gets only matching units.
                ArrayList<String> unmlist = new ArrayList<>();


                for (UnitListPojo models : unitlist) {

                    if (models.getUnit_type().equals(unittype)) {
                        unmlist.add(models.getUnit_name());
                        useunitlist.add(models);
                    }
                }

                if (unmlist.size() > 0) {

                    ArrayAdapter<String> adapter2 =
                            new ArrayAdapter<String>(context, R.layout.spn_category_row, R.id.txt, unmlist);

                    spnused.setAdapter(adapter2);

                    // Example: the item's used unit is g and the rebuilt list is kg, g, so spnused
                    // selects position 1, which is also the index of g in useunitlist.
                    if (unmlist.contains(model.getUsed_unit_name()))
                        spnused.setSelection(unmlist.indexOf(model.getUsed_unit_name()));


                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        rbtrue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    txtstock.setVisibility(View.VISIBLE);
                } else {
                    rbfalse.setChecked(true);
                }
            }
        });

        rbfalse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    txtstock.setVisibility(View.GONE);
                }
            }
        });

        rbeach.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    llsold.setVisibility(View.GONE);
                    txtprice.setHint(context.getResources().getString(R.string.txt_price));

                    txtstock.setHint(context.getResources().getString(R.string.low_stock));
                }
            }
        });


        // Here the suffix comes from the unmlist field, which parallels unitlist, so position i
        // gives the same name unitlist.get(i) would.
        rbweight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    llsold.setVisibility(View.VISIBLE);

                    if (unmlist != null && unmlist.size() > 0) {

                        if (spnpurchase.getSelectedItemPosition() > -1) {
                            txtprice.setHint(context.getResources().getString(R.string.txt_price) + "/" +
                                    unmlist.get(spnpurchase.getSelectedItemPosition()));
                            txtstock.setHint(context.getResources().getString(R.string.low_stock) + "/" +
                                    unmlist.get(spnpurchase.getSelectedItemPosition()));
                        }


                    }
                }
            }
        });

        // Same validation and fields as the add form, but it reads etbarcodemodify and spncus and
        // sends model.getDishid() so the server updates the existing item.
        btnupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String dnm = etdnm.getText().toString();
                String dprice = etprice.getText().toString();

                String cprice = etcprice.getText().toString();
                if (cprice.trim().length() <= 0) {
                    cprice = "0";
                }
                String bar = etbarcodemodify.getText().toString();
                String batch = etbatch.getText().toString();
                String product = etproduct.getText().toString();
                String dsc = etdesc.getText().toString();
                String sold = "";

                String it = "composite_item";


                if (dnm.trim().length() <= 0) {
                    etdnm.setError(context.getString(R.string.empty_item_name));
                } else if (dprice.trim().length() <= 0) {
                    etprice.setError(context.getString(R.string.empty_price));
                } else {
                    String av = TextUtils.join(",", selvar);
                    int csinep = spncus.getSelectedItemPosition();
                    // spncus follows cnmlist order, so its position indexes clist as in the add
                    // form.
                    String cs = clist.get(csinep).getCuisine_id();
                    String st = "false";
                    String stv = "";

                    String uid = null;
                    String purid = null;
                    String defvalue = "";

                    if (rbtrue.isChecked()) {
                        st = "true";
                        stv = etstock.getText().toString();
                    }




                    if (rbeach.isChecked()) {
                        sold = "each";
                    } else if (rbweight.isChecked()) {
                        sold = "weight";
                        uid = unitlist.get(spnpurchase.getSelectedItemPosition()).getId();
                        purid = useunitlist.get(spnused.getSelectedItemPosition()).getId();
                        defvalue = etdefault.getText().toString();
                    }


                    if (connectionDetector.isConnectingToInternet()) {

                        // Writes all request fields to the debug log joined without separators.
                        Log.d(TAG, M.getRestID(context)
                                + M.getRestUniqueID(context)
                                + dnm
                                + it
                                + cs
                                + st
                                + bar
                                + batch
                                + product
                                + dsc
                                + av
                                + dprice
                                + stv
                                + model.getDishid()
                                + sold
                                + uid
                                + purid
                                + defvalue);

                        M.showLoadingDialog(context);
                        APIServiceHeader.createService(context, DataAPI.class)
                                .updateItem(M.getRestID(context),
                                        M.getRestUniqueID(context), dnm, it, cs, st, bar, batch,
                                        product, dsc, av, dprice, "", stv, model.getDishid(), sold, uid,
                                        purid, defvalue,cprice)
                                .enqueue(new Callback<DataSuccessPojo>() {
                                    @Override
                                    public void onResponse(Call<DataSuccessPojo> call,
                                                           Response<DataSuccessPojo> response) {
                                        M.hideLoadingDialog();
                                        if (response.isSuccessful()) {
                                            DataSuccessPojo user = response.body();
                                            if (user != null) {
                                                if (user.getMsg() != null) {
                                                    Toast.makeText(context, user.getMsg(), Toast.LENGTH_SHORT)
                                                            .show();
                                                }

                                                // Only success "1" closes the edit dialog and
                                                // reloads the lists; any other value keeps the form
                                                // open.
                                                if (user.getSuccess().equals("1")) {
                                                    dialogm.dismiss();
                                                    getAllDish();
                                                }
                                            }
                                        } else {
                                            int statusCode = response.code();
                                            ResponseBody errorBody = response.errorBody();
                                            Log.d(TAG, "error:" + statusCode + " " + errorBody);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<DataSuccessPojo> call, Throwable t) {
                                        Log.d(TAG, "fail:" + t.getMessage());
                                        M.hideLoadingDialog();
                                    }
                                });
                    } else {
                        Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Asks for confirmation before deleting. On yes, deleteDish starts the request and the
        // edit dialog is cancelled at once; the list refreshes when the delete response arrives.
        btndelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new AlertDialog.Builder(context)
                        .setTitle(R.string.txt_are_sure)
                        .setMessage(context.getString(R.string.you_want_delete) + model
                                .getDishname() + " ?")
                        .setNegativeButton(android.R.string.no, null)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface arg0, int arg1) {
                                deleteDish(model.getDishid(), 0);
                                dialogm.cancel();
                            }
                        }).create().show();


            }
        });

        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogm.dismiss();
            }
        });
        dialogm.show();
    }

    /**
     * Edit form for a service item: fills name, price, product number, description, category and
     * both durations from model, and posts changes under the item's id. It has no units, stock,
     * modifiers or delete button.
     */
    private void modifyService(final DishPojo model) {
        // Cleared like modifyItem does, so a later scan result is routed to the edit field.
        isadd = false;
        final Dialog dialogm =
                new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        dialogm.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogm.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dialogm.setContentView(R.layout.dialog_service);
        dialogm.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        TextView tvtitle = (TextView) dialogm.findViewById(R.id.tvtitle);
        tvtitle.setText(getString(R.string.modify_service));
        TextView tvtax = (TextView) dialogm.findViewById(R.id.tvtaxval);
        tvtax.setVisibility(View.GONE);


        final EditText etdnm = (EditText) dialogm.findViewById(R.id.etdnm);
        etdnm.setTypeface(AppConst.font_regular(context));
        etdnm.setText(model.getDishname());
        etdnm.setSelection(etdnm.getText().length());

        final EditText etprice = (EditText) dialogm.findViewById(R.id.etprice);
        etprice.setTypeface(AppConst.font_regular(context));
        etprice.setText(model.getPrice());
        etprice.setSelection(etprice.getText().length());




        final EditText etproduct = (EditText) dialogm.findViewById(R.id.etproductno);
        etproduct.setTypeface(AppConst.font_regular(context));
        etproduct.setText(model.getProdct_no());
        etproduct.setSelection(etproduct.getText().length());


        final EditText etdesc = (EditText) dialogm.findViewById(R.id.etdesc);
        etdesc.setTypeface(AppConst.font_regular(context));
        etdesc.setText(model.getDescription());
        etdesc.setSelection(etdesc.getText().length());



        final Spinner spncus = (Spinner) dialogm.findViewById(R.id.spncuisine);
        Button btnadditm = (Button) dialogm.findViewById(R.id.btnadd);
        btnadditm.setTypeface(AppConst.font_regular(context));
        btnadditm.setVisibility(View.GONE);


        LinearLayout llupdate = (LinearLayout) dialogm.findViewById(R.id.llupdate);
        llupdate.setVisibility(View.VISIBLE);

        final Button btnupdate = (Button) dialogm.findViewById(R.id.btnupdate);
        btnupdate.setTypeface(AppConst.font_regular(context));




        ImageView ivclose = (ImageView) dialogm.findViewById(R.id.ivclose);



        txtprice = (TextInputLayout) dialogm.findViewById(R.id.tilprice);
        txtprice.setTypeface(AppConst.font_regular(context));



        final EditText ets_dur = (EditText) dialogm.findViewById(R.id.ets_dur);
        ets_dur.setTypeface(AppConst.font_regular(context));
        // Durations are shown as stored on the item; if they are cleared, update sends them as
        // "0".
        ets_dur.setText(model.getService_duration());

        final EditText etb_dur = (EditText) dialogm.findViewById(R.id.etb_dur);
        etb_dur.setTypeface(AppConst.font_regular(context));
        etb_dur.setText(model.getBuffer_duration());




        TextInputLayout til_nm = (TextInputLayout) dialogm.findViewById(R.id.til_nm);
        til_nm.setTypeface(AppConst.font_regular(context));

        TextInputLayout til_ser = (TextInputLayout) dialogm.findViewById(R.id.til_ser);
        til_ser.setTypeface(AppConst.font_regular(context));

        TextInputLayout til_buf = (TextInputLayout) dialogm.findViewById(R.id.til_buf);
        til_buf.setTypeface(AppConst.font_regular(context));

        TextInputLayout til_prod = (TextInputLayout) dialogm.findViewById(R.id.til_prod);
        til_prod.setTypeface(AppConst.font_regular(context));

        TextInputLayout til_desc = (TextInputLayout) dialogm.findViewById(R.id.til_desc);
        til_desc.setTypeface(AppConst.font_regular(context));





        // Finds the item's category index in clist as modifyItem does; the last match wins and no
        // match leaves the first category.
        int pos = 0;
        int index = 0;
        for (CuisineListPojo cmodel : clist) {
            if (model.getCusineid().equals(cmodel.getCuisine_id())) {
                pos = index;
            }
            index++;
        }


        if (clist != null && clist.size() > 0) {
            btnupdate.setVisibility(View.VISIBLE);
            ArrayAdapter<String> adapter =
                    new ArrayAdapter<String>(context, R.layout.spn_category_row, R.id.txt, cnmlist);
            spncus.setAdapter(adapter);
            spncus.setSelection(pos);
        } else {
            btnupdate.setVisibility(View.GONE);
            dialogm.dismiss();
            Toast.makeText(context, R.string.empty_category, Toast.LENGTH_SHORT).show();
        }


        btnupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String dnm = etdnm.getText().toString();
                String dprice = etprice.getText().toString();


                String product = etproduct.getText().toString();
                String dsc = etdesc.getText().toString();



                if (dnm.trim().length() <= 0) {
                    etdnm.setError(context.getString(R.string.empty_item_name));
                } else if (dprice.trim().length() <= 0) {
                    etprice.setError(context.getString(R.string.empty_price));
                } else {

                    // The category position indexes clist because the spinner lists cnmlist, which
                    // is in the same order.
                    int csinep = spncus.getSelectedItemPosition();
                    String cs = clist.get(csinep).getCuisine_id();

                    String ser_dur = ets_dur.getText().toString();
                    String buf_dur = etb_dur.getText().toString();

                    if(ser_dur.trim().isEmpty()){
                        ser_dur = "0";
                    }
                    if(buf_dur.trim().isEmpty()){
                        buf_dur = "0";
                    }




                    if (connectionDetector.isConnectingToInternet()) {


                        M.showLoadingDialog(context);
                        // Same argument layout as addService, with the item's id added at the end
                        // so the existing service is updated.
                        APIServiceHeader.createService(context, DataAPI.class)
                                .updateService(M.getRestID(context),
                                        M.getRestUniqueID(context), dnm, "service", cs, ""
                                        , "", product, dsc, dprice, "", "", "", ser_dur, buf_dur, model.getDishid())
                                .enqueue(new Callback<DataSuccessPojo>() {
                                    @Override
                                    public void onResponse(Call<DataSuccessPojo> call,
                                                           Response<DataSuccessPojo> response) {
                                        M.hideLoadingDialog();
                                        if (response.isSuccessful()) {
                                            DataSuccessPojo user = response.body();
                                            if (user != null) {
                                                if (user.getMsg() != null) {
                                                    Toast.makeText(context, user.getMsg(), Toast.LENGTH_SHORT)
                                                            .show();
                                                }

                                                // Only success "1" closes the dialog and triggers a
                                                // reload.
                                                if (user.getSuccess().equals("1")) {
                                                    dialogm.dismiss();
                                                    getAllDish();
                                                }
                                            }
                                        } else {
                                            int statusCode = response.code();
                                            ResponseBody errorBody = response.errorBody();
                                            Log.d(TAG, "error:" + statusCode + " " + errorBody);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<DataSuccessPojo> call, Throwable t) {
                                        Log.d(TAG, "fail:" + t.getMessage());
                                        M.hideLoadingDialog();
                                    }
                                });
                    } else {
                        Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogm.dismiss();
            }
        });
        dialogm.show();
    }

    /**
     * Sends the delete request for the given id. Any non-null response body reloads the lists
     * through getAllDish; the success flag and message are not read here.
     */
    private void deleteDish(String id, final int pos) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            APIServiceHeader.createService(context, DataAPI.class)
                    .deleteItem(M.getRestID(context),
                            M.getRestUniqueID(context), id)
                    .enqueue(new Callback<DataSuccessPojo>() {
                        @Override
                        public void onResponse(Call<DataSuccessPojo> call,
                                               Response<DataSuccessPojo> response) {
                            M.hideLoadingDialog();
                            if (response.isSuccessful()) {
                                DataSuccessPojo user = response.body();
                                if (user != null) {

                                    getAllDish();

                                }
                            } else {
                                int statusCode = response.code();
                                ResponseBody errorBody = response.errorBody();
                                Log.d(TAG, "error:" + statusCode + " " + errorBody);
                            }
                        }

                        @Override
                        public void onFailure(Call<DataSuccessPojo> call, Throwable t) {
                            Log.d(TAG, "fail:" + t.getMessage());
                            M.hideLoadingDialog();
                        }
                    });
        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * First link of the loading chain. The M.showLoadingDialog call here is matched by
     * M.hideLoadingDialog on every path of getCuisine, not in this method. Every path, including
     * no connection, continues to getCuisine.
     */
    void getPrefernces() {
        M.showLoadingDialog(context);
        if (connectionDetector.isConnectingToInternet()) {
            APIServiceHeader.createService(context, OrderAPI.class)
                    .getAllPrefernces(M.getRestID(context), M.getRestUniqueID(context))
                    .enqueue(new Callback<List<PreferencePojo>>() {
                        @Override
                        public void onResponse(Call<List<PreferencePojo>> call, Response<List<PreferencePojo>> response) {
                            if (response.isSuccessful()) {
                                List<PreferencePojo> m = response.body();
                                if (m != null) {
                                    // Reset before summing so a repeated load does not add onto
                                    // the old total. Example: flagged values "5" and "2.5" plus an
                                    // unflagged "10" give 7.5. A value that is not numeric makes
                                    // parseDouble throw NumberFormatException.
                                    includetax = 0.0;
                                    for (PreferencePojo model : m) {
                                        if (model.getTax_amount().equals("1")) {
                                            includetax = includetax + Double.parseDouble(model.getValue());
                                        }
                                    }
                                }
                            } else {
                                int statusCode = response.code();

                                ResponseBody errorBody = response.errorBody();
                                Log.d(TAG, "error:" + statusCode + " " + errorBody);
                            }

                            // The chain goes on after both success and HTTP error, and the failure
                            // callback does the same.
                            getCuisine();
                        }

                        @Override
                        public void onFailure(Call<List<PreferencePojo>> call, Throwable t) {
                            Log.d(TAG, "fail:" + t.getMessage());

                            getCuisine();
                        }
                    });
        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
            getCuisine();
        }
    }

    /**
     * Unregisters from EventBus to match the registration in onCreateView, so no events reach this
     * fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        if (M.pDialog != null && M.pDialog.isShowing()) {
            M.hideLoadingDialog();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Second link of the chain. It fills clist and cnmlist, which every dialog's category spinner
     * needs, then continues to getAllDish on every path.
     */
    private void getCuisine() {
        if (connectionDetector.isConnectingToInternet()) {

            APIServiceHeader.createService(context, CuisineDishAPI.class)
                    .getCategory(M.getRestID(context), M.getRestUniqueID(context))
                    .enqueue(new Callback<List<CuisineListPojo>>() {
                        @Override
                        public void onResponse(Call<List<CuisineListPojo>> call,
                                               Response<List<CuisineListPojo>> response) {

                            if (response.isSuccessful()) {
                                List<CuisineListPojo> list = response.body();

                                if (clist == null) {
                                    clist = new ArrayList<>();
                                }
                                // Both lists are emptied before the body is checked, so a null
                                // body leaves no categories and the add dialogs show the
                                // empty-category toast.
                                clist.clear();

                                if (cnmlist == null) {
                                    cnmlist = new ArrayList<>();
                                }
                                cnmlist.clear();


                                if (list != null) {
                                    // clist becomes the response list, and cnmlist is refilled in
                                    // the same order; for categories A then B, cnmlist is [A, B]
                                    // and spinner position 1 maps to clist.get(1).
                                    clist = (ArrayList<CuisineListPojo>) list;


                                    for (CuisineListPojo clmodel : clist) {
                                        cnmlist.add(clmodel.getCuisine_name());
                                    }
                                }
                            } else {
                                int statusCode = response.code();

                                ResponseBody errorBody = response.errorBody();
                                Log.d(TAG, "error:" + statusCode + " " + errorBody);
                            }

                            // Continues the chain whatever the response was.
                            M.hideLoadingDialog();
                            getAllDish();
                        }

                        @Override
                        public void onFailure(Call<List<CuisineListPojo>> call, Throwable t) {
                            Log.d(TAG, "fail:" + t.getMessage());
                            M.hideLoadingDialog();
                            getAllDish();
                        }
                    });
        } else {
            M.hideLoadingDialog();
            getAllDish();
        }
    }

    /**
     * Opens a full-screen search over dlist. The text filters the adapter as the user types, and
     * the modifySearchItem event reads its position from this dishAdapter and closes this dialog.
     */
    private void searchItemDialog() {
        dialogs =
                new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogs.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogs.setContentView(R.layout.dialog_search_dish);
        dialogs.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


        ImageView ivclose = (ImageView) dialogs.findViewById(R.id.ivclose);
        final EditText etsearch = (EditText) dialogs.findViewById(R.id.etsearch);

        RecyclerView rvitemlist = (RecyclerView) dialogs.findViewById(R.id.rvitems);
        rvitemlist.setLayoutManager(new LinearLayoutManager(context));
        rvitemlist.setHasFixedSize(true);

        // Built on dlist as it is when the dialog opens, which getAllDish last filled.
        dishAdapter = new DishAdapter(dlist, context, -1);
        rvitemlist.setAdapter(dishAdapter);


        etsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters on the whole current text after each edit; an empty string is passed too
                // when the field is cleared.
                dishAdapter.getFilter().filter(etsearch.getText().toString());
            }
        });

        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogs.dismiss();
            }
        });

        dialogs.show();
    }

    /**
     * Receives barcode scanner results started by either dialog's scan button. parseActivityResult
     * returns null for request codes that are not the scanner's, and those go to the superclass. A
     * cancelled scan has null contents and changes no field.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

        if (result != null) {
            if (result.getContents() != null) {
                // Trims surrounding whitespace from the scanned text before writing it into a
                // field.
                String barcode = result.getContents().toString().trim();
                // scan result goes to the add dialog or the modify dialog
                if (isadd) {
                    if (barcode != null) {
                        etbarcode.setText("" + barcode);
                    }

                } else {

                    if (barcode != null) {
                        etbarcodemodify.setText("" + barcode);
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }


    }

    /**
     * Reuses the dine-in order menu; the cancel entry is hidden because this screen only needs
     * search.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_dinein_order, menu);
        MenuItem action_cancel = menu.findItem(R.id.item_cancel);
        action_cancel.setVisible(false);
    }

    /**
     * Only the search entry is handled here, by opening the search dialog; the result of the
     * superclass call is returned for every item, so other entries still reach it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_search:
                searchItemDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
