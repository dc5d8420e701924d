/*
 * Lists inactive tables, and a tap on one starts a new dine-in order for it and returns to the
 * calling screen. On each tap, generateToken first fills order_no and token_number from
 * GenerateToken. If the dine-in alert setting is on, a dialog then asks for the number of people
 * before startneworder runs; otherwise startneworder runs with an empty count. startneworder
 * writes an offline order record, marks the table active, stores the order number through
 * M.setToken and empties the shared AppConst dish, selection and place lists. It then puts the new
 * order's local id and details into DineInActivity's result intent and finishes that activity, so
 * the context must be a DineInActivity.
 */
package com.brileno.royalpossquare.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.DineInActivity;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.database.DBOfflineOrder;
import com.brileno.royalpossquare.database.DBTable;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.GenerateToken;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.OfflineOrder;
import com.brileno.royalpossquare.model.TablePojo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InActiveTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    String TAG = "InActiveTableAdapter";
    Context context;
    private List<TablePojo> list;
    /**
     * Shared between the two private methods: generateToken writes them on each tap and
     * startneworder reads them. A value is left unchanged when the token object is null or lacks
     * that key.
     */
    String order_no, token_number;
    ConnectionDetector connectionDetector;

    private static final int TYPE_ITEM = 1;

    public InActiveTableAdapter(List<TablePojo> list, Context mcontext) {
        this.context = mcontext;
        this.list = list;

        connectionDetector = new ConnectionDetector(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.inactivetable_row, parent, false);
        return new ViewHolderPosts(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TablePojo model = list.get(position);

        ViewHolderPosts hold = (ViewHolderPosts) holder;
        hold.tvnm.setText("" + model.getName());

        hold.cvtbl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The token is fetched before the dialog appears, so order_no and token_number are
                // set by the time Yes is pressed. It is fetched even if the user then presses No.
                generateToken();

                if (M.getDineInAlert(context)) {

                    final Dialog ynd = new Dialog(context);
                    ynd.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Not cancelable, so only Yes or No can close the dialog and back or outside
                    // touches do nothing.
                    ynd.setCancelable(false);
                    ynd.setContentView(R.layout.dialog_add_no_member);
                    ynd.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView tvyes = (TextView) ynd.findViewById(R.id.tvyes);
                    TextView tvno = (TextView) ynd.findViewById(R.id.tvno);
                    final EditText etno = (EditText) ynd.findViewById(R.id.etno);
                    etno.setTypeface(AppConst.font_regular(context));

                    tvyes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ynd.dismiss();

                            // The people count is passed as typed and may be an empty string.
                            startneworder(model, etno.getText().toString());

                            // Hides the soft keyboard opened for the count field, but only when
                            // the activity has a focused view.
                            if (((DineInActivity) context).getCurrentFocus() != null) {
                                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }

                        }
                    });

                    tvno.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // No only closes the dialog; the table stays inactive and no order is
                            // written.
                            ynd.dismiss();

                        }
                    });

                    ynd.show();

                } else
                    startneworder(model, "");

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    /**
     * Creates the order from the shared order_no and token_number plus the waiter and restaurant
     * values from M, marks the table active, resets the shared order lists and ends DineInActivity
     * with the new order as its result. nop is the people count text and may be empty.
     */
    private void startneworder(TablePojo model, String nop) {

        Date date1 = new Date();

        DBOfflineOrder offline = new DBOfflineOrder(context);
        OfflineOrder order = new OfflineOrder();

        order.setUserid(M.getWaiterid(context));
        order.setUsername(M.getWaitername(context));
        order.setToken_number(token_number);
        order.setTable_id(model.getId());
        order.setRuniqueid(M.getRestUniqueID(context));
        order.setRestaurantid(M.getRestID(context));
        order.setOrder_no(order_no);


        order.setSend_status("no");
        order.setOrder_status("0");
        order.setNo_of_people(nop);
        // The date is formatted with the default locale, then passed through AppConst.arabicToEng
        // before it is stored as the start time. The same instant is also kept as epoch
        // milliseconds in otimestamp.
        SimpleDateFormat formatterToday = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String today = formatterToday.format(date1);
        order.setStarttime(AppConst.arabicToEng(today));
        order.setOtimestamp("" + date1.getTime());

        // Whatever startOrder returns is turned into a String so it can go into the result intent
        // as "orderid".
        String lid = "" + offline.startOrder(order);

        DBTable db = new DBTable(context);
        // Marks the table with AppConst.tbl_active_status in DBTable as part of starting the
        // order.
        db.updateStatus(model.getId(), AppConst.tbl_active_status);


        M.setToken(order_no, context);


        // Each shared list is created if null and then emptied, so the new order starts without
        // dishes, selections or places left from a previous order.
        if (AppConst.dishorederlist == null)
            AppConst.dishorederlist = new ArrayList<>();
        AppConst.dishorederlist.clear();

        if (AppConst.selidlist == null)
            AppConst.selidlist = new ArrayList<>();
        AppConst.selidlist.clear();

        if (AppConst.placelist == null)
            AppConst.placelist = new ArrayList<>();
        AppConst.placelist.clear();

        // The activity's own launch intent is reused as the result. It carries the local order id,
        // table id and name, token, order number and stored start time back to the caller when
        // finish runs.
        Intent intent = ((DineInActivity) context).getIntent();
        ((DineInActivity) context).setResult(Activity.RESULT_OK, intent);
        intent.putExtra("orderid", lid);
        intent.putExtra("tbl_id", model.getId());
        intent.putExtra("tbl_nm", model.getName());
        intent.putExtra("token", token_number);
        intent.putExtra("order_no", order_no);
        intent.putExtra("ordertime", order.getStarttime());

        ((DineInActivity) context).finish();

    }

    /**
     * Reads "orderno" and "token" from the generated JSON when present. A JSONException is printed
     * and ignored, so the fields may keep values from the previous tap or stay null.
     */
    private void generateToken() {
        JSONObject object = new GenerateToken().generateToken(context);
        if (object != null) {
            try {
                if (object.has("orderno"))
                    order_no = object.getString("orderno");
                if (object.has("token"))
                    token_number = object.getString("token");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        Log.d(TAG, order_no + " {" + token_number + "}");
    }

    /**
     * Holds the table-name text and the card that takes the tap.
     */
    public class ViewHolderPosts extends RecyclerView.ViewHolder {

        TextView tvnm;
        CardView cvtbl;

        public ViewHolderPosts(View v) {
            super(v);

            tvnm = (TextView) v.findViewById(R.id.tvtablename);
            cvtbl = (CardView) v.findViewById(R.id.lltbl);

        }
    }
}
