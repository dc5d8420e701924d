/*
 * Lets the user download a sample items CSV through the system DownloadManager, pick a local CSV,
 * and upload it to the server after entering the outlet PIN. Tapping select checks storage
 * permission and opens a content chooser. onActivityResult turns the returned URI into a path and
 * keeps it in csvFile only when the name ends with ".csv". Tapping upload requires csvFile to
 * exist, then shows a PIN dialog whose correct four-character entry starts the multipart upload.
 * Each download tap registers the completion receiver, which unregisters itself; onDestroy also
 * tries to unregister it.
 */
package com.brileno.royalpossquare.ordermaster;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.FilePath;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.UploadCSVPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.DataAPI;

import in.arjsna.passcodeview.PassCodeView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImportItemCSVFragment extends Fragment implements View.OnClickListener {

    String TAG = "ImportItemCSVFragment";
    View view;
    Context context;
    ConnectionDetector connectionDetector;
    TextView tvdownload;
    /**
     * Set when a download is enqueued and set back to null by the completion receiver.
     */
    private DownloadManager mgr = null;
    /**
     * Id returned by enqueue; -1 means nothing has been queued yet.
     */
    private long lastDownload = -1L;
    TextView tvfilename;
    Button btnselect, btnupload;
    /**
     * Request code for the chooser, matched in onActivityResult.
     */
    int choose_file = 101;
    /**
     * The picked CSV waiting to be uploaded; null when nothing valid is selected, and reset after
     * a response with a parsed body.
     */
    File csvFile;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        // The toolbar may be absent from the host layout, so the title is set only when it is
        // found.
        CollapsingToolbarLayout appBarLayout = activity.findViewById(R.id.toolbar_layout);
        if (appBarLayout != null) {
            appBarLayout.setTitle(getActivity().getString(R.string.txt_item_import_csv));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_import_item_csv,
                container, false);
        context = getActivity();
        connectionDetector = new ConnectionDetector(context);

        tvdownload = view.findViewById(R.id.tvdownload);
        tvfilename = view.findViewById(R.id.tvfilename);
        btnselect = view.findViewById(R.id.btnattach);
        btnselect.setTypeface(AppConst.font_medium(context));
        btnupload = view.findViewById(R.id.btnupload);
        btnupload.setTypeface(AppConst.font_medium(context));

        btnselect.setOnClickListener(this);
        btnupload.setOnClickListener(this);
        tvdownload.setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroy() {
        if (context != null) {
            try {
                // Throws IllegalArgumentException when the receiver was never registered or has
                // already unregistered itself in onReceive, so that case is only logged.
                context.unregisterReceiver(onComplete);
            } catch (IllegalArgumentException e) {
                Log.d(TAG, "receiver not registered");
            }
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (view == tvdownload) {
            if (connectionDetector.isConnectingToInternet()) {
                // Registered before enqueue so a quickly finishing download still reaches
                // onComplete.
                context.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

                Uri uri = Uri.parse("https://files.example/public/demo_csv/items.csv");

                mgr = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(uri);

                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                request.setAllowedOverRoaming(true);
                // The file name is the last path segment, so a URL ending in "demo_csv/items.csv"
                // is saved as "items.csv".
                String[] temp = "https://files.example/public/demo_csv/items.csv".split("/");
                String filename = temp[temp.length - 1];
                // Saved under AppConst.folder_dir, whose path is also shown as the notification
                // description.
                request.setDestinationUri(Uri.fromFile(new File(AppConst.folder_dir, filename)));
                request.setTitle(filename);
                request.setDescription(AppConst.folder_dir);
                request.setVisibleInDownloadsUi(true);
                lastDownload = mgr.enqueue(request);
            } else M.showToast(context, getString(R.string.no_internet_alert));
        } else if (view == btnselect) {
            // The return value is ignored; when permission is missing the flow continues in
            // onRequestPermissionsResult.
            isStoragePermissionGranted();
        } else if (view == btnupload) {
            if (csvFile == null) {
                Toast.makeText(context, getString(R.string.error_msg_no_csv_file_attach), Toast.LENGTH_SHORT).show();
            } else if (!csvFile.exists()) {
                Toast.makeText(context, getString(R.string.error_msg_attach_file_not_exist), Toast.LENGTH_SHORT).show();
            } else {
                checkOutletPin();
            }
        }
    }

    /**
     * Shows a full-screen PIN dialog; input is checked only once it is four characters long and is
     * compared case-insensitively with the stored outlet PIN. A match dismisses the dialog and
     * starts the upload, and a mismatch shows a toast and leaves the dialog open.
     */
    private void checkOutletPin() {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_waiter_password);
        TextView tv = dialog.findViewById(R.id.tv);
        tv.setText(R.string.type_outlet_pin);
        PassCodeView pinView = dialog.findViewById(R.id.type_pin);
        pinView.setOnTextChangeListener(new PassCodeView.TextChangeListener() {
            @Override
            public void onTextChanged(String text) {
                if (text.length() == 4) {
                    if (text.equalsIgnoreCase(M.getOutletPin(context))) {
                        dialog.dismiss();
                        uploadCSVFile();
                    } else Toast.makeText(context, R.string.invalid_pwd, Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
    }

    /**
     * Opens the chooser and returns true when access is already available; otherwise it requests
     * both storage permissions and the camera permission under request code 2 and returns false.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                openGallery();
                return true;
            } else {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 2);
                Log.v("Here", "Permission is revoked");
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            openGallery();
            return true;
        }
    }

    private void openGallery() {
        Intent intent = new Intent();
        // Any MIME type is accepted here because the ".csv" name check happens in
        // onActivityResult.
        intent.setType("*/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Choose CSV"), choose_file);
    }

    /**
     * Sends the file in the "item_csv" form field together with the restaurant id and unique id as
     * text parts. Connectivity is checked only after the parts are built, and the loading dialog
     * is hidden in both callbacks.
     */
    private void uploadCSVFile() {

        MultipartBody.Part image = null;

        // The part stays null when no file is set; the only caller runs after onClick has
        // confirmed the file exists.
        if (csvFile != null) {
            RequestBody requestFile1 = RequestBody.create(MediaType.parse("image/*"), csvFile);
            image = MultipartBody.Part.createFormData("item_csv", csvFile.getName(), requestFile1);
        }
        RequestBody restId = RequestBody.create(MediaType.parse("text/plain"), M.getRestID(context));
        RequestBody restUniqueId = RequestBody.create(MediaType.parse("text/plain"), M.getRestUniqueID(context));
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            final DataAPI apiService = APIServiceHeader.createService1(context, DataAPI.class);
            Call<UploadCSVPojo> responseCall = apiService.uploadItemCSV(restId, restUniqueId, image);
            responseCall.enqueue(new Callback<UploadCSVPojo>() {
                @Override
                public void onResponse(Call<UploadCSVPojo> call, Response<UploadCSVPojo> response) {
                    M.hideLoadingDialog();
                    if (response.isSuccessful()) {
                        UploadCSVPojo temp = response.body();
                        if (temp != null) {
                            // The selection is cleared only when a body was parsed, so an HTTP
                            // error status keeps the file for another attempt.
                            csvFile = null;
                            tvfilename.setText("");
                            // A non-empty server message takes precedence; otherwise a success
                            // value of "1" chooses the success toast.
                            if (temp.getMessage() != null && !temp.getMessage().isEmpty()) {
                                Toast.makeText(context, temp.getMessage(), Toast.LENGTH_LONG).show();
                            } else {
                                if (temp.getSuccess().equals("1")) {
                                    Toast.makeText(context, getString(R.string.msg_success_upload), Toast.LENGTH_SHORT).show();
                                } else
                                    Toast.makeText(context, getString(R.string.error_msg_fail_upload), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        int statusCode = response.code();
                        ResponseBody responseBody = response.errorBody();
                        Toast.makeText(context, R.string.error_msg_fail_upload, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<UploadCSVPojo> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                    Toast.makeText(context, R.string.error_msg_fail_upload, Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            Toast.makeText(context, R.string.no_internet_alert, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles only the chooser's request code, and a cancelled chooser leaves the earlier
     * selection unchanged. FilePath.getPath turns the returned URI into a path. The check is
     * case-sensitive, so "items.csv" is kept but "ITEMS.CSV" is rejected and clears the selection.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        if (requestCode == choose_file) {
            if (resultCode == getActivity().RESULT_OK) {
                String path = FilePath.getPath(context, data.getData());
                File f = new File(path);
                csvFile = f;
                if (csvFile.getName().endsWith(".csv")) {
                    tvfilename.setText("Selected File: " + csvFile.getName());
                } else {
                    Toast.makeText(context, "Only CSV file allow", Toast.LENGTH_SHORT).show();
                    tvfilename.setText("");
                    csvFile = null;
                }
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Only the first result, write storage, decides whether the chooser opens.
            case 2: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                } else {
                    Toast.makeText(context, getString(R.string.permission_deined), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }

    }
    /**
     * Receives download-complete broadcasts, looks up the download id from the intent, and reads
     * its status. It shows a toast only when the status is successful, then unregisters itself so
     * the next tap can register it again.
     */
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctxt, Intent intent) {
            mgr = null;
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
            DownloadManager dm = (DownloadManager) ctxt.getSystemService(Context.DOWNLOAD_SERVICE);
            boolean ok = false;
            Cursor c = dm.query(new DownloadManager.Query().setFilterById(id));
            if (c != null) {
                // moveToFirst returns false when no row matches the id, and ok then stays false.
                if (c.moveToFirst())
                    ok = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
                c.close();
            }
            if (ok)
                Toast.makeText(context, getString(R.string.msg_success_download_complete), Toast.LENGTH_SHORT).show();
            if (context != null)
                context.unregisterReceiver(onComplete);
        }
    };
}
