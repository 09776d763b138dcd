/*
 * Runs a web page: it loads URLs after writing a cookie and filling in user values for phone and
 * token query parameters whose raw text is null. On view creation it registers named bridge
 * handlers and hands them to the view. Links whose host matches a fixed domain are rerouted
 * through loadPage, so the same cookie and parameter steps apply. Bridge calls refresh, go back or
 * close the view, finish the page, or open AMap driving navigation to a given point.
 */
package app.web.launcher;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.annotation.NonNull;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.draritra.taxi.ry_trip_customer.core.bean.other.web.DoActionRequest;
import com.draritra.taxi.ry_trip_customer.core.bean.other.web.ToNavigationRequest;
import com.briroria.draritra.coach.client.lib_log.RyLog;
import com.briroria.draritra.coach.client.lib_utils.other.EqualsUtils;
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;
import com.briroria.draritra.lib_common.libs.web.bridge.bean.BaseBridgeResponse;

import app.mvp.presenter.PhotoPickerPresenter;
import app.mvp.base.WaitDialogView;
import app.web.view.WebPageView;
import app.web.view.WebUrlHandler;
import app.mvp.context.ActivityContext;
import app.web.bridge.BridgeMethodCallback;
import app.web.bridge.BridgeResponses;

import java.util.HashMap;
import java.util.Map;

/**
 * 网页 Presenter
 */

public class WebPresenter<IV extends WebPageView> extends PhotoPickerPresenter<WebPageView> implements WebUrlHandler {


    /**
     * Keyed by bridge method name; filled by registerBridges and passed to the view in
     * onViewCreated, with a repeated key replacing the earlier handler.
     */
    public HashMap<String, BridgeMethodCallback> bridgeHandlers = new HashMap<>();
    public volatile boolean firstLoad = true;
    public volatile BaseBridgeResponse lastResponse = null;

    /**
     * The URL last handed to the view, after any parameter substitution.
     */
    public volatile String currentUrl = null;

    public WebPresenter(@NonNull ActivityContext context, WaitDialogView waitView) {
        super(context, waitView);
    }


    /**
     * @return Return whether or not back is possible
     */
    public boolean canGoBack() {
        return getView2().canGoBack();
    }

    /**
     * 加载URL
     *
     * @param url 网页URL
     */
    public void loadPage(String url) {
        // Null or empty URLs are ignored, so the view keeps its current page.
        if (NullPointUtils.isEmpty(url)) return;
        syncCookies(url);
        if (url.contains("phone=null") || url.contains("token=null")) {
            this.currentUrl = appendUserParams(url);
        } else {
            this.currentUrl = url;
        }


        // 不记录查询参数，避免泄露 token
        RyLog.e(Uri.parse(currentUrl).buildUpon().clearQuery().build().toString());
        getView2().load(currentUrl);
    }

    @Override
    public IV getView2() {
        // Unchecked cast; the view is only known here to be a WebPageView.
        return (IV) super.getView2();
    }

    public void registerBridges() {

        bridgeHandlers.put("doAction", new BridgeMethodCallback<DoActionRequest>() {
            @Override
            public BaseBridgeResponse execute(DoActionRequest request) {
                // Type 1 refreshes, 2 goes back, 3 closes, and any other type does nothing; null
                // is returned instead of a response.
                if (EqualsUtils.equals(request.getType(), 1)) {
                    onActionRefresh();
                } else if (EqualsUtils.equals(request.getType(), 2)) {
                    onActionBack();
                } else if (EqualsUtils.equals(request.getType(), 3)) {
                    onActionClose();
                }
                return null;
            }
        });

        bridgeHandlers.put("doBackHome", new BridgeMethodCallback() {
            @Override
            public BaseBridgeResponse execute(Object param) {
                // Ends the page, then reports success to the page script.
                finish2();
                return BridgeResponses.SUCCESS;
            }
        });


        bridgeHandlers.put("toNavigation", new BridgeMethodCallback<ToNavigationRequest>() {
            @Override
            public BaseBridgeResponse execute(ToNavigationRequest param) {
                // The destination is built from the request's name and coordinates with an empty
                // id; no start point or waypoints are passed.
                Poi end = new Poi(param.getName(), new LatLng(param.getLatitude(), param.getLongitude()), "");
                AmapNaviParams naviParams = new AmapNaviParams(
                        null,
                        null,
                        end,
                        AmapNaviType.DRIVER,
                        AmapPageType.NAVI);
                AmapNaviPage.getInstance().showRouteActivity(getContext(), naviParams, null);
                return BridgeResponses.SUCCESS;
            }
        });


    }

    public final String appendUserParams(String url) {
        Uri uri = Uri.parse(url);
        Map<String, Object> result = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            result.put(name, uri.getQueryParameter(name));
        }
        if (url.contains("phone=null"))
            result.put("phone", getStatus().getUserResponse().getUserId());
        if (url.contains("token=null"))
            result.put("token", getStatus().getUserResponse().getToken());
        Uri.Builder uriBuilder = uri.buildUpon().clearQuery();
        for (Map.Entry<String, Object> entry :
                result.entrySet()) {
            uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue().toString());
        }
        String ru = uriBuilder.build().toString();
        return ru;
    }

    public void onActionRefresh() {
        getView2().onActionRefresh();
    }

    public void onActionClose() {
        getView2().onActionClose();
    }

    /**
     * 同步webview cookies
     */
    public final void syncCookies(String url) {
        Map<String, String> cookies = new HashMap<>();
        cookies.put("gongwuyongche_webType", "2");
        // Creating the sync manager instance is required before CookieSyncManager.getInstance on
        // older platforms.
        CookieSyncManager.createInstance(getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        for (Map.Entry<String, String> cookie : cookies.entrySet()) {
            String cookieString = cookie.getKey() + "=" + cookie.getValue();
            // Each cookie is set as "name=value" for the given URL.
            cookieManager.setCookie(url, cookieString);
        }

        // Below API 21 cookies are pushed with CookieSyncManager.sync; newer versions persist with
        // CookieManager.flush.
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState, View curView) {
        super.onViewCreated(savedInstanceState, curView);

        // Handlers must be registered before the map is passed to installBridges.
        registerBridges();
        getView2().installBridges(bridgeHandlers);
    }

    @Override
    public void onPageFinished() {

    }


    @Override
    public boolean handleUrl(String url) {
        // Matching hosts are loaded here and reported as handled; any other URL returns false and
        // is left to default handling.
        if (isVendorHost(url)) {
            loadPage(url);
            return true;//手动处理 url 跳转
        }
        return false;
    }

    private static boolean isVendorHost(String url) {
        if (NullPointUtils.isEmpty(url)) return false;
        String host = Uri.parse(url).getHost();
        if (host == null) return false;
        // Locale.ROOT keeps the lowercase conversion the same in every locale; only the exact host
        // or a dot-prefixed subdomain matches, so "xvendor.example" does not.
        host = host.toLowerCase(java.util.Locale.ROOT);
        return host.equals("vendor.example") || host.endsWith(".vendor.example");
    }


    public void onActionBack() {
        getView2().onActionBack();
    }

    @Override
    public void onTitleReceived(String title) {

    }
}
