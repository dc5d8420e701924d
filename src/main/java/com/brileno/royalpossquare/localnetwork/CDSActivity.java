/*
 * Runs a display screen that loops an image slideshow and mirrors order data pushed from one
 * paired peer over NearConnect. onCreate binds the views, reads the brand name and slide duration,
 * then calls getAds, which shows cached ads at once and replaces them when the server answers.
 * Tapping tvconnect opens NearMainActivity for request code 21; the Host it returns becomes the
 * only peer, and initNearConnect starts receiving. Incoming "custorder:" messages are stripped of
 * that prefix and handed to setUI, which switches between the welcome, order and finish panels.
 * One shared handler drives both the slideshow loop and the timer that returns to the welcome
 * panel after an order finishes.
 */
package com.brileno.royalpossquare.localnetwork;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArraySet;
import androidx.viewpager.widget.ViewPager;

import com.adroitandroid.near.connect.NearConnect;
import com.adroitandroid.near.model.Host;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.AuthenticationAPI;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CDSActivity extends AppCompatActivity {
    Context context;
    ConnectionDetector connectionDetector;
    /**
     * llwel, lldata and llfinish are the three panels that setUI and resetRunnable switch between;
     * lldiscount is the discount row of the running order, and lldisc is the discount row on the
     * finish panel.
     */
    LinearLayout llitems, lltax, llwel, lldata, lldisc, llfinish,lldiscount;
    TextView tvsub, tvgrand, tvdiscount, tvdiscounttxt, tvdisc, tvbill, tvconnect, tvmode, txtheading;
    ViewPager pager_feed;
    LinearLayout pager_indicator;
    String TAG = "CDSActivity";
    LinearLayout llpager;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so both runnables may touch views; removeCallbacks on one runnable leaves the other
     * pending.
     */
    Handler handler = new Handler();
    /**
     * Returns the screen to the welcome panel; it is posted after a finishOrder message and
     * cancelled when a new full order arrives.
     */
    Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            llwel.setVisibility(View.VISIBLE);
            lldata.setVisibility(View.GONE);
            llfinish.setVisibility(View.GONE);
        }
    };
    /**
     * Milliseconds between slides; the 4000 default is replaced in onCreate by the stored
     * slideshow duration.
     */
    int delaytm = 4000;
    ArrayList<String> list;
    /**
     * Advances the pager one page and wraps to the first page after the last, so with three ads
     * the pages go 0, 1, 2, 0 and so on.
     */
    Runnable myRunnable = new Runnable() {
        public void run() {
            // With an empty list, size() - 1 is -1 and never matches, so the else branch falls
            // through to setCurrentItem(0).
            if (pager_feed.getCurrentItem() == list.size() - 1) {
                pager_feed.setCurrentItem(0);
            } else {
                if (list.size() > pager_feed.getCurrentItem()) {
                    pager_feed.setCurrentItem(pager_feed.getCurrentItem() + 1);
                } else {
                    pager_feed.setCurrentItem(0);
                }
            }

            // The runnable re-posts itself, so the slideshow runs until removeCallbacks. Each
            // setAdsData call removes the pending post first, so only one loop runs.
            handler.postDelayed(this, delaytm);
        }
    };

    /**
     * Control messages are matched as exact strings; the two typing statuses are ignored and the
     * exit status ends the session. Order payloads are told apart by MSG_PREFIX instead.
     */
    private static final String STATUS_TYPING = "status:typing";
    private static final String STATUS_STOPPED_TYPING = "status:stopped_typing";
    public static final String STATUS_EXIT_CHAT = "status:exit_chat";
    public static final String MSG_PREFIX = "custorder:";
    /**
     * Both stay null until a peer is picked in onActivityResult, which is why onDestroy checks
     * mNearConnect before using them.
     */
    private NearConnect mNearConnect;
    private Host mParticipant;

    /**
     * Views are bound before getAds, because setAdsData uses llpager, pager_feed and
     * pager_indicator. The stored slide duration must parse as an integer number of milliseconds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cds);
        context = this;
        connectionDetector = new ConnectionDetector(context);

        llwel = findViewById(R.id.llwel);
        llwel.setVisibility(View.VISIBLE);
        lldiscount = findViewById(R.id.lldiscount);
        lldiscount.setVisibility(View.GONE);

        lldata = findViewById(R.id.llorder);

        llitems = findViewById(R.id.llitem);
        lltax = findViewById(R.id.lltax);
        lldisc = findViewById(R.id.lldisc);
        lldisc.setVisibility(View.GONE);
        llfinish = findViewById(R.id.llfinish);
        llfinish.setVisibility(View.GONE);
        tvsub = findViewById(R.id.tvamount);
        tvgrand = findViewById(R.id.tvgrand);
        tvdiscount = findViewById(R.id.tvdiscount);
        tvdiscounttxt = findViewById(R.id.tvdiscounttxt);
        tvdisc = findViewById(R.id.tvdis);
        tvbill = findViewById(R.id.tvbill);
        tvmode = findViewById(R.id.tvpaymenttype);

        txtheading = findViewById(R.id.txtheading);
        llpager = findViewById(R.id.llpager);

        pager_feed = findViewById(R.id.pager_feed);
        pager_indicator = findViewById(R.id.viewPagerCountDots);
        tvconnect = findViewById(R.id.tvconnect);
        // Request code 21 is the value onActivityResult checks to accept the chosen peer.
        tvconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NearMainActivity.class);
                startActivityForResult(intent, 21);
            }
        });
        // list is set before getAds, so the fallback setAdsData(list) calls in the network
        // callbacks get an empty list rather than null when no ads are cached.
        list = new ArrayList<>();
        txtheading.setText(M.getBrandName(context) + "");
        delaytm = Integer.parseInt(M.getslideShowDuration(context));
        getAds();
    }

    /**
     * Applies one order message to the screen. The branch order matters: "clear" must equal the
     * whole value (case ignored), and the rest are substring tests. A finishOrder payload also
     * contains "discount_amount", so finishOrder has to be tested before the discount-only branch.
     * A JSONException is logged, and any views already changed before it stay as they are.
     */
    private void setUI(String value) {
        Log.d(TAG, "retrive:" + value);
        try {
            // Resets totals to the bare text "0.0" with no currency prefix.
            if (value.equalsIgnoreCase("clear")) {
                llwel.setVisibility(View.VISIBLE);
                lldata.setVisibility(View.GONE);
                llitems.removeAllViews();
                lltax.removeAllViews();
                tvsub.setText("0.0");
                tvgrand.setText("0.0");
                lldiscount.setVisibility(View.GONE);
            } else {
                if (value.contains("finishOrder")) {
                    llwel.setVisibility(View.GONE);
                    lldata.setVisibility(View.GONE);
                    llfinish.setVisibility(View.VISIBLE);

                    // The value is parsed only after the panels switch, so bad JSON still leaves
                    // the finish panel showing.
                    JSONObject jsonObject = new JSONObject(value);
                    if (jsonObject.has("grand_total")) {
                        tvgrand.setText(AppConst.currency + " " + jsonObject.getString("grand_total"));
                    }


                    if (jsonObject.has("discount")) {
                        // getString returns the nested value as text, so this parses both a nested
                        // object and a JSON-encoded string.
                        JSONObject jobjDis = new JSONObject(jsonObject.getString("discount"));
                        String disc = null;
                        if (jobjDis.has("discount_amount")) {
                            disc = jobjDis.getString("discount_amount");
                        }
                        // The row is shown only for non-blank text other than the literal "0";
                        // "0.00" still counts as a discount and is shown.
                        if (disc != null && disc.trim().length() > 0 && !disc.equals("0")) {
                            lldisc.setVisibility(View.VISIBLE);
                            tvdisc.setText(AppConst.currency + " " + disc);
                        } else
                            lldisc.setVisibility(View.GONE);
                        // The offer name is appended to whatever tvdisc already holds, even while
                        // lldisc is hidden; a top-level offer_name wins over one nested in
                        // discount.
                        if (jsonObject.has("offer_name"))
                            tvdisc.setText(tvdisc.getText() + "\n(" + jsonObject.getString("offer_name") + ")");
                        else if (jobjDis.has("offer_name"))
                            tvdisc.setText(tvdisc.getText() + "\n(" + jobjDis.getString("offer_name") + ")");
                    } else
                        lldisc.setVisibility(View.GONE);

                    if (jsonObject.has("grand_total"))
                        tvbill.setText(AppConst.currency + " " + jsonObject.getString("grand_total"));
                    if (jsonObject.has("pay_mode_text"))
                        tvmode.setText(jsonObject.getString("pay_mode_text"));

                    handler.removeCallbacks(resetRunnable);
                    // 120 * 60 = 7200 ms, so the screen goes back to welcome 7.2 seconds after a
                    // finish. Removing the pending post first makes a repeated finish restart the
                    // timer instead of stacking a second reset.
                    handler.postDelayed(resetRunnable,  120* 60);

                } else if (value.contains("clearDiscount")) {
                    lldiscount.setVisibility(View.GONE);
                } else if (value.contains("discount_amount")) {
                    JSONObject jsonObject = new JSONObject(value);
                    JSONObject jobj = new JSONObject(jsonObject.getString("discount"));
                    String disc = jobj.getString("discount_amount");
                    if (disc != null && disc.trim().length() > 0 && !disc.equals("0")) {
                        lldiscount.setVisibility(View.VISIBLE);
                        tvdiscount.setText(AppConst.currency + " " + disc);
                        tvdiscounttxt.setText("Discount");
                    }
                    if (jsonObject.has("grand_total")) {
                        tvgrand.setText(AppConst.currency + " " + jsonObject.getString("grand_total"));
                    }

                } else {
                    // A full order update. Cancelling the reset first keeps a new order that
                    // arrives within 7.2 s of a finish from being swapped back to welcome. Both
                    // row containers are emptied before rebuilding, so each message replaces the
                    // previous rows instead of appending to them.
                    handler.removeCallbacks(resetRunnable);
                    llfinish.setVisibility(View.GONE);
                    llwel.setVisibility(View.GONE);
                    lldata.setVisibility(View.VISIBLE);
                    JSONObject jsonObject = new JSONObject(value);
                    llitems.removeAllViews();
                    lltax.removeAllViews();
                    if (jsonObject.has("sub_total")) {
                        tvsub.setText(AppConst.currency + " " + jsonObject.getString("sub_total"));
                    }
                    if (jsonObject.has("grand_total")) {
                        tvgrand.setText(AppConst.currency + " " + jsonObject.getString("grand_total"));
                    }
                    // offer_disc uses the same non-blank, not "0" rule; as in the discount branch,
                    // the row is only ever shown here.
                    if (jsonObject.has("offer_disc")) {
                        String disc = jsonObject.getString("offer_disc");
                        if (disc != null && disc.trim().length() > 0 && !disc.equals("0")) {
                            lldiscount.setVisibility(View.VISIBLE);
                            tvdiscounttxt.setText("Discount");
                            tvdiscount.setText(AppConst.currency + " " + disc);
                        }
                    }

                    // Each tax entry becomes one row: tax_text "VAT", tax_per "5" and tax_val
                    // "2.50" give "VAT(5%)" and the currency followed by "2.50".
                    if (jsonObject.has("tax")) {
                        JSONArray jatax = jsonObject.getJSONArray("tax");
                        for (int i = 0; i < jatax.length(); i++) {
                            View view = LayoutInflater.from(context).inflate(R.layout.tax_row, null);
                            LinearLayout ll = view.findViewById(R.id.ll);
                            TextView tvtext = view.findViewById(R.id.tvtext);
                            tvtext.setTextColor(context.getResources().getColor(R.color.white));
                            TextView tvvalue = view.findViewById(R.id.tvvalue);
                            tvvalue.setTextColor(context.getResources().getColor(R.color.white));
                            JSONObject jtax = jatax.getJSONObject(i);
                            tvtext.setText(jtax.getString("tax_text") + "(" + jtax.getString("tax_per") + "%)");
                            tvvalue.setText(AppConst.currency + " " + jtax.getString("tax_val"));
                            lltax.addView(ll);
                        }
                    }
                    // get(...) + "" turns any JSON value into text, so numbers print unchanged and
                    // JSON null prints "null"; get throws JSONException when a key is missing.
                    if (jsonObject.has("data")) {
                        JSONArray jaitem = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jaitem.length(); i++) {
                            View view = LayoutInflater.from(context).inflate(R.layout.order_row, null);
                            LinearLayout ll = view.findViewById(R.id.lldish);
                            TextView tvname = view.findViewById(R.id.tvdishname);
                            tvname.setTextColor(context.getResources().getColor(R.color.primary_text));
                            TextView tvpref = view.findViewById(R.id.tvpref);
                            tvpref.setTextColor(context.getResources().getColor(R.color.primary_text));
                            TextView tvqty = view.findViewById(R.id.tvqty);
                            tvqty.setTextColor(context.getResources().getColor(R.color.primary_text));
                            TextView tvprice = view.findViewById(R.id.tvprice);
                            tvprice.setTextColor(context.getResources().getColor(R.color.primary_text));
                            TextView tvdiscount = view.findViewById(R.id.tvdiscount);
                            LinearLayout llinv = view.findViewById(R.id.llinv);
                            llinv.setVisibility(View.GONE);
                            JSONObject jitem = jaitem.getJSONObject(i);
                            tvname.setText(jitem.get("dishnm") + "");
                            tvpref.setText(jitem.get("pref") + "");
                            tvqty.setText(jitem.get("qty") + "");
                            tvprice.setText(AppConst.currency + " " + jitem.get("price"));
                            // A per-item saving is shown only when the discount text parses as a
                            // number greater than 0, so "0" and "0.0" stay hidden.
                            if (jitem.has("discount")) {
                                String disc = jitem.getString("discount");
                                if (disc != null && disc.trim().length() > 0) {
                                    Double dis = Double.parseDouble(disc);
                                    if (dis > 0) {
                                        tvdiscount.setVisibility(View.VISIBLE);
                                        tvdiscount.setText(getString(R.string.txt_save) + ": " + AppConst.currency + " " + jitem.getString("discount"));
                                    }
                                }
                            }
                            llitems.addView(ll);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects the picked Host as a parcelable under "sender_name". The button is disabled so a
     * second peer cannot be started while this connection runs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 21) {
            if (data.getExtras() != null)
                if (data.getParcelableExtra("sender_name") != null) {
                    mParticipant = data.getParcelableExtra("sender_name");
                    tvconnect.setText(mParticipant.getName());
                    tvconnect.setEnabled(false);
                    initNearConnect();
                }

        }
    }

    /**
     * The peer set holds just the chosen host. Listener callbacks are delivered on the main
     * looper, so they can update views directly; startReceiving must follow build.
     */
    private void initNearConnect() {
        ArraySet<Host> peers = new ArraySet<>();
        peers.add(mParticipant);
        mNearConnect = new NearConnect.Builder()
                .forPeers(peers)
                .setContext(this)
                .setListener(getNearConnectListener(), Looper.getMainLooper())
                .build();
        mNearConnect.startReceiving();
    }

    /**
     * Received bytes are decoded with the platform default charset.
     */
    private NearConnect.Listener getNearConnectListener() {
        return new NearConnect.Listener() {
            @Override
            public void onReceive(byte[] bytes, Host host) {
                if (bytes == null) return;
                String receivedString = new String(bytes);
                // Only exact control strings and "custorder:"-prefixed text are handled; any other
                // text falls through the default and is ignored.
                switch (receivedString) {
                    case STATUS_TYPING:
                    case STATUS_STOPPED_TYPING:
                        break;
                    // The session ends only when the user taps Ok: receiving stops and the button
                    // is re-enabled so another peer can be picked.
                    case STATUS_EXIT_CHAT:
                        tvconnect.setText(getString(R.string.txt_disconnect));
                        new AlertDialog.Builder(context).setMessage(String.format("%s has logout." , host.getName()))
                                .setNeutralButton("Ok",new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        mNearConnect.stopReceiving(true);
                                        tvconnect.setText("Create Server");
                                        tvconnect.setEnabled(true);
                                        llwel.setVisibility(View.VISIBLE);
                                        lldata.setVisibility(View.GONE);

                                    }
                                }).create().show();

                        return;
                    default:
                        if (receivedString.startsWith(MSG_PREFIX)) {
                            // replaceFirst takes a regex, but "custorder:" holds no special
                            // characters and startsWith has already matched, so only the leading
                            // prefix goes; "custorder:clear" becomes "clear".
                            receivedString = receivedString.replaceFirst(MSG_PREFIX, "");
                            setUI(receivedString);
                            return;
                        }
                }

            }

            @Override
            public void onSendComplete(long messageId) {
            }

            @Override
            public void onSendFailure(Throwable error, long messageId) {
            }

            @Override
            public void onStartListenFailure(Throwable error) {

            }
        };
    }

    /**
     * Cached ads are shown first so the slideshow starts without waiting for the network. When
     * there is no connection, only the cached list, if any, is shown and no request is made.
     */
    private void getAds() {
        handler.removeCallbacks(myRunnable);
        if (M.getAds(context) != null && M.getAds(context).size() > 0) {
            list = M.getAds(context);
            setAdsData(list);
        }
        if (connectionDetector.isConnectingToInternet()) {
            APIServiceHeader.createService(context, AuthenticationAPI.class)
                    .getAds(M.getRestID(context), M.getRestUniqueID(context))
                    .enqueue(new Callback<List<String>>() {
                        @Override
                        public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                            if (response.isSuccessful()) {
                                List<String> responseList = response.body();
                                if (responseList != null && responseList.size() > 0) {
                                    // The cast needs the deserialized body to be an ArrayList
                                    // instance; the fresh list is cached before it replaces the
                                    // one on screen.
                                    ArrayList<String> arraylist = (ArrayList<String>) responseList;
                                    M.setAds(arraylist, context);
                                    list = arraylist;
                                    handler.removeCallbacks(myRunnable);
                                    setAdsData(list);
                                }
                            } else {
                                int statusCode = response.code();
                                ResponseBody errorBody = response.errorBody();
                                Log.d(TAG, "error:" + statusCode + " " + errorBody);

                                setAdsData(list);
                            }

                        }

                        @Override
                        public void onFailure(Call<List<String>> call, Throwable t) {
                            Log.d("response:", "fail:" + t.getMessage());
                            setAdsData(list);
                        }
                    });
        }

    }

    /**
     * Rebuilds the adapter and indicator dots on every call and jumps back to page 0. Dots appear
     * only for two or more ads. An empty list hides the pager and leaves only the brand heading.
     * The slide timer is removed and posted again at the end, so repeated calls never run two
     * loops at once.
     */
    void setAdsData(ArrayList<String> list) {
        llpager.setVisibility(View.VISIBLE);
        ViewPagerAdapter adapterpager = new ViewPagerAdapter(context, list);
        pager_feed.setAdapter(adapterpager);
        pager_feed.setCurrentItem(0);
        final int dotsCount = adapterpager.getCount();

        ImageView[] dots = null;
        if (list.size() > 1) {
            pager_indicator.setVisibility(View.VISIBLE);
            llpager.setVisibility(View.VISIBLE);
            dots = setUiPageViewController(pager_indicator, dotsCount);
        } else {
            pager_indicator.setVisibility(View.INVISIBLE);
        }
        if (list.size() == 0) {
            pager_indicator.setVisibility(View.INVISIBLE);
            llpager.setVisibility(View.GONE);
            txtheading.setVisibility(View.VISIBLE);
            txtheading.setText(M.getBrandName(context) + "");
        }
        final ImageView[] finalDots = dots;
        pager_feed.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                // finalDots is null for zero or one ad. position is below dotsCount because the
                // dot array is sized from the adapter's count.
                if (finalDots != null) {
                    for (int i = 0; i < dotsCount; i++) {
                        finalDots[i].setImageDrawable(context.getResources().getDrawable(R.drawable.nonselecteditem_dot));
                    }
                    finalDots[position].setImageDrawable(context.getResources().getDrawable(R.drawable.selecteditem_dot));
                }
            }

            @Override
            public void onPageScrolled(int position, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }
        });
        handler.removeCallbacks(myRunnable);
        handler.postDelayed(myRunnable, delaytm);
    }

    /**
     * Clears any old dots and adds one per page with 5 px side margins, marking the first as
     * selected. dotsCount must be at least 1 or dots[0] throws; the only caller passes it only
     * when there are two or more ads.
     */
    private ImageView[] setUiPageViewController(LinearLayout mLinearLayout_product_list, int dotsCount) {
        ImageView[] dots = new ImageView[dotsCount];
        mLinearLayout_product_list.removeAllViews();
        for (int i = 0; i < dotsCount; i++) {
            dots[i] = new ImageView(context);
            dots[i].setImageDrawable(context.getResources().getDrawable(R.drawable.nonselecteditem_dot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(5, 0, 5, 0);
            mLinearLayout_product_list.addView(dots[i], params);
        }
        dots[0].setImageDrawable(context.getResources().getDrawable(R.drawable.selecteditem_dot));
        return dots;
    }

    /**
     * Stops the slideshow loop. When a peer is connected, it is sent the exit status before
     * receiving stops, so the other side can show its disconnect dialog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(myRunnable);
        if (mNearConnect != null) {
            mNearConnect.send(STATUS_EXIT_CHAT.getBytes(), mParticipant);
            mNearConnect.stopReceiving(true);

        }
    }

    /**
     * Set by the first back press and cleared 1000 ms later; a second press inside that window
     * exits the activity.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        } else {
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, R.string.backpress_alert, Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 1000);
        }
    }
}
