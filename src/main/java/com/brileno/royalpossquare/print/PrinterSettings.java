/*
 * Lets the user view and change this device's point-of-sale settings: printers, paper size,
 * country code, many feature switches, report e-mails, cash drawer, local and waiter servers,
 * customer display, slideshow, TSYS terminal and presentation URL. onCreate reads each current
 * value through M, fills the widgets and then attaches listeners, so most switches write their new
 * value back through M as soon as they change. Only the cash drawer switch and the report e-mail
 * list go to the server, through updateData, which stores them and finishes the activity once the
 * server reports success. Snapshots taken in onCreate (iscat, isitem, isDual) and the ischangecol
 * flag are compared on exit, so that onBackPressed and onDestroy can restart the home screen or
 * post EventBus messages. The waiter service is bound in checkWaiterServer, unbound in onDestroy,
 * and pushes in updateToClient happen only while the binding is live.
 */
package com.brileno.royalpossquare.print;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.adroitandroid.near.model.Host;
import com.brileno.royalpossquare.ChangePasswordActivity;
import com.brileno.royalpossquare.HomeActivity;
import com.brileno.royalpossquare.MyAccount;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.WaiterService;
import com.brileno.royalpossquare.database.DBDishes;
import com.brileno.royalpossquare.database.DBPaymentType;
import com.brileno.royalpossquare.database.DBTable;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.helper.WifiHelper;
import com.brileno.royalpossquare.localnetwork.NearMainActivity;
import com.brileno.royalpossquare.model.DishPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.PaymentModePojo;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.square.SquareSettingActivity;
import com.brileno.royalpossquare.tsys.TSYS;
import com.brileno.royalpossquare.ui.MenuUI;
import com.brileno.royalpossquare.universalprinter.Globals;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.AuthenticationAPI;
import com.brileno.royalpossquare.webservices.OrderAPI;
import com.brileno.royalpossquare.webservices.WaiterAPI;

import de.greenrobot.event.EventBus;

import dev.sytanex.localnet.ClientService;
import dev.sytanex.localnet.LocalClient;
import dev.sytanex.localnet.ServerService;
import dev.sytanex.localnet.models.Payload;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both listener interfaces so that one onCheckedChanged and one onClick can serve many
 * widgets; each tells the widgets apart by comparing references, so every view passed to
 * setOnCheckedChangeListener(this) or setOnClickListener(this) needs its own branch there.
 */
public class PrinterSettings extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    String TAG = PrinterSettings.class.getSimpleName();
    RadioButton rbimg, rbvideo, rbcounter, rbmini;
    CheckBox cbauto;
    TextView txtpapersize, tvcountrycodevalue, txt_cash_pritner, txt_kitchen_pritner, tvreset, tvws_discnn, tvws_status, tvws_cnn, tvreport, tvscreen, tvbrowse, tvpwd, tv_ui_type, tvdt_hint, tvstatus, tvtsysip, tvresettsys, tvcashdrawer, tvvideohint, tvversion, tvcols, tvurl;
    SwitchCompat swsound, swqty, sw, swcat, switem, swgrpitem, swlsalert, swcash, swkot, switemimg, swsitting, swplaceorder, swcustomer, swcatkitchen, swkitchen, swenddayitems, swcutter, swdual, swdisplaytoken;
    /**
     * Set to "cash" or "kitchen" just before the matching printer picker opens; onActivityResult
     * routes the picker result by request code, not by this value.
     */
    String selected = "";
    Context context;
    LinearLayout lldownload, llemail, lltblrow, lldinein, llcutter, llcds, llserver, llcountrycode, llitemgrpprint, llkiosk, llkitchencat, llimghint, llcustomprint, lltblsquare, llpapersize, lltsys, btn_cash_printer, btn_kitchen_printer, llpaymentgateway, llkitchen, btncatKitchen, llslideshow, llwaiterserver, llip, llpresentation, llonline;
    /**
     * Value of the dual-screen setting at onCreate. The swdual listener writes every change
     * through M at once, so onDestroy compares the switch against this snapshot, not against M, to
     * decide whether "updateDual" must be posted.
     */
    Boolean isDual;
    /**
     * True when the activity was started with the "dinein" action; it hides the waiter server row
     * and stops onBackPressed from restarting HomeActivity.
     */
    Boolean isMainDineIn = false;
    /**
     * Customer display host returned by NearMainActivity (request 21); because it is public
     * static, the choice stays reachable after this activity finishes.
     */
    public static Host mhost;
    /**
     * Non-null while this screen holds a client session; the server row's click uses it to choose
     * between setupClient and shutdownClient.
     */
    LocalClient localClient;
    WaiterService mService;
    Button btnupdate;
    Dialog dialog_membership;
    /**
     * Tells updateData what changed: "on" or "off" after a cash drawer toggle, null when the
     * e-mail list is being saved, so onResponse leaves the stored drawer value alone.
     */
    String cd = null;
    ConnectionDetector connectionDetector;
    /**
     * Counterpart of cd: null for a cash drawer update, otherwise the comma-joined e-mail list, or
     * "" when every address was removed, so the empty list can still be stored.
     */
    String report_emails = null;
    /**
     * Addresses shown in the report dialog; addItemRow appends to it and each row's delete icon
     * removes its own address, so it always matches the visible rows.
     */
    ArrayList<String> elist = new ArrayList<>();
    /**
     * Set once a column count is picked, so onDestroy posts "updateColCount" only when the table
     * layout may need redrawing.
     */
    Boolean ischangecol = false;
    /**
     * Dial codes and country names are filled in the same order as the country dialog's adapter,
     * so the position a user taps indexes all three lists alike.
     */
    ArrayList<String> codes = new ArrayList<>();
    ArrayList<String> codescountry = new ArrayList<>();
    Boolean mBound = false;
    /**
     * Records that bindService succeeded at least once, so onDestroy calls unbindService exactly
     * once, however many times checkWaiterServer ran.
     */
    private boolean mBindRequested = false;
    ImageView ivshare;
    SwitchCompat swalertneworder, swwa, swlsale, swquick, swautoprint;
    /**
     * Alphabetical-sort settings as they were at onCreate; onBackPressed restarts HomeActivity
     * only if either differs on exit.
     */
    Boolean iscat, isitem;
    /**
     * Slideshow image folder; allowPermission creates it, empties it and downloads new images into
     * it.
     */
    File f = new File(AppConst.ads_dir);

    /**
     * mBound guards pushes in updateToClient. It goes false again if the service disconnects.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The cast holds only when the bound service hands back a WaiterService.LocalBinder;
            // getService supplies the instance that updateToClient calls.
            WaiterService.LocalBinder binder = (WaiterService.LocalBinder) service;
            mService = binder.getService();
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // mService keeps its old reference here, which is why updateToClient tests mBound
            // instead of checking mService for null.
            mBound = false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer_settings);
        // Orientation follows a boolean resource, so the resource qualifiers for each device class
        // decide between portrait and landscape.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        new MemoryCache();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context = PrinterSettings.this;
        connectionDetector = new ConnectionDetector(context);

        // Any action other than "dinein", including no action at all, counts as the normal launch.
        if (getIntent().getAction() != null && getIntent().getAction().equals("dinein")) {
            isMainDineIn = true;
        } else {
            isMainDineIn = false;
        }

        btn_cash_printer = findViewById(R.id.btn_cash_printer);
        llpaymentgateway = findViewById(R.id.llpaymentgateway);
        llpapersize = findViewById(R.id.llpapersize);
        btn_kitchen_printer = findViewById(R.id.btn_kitchen_printer);
        btncatKitchen = findViewById(R.id.btn_cat_kitchen_printer);
        llkitchen = findViewById(R.id.llkitchen);
        llkitchencat = findViewById(R.id.llcatkitchen);
        llcountrycode = findViewById(R.id.llcountrycode);
        llcustomprint = findViewById(R.id.llcustomprint);
        lldinein = findViewById(R.id.lldinein);
        llcutter = findViewById(R.id.llcutter);
        lldownload = findViewById(R.id.lldownload);
        llitemgrpprint = findViewById(R.id.llitemgrpprint);
        llkiosk = findViewById(R.id.llkiosk);
        ivshare = findViewById(R.id.ivshare);
        tvbrowse = findViewById(R.id.tvbrowse);
        txtpapersize = findViewById(R.id.txtpapersize);
        txt_cash_pritner = findViewById(R.id.txt_cash_pritner);
        tvcountrycodevalue = findViewById(R.id.tvcountrycodevalue);
        txt_kitchen_pritner = findViewById(R.id.txt_kitchen_pritner);

        tvreset = findViewById(R.id.tvreset);
        tvreset.setOnClickListener(this);
        tvdt_hint = findViewById(R.id.tvdt_hint);
        // The hint joins the waiter id with the two-digit bounds; for waiter id 7 it reads 701 to
        // 799, then back to 701.
        tvdt_hint.setText("Customer Token for this Cashier--- " + M.getWaiterid(context) + "01 to " + M.getWaiterid(context) + "99 . After " + M.getWaiterid(context) + "99, it will reset to " + M.getWaiterid(context) + "01.. You can reset start token from Reset button");

        swcash = findViewById(R.id.swcash);
        swkitchen = findViewById(R.id.swkitchen);
        swlsalert = findViewById(R.id.swlsalert);
        swlsale = findViewById(R.id.swlsale);
        swautoprint = findViewById(R.id.swautoprint);
        swcustomer = findViewById(R.id.swcust);
        swcatkitchen = findViewById(R.id.swcatkitchen);
        swgrpitem = findViewById(R.id.swgrpitem);
        swcat = findViewById(R.id.swcat);
        switem = findViewById(R.id.switem);
        swkot = findViewById(R.id.swkot);
        swplaceorder = findViewById(R.id.swplaceorder);
        swcutter = findViewById(R.id.swcutter);
        swdual = findViewById(R.id.swdual);
        swalertneworder = findViewById(R.id.swalertneworder);
        swsound = findViewById(R.id.swsound);
        swwa = findViewById(R.id.swwa);
        swquick = findViewById(R.id.swquick);
        swqty = findViewById(R.id.swqty);
        swdisplaytoken = findViewById(R.id.swdisplaytoken);
        switemimg = findViewById(R.id.switemimg);
        swsitting = findViewById(R.id.swsitting);
        swenddayitems = findViewById(R.id.swenddayitems);

        lltblrow = findViewById(R.id.lltblrow);
        tvcols = findViewById(R.id.tvcols);
        llimghint = findViewById(R.id.llimghint);
        llimghint.setVisibility(View.GONE);
        llslideshow = findViewById(R.id.llslideshow);

        btnupdate = findViewById(R.id.btnupdate);
        tv_ui_type = findViewById(R.id.tvtype);

        tvvideohint = findViewById(R.id.llvideohint);
        tvvideohint.setVisibility(View.GONE);
        rbimg = findViewById(R.id.rbimg);
        rbimg.setTypeface(AppConst.font_regular(context));
        rbvideo = findViewById(R.id.rbvideo);
        rbvideo.setTypeface(AppConst.font_regular(context));

        llonline = findViewById(R.id.llonline);

        cbauto = findViewById(R.id.cbauto);
        cbauto.setTypeface(AppConst.font_regular(context));

        tvversion = findViewById(R.id.tvversion);
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            tvversion.setText("Version " + pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        lltblsquare = findViewById(R.id.lltblsquare);
        lltblsquare.setOnClickListener(this);

        // The Square row appears only when M.isAllowSquare is true; its click opens
        // SquareSettingActivity through onClick.
        if (M.isAllowSquare(context)) {
            lltblsquare.setVisibility(View.VISIBLE);
        } else {
            lltblsquare.setVisibility(View.GONE);
        }

        // The dine-in and group-item print rows appear only for type "3".
        if (M.getType(context).equals("3")) {
            lldinein.setVisibility(View.VISIBLE);
            llitemgrpprint.setVisibility(View.VISIBLE);
        } else {
            lldinein.setVisibility(View.GONE);
            llitemgrpprint.setVisibility(View.GONE);
        }

        // Only PrintFormat.smallsize shows the 58 mm label; any other stored size shows the 80 mm
        // label.
        if (M.getPapersize(this) == PrintFormat.smallsize) {
            txtpapersize.setText(R.string.paper_width_58);

        } else {
            txtpapersize.setText(R.string.paper_width_80);

        }

        // Kitchen printer, category kitchen printer and cutter rows appear only for types "1" and
        // "3".
        if (!M.getType(context).equals("1") && !M.getType(context).equals("3")) {
            llkitchen.setVisibility(View.GONE);
            llkitchencat.setVisibility(View.GONE);
            llcutter.setVisibility(View.GONE);
        } else {
            llkitchen.setVisibility(View.VISIBLE);
            llkitchencat.setVisibility(View.VISIBLE);
            llcutter.setVisibility(View.VISIBLE);
        }

        // A blank stored name keeps the label text from the layout.
        if (M.getCashPrinterName(this).length() > 0) {
            txt_cash_pritner.setText("" + M.getCashPrinterName(this));

        }
        if (M.getcountrycode(context) != null || M.getcountrycode(context).equals("")) {
            tvcountrycodevalue.setText("" + M.getcountrycode(context));
        }
        if (M.getKitchenPrinterName(this).length() > 0) {
            txt_kitchen_pritner.setText("" + M.getKitchenPrinterName(this));
        }

        // Request codes 101 and 102 route each picker's result in onActivityResult, where the
        // printer name comes back under the DeviceType string extra.
        btn_cash_printer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selected = "cash";
                Intent intent = new Intent(PrinterSettings.this, PrintMainActivity.class);
                startActivityForResult(intent, 101);
            }
        });
        btn_kitchen_printer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selected = "kitchen";
                Intent intent = new Intent(PrinterSettings.this, KitchenPrintMainActivity.class);
                startActivityForResult(intent, 102);
            }
        });
        // The category kitchen screen is opened without waiting for a result; it handles its own
        // settings.
        btncatKitchen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, KitchencategoryActivity.class);
                startActivity(intent);
            }
        });

        llcountrycode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showcountrydialog();
            }
        });
        // States are restored before any listener is attached, so these setChecked calls do not
        // write anything back through M.
        swcash.setChecked(M.isCashPrinter(context));
        swkitchen.setChecked(M.isKitchenPrinter(context));
        swcatkitchen.setChecked(M.isKitchenCatPrinter(context));
        swcustomer.setChecked(M.isTrackCust(context));
        swlsalert.setChecked(M.isLowStockalert(context));
        swautoprint.setChecked(M.isAutoPrint(context));
        swalertneworder.setChecked(M.getDineInAlert(context));
        swlsale.setChecked(M.islowstockpunch(context));
        swcutter.setChecked(M.isAutoCutter(context));
        swdual.setChecked(M.isDualScreen(context));
        swqty.setChecked(M.isQtyDialog(context));
        swdisplaytoken.setChecked(M.isAllowDT(context));

        if (M.isAllowDT(context)) {
            tvreset.setVisibility(View.VISIBLE);
        } else {
            tvreset.setVisibility(View.GONE);
        }

        // The slideshow radio buttons are restored only when dual screen is on; otherwise both
        // stay unchecked, which updateSlideshowUI treats as video, though the whole section is
        // hidden then.
        isDual = M.isDualScreen(context);
        if (isDual) {
            if (M.getSlideShow(context).equals("image")) {
                rbimg.setChecked(true);
            } else {
                rbvideo.setChecked(true);
            }
        }
        updateSlideshowUI();

        // Only rbimg is watched; choosing video refreshes the hints because rbimg's checked state
        // changes with it.
        rbimg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                updateSlideshowUI();
            }
        });

        // The new value is stored at once; turning dual screen on goes through the storage
        // permission check, which leads on to allowPermission and its image download offer.
        swdual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                M.setDualScreen(isChecked, context);
                if (isChecked) {
                    requestForSpecificPermission();
                } else {
                    updateSlideshowUI();
                }
            }
        });

        // Runs the download flow again without a new permission check, for example to fetch a
        // changed set of slideshow images.
        btnupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allowPermission();
            }
        });

        swcash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                M.setCashPrinter(isChecked, context);
            }
        });
        // Kitchen printer and category kitchen printer exclude each other. Unchecking swcatkitchen
        // fires its own listener with false, which only stores false again, so the two listeners
        // do not loop.
        swkitchen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                M.setKitchenPrinter(isChecked, context);
                if (isChecked) {
                    swcatkitchen.setChecked(false);
                    M.setKitchenCatPrinter(false, context);
                }
            }
        });

        // Mirror of the swkitchen rule: checking this switch clears the plain kitchen printer both
        // on screen and in storage.
        swcatkitchen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                M.setKitchenCatPrinter(isChecked, context);
                if (isChecked) {
                    swkitchen.setChecked(false);
                    M.setKitchenPrinter(false, context);
                }
            }
        });
        swcutter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                M.autoCutter(isChecked, context);
            }
        });

        tvpwd = findViewById(R.id.tvchangepwd);
        tvreport = findViewById(R.id.tvreport);
        tvcashdrawer = findViewById(R.id.tvcashdrawer);
        sw = findViewById(R.id.sw);

        llpapersize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showdialog();
            }
        });
        // A stored value other than "on" shows the switch as off; a null or blank value keeps the
        // layout default. The listener is attached only later, so restoring the state here sends
        // nothing to the server.
        if (M.getCashDrawer(context) != null && M.getCashDrawer(context).trim().length() > 0) {
            if (M.getCashDrawer(context).equalsIgnoreCase("on")) {
                sw.setChecked(true);
            } else {
                sw.setChecked(false);
            }
        }
        tvpwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent pass = new Intent(context, ChangePasswordActivity.class);
                startActivity(pass);
            }
        });
        // Every toggle is sent to the server at once; report_emails is cleared so onResponse
        // stores only the cash drawer value.
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                report_emails = null;
                if (b) {
                    cd = "on";
                } else {
                    cd = "off";
                }
                updateData();
            }
        });

        // A null column count keeps the layout's default label.
        if (M.getTableRow(context) != null) {
            tvcols.setText(M.getTableRow(context));
        }

        // Offers column counts 1 to 3. The picked value is stored and shown at once, and
        // ischangecol tells onDestroy to post "updateColCount".
        lltblrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog pd = new Dialog(context);
                pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
                pd.setContentView(R.layout.dialog_inactive_table);
                pd.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                TextView tvtitle = pd.findViewById(R.id.tvtitle);
                tvtitle.setText(getString(R.string.sel_tbl_col_cnt));

                ListView lvtable = pd.findViewById(R.id.lvtable);

                ArrayList<String> pnmlist = new ArrayList<>();
                pnmlist.add("1");
                pnmlist.add("2");
                pnmlist.add("3");

                // CustomListAdapter marks the row equal to the stored column count, so the current
                // choice is highlighted when the dialog opens.
                lvtable.setAdapter(new CustomListAdapter(context, pnmlist));
                lvtable.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        ischangecol = true;
                        M.setTableRow(pnmlist.get(i), context);
                        tvcols.setText(M.getTableRow(context));
                        pd.dismiss();
                    }
                });
                pd.show();
            }
        });

        tvreport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not cancelable, so back does not close it; only the close icon or
                // a save followed by finish ends it.
                final Dialog d = new Dialog(context, R.style.AppTheme_PopupOverlay);
                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                d.setCancelable(false);
                d.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                d.setContentView(R.layout.dialog_report_emails);
                d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

                // llemail is pointed at this dialog's container because addItemRow adds its rows
                // to whatever llemail holds at that moment.
                llemail = d.findViewById(R.id.llemails);
                final EditText etemail = d.findViewById(R.id.etemail);
                TextView btnsubmit = d.findViewById(R.id.btnsubmit);
                ImageView ivclose = d.findViewById(R.id.ivclose);

                elist.clear();
                String aEmailList[] = M.getReportingemails(context).split(",");
                Log.d(TAG, "list:" + aEmailList);
                for (String e : aEmailList) {
                    Log.d(TAG, "for:" + e);
                    if (e.trim().length() > 0)
                        addItemRow(e.trim());
                }
                // Joins the rows as they stand; an empty list sends "" rather than null, so
                // onResponse still stores the cleared list, while cd = null leaves the cash drawer
                // value untouched.
                btnsubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (elist != null && elist.size() > 0) {
                            report_emails = TextUtils.join(",", elist);
                        } else {
                            report_emails = "";
                        }
                        cd = null;
                        updateData();
                    }
                });

                etemail.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // a typed space completes the current address
                        if (etemail.getText().toString().contains(" ")) {
                            if (!elist.contains(etemail.getText().toString().trim())) {
                                if (s.toString().contains(".") && s.toString().contains("@"))
                                    addItemRow(etemail.getText().toString().trim());
                            }
                            etemail.setText("");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                // Closing discards edits to elist; the next opening rebuilds the list from the
                // stored value.
                ivclose.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        d.dismiss();
                    }
                });
                d.show();
            }
        });

        llserver = findViewById(R.id.llserver);
        // For types "2" and "4" the local server row stays hidden and none of its views are looked
        // up, so tvstatus stays null for those types.
        if (M.getType(context).equals("2") || M.getType(context).equals("4")) {
            llserver.setVisibility(View.GONE);
        } else {
            llserver.setVisibility(View.VISIBLE);
            tvstatus = findViewById(R.id.tvstatus);
            // The row shows "connected" only when AppConst.isConnected is set and ClientService is
            // running; a LocalClient is then created so the first tap disconnects.
            if (AppConst.isConnected && AppConst.isMyServiceRunning(ClientService.class, context)) {
                localClient = new LocalClient(context);
                tvstatus.setText(getString(R.string.txt_connect));
            }
            // Each tap toggles the session: an existing client is shut down, otherwise a new one
            // starts discovery.
            llserver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (localClient != null) {
                        shutdownClient();
                    } else {
                        setupClient();
                    }
                }
            });
        }

        llcds = findViewById(R.id.llcds);
        tvscreen = findViewById(R.id.tvscreen);
        // Request code 21 brings back the chosen display host in onActivityResult.
        llcds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, NearMainActivity.class);
                startActivityForResult(intent, 21);
            }
        });

        // The snapshots are taken from M just as the switches are set, so onBackPressed can detect
        // a change made on this screen.
        swcat.setChecked(M.isCatAlpha(context));
        iscat = M.isCatAlpha(context);
        switem.setChecked(M.isItemAlpha(context));
        isitem = M.isItemAlpha(context);
        swkot.setChecked(M.isKOTAlert(context));
        swplaceorder.setChecked(M.isItemAlert(context));
        swwa.setChecked(M.isWAFullBill(context));
        swquick.setChecked(M.isQuickMode(context));
        cbauto.setChecked(M.isCustomAllow(M.key_auto_captain, context));
        swgrpitem.setChecked(M.isCustomAllow(M.key_print_group_item, context));
        switemimg.setChecked(M.isCustomAllow(M.key_cart_itemimg, context));
        swsitting.setChecked(M.isCustomAllow(M.key_show_sitting, context));
        swenddayitems.setChecked(M.isCustomAllow(M.key_print_endday_item, context));

        // These listeners are attached only after every restored state above, so restoring values
        // triggers no writes; all of them go to the shared onCheckedChanged.
        swplaceorder.setOnCheckedChangeListener(this);
        swkot.setOnCheckedChangeListener(this);
        switem.setOnCheckedChangeListener(this);
        swcat.setOnCheckedChangeListener(this);
        swlsale.setOnCheckedChangeListener(this);
        swautoprint.setOnCheckedChangeListener(this);
        swlsalert.setOnCheckedChangeListener(this);
        swcustomer.setOnCheckedChangeListener(this);
        swalertneworder.setOnCheckedChangeListener(this);
        swwa.setOnCheckedChangeListener(this);
        swquick.setOnCheckedChangeListener(this);
        swqty.setOnCheckedChangeListener(this);
        swdisplaytoken.setOnCheckedChangeListener(this);
        cbauto.setOnCheckedChangeListener(this);
        swgrpitem.setOnCheckedChangeListener(this);
        switemimg.setOnCheckedChangeListener(this);
        swsitting.setOnCheckedChangeListener(this);
        swenddayitems.setOnCheckedChangeListener(this);

        tvbrowse.setOnClickListener(this);
        ivshare.setOnClickListener(this);

        if (M.getKiosk(context) != null && M.getKiosk(context).trim().length() > 0) {
            llkiosk.setVisibility(View.VISIBLE);
        } else {
            llkiosk.setVisibility(View.GONE);
        }

        // The sound switch is restored and watched only when the customer app or online ordering
        // is on; otherwise its row is hidden and its listener never attached.
        if (M.isCustApp(context) || M.isOnlineOrder(context)) {
            llonline.setVisibility(View.VISIBLE);
            swsound.setChecked(M.isPlayAlarm(context));
            swsound.setOnCheckedChangeListener(this);
        } else {
            llonline.setVisibility(View.GONE);
        }

        llwaiterserver = findViewById(R.id.llwserver);
        // The waiter server row exists only for type "3" outside dine-in launches;
        // checkWaiterServer sets its labels and may bind the service.
        if (M.getType(context).equals("3") && !isMainDineIn) {
            llwaiterserver.setVisibility(View.VISIBLE);
            tvws_status = findViewById(R.id.tvws_status);
            tvws_discnn = findViewById(R.id.tvdisconnect);
            tvws_cnn = findViewById(R.id.tvconnect);
            checkWaiterServer();
            tvws_discnn.setOnClickListener(this);
            tvws_cnn.setOnClickListener(this);
        } else {
            llwaiterserver.setVisibility(View.GONE);
        }

        // The tag carries the current menu UI value; ui_vr and ui_hr each get their own label, and
        // any other value, null included, shows the third label.
        tv_ui_type.setTag(M.getMenuUI(context));
        if (M.getMenuUI(context) != null && M.getMenuUI(context).equals(MenuUI.ui_vr)) {
            tv_ui_type.setText(context.getString(R.string.menu_type1));
        } else if (M.getMenuUI(context) != null && M.getMenuUI(context).equals(MenuUI.ui_hr)) {
            tv_ui_type.setText(context.getString(R.string.menu_type2));
        } else {
            tv_ui_type.setText(context.getString(R.string.menu_type3));
        }

        tv_ui_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new MenuUI is created per tap and given the label view.
                new MenuUI(context, tv_ui_type);
            }
        });

        lldownload.setOnClickListener(this);

        llcustomprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switch values are loaded from M when the dialog opens and written back only on
                // Save; Close throws away any toggles.
                final Dialog d = new Dialog(context);
                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                d.setContentView(R.layout.dialog_customize_print);
                d.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

                LinearLayout ll_logo = d.findViewById(R.id.ll_logo);
                LinearLayout llordertype = d.findViewById(R.id.llordertype);
                LinearLayout llkot = d.findViewById(R.id.llkot);
                if (Globals.deviceType >= 5) {
                    ll_logo.setVisibility(View.VISIBLE);
                } else {
                    ll_logo.setVisibility(View.GONE);
                }

                // Types "2" and "4" hide the order-type and KOT rows and relabel the order-by row
                // with the salesman text.
                if (M.getType(context).equals("2") || M.getType(context).equals("4")) {
                    llordertype.setVisibility(View.GONE);
                    llkot.setVisibility(View.GONE);
                } else {
                    llordertype.setVisibility(View.VISIBLE);
                    llkot.setVisibility(View.VISIBLE);
                }

                TextView tvorderby = d.findViewById(R.id.tvorderby);
                if (M.getType(context).equals("2") || M.getType(context).equals("4")) {
                    tvorderby.setText(context.getString(R.string.txt_salesman));
                }
                SwitchCompat swlogo = d.findViewById(R.id.swlogo);
                swlogo.setChecked(M.getCustomPrint(M.key_logo, context));
                SwitchCompat swtoken = d.findViewById(R.id.swtoken);
                swtoken.setChecked(M.getCustomPrint(M.key_token, context));
                SwitchCompat swot = d.findViewById(R.id.swot);
                swot.setChecked(M.getCustomPrint(M.key_order_type, context));
                SwitchCompat swwaiter = d.findViewById(R.id.swwaiter);
                swwaiter.setChecked(M.getCustomPrint(M.key_order_by, context));
                SwitchCompat swpt = d.findViewById(R.id.swpaymenttype);
                swpt.setChecked(M.getCustomPrint(M.key_payment_type, context));
                SwitchCompat swhsn = d.findViewById(R.id.swhsn);
                swhsn.setChecked(M.getCustomPrint(M.key_hsn_no, context));
                SwitchCompat swcustnm = d.findViewById(R.id.swcustnm);
                swcustnm.setChecked(M.getCustomPrint(M.key_kot_custnm, context));
                SwitchCompat swcustph = d.findViewById(R.id.swcustph);
                swcustph.setChecked(M.getCustomPrint(M.key_kot_custph, context));
                SwitchCompat swtransid = d.findViewById(R.id.swtransid);
                swtransid.setChecked(M.getCustomPrint(M.key_transid, context));
                SwitchCompat swlocation = d.findViewById(R.id.swlocation);
                swlocation.setChecked(M.getCustomPrint(M.key_location, context));
                SwitchCompat swnote = d.findViewById(R.id.swnote);
                swnote.setChecked(M.getCustomPrint(M.key_order_note, context));

                Button btnclose = d.findViewById(R.id.btnclose);
                Button btnsave = d.findViewById(R.id.btnsave);

                btnclose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        d.dismiss();
                    }
                });
                btnsave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        M.setCustomPrint(M.key_logo, swlogo.isChecked(), context);
                        M.setCustomPrint(M.key_token, swtoken.isChecked(), context);
                        M.setCustomPrint(M.key_order_type, swot.isChecked(), context);
                        M.setCustomPrint(M.key_order_by, swwaiter.isChecked(), context);
                        M.setCustomPrint(M.key_payment_type, swpt.isChecked(), context);
                        M.setCustomPrint(M.key_hsn_no, swhsn.isChecked(), context);
                        M.setCustomPrint(M.key_kot_custph, swcustph.isChecked(), context);
                        M.setCustomPrint(M.key_kot_custnm, swcustnm.isChecked(), context);
                        M.setCustomPrint(M.key_transid, swtransid.isChecked(), context);
                        M.setCustomPrint(M.key_location, swlocation.isChecked(), context);
                        M.setCustomPrint(M.key_order_note, swnote.isChecked(), context);

                        d.dismiss();
                    }
                });
                d.show();
            }
        });

        llip = findViewById(R.id.llip);
        lltsys = findViewById(R.id.lltsys);
        tvtsysip = findViewById(R.id.tvtsysip);
        tvresettsys = findViewById(R.id.tvresettsys);

        rbcounter = findViewById(R.id.rbcounter);
        rbcounter.setTypeface(AppConst.font_regular(context));
        rbmini = findViewById(R.id.rbmini);
        rbmini.setTypeface(AppConst.font_regular(context));
        rbmini.setOnCheckedChangeListener(this);

        // TSYS settings come back as strings: the section appears only for "true", and a null IP
        // keeps the layout's label.
        String aTsys = M.retriveVal(M.key_tsys, context);
        String aTsysIP = M.retriveVal(M.key_tsys_ip, context);
        String aTsysType = M.retriveVal(M.key_tsys_type, context);

        if (aTsys != null && aTsys.equals("true")) {
            lltsys.setVisibility(View.VISIBLE);

            if (aTsysIP != null && !aTsysIP.isEmpty()) {
                tvtsysip.setText(aTsysIP);
            }

            // "mini" checks rbmini; any other non-null type shows the IP row and checks rbcounter.
            // A null type checks neither button and leaves the IP row as the layout sets it.
            if (aTsysType != null) {
                if (aTsysType.equals("mini")) {
                    // rbmini's listener is already attached, so this restore runs
                    // onCheckedChanged, which saves "mini" again and hides llip.
                    rbmini.setChecked(true);
                } else {
                    llip.setVisibility(View.VISIBLE);
                    rbcounter.setChecked(true);
                }
            }

        } else {
            lltsys.setVisibility(View.GONE);
        }

        llip.setOnClickListener(this);
        tvresettsys.setOnClickListener(this);

        llpresentation = findViewById(R.id.llpresentation);
        tvurl = findViewById(R.id.tvurl);
        String aSelfOrder = M.retriveVal(M.key_self_ordering, context);
        // The presentation row appears only when self ordering is "enable"; the URL label shows
        // only when a URL is stored.
        if (aSelfOrder != null && aSelfOrder.equals("enable")) {
            llpresentation.setVisibility(View.VISIBLE);
            if (M.retriveVal(M.key_presentation_url, context) != null) {
                tvurl.setText(M.retriveVal(M.key_presentation_url, context));
                tvurl.setVisibility(View.VISIBLE);
            } else {
                tvurl.setVisibility(View.GONE);
            }
        } else {
            llpresentation.setVisibility(View.GONE);
        }

        llpresentation.setOnClickListener(this);

    }

    /**
     * Either WaiterService or ServerService running counts as a created server. In that case the
     * activity binds to WaiterService; with BIND_AUTO_CREATE that bind also creates WaiterService
     * if only ServerService was running.
     */
    private void checkWaiterServer() {
        Boolean isWaiter = AppConst.isMyServiceRunning(WaiterService.class, context);
        Boolean isCDS = AppConst.isMyServiceRunning(ServerService.class, context);

        if (isWaiter || isCDS) {
            cbauto.setVisibility(View.VISIBLE);
            tvws_status.setText(getString(R.string.txt_captain_server_created));
            tvws_discnn.setVisibility(View.VISIBLE);
            tvws_cnn.setVisibility(View.GONE);
            Intent intent = new Intent(this, WaiterService.class);
            // The OR keeps mBindRequested true after any successful bind, even if a later call
            // fails, so onDestroy still unbinds.
            mBindRequested = bindService(intent, mConnection, Context.BIND_AUTO_CREATE) || mBindRequested;
        } else {
            tvws_status.setText(getString(R.string.txt_captain_server_not_create));
            tvws_discnn.setVisibility(View.GONE);
            tvws_cnn.setVisibility(View.VISIBLE);
            cbauto.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the slideshow section only while dual screen is checked, and inside it shows exactly
     * one hint: images when rbimg is checked, video otherwise.
     */
    private void updateSlideshowUI() {
        if (swdual.isChecked()) {
            llslideshow.setVisibility(View.VISIBLE);
            if (rbimg.isChecked()) {
                llimghint.setVisibility(View.VISIBLE);
                tvvideohint.setVisibility(View.GONE);
            } else {
                tvvideohint.setVisibility(View.VISIBLE);
                llimghint.setVisibility(View.GONE);
            }
        } else {
            llslideshow.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each branch stores the matching setting through M; only the item and category sort
        // changes and the presentation URL are also pushed to a bound client through
        // updateToClient.
        if (buttonView == swplaceorder) {
            M.setItemsAlert(isChecked, context);
        } else if (buttonView == swkot) {
            M.setKOTAlert(isChecked, context);
        } else if (buttonView == switem) {
            M.setItemAlpha(isChecked, context);
            updateToClient();
        } else if (buttonView == swcat) {
            M.setCatAlpha(isChecked, context);
            updateToClient();
        } else if (buttonView == swcustomer) {
            M.trackCustomer(isChecked, context);
        } else if (buttonView == swlsalert) {
            M.setLowStockAlert(isChecked, context);
        } else if (buttonView == swautoprint) {
            M.setAutoPrint(isChecked, context);
        } else if (buttonView == swlsale) {
            M.setallowlowstockpunch(isChecked, context);
        } else if (buttonView == swalertneworder) {
            M.setDineInAlert(isChecked, context);
        } else if (buttonView == swsound) {
            M.setPlayAlarm(isChecked, context);
        } else if (buttonView == swwa) {
            M.setWAFullBill(isChecked, context);
        } else if (buttonView == swquick) {
            M.setQuickMode(isChecked, context);
        } else if (buttonView == swqty) {
            M.qtyDialog(isChecked, context);
        } else if (buttonView == swdisplaytoken) {
            // The reset link follows the stored value read back from M, not isChecked directly.
            M.setAllowDT(isChecked, context);
            if (M.isAllowDT(context)) {
                tvreset.setVisibility(View.VISIBLE);
            } else {
                tvreset.setVisibility(View.GONE);
            }
        } else if (buttonView == cbauto) {
            M.setCustomAllow(M.key_auto_captain, isChecked, context);
        } else if (buttonView == swgrpitem) {
            M.setCustomAllow(M.key_print_group_item, isChecked, context);
        } else if (buttonView == switemimg) {
            M.setCustomAllow(M.key_cart_itemimg, isChecked, context);
        } else if (buttonView == swsitting) {
            // Turning sittings on is always stored. Turning them off is stored only when
            // DBTable.getSittingCount() is 0; otherwise the switch is re-checked, which re-enters
            // this method with true and stores true, and an alert explains why.
            if (isChecked) {
                M.setCustomAllow(M.key_show_sitting, isChecked, context);
            } else {
                DBTable db = new DBTable(context);
                if (db.getSittingCount() == 0)
                    M.setCustomAllow(M.key_show_sitting, isChecked, context);
                else {
                    swsitting.setChecked(true);
                    AlertDialog.Builder dailog = new AlertDialog.Builder(context);
                    dailog.setTitle("")
                            .setMessage(getString(R.string.other_sitting_active_alert_msg))
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                }
                            }).create().show();
                }
            }
        } else if (buttonView == swenddayitems) {
            M.setCustomAllow(M.key_print_endday_item, isChecked, context);
        } else if (buttonView == rbmini) {
            if (isChecked) {
                M.saveVal(M.key_tsys_type, "mini", context);
                llip.setVisibility(View.GONE);
            } else {
                M.saveVal(M.key_tsys_type, "counter", context);
                llip.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * localClient is assigned before discovery starts, so a second tap on the server row shuts
     * this attempt down. The device model is sent as the connection payload.
     */
    private void setupClient() {
        localClient = new LocalClient(context);
        localClient.connect(new Payload<String>(Build.MODEL));

        localClient.setDiscoveryReceiver(new LocalClient.DiscoveryStatusReceiver() {
            @Override
            public void onServerDiscovered() {
                // On discovery the kitchen connection is announced on EventBus and the shared
                // AppConst.isConnected flag is set before the label changes.
                EventBus.getDefault().post("connecttokitchen");
                AppConst.isConnected = true;
                tvstatus.setText(getString(R.string.txt_connect));
            }

            @Override
            public void onSessionStart() {

            }

            @Override
            public void onDiscoveryTimeout() {
                // A timeout tears the session down through shutdownClient, which resets the label
                // and the shared flag.
                if (context != null) {
                    shutdownClient();
                }
            }
        });
    }

    /**
     * Safe to call with no client: it still stops a running ClientService, posts
     * "disconnecttokitchen", clears AppConst.isConnected and nulls localClient, so the next tap
     * runs setupClient.
     */
    private void shutdownClient() {
        if (localClient != null) {
            localClient.shutdown();
        }
        if (AppConst.isMyServiceRunning(ClientService.class, context)) {
            stopService(new Intent(context, ClientService.class));
        }
        EventBus.getDefault().post("disconnecttokitchen");
        AppConst.isConnected = false;
        tvstatus.setText(getString(R.string.txt_disconnect));
        localClient = null;

    }

    /**
     * The label is built from the paper_width string plus the choice. "58 mm" stores
     * PrintFormat.smallsize and any other choice stores normalsize, matching the mapping onCreate
     * uses to pick the label.
     */
    public void showdialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.select_one_name));
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);
        arrayAdapter.add("58 mm");
        arrayAdapter.add("80 mm");
        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                String strName = arrayAdapter.getItem(which);
                txtpapersize.setText(getString(R.string.paper_width) + strName);
                if (strName.equals("58 mm")) {
                    M.setPrinterpapersize(PrintFormat.smallsize, context);
                } else {
                    M.setPrinterpapersize(PrintFormat.normalsize, context);
                }

            }
        });

        builder.show();
    }

    /**
     * Builds a single-choice list of country names from the bundled asset; choosing one stores the
     * dial code at the same position through M and shows it.
     */
    public void showcountrydialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.select_country_name));
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);
        try {
            JSONObject jsonObject = new JSONObject(loadJSONFromAsset());
            JSONArray Tag = jsonObject.getJSONArray("country_code");
            // The lists are cleared on every opening so their indexes restart at 0 together with
            // the new adapter.
            codes.clear();
            codescountry.clear();
            ArrayList<String> lstcoutrycode_dial = new ArrayList<>();
            // If a JSONException stops the loop partway, the adapter and both lists hold the same
            // entries up to that point, so positions still line up.
            for (int i = 0; i < Tag.length(); i++) {
                JSONObject type = Tag.getJSONObject(i);
                String name = type.getString("name");
                lstcoutrycode_dial.add(type.getString("dial_code") + " (" + name + ")");
                codes.add(type.getString("dial_code"));
                codescountry.add(type.getString("name"));
                arrayAdapter.add(name);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        builder.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                String strName = arrayAdapter.getItem(which);
                // which is the tapped row's position, valid for codes because both were filled in
                // the same loop; for example the fourth row stores codes.get(3).
                String strcode = codes.get(which).toString();
                M.countrycode(strcode, context);
                tvcountrycodevalue.setText("" + strcode);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Creates one row in llemail for the address and appends it to elist; it must run only while
     * the report dialog has set llemail.
     */
    private void addItemRow(String email) {
        final View addView = getLayoutInflater().inflate(R.layout.add_row, null);

        final TextView tv = addView.findViewById(R.id.tv);
        final ImageView ivdel = addView.findViewById(R.id.ivdel);

        Log.d(TAG, "email:" + email);

        tv.setText(email);
        // The tag carries the address so the delete handler removes exactly that value from elist,
        // the first equal entry.
        ivdel.setTag(email);
        ivdel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = ivdel.getTag().toString();
                elist.remove(email);
                ((LinearLayout) tv.getParent()).removeView(tv);
                ((LinearLayout) v.getParent()).removeView(v);
            }
        });
        // elist and the view gain the entry together, keeping btnsubmit's join in step with what
        // is shown.
        elist.add(email);
        llemail.addView(addView);

    }

    /**
     * Sends report_emails and cd in one update_setting call, along with the restaurant ids from M.
     * Only the non-null value is stored locally when the server answers with success 1, after
     * which a toast is shown and the activity finishes.
     */
    private void updateData() {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(PrinterSettings.this);
            Call<SuccessPojo> result = APIServiceHeader.createService(PrinterSettings.this, WaiterAPI.class).update_setting(M.getRestID(PrinterSettings.this), M.getRestUniqueID(PrinterSettings.this), report_emails, cd, null, null, null, null);
            result.enqueue(new Callback<SuccessPojo>() {
                @Override
                public void onResponse(@NonNull Call<SuccessPojo> call,
                                       @NonNull Response<SuccessPojo> response) {
                    if (response.isSuccessful()) {
                        SuccessPojo result = response.body();
                        // The loading dialog is hidden on each path: success, HTTP error and
                        // failure.
                        M.hideLoadingDialog();
                        if (result.getSuccess() == 1) {
                            if (cd != null) {
                                // Stored only after the server accepts it; on an error, a failure
                                // or no internet, the switch keeps the user's position but nothing
                                // is saved.
                                M.setCashDrawer(cd, context);
                                if (M.getCashDrawer(context).equalsIgnoreCase("on")) {
                                    // sw already shows this value, so setChecked does not fire the
                                    // listener again and no second request is sent.
                                    sw.setChecked(true);
                                } else {
                                    sw.setChecked(false);
                                }
                            }

                            if (report_emails != null) {
                                M.setReportingemails(report_emails, context);
                            }
                            Toast.makeText(PrinterSettings.this, R.string.update_success_msg, Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        int statusCode = response.code();
                        ResponseBody error = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + error);
                        M.hideLoadingDialog();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<SuccessPojo> call, @NonNull Throwable t) {
                    M.hideLoadingDialog();
                    Log.d("response:", "fail:" + t.getMessage());
                }
            });
        } else {
            M.showToast(PrinterSettings.this, getString(R.string.no_internet_error));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code is handled only with RESULT_OK, so a cancelled picker leaves labels
        // and stored names unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            String mDeviceName;
            mDeviceName = data.getStringExtra(getString(R.string.DeviceType));
            txt_cash_pritner.setText("" + mDeviceName);
            M.setCashPrinterName(mDeviceName, PrinterSettings.this);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 102) {
            String mDeviceName;
            mDeviceName = data.getStringExtra(getString(R.string.DeviceType));
            txt_kitchen_pritner.setText("" + mDeviceName);
            M.setKitchenPrinterName(mDeviceName, PrinterSettings.this);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 21) {
            // The host is taken only when the result carries extras and a "sender_name"
            // parcelable; it becomes mhost and "connecttocds" is posted.
            if (data.getExtras() != null)
                if (data.getParcelableExtra("sender_name") != null) {

                    mhost = data.getParcelableExtra("sender_name");
                    tvscreen.setText(mhost.getName());
                    EventBus.getDefault().post("connecttocds");

                }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so the sort-change restart also
        // applies there.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // If either sort setting changed since onCreate, and the launch was not dine-in,
        // HomeActivity is started fresh so it picks up the new order; otherwise the activity just
        // finishes.
        if (!isMainDineIn && (M.isCatAlpha(context) != iscat || M.isItemAlpha(context) != isitem)) {
            Intent intent = new Intent(context, HomeActivity.class);
            finish();
            startActivity(intent);
        } else {
            finish();
        }
    }

    /**
     * Posts "updateColCount" only if a column count was picked on this screen, and unbinds
     * whenever it bound.
     */
    @Override
    protected void onDestroy() {
        // Slideshow changes are gathered before super.onDestroy: isChange is set when the dual
        // switch differs from the onCreate snapshot.
        AppConst.checkSame(context);
        if (ischangecol) {
            EventBus.getDefault().post("updateColCount");
        }
        EventBus.getDefault().unregister(this);
        if (mBindRequested) {
            unbindService(mConnection);
            mBindRequested = false;
        }
        mBound = false;
        Boolean isChange = false;
        if (isDual != swdual.isChecked()) {
            isChange = true;
        } else if (swdual.isChecked()) {
            String slideshow = "video";
            if (rbimg.isChecked()) {
                slideshow = "image";
            }
            if (!slideshow.equals(M.getSlideShow(context))) {
                isChange = true;
            }
            M.setSlideShow(slideshow, context);
        }
        if (isChange) {
            EventBus.getDefault().post("updateDual");
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Starting the waiter server needs checkMembership to pass. Then the service is started,
        // "startWaiterService" is posted, and checkWaiterServer refreshes the row and binds.
        if (v == tvws_cnn) {
            if (checkMembership()) {
                startService(new Intent(context, WaiterService.class));
                EventBus.getDefault().post("startWaiterService");
                checkWaiterServer();
            }
        } else if (v == tvws_discnn) {
            // Stopping only changes the row and sends the WifiHelper.KEY_EXIT_SERVER broadcast;
            // the binding stays until onDestroy.
            tvws_status.setText(context.getString(R.string.txt_captain_server_not_create));
            tvws_discnn.setVisibility(View.GONE);
            tvws_cnn.setVisibility(View.VISIBLE);
            cbauto.setVisibility(View.GONE);
            sendBroadcast(new Intent(WifiHelper.KEY_EXIT_SERVER));
        } else if (v == lltblsquare) {
            startActivity(new Intent(PrinterSettings.this, SquareSettingActivity.class));
        } else if (tvreset == v) {
            // Lets the user set the number the display token restarts from.
            final Dialog d = new Dialog(context);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(R.layout.dialog_reset_dt);
            d.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            final EditText etval = d.findViewById(R.id.etval);
            etval.setTypeface(AppConst.font_regular(context));

            Button btnsave = d.findViewById(R.id.btnsave);
            btnsave.setTypeface(AppConst.font_regular(context));

            Button btncancel = d.findViewById(R.id.btncancel);
            btncancel.setTypeface(AppConst.font_regular(context));
            btncancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    d.dismiss();
                }
            });

            btnsave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (etval.getText().toString().trim().length() == 0) {
                        etval.setError("Value required");
                    } else {
                        // The stored value is one less than the one entered, so 5 stores "4" while
                        // 0 stores "0". The current time is stored with it and "resetDT" is
                        // posted.
                        int val = Integer.parseInt(etval.getText().toString());
                        if (val != 0) {
                            val -= 1;
                            M.setDisplayToken("" + val, context);
                        } else {
                            M.setDisplayToken("0", context);
                        }
                        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                        M.setDTDate(date, context);
                        d.dismiss();
                        EventBus.getDefault().post("resetDT");
                    }
                }
            });

            d.show();
        } else if (lldownload == v) {
            // After confirmation, and only with internet, the item image folder is created if
            // missing, emptied, and refilled with one DownloadManager request per dish that has a
            // non-blank image name.
            new AlertDialog.Builder(context).setTitle(getString(R.string.alert_download)).setMessage("Items Image from Server will be Saved In Device for Menu. Do You Wish To Continue?").setNegativeButton(android.R.string.no, null).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    if (connectionDetector.isConnectingToInternet()) {
                        File f = new File(AppConst.item_img_dir);
                        if (!f.exists())
                            f.mkdirs();
                        if (f.isDirectory()) {
                            String[] children = f.list();
                            for (int i = 0; i < children.length; i++) {
                                new File(f, children[i]).delete();
                            }
                        }

                        DBDishes dbDishes = new DBDishes(context);
                        List<DishPojo> lstDishes = dbDishes.getDishes("0", context);
                        for (DishPojo pojo : lstDishes) {
                            if (pojo.getDishimage() != null && pojo.getDishimage().trim().length() > 0) {
                                String url = "https://pos-server.example/app/public/uploads/" + M.getBrandId(context) + "/dish/" + pojo.getDishimage();
                                Uri downloadUri = Uri.parse(url);
                                DownloadManager mgr = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                                DownloadManager.Request request = new DownloadManager.Request(downloadUri);
                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                                        | DownloadManager.Request.NETWORK_MOBILE)
                                        .setAllowedOverRoaming(true);
                                // The saved file takes the last segment of the URL, so a dish
                                // image ending in "/dish/a.png" is written as a.png inside
                                // AppConst.item_img_dir.
                                String[] aurl = url.split("/");
                                request.setDestinationUri(Uri.fromFile(new File(AppConst.item_img_dir, aurl[aurl.length - 1])));
                                request.setTitle(aurl[aurl.length - 1]);
                                request.setDescription(AppConst.item_img_dir);
                                request.setVisibleInDownloadsUi(true);
                                mgr.enqueue(request);
                            }
                        }
                    }
                }
            }).create().show();
        } else if (tvbrowse == v) {
            // Both the browse link and the share option use the kiosk value from M; the row is
            // visible only when that value is non-blank.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(M.getKiosk(context)));
            startActivity(browserIntent);
        } else if (v == ivshare) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, AppConst.share_kiosk + " " + M.getKiosk(context));
            startActivity(Intent.createChooser(sendIntent, getString(R.string.share_using)));

        } else if (llip == v) {
            // The typed address must be non-empty and match Patterns.IP_ADDRESS before it is shown
            // and stored as the TSYS IP.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_ip_address);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            final EditText etip = dialog.findViewById(R.id.deviceIP);
            etip.setTypeface(AppConst.font_regular(context));
            Button btncancel = dialog.findViewById(R.id.btncancel);
            btncancel.setTypeface(AppConst.font_medium(context));
            Button btnsubmit = dialog.findViewById(R.id.btnsubmit);
            btnsubmit.setTypeface(AppConst.font_medium(context));

            btncancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            btnsubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (etip.getText().toString().isEmpty()) {
                        etip.setError(context.getString(R.string.empty_field));
                    } else if (!Patterns.IP_ADDRESS.matcher(etip.getText().toString()).matches()) {
                        etip.setError("Invalid IP address");
                    } else {
                        tvtsysip.setText(etip.getText().toString());
                        M.saveVal(M.key_tsys_ip, etip.getText().toString(), context);
                        dialog.dismiss();
                    }
                }
            });

            dialog.show();
        } else if (tvresettsys == v) {
            // The reset is offered only when a TSYS IP is stored; after confirmation
            // TSYS.clearCart runs.
            String aTsysIP = M.retriveVal(M.key_tsys_ip, context);
            if (aTsysIP == null) {
                Toast.makeText(context, "IP address not exist", Toast.LENGTH_SHORT).show();
            } else {
                new AlertDialog.Builder(context).setTitle("Reset Alert").setMessage("Are you sure you want to reset Genius CED Screen?").setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        TSYS tsys = new TSYS(context);
                        tsys.clearCart();
                    }
                }).create().show();
            }
        } else if (llpresentation == v) {
            // The IP dialog layout is reused with a URL hint and label; input must match
            // Patterns.WEB_URL before it is stored, shown and pushed to a bound client.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_ip_address);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            final EditText etip = dialog.findViewById(R.id.deviceIP);
            etip.setTypeface(AppConst.font_regular(context));
            etip.setHint("http://pos-server.example");
            TextView tvhint = dialog.findViewById(R.id.tvhint);
            tvhint.setText("Enter URL");
            Button btncancel = dialog.findViewById(R.id.btncancel);
            btncancel.setTypeface(AppConst.font_medium(context));
            Button btnsubmit = dialog.findViewById(R.id.btnsubmit);
            btnsubmit.setTypeface(AppConst.font_medium(context));

            btncancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            btnsubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (etip.getText().toString().isEmpty()) {
                        etip.setError(context.getString(R.string.empty_field));
                    } else if (!Patterns.WEB_URL.matcher(etip.getText().toString()).matches()) {
                        etip.setError("Invalid URL");
                    } else {
                        tvurl.setVisibility(View.VISIBLE);
                        tvurl.setText(etip.getText().toString());
                        M.saveVal(M.key_presentation_url, etip.getText().toString(), context);
                        updateToClient();
                        dialog.dismiss();
                    }
                }
            });

            dialog.show();
        }
    }

    /**
     * Does nothing unless the waiter service is bound; then it asks it to send the update-setting
     * response through sendSelfOrdering.
     */
    private void updateToClient() {
        if (mBound) {
            mService.sendSelfOrdering(null, null, WifiHelper.api_update_setting_response);
        }
    }

    /**
     * Lists column counts and marks the one equal to the stored value.
     */
    public class CustomListAdapter extends BaseAdapter {

        private Context context;
        private ArrayList<String> items;

        public CustomListAdapter(Context context, ArrayList<String> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so both branches below set the text colour and the check icon,
            // and no stale highlight carries over.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.pt_row, parent, false);
            }

            String i = items.get(position);
            ImageView ivcheck = convertView.findViewById(R.id.ivcheck);
            TextView txtborder = convertView.findViewById(R.id.txt);
            txtborder.setText(i);
            if (M.getTableRow(context) != null && i.equals(M.getTableRow(context))) {
                txtborder.setTextColor(context.getResources().getColor(R.color.blue1));
                ivcheck.setVisibility(View.VISIBLE);
            } else {
                txtborder.setTextColor(context.getResources().getColor(R.color.primary_text));
                ivcheck.setVisibility(View.GONE);
            }

            return convertView;
        }
    }

    /**
     * Reads the whole asset into a buffer sized by available() with one read call, decodes it as
     * UTF-8, and returns null on an IOException.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("country_phones.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Returns true when no expiry is stored, when it cannot be parsed, or when now is before it.
     * Because "yyyy-MM-dd" parses to midnight, the expiry day itself already counts as expired.
     */
    public Boolean checkMembership() {
        String expdate = M.getExpiry(context);
        if (expdate != null && expdate.trim().length() > 0) {
            try {
                String pattern = "yyyy-MM-dd";
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
                Date dateexp = simpleDateFormat.parse(expdate);
                Date now = new Date();
                if (now.before(dateexp)) {
                    return true;
                } else {
                    // On expiry the dialog shows the date and false is returned, so the waiter
                    // server is not started.
                    dialog_membership = new Dialog(context);
                    dialog_membership.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog_membership.setContentView(R.layout.dialog_membership);
                    dialog_membership.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    TextView txt = dialog_membership.findViewById(R.id.txt);
                    txt.setText(getString(R.string.txt_membership_expire) + "\n" + new SimpleDateFormat("dd MMM yyyy").format(dateexp));
                    TextView btnskip = dialog_membership.findViewById(R.id.btnskip);
                    btnskip.setVisibility(View.GONE);
                    TextView btnok = dialog_membership.findViewById(R.id.btnok);
                    // A stored device code hides the OK button; otherwise OK finishes this
                    // activity and opens MyAccount.
                    if (M.getDeviceCode(context) != null && M.getDeviceCode(context).trim().length() > 0) {
                        btnok.setVisibility(View.GONE);
                    }
                    btnok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog_membership.dismiss();
                            Intent intent = new Intent(context, MyAccount.class);
                            ((Activity) context).finish();
                            startActivity(intent);

                        }
                    });
                    dialog_membership.show();
                    return false;
                }
            } catch (ParseException e) {
                Log.d(TAG, "date error" + e.getMessage());
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Replaces the local payment types with the server list, but only when the list is non-empty,
     * so an empty answer keeps the existing rows.
     */
    private void getAllPaymentType() {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            Call<List<PaymentModePojo>> result = APIServiceHeader.createService(context, OrderAPI.class).getPaymentMode(M.getRestID(context), M.getRestUniqueID(context));
            result.enqueue(new Callback<List<PaymentModePojo>>() {
                @Override
                public void onResponse(@NonNull Call<List<PaymentModePojo>> call, @NonNull Response<List<PaymentModePojo>> response) {

                    if (response.isSuccessful()) {
                        List<PaymentModePojo> list = response.body();
                        if (list != null && list.size() > 0) {
                            DBPaymentType dbPaymentType = new DBPaymentType(context);
                            dbPaymentType.deletealltype();
                            for (PaymentModePojo row : list) {
                                dbPaymentType.addType(row);
                            }
                        }
                    } else {
                        int statusCode = response.code();
                        ResponseBody error = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + error);
                    }
                    M.hideLoadingDialog();
                }

                @Override
                public void onFailure(@NonNull Call<List<PaymentModePojo>> call, @NonNull Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else {
            M.showToast(context, context.getString(R.string.no_internet_error));
        }
    }

    private void requestForSpecificPermission() {
        // Runtime permissions exist only from API 23; older versions go straight to
        // allowPermission. Request code 101 goes to onRequestPermissionsResult, so it cannot be
        // confused with the cash printer's activity result code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // check permission is given
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // permission already granted run sync operation
                allowPermission();
            } else {
                // request permission (see result in onRequestPermissionsResult() method)
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        101);
            }
        } else {
            allowPermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Only the first result, READ_EXTERNAL_STORAGE in the request order, is checked.
            case 101:
                // Check if the permission is granted or not.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    allowPermission();
                } else { //Permission is denied by the user
                    // Unchecking swdual fires its listener, which stores false and hides the
                    // slideshow section; the toast then explains why.
                    swdual.setChecked(false);
                    updateSlideshowUI();
                    Toast.makeText(context, R.string.no_permission, Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

    /**
     * Refreshes the slideshow section, then offers the image download only when image mode is
     * checked; video mode gets only the refresh.
     */
    private void allowPermission() {
        updateSlideshowUI();
        if (rbimg.isChecked()) {
            if (!f.exists())
                f.mkdirs();
            new AlertDialog.Builder(context).setTitle(getString(R.string.alert_download)).setMessage(getString(R.string.alert_msg_download)).setNegativeButton(android.R.string.no, null).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Without internet, confirming does nothing and shows no message.
                    if (connectionDetector.isConnectingToInternet()) {
                        M.showLoadingDialog(context);
                        Call<List<String>> result = APIServiceHeader.createService(context, AuthenticationAPI.class).getAds(M.getRestID(context), M.getRestUniqueID(context));
                        result.enqueue(new Callback<List<String>>() {
                            @Override
                            public void onResponse(@NonNull Call<List<String>> call, @NonNull Response<List<String>> response) {
                                if (response.isSuccessful()) {
                                    List<String> images = response.body();
                                    // The old images are deleted only when the server returns a
                                    // non-empty list, so an empty or failed reply keeps the
                                    // current slideshow.
                                    if (images != null && images.size() > 0) {
                                        if (f.isDirectory()) {
                                            String[] children = f.list();
                                            for (int i = 0; i < children.length; i++) {
                                                new File(f, children[i]).delete();
                                            }
                                        }
                                        for (int i = 0; i < images.size(); i++) {
                                            String url = images.get(i);
                                            // Full URLs are used as they are, while bare names
                                            // such as "a.jpg" get the upload path with the brand
                                            // id and advertisements_images folder in front.
                                            if (!url.startsWith("http")) {
                                                url = "https://pos-server.example/app/public/uploads/" + M.getBrandId(context) + "/advertisements_images/" + url;
                                            }
                                            Uri downloadUri = Uri.parse(url);
                                            DownloadManager mgr = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                                            DownloadManager.Request request = new DownloadManager.Request(downloadUri);
                                            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                                                    | DownloadManager.Request.NETWORK_MOBILE)
                                                    .setAllowedOverRoaming(true);
                                            // The file is named after the last URL segment inside
                                            // AppConst.ads_dir, so two URLs ending in the same
                                            // name write to the same file.
                                            String[] aurl = url.split("/");
                                            request.setDestinationUri(Uri.fromFile(new File(AppConst.ads_dir, aurl[aurl.length - 1])));
                                            request.setTitle(aurl[aurl.length - 1]);
                                            request.setDescription(AppConst.ads_dir);
                                            request.setVisibleInDownloadsUi(true);
                                            mgr.enqueue(request);
                                        }
                                        // Posted as soon as the requests are queued, while
                                        // DownloadManager may still be fetching the files.
                                        EventBus.getDefault().post("updateSlideshowimg");
                                    }
                                } else {

                                    int statusCode = response.code();
                                    ResponseBody error = response.errorBody();
                                    Log.d(TAG, "error:" + statusCode + " " + error);
                                }
                                M.hideLoadingDialog();
                            }

                            @Override
                            public void onFailure(@NonNull Call<List<String>> call, @NonNull Throwable t) {

                                Log.d(TAG, "fail:" + t.getMessage());
                                M.hideLoadingDialog();
                            }
                        });
                    }
                }
            }).create().show();
        }
    }
}
