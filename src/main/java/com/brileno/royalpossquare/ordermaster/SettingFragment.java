/*
 * Lets the user pick two or three decimal places and sends that choice to the server through
 * updateDecimalVal. The choice is saved locally with M.setDecimalVal only after the server
 * confirms it. onCreateView styles the two radio buttons and the save button, then calls setData
 * to check the button that matches M.getDecimalVal. onClick turns the checked button into "2" or
 * "3" and sends a request only when that differs from the current value. Every outcome of the
 * request, including having no connection, ends in setData, so the radios go back to whatever
 * value is actually held.
 */
package com.brileno.royalpossquare.ordermaster;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.CuisineDishAPI;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingFragment extends Fragment implements View.OnClickListener{

    String TAG = "SettingFragment";

    View view;
    Context context;
    ConnectionDetector connectionDetector;

    RadioButton rb2, rb3;
    Button btnsave;

    public SettingFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view =  inflater.inflate(R.layout.fragment_setting, container, false);

        context = getActivity();
        connectionDetector = new ConnectionDetector(context);

        rb2=(RadioButton)view.findViewById(R.id.rb2);
        rb2.setTypeface(AppConst.font_regular(context));
        rb3=(RadioButton)view.findViewById(R.id.rb3);
        rb3.setTypeface(AppConst.font_regular(context));

        btnsave=(Button)view.findViewById(R.id.btnsave);
        btnsave.setTypeface(AppConst.font_regular(context));

        setData();

        btnsave.setOnClickListener(this);

        return view;
    }

    /**
     * A value of "3" checks rb3; anything else, including "2" or an unexpected string, checks rb2.
     */
    private void setData(){
        if (M.getDecimalVal(context).equals("3")) {
            rb3.setChecked(true);
        }else {
            rb2.setChecked(true);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == btnsave){
            boolean is3d;
            // Starts as "2" and becomes "3" only when rb3 is the checked button, so having neither
            // button checked also yields "2".
            String decimalVal = "2";

            if (rb2.isChecked()){
                is3d = false;
            }else if (rb3.isChecked()){
                is3d = true;
            }else {
                is3d = false;
            }

            if (is3d){
                decimalVal = "3";
            }

            // Picking the value already held sends nothing; for example, current "3" with rb3
            // checked does nothing on save.
            if (!decimalVal.equals(M.getDecimalVal(context))){
                if (connectionDetector.isConnectingToInternet()){
                    M.showLoadingDialog(context);

                    // The anonymous callback can only capture effectively final locals, and
                    // decimalVal is reassigned above, so a final copy is needed to save it later.
                    final String finalVal = decimalVal;
                    APIServiceHeader.createService(context, CuisineDishAPI.class)
                            .updateDecimalVal(decimalVal, ""+M.getPin(context), ""+M.getcashierPin(context))
                            .enqueue(new Callback<SuccessPojo>() {
                                @Override
                                public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                                    M.hideLoadingDialog();
                                    if (response.isSuccessful()){

                                        SuccessPojo pojo = response.body();

                                        // A successful HTTP response with a null body or a success
                                        // flag other than 1 leaves the old value in place, so the
                                        // following setData flips the radio back.
                                        if (pojo != null && pojo.getSuccess() == 1){
                                            Toast.makeText(context, R.string.update_success_msg, Toast.LENGTH_SHORT).show();
                                            M.setDecimalVal(finalVal, context);
                                        }
                                    }else {
                                        int code = response.code();
                                        ResponseBody errorBody = response.errorBody();
                                        Log.d(TAG, "error:"+code+" "+errorBody);
                                    }
                                    // Runs after both the success and the HTTP-error branches, so
                                    // a rejected update visibly reverts the selection.
                                    setData();
                                }

                                @Override
                                public void onFailure(Call<SuccessPojo> call, Throwable t) {
                                    Log.d(TAG,"fail:"+t.getMessage());
                                    M.hideLoadingDialog();
                                    setData();
                                }
                            });
                }else {
                    M.showToast(context, getString(R.string.no_internet_error));
                    // Without a connection the selection is reset immediately, so the screen never
                    // shows an unsaved choice.
                    setData();
                }
            }
        }
    }
}
