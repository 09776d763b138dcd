/*
 * Receives SDK callback intents and forwards them to WechatSdkManager, passing itself as the event
 * handler so that onReq and onResp come back here and are relayed to the manager.
 */
package com.briroria.draritra.coach.client.lib3rd_wechat.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import wechat.sdk.WechatSdkManager;

/**
 * 基类
 */
public class WxBasePayActivity extends Activity implements IWXAPIEventHandler {

    /* lifecycle */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WechatSdkManager.INSTANCE.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one rather than the
        // launching one.
        setIntent(intent);
        WechatSdkManager.INSTANCE.handleIntent(intent, this);
    }

    /* callback */
    @Override
    public void onReq(BaseReq baseReq) {
        WechatSdkManager.INSTANCE.onReq(baseReq);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        WechatSdkManager.INSTANCE.onResp(baseResp);
        // Closes the screen once a response has been relayed; a request leaves it open.
        finish();
    }

}
