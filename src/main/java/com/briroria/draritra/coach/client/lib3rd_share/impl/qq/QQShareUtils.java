/*
 * Shares to QQ through the Tencent SDK as a single enum instance that is both the share entry
 * point and the SDK's result listener. requestShare saves the caller's callback and the request,
 * keyed by the request's hash code, then starts QQShareActivity with that key. The activity calls
 * handleActivity, which takes the request back out and turns a ShareGraphicMsg into the SDK's
 * bundle. onActivityResult routes the outcome to onComplete, onCancel or onError, and each of
 * those reports once and clears the callback so the next request can proceed. init must succeed
 * first, since the other methods read mShareMsg and mTencent.
 */
package com.briroria.draritra.coach.client.lib3rd_share.impl.qq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.briroria.draritra.coach.client.lib3rd_share.IShare;
import com.briroria.draritra.coach.client.lib3rd_share.IShareCallback;
import com.briroria.draritra.coach.client.lib3rd_share.bean.ShareMsg;
import com.briroria.draritra.coach.client.lib3rd_share.bean.request.ShareRequest;
import com.briroria.draritra.coach.client.lib3rd_share.bean.request.ShareType;
import com.briroria.draritra.coach.client.lib3rd_share.bean.request.qq.ShareGraphicMsg;
import com.briroria.draritra.coach.client.lib3rd_share.bean.response.ShareResponse;
import com.briroria.draritra.coach.client.lib3rd_share.bean.response.ShareResult;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;

/**
 * 模块：分享sdk
 * 功能描述：QQ分享
 */

public enum  QQShareUtils implements IShare, IUiListener {
  INSTANCE;

  private static final String TAG = QQShareUtils.class.getSimpleName();
  private static final ShareType SHARE_TYPE = ShareType.QQ_SDK;

  private Tencent mTencent;
  private ShareMsg mShareMsg;
  /**
   * Non-null exactly while a share is pending; it gates requestShare and is cleared by the three
   * listener methods.
   */
  private volatile IShareCallback mShareCallback; // 暂时只允许一次
  private volatile boolean mIsInit = false;
  /**
   * Pending requests keyed by hash code, added in requestShare and removed one at a time in
   * handleActivity.
   */
  private HashMap<Integer, ShareRequest> mRequests = new HashMap<>();

  @Override
  public void init(ShareMsg shareMsg) {
    // With an empty QQ app id, isInit stays false and mShareMsg and mTencent stay unset.
    if (TextUtils.isEmpty(shareMsg.getQQAppId())) {
      // 没有appId就不初始化了
    } else {
      mIsInit = true;
      mShareMsg = shareMsg;
      mTencent = Tencent.createInstance(mShareMsg.getQQAppId(), mShareMsg.getApp());
    }
  }

  @Override
  public boolean isInit() {
    return mIsInit;
  }

  public void handleActivity(Activity activity, int id) {
    // Removing the request means a repeated delivery of the same id, such as onCreate followed by
    // onNewIntent, shares at most once; an id with no stored request does nothing.
    ShareRequest request = mRequests.remove(id);
    if (request != null) {
      if (mShareMsg.isDev()) {
        Log.d(TAG, "handleActivity:" + request.toString());
      }
      // Only ShareGraphicMsg requests are sent; any other message type is removed without a share.
      if (request.getMsg() instanceof ShareGraphicMsg) {
        ShareGraphicMsg msg = (ShareGraphicMsg) request.getMsg();

        Bundle bundle = new Bundle();
        bundle.putInt("req_type", msg.getShareType());
        bundle.putString("title", msg.getTitle());
        bundle.putString("targetUrl", msg.getUrl());
        // Optional fields are added only when non-empty, so the bundle lacks the key instead of
        // carrying an empty value.
        if(!TextUtils.isEmpty(msg.getSummary())) {
          bundle.putString("summary", msg.getSummary());
        }
        if(!TextUtils.isEmpty(msg.getImageUrl())) {
          bundle.putString("imageUrl", msg.getImageUrl());
        }
        if(!TextUtils.isEmpty(msg.getAppName())) {
          bundle.putString("appName", msg.getAppName());
        }
        if(msg.getExtInt() != null) {
          bundle.putInt("cflag", msg.getExtInt());
        }

        // This instance is passed as the listener, so the SDK reports the outcome to onComplete,
        // onCancel or onError.
        mTencent.shareToQQ(activity, bundle, this);
      }
    }
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (mShareMsg.isDev()) {
      Log.d(TAG, "onActivityResult get");
    }
    // The SDK decodes the activity result and calls back into this listener.
    Tencent.onActivityResultData(requestCode, resultCode, data, this);
  }

  @Override
  public void onCancel() {
    if (mShareMsg.isDev()) {
      Log.d(TAG, "onCancel");
    }
    if (mShareCallback != null) {
      mShareCallback.onResponse(new ShareResponse(SHARE_TYPE, ShareResult.RESULT_CANCEL));
      // Clearing the callback after reporting lets the next requestShare go through instead of
      // getting RESULT_REPEAT.
      mShareCallback = null;
    }
  }

  @Override
  public void onComplete(Object o) {
    if (mShareMsg.isDev()) {
      Log.d(TAG, "onComplete");
    }
    if (mShareCallback != null) {
      mShareCallback.onResponse(new ShareResponse(SHARE_TYPE, ShareResult.RESULT_OK));
      mShareCallback = null;
    }
  }

  @Override
  public void onError(UiError uiError) {
    if (mShareMsg.isDev()) {
      Log.d(TAG, "onError " + uiError.errorCode + "," + uiError.errorDetail + "," + uiError.errorMessage);
    }
    if (mShareCallback != null) {
      mShareCallback.onResponse(new ShareResponse(SHARE_TYPE, ShareResult.RESULT_FAIL));
      mShareCallback = null;
    }
  }

  @Override
  public void requestShare(ShareRequest request, IShareCallback callback) {
    // While a share is pending, the new caller is answered at once and nothing is stored or
    // started.
    if (mShareCallback != null) {
      callback.onResponse(new ShareResponse(SHARE_TYPE, ShareResult.RESULT_REPEAT));
    } else {
      this.mShareCallback = callback;
      mRequests.put(request.hashCode(), request);
      Intent intent = QQShareActivity.getIntent(mShareMsg.getApp(), request.hashCode());
      // The activity is started from the context returned by getApp, and this flag lets the start
      // work even when that context is not an Activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      mShareMsg.getApp().startActivity(intent);
    }
  }


}
