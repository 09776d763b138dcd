/*
 * Shows an Alipay web payment page in a full-screen WebView built in code and reports the outcome
 * to the shared AlipayWebPayer. onCreate builds the layout, configures the WebView and loads the
 * URL from the intent, and PayWebViewClient then intercepts each navigation. Each http URL is
 * offered to PayTask.payInterceptorWithUrl. If the SDK takes it, the callback loads any return URL
 * on the UI thread, hands the result on and closes the activity; if the SDK declines, the WebView
 * loads the URL itself. Back walks the WebView history before leaving the activity.
 */
package com.briroria.draritra.coach.client.lib3rd_pay.impl.alipay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;

import com.alipay.sdk.util.H5PayResultModel;
import pay.impl.alipay.AlipayWebPayer;

/**
 * 远程支付Acivity
 *
 */
public class ApBasePayActivity extends Activity
{
    public WebView webView;

    public static Intent createIntent(Context context, String payUrl)
    {
        return new Intent(context, ApBasePayActivity.class).putExtra("KEY_PAY_URL", payUrl);
    }

    @Override
    public void finish()
    {
        super.finish();
    }

    @Override
    public void onBackPressed()
    {
        // webView is only non-null between onCreate and onDestroy.
        if (webView.canGoBack())
        {
            webView.goBack();
        } else
        {
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // 加上以后可以删除标题
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout layout = new LinearLayout(getApplicationContext());
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout, layoutParam);

        webView = new WebView(getApplicationContext());
        // The same params object is reused; setting weight 1 lets the WebView fill the vertical
        // layout.
        layoutParam.weight = 1;
        webView.setVisibility(View.VISIBLE);
        layout.addView(webView, layoutParam);

        // 获取WebB上加载的URL的值()
        final Intent intent = getIntent();
        final String payUrl = intent.getStringExtra("KEY_PAY_URL");

        WebSettings webSetting = webView.getSettings();
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSavePassword(false);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // Raises the minimum font size 8 points above the WebView's default.
        int minimumFontSize = webSetting.getMinimumFontSize() + 8;
        webSetting.setMinimumFontSize(minimumFontSize);
        webSetting.setAllowFileAccess(false);
        webSetting.setTextSize(WebSettings.TextSize.NORMAL);
        webView.setVerticalScrollbarOverlay(true);

        webView.setWebViewClient(new PayWebViewClient());

        webView.loadUrl(payUrl);

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (webView != null)
        {
            webView.removeAllViews();
            // Any Throwable from destroy is ignored, so the field is still cleared and teardown
            // completes.
            try
            {
                webView.destroy();
            } catch (Throwable ex)
            {
            }
            webView = null;
        }
    }

    public class PayWebViewClient extends WebViewClient
    {

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url)
        {
            // URLs not starting with http are dropped: returning true keeps the WebView from
            // loading them, and nothing else opens them.
            if (!(url.startsWith("http") || url.startsWith("https")))
            {
                return true;
            }

            // 解析并跳转至url指定链接
            if (!(new PayTask(ApBasePayActivity.this).
                    payInterceptorWithUrl(url, true, new H5PayCallback()
                    {
                        @Override
                        public void onPayResult(final H5PayResultModel result)
                        {
                            // This url is the return address the SDK reports; it shadows the
                            // intercepted one.
                            final String url = result.getReturnUrl();

                            // 如果当前非UIThread，则需将页面跳转设置为在UIThread中执行
                            if (!TextUtils.isEmpty(url))
                            {
                                ApBasePayActivity.this.runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        view.loadUrl(url);
                                    }
                                });
                            }

                            //处理支付宝总的事件
                            AlipayWebPayer.INSTANCE.handlerResult(result);
                            // The activity closes whether or not a return URL was found.
                            ApBasePayActivity.this.finish();
                        }

                    })))
            {
                view.loadUrl(url);
            }

            // Always true, so the WebView never navigates by itself; every page load goes through
            // view.loadUrl.
            return true;
        }

    }
}
