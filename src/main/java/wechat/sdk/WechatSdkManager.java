/*
 * Singleton holding the app's one WeChat IWXAPI and passing its callbacks on to registered
 * handlers. init creates the API and registers the app id once, and later inits are ignored.
 * handleIntent passes incoming intents to the SDK; when this manager is the handler, onReq and
 * onResp relay to each handler in mHandlers. Logging happens only when the stored config has the
 * dev flag.
 */
package wechat.sdk;

import android.content.Intent;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.wechat.msg.WechatMsgConfig;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * <p>微信SDK初始化及回调分发</p>
 */
public enum WechatSdkManager implements WechatSdk, IWXAPIEventHandler {

    INSTANCE; //单例

    public final static String TAG = WechatSdkManager.class.getSimpleName();
    // IWXAPI 是第三方app 和微信通信的openapi接口
    private volatile IWXAPI mApi;//微信api注册器
    /**
     * 注册微信返回的请求信息
     */
    private CopyOnWriteArrayList<IWXAPIEventHandler> mHandlers = new CopyOnWriteArrayList();

    //微信信息
    private volatile WechatMsgConfig mWechatMsg;


    /**
     * True once init has stored a config; mApi is set in that same call.
     */
    @Override
    public boolean isInit() {
        return mWechatMsg != null;
    }

    @Override
    public void init(WechatMsgConfig msg) {
        // Only the first config is kept; a later one is just logged in dev mode.
        if (!isInit()) {
            mWechatMsg = msg;
            // 通过WXAPIFactory工厂，获取IWXAPI的实例
            mApi = WXAPIFactory.createWXAPI(mWechatMsg.getApp(), null);
            // 将该app注册到微信(将你的app appId 注册到微信)
            mApi.registerApp(mWechatMsg.getWechatAppId());
            if (isDev()) {
                Log.d(WechatSdkManager.TAG, "wechat init:" + mWechatMsg);
            }
        } else {
            if (isDev()) {
                Log.e(WechatSdkManager.TAG, "wechat  retry init:" + msg);
            }
        }

    }


    @Override
    public IWXAPI getInstance() {
        return mApi;
    }

    /**
     * Needs init first, because mApi is null until then.
     */
    public boolean handleIntent(Intent data, IWXAPIEventHandler handler) {
        if (isDev()) {
            Log.d(TAG, "handleIntent get");
        }

        return mApi.handleIntent(data, handler);
    }

    /**
     * 微信SDK应用onReq回调
     **/
    @Override
    public void onReq(BaseReq baseReq) {
        if (isDev()) {
            Log.d(TAG, "BaseReq onReq:" + baseReq.transaction + "," + baseReq.openId);
        }
        // The copy-on-write list iterates over a snapshot, so handlers may register or unregister
        // during dispatch without a ConcurrentModificationException.
        Iterator iterator = mHandlers.iterator();
        while (iterator.hasNext()) {
            IWXAPIEventHandler handler = (IWXAPIEventHandler) iterator.next();
            handler.onReq(baseReq);
        }
    }

    /**
     * 微信SDK应用onResp回调
     */
    @Override
    public void onResp(BaseResp baseResp) {
        if (isDev()) {
            Log.d(TAG, "BaseResp onResp:" + baseResp.transaction + "," + baseResp.openId + "," + baseResp.errCode + "," + baseResp.errStr);
        }
        // Each registered handler gets each response, in registration order, whatever request it
        // came from.
        Iterator iterator = mHandlers.iterator();
        while (iterator.hasNext()) {
            IWXAPIEventHandler handler = (IWXAPIEventHandler) iterator.next();
            handler.onResp(baseResp);

        }
    }


    @Override
    public void registerApiHandler(IWXAPIEventHandler handler) {
        if (isDev()) {
            Log.d(TAG, "registerApiHandler:" + handler.toString());
        }
        // The contains check stops a handler from being added twice, so calling a payer's init
        // again does not duplicate deliveries.
        if (!mHandlers.contains(handler)) {
            mHandlers.add(handler);
        }
    }

    public void unRegisterApiHandler(IWXAPIEventHandler handler) {
        if (isDev()) {
            Log.d(TAG, "unRegisterApiHandler:" + handler.toString());
        }
        if (mHandlers.contains(handler)) {
            mHandlers.remove(handler);
        }
    }


    /**
     * False before init, so nothing is logged until a dev config is stored.
     */
    public boolean isDev() {
        return (mWechatMsg != null && mWechatMsg.isDev());
    }

    public static WechatSdkManager[]  allValues(){
        return new WechatSdkManager []{
                INSTANCE
        };
    }
}
