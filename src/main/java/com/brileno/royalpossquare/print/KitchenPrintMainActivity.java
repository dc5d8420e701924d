/*
 * Lets the user choose how kitchen tickets reach a printer and stores that choice. The connection
 * kind is an integer code in KitchenGlobals.deviceType: 1 network, 3 USB, 4 Bluetooth, and 5, 6
 * and 7 for the rbsunmi, rbMswipe and rbEpson buttons. onCreate loads the saved settings into the
 * static KitchenGlobals fields, builds the device lists, wires the widgets, and then calls
 * setDefaultData to reflect the loaded state. The radio buttons, spinners and text fields then
 * change KitchenGlobals, and the buttons write it back to SharedPreferences. For code 7, the Epson
 * model and target go through the M helpers, and a Printer object is built for them. The save and
 * OK buttons finish with RESULT_OK and extras that describe the choice.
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
import android.widget.TextView;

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
import com.brileno.royalpossquare.universalprinter.KitchenGlobals;
import com.brileno.royalpossquare.utils.AidlUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Also the ePOS2 ReceiveListener, so print results for mPrinter come back through onPtrReceive.
 */
public class KitchenPrintMainActivity extends AppCompatActivity implements ReceiveListener {
    /**
     * Request code for the system dialog that enables Bluetooth, matched in onActivityResult.
     */
    private static final int REQUEST_ENABLE_BT = 1;
    private static String internalClassName = "KitchenPrintMainActivity";
    /**
     * Set to this activity in onCreate and used wherever a Context is needed, including the M
     * preference helpers.
     */
    Context context;
    /**
     * Printer settings read through M when the saved type is 7. kitchenprintermodel holds the
     * decimal string of an ePOS2 series constant taken from pSeriesModel, and initializeObject
     * parses it back to an int.
     */
    String cashprintertarget,
            cashprintermodel,
            kitchenprintertarget,
            kitchenprintermodel;
    /**
     * llseries is a clickable row that opens the spnEpson dropdown. layoutEpson is shown only for
     * type 7.
     */
    LinearLayout layoutEpson, llseries;
    RadioButton rbsunmi, rbMswipe, rbEpson;
    /**
     * Read-only looking field that shows the Epson target. Tapping it opens DiscoveryActivity
     * instead of accepting typed input.
     */
    EditText etepson;
    /**
     * Default preferences. KitchenGlobals loads from them and saves to them.
     */
    private SharedPreferences sharedPrefs = null;
    /**
     * Collects Bluetooth diagnostic text. It is appended to, not replaced, on each failed lookup.
     */
    private String internalInfo = "";
    private Button testPrinterButton = null;
    private Button saveDataButton = null;
    private Button closeButton = null;
    private Button btnEthOk = null;
    private EditText deviceIP = null;
    private EditText devicePort = null;
    private TextView txt_info = null;
    private RadioButton deviceSelectEthernet = null;
    private RadioButton deviceSelectUsb = null;
    private RadioButton deviceSelectBT = null;
    private LinearLayout layoutNet = null;
    private LinearLayout layoutUsb = null;
    private LinearLayout layoutBt = null;
    /**
     * Epson series spinner. Its positions line up with pSeriesModel, which bindSeries fills.
     */
    private Spinner spnEpson;
    private Spinner allUsbDevices = null;
    private Spinner allBlueToothDevices = null;
    /**
     * Taken from BluetoothAdapter.getDefaultAdapter on every refreshBlueToothDevices call. It
     * stays null on hardware without Bluetooth.
     */
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Per-device data for the USB spinner, in the same order as usbDevicesItemscls. The USB
     * listener reads entry i when spinner position i is picked.
     */
    private ArrayList<HashMap<String, String>> uspDevicesMap;
    /**
     * Per-device data for the Bluetooth spinner, in the same order as blueToothDevicesItemscls.
     * Each entry holds the device address, the name and its position.
     */
    private ArrayList<HashMap<String, String>> blueToothDevicesMap;
    /**
     * Display items for the two device spinners. ObjectsClassData.toString supplies the text shown
     * in each row.
     */
    LinkedList<ObjectsClassData> blueToothDevicesItemscls = new LinkedList<ObjectsClassData>();
    LinkedList<ObjectsClassData> usbDevicesItemscls = new LinkedList<ObjectsClassData>();

    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    PendingIntent mPermissionIntent;

    /**
     * ePOS2 printer for the kitchen model. initializeObject creates it and finalizeObject discards
     * it after a print result arrives.
     */
    private Printer mPrinter = null;

    /**
     * Parallel to the spnEpson entries. Index i is the ePOS2 series constant shown at spinner
     * position i.
     */
    List<Integer> pSeriesModel = new ArrayList<>();

    /**
     * The order of steps matters here. Preferences must be loaded before anything reads
     * KitchenGlobals.deviceType. The device lists must exist before setDefaultData binds them to
     * spinners. The view lookups happen inside the try, and setDefaultData runs after it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_layout);

        // The portrait_only boolean resource locks the screen to portrait, and otherwise to
        // landscape.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        //For Back Button
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);


        MemoryCache memoryCache = new MemoryCache();
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Fills the static KitchenGlobals fields (device type, IP, port, USB ids, Bluetooth
        // address and selection) from the preferences. Every later branch on deviceType relies on
        // this.
        KitchenGlobals.loadPreferences(sharedPrefs);

        txt_info = (TextView) findViewById(R.id.txt_info);


        context = this;
        mPermissionIntent = PendingIntent.getBroadcast(this, 0, new Intent(ACTION_USB_PERMISSION), 0);
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);

        // Attach and detach broadcasts both go to mUsbDeviceReceiver, so the USB list follows
        // plugging while the screen is open. onDestroy unregisters it.
        IntentFilter filter2 = new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        IntentFilter filter3 = new IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED);
        registerReceiver(mUsbDeviceReceiver, filter2);
        registerReceiver(mUsbDeviceReceiver, filter3);

        // The USB list is built for every device type, so it is ready if the user switches to USB
        // later.
        refreshUsbDevices();

        // Only the saved type needs its extra setup now. For Bluetooth the paired list is read.
        // For Epson the stored model and targets are read, and a Printer is built for the kitchen
        // model.
        if (KitchenGlobals.deviceType == 4) {
            refreshBlueToothDevices();
        } else if (KitchenGlobals.deviceType == 7) {
            cashprintermodel = M.getCashPrinterModel(context);
            cashprintertarget = M.getCashPrinterIP(context);
            kitchenprintermodel = M.getKitchenPrinterModel(context);
            kitchenprintertarget = M.getKitchenPrinterIP(context);
            initializeObject();
        }

        try {

            testPrinterButton = (Button) findViewById(R.id.printTest);
            saveDataButton = (Button) findViewById(R.id.saveAndClose);
            closeButton = (Button) findViewById(R.id.closeButton);
            btnEthOk = (Button) findViewById(R.id.btnEthOk);
            deviceSelectEthernet = (RadioButton) findViewById(R.id.deviceSelectEthernet);
            deviceSelectUsb = (RadioButton) findViewById(R.id.deviceSelectUsb);
            deviceSelectBT = (RadioButton) findViewById(R.id.deviceSelectBT);
            rbsunmi = (RadioButton) findViewById(R.id.rbSunmi);
            rbMswipe = (RadioButton) findViewById(R.id.rbMswipe);
            rbEpson = (RadioButton) findViewById(R.id.rbEpson);
            rbsunmi.setTypeface(AppConst.font_regular(context));
            rbMswipe.setTypeface(AppConst.font_regular(context));
            rbEpson.setTypeface(AppConst.font_regular(context));
            layoutNet = (LinearLayout) findViewById(R.id.lly_net);
            layoutUsb = (LinearLayout) findViewById(R.id.lly_usb);
            layoutBt = (LinearLayout) findViewById(R.id.lly_bt);
            layoutEpson = (LinearLayout) findViewById(R.id.llepson);
            llseries = (LinearLayout) findViewById(R.id.llseries);

            deviceIP = (EditText) findViewById(R.id.deviceIP);
            devicePort = (EditText) findViewById(R.id.devicePort);
            etepson = (EditText) findViewById(R.id.etepson);
            etepson.setTypeface(AppConst.font_regular(context));
            spnEpson = (Spinner) findViewById(R.id.spnEpson);

            // Shows only the layout for the current device type. It runs before the spinners are
            // looked up, since updateUi touches only the layouts and spnEpson.
            updateUi();

            allBlueToothDevices = (Spinner) findViewById(R.id.blueToothDevices);
            // Bluetooth selection. It copies the picked device's address into KitchenGlobals,
            // which savePreferences later writes.
            allBlueToothDevices.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Log.d(internalClassName, "Click spinner onItemSelected 1 BT");

                    //Get the spinner selected item data
                    if (parent.getId() == R.id.blueToothDevices) {
                        Log.d(internalClassName, "Click BlueTooth Spinner");
                        // The size check guards against a spinner position beyond the current map,
                        // for example after the map was rebuilt with fewer paired devices.
                        if (blueToothDevicesMap.size() > 0 && blueToothDevicesMap.size() > position) {
                            Log.d(internalClassName, "Click en device--XX.XX.XX.XX " + blueToothDevicesMap.get(position).get("DeviceAddress").toString());
                            KitchenGlobals.blueToothDeviceAdress = blueToothDevicesMap.get(position).get("DeviceAddress").toString();
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });


            allUsbDevices = (Spinner) findViewById(R.id.usbDevices);
            // USB selection. It copies the device, product and vendor ids of the picked entry into
            // KitchenGlobals. An entry that does not parse becomes 0, because 0 is passed as the
            // fallback.
            allUsbDevices.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Log.d(internalClassName, "Click en onItemSelected 2 USB");
                    //Get the spinner selected item data
                    if (parent.getId() == R.id.usbDevices) {
                        Log.d(internalClassName, "Click on device>>> " + KitchenGlobals.usbDeviceID);
                        if (uspDevicesMap.size() > 0) {
                            Log.d(internalClassName, "Click en device ID " + uspDevicesMap.get(position).get("usbDeviceID").toString());
                            HashMap<String, String> itemData = uspDevicesMap.get(position);
                            KitchenGlobals.usbDeviceID = KitchenGlobals.mathIntegerFromString(itemData.get("usbDeviceID").toString(), 0);
                            KitchenGlobals.usbProductID = KitchenGlobals.mathIntegerFromString(itemData.get("ProductID").toString(), 0);
                            KitchenGlobals.usbVendorID = KitchenGlobals.mathIntegerFromString(itemData.get("VendorID").toString(), 0);

                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                    // Do nothing here
                }
            });

            // Choosing a series updates kitchenprintermodel and rebuilds mPrinter for it. The
            // model is persisted only by the save button or by a discovery result.
            spnEpson.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Maps the spinner position to its ePOS2 constant. For example, position 1
                    // gives Printer.TM_M30, stored as its decimal string.
                    kitchenprintermodel = "" + String.valueOf(pSeriesModel.get(spnEpson.getSelectedItemPosition()));
                    initializeObject();
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                    // Do nothing here
                }
            });
            // Must run after the spnEpson listener is set. It fills pSeriesModel and the adapter,
            // then selects the stored model.
            bindSeries();

            // Clicking anywhere on the series row opens the spinner dropdown.
            llseries.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    spnEpson.performClick();
                }
            });

            // Init Button listener
            testPrinterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i(internalClassName, "testPrinterButton PRESSED");
                    // The typed IP and port are copied and saved before printing, so the test uses
                    // the values shown on screen rather than older saved ones.
                    updateNetCondigFronTextData();
                    KitchenGlobals.savePreferences(sharedPrefs);
                    testPrint();
                }
            });

            // Init Button listener
            btnEthOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i(internalClassName, "btnEthOk PRESSED");
                    // Hides the keyboard opened by the IP field, then saves and closes. The
                    // DeviceType extra is always the Ethernet button's label, whatever type is
                    // selected.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(deviceIP.getWindowToken(), 0);
                    updateNetCondigFronTextData();
                    KitchenGlobals.savePreferences(sharedPrefs);
                    Intent intent = new Intent();
                    intent.putExtra(getString(R.string.title_target), KitchenGlobals.deviceType);
                    intent.putExtra(getString(R.string.printername), "selected");
                    intent.putExtra(getString(R.string.DeviceType), deviceSelectEthernet.getText().toString());
                    setResult(RESULT_OK, intent);
                    KitchenPrintMainActivity.this.finish();
                }
            });

            // Init Button listener
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes without saving the typed IP or port. Radio changes made earlier are
                    // already saved by onRadioButtonClicked.
                    Log.i(internalClassName, "closeButton -> finish ACTIVITY");
                    KitchenPrintMainActivity.this.finish();
                }
            });

        /*
            Current Settings Saved
         */
            saveDataButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The label returned to the caller comes from the first checked button, in
                    // this order. It stays "Select Printer" when none is checked. Only the Epson
                    // branch also stores the chosen series through M.
                    String deviceType = "Select Printer";
                    if (deviceSelectBT.isChecked()) {
                        deviceType = deviceSelectBT.getText().toString();
                    } else if (deviceSelectEthernet.isChecked()) {
                        deviceType = deviceSelectEthernet.getText().toString();
                    } else if (deviceSelectUsb.isChecked()) {
                        deviceType = deviceSelectUsb.getText().toString();
                    } else if (rbsunmi.isChecked()) {
                        deviceType = rbsunmi.getText().toString();
                    } else if (rbMswipe.isChecked()) {
                        deviceType = rbMswipe.getText().toString();
                    } else if (rbEpson.isChecked()) {
                        deviceType = rbEpson.getText().toString();
                        M.setKitchenPrinterModel(
                                "" + String.valueOf(pSeriesModel.get(spnEpson.getSelectedItemPosition())), context);
                    }
                    Log.i(internalClassName, "saveDataButton -> Save data ");
                    updateNetCondigFronTextData();
                    KitchenGlobals.savePreferences(sharedPrefs);
                    Intent intent = new Intent();
                    intent.putExtra(getString(R.string.title_target), KitchenGlobals.deviceType);
                    intent.putExtra(getString(R.string.printername), "selected");
                    intent.putExtra(getString(R.string.DeviceType), deviceType);
                    setResult(RESULT_OK, intent);
                    KitchenPrintMainActivity.this.finish();
                }
            });

            // Starts Epson device discovery. The chosen target comes back in onActivityResult
            // under request code 101.
            etepson.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DiscoveryActivity.class);
                    startActivityForResult(intent, 101);
                }
            });

        } catch (NullPointerException e) {

            // Any failure while looking up or wiring widgets is only logged, and onCreate goes on
            // to setDefaultData.
            e.printStackTrace();
        } catch (Exception e) {

            e.printStackTrace();
        }

        // Syncs every widget with the loaded KitchenGlobals state, after the try block has looked
        // up the views.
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


    /**
     * A single unregisterReceiver call removes both registrations (attach and detach) made for
     * this receiver in onCreate.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(mUsbDeviceReceiver);
        super.onDestroy();
        Log.i(internalClassName, "onDestroy");
    }


    /**
     * onClick handler for the device-type radio buttons. The checked button sets
     * KitchenGlobals.deviceType, and the new type is saved at once. The cases that return and the
     * cases that break both end with setDefaultData and savePreferences. The only difference is
     * that the last three do it inside the case.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.deviceSelectEthernet:
                if (checked)
                    KitchenGlobals.deviceType = 1;
                updateUi();
                break;
            case R.id.deviceSelectUsb:
                if (checked)
                    KitchenGlobals.deviceType = 3;
                updateUi();
                break;
            case R.id.deviceSelectBT:
                if (checked)
                    KitchenGlobals.deviceType = 4;
                // The Bluetooth list is re-read every time this option is clicked. This can also
                // trigger the prompt to enable Bluetooth.
                refreshBlueToothDevices();
                updateUi();
                break;
            case R.id.rbSunmi:
                if (checked)
                    KitchenGlobals.deviceType = 5;
                updateUi();
                setDefaultData();
                KitchenGlobals.savePreferences(sharedPrefs);
                return;

            case R.id.rbMswipe:
                if (checked)
                    KitchenGlobals.deviceType = 6;
                updateUi();
                setDefaultData();
                KitchenGlobals.savePreferences(sharedPrefs);
                return;

            case R.id.rbEpson:
                if (checked)
                    KitchenGlobals.deviceType = 7;
                updateUi();
                setDefaultData();
                KitchenGlobals.savePreferences(sharedPrefs);
                return;
        }
        // Reached by the network, USB and Bluetooth cases. It redraws the widgets for the new type
        // and then persists it.
        setDefaultData();
        KitchenGlobals.savePreferences(sharedPrefs);
    }


    /**
     * Sends a sample ticket in the way the current device type needs. Type 5 prints directly
     * through the AidlUtil singleton. Type 7 runs the Epson test receipt. Types 1, 3 and 4 (and 0)
     * hand the text to KitchenPrintActivity.
     */
    public void testPrint() {

        Log.i(internalClassName, "testPrint");
        if (KitchenGlobals.deviceType == 5) {

            String str = Globals.getSunmiDemoText(this);
            Log.e(internalClassName, "testPrint:" + str);
            // The logo is printed only when logo.png exists in AppConst.folder_dir. The text and
            // the paper cut follow in either case.
            File file = new File(AppConst.folder_dir + "logo.png");
            if (file.exists()) {
                Bitmap bm1 = BitmapFactory.decodeFile(file.getAbsolutePath());
                AidlUtil.getInstance().printBitmap(bm1);
            }
            AidlUtil.getInstance().printText(str, PrintFormat.sunmi_font, true, false);
            AidlUtil.getInstance().cuttpaper();

        } else if (KitchenGlobals.deviceType == 6) {

            String str = Globals.getSunmiDemoText(this);
            Log.e(internalClassName, "testPrint:" + str);

            File file = new File(AppConst.folder_dir + "logo.png");
            if (file.exists()) {
                Bitmap bm1 = BitmapFactory.decodeFile(file.getAbsolutePath());
            }

        } else if (KitchenGlobals.deviceType == 7) {

            // EPSONPrintReceipt runs the test sequence itself. mPrinter is not used on this path.
            EPSONPrintReceipt epsonPrintReceipt = new EPSONPrintReceipt(context, this, null);
            epsonPrintReceipt.runPrintTestReceiptSequence();

        } else {

            // Demo text is sent as a plain-text ACTION_SEND intent to KitchenPrintActivity. The
            // extra "internal" set to "1" marks the text as coming from this screen.
            String str = KitchenGlobals.getDemoText(getResources(), this);
            Log.e(internalClassName, "testPrint:" + str);
            Intent intent = new Intent(this, KitchenPrintActivity.class);
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, str);
            intent.putExtra("internal", "1");
            intent.setType("text/plain");
            startActivity(intent);
        }

    }

    /**
     * Builds mPrinter for kitchenprintermodel. It returns true without creating anything when the
     * model is null or blank. It returns false only when the constructor throws, for example when
     * the model string is not a number, and it shows the exception to the user.
     */
    private boolean initializeObject() {
        if (kitchenprintermodel != null && kitchenprintermodel.trim().length() > 0) {
            try {
                // MODEL_ANK is the ePOS2 language argument. Integer.valueOf turns the stored
                // decimal string back into the series constant.
                mPrinter = new Printer(Integer.valueOf(kitchenprintermodel), Printer.MODEL_ANK, this);
            } catch (Exception e) {
                Log.d(internalClassName, "initializeObject() " + e.getMessage());
                ShowMsg.showException(e, "Printer", this);
                return false;
            }

            // The listener makes print results arrive in onPtrReceive.
            if (mPrinter != null) {
                mPrinter.setReceiveEventListener(this);
            }
        }

        return true;
    }


    /**
     * Copies the IP text as typed. The port goes through KitchenGlobals.mathIntegerFromString with
     * 9100 as the fallback value.
     */
    public void updateNetCondigFronTextData() {
        Log.i(internalClassName, "updateNetCondigFronTextData" + deviceIP.getText().toString());
        KitchenGlobals.deviceIP = deviceIP.getText().toString();
        KitchenGlobals.devicePort = KitchenGlobals.mathIntegerFromString(
                devicePort.getText().toString(), 9100);
    }

    /**
     * Pushes KitchenGlobals into the widgets. Exactly one radio button is checked, the one whose
     * code equals deviceType, and none is checked for an unknown type such as 0. It needs every
     * view field set, so it must run after the lookups in onCreate.
     */
    public void setDefaultData() {
        Log.i(internalClassName, "setDefaultData");
        deviceSelectEthernet.setChecked(KitchenGlobals.deviceType
                == 1);
        deviceSelectUsb.setChecked(KitchenGlobals.deviceType
                == 3);
        deviceSelectBT.setChecked(KitchenGlobals.deviceType
                == 4);
        rbsunmi.setChecked(KitchenGlobals.deviceType
                == 5);

        rbMswipe.setChecked(KitchenGlobals.deviceType
                == 6);

        rbEpson.setChecked(KitchenGlobals.deviceType
                == 7);


        // The IP and port fields are editable only for network type 1. For other types they still
        // show the saved values.
        deviceIP.setEnabled(KitchenGlobals.deviceType
                == 1);
        devicePort.setEnabled(KitchenGlobals.deviceType
                == 1);
        deviceIP.setText(KitchenGlobals.deviceIP);
        devicePort.setText(String.valueOf(KitchenGlobals.devicePort));
        //Put cursor at right of the texts.
        deviceIP.setSelection(deviceIP.getText().length());
        devicePort.setSelection(devicePort.getText().length());
        // The test button is disabled only for type 0, meaning no type chosen.
        testPrinterButton.setEnabled(KitchenGlobals.deviceType
                != 0);
        allUsbDevices.setEnabled(KitchenGlobals.deviceType
                == 3);
        // A new adapter is bound on each call, so the spinner shows the list objects that
        // currently exist. refreshUsbDevices replaces those objects rather than changing them in
        // place.
        if (KitchenGlobals.deviceType
                == 3) {
            ArrayAdapter<ObjectsClassData> adapter = new ArrayAdapter<ObjectsClassData>(this,
                    R.layout.business_type_row, R.id.txt, usbDevicesItemscls);
            allUsbDevices.setAdapter(adapter);
        }


        allBlueToothDevices.setEnabled(KitchenGlobals.deviceType
                == 4);
        if (KitchenGlobals.deviceType == 4) {
            ArrayAdapter<ObjectsClassData> adapter = new ArrayAdapter<ObjectsClassData>(this,
                    R.layout.business_type_row, R.id.txt, blueToothDevicesItemscls);
            Log.i(internalClassName, "BTSpinner");
            allBlueToothDevices.setAdapter(adapter);
            // blueToothSpinnerSelected is -1 when no saved address has matched a paired device. In
            // that case the spinner keeps its default first row.
            if (KitchenGlobals.blueToothSpinnerSelected != -1) {
                Log.i(internalClassName, "BTSpinner SET");
                allBlueToothDevices.setSelection(KitchenGlobals.blueToothSpinnerSelected);
            }
        }

        // For Epson the stored target from M is shown in etepson. For other types the whole Epson
        // block is hidden.
        if (KitchenGlobals.deviceType == 7) {
            layoutEpson.setVisibility(View.VISIBLE);
            etepson.setText(M.getKitchenPrinterIP(context));
        } else {
            layoutEpson.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(internalClassName, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // Checked before data and resultCode because the Bluetooth enable request returns no data.
        // The device list is refreshed only when the user allowed Bluetooth.
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == RESULT_OK) {
                Log.i(internalClassName, "onActivityResult BlueTooth ENABLED OK> refresh Devices");
                refreshBlueToothDevices();
            }
        } else if (data != null) {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case 101:
                        // Result from DiscoveryActivity. A non-null target is saved together with
                        // the series currently selected in spnEpson, and mPrinter is rebuilt for
                        // that series.
                        String target = data.getStringExtra(getString(R.string.title_target));
                        String printername = data.getStringExtra(getString(R.string.printername));
                        if (target != null) {
                            kitchenprintermodel = "" + String.valueOf(pSeriesModel.get(spnEpson.getSelectedItemPosition()));
                            M.setKitchenPrinterModel(kitchenprintermodel, context);
                            M.setKitchenPrinterIP(target, context);
                            etepson.setText(target);
                            initializeObject();
                        }
                        break;

                }
            }
        }
    }

    /**
     * Rebuilds the paired-device lists and returns true only when at least one paired device was
     * found. It returns false when there is no adapter, no paired device, or an exception.
     * Exceptions are logged and swallowed.
     */
    private boolean refreshBlueToothDevices() {
        Log.i(internalClassName, "refreshBlueToothDevices  ");
        blueToothDevicesMap = new ArrayList<HashMap<String, String>>();
        boolean ret = false;
        try {

            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBluetoothAdapter == null) {
                // Device does not support Bluetooth
                internalInfo = internalInfo + "No bluetooth adapter available";
                txt_info.setText("No bluetooth adapter available");
                return ret;
            }
            // The request does not wait. The bonded devices are still read right after it, and the
            // refresh after onActivityResult catches up.
            if (!mBluetoothAdapter.isEnabled()) {
                // Asks the user to enable Bluetooth. The answer arrives in onActivityResult under
                // REQUEST_ENABLE_BT, which triggers another refresh when the user allowed it.
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
            }

            // Positions count from 0 in the order of the bonded set. The map and the item list are
            // filled in the same loop, so spinner position i matches map entry i.
            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
            // If there are paired devices
            int posicion = 0;
            if (pairedDevices.size() > 0) {
                ret = true;
                if (blueToothDevicesMap != null) blueToothDevicesMap.clear();
                if (blueToothDevicesItemscls != null) blueToothDevicesItemscls.clear();
                for (BluetoothDevice device : pairedDevices) {
                    Log.i(internalClassName, "refreshBlueToothDevices pairedDevices:: " + device.getAddress());
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("DeviceAddress", String.valueOf(device.getAddress()));
                    map.put("DeviceName", String.valueOf(device.getName()));
                    // Remembers where the saved address sits in the new list. For example, if the
                    // saved address is the second paired device, blueToothSpinnerSelected becomes
                    // 1. With no match, the previous value is kept.
                    if (KitchenGlobals.blueToothDeviceAdress.equals(String.valueOf(device.getAddress()))) {
                        KitchenGlobals.blueToothSpinnerSelected = posicion;
                    }
                    map.put("posicion", String.valueOf(posicion));
                    blueToothDevicesMap.add(map);
                    blueToothDevicesItemscls.add(new ObjectsClassData(posicion, device.getAddress() + " " + device.getName()));
                    posicion++;
                }
                // Redraws the layouts once the list has been filled. It is skipped when there are
                // no paired devices.
                updateUi();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {

            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Fills the series spinner and pSeriesModel in step, one label and one ePOS2 constant per
     * entry, so both share one index. Then it selects the stored kitchen model. pSeriesModel is
     * cleared first so repeated calls do not append duplicates.
     */
    public void bindSeries() {
        pSeriesModel.clear();

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(context, R.layout.business_type_row, R.id.txt);

        spinnerArrayAdapter.add(context.getString(R.string.printerseries_m10));
        pSeriesModel.add(Printer.TM_M10);

        spinnerArrayAdapter.add(context.getString(R.string.printerseries_m30));
        pSeriesModel.add(Printer.TM_M30);

        spinnerArrayAdapter.add(context.getString(R.string.printerseries_p20));
        pSeriesModel.add(Printer.TM_P20);

        spinnerArrayAdapter.add(context.getString(R.string.printerseries_p60));
        pSeriesModel.add(Printer.TM_P60);

        spinnerArrayAdapter.add(context.getString(R.string.printerseries_p60ii));
        pSeriesModel.add(Printer.TM_P60II);

        spinnerArrayAdapter.add(context.getString(R.string.printerseries_p80));
        pSeriesModel.add(Printer.TM_P80);

        spinnerArrayAdapter.add(context.getString(R.string.printerseries_t20));
        pSeriesModel.add(Printer.TM_T20);

        spinnerArrayAdapter.add(context.getString(R.string.printerseries_t60));
        pSeriesModel.add(Printer.TM_T60);

        spinnerArrayAdapter.add(context.getString(R.string.printerseries_t70));
        pSeriesModel.add(Printer.TM_T70);

        spinnerArrayAdapter.add(context.getString(R.string.printerseries_t81));
        pSeriesModel.add(Printer.TM_T81);

        spinnerArrayAdapter.add(context.getString(R.string.printerseries_t82));
        pSeriesModel.add(Printer.TM_T82);

        spinnerArrayAdapter.add(context.getString(R.string.printerseries_t83));
        pSeriesModel.add(Printer.TM_T83);

        spinnerArrayAdapter.add(context.getString(R.string.printerseries_t83iii));
        pSeriesModel.add(Printer.TM_T83III);

        spinnerArrayAdapter.add(context.getString(R.string.printerseries_t88));
        pSeriesModel.add(Printer.TM_T88);

        spinnerArrayAdapter.add(context.getString(R.string.printerseries_t90));
        pSeriesModel.add(Printer.TM_T90);

        spinnerArrayAdapter.add(context.getString(R.string.printerseries_t90kp));
        pSeriesModel.add(Printer.TM_T90KP);

        spinnerArrayAdapter.add(context.getString(R.string.printerseries_t100));
        pSeriesModel.add(Printer.TM_T100);

        spinnerArrayAdapter.add(context.getString(R.string.printerseries_u220));
        pSeriesModel.add(Printer.TM_U220);

        spinnerArrayAdapter.add(context.getString(R.string.printerseries_u330));
        pSeriesModel.add(Printer.TM_U330);

        spinnerArrayAdapter.add(context.getString(R.string.printerseries_l90));
        pSeriesModel.add(Printer.TM_L90);

        spinnerArrayAdapter.add(context.getString(R.string.printerseries_h6000));
        pSeriesModel.add(Printer.TM_H6000);

        spnEpson.setAdapter(spinnerArrayAdapter);

        // The stored model is a decimal string. It is parsed and looked up in pSeriesModel to find
        // its spinner position. With no stored model, the first series is selected.
        if (M.getKitchenPrinterModel(context) != null && M.getKitchenPrinterModel(context).trim().length() > 0) {

            spnEpson.setSelection(pSeriesModel.indexOf(Integer.parseInt(M.getKitchenPrinterModel(context))));
        } else {
            spnEpson.setSelection(0);
        }

    }

    /**
     * Rebuilds the USB lists from the attached devices. uspDevicesMap and usbDevicesItemscls are
     * filled in the same loop, so spinner position i matches map entry i. pos is incremented
     * before use, so ObjectsClassData ids start at 1; for two devices they are 1 and 2. New list
     * objects are created, so an adapter already set keeps the old list until setDefaultData or the
     * USB receiver binds again.
     */
    private void refreshUsbDevices() {
        Log.i(internalClassName, "refreshUsbDevices");
        uspDevicesMap = new ArrayList<HashMap<String, String>>();
        UsbManager mUsbManager = (UsbManager) getSystemService(Context.USB_SERVICE);

        HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
        usbDevicesItemscls = new LinkedList<ObjectsClassData>();
        List<String> result = new ArrayList<>();
        int pos = 0;
        while (deviceIterator.hasNext()) {
            pos++;
            UsbDevice device = deviceIterator.next();
            Log.i(internalClassName, "VendorId=" + device.getVendorId() + " ProductId=" + device.getProductId() + " DeviceName=" + device.getDeviceName());
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("usbDeviceID", String.valueOf(device.getDeviceId()));
            map.put("DeviceName", String.valueOf(device.getDeviceName()));
            map.put("DeviceClass", String.valueOf(device.getDeviceClass()));
            map.put("DeviceSubclass", String.valueOf(device.getDeviceSubclass()));
            map.put("VendorID", String.valueOf(device.getVendorId()));
            map.put("ProductID", String.valueOf(device.getProductId()));
            map.put("InterfaceCount", String.valueOf(device.getInterfaceCount()));
            // Here posicion is always -1, unlike the Bluetooth map, where it holds the list
            // position.
            map.put("posicion", String.valueOf(-1));

            uspDevicesMap.add(map);
            result.add(String.valueOf(device.getDeviceId()));
            usbDevicesItemscls.add(new ObjectsClassData(pos, String.valueOf(device.getDeviceId()) + " " + device.getDeviceName()));
        }
    }

    /**
     * Rebuilds the USB lists on attach and detach, and rebinds the spinner adapter when USB is chosen.
     */
    private final BroadcastReceiver mUsbDeviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("BroadcastReceiver=", "onReceive 1 1");
            refreshUsbDevices();
            if (allUsbDevices != null && KitchenGlobals.deviceType == 3) {
                allUsbDevices.setAdapter(new ArrayAdapter<ObjectsClassData>(KitchenPrintMainActivity.this,
                        R.layout.business_type_row, R.id.txt, usbDevicesItemscls));
            }
        }
    };


    /**
     * Shows only the layout for the current deviceType and hides the other two connection layouts
     * first. For type 7 it also reselects the stored series in spnEpson. It never hides
     * layoutEpson itself; setDefaultData does that.
     */
    public void updateUi() {
        layoutNet.setVisibility(View.GONE);
        layoutUsb.setVisibility(View.GONE);
        layoutBt.setVisibility(View.GONE);

        if (KitchenGlobals.deviceType == 1)
            layoutNet.setVisibility(View.VISIBLE);
        if (KitchenGlobals.deviceType == 3)
            layoutUsb.setVisibility(View.VISIBLE);
        if (KitchenGlobals.deviceType == 4)
            layoutBt.setVisibility(View.VISIBLE);

        if (KitchenGlobals.deviceType == 7) {
            layoutEpson.setVisibility(View.VISIBLE);

            // pSeriesModel is empty until bindSeries runs, so this reselection is skipped when
            // updateUi is called earlier in onCreate.
            if (pSeriesModel != null && pSeriesModel.size() > 0) {
                if (M.getKitchenPrinterModel(context) != null && M.getKitchenPrinterModel(context).trim().length() > 0) {

                    spnEpson.setSelection(pSeriesModel.indexOf(Integer.parseInt(M.getKitchenPrinterModel(context))));
                } else {
                    spnEpson.setSelection(0);
                }
            }
        }

    }

    /**
     * ePOS2 result callback for mPrinter. Warnings are shown on the UI thread, and then a separate
     * thread ends the transaction and disconnects, so that printer I/O stays off the UI thread.
     */
    @Override
    public void onPtrReceive(final Printer printerObj, final int code, final PrinterStatusInfo status, final String printJobId) {
        runOnUiThread(new Runnable() {
            @Override
            public synchronized void run() {
                dispPrinterWarnings(status);

                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {

                        //* Interrupts the communication line for printing.
                        disconnectPrinter();
                    }
                });
                thread.start();
            }
        });
    }

    /**
     * Builds one message from the status flags that are set: paper near its end, then battery
     * level 1. It shows the message only if at least one flag applies. A null status shows
     * nothing.
     */
    private void dispPrinterWarnings(PrinterStatusInfo status) {

        String warningsMsg = "";

        if (status == null) {
            return;
        }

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
     * Each step is wrapped separately, so disconnect still runs when endTransaction fails, and
     * finalizeObject runs after both. Errors are posted to the UI thread because this method runs
     * on a worker thread.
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
     * Clears pending commands, detaches the listener so no further callbacks reach this activity,
     * and drops the reference. After this, initializeObject must run again before mPrinter can be
     * used.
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
     * The action-bar home arrow behaves like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Row item for the device spinners. ArrayAdapter displays toString, which is the name. The id
     * is the list position: from 0 for Bluetooth and from 1 for USB.
     */
    public class ObjectsClassData {
        int id;
        String name;

        public ObjectsClassData(int id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }

        public int getId() {
            return id;
        }
    }


}
