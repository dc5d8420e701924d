/*
 * Broadcast receiver that triggers the pending-online-order check. In customer-app or online-order
 * mode with a connection, it starts PendingCountNewService, as a foreground service on Android 8+.
 * If that start throws, it polls directly with its own getonlinecount, which mirrors the service's
 * logic. Whenever the mode check passes it then calls RoleHelper.scheduleAlarm, even offline.
 */
package com.brileno.royalpossquare;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.RoleHelper;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.PendingCountPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.OrderAPI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PendingCountService extends BroadcastReceiver {

    ConnectionDetector connectionDetector;
    String TAG = "PendingCountService";
    Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Kept in a field because the asynchronous callbacks of getonlinecount use it after
        // onReceive returns.
        this.context = context;
        connectionDetector = new ConnectionDetector(context);

        // The action is only logged, and every action is handled the same way.
        String action = intent.getAction();
        Log.d(TAG, "action:" + action);
        if (M.isCustApp(context) || M.isOnlineOrder(context)) {

            if (connectionDetector.isConnectingToInternet()) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.startForegroundService(new Intent(context, PendingCountNewService.class));
                    } else {
                        context.startService(new Intent(context, PendingCountNewService.class));
                    }
                } catch (Exception e) {
                    // When the service cannot be started, the count is fetched here instead.
                    Log.d(TAG, "error:" + e.getMessage());
                    getonlinecount();
                }

            }

            // Runs on every receive that passes the mode check, whether or not a connection
            // exists.
            RoleHelper.scheduleAlarm(context);
        }
    }

    /**
     * Unlike the service's version, this one does not check the restaurant ids, waiter login or
     * whether RingtonePlayingService is already running.
     */
    private void getonlinecount() {
        if (connectionDetector.isConnectingToInternet()) {

            APIServiceHeader.createService(context, OrderAPI.class)
                    .getOnlineCnt(M.getRestID(context), M.getRestUniqueID(context))
                    .enqueue(new Callback<PendingCountPojo>() {
                        @Override
                        public void onResponse(Call<PendingCountPojo> call, Response<PendingCountPojo> response) {
                            if (response.isSuccessful()) {
                                PendingCountPojo user = response.body();
                                if (user != null) {
                                    if (user.getPending_order_count() > 0) {
                                        // The alarm starts only when AppConst.dishorederlist is
                                        // null or empty and the alarm setting is on.
                                        if (AppConst.dishorederlist == null || AppConst.dishorederlist.size() == 0) {
                                            if (M.isPlayAlarm(context)) {
                                                try {
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                        context.startForegroundService(new Intent(context, RingtonePlayingService.class));
                                                    } else {
                                                        context.startService(new Intent(context, RingtonePlayingService.class));
                                                    }
                                                } catch (Exception e) {
                                                    Log.d(TAG, "error:" + e.getMessage());
                                                }
                                            }
                                        }

                                        // The badge is updated only when the static field is
                                        // non-null, and the broadcast below is sent either way.
                                        if (HomeActivity.tvcnt != null) {
                                            HomeActivity.tvcnt.setText("" + user.getPending_order_count());
                                            HomeActivity.tvcnt.setVisibility(View.VISIBLE);
                                        }

                                        Intent intent = new Intent("newonlineorder");
                                        context.sendBroadcast(intent);
                                    } else {
                                        if (HomeActivity.tvcnt != null) {
                                            HomeActivity.tvcnt.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } else {
                                // Non-2xx responses and failures below change nothing.
                                response.code();
                                response.errorBody();
                            }
                        }

                        @Override
                        public void onFailure(Call<PendingCountPojo> call, Throwable t) {
                        }
                    });

        }
    }

}
