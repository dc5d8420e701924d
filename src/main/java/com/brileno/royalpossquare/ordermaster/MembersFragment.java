/*
 * Shows a list of members fetched from a web service and lets the user add a new member through a
 * full-screen dialog. onCreateView builds the views and the role choices, then calls
 * getAllMembers. The add button opens the dialog, whose submit button hands the entered fields to
 * addMember. A successful add closes the dialog and calls getAllMembers again, so the list
 * reloads. getAllMembers also rebuilds a local database table from the users whose role matches
 * the cashier role. Both network calls run only when a connection is detected, and each shows a
 * loading dialog that its callbacks hide.
 */
package com.brileno.royalpossquare.ordermaster;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.adapter.UsersAdapter;
import com.brileno.royalpossquare.database.DBWaiter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.RoleHelper;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.model.Waiter;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.DataAPI;
import com.brileno.royalpossquare.webservices.WaiterAPI;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own click listener, so onClick tells the add button apart by comparing view
 * references.
 */
public class MembersFragment extends Fragment implements View.OnClickListener{

    View view;
    RecyclerView rvmember;
    Button btnadd;
    /**
     * Set to the host activity in onCreateView and used later by the dialog, the toasts and both
     * network calls.
     */
    Context context;
    ConnectionDetector connectionDetector;
    /**
     * Choices for the add dialog's spinner; the selected string is sent to the server as the role
     * exactly as listed.
     */
    ArrayList<String> roles;
    String TAG="MembersFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar is looked up in the host activity's layout, not the fragment's; the null
        // check lets the fragment run in an activity without that toolbar.
        CollapsingToolbarLayout ctl=getActivity().findViewById(R.id.toolbar_layout);
        if(ctl!=null)
            ctl.setTitle(getString(R.string.title_activity_member_list));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view= inflater.inflate(R.layout.fragment_members, container, false);

        context=getActivity();
        connectionDetector=new ConnectionDetector(context);
        btnadd= (Button) view.findViewById(R.id.btnadd_member);
        rvmember= (RecyclerView) view.findViewById(R.id.rvmember);
        rvmember.setLayoutManager(new LinearLayoutManager(context));
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip a
        // relayout.
        rvmember.setHasFixedSize(true);
        btnadd.setOnClickListener(this);

        roles = new ArrayList<>();
        roles.clear();
        roles.add("Cashier");
        roles.add("Driver");

        // Runs on every view creation, so returning to this fragment fetches the list again.
        getAllMembers();

        return view;
    }

    @Override
    public void onClick(View view) {
        if(view==btnadd)
        {
            // The fullscreen theme plus MATCH_PARENT layout makes the dialog cover the screen, and
            // ADJUST_PAN slides the window so the focused field stays above the keyboard.
            final Dialog addDialog=new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
            addDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            addDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            addDialog.setContentView(R.layout.dialog_add_member);
            addDialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            final EditText etFullName = (EditText) addDialog.findViewById(R.id.etnm);
            etFullName.setTypeface(AppConst.font_regular(context));

            final EditText etphone = (EditText) addDialog.findViewById(R.id.etphone);
            etphone.setTypeface(AppConst.font_regular(context));

            final EditText etpwd = (EditText) addDialog.findViewById(R.id.etpwd);
            etpwd.setTypeface(AppConst.font_regular(context));

            final EditText etaddress = (EditText) addDialog.findViewById(R.id.etaddress);
            etaddress.setTypeface(AppConst.font_regular(context));

            final Spinner spnrole= (Spinner) addDialog.findViewById(R.id.spnrole);

            Button addBtn = (Button) addDialog.findViewById(R.id.btnaddmember);
            addBtn.setTypeface(AppConst.font_regular(context));
            ImageView close  = (ImageView) addDialog.findViewById(R.id.ivclose);

            // Rows use the spn_category_row layout, with each role string placed in its txt view.
            spnrole.setAdapter(new ArrayAdapter(context, R.layout.spn_category_row, R.id.txt, roles));

            addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the password is checked, and it is trimmed first: "   " has length 3
                    // but trims to 0, so it gets an error and nothing is sent. Name, phone and
                    // address may be empty.
                    if (etpwd.getText().toString().trim().length() <= 0) {
                        etpwd.setError(getString(R.string.empty_password));
                    }
                    else {
                        String name = etFullName.getText().toString();
                        // Unlike the check above, the password is sent untrimmed, so surrounding
                        // spaces reach the server.
                        String pwd = etpwd.getText().toString();
                        String phone = etphone.getText().toString();
                        String address=etaddress.getText().toString();
                        String role=spnrole.getSelectedItem()+"";
                        // The dialog is passed along so it closes only after the server confirms
                        // the add; on any other outcome it stays open with the entries kept.
                        addMember(pwd,role,name,address,phone,addDialog );

                    }
                }
            });
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addDialog.dismiss();


                }
            });
            addDialog.show();

        }
    }

    /**
     * Posts one new member with the current session identifiers and, on success, dismisses the
     * given dialog and reloads the list.
     */
    void addMember(String pwd,String role,String name,String address,String phone, final Dialog dialog ){
        if(connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);

            DataAPI service = APIServiceHeader.createService(context, DataAPI.class);
            // Arguments are positional and must keep the order that DataAPI.addMember declares;
            // the third is a fixed literal.
            Call<SuccessPojo> call = service.addMember(M.getRestID(context),
                    M.getRestUniqueID(context),
                    "mmm",
                    pwd,
                    role,
                    name,
                    address,
                    phone);
            call.enqueue(new Callback<SuccessPojo>() {
                @Override
                public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                    // Hidden first so the loading dialog goes away on every response branch.
                    M.hideLoadingDialog();
                    if(response.isSuccessful()){
                        SuccessPojo successPojo=response.body();
                        if(successPojo!=null){
                            // Only a success value of exactly 1 counts; any other value shows the
                            // server's message, and only when that message is non-blank.
                            if(successPojo.getSuccess()==1) {
                                dialog.dismiss();
                                getAllMembers();
                            }
                            else
                            {
                                if(successPojo.getMessage()!=null && successPojo.getMessage().trim().length()>0)
                                    Toast.makeText(context,successPojo.getMessage(),Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    else
                    {
                        // A non-2xx response is only logged; the user sees no message and the
                        // dialog remains open.
                        int sc = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + sc + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<SuccessPojo> call, Throwable t) {
                    M.hideLoadingDialog();
                    // Network failures are likewise only logged.
                    Log.d(TAG, "fail:" + t.getMessage());
                }
            });
        }
        else
        {
            // Offline, no loading dialog was shown, so nothing needs hiding.
            Toast.makeText(context,R.string.no_internet_error,Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches every user for the current session identifiers, shows them in the list and mirrors
     * the cashiers into the local table.
     */
    private void getAllMembers() {
        if(connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);

            WaiterAPI service = APIServiceHeader.createService(context, WaiterAPI.class);
            Call<List<Waiter>> call = service.getUsers(M.getRestID(context),
                    M.getRestUniqueID(context));
            call.enqueue(new Callback<List<Waiter>>() {
                @Override
                public void onResponse(Call<List<Waiter>> call, Response<List<Waiter>> response) {
                    M.hideLoadingDialog();
                    if(response.isSuccessful()){
                        List<Waiter> waiter=response.body();
                        // A null or empty list leaves both the current adapter and the local table
                        // as they were.
                        if(waiter!=null && waiter.size()>0){
                            // A new adapter is built on each fetch instead of updating the old
                            // one.
                            UsersAdapter madpater=new UsersAdapter(waiter,context);
                            rvmember.setAdapter(madpater);

                            // refresh the local table with the cashiers only
                            DBWaiter dbWaiter = new DBWaiter(context);
                            // Clearing before inserting means the table holds only this response's
                            // cashiers: with 5 users of whom 2 are cashiers, it ends with 2 rows.
                            dbWaiter.deleteall();

                            for (Waiter w : waiter) {
                                // Compared with equals, so the role must match the cashier
                                // constant exactly, case included.
                                if(w.getRole().equals(RoleHelper.cashier_role))
                                    dbWaiter.addwaiting(w);
                            }
                        }
                    }
                    else
                    {
                        int sc = response.code();
                        ResponseBody errorBody = response.errorBody();
                        // As in addMember, a failed status is only logged and the previous list
                        // stays on screen.
                        Log.d(TAG, "error:" + sc + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<List<Waiter>> call, Throwable t) {
                    M.hideLoadingDialog();
                    Log.d(TAG, "fail:" + t.getMessage());
                }
            });
        }
        else
        {
            Toast.makeText(context,R.string.no_internet_error,Toast.LENGTH_SHORT).show();
        }
    }
}
