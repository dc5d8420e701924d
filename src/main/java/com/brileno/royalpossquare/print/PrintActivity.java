package com.brileno.royalpossquare.print;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.print.netprint.AsyncPrintCallBack;
import com.brileno.royalpossquare.universalprinter.Globals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Prints a text receipt on the cash printer and closes. The screens send the text with
 * ACTION_SEND in Intent.EXTRA_TEXT; "internal" = "1" marks text written by the app, whose $...$
 * markup tokens become ESC/POS commands (see {@link #toEscPos}). The printer is the one set up in
 * PrintMainActivity (Globals): deviceType 1 Ethernet (deviceIP:devicePort), 3 USB (usbDeviceID,
 * asking for the USB permission first when needed) and 4 Bluetooth (blueToothDeviceAdress, serial
 * port profile). The built-in Sunmi (5) and the EPSON (7) printers are driven by the screens
 * themselves, so any other type only tells the user that no printer is set up.
 * The result comes back through AsyncPrintCallBack on the main thread.
 */
public class PrintActivity extends AppCompatActivity implements AsyncPrintCallBack {

    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    /**
     * Serial port profile, the service receipt printers offer over Bluetooth.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final int CONNECT_TIMEOUT = 5000;
    private static final Pattern TOKEN = Pattern.compile("\\$([a-z0-9_]+)\\$");

    String TAG = "PrintActivity";
    Context context;
    TextView txt_info;
    SharedPreferences sharedPrefs;

    // The printer the text goes to, filled by loadPrinter().
    int deviceType = 0;
    String deviceIP = "";
    int devicePort = 9100;
    int usbDeviceID = 0, usbVendorID = 0, usbProductID = 0;
    String blueToothDeviceAdress = "";
    String printerName = "";

    byte[] data;
    private boolean usbReceiverRegistered = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print);
        context = this;
        txt_info = findViewById(R.id.txt_info);

        String text = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        if (!Intent.ACTION_SEND.equals(getIntent().getAction()) || text == null) {
            finish();
            return;
        }
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        loadPrinter();
        data = toEscPos(text, "1".equals(getIntent().getStringExtra("internal")));

        statusChange();
        if (deviceType == 1) {
            printNet();
        } else if (deviceType == 3) {
            printUsb();
        } else if (deviceType == 4) {
            printBluetooth();
        } else {
            Toast.makeText(context, R.string.print_no_printer, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Reads the cash printer from the saved printer settings.
     */
    protected void loadPrinter() {
        Globals.loadPreferences(sharedPrefs);
        deviceType = Globals.deviceType;
        deviceIP = Globals.deviceIP;
        devicePort = Globals.devicePort;
        usbDeviceID = Globals.usbDeviceID;
        usbVendorID = Globals.usbVendorID;
        usbProductID = Globals.usbProductID;
        blueToothDeviceAdress = Globals.blueToothDeviceAdress;
        printerName = M.getCashPrinterName(context);
    }

    /**
     * Turns the app's receipt markup into ESC/POS bytes. With markup, the text starts with ESC @
     * (reset) and each known token is replaced by its command:
     * $intro$ line feed; $cutt$ partial cut; $drawer$ / $drawer2$ open the cash drawer on pin 2 /
     * pin 5; $al_center$ centre; $bold$ / $unbold$ emphasis on / off; $big$ normal size and font
     * (ends any of the larger sizes and $small$); $small$ the small font; $bigw$ double width;
     * $bigh$ double height; $bighw$ and $bigl$ double width and height; $codepage3$ character
     * table 3 (PC860), in which the rest of the text is then encoded. Other $...$ text is printed
     * as it stands. Without markup the text is printed as it stands, in PC437.
     */
    static byte[] toEscPos(String text, boolean markup) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Charset charset = Charset.forName("IBM437");
        if (!markup) {
            write(out, text.getBytes(charset));
            return out.toByteArray();
        }
        write(out, new byte[]{0x1B, 0x40});
        Matcher m = TOKEN.matcher(text);
        int last = 0;
        while (m.find()) {
            byte[] command = null;
            switch (m.group(1)) {
                case "intro":
                    command = new byte[]{0x0A};
                    break;
                case "cutt":
                    command = new byte[]{0x1D, 0x56, 0x01};
                    break;
                case "drawer":
                    command = new byte[]{0x1B, 0x70, 0x00, 0x19, (byte) 0xFA};
                    break;
                case "drawer2":
                    command = new byte[]{0x1B, 0x70, 0x01, 0x19, (byte) 0xFA};
                    break;
                case "al_center":
                    command = new byte[]{0x1B, 0x61, 0x01};
                    break;
                case "bold":
                    command = new byte[]{0x1B, 0x45, 0x01};
                    break;
                case "unbold":
                    command = new byte[]{0x1B, 0x45, 0x00};
                    break;
                case "big":
                    command = new byte[]{0x1D, 0x21, 0x00, 0x1B, 0x4D, 0x00};
                    break;
                case "small":
                    command = new byte[]{0x1B, 0x4D, 0x01};
                    break;
                case "bigw":
                    command = new byte[]{0x1D, 0x21, 0x10};
                    break;
                case "bigh":
                    command = new byte[]{0x1D, 0x21, 0x01};
                    break;
                case "bighw":
                case "bigl":
                    command = new byte[]{0x1D, 0x21, 0x11};
                    break;
                case "codepage3":
                    command = new byte[]{0x1B, 0x74, 0x03};
                    break;
            }
            if (command != null) {
                write(out, text.substring(last, m.start()).getBytes(charset));
                write(out, command);
                if (m.group(1).equals("codepage3")) {
                    charset = Charset.forName("IBM860");
                }
                last = m.end();
            }
        }
        write(out, text.substring(last).getBytes(charset));
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, byte[] bytes) {
        out.write(bytes, 0, bytes.length);
    }

    /**
     * Runs the transfer off the main thread and reports the outcome on it.
     */
    private void send(final PrintJob job) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    job.print();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            printResult(printerName);
                        }
                    });
                } catch (final Exception e) {
                    Log.d(TAG, "print error:" + e.getMessage());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            printErrorResult(printerName);
                        }
                    });
                }
            }
        }).start();
    }

    interface PrintJob {
        void print() throws Exception;
    }

    private void printNet() {
        send(new PrintJob() {
            @Override
            public void print() throws Exception {
                Socket socket = new Socket();
                try {
                    socket.connect(new InetSocketAddress(deviceIP, devicePort), CONNECT_TIMEOUT);
                    OutputStream os = socket.getOutputStream();
                    os.write(data);
                    os.flush();
                } finally {
                    socket.close();
                }
            }
        });
    }

    private void printBluetooth() {
        send(new PrintJob() {
            @Override
            public void print() throws Exception {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter == null) {
                    throw new IOException("No bluetooth adapter available");
                }
                BluetoothDevice device = adapter.getRemoteDevice(blueToothDeviceAdress);
                BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                try {
                    adapter.cancelDiscovery();
                    socket.connect();
                    OutputStream os = socket.getOutputStream();
                    os.write(data);
                    os.flush();
                } finally {
                    socket.close();
                }
            }
        });
    }

    /**
     * The saved USB device id changes when the printer is plugged in again, so the vendor and
     * product ids are matched too.
     */
    private UsbDevice findUsbDevice(UsbManager usbManager) {
        UsbDevice match = null;
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            if (device.getDeviceId() == usbDeviceID) {
                return device;
            }
            if (device.getVendorId() == usbVendorID && device.getProductId() == usbProductID) {
                match = device;
            }
        }
        return match;
    }

    private void printUsb() {
        final UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        final UsbDevice device = findUsbDevice(usbManager);
        if (device == null) {
            printErrorResult(printerName);
        } else if (usbManager.hasPermission(device)) {
            sendUsb(usbManager, device);
        } else {
            // The system asks the user; the answer arrives as a broadcast.
            registerUsbReceiver();
            Intent permission = new Intent(ACTION_USB_PERMISSION).setPackage(getPackageName());
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
            usbManager.requestPermission(device, PendingIntent.getBroadcast(context, 0, permission, flags));
        }
    }

    private final BroadcastReceiver usbPermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
            UsbDevice device = findUsbDevice(usbManager);
            if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false) && device != null) {
                sendUsb(usbManager, device);
            } else {
                printErrorResult(printerName);
            }
        }
    };

    private void registerUsbReceiver() {
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(usbPermissionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(usbPermissionReceiver, filter);
        }
        usbReceiverRegistered = true;
    }

    /**
     * Writes the data to the first bulk OUT endpoint of the printer, one packet-sized block after
     * another.
     */
    private void sendUsb(final UsbManager usbManager, final UsbDevice device) {
        send(new PrintJob() {
            @Override
            public void print() throws Exception {
                UsbInterface usbInterface = null;
                UsbEndpoint endpoint = null;
                for (int i = 0; i < device.getInterfaceCount() && endpoint == null; i++) {
                    UsbInterface intf = device.getInterface(i);
                    for (int j = 0; j < intf.getEndpointCount(); j++) {
                        UsbEndpoint ep = intf.getEndpoint(j);
                        if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                            usbInterface = intf;
                            endpoint = ep;
                            break;
                        }
                    }
                }
                if (endpoint == null) {
                    throw new IOException("No bulk out endpoint");
                }
                UsbDeviceConnection connection = usbManager.openDevice(device);
                if (connection == null) {
                    throw new IOException("Cannot open the USB device");
                }
                try {
                    connection.claimInterface(usbInterface, true);
                    int block = Math.max(endpoint.getMaxPacketSize(), 64) * 16;
                    for (int offset = 0; offset < data.length; offset += block) {
                        int length = Math.min(block, data.length - offset);
                        if (connection.bulkTransfer(endpoint, data, offset, length, CONNECT_TIMEOUT) < 0) {
                            throw new IOException("USB transfer failed");
                        }
                    }
                    connection.releaseInterface(usbInterface);
                } finally {
                    connection.close();
                }
            }
        });
    }

    @Override
    public void printResult(String printerName) {
        finish();
    }

    @Override
    public void printErrorResult(String printerName) {
        Toast.makeText(context, getString(R.string.print_failed, printerName), Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void statusChange() {
        txt_info.setText(getString(R.string.print_sending, printerName));
    }

    @Override
    protected void onDestroy() {
        if (usbReceiverRegistered) {
            unregisterReceiver(usbPermissionReceiver);
        }
        super.onDestroy();
    }
}
