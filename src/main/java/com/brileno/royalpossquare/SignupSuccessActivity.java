package com.brileno.royalpossquare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brileno.royalpossquare.helper.AppConst;

/**
 * Shown after a brand sign-up succeeds. SignUpActivity passes the brand email under "email" and,
 * under "is_verify", whether that email is one of the device's own accounts. An unverified email
 * gets the note that the verification link must be opened first. The button opens the login
 * screen and closes this one, so Back does not return here.
 */
public class SignupSuccessActivity extends AppCompatActivity implements View.OnClickListener {

    Context context;
    TextView tvmsg, tvverify;
    Button btnlogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_success);
        context = this;

        String email = getIntent().getStringExtra("email");
        if (email == null) {
            email = "";
        }
        // A missing extra counts as not verified.
        boolean isVerify = getIntent().getBooleanExtra("is_verify", false);

        TextView tvtitle = findViewById(R.id.tvtitle);
        tvtitle.setTypeface(AppConst.font_medium(context));
        tvmsg = findViewById(R.id.tvmsg);
        tvmsg.setTypeface(AppConst.font_regular(context));
        tvverify = findViewById(R.id.tvverify);
        tvverify.setTypeface(AppConst.font_regular(context));
        btnlogin = findViewById(R.id.btnlogin);
        btnlogin.setTypeface(AppConst.font_regular(context));

        tvmsg.setText(getString(R.string.signup_success_msg, email));
        if (isVerify) {
            tvverify.setVisibility(View.GONE);
        } else {
            tvverify.setVisibility(View.VISIBLE);
            tvverify.setText(getString(R.string.signup_verify_msg, email));
        }
        btnlogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == btnlogin) {
            Intent intent = new Intent(context, LoginActivity.class);
            finish();
            startActivity(intent);
        }
    }

    /**
     * Back leads to the login screen too; the sign-up form is already closed.
     */
    @Override
    public void onBackPressed() {
        btnlogin.performClick();
    }
}
