// Stands in for the Google Play Store's purchase screen, which the billing service's buy intent opens: no payment is ever made on it.
package com.android.vending.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Closes at once as a purchase the user did not complete: RESULT_CANCELED with RESPONSE_CODE
 * BILLING_RESPONSE_RESULT_USER_CANCELED and no purchase data, the result the caller's
 * onActivityResult hands to the billing library.
 */
public class PurchaseScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", InAppBillingService.USER_CANCELED));
        finish();
    }
}
