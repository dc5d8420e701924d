package com.brileno.royalpossquare;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import com.android.vending.billing.InAppBillingService;
import com.android.vending.billing.PurchaseScreen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The host's Google Play billing service in the Robolectric host, as a device with the Play Store
 * has it: the billing intent resolves to the service and binding it gives the service's binder
 * (the stand-in in stubs/com/android/vending/billing, which answers every purchase unpaid).
 */
final class PlayBilling {

    private PlayBilling() {
    }

    /** Makes the billing service resolvable and bindable for the app. */
    static void install() {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(InAppBillingService.BIND).setPackage(InAppBillingService.PACKAGE);
        ComponentName name = new ComponentName(InAppBillingService.PACKAGE, InAppBillingService.class.getName());
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = name.getPackageName();
        info.serviceInfo.name = name.getClassName();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, info);
        IBinder binder = Robolectric.setupService(InAppBillingService.class).onBind(bind);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, name, binder);
    }

    /**
     * Runs the Play purchase screen that the buyer's last purchase opened, and hands its result to
     * the buyer's onActivityResult under the purchase's request code, as Android does.
     */
    static void purchaseScreen(Activity buyer) {
        ShadowActivity.IntentSenderRequest purchase = shadowOf(buyer).getLastIntentSenderRequest();
        if (purchase == null) throw new AssertionError("no purchase started");
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(PurchaseScreen.class, open).setup().get();
        shadowOf(buyer).callOnActivityResult(purchase.requestCode, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }
}
