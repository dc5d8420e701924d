/*
 * Shows the outlet's category list and lets the user add a category with a tax type and chosen
 * taxes. When the view is created, the category list is fetched and bound to a RecyclerView. The
 * add button opens a full-screen dialog that fetches taxes and splits them into inclusive and
 * exclusive lists. It then renders checkboxes for whichever radio button is checked. Checked tax
 * ids are kept in tidlist, which the dialog's submit joins into a comma-separated string for
 * addCategory, and a successful add closes the dialog and reloads the list. Every network call
 * shows a toast instead when there is no connection, and otherwise shows the shared loading dialog
 * until its callback runs.
 */
package com.brileno.royalpossquare.ordermaster;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.adapter.outletitems.CategoryAdapter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.CuisineListPojo;
import com.brileno.royalpossquare.model.DataSuccessPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.PreferencePojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.CuisineDishAPI;
import com.brileno.royalpossquare.webservices.DataAPI;
import com.brileno.royalpossquare.webservices.OrderAPI;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own click listener, but onClick acts only when the view is the list's add
 * button.
 */
public class CategoryFragment extends Fragment implements View.OnClickListener {

    String TAG = "CategoryFragment";
    View view;
    ConnectionDetector connectionDetector;
    Context context;
    Dialog adddialog;
    RecyclerView rvlist;
    Button btnadd;
    LinearLayout lltax;
    /**
     * Taxes for the open dialog, split by getAllTax: inlist takes entries whose tax amount field
     * is "1", and exlist takes all others.
     */
    ArrayList<PreferencePojo> inlist = new ArrayList<>();
    ArrayList<PreferencePojo> exlist = new ArrayList<>();
    /**
     * Ids of the tax checkboxes currently checked, read as strings from each checkbox tag and
     * joined with commas when the category is submitted.
     */
    ArrayList<String> tidlist = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set only when the host activity has this collapsing toolbar; otherwise the
        // toolbar is left alone.
        CollapsingToolbarLayout appBarLayout = (CollapsingToolbarLayout) getActivity().findViewById(R.id.toolbar_layout);
        if (appBarLayout != null) {
            appBarLayout.setTitle(getString(R.string.title_category_list));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_category, container, false);
        // Every later network call and dialog uses this context, so they all rely on onCreateView
        // having run first.
        context = getActivity();
        connectionDetector = new ConnectionDetector(context);

        btnadd = view.findViewById(R.id.btnadd_category);
        rvlist = view.findViewById(R.id.rvcategory);

        rvlist.setLayoutManager(new LinearLayoutManager(context));
        rvlist.setHasFixedSize(true);
        // The request is only started here; the adapter is attached later, inside the response
        // callback.
        getAllCategory();

        btnadd.setOnClickListener(this);
        Log.d(TAG, M.getRestID(context) + " " + M.getRestUniqueID(context) + " " + M.getBrandId(context));
        return view;
    }

    @Override
    public void onClick(View v) {
        // This is an identity check against the btnadd field; inside this branch, a local btnadd
        // from the dialog shadows that field.
        if (v == btnadd) {
            // A new dialog is built on each tap and stored in adddialog, so addCategory can
            // dismiss it after a successful save.
            adddialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
            adddialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adddialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            adddialog.setContentView(R.layout.dialog_category);
            adddialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            EditText etcnm = adddialog.findViewById(R.id.etcnm);
            etcnm.setTypeface(AppConst.font_regular(context));

            Button btnadd = adddialog.findViewById(R.id.btnaddcuisine);
            btnadd.setTypeface(AppConst.font_regular(context));

            btnadd.setTypeface(AppConst.font_regular(context));
            TextView tvtitle = adddialog.findViewById(R.id.tvtitle);
            tvtitle.setText(R.string.add_new_category);
            ImageView ivclose = adddialog.findViewById(R.id.ivclose);

            LinearLayout lledit = adddialog.findViewById(R.id.lledit);
            // The edit section stays hidden because this dialog is used only for adding.
            lledit.setVisibility(View.GONE);

            // lltax is kept in a field because getAllTax and setTaxes fill it after this method
            // has returned.
            lltax = adddialog.findViewById(R.id.lltax);
            RadioButton rbin = adddialog.findViewById(R.id.rbin);
            rbin.setTypeface(AppConst.font_regular(context));
            RadioButton rbex = adddialog.findViewById(R.id.rbex);
            rbex.setTypeface(AppConst.font_regular(context));

            // Clears ids left from an earlier dialog, so they cannot slip into this dialog's
            // submit.
            tidlist.clear();
            // Taxes are reloaded each time the dialog opens. Until the response arrives, inlist
            // and exlist still hold their earlier contents, so checking a radio button early
            // renders those.
            getAllTax();

            btnadd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String cnm = etcnm.getText().toString();
                    // A name that is empty or only whitespace gets a field error, and no request
                    // is sent.
                    if (cnm.trim().isEmpty()) {
                        etcnm.setError(context.getString(R.string.empty_category_name));
                    } else {
                        // For example, checked ids "3" and "7" give "3,7", and no checked box
                        // gives "".
                        String tids = TextUtils.join(",", tidlist);
                        // The tax type is "1" for inclusive and "0" for exclusive, and stays ""
                        // when neither radio button is checked.
                        String tp = "";
                        if (rbin.isChecked()) {
                            tp = "1";
                        } else if (rbex.isChecked()) {
                            tp = "0";
                        }
                        addCategory(cnm, tids, tp);
                    }
                }
            });
            // Checking a type rebuilds the checkboxes from the matching list, and setTaxes also
            // clears tidlist, so inclusive and exclusive selections never mix. The event for the
            // button being unchecked is ignored.
            rbin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        setTaxes(inlist);
                    }
                }
            });

            rbex.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        setTaxes(exlist);
                    }
                }
            });

            ivclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling leaves the category list unchanged.
                    adddialog.cancel();
                }
            });

            adddialog.show();
        }
    }

    /**
     * Fetches the categories and binds a new CategoryAdapter only when the list is non-empty. An
     * empty, error or failed result leaves any earlier adapter in place.
     */
    private void getAllCategory() {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            CuisineDishAPI cuisineDishAPI = APIServiceHeader.createService(context, CuisineDishAPI.class);
            Call<List<CuisineListPojo>> call = cuisineDishAPI.getCuisines(M.getRestID(context), M.getRestUniqueID(context));
            call.enqueue(new Callback<List<CuisineListPojo>>() {
                @Override
                public void onResponse(Call<List<CuisineListPojo>> call, Response<List<CuisineListPojo>> response) {
                    if (response.isSuccessful()) {
                        List<CuisineListPojo> list = response.body();
                        if (list != null && list.size() > 0) {
                            CategoryAdapter adapter = new CategoryAdapter(list, context);
                            rvlist.setAdapter(adapter);
                        }
                    } else {
                        int sc = response.code();
                        ResponseBody body = response.errorBody();
                        Log.d(TAG, "error:" + sc + " " + body);
                    }
                    // The loading dialog is hidden on both success and error responses, so it
                    // closes whatever the status code.
                    M.hideLoadingDialog();
                }

                @Override
                public void onFailure(Call<List<CuisineListPojo>> call, Throwable t) {
                    Log.d("response:", "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the taxes for the open dialog. Both lists are cleared before refilling, so reopening
     * the dialog does not add duplicate entries.
     */
    private void getAllTax() {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            OrderAPI api = APIServiceHeader.createService(context, OrderAPI.class);
            Call<List<PreferencePojo>> call = api.getAllPrefernces(M.getRestID(context), M.getRestUniqueID(context));
            call.enqueue(new Callback<List<PreferencePojo>>() {
                @Override
                public void onResponse(Call<List<PreferencePojo>> call, Response<List<PreferencePojo>> response) {
                    if (response.isSuccessful()) {
                        List<PreferencePojo> list = response.body();
                        if (inlist != null) {
                            inlist.clear();
                        }
                        if (exlist != null) {
                            exlist.clear();
                        }
                        if (list != null) {
                            if (list != null && list.size() > 0) {
                                lltax.setVisibility(View.VISIBLE);
                                // The container is only emptied here; checkboxes appear when a
                                // radio button is checked and setTaxes runs.
                                lltax.removeAllViews();
                                // "1" marks inclusive taxes, anything else exclusive
                                for (PreferencePojo p : list) {
                                    if (p.getTax_amount().equals("1")) {
                                        inlist.add(p);
                                    } else {
                                        exlist.add(p);
                                    }
                                }
                            } else {
                                // An empty list hides the tax section, while a null body leaves
                                // its visibility as it was.
                                lltax.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        int sc = response.code();
                        ResponseBody body = response.errorBody();
                        Log.d(TAG, "error:" + sc + " " + body);
                    }
                    M.hideLoadingDialog();
                }

                @Override
                public void onFailure(Call<List<PreferencePojo>> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rebuilds lltax with one checkbox per tax, tagged with the tax id; for example, text "GST"
     * with value "5" is labelled "GST (5%)". tidlist is emptied first because the old checkboxes,
     * and their checked state, are removed.
     */
    private void setTaxes(ArrayList<PreferencePojo> list) {
        if (tidlist != null) {
            tidlist.clear();
        }
        lltax.removeAllViews();
        if (list != null && list.size() > 0) {
            for (PreferencePojo p : list) {
                CheckBox cb = new CheckBox(context);
                cb.setText(p.getText() + " (" + p.getValue() + "%)");
                cb.setTag(p.getId());
                cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            // The contains check keeps an id from being added twice when the box
                            // toggles, and unchecking removes the id only if it is present.
                            if (!tidlist.contains(compoundButton.getTag().toString())) {
                                tidlist.add(compoundButton.getTag().toString());
                            }
                        } else if (tidlist.contains(compoundButton.getTag().toString())) {
                            tidlist.remove(compoundButton.getTag().toString());
                        }
                    }
                });
                lltax.addView(cb);
            }
        }
    }

    /**
     * Posts the new category with the restaurant ids, the name, the joined tax ids and the tax
     * type built in the dialog.
     */
    private void addCategory(String categoryname, String taxids, String taxtype) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            DataAPI api = APIServiceHeader.createService(context, DataAPI.class);
            Call<DataSuccessPojo> call = api.addCategory(M.getRestID(context), M.getRestUniqueID(context), categoryname, taxids, taxtype);
            call.enqueue(new Callback<DataSuccessPojo>() {
                @Override
                public void onResponse(Call<DataSuccessPojo> call, Response<DataSuccessPojo> response) {
                    // The loading dialog is hidden before any branching, so it closes on success
                    // and error responses alike.
                    M.hideLoadingDialog();
                    if (response.isSuccessful()) {
                        DataSuccessPojo success = response.body();
                        // The server's message is shown whenever it is non-blank, whether or not
                        // the add succeeded.
                        if (success.getMsg() != null && success.getMsg().trim().length() > 0) {
                            Toast.makeText(context, success.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // Only a success flag of "1" closes the dialog and reloads the list; any
                        // other value keeps the dialog open with its input.
                        if (success.getSuccess().equals("1")) {
                            adddialog.dismiss();
                            getAllCategory();
                        }
                    } else {
                        int sc = response.code();
                        ResponseBody body = response.errorBody();
                        Log.d(TAG, "error:" + sc + " " + body);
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

    @Override
    public void onDestroy() {
        // Hides a loading dialog that is still showing from a pending request, so it does not
        // outlive the fragment.
        if (M.pDialog != null && M.pDialog.isShowing()) {
            M.hideLoadingDialog();
        }
        super.onDestroy();
    }
}
