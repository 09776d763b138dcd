/*
 * Turns a request body object into either raw JSON bytes or a map of parameters. For the map, Gson
 * serializes the object to a JSON string and org.json parses it. parseObject and parseArray then
 * call each other recursively, so each nested JSONObject becomes a HashMap and each JSONArray an
 * ArrayList. Strings, numbers and booleans stay as org.json returned them.
 */
package app.net.convert;

import com.google.gson.Gson;
import com.briroria.draritra.coach.client.lib_net.converter.BaseConverter;
import com.briroria.draritra.coach.client.lib_utils.other.DefaultUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json请求转换器。
 */
public class JsonBodyConverter<T> extends BaseConverter<T> {

    public static HashMap<String, Object> jsonToMap(JSONObject json) throws JSONException {

        HashMap<String, Object> retMap = new HashMap<>();

        // The JSONObject.NULL sentinel yields an empty map instead of being parsed.
        if (json != JSONObject.NULL) {
            retMap = parseObject(json);
        }
        return retMap;
    }

    //解析数组
    public static List<Object> parseArray(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value instanceof JSONArray) {
                value = parseArray((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = parseObject((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }

    //解析对象
    public static HashMap<String, Object> parseObject(JSONObject json) throws JSONException {
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keyIter = json.keys();
        while (keyIter.hasNext()) {
            Object value;
            String key = keyIter.next();
            value = json.get(key);
            if (value instanceof JSONArray) {
                value = parseArray((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = parseObject((JSONObject) value);
            }

            map.put(key, value);
        }
        return map;
    }

    @Override
    public HashMap<String, Object> bodyToParamsConverter(T value) {

        Gson gson = new Gson();
        try {
            String body = gson.toJson(value);

            // A body that Gson writes as anything but a JSON object fails here, such as a list
            // written as "[1,2]". Every exception is swallowed and the method returns null.
            return jsonToMap(new JSONObject(body));
        } catch (Exception ignored) {

        }

        return null;
    }

    @Override
    public byte[] requestBodyConverter(T value) {
        Gson gson = new Gson();
        String body = gson.toJson(value);

        byte[] bytes;
        // Encodes with the shared DefaultUtils charset, not the platform default.
        bytes = body.getBytes(DefaultUtils.DEFAULT_CHARSET);

        return bytes;
    }
}
