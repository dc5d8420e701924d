/*
 * Lets the user pick how receipts are printed and stores that choice as a numeric device type in
 * Globals and in the default shared preferences. onCreate loads the saved settings, scans attached
 * USB devices, and then either lists paired Bluetooth devices or builds an Epson Printer,
 * depending on the saved type. It then wires the views, and setDefaultData mirrors the Globals
 * values into the widgets. Radio buttons change Globals.deviceType and redraw the panels, and the
 * spinners copy the chosen address or USB IDs into Globals. The save and Ethernet OK buttons
 * persist Globals and finish with a result intent, while the Epson Printer reports back through
 * onPtrReceive, which shows warnings and releases it on a worker thread.
 */
package com.brileno.royalpossquare.print;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.print.epson.DiscoveryActivity;
import com.brileno.royalpossquare.print.epson.EPSONPrintReceipt;
import com.brileno.royalpossquare.print.epson.ShowMsg;
import com.brileno.royalpossquare.universalprinter.Globals;
import com.brileno.royalpossquare.utils.AidlUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Implements ReceiveListener so that the Printer built in initializeObject can deliver its job
 * status to onPtrReceive on this activity.
 */
public class PrintMainActivity extends AppCompatActivity implements ReceiveListener {
    /**
     * One map of attributes per attached USB device, in the same order as usbDevicesItemscls, so a
     * spinner position indexes both lists; refreshUsbDevices rebuilds it.
     */
    private ArrayList<HashMap<String, String>> uspDevicesMap;
    /**
     * One map per bonded Bluetooth device, filled in the same loop as blueToothDevicesItemscls, so
     * a spinner position looks up its DeviceAddress here.
     */
    private ArrayList<HashMap<String, String>> blueToothDevicesMap;
    private SharedPreferences sharedPrefs = null;
    private static String internalClassName = "MainActivity";
    private String internalInfo = "";
    private Button testPrinterButton = null, saveDataButton = null, closeButton = null, btnEthOk = null;
    private EditText deviceIP = null;
    private EditText devicePort = null;
    private RadioButton deviceSelectEthernet = null;
    private RadioButton deviceSelectUsb = null;
    private RadioButton deviceSelectBT = null;
    private LinearLayout layoutNet = null;
    private LinearLayout layoutUsb = null;
    private LinearLayout layoutBt = null;
    private Spinner allBlueToothDevices;
    private Spinner allUsbDevices;
    /**
     * Labels shown by the Bluetooth spinner; refreshBlueToothDevices clears and refills this same
     * list object, while the USB list below is replaced with a new object on each scan.
     */
    LinkedList<ObjectsClassData> blueToothDevicesItemscls = new LinkedList<ObjectsClassData>();
    LinkedList<ObjectsClassData> usbDevicesItemscls = new LinkedList<ObjectsClassData>();
    /**
     * Request code for the system enable-Bluetooth prompt, kept apart from 101, which marks
     * results from DiscoveryActivity in onActivityResult.
     */
    private static final int REQUEST_ENABLE_BT = 1;
    PendingIntent mPermissionIntent;
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    private BluetoothAdapter mBluetoothAdapter;
    RadioButton rbsunmi, rbMswipe, rbEpson;
    LinearLayout llseries, layoutEpson;
    private Spinner spnEpson;
    /**
     * cashprintermodel holds an Epson series number as text, taken from pSeriesModel or from
     * stored settings, and initializeObject parses it as an int.
     */
    String cashprintermodel, cashprintertarget, kitchenprintermodel, kitchenprintertarget;
    EditText etepson;
    Context context;
    /**
     * Label put in the result intent; it stays "Select Printer" when no option button is checked
     * at save time.
     */
    String cprinter="Select Printer";
    // Predeclare EPSON Objects
    private Printer mPrinter = null;

    String TAG = "PrintMainActivity";
    /**
     * Parallel to the entries of spnEpson: index i holds the series number passed to Printer for
     * spinner entry i, filled by bindSeries.
     */
    List<Integer> pSeriesModel = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        setContentView(R.layout.main_layout);
        // A boolean resource locks the screen to portrait or to landscape, so the layout never
        // rotates while this screen is open.
        if (this.getResources().getBoolean(R.bool.portrait_only)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        new MemoryCache();

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The saved printer settings are read into Globals before any code below branches on
        // Globals.deviceType or compares the saved Bluetooth address.
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        //LOAD Printer Preferences
        Globals.loadPreferences(sharedPrefs);
        context = PrintMainActivity.this;
        //USB Detection 
        mPermissionIntent = PendingIntent.getBroadcast(this, 0, new Intent(ACTION_USB_PERMISSION), 0);
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        // Attach and detach events both go to the same receiver, which rescans the USB bus;
        // onDestroy removes both registrations with one unregister call.
        this.registerReceiver(mUsbDeviceReceiver, new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED));
        this.registerReceiver(mUsbDeviceReceiver, new IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED));
        //USB BroadCast Reeiver for new Device

        refreshUsbDevices();
        // The saved type decides the startup work: type 4 lists paired Bluetooth devices and may
        // raise the enable prompt, and type 7 loads the stored cash and kitchen model and target
        // and builds a Printer from the cash model.
        if (Globals.deviceType == 4) {
            refreshBlueToothDevices();
        } else if (Globals.deviceType == 7) {
            cashprintermodel = M.getCashPrinterModel(context);
            cashprintertarget = M.getCashPrinterIP(context);

            kitchenprintermodel = M.getKitchenPrinterModel(context);
            kitchenprintertarget = M.getKitchenPrinterIP(context);
            initializeObject();
        }
        // Every view lookup sits in this try, so a view missing from the layout throws a
        // NullPointerException that is only logged; setDefaultData still runs after the try.
        try {
            testPrinterButton = findViewById(R.id.printTest);
            testPrinterButton.setTypeface(AppConst.font_regular(context));
            saveDataButton = findViewById(R.id.saveAndClose);
            saveDataButton.setTypeface(AppConst.font_regular(context));
            closeButton = findViewById(R.id.closeButton);
            closeButton.setTypeface(AppConst.font_regular(context));
            btnEthOk = findViewById(R.id.btnEthOk);
            btnEthOk.setTypeface(AppConst.font_regular(context));


            deviceSelectEthernet = findViewById(R.id.deviceSelectEthernet);
            deviceSelectEthernet.setTypeface(AppConst.font_regular(context));
            deviceSelectUsb = findViewById(R.id.deviceSelectUsb);
            deviceSelectUsb.setTypeface(AppConst.font_regular(context));
            deviceSelectBT = findViewById(R.id.deviceSelectBT);
            deviceSelectBT.setTypeface(AppConst.font_regular(context));
            rbsunmi = findViewById(R.id.rbSunmi);
            rbMswipe = findViewById(R.id.rbMswipe);
            rbEpson = findViewById(R.id.rbEpson);

            rbsunmi.setTypeface(AppConst.font_regular(context));
            rbMswipe.setTypeface(AppConst.font_regular(context));
            rbEpson.setTypeface(AppConst.font_regular(context));

            layoutNet = findViewById(R.id.lly_net);
            layoutUsb = findViewById(R.id.lly_usb);
            layoutBt = findViewById(R.id.lly_bt);
            layoutEpson = findViewById(R.id.llepson);
            llseries = findViewById(R.id.llseries);

            deviceIP = findViewById(R.id.deviceIP);
            deviceIP.setTypeface(AppConst.font_regular(context));
            devicePort = findViewById(R.id.devicePort);
            devicePort.setTypeface(AppConst.font_regular(context));
            etepson = findViewById(R.id.etepson);
            etepson.setTypeface(AppConst.font_regular(context));
            spnEpson = findViewById(R.id.spnEpson);
            // Tapping the surrounding row opens the spinner inside it, so the whole row acts as
            // the dropdown.
            layoutUsb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // allUsbDevices is looked up further down in onCreate, and a click can only
                    // arrive after onCreate returns, so the field is set by then.
                    allUsbDevices.performClick();
                }
            });
            layoutBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    allBlueToothDevices.performClick();
                }
            });

            llseries.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    spnEpson.performClick();
                }
            });
            // updateUi runs before bindSeries, so on this first call pSeriesModel is still empty
            // and the Epson selection is skipped; bindSeries then fills the list and selects the
            // saved model itself.
            updateUi();
            bindSeries();

            allBlueToothDevices = findViewById(R.id.blueToothDevices);
            allBlueToothDevices.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                    Log.d(internalClassName, "Click spinner onItemSelected 1 BT");
                    if (parent.getId() == R.id.blueToothDevices) {
                        Log.d(internalClassName, "Click BlueTooth Spinner");
                        // The position indexes blueToothDevicesMap, which is built in the same
                        // order as the spinner labels, so the entry matches the row the user
                        // picked.
                        if (blueToothDevicesMap.size() > 0) {
                            Log.d(internalClassName, "Click en device--" + "XX.XX.XX.XX " + blueToothDevicesMap.get(position).get("DeviceAddress").toString());
                            // The chosen address is held only in Globals here; it reaches storage
                            // when Test or Save calls Globals.savePreferences.
                            Globals.blueToothDeviceAdress = blueToothDevicesMap.get(position).get("DeviceAddress").toString();
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

            allUsbDevices = findViewById(R.id.usbDevices);
            allUsbDevices.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                    Log.d(internalClassName, "Click en onItemSelected 2 USB");
                    if (parent.getId() == R.id.usbDevices) {
                        Log.d(internalClassName, "Click on device>>> " + Globals.usbDeviceID);
                        if (uspDevicesMap.size() > 0) {
                            Log.d(internalClassName, "Click en device ID " + uspDevicesMap.get(position).get("usbDeviceID").toString());
                            // The USB device, product and vendor IDs were stored as strings in
                            // refreshUsbDevices and are parsed back here, with 0 passed as the
                            // fallback value.
                            HashMap<String, String> usbDevice = (HashMap<String, String>) uspDevicesMap.get(position);
                            Globals.usbDeviceID = Globals.mathIntegerFromString(usbDevice.get("usbDeviceID").toString(), 0);
                            Globals.usbProductID = Globals.mathIntegerFromString(usbDevice.get("ProductID").toString(), 0);
                            Globals.usbVendorID = Globals.mathIntegerFromString(usbDevice.get("VendorID").toString(), 0);
                        }

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
            spnEpson.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The spinner position is mapped through pSeriesModel, not used directly. For
                    // example, the t83iii entry sits at position 12 and yields "19". A new Printer
                    // is then built for that series.
                    cashprintermodel = "" + String.valueOf(pSeriesModel.get(spnEpson.getSelectedItemPosition()));
                    initializeObject();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            testPrinterButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    Log.i(internalClassName, "testPrinterButton PRESSED");
                    // The IP and port fields are copied into Globals and saved first, so the test
                    // print uses what is on screen now and not the last saved values.
                    updateNetCondigFronTextData();
                    Globals.savePreferences(sharedPrefs);
                    testPrint();
                }
            });

            // Hides the keyboard, saves the network fields and finishes with a result whose
            // DeviceType label is always the Ethernet button text, whichever option is checked.
            btnEthOk.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    Log.i(internalClassName, "btnEthOk PRESSED");
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(deviceIP.getWindowToken(), 0);
                    updateNetCondigFronTextData();
                    Globals.savePreferences(sharedPrefs);
                    Intent output = new Intent();
                    output.putExtra(getString(R.string.title_target), Globals.deviceType);
                    output.putExtra(getString(R.string.printername), "selected");
                    output.putExtra(getString(R.string.DeviceType), deviceSelectEthernet.getText().toString());
                    setResult(RESULT_OK, output);
                    finish();
                }
            });

            closeButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    Log.i(internalClassName, "closeButton -> finish ACTIVITY");
                    finish();
                }
            });

            saveDataButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {

                    // Takes the label of the first checked button in this order. Only the Epson
                    // branch also stores the series selected in the spinner as the cash printer
                    // model.
                    if (deviceSelectBT.isChecked()) {
                        cprinter = deviceSelectBT.getText().toString();
                    } else if (deviceSelectEthernet.isChecked()) {
                        cprinter = deviceSelectEthernet.getText().toString();
                    } else if (deviceSelectUsb.isChecked()) {
                        cprinter = deviceSelectUsb.getText().toString();
                    } else if (rbsunmi.isChecked()) {
                        cprinter = rbsunmi.getText().toString();
                    } else if (rbMswipe.isChecked()) {
                        cprinter = rbMswipe.getText().toString();
                    } else if (rbEpson.isChecked()) {
                        cprinter = rbEpson.getText().toString();
                        M.setCashPrinterModel(String.valueOf(pSeriesModel.get(spnEpson.getSelectedItemPosition())), context);
                    }

                    else {
                        cprinter = "Select Printer";
                    }

                    updateNetCondigFronTextData();
                    Globals.savePreferences(sharedPrefs);

                    Intent output = new Intent();
                    // The result carries the integer device type under the title_target key, the
                    // fixed text "selected" under printername, and the chosen label under
                    // DeviceType.
                    output.putExtra(getString(R.string.title_target), Globals.deviceType);
                    output.putExtra(getString(R.string.printername), "selected");
                    output.putExtra(getString(R.string.DeviceType), cprinter);
                    setResult(RESULT_OK, output);
                    finish();
                }
            });
            etepson.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Epson target is chosen in DiscoveryActivity; its result under request
                    // code 101 is stored in onActivityResult along with the current series.
                    Intent itnt = new Intent(context, DiscoveryActivity.class);

                    startActivityForResult(itnt, 101);
                }
            });
        } catch (NullPointerException nex) {
            Log.d(TAG, "null error" + nex.getMessage());
            nex.printStackTrace();
        } catch (Exception ex) {
            Log.d(TAG, "ex error" + ex.getMessage());
            ex.printStackTrace();
        }

        // Runs outside the try so the widgets still show the saved choice after a lookup failure,
        // although it reads the same fields the try assigns.
        setDefaultData();
    }

    @Override
    protected void onResume() {
        Log.i(internalClassName, "onResume");
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i(internalClassName, "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i(internalClassName, "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(internalClassName, "onDestroy");
        // One unregister call removes both the attach and the detach filters that onCreate
        // registered for this receiver.
        this.unregisterReceiver(mUsbDeviceReceiver);
    }

    //ACTION BROADCAST DETECTION USB DEVICE
    private final BroadcastReceiver mUsbDeviceReceiver = new BroadcastReceiver() {
        // Any attach or detach triggers a full rescan; the spinner gets a fresh adapter only when
        // USB is the active type, and otherwise setDefaultData installs one when USB is picked.
        public void onReceive(Context context, Intent intent) {
            Log.i("BroadcastReceiver=", "onReceive 1 1");
            refreshUsbDevices();
            if (allUsbDevices != null && Globals.deviceType == 3) {
                allUsbDevices.setAdapter(new ArrayAdapter<ObjectsClassData>(PrintMainActivity.this, R.layout.business_type_row, R.id.txt, usbDevicesItemscls));
            }
        }
    };

    /**
     * Each option writes its type code to Globals.deviceType only when the button is now checked,
     * then redraws the panels. Both the break path and the return path end with setDefaultData and
     * a save, so the new type is persisted at once.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();
        // Check which radio button was clicked		
        switch (view.getId()) {
            case R.id.deviceSelectEthernet:
                if (checked)
                    Globals.deviceType = 1;
                updateUi();
                break;
            case R.id.deviceSelectUsb: {
                if (checked)
                    Globals.deviceType = 3;
                updateUi();
                break;
            }
            case R.id.deviceSelectBT: {
                if (checked)
                    Globals.deviceType = 4;
                // The Bluetooth rescan runs even when the button was unchecked, and it may open
                // the system prompt to turn Bluetooth on.
                refreshBlueToothDevices();
                updateUi();
                break;
            }
            case R.id.rbSunmi: {
                if (checked)
                    Globals.deviceType = 5;
                updateUi();
                setDefaultData();
                Globals.savePreferences(sharedPrefs);

                return;
            }
            case R.id.rbMswipe: {
                if (checked)
                    Globals.deviceType = 6;
                updateUi();
                setDefaultData();
                Globals.savePreferences(sharedPrefs);

                return;
            }
            case R.id.rbEpson: {
                if (checked)
                    Globals.deviceType = 7;
                updateUi();
                setDefaultData();
                Globals.savePreferences(sharedPrefs);

                return;
            }
        }
        // setDefaultData sets every option button from deviceType, so clicking one also unchecks
        // all the others.
        setDefaultData();
        Globals.savePreferences(sharedPrefs);
    }


    //TEST PRINT DEMO
    public void testPrint() {
        // Dispatches on the saved type. Type 5 prints through AidlUtil (optional logo, demo text,
        // paper cut and cash drawer), type 7 runs the Epson test sequence, and types other than 5,
        // 6 and 7 send the demo text to PrintActivity as a plain-text ACTION_SEND.
        Log.i(internalClassName, "testPrint");
        if (Globals.deviceType == 5) {
            String text = Globals.getSunmiDemoText(this);
            Log.e(internalClassName, "testPrint:" + text);
            File logoFile = new File(AppConst.folder_dir + "logo.png");
            // The logo is optional: when logo.png is absent from the app folder, only the text is
            // printed.
            if (logoFile.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(logoFile.getAbsolutePath());
                AidlUtil.getInstance().printBitmap(bitmap);
            }
            AidlUtil.getInstance().printText(text, PrintFormat.sunmi_font, true, false);
            AidlUtil.getInstance().cuttpaper();
            AidlUtil.getInstance().openDrawer();
        } else if (Globals.deviceType == 6) {
            String text = Globals.getSunmiDemoText(this);
            Log.e(internalClassName, "testPrint:" + text);
            File logoFile = new File(AppConst.folder_dir + "logo.png");
            if (logoFile.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(logoFile.getAbsolutePath());
            }
        } else if (Globals.deviceType == 7) {
            // The receipt helper is given this activity as its context and as its second argument,
            // with null as the third.
            EPSONPrintReceipt epsonPrintReceipt = new EPSONPrintReceipt(context, this, null);
            epsonPrintReceipt.runPrintTestReceiptSequence();
        } else {
            String demoText = Globals.getDemoText(null, this);
            Intent printIntent = new Intent(this, PrintActivity.class);
            printIntent.setAction(Intent.ACTION_SEND);
            printIntent.putExtra(Intent.EXTRA_TEXT, demoText);
            printIntent.putExtra("internal", "1");
            printIntent.setType("text/plain");
            startActivity(printIntent);
        }


    }

    private boolean initializeObject() {
        // A null or blank model leaves mPrinter as it was and still returns true. False comes only
        // when Printer construction throws, for example when the model text is not an integer; the
        // error is then shown to the user.
        if (cashprintermodel != null && cashprintermodel.trim().length() > 0) {
            try {
                mPrinter = new Printer(Integer.valueOf(cashprintermodel), 0, this);
            } catch (Exception e) {
                Log.d(TAG, "initializeObject() " + e.getMessage());
                ShowMsg.showException(e, "Printer", this);
                return false;
            }

            // Routes job status from this Printer to onPtrReceive; finalizeObject clears the
            // listener again before the reference is dropped.
            mPrinter.setReceiveEventListener(this);
        }
        return true;
    }

    public void updateNetCondigFronTextData() {
        Log.i(internalClassName, "updateNetCondigFronTextData");
        Globals.deviceIP = deviceIP.getText().toString();
        // 9100 is passed as the fallback for a port field that mathIntegerFromString cannot read.
        Globals.devicePort = Globals.mathIntegerFromString(devicePort.getText().toString(), 9100);
    }

    /**
     * Mirrors Globals into the widgets. The IP and port fields are editable only for type 1, the
     * test button is off only for type 0, and each device spinner is enabled only for its own
     * type. Adapters are rebuilt so they point at the current device lists.
     */
    public void setDefaultData() {
        Log.i(internalClassName, "setDefaultData" + Globals.deviceType);
        deviceSelectEthernet.setChecked(Globals.deviceType == 1);
        deviceSelectUsb.setChecked(Globals.deviceType == 3);
        deviceSelectBT.setChecked(Globals.deviceType == 4);
        rbsunmi.setChecked(Globals.deviceType == 5);
        rbMswipe.setChecked(Globals.deviceType == 6);
        rbEpson.setChecked(Globals.deviceType == 7);

        deviceIP.setEnabled(Globals.deviceType == 1);
        devicePort.setEnabled(Globals.deviceType == 1);

        deviceIP.setText(Globals.deviceIP);
        // The cursor is moved to the end of the restored text so that typing appends to it.
        deviceIP.setSelection(deviceIP.getText().length());
        devicePort.setText(String.valueOf(Globals.devicePort));
        devicePort.setSelection(devicePort.getText().length());

        testPrinterButton.setEnabled(Globals.deviceType != 0);

        allUsbDevices.setEnabled(Globals.deviceType == 3);
        if (Globals.deviceType == 3) {
            ArrayAdapter<ObjectsClassData> dataAdapter = new ArrayAdapter<ObjectsClassData>(this, R.layout.business_type_row, R.id.txt, usbDevicesItemscls);
            allUsbDevices.setAdapter(dataAdapter);
        }

        allBlueToothDevices.setEnabled(Globals.deviceType == 4);

        if (Globals.deviceType == 4) {
            ArrayAdapter<ObjectsClassData> dataAdapter2 = new ArrayAdapter<ObjectsClassData>(this, R.layout.business_type_row, R.id.txt, blueToothDevicesItemscls);
            Log.i(internalClassName, "BTSpinner");
            allBlueToothDevices.setAdapter(dataAdapter2);
            // The value stays -1 until refreshBlueToothDevices finds a bonded device whose address
            // equals the saved one.
            if (Globals.blueToothSpinnerSelected != -1) {
                Log.i(internalClassName, "BTSpinner SET");
                allBlueToothDevices.setSelection(Globals.blueToothSpinnerSelected);
            }
        }

        // The Epson panel is shown only for type 7 and displays the stored cash printer target;
        // for other types it is hidden here, because updateUi only ever shows it.
        if (Globals.deviceType == 7) {
            layoutEpson.setVisibility(View.VISIBLE);
            etepson.setText(M.getCashPrinterIP(context));
        } else {
            layoutEpson.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent output) {
        Log.d(internalClassName, "onActivityResult(" + requestCode + "," + resultCode + "," + output);
        // A REQUEST_ENABLE_BT result refreshes the device list only when the user allowed Bluetooth.
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == RESULT_OK) {
                Log.i(internalClassName, "onActivityResult BlueTooth ENABLED OK> refresh Devices");
                refreshBlueToothDevices();
            }
        } else if (output != null && resultCode == RESULT_OK) {

            // DiscoveryActivity returns the chosen target under the title_target key; a result
            // without it is ignored.
            String title = output.getStringExtra(getString(R.string.title_target));
            String printerName = output.getStringExtra(getString(R.string.printername));


            if (title != null) {
                if (requestCode == 101) {

                    // The model is taken from the current spinner position, not from the discovery
                    // result, and the model and target are both stored before the Printer is
                    // rebuilt.
                    cashprintermodel = "" + String.valueOf(pSeriesModel.get(spnEpson.getSelectedItemPosition()));
                    M.setCashPrinterModel(cashprintermodel, context);
                    M.setCashPrinterIP(title, context);
                    etepson.setText(title);
                    initializeObject();
                }

            }
        }
    }

    //BLUETOOTH
    private boolean refreshBlueToothDevices() {
        // Returns true only when at least one bonded device was listed; any exception is printed
        // and yields false. The enable prompt does not block this method, so while Bluetooth is
        // still off the bonded set may be empty.
        Log.i(internalClassName, "refreshBlueToothDevices  ");
        blueToothDevicesMap = new ArrayList<HashMap<String, String>>();
        boolean result = false;
        try {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBluetoothAdapter == null) {
                internalInfo += "No bluetooth adapter available";
            }
            // If Bluetooth is off, the system is asked to enable it. onActivityResult then calls
            // this method again under REQUEST_ENABLE_BT when the user allowed it.
            if (!mBluetoothAdapter.isEnabled()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
            }
            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
            if (pairedDevices.size() > 0) {
                // There are paired devices. Get the name and address of each paired device.
                int posicion = 0;
                if (blueToothDevicesMap != null) {
                    blueToothDevicesMap.clear();
                }
                if (blueToothDevicesItemscls != null) {
                    blueToothDevicesItemscls.clear();
                }
                for (BluetoothDevice device : pairedDevices) {
                    Log.i(internalClassName, "refreshBlueToothDevices pairedDevices:: " + device.getAddress());
                    HashMap<String, String> info = new HashMap<String, String>();
                    info.put("DeviceAddress", String.valueOf(device.getAddress()));
                    info.put("DeviceName", String.valueOf(device.getName()));
                    // Ties the saved address to its spinner index. For example, if the third
                    // bonded device matches, blueToothSpinnerSelected becomes 2. With no match,
                    // the previous value stays.
                    if (Globals.blueToothDeviceAdress.equals(String.valueOf(device.getAddress()))) {
                        Globals.blueToothSpinnerSelected = posicion;
                    }
                    info.put("posicion", String.valueOf(posicion));
                    blueToothDevicesMap.add(info);
                    blueToothDevicesItemscls.add(new ObjectsClassData(posicion, device.getAddress() + " " + device.getName()));
                    posicion++;
                }
                // Redraws the panels so that the Bluetooth row appears when type 4 is active.
                updateUi();
                result = true;
            }
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void refreshUsbDevices() {
        Log.i(internalClassName, "refreshUsbDevices");
        // Both per-device lists are rebuilt from the UsbManager snapshot on every call, so devices
        // that were removed drop out.
        uspDevicesMap = new ArrayList<HashMap<String, String>>();
        UsbManager usbManager = (UsbManager) this.getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
        List<String> listString = new ArrayList<String>();
        // A new list is made here, so an adapter built earlier keeps its old list until
        // setDefaultData or the USB receiver builds a new adapter for deviceType 3.
        usbDevicesItemscls = new LinkedList<ObjectsClassData>();
        // k is incremented before use, so the first USB item gets id 1, while the Bluetooth items
        // start at 0.
        int k = 0;
        while (deviceIterator.hasNext()) {
            k++;
            UsbDevice device = deviceIterator.next();
            Log.i(internalClassName, "VendorId=" + device.getVendorId() +
                    " ProductId=" + device.getProductId() + " DeviceName=" + device.getDeviceName());
            HashMap<String, String> info = new HashMap<String, String>();
            info.put("usbDeviceID", String.valueOf(device.getDeviceId()));
            info.put("DeviceName", String.valueOf(device.getDeviceName()));
            info.put("DeviceClass", String.valueOf(device.getDeviceClass()));
            info.put("DeviceSubclass", String.valueOf(device.getDeviceSubclass()));
            info.put("VendorID", String.valueOf(device.getVendorId()));
            info.put("ProductID", String.valueOf(device.getProductId()));
            info.put("InterfaceCount", String.valueOf(device.getInterfaceCount()));
            // Each USB entry gets -1 as posicion, since no saved USB device is matched to a
            // spinner index.
            info.put("posicion", String.valueOf(-1));
            uspDevicesMap.add(info);
            listString.add(String.valueOf(device.getDeviceId()));
            usbDevicesItemscls.add(new ObjectsClassData(k, String.valueOf(device.getDeviceId()) + " " + device.getDeviceName()));
        }
    }


    @Override
    public void onPtrReceive(final Printer printerObj, final int code, final PrinterStatusInfo status, final String printJobId) {
        // The warnings are shown on the UI thread, and the teardown starts a separate thread so
        // that endTransaction and disconnect run off the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public synchronized void run() {
                dispPrinterWarnings(status);
                (new Thread(new Runnable() {
                    public void run() {
                        disconnectPrinter();
                    }
                })).start();
            }
        });
    }

    /**
     * Checks the paper and battery status against a value of 1, joins the matching warning texts,
     * and shows a single message only if any applied; a null status shows nothing.
     */
    private void dispPrinterWarnings(PrinterStatusInfo status) {
        if (status == null) {
            return;
        }

        String warningsMsg = "";
        if (status.getPaper() == 1) {
            warningsMsg += getString(R.string.handlingmsg_warn_receipt_near_end);
        }

        if (status.getBatteryLevel() == 1) {
            warningsMsg += getString(R.string.handlingmsg_warn_battery_near_end);
        }

        if (warningsMsg.length() > 0) {
            ShowMsg.showMsg(warningsMsg, context);
        }
    }

    /**
     * Each step catches its own exception and reports it on the UI thread, so disconnect is still
     * tried after endTransaction fails, and finalizeObject runs in every case once mPrinter is
     * set.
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

    /**
     * Clears pending commands, detaches the listener and drops the reference, so the next print
     * needs a new object from initializeObject.
     */
    private void finalizeObject() {
        if (mPrinter == null) {
            return;
        }

        mPrinter.clearCommandBuffer();

        mPrinter.setReceiveEventListener(null);

        mPrinter = null;
    }

    /**
     * Hides all three connection panels and then shows only the one for the current type; types 5
     * to 7 show none of them.
     */
    public void updateUi() {
        layoutNet.setVisibility(View.GONE);
        layoutUsb.setVisibility(View.GONE);
        layoutBt.setVisibility(View.GONE);
        if (Globals.deviceType == 1)
            layoutNet.setVisibility(View.VISIBLE);
        if (Globals.deviceType == 3)
            layoutUsb.setVisibility(View.VISIBLE);
        if (Globals.deviceType == 4)
            layoutBt.setVisibility(View.VISIBLE);
        if (Globals.deviceType == 7) {
            layoutEpson.setVisibility(View.VISIBLE);
            if (pSeriesModel != null && pSeriesModel.size() > 0) {

                if (M.getCashPrinterModel(context) != null && M.getCashPrinterModel(context).trim().length() > 0) {
                    // Maps the stored series number back to its spinner position. For example, a
                    // saved "20" gives index 16, the t100 entry.
                    spnEpson.setSelection(pSeriesModel.indexOf(Integer.parseInt(M.getCashPrinterModel(context))));
                } else {
                    spnEpson.setSelection(0);
                }
            }
        }

    }

    /**
     * Spinner item for a device. The ArrayAdapter shows the text from toString, and the id is kept
     * only for getId.
     */
    public class ObjectsClassData {
        int id;
        String name;

        public ObjectsClassData(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public String toString() {
            return name;
        }

        public int getId() {
            return id;
        }
    }


    /**
     * Labels and series numbers are added in pairs so that position i in the adapter matches
     * pSeriesModel index i. The numbers are not in order: t83iii maps to 19 at position 12, and
     * t100 maps to 20 at position 16. Clearing first keeps a repeated call from duplicating the
     * entries.
     */
    public void bindSeries() {
        pSeriesModel.clear();
        ArrayAdapter<String> aa = new ArrayAdapter<String>(context, R.layout.business_type_row, R.id.txt);

        aa.add(context.getString(R.string.printerseries_m10));
        pSeriesModel.add(0);
        aa.add(context.getString(R.string.printerseries_m30));
        pSeriesModel.add(1);
        aa.add(context.getString(R.string.printerseries_p20));
        pSeriesModel.add(2);
        aa.add(context.getString(R.string.printerseries_p60));
        pSeriesModel.add(3);
        aa.add(context.getString(R.string.printerseries_p60ii));
        pSeriesModel.add(4);
        aa.add(context.getString(R.string.printerseries_p80));
        pSeriesModel.add(5);
        aa.add(context.getString(R.string.printerseries_t20));
        pSeriesModel.add(6);
        aa.add(context.getString(R.string.printerseries_t60));
        pSeriesModel.add(7);
        aa.add(context.getString(R.string.printerseries_t70));
        pSeriesModel.add(8);
        aa.add(context.getString(R.string.printerseries_t81));
        pSeriesModel.add(9);
        aa.add(context.getString(R.string.printerseries_t82));
        pSeriesModel.add(10);
        aa.add(context.getString(R.string.printerseries_t83));
        pSeriesModel.add(11);
        aa.add(context.getString(R.string.printerseries_t83iii));
        pSeriesModel.add(19);
        aa.add(context.getString(R.string.printerseries_t88));
        pSeriesModel.add(12);
        aa.add(context.getString(R.string.printerseries_t90));
        pSeriesModel.add(13);
        aa.add(context.getString(R.string.printerseries_t90kp));
        pSeriesModel.add(14);
        aa.add(context.getString(R.string.printerseries_t100));
        pSeriesModel.add(20);
        aa.add(context.getString(R.string.printerseries_u220));
        pSeriesModel.add(15);
        aa.add(context.getString(R.string.printerseries_u330));
        pSeriesModel.add(16);
        aa.add(context.getString(R.string.printerseries_l90));
        pSeriesModel.add(17);
        aa.add(context.getString(R.string.printerseries_h6000));
        pSeriesModel.add(18);
        spnEpson.setAdapter(aa);

        // Restores the saved series when one is stored, and otherwise falls back to the first
        // entry, m10 (series 0).
        if (M.getCashPrinterModel(context) != null && M.getCashPrinterModel(context).trim().length() > 0) {
            spnEpson.setSelection(pSeriesModel.indexOf(Integer.parseInt(M.getCashPrinterModel(context))));
        } else {
            spnEpson.setSelection(0);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // The Up button closes the screen like closeButton, without saving and without
                // setting a result, so the caller receives RESULT_CANCELED.
                finish();

                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
