/*
 * Shows a list of variations fetched from a server and lets the user add a new one through a
 * full-screen dialog. onCreateView wires the add button and calls getAllData, which loads the list
 * into a VarCatAdapter. Opening the dialog sets container1 and adddialog, and each "add row" press
 * appends a name/price row whose EditTexts go into two parallel lists. The save button checks the
 * name and selection fields, getdata turns the filled rows into preference data on the pojo, and
 * addVariation posts it. On success, addVariation clears the rows, closes the dialog and reloads
 * the list.
 */
package com.brileno.royalpossquare.ordermaster;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.adapter.outletitems.VarCatAdapter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.DataSuccessPojo;
import com.brileno.royalpossquare.model.EventPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.Pref_category_data;
import com.brileno.royalpossquare.model.SendVariationPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.CuisineDishAPI;
import com.brileno.royalpossquare.webservices.DataAPI;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VariationFragment extends Fragment implements View.OnClickListener {

    View view;
    String TAG = "VariationFragment";
    Context context;
    ConnectionDetector connectionDetector;

    Button btnadd;
    RecyclerView rv;
    VarCatAdapter adapter;
    /**
     * Holds the list shown in the RecyclerView; getAllData replaces it with the server's list
     * whenever that list is non-empty.
     */
    ArrayList<SendVariationPojo> mlist = new ArrayList<>();

    LinearLayout container1;
    /**
     * Parallel to etpricelist: index i of each belongs to the same dialog row, so every add and
     * every delete touches both lists together.
     */
    ArrayList<EditText> etprenmlist = new ArrayList<>();
    ArrayList<EditText> etpricelist = new ArrayList<>();
    Dialog adddialog;
    /**
     * Comma-joined names and prices of the kept rows, rebuilt on each getdata call, e.g.
     * "Small,Large" and "10,0.5".
     */
    String prenm, preprice;

    public VariationFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_variation, container, false);
        context = getActivity();
        connectionDetector=new ConnectionDetector(context);

        btnadd = (Button) view.findViewById(R.id.btnadd_variation);
        rv = (RecyclerView) view.findViewById(R.id.rvvariation);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);

        btnadd.setOnClickListener(this);

        getAllData();

        Log.d(TAG, "brandid:" + M.getBrandId(context));

        return view;
    }

    /**
     * Only the "modifyVariation" action is handled; it drops the dialog rows and the cached list,
     * then refetches so the RecyclerView reflects the server again.
     */
    public void onEventMainThread(EventPojo event) {
        if (event.getAction().equals("modifyVariation")) {
            container1.removeAllViews();
            etprenmlist.clear();
            etpricelist.clear();
            mlist.clear();

            getAllData();
        }
    }

    /**
     * Runs only when a connection is present, and the result arrives asynchronously in the
     * callback. An empty or null body leaves the adapter already on the RecyclerView unchanged.
     */
    private void getAllData() {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);

            APIServiceHeader.createService(context, CuisineDishAPI.class).getAllVariations("")
                    .enqueue(new Callback<List<SendVariationPojo>>() {
                        @Override
                        public void onResponse(Call<List<SendVariationPojo>> call, Response<List<SendVariationPojo>> response) {
                            M.hideLoadingDialog();
                            if (response.isSuccessful()) {
                                List<SendVariationPojo> res = response.body();
                                if (res != null && res.size() > 0) {
                                    // mlist now refers to the response list itself, and a fresh
                                    // adapter is built over it rather than updating the old one.
                                    mlist = (ArrayList<SendVariationPojo>) res;
                                    if (mlist != null && mlist.size() > 0) {
                                        adapter = new VarCatAdapter(mlist, context);
                                        rv.setAdapter(adapter);
                                    }
                                }
                            } else {
                                // A non-2xx response is only logged; the user gets no message and
                                // the list is left as it was.
                                int code = response.code();
                                ResponseBody responseBody = response.errorBody();
                                Log.d(TAG, "error:" + code + " " + responseBody);
                            }
                        }

                        @Override
                        public void onFailure(Call<List<SendVariationPojo>> call, Throwable t) {
                            // The loading dialog is hidden on both the success and failure paths,
                            // so it never stays up after the call ends.
                            Log.d(TAG, "fail:" + t.getMessage());
                            M.hideLoadingDialog();
                        }
                    });
        } else {
            // Without a connection, no request is made and only a toast is shown.
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {

        // Only the add button is handled here; the dialog's own buttons get separate listeners
        // below.
        if (btnadd == view) {
            // A new dialog is built on every click and kept in adddialog so addVariation can
            // dismiss it after a successful save.
            adddialog = new Dialog(context,
                    android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
            adddialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adddialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            adddialog.setContentView(R.layout.dialog_variation);

            EditText etcnm = (EditText) adddialog.findViewById(R.id.etvnm);
            etcnm.setTypeface(AppConst.font_regular(context));

            EditText etsel = (EditText) adddialog.findViewById(R.id.etsel);
            etsel.setTypeface(AppConst.font_regular(context));

            Button btnPre = (Button) adddialog.findViewById(R.id.btnpre);
            btnPre.setTypeface(AppConst.font_regular(context));

            TextView tvtitle = (TextView) adddialog.findViewById(R.id.tvtitle);
            tvtitle.setText(getString(R.string.add_new_variation));

            final Button btnAddRow = (Button) adddialog.findViewById(R.id.btnaddrow);
            btnAddRow.setTypeface(AppConst.font_regular(context));

            ImageView ivClose = (ImageView) adddialog.findViewById(R.id.ivclose);

            container1 = (LinearLayout) adddialog.findViewById(R.id.container1);

            LinearLayout lledit = (LinearLayout) adddialog.findViewById(R.id.lledit);
            // The edit section is hidden because this dialog is only used for adding.
            lledit.setVisibility(View.GONE);

            // Clears rows left from an earlier dialog, so the two lists hold only this dialog's
            // rows.
            container1.removeAllViews();
            etprenmlist.clear();
            etpricelist.clear();

            btnAddRow.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // An empty name and the price "-1" give a blank row; "-1" tells addItemRow to
                    // leave the price field empty, and "0" becomes the delete icon's tag.
                    addItemRow("", "-1", "0");
                }
            });

            btnPre.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //validation
                    if (etcnm.getText().toString().trim().length() <= 0) {
                        etcnm.setError(getString(R.string.empty_name));
                    } else if (etsel.getText().toString().trim().length() <= 0) {
                        etsel.setError(getString(R.string.empty_selection));
                    } else {

                        // Both fields were checked in trimmed form, but the untrimmed text is what
                        // goes into the pojo and the JSON.
                        JSONObject json = new JSONObject();
                        SendVariationPojo mpojo = new SendVariationPojo();
                        try {

                            mpojo.setCategory_name(etcnm.getText().toString());
                            json.put("category_name", mpojo.getCategory_name());

                            mpojo.setModifier_selection(etsel.getText().toString());
                            json.put("modifier_selection", mpojo.getModifier_selection());

                            // getdata adds the row data to the same json and mpojo and then sends
                            // mpojo.
                            getdata(json, mpojo);
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            });

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancelling sends nothing; the rows stay in the lists until the dialog is
                    // opened again or a save succeeds.
                    adddialog.cancel();
                }
            });

            adddialog.show();
        }
    }

    /**
     * Adds one editable name/price row to container1; the loop body runs exactly once. A null name
     * leaves the name blank, and the price "-1" leaves the price blank.
     */
    private void addItemRow(String name, String price, final String tag) {
        for (int i = 0; i < 1; i++) {
            View view = getLayoutInflater().inflate(R.layout.add_variation_row, null);

            final EditText etprenm = (EditText) view.findViewById(R.id.etprenm);

            final EditText etpreprice = (EditText) view.findViewById(R.id.etpreprice);

            final ImageView ivDelPre = (ImageView) view.findViewById(R.id.ivdelpre);
            ivDelPre.setTag(tag);
            // Deleting removes the two fields and the icon from their parents and drops both
            // fields from the lists at once, which keeps the two lists aligned.
            ivDelPre.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((LinearLayout) etprenm.getParent()).removeView(etprenm);
                    ((LinearLayout) etpreprice.getParent()).removeView(etpreprice);
                    ((LinearLayout) view.getParent()).removeView(view);

                    etprenmlist.remove(etprenm);
                    etpricelist.remove(etpreprice);
                }
            });

            if (name != null) {
                etprenm.setText(name);
                etprenm.setSelection(etprenm.getText().length());
            }

            // price must not be null, since equals is called on it.
            if (!price.equals("-1")) {
                etpreprice.setText("" + price);
                etpreprice.setSelection(etpreprice.getText().length());
            }

            // Both fields are appended in the same order, so getdata can pair them by index.
            etprenmlist.add(etprenm);
            etpricelist.add(etpreprice);

            container1.addView(view);
        }
    }

    /**
     * Pairs each name field with the price field at the same index and keeps a row only if both
     * texts are non-empty. The kept rows are cleaned up, attached to the pojo and the JSON, and
     * then sent. Example: rows ("Small","10"), ("","5") and ("Large",".5") keep rows 0 and 2,
     * record index 1 in emptvaliditylist, and build prenm "Small,Large" and preprice "10,.5".
     */
    public void getdata(JSONObject json, SendVariationPojo mpojo) {

        ArrayList<Integer> emptvaliditylist = new ArrayList<>();

        StringBuilder tprenm = new StringBuilder("");
        StringBuilder tpreprice = new StringBuilder("");
        ArrayList<String> nmList = new ArrayList<>();
        ArrayList<String> priceList = new ArrayList<>();

        int j = 0;
        for (EditText et : etprenmlist) {
            String pr = et.getText().toString();
            String chat = "";
            // chat is just the price text of the row at index j.
            chat = String.valueOf(chat + etpricelist.get(j).getText().toString());

            if ((pr.length() > 0) && (chat.length() > 0)) {
                tprenm.append(pr);
                tprenm.append(",");
                nmList.add(pr);
                priceList.add(chat);

                tpreprice.append(chat);
                tpreprice.append(",");

            } else {
                emptvaliditylist.add(j);
            }
            j++;
        }

        prenm = tprenm.toString();
        if (prenm.length() > 0) {
            // Strips the trailing comma left by the append loop; with no kept rows the string
            // stays empty.
            prenm = prenm.substring(0, prenm.length() - 1);
        }

        preprice = tpreprice.toString();
        if (preprice.length() > 0) {
            preprice = preprice.substring(0, preprice.length() - 1);
        }

        //category
        if (prenm.length() > 0) {
            // The lists keep each kept row's name and price in step, even when one holds a comma.
            String vntoppings[] = nmList.toArray(new String[0]);
            // Both arrays have the same length because names and prices were added to the lists
            // together.
            String vnprice[] = priceList.toArray(new String[0]);

            try {

                if (vntoppings.length > 0 && vnprice.length > 0) {
                    JSONArray jarray2 = new JSONArray();

                    ArrayList<Pref_category_data> cvaliditylist = new ArrayList<>();

                    for (int k = 0; k < vntoppings.length; k++) {

                        JSONObject jsonobj2 = new JSONObject();

                        String tpprenm = vntoppings[k];
                        String tpprice = vnprice[k];

                        // A leading dot gets a zero, so ".5" becomes "0.5".
                        if (tpprice.startsWith(".")) {
                            tpprice="0"+tpprice;
                        }

                        // A trailing dot is removed, so "10." becomes "10". A lone "." first
                        // becomes "0." above and then "0".
                        if (tpprice.endsWith(".")) {
                            tpprice = tpprice.replace(".", "");
                        }

                        // This trimmed check drops whitespace-only names or prices that passed the
                        // untrimmed length check in the first loop, e.g. a name of " ".
                        if (tpprenm != null && tpprenm.trim().length() > 0 && tpprice != null && tpprice.trim().length() > 0) {
                            Pref_category_data pdata = new Pref_category_data();
                            pdata.setPref_name(tpprenm);
                            pdata.setPref_price(tpprice);
                            cvaliditylist.add(pdata);

                            jsonobj2.put("pref_name", tpprenm);
                            jsonobj2.put("pref_price", tpprice);
                            jarray2.put(jsonobj2);
                        }

                    }
                    // The pojo and the JSON array receive the same filtered rows; only the pojo is
                    // sent to the server.
                    mpojo.setPref_category_data(cvaliditylist);
                    json.put("pref_category_data", jarray2);
                }
            } catch (JSONException e) {

            }

        }

        // The JSON is only logged; addVariation sends mpojo.
        Log.d(TAG, "json:" + json);

        // The request is sent even when no row was kept, and then the pojo carries no preference
        // list from this call.
        addVariation(mpojo);
    }

    /**
     * Posts the pojo when a connection is present. A success value of "1" clears the rows, closes
     * the dialog and refetches the list. Any other value leaves the dialog open with its rows so
     * the user can try again.
     */
    private void addVariation(SendVariationPojo varpojo) {

        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);

            APIServiceHeader.createService(context, DataAPI.class).addVariation(varpojo)
                    .enqueue(new Callback<DataSuccessPojo>() {
                        @Override
                        public void onResponse(Call<DataSuccessPojo> call, Response<DataSuccessPojo> response) {
                            M.hideLoadingDialog();
                            if (response.isSuccessful()) {
                                DataSuccessPojo res = response.body();
                                if (res.getSuccess().equals("1")) {
                                    container1.removeAllViews();
                                    etprenmlist.clear();
                                    etpricelist.clear();
                                    adddialog.dismiss();
                                    getAllData();
                                }
                            } else {
                                int code = response.code();
                                ResponseBody responseBody = response.errorBody();
                                // An HTTP error is only logged; the dialog stays open.
                                Log.d(TAG, "error:" + code + " " + responseBody);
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
     * Hides the shared loading dialog if it is still showing, so it does not outlive the fragment
     * when a request is still pending.
     */
    @Override
    public void onDestroy() {
        //dismiss the dialog
        if (M.pDialog != null) {
            if (M.pDialog.isShowing()) {
                M.hideLoadingDialog();
            }
        }
        super.onDestroy();
    }
}
