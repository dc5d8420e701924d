// Stands in for the SDK's reader settings screen (no card reader device is here): it tells that no reader is connected and returns.
package com.squareup.sdk.reader.hardware;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Started by ActivityStarter for com.squareup.sdk.reader.action.READER_SETTINGS. With no card
 * reader on this device there is nothing to pair or show: it says so and goes back to the
 * calling screen, whose ResultFragment hands the return on to IntentReaderManager.
 */
public class ReaderSettingsActivity extends Activity {
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Toast.makeText(this, "No card reader is connected", Toast.LENGTH_SHORT).show();
    setResult(RESULT_OK);
    finish();
  }
}
