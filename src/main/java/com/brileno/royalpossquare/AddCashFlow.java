/*
 * Records a cash-in or cash-out entry, with the launching intent's action choosing the mode.
 * Payment modes come from the local DBPaymentType store, or from OrderAPI when that store is
 * empty; categories always come from CuisineDishAPI. Payment modes fill plist and drive a
 * single-select chip cloud whose selection sets payment_mode, while categories fill clist in the
 * same order as the spinner rows. On submit, onClick validates and normalizes the amount, then
 * cashFlow posts it through WaiterAPI and closes the screen once the reply carries success 1.
 */
package com.brileno.royalpossquare;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brileno.royalpossquare.database.DBPaymentType;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.model.CFCategoryPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.PaymentModePojo;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.ui.chips.ChipCloud;
import com.brileno.royalpossquare.ui.chips.ChipListener;
import com.brileno.royalpossquare.ui.chips.FlowLayout;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.CuisineDishAPI;
import com.brileno.royalpossquare.webservices.OrderAPI;
import com.brileno.royalpossquare.webservices.WaiterAPI;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCashFlow extends AppCompatActivity implements View.OnClickListener {

    String TAG = "AddCashFlow";

    ImageView ivclose;
    TextView tvtitle;
    EditText etamount, etdesc;
    Button btnsubmit;
    Context context;
    ChipCloud chipCloud;
    LinearLayout llpayment, llcat;
    Spinner spncategory;
    ConnectionDetector connectionDetector;
    /**
     * Intent action, expected to be "cashin" or "cashout"; any other value leaves the title blank
     * and sends an empty type on submit.
     */
    String action = "";
    /**
     * Id and label of the chosen payment chip: null until a chip is chosen, emptied on deselect,
     * and forced to null for cash in so that no mode is sent.
     */
    String payment_mode, payment_mode_text;
    /**
     * Payment modes in chip order, so the chip at index i always stands for plist.get(i).
     */
    ArrayList<PaymentModePojo> plist = new ArrayList<>();
    /**
     * Categories in spinner order, led by a placeholder with id "0" once they have loaded.
     */
    ArrayList<CFCategoryPojo> clist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_cash_flow);

        new MemoryCache();
        // The action must be read before initview, which branches on it for the title and the
        // payment section.
        if (getIntent().getAction() != null) {
            action = getIntent().getAction();
        } else {
            finish();
        }
        context = this;

        connectionDetector = new ConnectionDetector(context);
        initview();
    }

    /**
     * Binds the views, shows the payment chips only for cash out, and then starts loading payment
     * modes and categories.
     */
    private void initview() {
        ivclose = findViewById(R.id.ivclose);
        tvtitle = findViewById(R.id.tvtitle);

        etamount = findViewById(R.id.etamt);
        etamount.setTypeface(AppConst.font_regular(context));
        etdesc = findViewById(R.id.etdesc);
        etdesc.setTypeface(AppConst.font_regular(context));
        btnsubmit = findViewById(R.id.btnsubmit);
        btnsubmit.setTypeface(AppConst.font_regular(context));

        chipCloud = findViewById(R.id.chip_cloud);

        llpayment = findViewById(R.id.llpayment);
        // The payment section starts hidden and is shown below only for "cashout", because cash in
        // sends no payment mode.
        llpayment.setVisibility(View.GONE);

        llcat = findViewById(R.id.ll_cat);
        llcat.setVisibility(View.GONE);
        spncategory = findViewById(R.id.spncategory);

        if (action.equals("cashin")) {
            tvtitle.setText(R.string.txt_cash_in);
        } else if (action.equals("cashout")) {
            tvtitle.setText(R.string.txt_cash_out);
            llpayment.setVisibility(View.VISIBLE);
        } else {
            tvtitle.setText("");
        }

        // The category section is shown for every action, including an unknown one.
        llcat.setVisibility(View.VISIBLE);

        getPaymentMode();

        btnsubmit.setOnClickListener(this);
        ivclose.setOnClickListener(this);
    }

    /**
     * Builds one chip per payment mode, labelled with its type, in plist order, so the listener's
     * index maps straight back into plist; with an empty plist no chips are built.
     */
    private void setchips() {
        if (plist.size() > 0) {
            String[] strarray = new String[plist.size()];

            int cnt = 0;
            for (PaymentModePojo ps : plist) {
                strarray[cnt] = ps.getType();
                cnt++;
            }
            new ChipCloud.Configure()
                    .chipCloud(chipCloud)
                    .selectedFontColor(getResources().getColor(R.color.white))
                    .deselectedFontColor(getResources().getColor(R.color.medium_grey))
                    .selectTransitionMS(500)
                    .deselectTransitionMS(250)
                    .mode(ChipCloud.Mode.SINGLE)
                    .labels(strarray)
                    .typeface(AppConst.font_medium(context))
                    .allCaps(false)
                    .gravity(FlowLayout.Gravity.LEFT)
                    .textSize(getResources().getDimensionPixelSize(R.dimen.chip_textsize))
                    .verticalSpacing(getResources().getDimensionPixelSize(R.dimen.vertical_spacing))
                    .minHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.min_horizontal_spacing))
                    .chipListener(new ChipListener() {
                        @Override
                        public void chipSelected(int i) {
                            // In single mode only one id is held at a time, and the id rather than
                            // the label is what cashFlow sends.
                            payment_mode = plist.get(i).getId();
                            payment_mode_text = plist.get(i).getType();
                        }

                        @Override
                        public void chipDeselected(int i) {
                            // Clearing the mode on deselect means a cash-out submit is then
                            // rejected until another chip is chosen.
                            payment_mode = "";
                            payment_mode_text = "";
                        }
                    })
                    .build();
            // Starts with the first payment mode's chip selected.
            chipCloud.setSelectedChip(0);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == btnsubmit) {

            // The checks run in order: empty amount, a lone ".", then a missing payment mode,
            // which blocks only cash out.
            if (etamount.getText().toString().trim().length() <= 0) {
                etamount.setError(getString(R.string.empty_amount));
            } else if (etamount.getText().toString().equals(".")) {
                etamount.setError(getString(R.string.invalid_amount));
            } else if (action.equals("cashout") && (payment_mode == null || payment_mode.trim().length() <= 0)) {
                Toast.makeText(context, getString(R.string.empty_payment_mode), Toast.LENGTH_SHORT).show();
            } else {
                String amountstr = etamount.getText().toString();
                // Pads a bare leading or trailing dot so the value sent has digits on both sides,
                // e.g. ".5" becomes "0.5" and "12." becomes "12.0".
                if (amountstr.startsWith(".")) {
                    amountstr = "0" + amountstr;
                }

                if (amountstr.endsWith(".")) {
                    amountstr = amountstr + "0";
                }

                String type = "";
                // Cash in is sent as "cr" with no payment mode, and cash out as "dr" with the
                // chosen one; any other action leaves type empty.
                if (action.equals("cashin")) {
                    payment_mode = null;
                    type = "cr";
                } else if (action.equals("cashout")) {
                    type = "dr";
                }

                String desc = "";
                // A whitespace-only description is sent as an empty string; otherwise the text
                // goes untrimmed.
                if (etdesc.getText().toString().trim().length() > 0) {
                    desc = etdesc.getText().toString();
                }
                // The normalized amount passes through AppConst.arabicToEng before it is sent.
                cashFlow(type, AppConst.arabicToEng(amountstr), desc);
            }

        } else if (view == ivclose) {
            onBackPressed();
        }
    }

    /**
     * Sends the entry with the selected category and the current payment_mode field. The screen
     * closes only when the body reports success 1; otherwise it stays open, and an HTTP error or
     * failure is only logged after the dialog is hidden.
     */
    private void cashFlow(String type, String amount, String desc) {

        // Category "0" is sent when no categories have loaded. Once they have, the spinner
        // position indexes clist directly, because both lists share the placeholder at index 0.
        String catid = "0";
        if (clist != null && clist.size() > 0) {
            catid = clist.get(spncategory.getSelectedItemPosition()).getId();
        }

        // When offline, nothing is sent and a toast is shown instead.
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            String resid = M.getRestID(context);
            WaiterAPI service = APIServiceHeader.createService(context, WaiterAPI.class);
            retrofit2.Call<SuccessPojo> call = service.addcashFlow(resid, type, M.getWaiterid(context), amount, desc, payment_mode, catid);
            call.enqueue(new Callback<SuccessPojo>() {
                @Override
                public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                    M.hideLoadingDialog();
                    if (response.isSuccessful()) {
                        SuccessPojo sp = response.body();
                        if (sp != null && sp.getSuccess() == 1) {
                            onBackPressed();
                        }
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);

                    }
                }

                @Override
                public void onFailure(Call<SuccessPojo> call, Throwable t) {
                    Log.d("response:", "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Prefers the locally stored payment modes and fetches them from the server only when the
     * store returns nothing and the device is online. In every case getCategory is called
     * afterwards, without waiting for the network reply.
     */
    void getPaymentMode() {
        DBPaymentType dbpt = new DBPaymentType(context);
        List<PaymentModePojo> plist1 = dbpt.getPaymenttype();

        if (plist1 != null && plist1.size() > 0) {
            // plist is refilled in place so that later chip indices match the new contents.
            if (plist != null) {
                plist.clear();
            } else {
                plist = new ArrayList<>();
            }
            plist.addAll(plist1);

            setchips();
        } else {
            if (connectionDetector.isConnectingToInternet()) {
                M.showLoadingDialog(context);
                String resid = M.getRestID(context);
                String restkey = M.getRestUniqueID(context);
                OrderAPI service = APIServiceHeader.createService(context, OrderAPI.class);
                Call<List<PaymentModePojo>> call = service.getPaymentMode(resid, restkey);
                call.enqueue(new Callback<List<PaymentModePojo>>() {
                    @Override
                    public void onResponse(Call<List<PaymentModePojo>> call, Response<List<PaymentModePojo>> response) {
                        M.hideLoadingDialog();
                        if (response.isSuccessful()) {
                            List<PaymentModePojo> prl = response.body();
                            // A null body leaves plist and the chips as they were.
                            if (prl != null) {

                                if (plist != null) {
                                    plist.clear();
                                } else {
                                    plist = new ArrayList<>();
                                }

                                plist.addAll(prl);
                                setchips();
                            }
                        } else {
                            int statusCode = response.code();
                            ResponseBody errorBody = response.errorBody();
                            Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<PaymentModePojo>> call, Throwable t) {
                        Log.d(TAG, "fail:" + t.getMessage());
                        M.hideLoadingDialog();
                    }
                });
            }
        }

        // Reached right after the payment request is enqueued, so both requests can be in flight
        // at once.
        getCategory();
    }

    /**
     * Loads the cash-flow categories into the spinner; when offline, it only shows a toast and the
     * spinner stays empty.
     */
    void getCategory() {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            CuisineDishAPI service = APIServiceHeader.createService(context, CuisineDishAPI.class);
            Call<List<CFCategoryPojo>> call = service.getCFCategory("");
            call.enqueue(new Callback<List<CFCategoryPojo>>() {
                @Override
                public void onResponse(Call<List<CFCategoryPojo>> call, Response<List<CFCategoryPojo>> response) {
                    M.hideLoadingDialog();
                    if (response.isSuccessful()) {
                        List<CFCategoryPojo> l = response.body();
                        if (l != null) {

                            if (clist != null) {
                                clist.clear();
                            } else {
                                clist = new ArrayList<>();
                            }

                            // The placeholder row with id "0" comes first, so an untouched spinner
                            // sends category 0; picking row 2 sends the id of the server's second
                            // category.
                            CFCategoryPojo cp = new CFCategoryPojo();
                            cp.setId("0");
                            cp.setCategory_name(context.getString(R.string.select_category));

                            clist.add(cp);

                            clist.addAll(l);

                            ArrayList<String> sl = new ArrayList<>();
                            // Spinner labels are built in clist order so that row positions match
                            // clist indices.
                            for (CFCategoryPojo p : clist) {
                                sl.add(p.getCategory_name());
                            }

                            ArrayAdapter aa = new ArrayAdapter(context, R.layout.spn_category_row, R.id.txt, sl);
                            spncategory.setAdapter(aa);
                        }
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<List<CFCategoryPojo>> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Hides the keyboard for the focused view before leaving; both the close icon and a successful
     * submit end here.
     */
    @Override
    public void onBackPressed() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.onBackPressed();
        finish();
    }
}
