/*
 * Shows queued orders read from a local DBQueue store, where each row summarizes up to three dish
 * names next to its queue time. A row can be deleted, or tapped to reopen it as the working order.
 * onCreate calls deleteQueue on the store before reading getOrders, and it sets an adapter only
 * when the list is non-empty. Each stored row carries a JSON string whose "data" array describes
 * its dishes. Tapping a row parses every entry into DishOrderPojo objects, stores them and their
 * dish ids in AppConst's static lists, posts the "queueorder" event on the default EventBus, and
 * finishes. Because the statics are set before the post, any subscriber that handles the event can
 * read them.
 */
package com.brileno.royalpossquare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.database.DBQueue;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.model.DishOrderPojo;
import com.brileno.royalpossquare.model.PreModel;
import com.brileno.royalpossquare.model.QueuePojo;
import com.brileno.royalpossquare.model.TaxData;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueueActivity extends AppCompatActivity {
    String TAG = "QueueActivity";
    Context context;
    RecyclerView rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queue);
        // The boolean resource locks the screen to portrait when true and to landscape when false.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        MemoryCache cache = new MemoryCache();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        context = this;
        DBQueue dbQueue = new DBQueue(context);
        dbQueue.deleteQueue();
        rv = (RecyclerView) findViewById(R.id.rvqueue);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);
        // When the store returns null or no rows, no adapter is set and the list stays blank.
        ArrayList<QueuePojo> list = dbQueue.getOrders();
        if (list != null && list.size() > 0) {
            OrderListAdapter adapter = new OrderListAdapter(list, context);
            rv.setAdapter(adapter);
        }
    }

    /**
     * The adapter is a non-static inner class, so the finish() call in its row handler closes this
     * QueueActivity.
     */
    public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        String TAG = "OrderListAdapter";
        Context context;
        private List<QueuePojo> list = null;
        /**
         * There is one row type, and getItemViewType always returns it, so every row uses the same
         * holder.
         */
        private static final int TYPE_ITEM = 1;

        public OrderListAdapter(List<QueuePojo> list, Context context) {
            this.context = context;
            this.list = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated with its parent for layout parameters but not attached, since
            // RecyclerView attaches it itself.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_list_row, parent, false);
            return new ViewHolderPosts(itemView);

        }

        @Override
        public int getItemViewType(int position) {
            return TYPE_ITEM;
        }


        @Override
        public int getItemCount() {
            // The adapter is built only from onCreate with a non-null, non-empty list, so size()
            // always has a list to read.
            return list.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final QueuePojo queuePojo = list.get(position);
            ViewHolderPosts holderPosts = (ViewHolderPosts) holder;
            // q_data is a JSON object whose "data" array lists one object per dish. The same
            // parsed array is reused by the tap handler below.
            String q_data = queuePojo.getQ_data();
            try {
                JSONObject jsonObject1 = new JSONObject(q_data);
                JSONArray jsonArray = jsonObject1.getJSONArray("data");
                // At most three names are shown. For example, 5 dishes give x = 3 and text like
                // "A,B,C", while 2 dishes give "A,B".
                int x = jsonArray.length() > 3 ? 3 : jsonArray.length();
                String itemname = "";
                for (int i = 0; i < x; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // The first name has no leading comma, and each later name is appended after a
                    // comma.
                    if (i == 0)
                        itemname = jsonObject.getString("dishname");
                    else
                        itemname = itemname + "," + jsonObject.getString("dishname");
                }
                holderPosts.tvamount.setText(itemname);
                // The id is bound to the hidden order view, while the visible text shows the dish
                // names and the time.
                holderPosts.tvorder.setText(queuePojo.getId());
                holderPosts.tvorder.setVisibility(View.GONE);
                holderPosts.tvtime.setText(queuePojo.getQ_time());
                // Deletion asks for confirmation first; choosing "no" closes the dialog and
                // changes nothing.
                holderPosts.ivdel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(context)
                                .setTitle("")
                                .setMessage(context.getString(R.string.you_want_delete))
                                .setNegativeButton(android.R.string.no, null)
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        // The row is removed from the database by id and then from
                                        // the adapter's list. notifyDataSetChanged then rebinds
                                        // the visible rows, so each click handler captures its
                                        // row's current position again.
                                        new DBQueue(context).deleteById(queuePojo.getId());
                                        list.remove(position);
                                        notifyDataSetChanged();
                                    }
                                }).create().show();

                    }
                });
                // A tap rebuilds the whole order from the captured array and reads every entry,
                // not just the three shown in the summary.
                holderPosts.ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<DishOrderPojo> listis = new ArrayList<>();
                        ArrayList<Integer> listsel = new ArrayList<>();
                        // The try block sits inside the loop, so a bad entry is skipped and the
                        // rest still load. If entry 2 of 4 lacks "qty", for example, listis and
                        // listsel each end up with 3 items.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            try {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                DishOrderPojo pojo = new DishOrderPojo();
                                // Keys checked with has() are optional. The unchecked keys below
                                // (qty, priceperdish, prenm, preflag, prefid, isnew, invid,
                                // dishname, price, sold_by, and dishid for listsel) are required,
                                // and a missing one throws JSONException, which drops that entry.
                                if(jsonObject.has("comment"))
                                    pojo.setComment(jsonObject.getString("comment"));
                                if(jsonObject.has("cusineid"))
                                    pojo.setCusineid(jsonObject.getString("cusineid"));
                                if(jsonObject.has("description"))
                                    pojo.setDescription(jsonObject.getString("description"));
                                if(jsonObject.has("discount"))
                                    pojo.setDiscount(jsonObject.getString("discount"));
                                if(jsonObject.has("dish_comment"))
                                    pojo.setDish_comment(jsonObject.getString("dish_comment"));
                                // dishid is read as an int and then turned into a string, so 12
                                // becomes "12"; a value that cannot be read as an int throws and
                                // drops the entry.
                                if(jsonObject.has("dishid"))
                                    pojo.setDishid(jsonObject.getInt("dishid") + "");
                                if(jsonObject.has("dishimage"))
                                    pojo.setDishimage(jsonObject.getString("dishimage"));
                                if(jsonObject.has("status"))
                                    pojo.setStatus(jsonObject.getString("status"));
                                pojo.setQty(jsonObject.getString("qty"));
                                pojo.setPriceperdish(jsonObject.getString("priceperdish"));
                                pojo.setPrenm(jsonObject.getString("prenm"));
                                pojo.setPreflag(jsonObject.getString("preflag"));
                                pojo.setPrefid(jsonObject.getString("prefid"));
                                if(jsonObject.has("orderdetailid"))
                                    pojo.setOrderdetailid(jsonObject.getString("orderdetailid"));
                                pojo.setIsnew(jsonObject.getBoolean("isnew"));
                                pojo.setInvid(jsonObject.getString("invid"));
                                // The inventory items are not read from the JSON; every rebuilt
                                // dish starts with an empty list.
                                pojo.setInventory_item(new ArrayList<>());
                                pojo.setDishname(jsonObject.getString("dishname"));
                                pojo.setPrice(jsonObject.getString("price"));
                                pojo.setSold_by(jsonObject.getString("sold_by"));
                                if(jsonObject.has("weight"))
                                    pojo.setWeight(jsonObject.getString("weight"));
                                if(jsonObject.has("unit_id"))
                                    pojo.setUnitid(jsonObject.getString("unit_id"));
                                if(jsonObject.has("unit_nm"))
                                    pojo.setUnitname(jsonObject.getString("unit_nm"));
                                if(jsonObject.has("sort_name"))
                                    pojo.setSort_nm(jsonObject.getString("sort_name"));
                                if(jsonObject.has("p_nm"))
                                    pojo.setPurchased_unit_name(jsonObject.getString("p_nm"));
                                if(jsonObject.has("p_id"))
                                    pojo.setPurchased_unit_id(jsonObject.getString("p_id"));
                                if(jsonObject.has("u_nm"))
                                    pojo.setUsed_unit_name(jsonObject.getString("u_nm"));
                                if(jsonObject.has("u_id"))
                                    pojo.setUsed_unit_id(jsonObject.getString("u_id"));
                                if(jsonObject.has("tot_tax"))
                                    pojo.setTot_tax(jsonObject.getString("tot_tax"));
                                if(jsonObject.has("tax_amt"))
                                    pojo.setTax_amt(jsonObject.getString("tax_amt"));
                                if(jsonObject.has("p_wt"))
                                    pojo.setPrice_without_tax(jsonObject.getString("p_wt"));
                                if(jsonObject.has("per_wt"))
                                    pojo.setPriceper_without_tax(jsonObject.getString("per_wt"));
                                // pre is cleared first, so it stays null when the "pre" key is
                                // absent or its array is empty.
                                pojo.setPre(null);
                                if (jsonObject.has("pre")) {
                                    JSONArray pJSONArray = jsonObject.getJSONArray("pre");
                                    if (pJSONArray != null && pJSONArray.length() > 0) {
                                        List<PreModel> listpre = new ArrayList<>();
                                        for (int p = 0; p < pJSONArray.length(); p++) {
                                            JSONObject jArry = pJSONArray.getJSONObject(p);
                                            PreModel model = new PreModel();
                                            model.setPreid(jArry.getString("preid"));
                                            model.setPrenm(jArry.getString("prenm"));
                                            model.setPreprice(jArry.getString("preprice"));
                                            model.setPretype(jArry.getString("pretype"));
                                            listpre.add(model);
                                        }
                                        pojo.setPre(listpre);
                                    }
                                }
                                // Each taxdata object maps "txt" to text and "val" to value.
                                // Unlike pre, tax_data is not cleared first, so it keeps
                                // DishOrderPojo's initial value when the key is absent or empty.
                                if (jsonObject.has("taxdata")) {
                                    JSONArray pJSONArray = jsonObject.getJSONArray("taxdata");
                                    if (pJSONArray != null && pJSONArray.length() > 0) {
                                        List<TaxData> listpre = new ArrayList<>();
                                        for (int p = 0; p < pJSONArray.length(); p++) {
                                            JSONObject jArry = pJSONArray.getJSONObject(p);
                                            TaxData model = new TaxData();
                                            model.setId(jArry.getString("id"));
                                            model.setText(jArry.getString("txt"));
                                            model.setValue(jArry.getString("val"));
                                            model.setTax_value(jArry.getString("tax_value"));
                                            model.setTax_amount(jArry.getString("tax_amount"));
                                            listpre.add(model);
                                        }
                                        pojo.setTax_data(listpre);
                                    }
                                }
                                listis.add(pojo);
                                // The dish ids are collected as Integers in the same order as the
                                // pojos, after the pojo is added.
                                listsel.add(jsonObject.getInt("dishid"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Both static lists are replaced before the event is posted, so a
                        // subscriber reacting to "queueorder" finds them already filled.
                        AppConst.dishorederlist = listis;
                        AppConst.selidlist = listsel;
                        // The event is a plain String, and finish() closes the queue screen right
                        // after posting it.
                        EventBus.getDefault().post("queueorder");
                        finish();
                    }
                });
            } catch (JSONException e) {
                Log.d(TAG, "error:" + e.getMessage());
                e.printStackTrace();
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolderPosts extends RecyclerView.ViewHolder {
            TextView tvorder, tvtime, tvamount;
            ImageView ivdel;
            LinearLayout ll;
            FrameLayout fldel;

            public ViewHolderPosts(View itemView) {
                super(itemView);
                tvorder = (TextView) itemView.findViewById(R.id.tvorderid);
                tvtime = (TextView) itemView.findViewById(R.id.tvtime);
                tvamount = (TextView) itemView.findViewById(R.id.tvamount);
                ivdel = (ImageView) itemView.findViewById(R.id.ivdel);
                ll = (LinearLayout) itemView.findViewById(R.id.ll);
                fldel = (FrameLayout) itemView.findViewById(R.id.fldel);
                // The delete frame is made visible for every row of this list.
                fldel.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Leaving by back posts no event and leaves the AppConst lists untouched.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
