/*
 * Runs the closing-cash screen. It loads the day's balance figures from the server and shows them.
 * It lets the user correct the opening balance, and recomputes counted minus expected cash on
 * every keystroke before submitting a closing balance. After a successful close it can print a
 * cash summary, optionally followed by an item-totals receipt for the span from opening to closing
 * time. It then calls M.waiterlogOut and restarts the task at MainActivity or LoginActivity.
 * Printing branches on Globals.deviceType: an intent to PrintActivity, AidlUtil, or an Epson
 * Printer that is created, filled, connected, sent and released in that order. Text views filled
 * from the balance response feed both the submission and the receipt, and the pojo field switches
 * the receipt from summary to item list once it is set.
 */
package com.brileno.royalpossquare;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.google.android.material.textfield.TextInputLayout;
import com.brileno.royalpossquare.database.DBTable;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.model.BalancePojo;
import com.brileno.royalpossquare.model.ItemCntPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.Pay_mode_sale;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.print.PrintActivity;
import com.brileno.royalpossquare.print.PrintFormat;
import com.brileno.royalpossquare.print.epson.ShowMsg;
import com.brileno.royalpossquare.universalprinter.Globals;
import com.brileno.royalpossquare.utils.AidlUtil;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.WaiterAPI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements ReceiveListener so the Epson SDK can report when a sent job ends, and OnClickListener
 * so a single onClick serves every clickable view, including the hidden print button that the
 * closing flow clicks from code.
 */
public class EndDayActivity extends AppCompatActivity implements ReceiveListener, View.OnClickListener {

    /**
     * restaurantid and runiqueid are read once in onCreate and passed to every server call. The
     * two cash printer strings are cached in initview, while the Epson code reads the model and
     * target from M again each time it connects.
     */
    String restaurantid, runiqueid, cashprintermodel, cashprintertarget, TAG = "EndDayActivity";
    EditText etbal, etnote;
    TextView tvopeningtime, tvopening, tvcashout, tvcashin, tvexpected, tvdifference, tvchange, tvsales, tvtodayscash, btntryagain;
    Button btn, btnprint;
    LinearLayout llnointernet, llsales, lldata, ll1, ll2, ll3, ll4;
    Context context;
    ConnectionDetector connectionDetector;
    ImageView ivclose;
    /**
     * Epson printer used only when Globals.deviceType is 7. initializeObject creates it and
     * finalizeObject drops it. Code that replaces or releases it holds the activity's monitor.
     */
    private Printer mPrinter = null;
    /**
     * otime comes from the balance response. ctime is set only after a successful closing update
     * and is used both on the summary receipt and as the end of the item-totals period.
     */
    String otime, ctime;
    /**
     * Payment-mode rows from the last balance response, printed one line each on the summary
     * receipt. It stays empty in restricted mode because setSales is never reached there.
     */
    ArrayList<Pay_mode_sale> pmslist = new ArrayList<>();
    /**
     * Item totals from getItems. This field is null until that call succeeds, and its nullness
     * decides whether createOtherReceiptData builds the cash summary or the item list.
     */
    ItemCntPojo pojo;
    PrintFormat pf;
    /**
     * Set from each balance response. It is false only when settlement_restriction equals off,
     * ignoring case. When true, the cash rows stay hidden, the submitted difference is empty and
     * no receipt is offered after closing.
     */
    Boolean isRestrict = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The resource flag locks the screen to portrait, otherwise to landscape.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        setContentView(R.layout.activity_end_day);

        new MemoryCache();
        context = this;
        connectionDetector = new ConnectionDetector(context);
        this.pf = new PrintFormat(context);
        // The IDs must be read before initview, because initview may call getBalInfo, which sends
        // them.
        restaurantid = M.getRestID(context);
        runiqueid = M.getRestUniqueID(context);

        initview();
    }

    private void initview() {
        cashprintermodel = M.getCashPrinterModel(context);
        cashprintertarget = M.getCashPrinterIP(context);

        SharedPreferences sp =
                PreferenceManager.getDefaultSharedPreferences(context);
        // Globals is loaded from the default preferences here, before deviceType is tested a few
        // lines below and again in the print paths.
        Globals.loadPreferences(sp);

        // Connected up front so the deviceType 5 branch of createOtherReceiptData can print
        // through AidlUtil later.
        AidlUtil.getInstance().connectPrinterService(context);

        // An Epson Printer is created early for deviceType 7. runPrintReceiptSequence rebuilds it
        // before every print anyway.
        if (Globals.deviceType == 7) {
            initializeObject();
        }

        etbal = findViewById(R.id.etbal);
        etbal.setTypeface(AppConst.font_regular(context));

        etnote = findViewById(R.id.etreason);
        etnote.setTypeface(AppConst.font_regular(context));

        tvopeningtime = findViewById(R.id.tvopeningtime);
        tvopening = findViewById(R.id.tvopening);

        llsales = findViewById(R.id.llsales);

        llnointernet = findViewById(R.id.llnointernet);
        // The no-internet panel and the data panel both start hidden; the outcome of getBalInfo
        // decides which one appears.
        llnointernet.setVisibility(View.GONE);

        tvsales = findViewById(R.id.tvsales);
        tvcashout = findViewById(R.id.tvcashout);
        tvcashin = findViewById(R.id.tvcashin);
        tvexpected = findViewById(R.id.tvexpected);
        tvdifference = findViewById(R.id.tvdifference);
        tvtodayscash = findViewById(R.id.tvtodaycash);
        btn = findViewById(R.id.btnsubmit);
        btnprint = findViewById(R.id.btnprint);
        // The print button stays hidden. The closing flow triggers it with performClick, which
        // still runs onClick for a view that is gone.
        btnprint.setVisibility(View.GONE);
        ivclose = findViewById(R.id.ivclose);
        btntryagain = findViewById(R.id.btntryagain);
        btntryagain.setOnClickListener(this);
        lldata = findViewById(R.id.lldata);
        lldata.setVisibility(View.GONE);

        tvchange = findViewById(R.id.tvchange);
        // The underlined text acts as the link that opens the opening-balance dialog in onClick.
        tvchange.setPaintFlags(tvchange.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The four summary rows stay hidden until a response with restriction off fills them.
        ll1 = findViewById(R.id.llr1);
        ll1.setVisibility(View.GONE);
        ll2 = findViewById(R.id.llr2);
        ll2.setVisibility(View.GONE);
        ll3 = findViewById(R.id.llr3);
        ll3.setVisibility(View.GONE);
        ll4 = findViewById(R.id.llr4);
        ll4.setVisibility(View.GONE);

        // Offline at start shows the no-internet panel, whose try-again button calls getBalInfo
        // through onClick.
        if (connectionDetector.isConnectingToInternet()) {
            getBalInfo();
        } else {
            llnointernet.setVisibility(View.VISIBLE);
            lldata.setVisibility(View.GONE);
        }

        // Shows counted cash minus expected cash after every edit. Example: expected 150.00 and
        // typed 120 give -30, shown in red with the reason field revealed. Typing 150 gives 0,
        // shown in green, and clears and hides the reason.
        etbal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String complete = etbal.getText().toString().trim();
                // An empty field or a lone decimal point counts as 0, so parseDouble does not
                // throw while the user is still typing.
                if (complete.length() == 0 || complete.equals(".")) {
                    complete = "0";
                }
                if (complete.length() > 0) {
                    double amt = 0;
                    // When tvexpected is empty, as in restricted mode where it is never filled,
                    // the expected amount counts as 0 and the difference equals the typed amount.
                    if (tvexpected.getText().toString().trim().length() > 0) {
                        amt = Double.parseDouble(tvexpected.getText().toString());
                    }
                    double res = Double.parseDouble(complete) - amt;
                    // The difference is shown in the decimal format that AppConst.setdecimalfmt
                    // applies through getroundednumber.
                    tvdifference.setText("" + getroundednumber(res));
                    if (res < 0) {
                        tvdifference.setTextColor(Color.RED);
                    } else {
                        tvdifference.setTextColor(Color.GREEN);
                    }
                    // A zero difference needs no reason, so the note is cleared as well as hidden;
                    // this keeps an earlier reason from being sent by endDay.
                    if (res == 0) {
                        etnote.setVisibility(View.GONE);
                        etnote.setText("");
                    } else {
                        etnote.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvdifference.setText("0.00");
                    etnote.setVisibility(View.GONE);
                    etnote.setText("");
                }
            }
        });

        btn.setOnClickListener(this);
        ivclose.setOnClickListener(this);
        btnprint.setOnClickListener(this);
        tvchange.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Retries the balance load after the no-internet panel was shown.
        if (btntryagain == v) {
            getBalInfo();
        } else if (tvchange == v) {//update opening bal
            // Builds a dialog to change the opening balance, pre-filled with the value currently
            // shown. A reason field is shown with it.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_opening_bal);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);

            TextView tvtitle = dialog.findViewById(R.id.tvtitle);
            tvtitle.setText(getString(R.string.change_opening_bal));
            TextInputLayout til1 = dialog.findViewById(R.id.til1);
            til1.setTypeface(AppConst.font_regular(context));
            TextInputLayout til2 = dialog.findViewById(R.id.til2);
            til2.setTypeface(AppConst.font_regular(context));

            // This local etbal shadows the field: inside the dialog it is the opening-balance
            // input, not the counted-cash input.
            final EditText etbal = dialog.findViewById(R.id.etopeningbal);
            etbal.setTypeface(AppConst.font_regular(context));
            final EditText etreason = dialog.findViewById(R.id.etreason);
            etreason.setTypeface(AppConst.font_regular(context));
            etreason.setVisibility(View.VISIBLE);

            ImageView dclose = dialog.findViewById(R.id.ivclose);
            final Button btnsubmit = dialog.findViewById(R.id.btnsubmit);

            etbal.setText(tvopening.getText().toString());
            // Places the cursor after the pre-filled value so editing starts at its end.
            etbal.setSelection(etbal.getText().toString().length());

            btnsubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A blank balance only flags the field and keeps the dialog open; the reason
                    // may be empty.
                    if (etbal.getText().toString().trim().length() <= 0) {
                        etbal.setError(context.getString(R.string.empty_balance));
                    } else {
                        String ball = etbal.getText().toString();
                        String note = etreason.getText().toString();

                        // The dialog closes before the request. On success updateOpeningBal
                        // reloads every figure through getBalInfo.
                        dialog.dismiss();
                        updateOpeningBal(ball, note);
                    }
                }
            });
            dclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        } else if (v == btnprint) {
            // The Epson path runs under the activity's monitor, the same lock onPtrReceive's
            // worker thread takes before disconnecting, so a finishing job cannot release mPrinter
            // while a new receipt is being built. deviceType 0 prints nothing.
            if (Globals.deviceType == 7) {
                synchronized (this) {
                    runPrintReceiptSequence();
                }
            } else if (Globals.deviceType != 0) {
                createOtherReceiptData();
            }
        } else if (ivclose == v) {
            finish();
        } else if (v == btn) {
            // A non-blank result from getActiveTbls makes the close ask for confirmation before
            // sending.
            DBTable dbtable = new DBTable(context);
            String activeTbls = dbtable.getActiveTbls(context);

            // The difference is read back from the view the TextWatcher fills; a blank view counts
            // as 0.0.
            String difference_amt = tvdifference.getText().toString();
            if (tvdifference.getText().toString().trim().length() == 0) {
                difference_amt = "0.0";
            }

            // In restricted mode the difference is sent empty, which passes the check below
            // whatever the note holds.
            if (isRestrict) {
                difference_amt = "";
            }

            // Checks run in order. Counted cash must be non-blank. Next, the close proceeds when
            // the difference is empty, zero, or nonzero with a reason. A nonzero difference with a
            // blank reason only flags the reason field. Example: a difference of -30.0 with no
            // note sets the empty_reason error and sends nothing.
            if (etbal.getText().toString().trim().length() <= 0) {
                etbal.setError(getString(R.string.empty_balance));
            } else if (difference_amt == null || difference_amt.trim().length() <= 0 ||
                    (Double.parseDouble(difference_amt) == 0.0 ||
                            (Double.parseDouble(difference_amt) != 0.0 &&
                                    etnote.getText().toString().trim().length() > 0))) {
                if (activeTbls.trim().length() > 0) {
                    String actMsg = getString(R.string.active_tbl_alert_msg);
                    // A final copy is needed because the dialog's anonymous listener captures it.
                    final String finalDifference_amt = difference_amt;
                    new AlertDialog.Builder(context)
                            .setTitle(getString(R.string.order_pending))
                            .setMessage(actMsg + getString(R.string.end_day_alert_msg))
                            .setNegativeButton(android.R.string.no, null)
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    endDay(finalDifference_amt);
                                }
                            }).create().show();
                } else {
                    // With no active tables the close is sent at once, without the confirmation
                    // dialog.
                    endDay(difference_amt);
                }
            } else if (Double.parseDouble(difference_amt) != 0 &&
                    etnote.getText().toString().trim().length() <= 0) {
                etnote.setError(context.getString(R.string.empty_reason));
            }
        }
    }

    /**
     * Sends the counted cash as a closing update. The note is read at send time, after the
     * confirmation dialog if one was shown.
     */
    private void endDay(String finalDifference_amt) {
        String updatedesc = etnote.getText().toString();
        updateBal(etbal.getText().toString(), "closing", finalDifference_amt, updatedesc);
    }

    /**
     * Fetches the balance summary and fills the screen, hiding the loading dialog on every path.
     * If the device is offline, including when a call fails while offline, the no-internet panel
     * is shown. Any other failure or an empty body shows a toast and leaves the screen through
     * onBackPressed.
     */
    private void getBalInfo() {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);

            WaiterAPI service = APIServiceHeader.createService(context, WaiterAPI.class);

            Call<BalancePojo> call = service.balanceInfo(restaurantid, runiqueid);

            call.enqueue(new retrofit2.Callback<BalancePojo>() {
                @Override
                public void onResponse(Call<BalancePojo> call, Response<BalancePojo> response) {
                    if (response.isSuccessful()) {
                        BalancePojo pojo = response.body();
                        M.hideLoadingDialog();
                        if (pojo != null) {
                            // Restriction is re-evaluated on every load, so a reload after
                            // changing the opening balance can switch modes.
                            if (pojo.getSettlement_restriction().equalsIgnoreCase("off")) {
                                isRestrict = false;
                            } else {
                                isRestrict = true;
                            }
                            lldata.setVisibility(View.VISIBLE);
                            llnointernet.setVisibility(View.GONE);
                            // The opening time is kept for the summary receipt header.
                            otime = pojo.getOp_time();
                            tvopeningtime.setText(pojo.getOp_time());
                            tvopening.setText(pf.setFormat(pojo.getOpening_balance()));

                            // Restricted mode shows only the opening time and balance; the cash
                            // figures and payment rows are not written at all.
                            if (isRestrict) {
                                ll1.setVisibility(View.GONE);
                                ll2.setVisibility(View.GONE);
                                ll3.setVisibility(View.GONE);
                                ll4.setVisibility(View.GONE);
                            } else {
                                tvcashout.setText(pf.setFormat(pojo.getCash_out()));
                                tvcashin.setText(pf.setFormat(pojo.getCash_in()));
                                tvexpected.setText(pf.setFormat(pojo.getExpected_amount()));
                                tvsales.setText(pf.setFormat(pojo.getTotal_sales()));
                                // Today's sales are set only when non-blank; otherwise the view
                                // keeps its previous text.
                                if (pojo.getToday_sales() != null && pojo.getToday_sales().trim().length() > 0) {
                                    tvtodayscash.setText(pf.setFormat(pojo.getToday_sales()));
                                }

                                if (pojo.getPay_mode_sales() != null) {
                                    // The cast assumes the response list is an ArrayList, as
                                    // setSales and pmslist require.
                                    setSales((ArrayList<Pay_mode_sale>) pojo.getPay_mode_sales());
                                }

                                ll1.setVisibility(View.VISIBLE);
                                ll2.setVisibility(View.VISIBLE);
                                ll3.setVisibility(View.VISIBLE);
                                ll4.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Toast.makeText(context, getString(R.string.api_error_msg), Toast.LENGTH_SHORT).show();
                            // A successful response with no body is treated as an error and the
                            // screen is closed.
                            EndDayActivity.this.onBackPressed();
                        }
                    } else {
                        int sc = response.code();
                        ResponseBody rb = response.errorBody();
                        Log.d(TAG, "error:" + sc + " " + rb);
                        M.hideLoadingDialog();
                        // Connectivity is checked again to choose between the retry panel and
                        // closing the screen.
                        if (!connectionDetector.isConnectingToInternet()) {
                            llnointernet.setVisibility(View.VISIBLE);
                            lldata.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(context, getString(R.string.api_error_msg), Toast.LENGTH_SHORT).show();
                            EndDayActivity.this.onBackPressed();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BalancePojo> call, Throwable t) {
                    M.hideLoadingDialog();
                    Log.d(TAG, "fail:" + t.getMessage());
                    if (!connectionDetector.isConnectingToInternet()) {
                        llnointernet.setVisibility(View.VISIBLE);
                        lldata.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(context, getString(R.string.api_error_msg), Toast.LENGTH_SHORT).show();
                        EndDayActivity.this.onBackPressed();
                    }
                }
            });
        } else {
            llnointernet.setVisibility(View.VISIBLE);
            lldata.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the payment-mode rows from scratch. Removing all views first keeps a reload, such
     * as after the opening balance changes, from duplicating rows. A null or empty list leaves
     * both the old rows and the stored pmslist untouched. Rows get the view ids 1, 2, 3 and so on
     * in list order.
     */
    void setSales(ArrayList<Pay_mode_sale> pmslist) {
        if (pmslist != null && pmslist.size() > 0) {
            this.pmslist = new ArrayList<>();
            this.pmslist.clear();
            // The stored list becomes the argument itself, so the receipt prints exactly the rows
            // that are on screen.
            this.pmslist = pmslist;
            llsales.removeAllViews();

            int i = 0;
            for (Pay_mode_sale g : pmslist) {
                i++;

                LayoutInflater inflater = getLayoutInflater();
                View row = inflater.inflate(R.layout.tax_row, null);
                LinearLayout ll = row.findViewById(R.id.ll);
                ll.setId(i);
                TextView tvtext = row.findViewById(R.id.tvtext);
                TextView tvvalue = row.findViewById(R.id.tvvalue);
                tvtext.setText(g.getType());
                tvvalue.setText(pf.setFormat(g.getSales()));
                llsales.addView(ll);
            }
        }
    }

    /**
     * Posts a balance update of the given type. Only "closing" sends the value of
     * M.getdaily_balance_id as the shift id; any other type sends null. The expected amount is
     * taken straight from tvexpected, so it is empty in restricted mode.
     */
    private void updateBal(String bal, String type, String diff, String note) {
        //type will be closing or opening
        String shiftId;
        if (type.equals("closing")) {
            shiftId = M.getdaily_balance_id(context);
        } else {
            shiftId = null;
        }

        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);

            WaiterAPI service = APIServiceHeader.createService(context, WaiterAPI.class);

            Call<SuccessPojo> call = service.updateBalance(restaurantid, runiqueid, type, M.getWaiterid(context), bal, shiftId, tvexpected.getText().toString(), diff, note);

            call.enqueue(new retrofit2.Callback<SuccessPojo>() {
                @Override
                public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                    if (response.isSuccessful()) {
                        SuccessPojo pojo = response.body();

                        M.hideLoadingDialog();
                        // Only success equal to 1 continues. Any other value has already hidden
                        // the loading dialog and leaves the user on this screen to try again.
                        if (pojo != null && pojo.getSuccess() == 1) {
                            // Closing time defaults to the device clock in yyyy-MM-dd HH:mm:ss
                            // form, and a non-empty closing time from the server replaces it.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            java.util.Date now = new java.util.Date();
                            ctime = dateFormat.format(now);
                            if (pojo.getCl_time() != null && !pojo.getCl_time().isEmpty()) {
                                ctime = pojo.getCl_time();
                            }
                            Toast.makeText(context, R.string.closing_bal_success, Toast.LENGTH_SHORT).show();
                            // Unrestricted closes ask whether to print a receipt before signing
                            // out; restricted closes sign out at once.
                            if (!isRestrict) {
                                new android.app.AlertDialog.Builder(context)
                                        .setTitle("")
                                        .setMessage(getString(R.string.alert_msg_endday_receipt))
                                        .setNegativeButton(R.string.txt_no, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int args1) {
                                                // Declining the receipt signs out. The next screen
                                                // is LoginActivity when M.getDeviceCode is non-blank
                                                // and MainActivity otherwise. NEW_TASK with
                                                // CLEAR_TASK makes it the only activity in a fresh
                                                // task, so Back cannot return here.
                                                M.waiterlogOut(context);

                                                Intent i = new Intent(context, MainActivity.class);
                                                if (M.getDeviceCode(context) != null && M.getDeviceCode(context).trim().length() > 0) {
                                                    i = new Intent(context, LoginActivity.class);
                                                }
                                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                finish();
                                                startActivity(i);
                                            }
                                        })
                                        .setPositiveButton(R.string.txt_yes, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int args1) {
                                                // Prints the summary first. pojo is still null at
                                                // this point, so createOtherReceiptData builds the
                                                // cash summary, including the closing time just
                                                // stored in ctime.
                                                btnprint.performClick();

                                                Handler handler = new Handler();
                                                // The 2000 ms delay separates the summary print from
                                                // the next step: either fetching item totals for the
                                                // period or signing out.
                                                handler.postDelayed(new Runnable() {
                                                    public void run() {
                                                        if (M.isCustomAllow(M.key_print_endday_item, context)) {
                                                            // The period runs from the displayed opening time to
                                                            // ctime; getItems prints the list and then signs out
                                                            // itself.
                                                            getItems(tvopeningtime.getText().toString(), ctime);
                                                        } else {
                                                            M.waiterlogOut(context);

                                                            Intent i = new Intent(context, MainActivity.class);
                                                            if (M.getDeviceCode(context) != null && M.getDeviceCode(context).trim().length() > 0) {
                                                                i = new Intent(context, LoginActivity.class);
                                                            }
                                                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                            finish();
                                                            startActivity(i);
                                                        }
                                                    }
                                                }, 2000);
                                            }
                                        })
                                        .create().show();
                            } else {
                                // Restricted mode skips the receipt and follows the same sign-out
                                // and navigation as the No button.
                                M.waiterlogOut(context);

                                Intent i = new Intent(context, MainActivity.class);
                                if (M.getDeviceCode(context) != null && M.getDeviceCode(context).trim().length() > 0) {
                                    i = new Intent(context, LoginActivity.class);
                                }
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                finish();
                                startActivity(i);
                            }
                        }
                    } else {
                        // An HTTP error only hides the loading dialog, so the user stays on this
                        // screen and can submit again.
                        int sc = response.code();
                        ResponseBody rb = response.errorBody();
                        Log.d(TAG, "error:" + sc + " " + rb);
                        M.hideLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<SuccessPojo> call, Throwable t) {
                    M.hideLoadingDialog();
                    Log.d("response:", "fail:" + t.getMessage());
                    // Offline failures get a toast; a failure while online is only logged.
                    if (!connectionDetector.isConnectingToInternet()) {
                        M.showToast(context, getString(R.string.no_internet_error));
                    }
                }
            });
        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }
    }

    /**
     * Sends a new opening balance with its reason. On success it reloads all figures, because the
     * expected amount and the difference depend on the opening balance.
     */
    private void updateOpeningBal(String ball, String note) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);

            WaiterAPI service = APIServiceHeader.createService(context, WaiterAPI.class);

            Call<SuccessPojo> call = service.changeOpeningBal(restaurantid, runiqueid, M.getWaiterid(context), ball, note);

            call.enqueue(new retrofit2.Callback<SuccessPojo>() {
                @Override
                public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                    if (response.isSuccessful()) {
                        SuccessPojo pojo = response.body();

                        M.hideLoadingDialog();
                        if (pojo != null) {
                            Log.d("closing---", "success:" + pojo.getSuccess());
                            // Any success value other than 1 hides the loading dialog and changes
                            // nothing on screen.
                            if (pojo.getSuccess() == 1) {
                                Toast.makeText(context, getString(R.string.opening_bal_update_msg), Toast.LENGTH_SHORT).show();
                                getBalInfo();
                            }
                        }
                    } else {
                        int sc = response.code();
                        ResponseBody rb = response.errorBody();
                        Log.d(TAG, "error:" + sc + " " + rb);
                        M.hideLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<SuccessPojo> call, Throwable t) {
                    M.hideLoadingDialog();
                    Log.d("response:", "fail:" + t.getMessage());
                    if (!connectionDetector.isConnectingToInternet()) {
                        M.showToast(context, getString(R.string.no_internet_error));
                    }
                }
            });
        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }
    }

    /**
     * Fetches item totals between the two times and prints them. Storing the body in the pojo
     * field is what switches createOtherReceiptData to its item-list branch for the performClick
     * that follows.
     */
    private void getItems(String fromtime, String totime) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            WaiterAPI service = APIServiceHeader.createService(context, WaiterAPI.class);

            Call<ItemCntPojo> call = service.getItems(restaurantid, runiqueid, fromtime, totime);

            call.enqueue(new retrofit2.Callback<ItemCntPojo>() {
                @Override
                public void onResponse(Call<ItemCntPojo> call, Response<ItemCntPojo> response) {
                    if (response.isSuccessful()) {
                        pojo = response.body();

                        M.hideLoadingDialog();

                        // This second click prints the item list, because pojo is now set; a null
                        // body leaves pojo null and reprints the summary.
                        btnprint.performClick();

                        Handler handler = new Handler();
                        // After another 2000 ms the user is signed out and the task restarts at
                        // MainActivity.
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                M.waiterlogOut(context);

                                Intent i = new Intent(context, MainActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                finish();
                                startActivity(i);
                            }
                        }, 2000);

                    } else {
                        // A failed fetch only hides the loading dialog, so the screen stays open
                        // after the summary print.
                        int sc = response.code();
                        ResponseBody rb = response.errorBody();
                        Log.d(TAG, "error:" + sc + " " + rb);
                        M.hideLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<ItemCntPojo> call, Throwable t) {
                    M.hideLoadingDialog();
                    Log.d("response:", "fail:" + t.getMessage());
                    if (!connectionDetector.isConnectingToInternet()) {
                        M.showToast(context, getString(R.string.no_internet_error));
                    }
                }
            });
        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }
    }

    public Double getroundednumber(double no)  {
        // Delegates rounding to AppConst.setdecimalfmt, which also receives the context; the boxed
        // Double is shown through string concatenation.
        return AppConst.setdecimalfmt(no, context);
    }

    //region Print Data [Other Device]
    public boolean createOtherReceiptData() {
        // Builds one receipt and hands it to the print path chosen by Globals.deviceType. Returns
        // false only when the Epson printer is missing or an Epos2Exception is thrown; the other
        // branches return true after dispatch. Print time comes from the device clock in
        // yyyy-MM-dd HH:mm:ss form.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        java.util.Date now = new java.util.Date();
        String printtime = dateFormat.format(now);

        StringBuilder textData = new StringBuilder();
        try {
            // deviceType below 5 gets dollar-delimited markup tokens such as $codepage3$ and
            // $al_center$ inline with the text for PrintActivity to read. The header tokens depend
            // on whether the paper size equals the PrintFormat normal size.
            if (Globals.deviceType < 5) {
                textData.append("$codepage3$");
                String align = "";
                align = align + "$al_center$";
                textData.append(align + "$al_center$");

                if (M.getPapersize(context) == pf.normalsize) {
                    textData.append("$bighw$" +
                            " " + "$al_center$");
                    textData.append(pf.padLine2(M.getBrandName(context), "") + " " + "$big$" + "\n\n");
                } else {
                    textData.append("$bold$" + "$bigh$" +
                            " " + "$al_center$");
                    textData.append(pf.padLine2(M.getBrandName(context), "") + " " + "$big$" + "$unbold$" + "\n\n");
                }
            } else if (Globals.deviceType == 7) {
                // For the Epson path the brand header is written straight into mPrinter's buffer
                // at double size; the rest of the text is queued in one piece near the end.
                if (mPrinter == null) {
                    return false;
                }
                mPrinter.addTextAlign(com.epson.epos2.printer.Printer.ALIGN_CENTER);
                mPrinter.addTextSize(2, 2);
                mPrinter.addText(pf.padLine2(M.getBrandName(context), ""));
                mPrinter.addTextSize(1, 1);
                mPrinter.addFeedLine(1);
            } else {
                textData.append(pf.padLine2(M.getBrandName(context), "") + "\n\n");
            }

            // The location line is added only when the key_location custom print flag is on.
            if (M.getCustomPrint(M.key_location, context)) {
                String s = M.getRestName(context);
                textData.append(pf.padLine2(s, "") + "\n");
            }

            // At normal paper size the waiter name and print time share one padded line; other
            // sizes put them on two lines.
            if (M.getPapersize(context) == pf.normalsize) {
                textData.append(pf.padLine2(M.getWaitername(context), printtime) + "\n");
            } else {
                textData.append(pf.padLine2(M.getWaitername(context), "") + "\n");
                textData.append(pf.padLine2(printtime, "") + "\n");
            }

            textData.append(pf.divider() + "\n");

            // Summary body: opening and closing times, the opening balance, one line per payment
            // mode, then sales, cash in, cash out and expected cash. Each value is read back from
            // its text view and formatted again through PrintFormat.
            if (pojo == null) {
                textData.append(pf.padLine2(getString(R.string.opening_time) + " " + otime, "") + "\n");
                // The closing time appears only after a successful close has set ctime.
                if (ctime != null && ctime.trim().length() > 0) {
                    textData.append(pf.padLine2(getString(R.string.closing_time) + " " + ctime, "") + "\n");
                }

                textData.append(pf.padLine2(context.getString(R.string.txt_opening_balance), pf.setFormat(tvopening.getText().toString())) + "\n");

                for (Pay_mode_sale g : pmslist) {
                    textData.append(pf.padLine2(g.getType(), pf.setFormat(g.getSales())) + "\n");
                }

                textData.append(pf.padLine2(context.getString(R.string.total_sales), pf.setFormat(tvsales.getText().toString())) + "\n");
                textData.append(pf.padLine2(context.getString(R.string.txt_cash_in), pf.setFormat(tvcashin.getText().toString())) + "\n");
                textData.append(pf.padLine2(context.getString(R.string.txt_cash_out), pf.setFormat(tvcashout.getText().toString())) + "\n");
                textData.append(pf.padLine2(context.getString(R.string.expected_cash), pf.setFormat(tvexpected.getText().toString())) + "\n");

                // Counted cash and the difference are printed only when their views hold text.
                if (etbal.getText().toString().length() > 0) {
                    textData.append(pf.padLine2(context.getString(R.string.actual_cash), pf.setFormat(etbal.getText().toString())) + "\n");
                }

                if (tvdifference.getText().toString().length() > 0) {
                    textData.append(pf.padLine2(context.getString(R.string.txt_difference), pf.setFormat(tvdifference.getText().toString())) + "\n");
                }
            } else {
                // Item body: one padLine1 line per item with name, quantity and formatted total.
                if (pojo != null && pojo.getItem_data() != null) {
                    for (ItemCntPojo.Item_data g : pojo.getItem_data()) {
                        textData.append(pf.padLine1(g.getDish_name(), g.getQuantity(), "", pf.setFormat(g.getTotal_amount())) + "\n");
                    }
                }
            }

            textData.append(pf.divider() + "\n");
            textData.append(pf.padLine2(context.getString(R.string.txt_powered_by) + " " + M.getfooterphone(context), ""));

            Log.d(TAG, "other data");
            Log.d(TAG, "" + textData);
            // Trailing tokens finish the PrintActivity markup. The text is sent as a plain-text
            // ACTION_SEND intent with the "internal" extra set to "1".
            if (Globals.deviceType < 5) {
                textData.append("\n\n" + "$intro$" + "$intro$" + "$intro$" + "$intro$" + "$cutt$" + "$intro$").append("$drawer$").append("$drawer2$");
                Intent intent = new Intent(context, PrintActivity.class);
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, textData.toString());
                intent.putExtra("internal", "1");
                intent.setType("text/plain");
                context.startActivity(intent);
            } else if (Globals.deviceType == 5) {
                textData.append("\n" + "\n" + "\n");
                // deviceType 5 prints the whole text through AidlUtil with the PrintFormat font,
                // then cuts the paper.
                AidlUtil.getInstance().printText(textData.toString(), PrintFormat.sunmi_font, true, false);
                AidlUtil.getInstance().cuttpaper();
            } else if (Globals.deviceType == 6) {
                textData.append("\n" + "\n" + "\n" + "\n");
            } else if (Globals.deviceType == 7) {
                // deviceType 7 queues the text in mPrinter's buffer with a feed and a cut. Nothing
                // is sent until printData calls sendData, and the builder is emptied once the text
                // is queued.
                mPrinter.addText(textData.toString());
                textData.delete(0, textData.length());
                mPrinter.addFeedLine(2);
                mPrinter.addCut(Printer.CUT_FEED);
            } else if (Globals.deviceType == 8) {
                textData.append("\n" + "\n" + "\n" + "\n");
            }
        } catch (Epos2Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }
    //endregion

    //region Print [Epson]
    private boolean initializeObject() {
        // Always starts from a fresh Printer: any existing one is ended, disconnected and released
        // first. A Printer is created only when a model value is stored; otherwise mPrinter stays
        // null, this still returns true, and createOtherReceiptData then returns false. The model
        // string is parsed as an integer, and a parse or SDK failure shows the exception and
        // returns false.
        disconnectPrinter();

        try {
            if (M.getCashPrinterModel(context) != null && M.getCashPrinterModel(context).trim().length() > 0) {
                mPrinter = new Printer(Integer.valueOf(M.getCashPrinterModel(context)),
                        Printer.MODEL_ANK, context);
            }
        } catch (Exception e) {
            ShowMsg.showException(e, "Printer", context);
            return false;
        }

        if (mPrinter != null) {
            // Registers this activity so onPtrReceive hears when the job ends.
            mPrinter.setReceiveEventListener(this);
        }

        return true;
    }

    /**
     * Ends the transaction and disconnects, reporting each failure on the UI thread without
     * stopping, then always releases the object through finalizeObject. The messages are posted
     * with runOnUiThread because onPtrReceive calls this from a background thread.
     */
    private void disconnectPrinter() {
        if (mPrinter == null) {
            return;
        }

        try {
            mPrinter.endTransaction();
        } catch (final Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {
                    ShowMsg.showException(e, "endTransaction", context);
                }
            });
        }

        try {
            mPrinter.disconnect();
        } catch (final Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {
                    ShowMsg.showException(e, "disconnect", context);
                }
            });
        }

        finalizeObject();
    }

    private void finalizeObject() {
        if (mPrinter == null) {
            return;
        }

        // Queued commands are cleared and the listener detached before the reference is dropped,
        // so the next initializeObject starts with an empty buffer.
        mPrinter.clearCommandBuffer();

        mPrinter.setReceiveEventListener(null);

        mPrinter = null;
    }

    /**
     * Order matters: create the printer, fill its buffer, then connect and send. A build or send
     * failure releases the object at once. On success it stays held until onPtrReceive disconnects
     * it after the job ends.
     */
    private boolean runPrintReceiptSequence() {
        if (!initializeObject()) {
            return false;
        }

        if (!createOtherReceiptData()) {
            finalizeObject();
            return false;
        }

        if (!printData()) {
            finalizeObject();
            return false;
        }

        return true;
    }

    /**
     * Connects, which also begins a transaction. It shows warnings that do not block, refuses to
     * send when the status is not printable, then sends with PARAM_DEFAULT. Each failure after
     * connecting disconnects and ignores any error from that.
     */
    private boolean printData() {
        if (mPrinter == null) {
            return false;
        }

        if (!connectPrinter()) {
            return false;
        }

        PrinterStatusInfo status = mPrinter.getStatus();

        dispPrinterWarnings(status);

        if (!isPrintable(status)) {
            // The error text lists every failing condition found by makeErrorMessage.
            ShowMsg.showMsg(makeErrorMessage(status), context);
            try {
                mPrinter.disconnect();
            } catch (Exception ex) {
                // Do nothing
            }
            return false;
        }

        try {
            mPrinter.sendData(Printer.PARAM_DEFAULT);
        } catch (Exception e) {
            ShowMsg.showException(e, "sendData", context);
            try {
                mPrinter.disconnect();
            } catch (Exception ex) {
                // Do nothing
            }
            return false;
        }

        return true;
    }

    /**
     * Sending is blocked only by a null status, a lost connection or an offline printer. Other
     * conditions, such as paper near its end, only produce warnings.
     */
    private boolean isPrintable(PrinterStatusInfo status) {
        if (status == null) {
            return false;
        }

        if (status.getConnection() == Printer.FALSE) {
            return false;
        } else if (status.getOnline() == Printer.FALSE) {
            return false;
        }

        return true;
    }

    /**
     * Right-aligns rightString within len characters by padding between the two strings. Example:
     * "Cash" and "10.00" with len 12 give "Cash" + 3 spaces + "10.00". When they exceed len, a
     * single padString joins them, so the space count is never negative.
     */
    protected String padLine(String leftString, String rightString, int len, String padString) {
        if (leftString == null) leftString = "";
        if (rightString == null) rightString = "";
        if (padString == null) padString = " ";

        int leftStringLength = leftString.length();
        int rightStringLength = rightString.length();
        if (leftStringLength + rightStringLength > len) {
            return leftString + padString + rightString;
        }

        int spaces = len - (leftStringLength + rightStringLength);
        return (leftString + repeat(padString, spaces) + rightString);
    }

    protected String repeat(String str, int times) {
        // A char array of that length starts filled with '\0', and each of those characters is
        // replaced by str. Example: times 3 and "-" give "---", and 0 gives "".
        return new String(new char[times]).replace("\0", str);
    }

    /**
     * Concatenates one message per failing condition with no separator; an offline printer with
     * its cover open yields the offline text followed by the cover-open text. A mechanical or
     * autocutter error adds both the autocutter and need-recover texts, and each overheat adds the
     * generic overheat text plus the part affected.
     */
    private String makeErrorMessage(PrinterStatusInfo status) {
        String msg = "";

        if (status.getOnline() == Printer.FALSE) {
            msg += getString(R.string.handlingmsg_err_offline);
        }
        if (status.getConnection() == Printer.FALSE) {
            msg += getString(R.string.handlingmsg_err_no_response);
        }
        if (status.getCoverOpen() == Printer.TRUE) {
            msg += getString(R.string.handlingmsg_err_cover_open);
        }
        if (status.getPaper() == Printer.PAPER_EMPTY) {
            msg += getString(R.string.handlingmsg_err_receipt_end);
        }
        if (status.getPaperFeed() == Printer.TRUE || status.getPanelSwitch() == Printer.SWITCH_ON) {
            msg += getString(R.string.handlingmsg_err_paper_feed);
        }
        if (status.getErrorStatus() == Printer.MECHANICAL_ERR || status.getErrorStatus() == Printer.AUTOCUTTER_ERR) {
            msg += getString(R.string.handlingmsg_err_autocutter);
            msg += getString(R.string.handlingmsg_err_need_recover);
        }
        if (status.getErrorStatus() == Printer.UNRECOVER_ERR) {
            msg += getString(R.string.handlingmsg_err_unrecover);
        }
        if (status.getErrorStatus() == Printer.AUTORECOVER_ERR) {
            if (status.getAutoRecoverError() == Printer.HEAD_OVERHEAT) {
                msg += getString(R.string.handlingmsg_err_overheat);
                msg += getString(R.string.handlingmsg_err_head);
            }
            if (status.getAutoRecoverError() == Printer.MOTOR_OVERHEAT) {
                msg += getString(R.string.handlingmsg_err_overheat);
                msg += getString(R.string.handlingmsg_err_motor);
            }
            if (status.getAutoRecoverError() == Printer.BATTERY_OVERHEAT) {
                msg += getString(R.string.handlingmsg_err_overheat);
                msg += getString(R.string.handlingmsg_err_battery);
            }
            if (status.getAutoRecoverError() == Printer.WRONG_PAPER) {
                msg += getString(R.string.handlingmsg_err_wrong_paper);
            }
        }
        if (status.getBatteryLevel() == Printer.BATTERY_LEVEL_0) {
            msg += getString(R.string.handlingmsg_err_battery_real_end);
        }

        return msg;
    }

    /**
     * Collects only the paper-near-end and low-battery warnings and shows them in one message when
     * there is at least one; a null status shows nothing.
     */
    private void dispPrinterWarnings(PrinterStatusInfo status) {

        if (status == null) {
            return;
        }

        String warningsMsg = "";
        if (status.getPaper() == Printer.PAPER_NEAR_END) {
            warningsMsg += getString(R.string.handlingmsg_warn_receipt_near_end);
        }

        if (status.getBatteryLevel() == Printer.BATTERY_LEVEL_1) {
            warningsMsg += getString(R.string.handlingmsg_warn_battery_near_end);
        }

        if (warningsMsg.length() > 0) {
            ShowMsg.showMsg(warningsMsg, context);
        }
    }

    /**
     * Opens the connection to the M.getCashPrinterIP target, then begins a transaction. Returns
     * true only when both succeed. If the transaction cannot begin, the connection is closed again
     * and false is returned whether or not that disconnect succeeds.
     */
    private boolean connectPrinter() {
        boolean isBeginTransaction = false;

        if (mPrinter == null) {
            return false;
        }

        try {
            mPrinter.connect(M.getCashPrinterIP(context), Printer.PARAM_DEFAULT);
        } catch (Exception e) {
            Log.d(TAG, "connectPrinter():" + e.getMessage());
            ShowMsg.showException(e, "connect", context);
            return false;
        }

        try {
            mPrinter.beginTransaction();
            isBeginTransaction = true;
        } catch (Exception e) {
            Log.d(TAG, "connectPrinter()1:" + e.getMessage());
            ShowMsg.showException(e, "beginTransaction", context);
        }

        if (isBeginTransaction == false) {
            try {
                mPrinter.disconnect();
            } catch (Epos2Exception e) {
                Log.d(TAG, "connectPrinter()2:" + e.getMessage());
                return false;
            }
            return false;
        }

        return true;
    }

    /**
     * Called by the Epson SDK when a sent job ends. It posts to the UI thread and from there
     * starts a new thread, so the possibly blocking disconnect runs off the UI thread while
     * holding the same lock as the print path in onClick.
     */
    @Override
    public void onPtrReceive(final Printer printerObj, final int code, final PrinterStatusInfo status, final String printJobId) {
        runOnUiThread(new Runnable() {
            @Override
            public synchronized void run() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (EndDayActivity.this) {
                            // The identity check skips the disconnect when mPrinter has since been
                            // replaced by a newer print or already released.
                            if (mPrinter == printerObj) {
                                disconnectPrinter();
                            }
                        }
                    }
                }).start();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    //endregion

}
