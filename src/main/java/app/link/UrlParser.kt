/*
 * Recognises links to the service's mpc path and pulls one value from their query. parseData
 * returns data and parsePayload returns p, each paired with true only for an accepted key set, and
 * otherwise (null, false). Both depend on parseQuery.
 */
package app.link

/**
 * 网址参数解析器。
 *
 * 支持两种格式的网址参数解析：
 *  1. /mpc/?a=...&t=...&c=...&o=...&m=...&d=...&p=...
 *  2. /mpc/?data=...
 *
 */
class UrlParser {
    companion object {
        private val instance = UrlParser()
        @JvmStatic
        fun getInstance() = instance
    }

    // 判断是否为 mpc 网址
    fun isMpcUrl(url: String)
        = (url.contains("https://service.example/mpc")
            || url.contains("https://service-dev.example/mpc"))


    // 解析网址中的查询参数
    fun parseQuery(str: String): Map<String, String> {
        // The string is split on every ?, so only a string with exactly one ? yields pairs. Each
        // pair splits at its first =. Pairs without = are dropped, and a repeated key keeps its
        // last value. For example, x/mpc/?p=7&c=2 gives {p=7, c=2}.
        return str.split("?").let {
            val map = HashMap<String, String>()
            if (it.size == 2) {
                val params = it[1].split("&")
                if (params.isNotEmpty()) {
                    params.forEach { param ->
                        param.split("=", limit = 2).let { keyValue ->
                            if (keyValue.size == 2) map[keyValue[0]] = keyValue[1]
                        }
                    }
                }
            }
            map
        }
    }

    // 当前网址仅包含客服数据
    fun parseData(url: String): Pair<String?, Boolean> {
        if (isMpcUrl(url)) {
            val params = parseQuery(url)
            if (params.size == 1 && params.containsKey("data")) {
                return Pair(params["data"], true)
            }
        }
        return Pair(null, false)
    }

    // 当前网址包含几组参数
    // 1. 仅包含司机座位码数据
    // 2. 包含司机座位码数据，上车点数据，经纬度数据
    fun parsePayload(url: String): Pair<String?, Boolean>{
        if (isMpcUrl(url)) {
            val params = parseQuery(url)
            // The accepted key sets are {p}, {p, c}, or exactly the seven keys a, t, c, o, m, d
            // and p. Any extra or missing key rejects the link.
            when {
                params.size == 1 && params.containsKey("p") -> {
                    return Pair(params["p"]!!, true)
                }
                params.size == 2 &&
                        params.containsKey("p") &&
                        params.containsKey("c") -> {
                    return Pair(params["p"]!!, true)
                }
                params.size == 7 &&
                        params.containsKey("c") &&
                        params.containsKey("p") &&
                        params.containsKey("a") &&
                        params.containsKey("t") &&
                        params.containsKey("o") &&
                        params.containsKey("m") &&
                        params.containsKey("d") -> {
                    return Pair(params["p"]!!, true)
                }
            }
        }
        return Pair(null, false)
    }
}
