/*
 * Hands a pending QQ share request to a live Activity so the Tencent SDK can run from it, then
 * closes once the SDK returns a result. The request id arrives as an intent extra and goes to
 * QQShareUtils from both onCreate and onNewIntent; onActivityResult forwards the outcome before
 * the activity finishes.
 */
package com.briroria.draritra.coach.client.lib3rd_share.impl.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * QQ分享
 */

public class QQShareActivity extends Activity {
  private static final String KEY_ID = "ID";

  /**
   * The id is the key under which QQShareUtils stored the pending request; readers fall back to 0
   * when the extra is missing.
   */
  public static Intent getIntent(Context context, int id) {
    Intent intent = new Intent(context, QQShareActivity.class);
    intent.putExtra(KEY_ID, id);
    return intent;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    QQShareUtils.INSTANCE.handleActivity(this, intent.getIntExtra(KEY_ID, 0));
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // An already running instance receives later ids here instead of in onCreate.
    QQShareUtils.INSTANCE.handleActivity(this, intent.getIntExtra(KEY_ID, 0));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The result is forwarded first so the SDK can report through QQShareUtils' listener methods
    // before this activity goes away.
    QQShareUtils.INSTANCE.onActivityResult(requestCode, resultCode, data);
    finish();
  }
}
