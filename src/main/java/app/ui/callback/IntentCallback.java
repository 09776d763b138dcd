/*
 * Callback that receives an Intent when one is produced.
 */
package app.ui.callback;

import android.content.Intent;

public interface IntentCallback {
    void onIntent(Intent intent);
}
