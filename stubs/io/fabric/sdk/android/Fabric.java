/*
 * Stand-in for Fabric (io.fabric.sdk.android; not served by any registry): starting kits records
 * nothing and sends nothing; with() only notes which kits the app asked for in the Android log.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        for (Kit k : kits) {
            Log.d("Fabric", "kit " + k.getClass().getSimpleName() + " (stand-in, reports nothing)");
        }
        return new Fabric();
    }
}
