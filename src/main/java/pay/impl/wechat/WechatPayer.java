/*
 * Singleton WeChat payer. init builds a WechatMsgConfig from the PayMessage, initializes the
 * shared WechatSdkManager if needed, caches its IWXAPI and registers itself as a response handler.
 * requestPay checks that WeChat is installed, stores the callback and sends a PayReq built from
 * the WechatPayRequest. The manager then forwards responses to onResp, which reports one
 * PayResponse and clears the callback. init must come before requestPay, which uses mApi.
 */
package pay.impl.wechat;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import pay.core.PayCallback;
import pay.PayChannel;
import pay.core.PayMessage;
import pay.core.request.PayChannelType;
import pay.core.request.PayRequest;
import pay.core.request.WechatPayRequest;
import pay.core.result.PayResponse;
import pay.core.result.ResultCode;
import wechat.sdk.WechatSdk;
import wechat.sdk.WechatSdkManager;
import app.wechat.msg.WechatMsgConfig;

public enum  WechatPayer implements PayChannel, IWXAPIEventHandler {

    INSTANCE;

    public final static  String   TAG=WechatPayer.class.getSimpleName();
    public final static PayChannelType channelType= PayChannelType.WECHAT_SDK;

    //初始信息
    private PayMessage mPayMsg;
    private WechatSdk mWechat;
    private IWXAPI mApi;
    private PayCallback mCallback;




    /**
     * Prefixes the current millisecond time with the class name; for example, time 12345 gives
     * "WechatPayer12345". Calls made in the same millisecond produce the same id.
     */
    public final String generateTransactionId() {
        return TAG + System.currentTimeMillis();
    }

    @Override
    public void init(PayMessage msg) {
        mPayMsg=msg;
        //注册wx
        mWechat=WechatSdkManager.INSTANCE;
        WechatMsgConfig wm=new WechatMsgConfig();
        wm.setApp(mPayMsg.getApp());
        wm.setWechatAppId(mPayMsg.getWechatAppId());
        wm.setDev(mPayMsg.isDev());
        // The manager is shared, so if it is already initialized, this message's app id and dev
        // flag are not applied.
        if(!mWechat.isInit()) {
            mWechat.init(wm);
        }
        mApi=mWechat.getInstance();

        //注册sdk的result

        mWechat.registerApiHandler(this);

    }

    @Override
    public void requestPay(final PayRequest request, PayCallback callback) {
        // A missing WeChat app is reported at once, without storing the callback.
        if(!mApi.isWXAppInstalled()){
            callback.onResult(new PayResponse(channelType,ResultCode.RESULT_UN_SUPPORT));
            return;
        }
        //拉起支付
        final WechatPayRequest reqData=(WechatPayRequest)request.getData();

        mCallback=callback;
        // Registers the request's app id, which can differ from the one registered at init.
        mApi.registerApp(reqData.getAppId());

        PayReq req=new PayReq();
        req.prepayId = reqData.getPrepayId();
        req.partnerId = reqData.getPartnerId();
        req.appId = reqData.getAppId();
        req.packageValue = reqData.getPackageName();
        req.nonceStr = reqData.getNonceStr();
        req.timeStamp = reqData.getTimestamp();
        req.sign = reqData.getSign();
        req.transaction = generateTransactionId();
        mApi.sendReq(req);
    }





    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if(mCallback!=null && resp!=null){
            // errCode 0 maps to RESULT_OK, -2 to RESULT_CANCEL and any other value to RESULT_FAIL;
            // responses with no pending callback are ignored.
            if (0 == resp.errCode) {
                mCallback.onResult(new PayResponse(channelType,ResultCode.RESULT_OK));
            } else {
                if (-2 == resp.errCode) {
                    mCallback.onResult(new PayResponse(channelType,ResultCode.RESULT_CANCEL));
                } else {
                    mCallback.onResult(new PayResponse(channelType,ResultCode.RESULT_FAIL));
                }
            }
            mCallback=null;
        }
    }

    public static WechatPayer[]  allValues(){
        return new WechatPayer []{
                INSTANCE
        };
    }
}
