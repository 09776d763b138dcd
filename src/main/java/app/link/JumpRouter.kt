/*
 * Sends a tapped link, chosen by its numeric type, to a WeChat mini program, an in-app web page or
 * an activity named in the link. openWebPage first passes the URL through appendParams.
 * appendParams fills only query values written as the literal null, using the app version, display
 * options, the login token and the user id.
 */
package app.link

import android.content.Context
import android.content.Intent
import app.init.AppContext
import app.web.launcher.WebPagePresenter
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.briroria.draritra.coach.client.lib_log.RyLog
import org.json.JSONObject

/**
 * 网址跳转器。
 *
 * 主要功能包括处理不同的跳转网址类型，向跳转网址追加额外参数。
 *
 */
object JumpRouter {
    /**
     * 根据不同跳转类型，对跳转网址进行跳转。
     *
     * 其中跳转类型和对应行为如下：
     *  1 跳转到微信小程序
     *  2 打开网页
     *  3 跳转到相应 APP 页面
     *  4 跳转到微信小程序
     *
     *@param context 上下文信息。
     */
    fun jump(
        context: Context,
        jumpType: Int,
        linkUrl: String,
        jumpAppId: String? = null
    ) {
        RyLog.i("jumpType=${jumpType} linkUrl=${linkUrl} jumpAppId=${jumpAppId}")
        // Types 1 and 4 both open a mini program with jumpAppId as its account. Any other type
        // does nothing after the log line.
        when (jumpType) {
            1 -> launchMiniProgram(linkUrl, jumpAppId)
            2 -> openWebPage(context, linkUrl)
            3 -> {
                // For type 3 the link may be a JSON object whose android field names the activity
                // class. For example, {"android":"a.B"} opens a.B. Text that does not parse, or
                // has no such field, is used whole as the class name.
                val mJson = try { JSONObject(linkUrl) } catch (e: Exception) { JSONObject() }

                val mAndroid = mJson.optString("android")

                if (mAndroid.isNotEmpty())
                    startActivityByName(context, mAndroid)
                else
                    startActivityByName(context, linkUrl)
            }
            4 -> launchMiniProgram(linkUrl, jumpAppId)
        }
    }

    /**
     * 为跳转网址填充占位参数。
     *
     * 本函数仅仅替换跳转网址中值为 "null" 的占位参数，避免对其他网址信息产生影响。
     * 若跳转网址中存在对应字段且其值为 "null"，则将其替换为相应参数信息。
     *
     * @param url 原始跳转网址。
     * @param params 额外参数。
     * @return 替换后的跳转网址。
     */
    fun appendParams(url: String, params: Map<String, String>): String {
        // 判断是否需要添加新的请求参数
        if (!url.contains("?"))
            // A URL with no query has nothing to fill, so it is returned unchanged.
            return url

        // 分隔网址与查询参数
        val pos = url.split("?", limit=2)
        val prefix = pos[0]
        val suffix = pos[1]
        if (suffix.isEmpty()) return url

        // Only the first ? splits the URL. Pairs keep their order, and a pair is rewritten only if
        // its value is exactly null and its name is a key of params. For example,
        // a?token=null&x=null with token=abc gives a?token=abc&x=null. Pairs with no = pass
        // through.
        return prefix + "?" + suffix.split("&")
            .joinToString("&") { param ->
                val item = param.split("=", limit=2)
                val key = item[0]
                if (item.size != 1 && item[1] == "null" && params.containsKey(key)) {
                    key + "=" + (params[key] ?: "")
                } else {
                    param
                }
            }
    }

    /**
     * 跳转到微信小程序。
     *
     * @param path 跳转到小程序路径。
     * @param userName 小程序用户名，为空时使用默认小程序。
     * @param miniProgramType 要打开小程序版本类型，为空时按条件选择。
     *
     */
    fun launchMiniProgram(path: String? = null, userName: String? = null, miniProgramType: Int? = null) {
        WXAPIFactory.createWXAPI(AppContext.getContext(), "YOUR_WX_APP_ID")
            .apply {
                WXLaunchMiniProgram.Req().apply {
                    // A blank or missing account falls back to the default account.
                    this.userName = if (userName.isNullOrBlank()) {
                        "YOUR_MINI_PROGRAM_ID" // 默认小程序账号
                    } else {
                        userName
                    }
                    if (path != null) this.path = path
                    // With no explicit type, version 2 is chosen only when AppContext.isAgreed()
                    // is true and the caller's parameter asked for the default account. Otherwise
                    // the type is 0.
                    if (null == miniProgramType) {
                        when {
                            AppContext.isAgreed()
                                    && (userName == "YOUR_MINI_PROGRAM_ID"
                                    || userName.isNullOrBlank()) -> {
                                this.miniprogramType = 2       // 体验版
                            }
                            else -> this.miniprogramType = 0
                        }
                    } else {
                        this.miniprogramType = miniProgramType
                    }
                }.also { sendReq(it) }
            }
    }


    /**
     * 打开新的页面
     *
     */
    fun startActivityByName(context: Context, className: String) {
        // Any failure, such as an unknown class name, is logged and swallowed, so a bad link
        // leaves the current screen showing.
        try {
            val clazz = Class.forName(className)
            val intent = Intent(context, clazz)
            context.startActivity(intent)
        } catch (e: Exception) {
            RyLog.e(e.toString())
        }
    }

    fun openWebPage(
        context: Context,
        webUrl: String,
        titleStr: String = "null"
    ) {
        context.startActivity(
            WebPagePresenter.createWebIntentWithTitle(
                context,
                titleStr,
                appendParams(
                    webUrl,
                    buildMap {
                        // A key here is used only if the URL already carries it as =null, so
                        // absent keys are never added. When the user is logged out, token and
                        // phone stay as null, which leaves those placeholders unchanged. phone
                        // receives userId.
                        put(
                            "appVersion",
                            AppContext.getRepository().getDeviceDetails().getVersionName()
                        )
                        put("useScope", "3")
                        put("color", "1783DC")
                        put(
                            "appId",
                            "YOUR_WX_APP_ID"
                        )
                        put(
                            "token",
                            if (AppContext.getRepository().getUserStore().isLoggedIn()) {
                                AppContext.getRepository().getUserStore().getUserResponse().token ?: "null"
                            } else {
                                "null"
                            }
                        )
                        put(
                            "phone",
                            if (AppContext.getRepository().getUserStore().isLoggedIn()) {
                                AppContext.getRepository().getUserStore().getUserResponse().userId
                            } else {
                                "null"
                            }
                        )
                    }
                )
            )
        )
    }

}
