/*
 * Runs an Alipay SDK payment for an order string passed in the intent and reports the outcome to
 * the shared AlipaySdkPayer. onCreate starts a worker thread that calls PayTask.payV2, which
 * blocks while the payment runs. The result map is then posted to resultHandler, which wraps it in
 * an AlipayResult, hands it on and closes the activity.
 */
package com.briroria.draritra.coach.client.lib3rd_pay.impl.alipay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;

import androidx.annotation.Nullable;

import com.alipay.sdk.app.PayTask;

import pay.core.result.AlipayResult;
import pay.impl.alipay.AlipaySdkPayer;

import java.util.Map;

public class AlipaySdkActivity extends Activity
{
    /**
     * The handler is created while the activity is built on the main thread, so handleMessage runs
     * there and can call finish.
     */
    public Handler resultHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);

            AlipaySdkPayer.INSTANCE.handlerResult(payResult);
            AlipaySdkActivity.this.finish();
        }
    };

    public static Handler getHandler(AlipaySdkActivity activity)
    {
        return activity.resultHandler;
    }

    /**
     * onCreate reads the order string back under this same extra key.
     */
    public static Intent createIntent(Context context, String payInfo)
    {
        return new Intent(context, AlipaySdkActivity.class).putExtra("KEY_PAY_INFO", payInfo);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // 加上以后可以删除标题
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);

        //获取传递的参数
        final Intent intent = getIntent();
        final String payInfo = intent.getStringExtra("KEY_PAY_INFO");


        Runnable payRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                PayTask alipay = new PayTask(AlipaySdkActivity.this);

                // payV2 blocks, which is why it runs on a separate thread.
                Map<String, String> result = alipay.payV2(payInfo, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;

                getHandler(AlipaySdkActivity.this).sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
