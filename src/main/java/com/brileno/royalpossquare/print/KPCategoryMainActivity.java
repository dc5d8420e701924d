/*
 * Lets the user set up a kitchen printer for one menu category and save it through DBPrinter as a
 * KitchenPrinterPojo. When the static kpPojo is non-null, its values seed the working fields and
 * saving updates that record; otherwise saving inserts a new one. The int deviceType is the shared
 * state: onRadioButtonClicked and onActivityResult change it, updateUi shows the matching panel,
 * and setDefaultData copies the working fields into the widgets. USB rows are rebuilt on attach
 * and detach broadcasts, Bluetooth rows come from bonded devices, and the Epson target comes back
 * from DiscoveryActivity. Saving reads the text fields back, writes the record, returns RESULT_OK
 * and finishes.
 */
package com.brileno.royalpossquare.print;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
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

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.database.DBPrinter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.model.KitchenPrinterPojo;
import com.brileno.royalpossquare.print.epson.DiscoveryActivity;
import com.brileno.royalpossquare.universalprinter.KitchenGlobals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class KPCategoryMainActivity extends AppCompatActivity {
    /**
     * Tag used by every Log call in this activity.
     */
    String internalClassName = "KPCategoryMainActivity";
    /**
     * Holds status text. Only refreshBlueToothDevices appends to it, when no Bluetooth adapter
     * exists.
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
    private Spinner allUsbDevices = null;
    private Spinner allBlueToothDevices = null;
    Context context;
    DBPrinter dbPrinter;
    /**
     * Bluetooth spinner rows. Each row sits at the same index as its entry in blueToothDevicesMap,
     * so a spinner position can be used directly as a map index.
     */
    LinkedList<ObjectsClassData> blueToothDevicesItemscls = new LinkedList<ObjectsClassData>();
    /**
     * USB spinner rows, kept at the same indexes as uspDevicesMap. refreshUsbDevices replaces this
     * list with a new object, so an adapter only shows the list that existed when setDefaultData
     * built it.
     */
    LinkedList<ObjectsClassData> usbDevicesItemscls = new LinkedList<ObjectsClassData>();
    private ArrayList<HashMap<String, String>> uspDevicesMap;
    private ArrayList<HashMap<String, String>> blueToothDevicesMap;
    /**
     * Index of the saved Bluetooth address among the bonded devices. It stays -1 until
     * refreshBlueToothDevices finds a match, and setDefaultData restores the selection only when
     * it is not -1.
     */
    int blueToothSpinnerSelected = -1;
    /**
     * Address of the chosen Bluetooth device, set from the saved record or from the Bluetooth
     * spinner and written by addPrinter.
     */
    String blueToothDeviceAdress = "";
    /**
     * IP text for the text-field types. For Epson it holds the discovery target string shown in
     * etepson.
     */
    String deviceIPtxt = "0.0.0.0";
    String catid;
    String link_code = "";
    String picturePath = "";
    String logoProcesed = "";
    /**
     * TCP port for Ethernet, 9100 by default. For Epson it carries the series code from
     * pSeriesModel rather than a port.
     */
    int devicePorttxt = 9100;
    // deviceType: 0 none, 1 ethernet, 3 usb, 4 bluetooth, 5 sunmi, 6 mswipe, 7 epson
    int usbDeviceID = 0, usbVendorID = 0, usbProductID = 0, deviceType = 0;
    /**
     * Action string of the PendingIntent built in onCreate.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    PendingIntent mPermissionIntent;
    /**
     * Request code for the Bluetooth enable prompt. It keeps that result apart from the Epson
     * discovery result (101) in onActivityResult.
     */
    private static final int REQUEST_ENABLE_BT = 1;
    private BluetoothAdapter mBluetoothAdapter;
    private Spinner spnEpson;
    EditText etepson, ettitle;
    RadioButton rbEpson, rbsunmi, rbMswipe;
    LinearLayout llseries, layoutEpson;

    /**
     * Setup runs in a fixed order: load the saved record into fields, register for USB broadcasts
     * and list the devices, look up the widgets, call updateUi and bindSeries, attach the
     * listeners, and finally call setDefaultData. setDefaultData must come last because it touches
     * every radio button, both text fields and both device spinners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kitchencat_main_layout);
        // The portrait_only resource flag picks the orientation: true forces portrait and false
        // forces landscape.
        boolean isTablet = getResources().getBoolean(R.bool.portrait_only);
        if (isTablet) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        context = this;
        ettitle = findViewById(R.id.ettitle);

        if (getIntent().getStringExtra("category") == null) {
            finish();
        } else {
            // catid is stored with the record by addPrinter through setCategoryid.
            catid = getIntent().getStringExtra("category");
        }

        getSupportActionBar().setTitle("Category Kitchen");
        dbPrinter = new DBPrinter(context);
        etepson = findViewById(R.id.etepson);
        etepson.setTypeface(AppConst.font_regular(context));

        // Edit mode. Values stored as strings are parsed with
        // KitchenGlobals.mathIntegerFromString, passing 0 as the second argument (9100 for the
        // port).
        if (kpPojo != null) {

            usbDeviceID = KitchenGlobals.mathIntegerFromString("" + kpPojo.getUsbDeviceID(), 0);
            usbVendorID = KitchenGlobals.mathIntegerFromString("" + kpPojo.getUsbVendorID(), 0);
            usbProductID = KitchenGlobals.mathIntegerFromString(kpPojo.getUsbProductID(), 0);
            link_code = kpPojo.getLink_code();
            picturePath = kpPojo.getPicturePath();
            blueToothDeviceAdress = kpPojo.getBlueToothDeviceAdress();
            deviceType = KitchenGlobals.mathIntegerFromString(kpPojo.getDeviceType() + "", 0);
            deviceIPtxt = kpPojo.getDeviceIP();

            // A null stored port becomes 0, not 9100. For an Epson record, 0 is the code of the
            // first series, so bindSeries selects row 0.
            if (kpPojo.getDevicePort() != null)
                devicePorttxt = KitchenGlobals.mathIntegerFromString(kpPojo.getDevicePort(), 9100);
            else
                devicePorttxt = 0;

            logoProcesed = kpPojo.getLogoProcesed();

            ettitle.setText(kpPojo.getPrinter_title());
            // The tag holds the fallback title "Kitchen Printer <id>", which addPrinter uses when
            // the title box is left blank.
            ettitle.setTag("Kitchen Printer " + kpPojo.getId());
            // A Bluetooth record loads the bonded list now so the saved address can set
            // blueToothSpinnerSelected. An Epson record puts its series code into etepson's tag,
            // which updateNetCondigFronTextData reads back as the port.
            if (deviceType == 4) {
                refreshBlueToothDevices();
            } else if (this.deviceType == 7) {
                etepson.setTag(devicePorttxt);
            }
        } else {
            // The default title is numbered one past the stored printer count. For example, 3
            // printers give "Kitchen Printer 4" as both the text and the fallback tag.
            int count = new DBPrinter(context).getPrinterCount() + 1;
            ettitle.setTag("Kitchen Printer " + count);
            ettitle.setText("Kitchen Printer " + count);
        }
        // Places the cursor after the title text.
        ettitle.setSelection(ettitle.getText().length());

        txt_info = (TextView) findViewById(R.id.txt_info);
        // permission
        mPermissionIntent = PendingIntent.getBroadcast(this, 0, new Intent(ACTION_USB_PERMISSION), 0);

        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        // register the broadcast receiver
        registerReceiver(mUsbDeviceReceiver, new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED));
        // Both attach and detach broadcasts go to mUsbDeviceReceiver, which rebuilds the USB
        // lists. onDestroy unregisters it.
        registerReceiver(mUsbDeviceReceiver, new IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED));

        // get the list of usb devices
        refreshUsbDevices();

        testPrinterButton = (Button) findViewById(R.id.printTest);
        saveDataButton = (Button) findViewById(R.id.saveAndClose);
        closeButton = (Button) findViewById(R.id.closeButton);
        btnEthOk = (Button) findViewById(R.id.btnEthOk);
        deviceSelectEthernet = (RadioButton) findViewById(R.id.deviceSelectEthernet);
        deviceSelectEthernet.setTypeface(AppConst.font_regular(context));
        deviceSelectUsb = (RadioButton) findViewById(R.id.deviceSelectUsb);
        deviceSelectUsb.setTypeface(AppConst.font_regular(context));
        deviceSelectBT = (RadioButton) findViewById(R.id.deviceSelectBT);
        deviceSelectBT.setTypeface(AppConst.font_regular(context));
        rbsunmi = findViewById(R.id.rbSunmi);
        rbsunmi.setTypeface(AppConst.font_regular(context));
        rbEpson = findViewById(R.id.rbEpson);
        rbEpson.setTypeface(AppConst.font_regular(context));
        rbMswipe = findViewById(R.id.rbMswipe);
        rbMswipe.setTypeface(AppConst.font_regular(context));
        layoutNet = (LinearLayout) findViewById(R.id.lly_net);
        layoutUsb = (LinearLayout) findViewById(R.id.lly_usb);
        layoutBt = (LinearLayout) findViewById(R.id.lly_bt);
        layoutEpson = (LinearLayout) findViewById(R.id.llepson);
        llseries = (LinearLayout) findViewById(R.id.llseries);
        deviceIP = (EditText) findViewById(R.id.deviceIP);
        devicePort = (EditText) findViewById(R.id.devicePort);
        spnEpson = (Spinner) findViewById(R.id.spnEpson);

        // updateUi shows the panel for the loaded deviceType. bindSeries then fills the Epson
        // spinner and selects the row whose code equals devicePorttxt.
        updateUi();
        bindSeries();

        allBlueToothDevices = (Spinner) findViewById(R.id.blueToothDevices);
        // The chosen position indexes blueToothDevicesMap. The size check ignores positions past
        // the end of the map. The chosen address is kept in blueToothDeviceAdress for addPrinter.
        allBlueToothDevices.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                Log.d(internalClassName, "Click spinner onItemSelected 1 BT");
                if (parent.getId() == R.id.blueToothDevices) {
                    Log.d(internalClassName, "Click BlueTooth Spinner");
                    if (blueToothDevicesMap.size() > 0 && blueToothDevicesMap.size() > pos) {

                        Log.d(internalClassName, "Click en device--XX.XX.XX.XX " + blueToothDevicesMap.get(pos).get("DeviceAddress").toString());
                        blueToothDeviceAdress = blueToothDevicesMap.get(pos).get("DeviceAddress").toString();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Spinner Drop down elements
        allUsbDevices = (Spinner) findViewById(R.id.usbDevices);
        // Same pattern as the Bluetooth spinner: the position indexes uspDevicesMap, and the
        // device, product and vendor ids are copied into the fields that addPrinter saves.
        allUsbDevices.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                Log.d(internalClassName, "Click en onItemSelected 2 USB");
                if (parent.getId() == R.id.usbDevices) {
                    Log.d(internalClassName, "Click on device>>> " + KitchenGlobals.usbDeviceID);
                    if (uspDevicesMap.size() > 0 && uspDevicesMap.size() > pos) {
                        Log.d(internalClassName, "Click en device ID " + uspDevicesMap.get(pos).get("usbDeviceID").toString());
                        HashMap<String, String> deviceLocal = uspDevicesMap.get(pos);

                        usbDeviceID = KitchenGlobals.mathIntegerFromString(deviceLocal.get("usbDeviceID").toString(), 0);
                        usbProductID = KitchenGlobals.mathIntegerFromString(deviceLocal.get("ProductID").toString(), 0);
                        usbVendorID = KitchenGlobals.mathIntegerFromString(deviceLocal.get("VendorID").toString(), 0);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Tapping anywhere on the series row opens the Epson spinner's dropdown.
        llseries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spnEpson.performClick();
            }
        });
        // The test button stays hidden, but setDefaultData still sets its enabled state from
        // deviceType.
        testPrinterButton.setVisibility(View.GONE);
        // Agregar Nueva Printer Ethernet
        btnEthOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard, reads the IP and port back from the fields, and saves with
                // the Ethernet radio's label as the printer name whatever deviceType is. It then
                // returns RESULT_OK to the caller.
                Log.i(internalClassName, "btnEthOk PRESSED");
                InputMethodManager inputManager = (InputMethodManager) KPCategoryMainActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(deviceIP.getWindowToken(), 0);
                updateNetCondigFronTextData();
                addPrinter(deviceSelectEthernet.getText().toString());
                Intent data = new Intent();
                setResult(RESULT_OK, data);
                finish();
            }
        });
        // cerrar Activity No guarda
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes without saving or setting a result, so the caller gets the default
                // RESULT_CANCELED.
                Log.i(internalClassName, "closeButton -> finish ACTIVITY");
                finish();
            }
        });
        // Guarda y cierra Activity
        saveDataButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The printer name is the label of the first checked radio, tested in this order.
                // It stays "Select Printer" when none is checked.
                String name = "Select Printer";
                if (deviceSelectBT.isChecked()) {
                    name = deviceSelectBT.getText().toString();
                } else if (deviceSelectEthernet.isChecked()) {
                    name = deviceSelectEthernet.getText().toString();
                } else if (deviceSelectUsb.isChecked()) {
                    name = deviceSelectUsb.getText().toString();
                } else if (rbsunmi.isChecked()) {
                    name = rbsunmi.getText().toString();
                } else if (rbMswipe.isChecked()) {
                    name = rbMswipe.getText().toString();
                } else if (rbEpson.isChecked()) {
                    name = rbEpson.getText().toString();
                }

                Log.i(internalClassName, "saveDataButton -> Save data ");
                // The text fields must be read before addPrinter, because addPrinter only reads
                // the working fields.
                updateNetCondigFronTextData();
                addPrinter(name);
                Intent data = new Intent();
                setResult(RESULT_OK, data);
                finish();
            }
        });
        // Opens Epson discovery with request code 101. onActivityResult takes the returned target
        // and series.
        etepson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DiscoveryActivity.class);
                startActivityForResult(intent, 101);
            }
        });
        // Copies the loaded or default values into the widgets once all of them exist.
        setDefaultData();
    }

    /**
     * Builds a record from the working fields, storing numbers as strings. The title falls back to
     * the tag when the trimmed text is empty; for example, "   " saves as "Kitchen Printer 4".
     * With no kpPojo the record is inserted; otherwise it keeps kpPojo's id and replaces that row
     * through updatePrinterCategory.
     */
    private void addPrinter(String name) {

        KitchenPrinterPojo kp = new KitchenPrinterPojo();
        kp.setPrinter_name(name);
        kp.setUsbVendorID(usbVendorID + "");
        kp.setUsbProductID(usbProductID + "");
        kp.setUsbDeviceID(usbDeviceID + "");
        kp.setPicturePath(picturePath);
        kp.setLogoProcesed(logoProcesed);
        kp.setBlueToothDeviceAdress(blueToothDeviceAdress);
        kp.setLink_code(link_code);
        kp.setCategoryid(catid);
        kp.setDeviceIP(deviceIPtxt);
        kp.setDevicePort(devicePorttxt + "");
        kp.setDeviceType(deviceType + "");
        Log.d(internalClassName, deviceIPtxt + " " + deviceType);
        String tittle = ettitle.getTag().toString();
        kp.setPrinter_title(ettitle.getText().toString().trim().length() > 0 ? ettitle.getText().toString() : tittle);
        if (KPCategoryMainActivity.kpPojo == null)
            dbPrinter.addPrinter(kp);
        else {
            kp.setId(KPCategoryMainActivity.kpPojo.getId());
            dbPrinter.updatePrinterCategory(kp);
        }

    }

    // variables estaticas del objeto
    public static KitchenPrinterPojo kpPojo;

    /**
     * The lifecycle callbacks below only log, apart from onDestroy.
     */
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
        // Releases the receiver that onCreate registered for USB attach and detach.
        unregisterReceiver(mUsbDeviceReceiver);
        super.onDestroy();
        Log.i(internalClassName, "onDestroy");
    }

    /**
     * Maps the tapped radio to deviceType: Ethernet 1, USB 3, Bluetooth 4, Sunmi 5, Mswipe 6,
     * Epson 7. updateUi and setDefaultData then bring the panels and the checked state into line,
     * so only the radio matching deviceType stays checked.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();

        switch (view.getId()) {
            case R.id.deviceSelectBT:
                if (checked)
                    deviceType = 4;
                // The bonded list is refreshed before setDefaultData so the new spinner adapter
                // gets the current rows and the restored selection.
                refreshBlueToothDevices();
                updateUi();
                setDefaultData();
                break;
            case R.id.deviceSelectEthernet:
                if (checked)
                    deviceType = 1;
                updateUi();
                setDefaultData();
                break;
            case R.id.deviceSelectUsb:
                if (checked)
                    deviceType = 3;
                updateUi();
                setDefaultData();
                break;
            case R.id.rbSunmi:
                if (checked)
                    deviceType = 5;
                updateUi();
                setDefaultData();
                break;
            case R.id.rbMswipe:
                if (checked)
                    deviceType = 6;
                updateUi();
                setDefaultData();
                break;
            case R.id.rbEpson:
                if (checked)
                    deviceType = 7;
                updateUi();
                setDefaultData();
                break;
            // An unknown view only syncs the widgets again, leaving deviceType as it was.
            default:
                setDefaultData();
                break;
        }

    }


    public void updateNetCondigFronTextData() {
        Log.i(internalClassName, "updateNetCondigFronTextData");
        if (deviceType == 7) {
            this.deviceIPtxt = etepson.getText().toString();
            // For Epson, devicePorttxt holds the printer series code, not a TCP port. The tag on
            // etepson is parsed as an int and saved as the port. The tag holds a numeric code
            // once an Epson record is loaded or after discovery returns; with no tag the code of
            // the series shown in spnEpson is used (the first row while no series was picked).
            devicePorttxt = etepson.getTag() != null ? Integer.parseInt(etepson.getTag().toString())
                    : pSeriesModel.get(Math.max(0, spnEpson.getSelectedItemPosition()));
        } else {
            // Every type other than Epson, not only Ethernet, takes its IP and port from these two
            // fields. setDefaultData fills them from the working fields, so values the user did
            // not edit are saved back unchanged.
            deviceIPtxt = deviceIP.getText().toString();
            this.devicePorttxt = KitchenGlobals.mathIntegerFromString(devicePort.getText().toString(), 9100);

        }

    }

    /**
     * Sends the working state to the widgets. Each radio's checked state is a comparison with
     * deviceType, so at most one ends up checked. The IP and port fields are editable only for
     * Ethernet, though they always show the current values.
     */
    public void setDefaultData() {
        Log.i(internalClassName, "setDefaultData");
        deviceSelectEthernet.setChecked(this.deviceType == 1);
        deviceSelectUsb.setChecked(this.deviceType == 3);
        deviceSelectBT.setChecked(this.deviceType == 4);
        rbsunmi.setChecked(this.deviceType == 5);
        rbMswipe.setChecked(this.deviceType == 6);
        rbEpson.setChecked(this.deviceType == 7);

        this.deviceIP.setEnabled(this.deviceType == 1);
        this.devicePort.setEnabled(this.deviceType == 1);
        deviceIP.setText(deviceIPtxt + "");
        this.devicePort.setText(devicePorttxt + "");

        deviceIP.setSelection(deviceIP.getText().length());
        devicePort.setSelection(devicePort.getText().length());

        testPrinterButton.setEnabled(this.deviceType != 0);
        allUsbDevices.setEnabled(this.deviceType == 3);
        // A new adapter is built on each call because refreshUsbDevices replaces
        // usbDevicesItemscls. Reusing an old adapter would keep showing the old list.
        if (this.deviceType == 3) {
            ArrayAdapter<KPCategoryMainActivity.ObjectsClassData> adapter = new ArrayAdapter<KPCategoryMainActivity.ObjectsClassData>(this, R.layout.business_type_row, R.id.txt, usbDevicesItemscls);
            allUsbDevices.setAdapter(adapter);
        }

        allBlueToothDevices.setEnabled(this.deviceType == 4);
        if (this.deviceType == 4) {
            ArrayAdapter<KPCategoryMainActivity.ObjectsClassData> adapter = new ArrayAdapter<KPCategoryMainActivity.ObjectsClassData>(this, R.layout.business_type_row, R.id.txt, blueToothDevicesItemscls);
            Log.i(internalClassName, "BTSpinner");
            allBlueToothDevices.setAdapter(adapter);
            // Restores the row matching the saved Bluetooth address.
            if (blueToothSpinnerSelected != -1) {
                Log.i(internalClassName, "BTSpinner SET");
                allBlueToothDevices.setSelection(blueToothSpinnerSelected);
            }


        }
        // Epson shows the discovery field, prefilled with the stored target.
        if (this.deviceType == 7) {
            layoutEpson.setVisibility(View.VISIBLE);
            etepson.setText(deviceIPtxt);
        } else {

            // Only this branch hides the Epson panel; updateUi only ever shows it.
            layoutEpson.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(internalClassName, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // Only an accepted Bluetooth prompt triggers a refresh.
        if (requestCode == REQUEST_ENABLE_BT) {
            // When the request to enable Bluetooth returns. Only an accepted request refreshes;
            // after a refusal a refresh would prompt again.
            if (resultCode == RESULT_OK) {
                Log.i(internalClassName, "onActivityResult BlueTooth ENABLED OK> refresh Devices");
                // ok, lets refresh de devices
                refreshBlueToothDevices();
            }
        } else if (data != null) {
            // A discovery result counts only when it is RESULT_OK with request code 101 and
            // carries a target extra.
            if (resultCode == RESULT_OK && requestCode == 101) {

                String target = data.getStringExtra(getString(R.string.title_target));
                String printerSeries = data.getStringExtra(getString(R.string.printername));
                if (target != null) {
                    // The series code comes from the spinner's current row, not from the discovery
                    // result. It is stored as the tag string that updateNetCondigFronTextData
                    // later parses into devicePorttxt.
                    String chk_typeprinter = String.valueOf(pSeriesModel.get(spnEpson.getSelectedItemPosition()));
                    deviceType = 7;
                    this.deviceIPtxt = target;
                    etepson.setText(target);
                    etepson.setTag(chk_typeprinter);
                }

            }
        }
    }

    /**
     * Lists the bonded Bluetooth devices into blueToothDevicesMap and blueToothDevicesItemscls and
     * returns true when at least one was listed. With no adapter it shows a message and returns
     * false. If Bluetooth is off, it starts the enable prompt and still reads the bonded set; an
     * accepted prompt calls this method again.
     */
    private boolean refreshBlueToothDevices() {
        Log.i(internalClassName, "refreshBlueToothDevices  ");
        blueToothDevicesMap = new ArrayList<HashMap<String, String>>();
        boolean blueToothDevicesFound = false;

        try {
            //Get a reference to the device's BluetoothAdapter.
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBluetoothAdapter == null) {
                internalInfo += "No bluetooth adapter available";
                txt_info.setText("No bluetooth adapter available");
                return blueToothDevicesFound;
            }

            //If Bluetooth hasn't been enabled, prompt the user to enable Bluetooth.
            if (!mBluetoothAdapter.isEnabled()) {

                Intent enableBluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);

                startActivityForResult(enableBluetoothIntent, REQUEST_ENABLE_BT);
            }
            // The rows follow the iteration order of the bonded set, and a spinner position means
            // that same order.
            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
            if (pairedDevices.size() > 0) {

                int count = 0;
                // Loop through paired devices
                if (blueToothDevicesMap != null) {
                    blueToothDevicesMap.clear();
                }
                if (blueToothDevicesItemscls != null) {

                    blueToothDevicesItemscls.clear();
                }

                for (BluetoothDevice device : pairedDevices) {
                    Log.i(internalClassName, "refreshBlueToothDevices pairedDevices:: " + device.getAddress());

                    HashMap<String, String> localDevice = new HashMap<String, String>();
                    localDevice.put("DeviceAddress", String.valueOf(device.getAddress()));
                    localDevice.put("DeviceName", String.valueOf(device.getName()));
                    // Remembers where the saved address falls. For example, if it matches the
                    // third bonded device, blueToothSpinnerSelected becomes 2.
                    if (blueToothDeviceAdress.equals(String.valueOf(device.getAddress())))
                        blueToothSpinnerSelected = count;
                    localDevice.put("posicion", String.valueOf(count));
                    blueToothDevicesMap.add(localDevice);
                    blueToothDevicesItemscls.add(new ObjectsClassData(count, device.getAddress() + " " + device.getName()));
                    blueToothDevicesFound = true;
                    count++;
                }

                updateUi();
            }

        } catch (NullPointerException e) {
            e.printStackTrace();

        } catch (Exception e) {

            e.printStackTrace();
        }
        return blueToothDevicesFound;

    }

    /**
     * Rebuilds the USB lists on attach or detach. The spinner only picks up the new list when
     * setDefaultData next runs with deviceType 3.
     */
    private final BroadcastReceiver mUsbDeviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("BroadcastReceiver=", "onReceive 1 1");
            refreshUsbDevices();
        }
    };

    /**
     * Rebuilds uspDevicesMap and usbDevicesItemscls together from UsbManager's device list, in
     * iteration order. count is incremented before use, so row ids start at 1 while positions
     * start at 0; for example, two devices get ids 1 and 2 at positions 0 and 1. The spinner
     * listener uses the position, not the id.
     */
    private void refreshUsbDevices() {
        Log.i(internalClassName, "refreshUsbDevices");
        uspDevicesMap = new ArrayList<HashMap<String, String>>();
        UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
        int count = 0;
        usbDevicesItemscls = new LinkedList<KPCategoryMainActivity.ObjectsClassData>();
        List<String> usbDevices = new ArrayList<String>();
        while (deviceIterator.hasNext()) {
            count++;
            UsbDevice device = deviceIterator.next();
            Log.i(internalClassName, "VendorId=" + device.getVendorId() + " ProductId=" + device.getProductId() + " DeviceName=" + device.getDeviceName());

            HashMap<String, String> localDevice = new HashMap<String, String>();
            localDevice.put("usbDeviceID", String.valueOf(device.getDeviceId()));
            localDevice.put("DeviceName", String.valueOf(device.getDeviceName()));
            localDevice.put("DeviceClass", String.valueOf(device.getDeviceClass()));
            localDevice.put("DeviceSubclass", String.valueOf(device.getDeviceSubclass()));
            localDevice.put("VendorID", String.valueOf(device.getVendorId()));
            localDevice.put("ProductID", String.valueOf(device.getProductId()));
            localDevice.put("InterfaceCount", String.valueOf(device.getInterfaceCount()));
            localDevice.put("posicion", String.valueOf(-1));
            uspDevicesMap.add(localDevice);
            usbDevices.add(String.valueOf(device.getDeviceId()));
            usbDevicesItemscls.add(new ObjectsClassData(count, String.valueOf(device.getDeviceId()) + " " + device.getDeviceName()));

        }


    }

    /**
     * Hides the three connection panels, then shows the one matching deviceType. For Epson it also
     * moves the series spinner to the row whose code equals devicePorttxt, with a missing code
     * (-1) clamped to row 0. For example, code 19 selects position 12, the t83iii row.
     */
    public void updateUi() {
        layoutNet.setVisibility(View.GONE);
        layoutUsb.setVisibility(View.GONE);
        layoutBt.setVisibility(View.GONE);
        if (deviceType == 1) {
            layoutNet.setVisibility(View.VISIBLE);
        }
        if (deviceType == 3) {
            layoutUsb.setVisibility(View.VISIBLE);
        }
        if (deviceType == 4) {
            layoutBt.setVisibility(View.VISIBLE);
        }
        if (deviceType == 7) {
            layoutEpson.setVisibility(View.VISIBLE);
            if (pSeriesModel != null) {
                if (pSeriesModel.size() > 0) {
                    if (devicePorttxt >= 0) {
                        spnEpson.setSelection(Math.max(0, pSeriesModel.indexOf(devicePorttxt)));

                    } else
                        spnEpson.setSelection(0);
                }
            }
        }
    }

    /**
     * A spinner row. ArrayAdapter shows toString() in R.id.txt, so the row's label is its name.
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

    /**
     * Series code for each Epson spinner row, indexed by row position. Codes do not match
     * positions; for example, row 13 holds code 12.
     */
    List<Integer> pSeriesModel = new ArrayList<>();

    /**
     * Fills the Epson spinner with 21 series, adding each label and code in the same order so the
     * two lists stay aligned. The code list is cleared first so repeated calls do not duplicate
     * entries.
     */
    public void bindSeries() {
        pSeriesModel.clear();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.business_type_row, R.id.txt);

        adapter.add(context.getString(R.string.printerseries_m10));
        pSeriesModel.add(0);

        adapter.add(context.getString(R.string.printerseries_m30));
        pSeriesModel.add(1);

        adapter.add(context.getString(R.string.printerseries_p20));
        pSeriesModel.add(2);

        adapter.add(context.getString(R.string.printerseries_p60));
        pSeriesModel.add(3);

        adapter.add(context.getString(R.string.printerseries_p60ii));
        pSeriesModel.add(4);

        adapter.add(context.getString(R.string.printerseries_p80));
        pSeriesModel.add(5);

        adapter.add(context.getString(R.string.printerseries_t20));
        pSeriesModel.add(6);

        adapter.add(context.getString(R.string.printerseries_t60));
        pSeriesModel.add(7);

        adapter.add(context.getString(R.string.printerseries_t70));
        pSeriesModel.add(8);

        adapter.add(context.getString(R.string.printerseries_t81));
        pSeriesModel.add(9);

        adapter.add(context.getString(R.string.printerseries_t82));
        pSeriesModel.add(10);

        adapter.add(context.getString(R.string.printerseries_t83));
        pSeriesModel.add(11);

        // Codes 19 and 20 sit between lower codes, so lookups must go through indexOf rather than
        // treating the code as the position.
        adapter.add(context.getString(R.string.printerseries_t83iii));
        pSeriesModel.add(19);

        adapter.add(context.getString(R.string.printerseries_t88));
        pSeriesModel.add(12);

        adapter.add(context.getString(R.string.printerseries_t90));
        pSeriesModel.add(13);

        adapter.add(context.getString(R.string.printerseries_t90kp));
        pSeriesModel.add(14);

        adapter.add(context.getString(R.string.printerseries_t100));
        pSeriesModel.add(20);

        adapter.add(context.getString(R.string.printerseries_u220));
        pSeriesModel.add(15);

        adapter.add(context.getString(R.string.printerseries_u330));
        pSeriesModel.add(16);

        adapter.add(context.getString(R.string.printerseries_l90));
        pSeriesModel.add(17);

        adapter.add(context.getString(R.string.printerseries_h6000));
        pSeriesModel.add(18);


        spnEpson.setAdapter(adapter);
        if (devicePorttxt >= 0) {
            // For Epson records devicePorttxt carries the series code, so the spinner position is
            // looked up by that value. Any other port (e.g. the default 9100) selects the first row.
            spnEpson.setSelection(Math.max(0, pSeriesModel.indexOf(devicePorttxt)));

        } else
            spnEpson.setSelection(0);
    }

    /**
     * The home arrow acts as back, which leaves without saving.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
