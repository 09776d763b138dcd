/*
 * Shares web pages, mini programs and images to WeChat through the WeChat open SDK, as a single
 * enum instance that both sends requests and receives their outcome. init sets up the shared
 * WechatSdkManager if needed, takes its IWXAPI and registers this instance as the event handler.
 * requestShare stores the caller's callback, builds a WXMediaMessage for the message type and
 * sends it. onResp later maps the response's error code to a ShareResult, reports once and clears
 * the callback so another share can start. A send that the API refuses fails at once and clears
 * the callback as well.
 */
package com.briroria.draritra.coach.client.lib3rd_share.impl.wechat;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.briroria.draritra.coach.client.lib3rd_share.IShare;
import com.briroria.draritra.coach.client.lib3rd_share.IShareCallback;
import com.briroria.draritra.coach.client.lib3rd_share.bean.ShareMsg;
import com.briroria.draritra.coach.client.lib3rd_share.bean.request.ShareRequest;
import com.briroria.draritra.coach.client.lib3rd_share.bean.request.ShareType;
import com.briroria.draritra.coach.client.lib3rd_share.bean.request.wechat.WechatShareImage;
import com.briroria.draritra.coach.client.lib3rd_share.bean.request.wechat.WechatShareMiniProgram;
import com.briroria.draritra.coach.client.lib3rd_share.bean.request.wechat.WechatShareWebPages;
import com.briroria.draritra.coach.client.lib3rd_share.bean.response.ShareResponse;
import com.briroria.draritra.coach.client.lib3rd_share.bean.response.ShareResult;

import wechat.sdk.WechatSdk;
import wechat.sdk.WechatSdkManager;
import app.wechat.msg.WechatMsgConfig;

import java.io.ByteArrayOutputStream;

public enum WechatShareUtils implements IShare, IWXAPIEventHandler {
  INSTANCE;

  private static final String TAG = WechatShareUtils.class.getSimpleName();
  /**
   * Prefix for each request's transaction id, built in buildTransaction.
   */
  private static final String TRANSACTION = WechatShareUtils.class.getSimpleName();
  private static final ShareType SHARE_TYPE = ShareType.WECHAT_SDK;

  private WechatSdk mWechat;
  private IWXAPI mApi;
  private ShareMsg mShareMsg;
  /**
   * Non-null exactly while a share is pending; requestShare refuses new shares until onResp or a
   * failed send clears it.
   */
  private volatile IShareCallback mCallback;
  private volatile boolean mIsInit = false;

  @Override
  public void init(ShareMsg shareMsg) {
    // With an empty WeChat app id, isInit stays false and mApi stays unset.
    if (TextUtils.isEmpty(shareMsg.getWechatAppId())) {
      // 没有appId就不初始化了
    } else {
      mIsInit = true;
      mShareMsg = shareMsg;

      // 使用微信SDK，要注意是否已经注册过了
      mWechat = WechatSdkManager.INSTANCE;
      WechatMsgConfig msg = new WechatMsgConfig();
      msg.setApp(mShareMsg.getApp());
      msg.setWechatAppId(mShareMsg.getWechatAppId());
      msg.setDev(mShareMsg.isDev());
      // The manager is shared, so a configuration from an earlier init is kept and the one built
      // above goes unused.
      if (!mWechat.isInit()) {
        mWechat.init(msg);
      }
      mApi = mWechat.getInstance();
      // Registration is what routes WeChat's responses to onResp.
      mWechat.registerApiHandler(WechatShareUtils.this);
    }
  }

  @Override
  public boolean isInit() {
    return mIsInit;
  }

  /**
   * Requests started from WeChat are ignored.
   */
  @Override
  public void onReq(BaseReq baseReq) {

  }

  @Override
  public void onResp(BaseResp baseResp) {
    // A null response, or one that arrives with no pending share, is ignored.
    if (mCallback != null && baseResp != null) {
      switch (baseResp.errCode) {
        case BaseResp.ErrCode.ERR_OK:
          mCallback.onResponse(new ShareResponse(SHARE_TYPE, ShareResult.RESULT_OK));
          break;
        case BaseResp.ErrCode.ERR_USER_CANCEL:
          mCallback.onResponse(new ShareResponse(SHARE_TYPE, ShareResult.RESULT_CANCEL));
          break;
        // Any code other than success and user cancel counts as a failure.
        default:
          mCallback.onResponse(new ShareResponse(SHARE_TYPE, ShareResult.RESULT_FAIL));
          break;
      }
      mCallback = null;
    }
  }

  @Override
  public void requestShare(ShareRequest request, IShareCallback callback) {
    // The missing-app check runs before the pending check, so RESULT_UN_SUPPORT wins over
    // RESULT_REPEAT.
    if (!mApi.isWXAppInstalled()) {
      callback.onResponse(new ShareResponse(SHARE_TYPE, ShareResult.RESULT_UN_SUPPORT));
    } else {
      if (mCallback != null) {
        callback.onResponse(new ShareResponse(SHARE_TYPE, ShareResult.RESULT_REPEAT));
      } else {
        // The callback is stored before sending so onResp can find it when WeChat answers.
        this.mCallback = callback;
        if(request.getMsg() instanceof WechatShareWebPages) {
          WechatShareWebPages webPages = (WechatShareWebPages) request.getMsg();
          WXWebpageObject webpageObject = new WXWebpageObject();
          webpageObject.webpageUrl = webPages.getUrl();
          WXMediaMessage message = new WXMediaMessage(webpageObject);
          message.title = webPages.getTitle();
          message.description = webPages.getDescription();
          // A thumbnail is optional for web pages, and message.thumbData stays unset without one.
          if(webPages.getThumb() != null) {
            message.thumbData = bmpToByteArray(webPages.getThumb(), true, webPages.getSizeLimit());
          }

          SendMessageToWX.Req req = new SendMessageToWX.Req();
          req.transaction = buildTransaction();
          req.message = message;
          req.scene = webPages.getScene();
          // When sendReq returns false, no response will follow, so the callback is cleared and
          // the caller is answered with RESULT_FAIL right away.
          if (!mApi.sendReq(req)) {
            mCallback = null;
            callback.onResponse(new ShareResponse(SHARE_TYPE, ShareResult.RESULT_FAIL));
          }
        } else if (request.getMsg() instanceof WechatShareMiniProgram) {
          WechatShareMiniProgram miniProgram = (WechatShareMiniProgram) request.getMsg();
          WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
          miniProgramObject.webpageUrl = miniProgram.getWebpageUrl();
          miniProgramObject.miniprogramType = miniProgram.getMiniprogramType();
          miniProgramObject.userName = miniProgram.getUserName();
          miniProgramObject.path = miniProgram.getPath();

          WXMediaMessage message = new WXMediaMessage(miniProgramObject);
          message.title = miniProgram.getTitle();
          message.description = miniProgram.getDescription();
          if(miniProgram.getThumb() != null) {
            message.thumbData = bmpToByteArray(miniProgram.getThumb(), true, miniProgram.getSizeLimit());
          }

          SendMessageToWX.Req req = new SendMessageToWX.Req();
          req.transaction = buildTransaction();
          req.message = message;
          req.scene = miniProgram.getScene();
          if (!mApi.sendReq(req)) {
            mCallback = null;
            callback.onResponse(new ShareResponse(SHARE_TYPE, ShareResult.RESULT_FAIL));
          }
        } else if (request.getMsg() instanceof WechatShareImage) {
          WechatShareImage image = (WechatShareImage) request.getMsg();
          WXImageObject imageObject = new WXImageObject(image.getBitmap());
          WXMediaMessage message = new WXMediaMessage();
          message.mediaObject = imageObject;
          // The thumbnail is forced to 150 by 150 pixels without keeping its aspect ratio, and
          // bmpToByteArray then recycles this scaled copy.
          Bitmap thumbBmp = Bitmap.createScaledBitmap(image.getThumb(), 150, 150, true);
          image.getBitmap().recycle();
          message.thumbData = bmpToByteArray(thumbBmp, true, image.getSizeLimit());

          SendMessageToWX.Req req = new SendMessageToWX.Req();
          req.transaction = buildTransaction();
          req.message = message;
          req.scene = image.getScene();
          if (!mApi.sendReq(req)) {
            mCallback = null;
            callback.onResponse(new ShareResponse(SHARE_TYPE, ShareResult.RESULT_FAIL));
          }
        }


      }
    }
  }

  /**
   * The id is the class name followed by the current time in milliseconds, e.g. "WechatShareUtils"
   * and 1234 give "WechatShareUtils1234"; two requests in the same millisecond get the same id.
   */
  private String buildTransaction() {
    return TRANSACTION + System.currentTimeMillis();
  }

  /**
   * Encodes bmp as JPEG at quality 100; when sizeLimit is positive it is read in kilobytes and the
   * quality drops by 10 per pass until the output fits or the quality reaches 0, so there are at
   * most ten re-encodes. sizeLimit is unboxed for the comparison, so it must not be null.
   */
  public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle, Long sizeLimit) {
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
    //大小控制在sizeLimit以下
    if(sizeLimit > 0) {
      int options = 100;
      // The size uses integer division, so 33791 bytes counts as 32 KB and already meets a limit
      // of 32.
      while (output.toByteArray().length / 1024 > sizeLimit && options > 0) {
        output.reset(); //清空output
        options -= 10;//每次都减少10
        bmp.compress(Bitmap.CompressFormat.JPEG, options, output);//这里压缩options%，把压缩后的数据存放到output中
      }
    }
    // Recycling happens after the last encode, so callers must not use bmp afterwards when
    // needRecycle is true.
    if (needRecycle) {
      bmp.recycle();
    }

    // The bytes are copied out before closing, and closing a ByteArrayOutputStream has no effect
    // on them.
    byte[] result = output.toByteArray();
    try {
      output.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }
}
