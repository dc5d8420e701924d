/*
 * Drives a customer-facing screen that listens to the Sunmi dual-screen kernel and switches
 * between idle media and the live order. Image and video commands in the receive callback fill
 * path lists and start either the view-pager slideshow, ticked by mHandler, or looping VideoView
 * playback. The shared field type records which mode is active, so setUI and the lifecycle methods
 * pause or resume the right one. Data strings go through setUI, which picks a branch by content
 * and renders order rows, discounts, redeemed points or a reset. The customer form's contents are
 * sent back through the kernel as JSON, which exists only after storage permission is held.
 */
package com.brileno.royalpossquare.print.sunmi;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.AppConst;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sunmi.ds.DSKernel;
import sunmi.ds.FilesManager;
import sunmi.ds.callback.IConnectionCallback;
import sunmi.ds.callback.IReceiveCallback;
import sunmi.ds.data.DSData;
import sunmi.ds.data.DSFile;
import sunmi.ds.data.DSFiles;
import sunmi.ds.data.DataPacket;

public class CDSDualActivity extends AppCompatActivity {
    /**
     * Log tag for the data and completion traces below.
     */
    String TAG = "CDSDualActivity";
    ImageView iv;
    Context context;
    LinearLayout svcust, lldiscount, llwel, llorder, llredeem, llitems, lltax;
    FrameLayout playerContainer;
    VideoView vv;

    /**
     * Pager that rotates the slide-show images.
     */
    private NoScrollViewPager viewPager;
    EditText etname, etphone, etaddress, etemail, etnote;
    TextView tvsub, tvbill, tvgrand, tvdiscount, tvreedem, btnsubmit, tvthanku;
    private DSKernel mDSKernel = null;
    private FilesManager mFilesManager;
    /**
     * Empty until the first media command arrives; "image" or "video" decides whether the
     * slideshow ticker or the VideoView is paused, resumed or stopped.
     */
    String type = "";
    private Gson gson = new Gson();
    /**
     * Description text of the last received image set; setSlideShow reads its "rotation_time" key.
     */
    private String jsonStr;
    /**
     * i is the slide index the ticker shows; duration is the delay in milliseconds between slides,
     * 2000 until a rotation_time is parsed.
     */
    private int i = 0, duration = 2000;
    /**
     * mPaths holds slideshow image paths and vpaths holds video paths, both rebuilt on each
     * matching command.
     */
    private List<String> mPaths, vpaths;
    /**
     * Slideshow ticker: each message advances i, wraps past the last path and reposts itself after
     * duration. With three images, i goes 1, 2, 0, 1. Callers remove pending what=1 messages
     * before posting, so only one chain runs.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message paramMessage) {
            i++;
            if (i > mPaths.size() - 1)
                i = 0;
            viewPager.setCurrentItem(i, false);
            mHandler.sendMessageDelayed(mHandler.obtainMessage(1), duration);
        }
    };


    //video
    private String vfileId;
    /**
     * The literal "true" means resume the restored video at its saved offset; anything else
     * restarts at zero.
     */
    private String vdata = "";
    private Handler myHandler;
    /**
     * Millisecond offset passed to VideoView.seekTo when a video command starts playback.
     */
    private int position = 0;
    /**
     * Index into vpaths of the playing video, advanced by the completion listener.
     */
    private volatile int num = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cds_dual);

        context = this;
        vv = findViewById(R.id.vv);
        // Creates the kernel and myHandler only if storage permission is already held; otherwise
        // that happens in onRequestPermissionsResult, so both may still be null here.
        requestForSpecificPermission();

        iv = findViewById(R.id.ivlogo);
        iv.setVisibility(View.GONE);

        svcust = findViewById(R.id.svcust);
        svcust.setVisibility(View.GONE);

        playerContainer = findViewById(R.id.playerContainer);
        viewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
        llorder = findViewById(R.id.llorder);
        llorder.setVisibility(View.GONE);
        llwel = findViewById(R.id.llwel);
        llwel.setVisibility(View.GONE);
        lldiscount = findViewById(R.id.lldiscount);
        lldiscount.setVisibility(View.GONE);
        llredeem = findViewById(R.id.llreedem);
        llredeem.setVisibility(View.GONE);

        llitems = findViewById(R.id.llitem);
        lltax = findViewById(R.id.lltax);
        tvsub = findViewById(R.id.tvamount);
        tvgrand = findViewById(R.id.tvgrand);
        tvbill = findViewById(R.id.tvbill);
        tvreedem = findViewById(R.id.tvredeem);
        tvdiscount = findViewById(R.id.tvdiscount);
        tvthanku = findViewById(R.id.tvthanku);
        tvthanku.setVisibility(View.GONE);

        etnote = findViewById(R.id.etnote);
        etnote.setTypeface(AppConst.font_regular(context));
        etname = findViewById(R.id.etcustomername);
        etname.setTypeface(AppConst.font_regular(context));
        etphone = findViewById(R.id.etphone);
        etphone.setTypeface(AppConst.font_regular(context));
        etemail = findViewById(R.id.etemail);
        etemail.setTypeface(AppConst.font_regular(context));
        etaddress = findViewById(R.id.etaddress);
        etaddress.setTypeface(AppConst.font_regular(context));

        btnsubmit = findViewById(R.id.btnsubmit);

        // Submitting shows the thank-you text and locks the form, then sends the five fields as
        // one JSON object back through the kernel.
        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvthanku.setVisibility(View.VISIBLE);
                svcust.setVisibility(View.GONE);
                setCustLayout(false);
                try {
                    JSONObject jobj_cust = new JSONObject();
                    // A field made only of spaces is sent as an empty string, while any other text
                    // keeps its spaces: "  Ann " is sent as "  Ann ".
                    String name = "";
                    if (etname.getText().toString().trim().length() > 0)
                        name = etname.getText().toString();
                    String email = "";
                    if (etemail.getText().toString().trim().length() > 0)
                        email = etemail.getText().toString();
                    String address = "";
                    if (etaddress.getText().toString().trim().length() > 0)
                        address = etaddress.getText().toString();
                    String phone = "";
                    if (etphone.getText().toString().trim().length() > 0)
                        phone = etphone.getText().toString();
                    String comment = "";
                    if (etnote.getText().toString().trim().length() > 0)
                        comment = etnote.getText().toString();
                    jobj_cust.put("name", name);
                    jobj_cust.put("email", email);
                    jobj_cust.put("address", address);
                    jobj_cust.put("phone", phone);
                    jobj_cust.put("comment", comment);
                    // Nothing is sent when the kernel was never created, e.g. after storage
                    // permission was denied.
                    if (mDSKernel != null) {
                        DataPacket packet = UPacketFactory.buildShowText(context.getPackageName(), jobj_cust + "", null);
                        mDSKernel.sendData(packet);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Builds a new pager adapter over mPaths sized to the display and restarts the ticker from
     * page zero.
     */
    private void setSlideShow() {
        viewPager.setVisibility(View.VISIBLE);
        playerContainer.setVisibility(View.GONE);
        llwel.setVisibility(View.VISIBLE);
        try {
            // A missing or non-numeric rotation_time leaves duration at its previous value,
            // because the exception is only logged.
            JSONObject obj = new JSONObject(jsonStr);
            duration = obj.getInt("rotation_time");
        } catch (Exception e) {
            e.printStackTrace();
        }
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        viewPager.setAdapter(new GalleryAdapter(mPaths, this, width, height));
        viewPager.setNoScroll(true);
        viewPager.setCurrentItem(0);
        // Cancels any pending tick so a repeated image command does not start a second chain.
        mHandler.removeMessages(1);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(1), duration);
    }

    /**
     * Both methods post a what=1 message to myHandler carrying a connection status string.
     */
    private IConnectionCallback mIConnectionCallback = new IConnectionCallback() {
        @Override
        public void onDisConnect() {
            Message msg = new Message();
            msg.what = 1;
            msg.obj = getString(R.string.unconnect_main_service);
            myHandler.sendMessage(msg);
        }

        @Override
        public void onConnected(IConnectionCallback.ConnState paramAnonymousConnState) {
            Message localMessage = new Message();
            localMessage.what = 1;
            // Any other connection state posts the message with a null obj.
            switch (paramAnonymousConnState) {
                case AIDL_CONN:
                    localMessage.obj = getString(R.string.connect_main_service);
                    break;
                case VICE_SERVICE_CONN:
                    localMessage.obj = getString(R.string.connect_vice_service);
                    break;
                case VICE_APP_CONN:
                    localMessage.obj = getString(R.string.connect_vice_dsd);
                    break;
            }
            myHandler.sendMessage(localMessage);
        }
    };

    /**
     * Receives kernel traffic: data strings go to setUI, single files become the logo, and
     * commands switch the media mode.
     */
    private IReceiveCallback mIReceiveCallback = new IReceiveCallback() {
        @Override
        public void onReceiveData(DSData paramAnonymousDSData) {
            Log.d(TAG, "onReceiveData: ---------->" + paramAnonymousDSData.data);
            try {
                // Expects a JSON envelope whose "data" string holds the actual payload; a
                // malformed envelope is dropped without a log.
                JSONObject obj = new JSONObject(paramAnonymousDSData.data);
                String data = obj.getString("data");
                setUI(data);
            } catch (JSONException e) {
            }


        }

        @Override
        public void onReceiveFile(DSFile paramAnonymousDSFile) {
            if (paramAnonymousDSFile == null || paramAnonymousDSFile.path == null) {
                return;
            }
            String str = paramAnonymousDSFile.path;
            if (iv != null) {
                iv.setVisibility(View.VISIBLE);
                // A file that fails to load falls back to the banner drawable.
                Picasso.get().load(new File(str)).error(R.drawable.rpbanner).into(iv);
            }
        }

        @Override
        public void onReceiveFiles(DSFiles paramAnonymousDSFiles) {
        }

        @Override
        public void onReceiveCMD(DSData paramAnonymousDSData) {
            // Gson maps the command JSON onto Data, whose dataModel chooses the branch below.
            Data data = gson.fromJson(paramAnonymousDSData.data, Data.class);

            mFilesManager = FilesManager.getInstance();
            switch (data.dataModel) {
                case IMAGES:
                    //show slide show
                    if (type.equals("video")) {
                        if (vv.isPlaying()) {
                            vv.stopPlayback();
                        }
                    }
                    type = "image";
                    llwel.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.VISIBLE);
                    playerContainer.setVisibility(View.GONE);

                    DSFiles dsFiles = mFilesManager.getFiles(paramAnonymousDSData.fileId);
                    jsonStr = dsFiles.filesDescribe.msg;
                    List<DSFile> files = dsFiles.files;

                    // An empty file list leaves mPaths and the running display unchanged.
                    if (files != null && files.size() > 0) {
                        mPaths = new ArrayList<>();
                        for (DSFile dsFile : files) {
                            mPaths.add(dsFile.path);
                        }
                        setSlideShow();
                    }
                    break;
                case VIDEOS:
                    // Stops the slideshow ticker so slides stop changing behind the video.
                    if (type.equals("image")) {
                        mHandler.removeMessages(1);
                    }
                    type = "video";
                    DSFiles files1 = mFilesManager.getFiles(paramAnonymousDSData.fileId);
                    List<String> files_video = new ArrayList<>();
                    for (DSFile file : files1.files) {
                        files_video.add(file.path);
                    }
                    vpaths = files_video;

                    // For a positive fileId, the saved offset and video index are read under the
                    // keys fileId and fileId + "num", defaulting to 0.
                    if (paramAnonymousDSData.fileId > 0) {
                        vfileId = paramAnonymousDSData.fileId + "";
                        position = (int) SharePreferenceUtil.getParam(context, vfileId, 0);
                        num = (int) SharePreferenceUtil.getParam(context, vfileId + "num", 0);
                    }

                    vdata = data.data;
                    if (TextUtils.isEmpty(vdata) || !vdata.equals("true")) {
                        position = 0;
                    }

                    // Keeps a restored index in range: a saved index of 3 with only two videos
                    // falls back to 0.
                    if (num > vpaths.size() - 1) {
                        num = 0;
                    }

                    llwel.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.GONE);
                    playerContainer.setVisibility(View.VISIBLE);
                    vv.setVideoPath(vpaths.get(num));
                    vv.seekTo(position);
                    vv.start();
                    // Loops the playlist: with three videos num goes 0, 1, 2, 0, and each next
                    // video starts from its beginning.
                    vv.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            num = (num + 1) % vpaths.size();
                            Log.d(TAG, "onComplete: -------------->" + num);
                            vv.setVideoPath(vpaths.get(num));
                            vv.start();
                        }
                    });
                    break;
                case CLEAN_FILES:
                    // data.data holds the directory path to delete.
                    FileUtils.deleteDir(data.data);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Switches all five customer fields together; disabling also hides the soft keyboard when a
     * view has focus.
     */
    private void setCustLayout(Boolean enable) {
        if (enable) {
            etname.setEnabled(true);
            etphone.setEnabled(true);
            etemail.setEnabled(true);
            etaddress.setEnabled(true);
            etnote.setEnabled(true);
        } else {
            etname.setEnabled(false);
            etphone.setEnabled(false);
            etemail.setEnabled(false);
            etaddress.setEnabled(false);
            etnote.setEnabled(false);

            if (this.getCurrentFocus() != null) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(btnsubmit.getWindowToken(), 0);
            }
        }
    }

    /**
     * Empties every customer field and hides the keyboard, used both on reset and before the form
     * is reopened for a takeaway.
     */
    private void clearCustLayout() {
        etname.setText("");
        etaddress.setText("");
        etemail.setText("");
        etnote.setText("");
        etphone.setText("");

        if (btnsubmit != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(btnsubmit.getWindowToken(), 0);
        }
    }

    /**
     * Chooses a branch by the payload text: the exact word "clear", case ignored, is checked
     * first, then the substrings in order, so a payload containing both "discount_amount" and
     * "redeempoint" takes the discount branch. Any other text is treated as a full order JSON.
     */
    private void setUI(String data) {
        Log.d(TAG, "retrive:" + data);

        try {
            if (data.equalsIgnoreCase("clear")) {
                // Resumes the idle media where it stopped: the video from its current position, or
                // the slideshow with a fresh tick.
                if (type.equals("video")) {
                    vv.seekTo(vv.getCurrentPosition());
                    vv.start();
                } else if (type.equals("image")) {
                    mHandler.removeMessages(1);
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(1), duration);
                }
                llwel.setVisibility(View.VISIBLE);
                llorder.setVisibility(View.GONE);
                svcust.setVisibility(View.GONE);
                tvthanku.setVisibility(View.GONE);
                llitems.removeAllViews();
                lltax.removeAllViews();
                // Totals reset to plain "0.0", without the currency prefix the other branches add.
                tvsub.setText("0.0");
                tvgrand.setText("0.0");
                tvbill.setText("0.0");
                clearCustLayout();
            } else if (data.contains("clearDiscount")) {
                lldiscount.setVisibility(View.GONE);
            } else if (data.contains("discount_amount")) {
                svcust.setVisibility(View.VISIBLE);
                //{ "discount":  "{\"discount_percent\":\"10\",\"discount_amount\":\"950.5\"}"}
                JSONObject obj = new JSONObject(data);
                String ordetype = "";
                if (obj.has("ordertype")) {
                    ordetype = obj.getString("ordertype");
                }

                // The form is reset and enabled only when the submit button is not already
                // visible, so later discount updates for the same takeaway keep what the customer
                // typed.
                if (ordetype.equals("takeaway")) {
                    if (btnsubmit.getVisibility() != View.VISIBLE) {
                        btnsubmit.setVisibility(View.VISIBLE);
                        tvthanku.setVisibility(View.GONE);
                        clearCustLayout();
                        setCustLayout(true);//enable customer input
                    }
                }

                // The discount object arrives as a JSON string nested under "discount" and is
                // parsed a second time; an amount that parses to zero, such as "0.00", hides the
                // row.
                String discount = new JSONObject(obj.getString("discount")).getString("discount_amount");
                if (discount != null && discount.trim().length() > 0 && Double.parseDouble(discount) != 0) {
                    lldiscount.setVisibility(View.VISIBLE);
                    tvdiscount.setText(AppConst.currency + " " + discount);
                } else lldiscount.setVisibility(View.GONE);

                if (obj.has("grand_total")) {
                    tvbill.setText(AppConst.currency + " " + obj.getString("grand_total"));
                }
            } else if (data.contains("redeempoint")) {
                // Redeem payload, e.g. {"redeempoint":"50","pay":"450"}, shows the redeemed points
                // and replaces the bill with 450. A missing "pay" key throws JSONException, which
                // the catch below logs after the visibility changes above have already been
                // applied.
                JSONObject obj = new JSONObject(data);
                svcust.setVisibility(View.VISIBLE);
                btnsubmit.setVisibility(View.INVISIBLE);
                String redeemp = obj.getString("redeempoint");
                String amount = obj.getString("pay");
                if (redeemp != null && redeemp.trim().length() > 0) {
                    // Zero points leave the redeem row and bill unchanged.
                    if (Double.parseDouble(redeemp) != 0) {
                        llredeem.setVisibility(View.VISIBLE);
                        tvreedem.setText(getString(R.string.txt_redeem) + " " + redeemp + " " + getString(R.string.txt_points));
                        tvbill.setText(AppConst.currency + " " + amount);
                    }
                }

            } else if (data.contains("finishOrder")) {
                //do nothing
            } else {
                // An incoming order pauses the idle media, which the "clear" branch later resumes.
                if (type.equals("video")) {
                    if (vv.isPlaying())
                        vv.pause();
                } else if (type.equals("image")) {
                    mHandler.removeMessages(1);
                }

                llwel.setVisibility(View.GONE);
                llorder.setVisibility(View.VISIBLE);
                svcust.setVisibility(View.VISIBLE);
                btnsubmit.setVisibility(View.INVISIBLE);
                tvthanku.setVisibility(View.GONE);

                // Hidden by default and shown again only when offer_disc has a value.
                lldiscount.setVisibility(View.GONE);

                JSONObject obj = new JSONObject(data);

                // Rows and taxes are rebuilt from scratch on every order update, so the payload
                // must always carry the whole order.
                llitems.removeAllViews();
                lltax.removeAllViews();

                if (obj.has("grand_total")) {
                    tvbill.setText(AppConst.currency + " " + obj.getString("grand_total"));
                }

                if (obj.has("offer_disc")) {
                    String offerdisc = obj.getString("offer_disc");
                    // Only the exact string "0" counts as no discount here, so "0.00" still shows
                    // the row.
                    if (offerdisc != null && offerdisc.trim().length() > 0 && !offerdisc.equals("0")) {
                        lldiscount.setVisibility(View.VISIBLE);
                        tvdiscount.setText(AppConst.currency + " " + offerdisc);
                    }
                }

                if (obj.has("data")) {
                    JSONArray arr = obj.getJSONArray("data");
                    for (int i = 0; i < arr.length(); i++) {
                        View rowview = LayoutInflater.from(context).inflate(R.layout.order_row, null);

                        LinearLayout lytmain = rowview.findViewById(R.id.lldish);
                        // Alternates the two row colours by position: even rows get the darker
                        // shade.
                        if (i % 2 == 0) {
                            lytmain.setBackgroundColor(Color.parseColor("#99d5cf"));
                        } else {
                            lytmain.setBackgroundColor(Color.parseColor("#b2dfdb"));
                        }
                        lytmain.setPadding(15, 5, 15, 5);

                        View vdiv = rowview.findViewById(R.id.vdivider);
                        vdiv.setVisibility(View.GONE);

                        TextView dishname = rowview.findViewById(R.id.tvdishname);
                        dishname.setTextColor(context.getResources().getColor(R.color.primary_text));

                        TextView tvpref = rowview.findViewById(R.id.tvpref);
                        tvpref.setTextColor(context.getResources().getColor(R.color.primary_text));

                        TextView tvqty = rowview.findViewById(R.id.tvqty);
                        tvqty.setTextColor(context.getResources().getColor(R.color.primary_text));

                        TextView tvprice = rowview.findViewById(R.id.tvprice);
                        tvprice.setTextColor(context.getResources().getColor(R.color.primary_text));

                        TextView tvdisc = rowview.findViewById(R.id.tvdiscount);

                        LinearLayout llinv = rowview.findViewById(R.id.llinv);
                        llinv.setVisibility(View.GONE);

                        JSONObject objrow = arr.getJSONObject(i);

                        String dname = objrow.getString("dishnm");

                        if (objrow.has("weight")) {
                            // A weighted dish also needs unit_sort_name; e.g. dishnm "Rice",
                            // weight "2", unit_sort_name "kg" displays "Rice 2 kg".
                            dname = dname + " " + objrow.getString("weight") + " " + objrow.getString("unit_sort_name");
                        }

                        dishname.setText("" + dname);
                        tvpref.setText("" + objrow.get("pref"));
                        tvqty.setText("" + objrow.get("qty"));
                        tvprice.setText(AppConst.currency + " " + objrow.get("price"));

                        if (objrow.has("discount")) {
                            String discount = objrow.getString("discount");
                            if (discount != null && discount.trim().length() > 0) {
                                // The per-item saving line appears only for a discount above zero.
                                if (Double.parseDouble(discount) > 0) {
                                    tvdisc.setVisibility(View.VISIBLE);
                                    tvdisc.setText(getString(R.string.txt_save) + ": " + AppConst.currency + " " + discount);
                                }
                            }
                        }

                        llitems.addView(lytmain);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the slideshow ticker is stopped when the screen leaves the foreground; a video
        // keeps its own state.
        mHandler.removeMessages(1);
    }

    /**
     * Restarts the slideshow ticker when the screen returns, unless the order view is shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (type.equals("image") && mPaths != null && llorder.getVisibility() != View.VISIBLE) {
            mHandler.removeMessages(1);
            mHandler.sendMessageDelayed(mHandler.obtainMessage(1), duration);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the video only if it is still playing; in image mode, pending ticks are cleared so
        // none fire after destruction.
        if (vv.isPlaying() && type.equals("video")) {
            vv.stopPlayback();
        } else if (type.equals("image")) {
            mHandler.removeMessages(1);
        }
    }

    private void requestForSpecificPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Requests both storage permissions with request code 101 if either one is missing.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
            } else {
                //DS_SDK包在android 6.0以上需要手动授予访问文件的权限
                mDSKernel = DSKernel.newInstance();
                mDSKernel.init(context, mIConnectionCallback);
                mDSKernel.addReceiveCallback(mIReceiveCallback);
                myHandler = new MyHandler(this);
            }
        } else {
            // Below Android 6.0 the permissions come from install time, so the kernel is set up
            // straight away.
            mDSKernel = DSKernel.newInstance();
            mDSKernel.init(context, mIConnectionCallback);
            mDSKernel.addReceiveCallback(mIReceiveCallback);
            myHandler = new MyHandler(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101:
                // Only the first result, READ_EXTERNAL_STORAGE in the request order, is checked.
                // On denial a toast is shown and the kernel is never created, so no data reaches
                // this screen.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mDSKernel = DSKernel.newInstance();
                    mDSKernel.init(context, mIConnectionCallback);
                    mDSKernel.addReceiveCallback(mIReceiveCallback);
                    myHandler = new MyHandler(this);
                } else {
                    Toast.makeText(context, R.string.no_permission, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
