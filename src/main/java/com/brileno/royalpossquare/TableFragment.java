/*
 * Shows a restaurant's active dining tables in a grid and lets the waiter start a dine-in order on
 * a free table, open takeaway, load demo data, add a table or log out. When the view is built, it
 * reads the restaurant and waiter identifiers from M, picks the grid column count, and empties the
 * shared order lists in AppConst. Local cuisine and table counts then decide whether to show the
 * no-data panel, copy the server's tables into DBTable, or fetch the active tables. Each Retrofit
 * call is enqueued with a loading dialog that the callbacks hide before updating the views. The
 * order number and token made by generateToken at view creation are later sent to startOrder, and
 * the fragment stays registered on EventBus from onCreateView to onDestroyView.
 */
package com.brileno.royalpossquare;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.adapter.ActiveTableAdapter;
import com.brileno.royalpossquare.database.DBCusines;
import com.brileno.royalpossquare.database.DBTable;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.GenerateToken;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.model.ActiveTablePojo;
import com.brileno.royalpossquare.model.DataSuccessPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.StartOrderPojo;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.model.TablePojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.CuisineDishAPI;
import com.brileno.royalpossquare.webservices.DataAPI;
import com.brileno.royalpossquare.webservices.TableAPI;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TableFragment extends Fragment implements View.OnClickListener {
    String TAG = "TableFragment";
    Context context;
    ConnectionDetector cd;

    /**
     * lldata holds the table grid, llnodata is shown when no cuisines are stored locally, and
     * llnotbl is shown when the server returns no tables; the last two start hidden.
     */
    LinearLayout lldata, llnodata, llnotbl;

    TextView tvneworder, tvtakeaway;

    RecyclerView rv;
    Button btnadd, btndemo, btnlogout;
    View view;

    Dialog adddialog;
    Dialog dialog_inactive_table;

    ActiveTableAdapter adapter;

    /**
     * Read from M once in onCreateView and passed to the table requests; addCategory reads the
     * restaurant values from M again instead of using these fields.
     */
    String restaurantid, runiqueid, userid;

    SimpleDateFormat dtfmt = new SimpleDateFormat("ddMMyy");
    /**
     * Stays empty unless generateToken finds an "orderno" key, and is sent to startOrder in
     * whatever state it is in.
     */
    String order_no = "";
    /**
     * Null until generateToken finds a "token" key; startneworder replaces it with the server's
     * token when the start-order reply has success "2".
     */
    String token_number;
    /**
     * Current grid column count, kept so onEventMainThread can skip rebuilding the grid when the
     * stored setting has not changed.
     */
    int col = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called and the refresh and add items from
        // menu_table appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_table, container, false);
        // The host activity is used as the Context everywhere; startneworder casts it to
        // TableMainActivity, so the fragment must be hosted by that activity.
        context = getActivity();
        cd = new ConnectionDetector(context);

        restaurantid = M.getRestID(context);
        runiqueid = M.getRestUniqueID(context);
        userid = M.getWaiterid(context);
        new MemoryCache().clear();

        lldata = view.findViewById(R.id.lldata);
        llnodata = view.findViewById(R.id.llnodata);
        llnodata.setVisibility(View.GONE);
        llnotbl = view.findViewById(R.id.llnotbl);
        llnotbl.setVisibility(View.GONE);

        tvneworder = view.findViewById(R.id.tvneworder);
        tvtakeaway = view.findViewById(R.id.tvtakeaway);

        rv = view.findViewById(R.id.rvtables);

        // With no saved row setting, the column count comes from the portrait_only resource: 1
        // where it is true, 3 otherwise. A saved value such as "4" is parsed to 4 columns, and a
        // non-numeric value would throw NumberFormatException.
        if (M.getTableRow(context) == null) {
            if (getResources().getBoolean(R.bool.portrait_only)) {
                col = 1;
            } else {
                col = 3;
            }
        } else {
            col = Integer.parseInt(M.getTableRow(context));
        }
        rv.setLayoutManager(new GridLayoutManager(context, col));
        // The grid's own size does not depend on how many tables the adapter holds, so
        // RecyclerView can skip re-measuring when the data changes.
        rv.setHasFixedSize(true);

        btnadd = view.findViewById(R.id.btnadd);
        btnadd.setTypeface(AppConst.font_medium(context));
        btndemo = view.findViewById(R.id.btndemo);
        btndemo.setTypeface(AppConst.font_regular(context));

        btnlogout = view.findViewById(R.id.btnlogout);
        btnlogout.setTypeface(AppConst.font_regular(context));

        // Empties the shared dish and selection lists so nothing from an earlier order carries
        // into the next one; they are null-checked because AppConst may not have created them yet.
        if (AppConst.dishorederlist != null) {
            AppConst.dishorederlist.clear();
        }
        if (AppConst.selidlist != null) {
            AppConst.selidlist.clear();
        }
        // Three cases follow. With no cuisines stored, only llnodata is shown. With cuisines but
        // no tables (for example count 5, count_table 0), getTables copies the server tables into
        // the local database, and getData is not called, so the grid stays empty until a refresh.
        // Otherwise the active tables are fetched.
        long count = new DBCusines(context).getDataCounts();
        long count_table = new DBTable(context).getDataCounts();

        if (count == 0) {
            llnodata.setVisibility(View.VISIBLE);
            lldata.setVisibility(View.GONE);
        } else if (count_table == 0) {
            getTables();
        } else {
            llnodata.setVisibility(View.GONE);
            lldata.setVisibility(View.VISIBLE);
            getData();
        }

        // Guarded so a repeated onCreateView on the same fragment does not register the subscriber
        // twice; onDestroyView undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        tvneworder.setOnClickListener(this);
        tvtakeaway.setOnClickListener(this);

        btnlogout.setOnClickListener(this);
        btndemo.setOnClickListener(this);
        btnadd.setOnClickListener(this);

        // Runs synchronously before any click handler can fire, so order_no and token_number are
        // set before startneworder reads them.
        generateToken();
        Log.d(TAG, " " + order_no + " " + token_number);

        return view;
    }

    /**
     * EventBus delivers String events here on the main thread. Only "updateColCount" is handled.
     * If the stored count differs from col (for example 3 versus "4"), the grid gets a new
     * 4-column layout manager and the active tables are fetched again. A null stored value would
     * make parseInt throw.
     */
    public void onEventMainThread(String event) {
        if (event.equals("updateColCount")) {
            if (col != Integer.parseInt(M.getTableRow(context))) {
                col = Integer.parseInt(M.getTableRow(context));
                rv.setLayoutManager(new GridLayoutManager(context, Integer.parseInt(M.getTableRow(context))));
                getData();
            }
        }
    }

    /**
     * Fetches the active tables for this restaurant and waiter. A non-empty reply replaces the
     * adapter. An empty list, an HTTP error or a failure leaves the previous adapter and its
     * tables on screen. The loading dialog is hidden on every callback path. Offline, only a toast
     * is shown.
     */
    private void getData() {
        if (cd.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            Call<List<ActiveTablePojo>> call = APIServiceHeader.createService(context, TableAPI.class).getActiveTables(restaurantid, runiqueid, userid);
            call.enqueue(new Callback<List<ActiveTablePojo>>() {
                @Override
                public void onResponse(Call<List<ActiveTablePojo>> call, Response<List<ActiveTablePojo>> response) {
                    if (response.isSuccessful()) {
                        List<ActiveTablePojo> list = response.body();

                        M.hideLoadingDialog();
                        if (list != null && list.size() > 0) {
                            adapter = new ActiveTableAdapter(list, context);
                            rv.setAdapter(adapter);
                        }
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        M.hideLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<List<ActiveTablePojo>> call, Throwable t) {
                    M.hideLoadingDialog();
                    Log.d(TAG, "fail:" + t.getMessage());
                }
            });
        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }
    }

    /**
     * Dispatches by comparing the clicked view with the stored view fields, so every listener
     * registered in onCreateView arrives here.
     */
    @Override
    public void onClick(View v) {
        if (v == tvneworder) {
            if (cd.isConnectingToInternet()) {
                M.showLoadingDialog(context);
                // Requests the tables that are not currently active. Only a non-empty list opens
                // the picker; an empty list or an error just closes the loading dialog.
                Call<List<TablePojo>> call = APIServiceHeader.createService(context, TableAPI.class).getInActiveTables(restaurantid, runiqueid);
                call.enqueue(new Callback<List<TablePojo>>() {
                    @Override
                    public void onResponse(Call<List<TablePojo>> call, Response<List<TablePojo>> response) {
                        if (response.isSuccessful()) {
                            List<TablePojo> tlist = response.body();

                            M.hideLoadingDialog();
                            if (tlist != null && tlist.size() > 0) {
                                setInactiveTable(tlist);
                            }
                        } else {
                            int statusCode = response.code();
                            ResponseBody errorBody = response.errorBody();
                            Log.d(TAG, "error:" + statusCode + " " + errorBody);
                            M.hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<TablePojo>> call, Throwable t) {
                        M.hideLoadingDialog();
                        Log.d(TAG, "fail:" + t.getMessage());
                    }
                });
            } else {
                M.showToast(context, getString(R.string.no_internet_error));
            }
        } else if (v == tvtakeaway) {
            // Takeaway opens HomeActivity with no extras and leaves this screen on the back stack.
            Intent i = new Intent(context, HomeActivity.class);
            startActivity(i);
        } else if (v == btndemo) {
            if (cd.isConnectingToInternet()) {
                M.showLoadingDialog(context);
                // Asks the server to add demo data. Success 1 and success 0 both post
                // "synctabledata" for other subscribers, and 0 also shows the data-available
                // toast. Any other value, or a null body, only hides the loading dialog.
                Call<SuccessPojo> call = APIServiceHeader.createService(context, CuisineDishAPI.class).addDemoData(restaurantid, runiqueid);
                call.enqueue(new Callback<SuccessPojo>() {
                    @Override
                    public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                        if (response.isSuccessful()) {
                            SuccessPojo pojo = response.body();
                            if (pojo != null) {
                                M.hideLoadingDialog();
                                Log.d(TAG, "demodata:" + pojo.getSuccess());
                                if (pojo.getSuccess() == 1) {
                                    EventBus.getDefault().post("synctabledata");
                                } else if (pojo.getSuccess() == 0) {
                                    Toast.makeText(context, R.string.data_avaliable, Toast.LENGTH_SHORT).show();
                                    EventBus.getDefault().post("synctabledata");
                                }
                            } else {
                                M.hideLoadingDialog();
                            }
                        } else {
                            M.hideLoadingDialog();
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
                M.showToast(context, getString(R.string.no_internet_error));
                M.hideLoadingDialog();
            }
        } else if (v == btnlogout) {
            // Logout goes to MainActivity by default, or to LoginActivity when a non-blank device
            // code is stored. The code is read before M.waiterlogOut runs.
            Intent intent = new Intent(context, MainActivity.class);
            if (M.getDeviceCode(context) != null && M.getDeviceCode(context).trim().length() > 0) {
                intent = new Intent(context, LoginActivity.class);
            }
            M.waiterlogOut(context);
            // CLEAR_TASK with NEW_TASK empties the back stack, so Back cannot return to the table
            // screen after logout.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (v == btnadd) {
            OpenTableDialog();
        }
    }

    /**
     * Builds a name list in the same order as tlist, so a tapped ListView position picks the same
     * TablePojo from tlist.
     */
    private void setInactiveTable(final List<TablePojo> tlist) {

        ArrayList<String> list = new ArrayList<String>();
        list.clear();

        for (TablePojo pojo : tlist) {
            String str = pojo.getName();
            list.add(str);
        }

        if (list.size() > 0) {

            dialog_inactive_table = new Dialog(context);
            dialog_inactive_table.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_inactive_table.setContentView(R.layout.dialog_inactive_table);
            dialog_inactive_table.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            ListView lvtable = dialog_inactive_table.findViewById(R.id.lvtable);

            ArrayAdapter adapter = new ArrayAdapter(context, R.layout.inactive_table_row, R.id.txt, list);
            lvtable.setAdapter(adapter);

            lvtable.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                    final String tid = tlist.get(position).getId();
                    final String tnm = tlist.get(position).getName();
                    // The order timestamp is taken at tap time, in milliseconds since the epoch as
                    // a string, before the optional prompt, so time spent in the prompt does not
                    // change it.
                    final String otimestamp = "" + new Date().getTime();

                    // When the dine-in alert setting is on, a non-cancelable prompt makes the user
                    // answer yes or no. Yes sends the raw etno text, which may be empty, as s_no.
                    // No closes both the prompt and the table picker. With the setting off, s_no
                    // is an empty string.
                    if (M.getDineInAlert(context)) {

                        final Dialog ynd = new Dialog(context);
                        ynd.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        ynd.setCancelable(false);
                        ynd.setContentView(R.layout.dialog_add_no_member);
                        ynd.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                        TextView tvyes = ynd.findViewById(R.id.tvyes);
                        TextView tvno = ynd.findViewById(R.id.tvno);
                        final EditText etno = ynd.findViewById(R.id.etno);
                        etno.setTypeface(AppConst.font_regular(context));

                        tvyes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                ynd.dismiss();
                                String s_no = etno.getText().toString();

                                startneworder(tid, tnm, s_no, otimestamp);

                            }
                        });
                        tvno.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ynd.dismiss();
                                dialog_inactive_table.dismiss();
                            }
                        });

                        ynd.show();
                    } else {
                        startneworder(tid, tnm, "", otimestamp);

                    }
                }
            });
            dialog_inactive_table.show();
        }
    }

    /**
     * Starts an order on the chosen table with the locally generated order number and token, the
     * tap timestamp and the platform string. Success "1" or "2" with an order id that is non-blank
     * and not "0" opens OrderScreen. Success "3" shows an already-active toast. Any other value
     * only closes the dialogs.
     */
    private void startneworder(final String tid, final String tnm, String s_no, String otimestamp) {
        M.showLoadingDialog(context);

        String platform = AppConst.getPlatform(context);
        Call<StartOrderPojo> call = APIServiceHeader.createService(context, TableAPI.class).startOrder(restaurantid,
                runiqueid, tid, userid, order_no, token_number, s_no, otimestamp, platform);
        call.enqueue(new Callback<StartOrderPojo>() {
            @Override
            public void onResponse(Call<StartOrderPojo> call, Response<StartOrderPojo> response) {
                if (response.isSuccessful()) {
                    StartOrderPojo pojo = response.body();
                    M.hideLoadingDialog();
                    // The table picker is dismissed on any successful HTTP reply, before the
                    // success code is checked.
                    dialog_inactive_table.dismiss();
                    String ordrid = pojo.getOrderid();

                    if (pojo.getSuccess() != null && (pojo.getSuccess().equals("1") || pojo.getSuccess().equals("2"))) {
                        if (ordrid != null && ordrid.trim().length() > 0 && !ordrid.equalsIgnoreCase("0")) {
                            String serverorderno = pojo.getOrderno();
                            // Success "2" means the server issued its own token, which replaces
                            // the local one and is what OrderScreen receives.
                            if (pojo.getSuccess().equals("2")) {
                                token_number = pojo.getToken();
                            }
                            // The server's order number, not the local order_no, is what gets
                            // stored through M.setToken and passed to OrderScreen.
                            M.setToken(serverorderno, context);
                            Log.d(TAG, serverorderno + " " + token_number);
                            // Each of the three shared AppConst lists is created if missing and
                            // then emptied, so the new order opens with none of the previous
                            // order's entries.
                            if (AppConst.dishorederlist == null) {
                                AppConst.dishorederlist = new ArrayList<>();
                            }
                            AppConst.dishorederlist.clear();
                            if (AppConst.selidlist == null) {
                                AppConst.selidlist = new ArrayList<>();
                            }
                            AppConst.selidlist.clear();
                            if (AppConst.placelist == null) {
                                AppConst.placelist = new ArrayList<>();
                            }
                            AppConst.placelist.clear();

                            Intent i = new Intent(context, OrderScreen.class);
                            i.setAction("startorder");
                            i.putExtra("orderid", ordrid);
                            i.putExtra("tbl_id", tid);
                            i.putExtra("tbl_nm", tnm);
                            i.putExtra("token", token_number);
                            i.putExtra("order_no", serverorderno);
                            // The order time is formatted here as yyyy-MM-dd HH:mm:ss from the
                            // device clock and passed through AppConst.arabicToEng before being
                            // put in the extra.
                            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                            i.putExtra("ordertime", AppConst.arabicToEng(date));
                            ((TableMainActivity) context).finish();
                            startActivity(i);
                        }
                    } else if (pojo.getSuccess() != null && pojo.getSuccess().equals("3")) {
                        Toast.makeText(context, tnm + getString(R.string.already_active), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    int statusCode = response.code();
                    ResponseBody errorBody = response.errorBody();
                    Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    M.hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<StartOrderPojo> call, Throwable t) {
                M.hideLoadingDialog();
                Log.d(TAG, "fail:" + t.getMessage());
            }
        });
    }

    /**
     * Reads the JSON from GenerateToken. A missing key leaves the earlier value, "" for order_no
     * and null for token_number. A JSONException is printed, and any value already read is kept.
     */
    private void generateToken() {
        GenerateToken task = new GenerateToken();
        JSONObject o = task.generateToken(context);
        if (o != null) {
            try {
                if (o.has("orderno")) {
                    order_no = o.getString("orderno");
                }
                if (o.has("token")) {
                    token_number = o.getString("token");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.d(TAG, order_no + " {" + token_number + "}");
    }

    /**
     * Opens a full-screen dialog for adding a table. The lledit section is hidden and the title is
     * set to the add text. A name that is empty or only whitespace shows an error on the field and
     * sends no request.
     */
    private void OpenTableDialog() {

        adddialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        adddialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adddialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        adddialog.setContentView(R.layout.dialog_table);
        // ADJUST_PAN moves the window up when the keyboard opens, so the name field stays visible
        // without resizing the full-screen layout.
        adddialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        final EditText etcnm = adddialog.findViewById(R.id.etcnm);
        etcnm.setTypeface(AppConst.font_regular(context));
        Button btnadd = adddialog.findViewById(R.id.btnaddtable);
        btnadd.setTypeface(AppConst.font_regular(context));

        btnadd.setTypeface(AppConst.font_regular(context));

        TextView tvtitle = adddialog.findViewById(R.id.tvtitle);
        tvtitle.setText(R.string.add_new_table);

        ImageView ivclose = adddialog.findViewById(R.id.ivclose);

        LinearLayout lledit = adddialog.findViewById(R.id.lledit);
        lledit.setVisibility(View.GONE);

        btnadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String catnm = etcnm.getText().toString();
                if (catnm != null && catnm.trim().length() > 0) {

                    addCategory(catnm);

                } else {
                    etcnm.setError(getString(R.string.empty_table_name));
                }
            }
        });
        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adddialog.cancel();
            }
        });
        adddialog.show();
    }

    /**
     * Sends the entered name to DataAPI.addTable. Any non-blank server message is toasted whatever
     * the result. Only success "1" closes the dialog and refreshes the grid, so on other results
     * the dialog stays open for another try. Offline, only a toast is shown.
     */
    private void addCategory(String catnm) {
        if (cd.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            DataAPI service = APIServiceHeader.createService(context, DataAPI.class);
            String restid = M.getRestID(context);
            String restuniqid = M.getRestUniqueID(context);
            Call<DataSuccessPojo> udt = service.addTable(restid, restuniqid, catnm);
            udt.enqueue(new Callback<DataSuccessPojo>() {
                @Override
                public void onResponse(Call<DataSuccessPojo> call, Response<DataSuccessPojo> response) {
                    M.hideLoadingDialog();

                    if (response.isSuccessful()) {
                        DataSuccessPojo pojo = response.body();
                        if (pojo.getMsg() != null && pojo.getMsg().trim().length() > 0) {
                            Toast.makeText(context, pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // A null body or a null success value would throw here, since neither is
                        // checked before use.
                        if (pojo.getSuccess().equals("1")) {
                            adddialog.dismiss();
                            getData();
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
     * Copies the server's full table list into DBTable, inserting only ids not already stored, so
     * existing rows are never updated. A non-empty list shows lldata; an empty list shows llnotbl
     * instead. It does not call getData afterward.
     */
    private void getTables() {
        if (cd.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            TableAPI service = APIServiceHeader.createService(context, TableAPI.class);
            Call<List<TablePojo>> udt = service.getAllTables(restaurantid, runiqueid);
            udt.enqueue(new Callback<List<TablePojo>>() {
                @Override
                public void onResponse(Call<List<TablePojo>> call, Response<List<TablePojo>> response) {
                    M.hideLoadingDialog();

                    if (response.isSuccessful()) {
                        List<TablePojo> clist = response.body();
                        if (clist != null && clist.size() > 0) {
                            llnotbl.setVisibility(View.GONE);
                            lldata.setVisibility(View.VISIBLE);
                            DBTable obj_ctr = new DBTable(context);

                            for (TablePojo pojo : clist) {
                                if (!obj_ctr.Exists(pojo.getId())) {
                                    obj_ctr.addTable(pojo);
                                }
                            }
                        } else {
                            llnotbl.setVisibility(View.VISIBLE);
                            lldata.setVisibility(View.GONE);
                        }
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<List<TablePojo>> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the guarded register in onCreateView, so events stop reaching a fragment
        // whose views are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_table, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Refresh fetches the active tables again and add opens the add-table dialog. The super
        // result is returned, so the item is not reported as consumed here.
        if (item.getItemId() == R.id.item_refresh) {
            getData();
        } else if (item.getItemId() == R.id.item_add) {
            OpenTableDialog();
        }

        return super.onOptionsItemSelected(item);
    }
}
