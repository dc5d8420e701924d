/*
 * Shows the restaurant's active tables as rows in a RecyclerView and lets staff act on each one.
 * Each row shows the table name, token, amount, user, guest count and how long the order has been
 * open. Tapping the row finishes the hosting TableMainActivity and opens OrderScreen with the
 * order's identifiers. The change button opens a dialog: tapping the new-table field fetches
 * inactive tables through TableAPI and stores the picked table's id as that field's tag, and the
 * dialog's button sends changetable, which on success rewrites the row's table in the shared list.
 * getOrderDetail loads an order through OrderAPI, rebuilds the AppConst order lists from it and
 * then opens OrderScreen; every request runs only when ConnectionDetector reports a connection and
 * answers through asynchronous Retrofit callbacks.
 */
package com.brileno.royalpossquare.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.github.thunder413.datetimeutils.DateTimeStyle;
import com.github.thunder413.datetimeutils.DateTimeUtils;
import com.brileno.royalpossquare.OrderScreen;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.TableMainActivity;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.ActiveTablePojo;
import com.brileno.royalpossquare.model.DishOrderPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.OrderData;
import com.brileno.royalpossquare.model.OrderDetailPojo;
import com.brileno.royalpossquare.model.PreModel;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.model.TablePojo;
import com.brileno.royalpossquare.model.Tax;
import com.brileno.royalpossquare.model.TaxData;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.OrderAPI;
import com.brileno.royalpossquare.webservices.TableAPI;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Binds one row layout per active table; the list passed in is held by reference, and changetable
 * edits its entries in place.
 */
public class ActiveTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    String TAG = "ActiveTableAdapter";
    Context context;
    private List<ActiveTablePojo> list;
    /**
     * The only view type; getItemViewType returns it for every position, so onCreateViewHolder
     * ignores viewType.
     */
    private static final int TYPE_ITEM = 1;
    /**
     * Checked before every network call in this adapter; without a connection a toast is shown, or
     * getOrderDetail just hides the loading dialog and toasts, and no request is made.
     */
    ConnectionDetector connectionDetector;

    public ActiveTableAdapter(List<ActiveTablePojo> list, Context context) {
        this.context = context;
        this.list = list;
        connectionDetector = new ConnectionDetector(context);
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    /**
     * Caches the row's views; the change button gets the app's regular font once here rather than
     * on each bind.
     */
    public class ViewHolderPosts extends RecyclerView.ViewHolder {
        TextView tvnm, tvpeople, tvamount, tvuser, tvtime, tvno, tvkot;
        Button btnchange;
        LinearLayout lltable;

        public ViewHolderPosts(View view) {
            super(view);
            tvnm = view.findViewById(R.id.tvtablenm);
            tvpeople = view.findViewById(R.id.tvpeople);
            tvtime = view.findViewById(R.id.tvtime);
            tvamount = view.findViewById(R.id.tvamount);
            tvuser = view.findViewById(R.id.tvuser);
            tvno = view.findViewById(R.id.tvno);
            tvkot = view.findViewById(R.id.tvkot);
            btnchange = view.findViewById(R.id.btnchange);
            btnchange.setTypeface(AppConst.font_regular(context));
            lltable = view.findViewById(R.id.lltable);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder ret = null;
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.active_table_row, parent, false);
        ret = new ViewHolderPosts(v);

        return ret;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // model and position are final so the click listeners below can capture them; dialogs and
        // intents use the values as they were at bind time.
        final ActiveTablePojo model = list.get(position);
        ViewHolderPosts posts = (ViewHolderPosts) holder;

        // Guest count is hidden when it is null, blank or exactly "0"; any other text, such as
        // "4", is shown as it is.
        if (model.getNo_of_people() != null &&
                model.getNo_of_people().trim().length() > 0 &&
                !model.getNo_of_people().equals("0")){
            posts.tvpeople.setText(model.getNo_of_people());
            posts.tvpeople.setVisibility(View.VISIBLE);
        }else{
            posts.tvpeople.setVisibility(View.GONE);
        }
        // The empty-string prefix keeps a null table name from throwing; it is shown as the text
        // "null".
        posts.tvnm.setText("" + model.getTable_name());
        posts.tvno.setText(model.getToken());
        // A null amount is shown as 0, so the text reads the currency, a space, then 0.
        String amt="0";
        if (model.getAmount() != null ){
            amt=model.getAmount();
        }
        posts.tvamount.setText(AppConst.currency + " " + amt);
        posts.tvuser.setText("" + model.getUsername());

        // start_time must match yyyy-MM-dd HH:mm:ss and is read in the device's default time zone.
        // If it is blank or fails to parse, tvtime is left empty.
        posts.tvtime.setText("");
        if(model.getStart_time()!=null && model.getStart_time().trim().length()>0) {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date d1 = simpleDateFormat.parse(model.getStart_time());
                String time = DateTimeUtils.getTimeAgo(context,d1,DateTimeStyle.AGO_SHORT_STRING);
                // The library returns a short relative string; it is lowercased and every "ago"
                // removed so only the elapsed part remains.
                posts.tvtime.setText(time.toLowerCase().replace("ago",""));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        posts.btnchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap; its views exist only for this click, and
                // changetable dismisses it on success.
                final Dialog d = new Dialog(context);
                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                d.setContentView(R.layout.dialog_change_table);
                d.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                final EditText etOldTable, etntbl;
                Button btnchange;
                etOldTable = d.findViewById(R.id.etoldtbl);
                etntbl = d.findViewById(R.id.etnewtbl);
                btnchange = d.findViewById(R.id.btnchange);

                // The old-table field is prefilled with the row's table name and the cursor moved
                // to its end.
                etOldTable.setText(model.getTable_name());
                etOldTable.setSelection(etOldTable.getText().length());

                // Tapping the new-table field does not rely on typing; it loads the inactive
                // tables and fills the field's text and tag from the picked one.
                etntbl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setInactiveTable(etntbl);
                    }
                });

                btnchange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d(TAG, model.getTable_id() + " " + etntbl.getTag());
                        // The tag, not the text, is the selection check: it is set only when a
                        // table is picked from the list, so typed text alone is rejected with an
                        // error.
                        if (etntbl.getTag() == null) {
                            etntbl.setError(context.getString(R.string.txt_table_not_select));
                        } else {
                            // Passes the picked table id and name, the row's current table id and
                            // order id, the row position to update, and the dialog to close.
                            changetable(etntbl.getTag().toString(), etntbl.getText().toString(), model.getTable_id(), model.getOrder_id(), position, d);
                        }
                    }
                });

                d.show();
            }
        });

        posts.lltable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike getOrderDetail, this intent carries no discount extra and leaves the
                // AppConst lists untouched; context must be a TableMainActivity, since it is cast
                // and finished before OrderScreen starts.
                Intent intent = new Intent(context, OrderScreen.class);
                intent.setAction("orderprocess");
                intent.putExtra("orderid", model.getOrder_id());
                intent.putExtra("tbl_id", "" + model.getTable_id());
                intent.putExtra("tbl_nm", model.getTable_name());
                intent.putExtra("token", model.getToken());
                intent.putExtra("order_no", model.getOrder_no());
                intent.putExtra("ordertime", model.getStart_time());
                ((TableMainActivity) context).finish();
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they stay matched to an item only while rows are not inserted or
        // removed.
        return position;
    }

    /**
     * Fetches the order's detail and rebuilds the shared order state before opening OrderScreen.
     * It never shows the loading dialog itself but hides it on every outcome, including when there
     * is no connection.
     */
    public void getOrderDetail(final ActiveTablePojo tbl) {
        if (connectionDetector.isConnectingToInternet()) {
            OrderAPI orderAPI = APIServiceHeader.createService(context, OrderAPI.class);
            Call<OrderData> getitem = orderAPI.getOrderDetail(M.getRestID(context), M.getRestUniqueID(context), tbl.getOrder_id());
            getitem.enqueue(new Callback<OrderData>() {
                @Override
                public void onResponse(Call<OrderData> call, Response<OrderData> response) {
                    M.hideLoadingDialog();
                    if (response.isSuccessful()) {
                        OrderData data = response.body();
                        // The AppConst lists are created here on first use; an order with no lines
                        // still opens OrderScreen with all three lists empty.
                        if (AppConst.placelist == null) {
                            AppConst.placelist = new ArrayList<>();
                        }
                        // placelist is cleared and then replaced by the response's list when that
                        // list has lines. dishorederlist and selidlist are always reset.
                        AppConst.placelist.clear();
                        if (AppConst.dishorederlist == null) {
                            AppConst.dishorederlist = new ArrayList<>();
                        }
                        if (AppConst.selidlist == null) {
                            AppConst.selidlist = new ArrayList<>();
                        }
                        AppConst.dishorederlist.clear();
                        AppConst.selidlist.clear();
                        if (data.getOrder_detail() != null && data.getOrder_detail().size() > 0) {
                            // placelist now refers to the response's own list instead of the
                            // cleared one.
                            AppConst.placelist = data.getOrder_detail();

                            for (OrderDetailPojo pojo : data.getOrder_detail()) {
                                Log.d(TAG, pojo.getDishname() + " " + pojo.getPrice() + " " + pojo.getPriceperdish());
                                // The price is treated as tax-inclusive, since the tax values are
                                // subtracted from it below; it must parse as a float or the
                                // callback throws.
                                float amt = Float.parseFloat(pojo.getPrice());
                                DishOrderPojo pj = new DishOrderPojo();
                                pj.setPre(pojo.getPre());
                                pj.setDishname(pojo.getDishname());
                                // Lines loaded from the server are marked as not new.
                                pj.setIsnew(false);
                                pj.setOrderdetailid(pojo.getOrderdetailid());
                                pj.setComment(pojo.getComment());
                                pj.setDiscount(pojo.getDiscount());
                                pj.setDish_comment(pojo.getComment());
                                pj.setDishid(pojo.getDishid());
                                pj.setStatus(pojo.getStatus());
                                pj.setQty(pojo.getQuantity());
                                pj.setPreflag(pojo.getPreflag());
                                pj.setSold_by(pojo.getSold_by());
                                pj.setUnitid(pojo.getUnit_id());
                                pj.setUnitname(pojo.getUnit_name());
                                pj.setWeight(pojo.getWeight());
                                pj.setSort_nm(pojo.getDisplay_name());
                                pj.setPrice(pojo.getPrice());
                                pj.setPriceperdish(pojo.getPriceperdish());

                                // Sums each tax's amount and percentage over the line. Example:
                                // price "118" with two taxes of tax_value "9" and tax_per "9"
                                // gives tax_amt "18.0", tot_tax "18.0" and price_without_tax
                                // "100.0".
                                if (pojo.getTaxes_data() != null && pojo.getTaxes_data().size() > 0) {
                                    ArrayList<TaxData> taxList = new ArrayList<>();
                                    float tax_amt = 0, per_tax_amt = 0;
                                    for (Tax tmp : pojo.getTaxes_data()) {
                                        TaxData taxData = new TaxData();
                                        taxData.setId(tmp.getTax_id());
                                        taxData.setText(tmp.getTax_name());
                                        taxData.setValue(tmp.getTax_per());
                                        taxData.setTax_amount(tmp.getTax_value());
                                        tax_amt = tax_amt + Float.parseFloat(tmp.getTax_value());
                                        per_tax_amt = per_tax_amt + Float.parseFloat(tmp.getTax_per());
                                        taxList.add(taxData);
                                    }
                                    pj.setTax_data(taxList);
                                    pj.setTax_amt("" + tax_amt);
                                    pj.setTot_tax("" + per_tax_amt);
                                    float total = 0;
                                    total = Float.parseFloat("" + (amt - tax_amt));
                                    pj.setPrice_without_tax("" + total);
                                } else {
                                    pj.setPrice_without_tax("" + amt);
                                    pj.setTax_amt("0");
                                    pj.setTot_tax("0");
                                }

                                // Preference names and ids are joined with commas in matching
                                // order; for example, two preferences A and B give prenm "A,B".
                                if (pojo.getPre() != null && pojo.getPre().size() > 0) {
                                    String prenm = "", preid = "";
                                    for (PreModel pre : pojo.getPre()) {
                                        if (prenm.trim().length() > 0) {
                                            prenm = prenm + "," + pre.getPrenm();
                                            preid = preid + "," + pre.getPreid();
                                        } else {
                                            prenm = pre.getPrenm();
                                            preid = pre.getPreid();
                                        }
                                    }
                                    pj.setPrenm(prenm);
                                    pj.setPrefid(preid);
                                }
                                Log.d(TAG, pj.getDishname() + " " + pj.getPrice_without_tax() + " " + pj.getPrice());
                                AppConst.dishorederlist.add(pj);
                                // selidlist gets the dish id parsed as an int, one entry per line,
                                // so a dish ordered on two lines appears twice.
                                AppConst.selidlist.add(Integer.parseInt(pojo.getDishid()));
                            }
                        }
                        // Opens OrderScreen once the lists are built, passing the response's
                        // discount; context must be a TableMainActivity, since it is cast and
                        // finished first.
                        Intent intent = new Intent(context, OrderScreen.class);
                        intent.putExtra("orderid", tbl.getOrder_id());
                        intent.putExtra("tbl_id", "" + tbl.getTable_id());
                        intent.putExtra("tbl_nm", tbl.getTable_name());
                        intent.putExtra("token", tbl.getToken());
                        intent.putExtra("order_no", tbl.getOrder_no());
                        intent.putExtra("discount",data.getDiscount());
                        intent.putExtra("ordertime", tbl.getStart_time());
                        ((TableMainActivity) context).finish();
                        context.startActivity(intent);
                    } else {
                        int code = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + code + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<OrderData> call, Throwable t) {
                    Log.d("response:", "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else {
            M.hideLoadingDialog();
            M.showToast(context, context.getString(R.string.no_internet_error));
        }
    }

    /**
     * Loads the inactive tables and shows them in a picker dialog; picking one writes its name to
     * etntbl and its id to etntbl's tag, which the change button then passes to changetable.
     */
    private void setInactiveTable(final EditText etntbl) {
        if (connectionDetector.isConnectingToInternet()) {
            // The loading dialog is hidden on a successful response, on an error response and on
            // failure.
            M.showLoadingDialog(context);
            TableAPI tableAPI = APIServiceHeader.createService(context, TableAPI.class);
            Call<List<TablePojo>> getitem = tableAPI.getInActiveTables(M.getRestID(context), M.getRestUniqueID(context));
            getitem.enqueue(new Callback<List<TablePojo>>() {
                @Override
                public void onResponse(Call<List<TablePojo>> call, Response<List<TablePojo>> response) {
                    if (response.isSuccessful()) {
                        final List<TablePojo> tlist = response.body();
                        M.hideLoadingDialog();

                        // A null or empty list shows no picker and no message.
                        if (tlist != null && tlist.size() > 0) {
                            final ArrayList<String> tables = new ArrayList<>();
                            tables.clear();
                            for (TablePojo tbl : tlist) {
                                tables.add(tbl.getName());
                            }
                            if (tables.size() > 0) {
                                Dialog dialog_inactive_table = new Dialog(context);
                                dialog_inactive_table.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog_inactive_table.setContentView(R.layout.dialog_inactive_table);
                                dialog_inactive_table.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                ListView lv = dialog_inactive_table.findViewById(R.id.lvtable);
                                ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.inactive_table_row, R.id.txt, tables);
                                lv.setAdapter(adapter);
                                // position indexes tlist directly because tables was built from
                                // tlist in the same order.
                                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        etntbl.setText(tlist.get(position).getName());
                                        etntbl.setSelection(etntbl.getText().length());
                                        etntbl.setTag(tlist.get(position).getId());
                                        // Clears the error that the change button set when no
                                        // table had been chosen.
                                        etntbl.setError(null);
                                        dialog_inactive_table.dismiss();
                                    }
                                });
                                dialog_inactive_table.show();
                            }
                        }
                    } else {
                        int code = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + code + " " + errorBody);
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
            M.showToast(context, context.getString(R.string.no_internet_error));
        }
    }

    /**
     * Asks the server to move order orderid from table otable to table ntbl. When the reply's
     * success field is 0, the row at pos gets the new id and name and the dialog closes; any other
     * value shows the server's message and keeps the dialog open.
     */
    public void changetable(final String ntbl, final String ntblnm, final int otable, final String orderid, final int pos, final Dialog d) {
        Log.d(TAG, M.getRestID(context) + " " + M.getRestUniqueID(context) + " " + orderid + " " + otable + " " + ntbl);
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            TableAPI tableAPI = APIServiceHeader.createService(context, TableAPI.class);
            Call<SuccessPojo> getitem = tableAPI.changetable(M.getRestID(context), M.getRestUniqueID(context), orderid, "" + otable, ntbl);
            getitem.enqueue(new Callback<SuccessPojo>() {
                @Override
                public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                    M.hideLoadingDialog();
                    if (response.isSuccessful()) {
                        SuccessPojo success = response.body();
                        if (success.getSuccess() == 0) {
                            ActiveTablePojo upd = list.get(pos);
                            // ntbl is the picked table's id as text and must parse as an int.
                            upd.setTable_id(Integer.parseInt(ntbl));
                            upd.setTable_name(ntblnm);
                            list.set(pos, upd);
                            // Redraws the whole list rather than only the row at pos.
                            notifyDataSetChanged();
                            d.dismiss();
                        } else {
                            Toast.makeText(context, success.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        int code = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + code + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<SuccessPojo> call, Throwable t) {
                    Log.d("response:", "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else {
            M.showToast(context, context.getString(R.string.no_internet_error));
        }
    }
}
