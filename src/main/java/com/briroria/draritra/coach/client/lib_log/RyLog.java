/*
 * Provides a static logging facade: each d/e/i/v/w overload narrows to a three-argument form,
 * passing a null tag or null throwable where the caller omits one, and that form hands the call to
 * one shared ILog held in LOG_OPT. Until init swaps in another ILog, the shared instance is an
 * OptimizeLog whose level is NONE. Two helpers pretty-print JSON or XML text for use in log
 * messages and report their own failures through the same logger.
 */
package com.briroria.draritra.coach.client.lib_log;

import com.briroria.draritra.coach.client.lib_log.bean.LogLevel;
import com.briroria.draritra.coach.client.lib_log.impl.OptimizeLog;
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.XMLConstants;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.json.JSONArray;
import org.json.JSONObject;

public class RyLog {

    private static final String TAG = RyLog.class.getSimpleName();
    /**
     * Indent width, in spaces, used by both the JSON and the XML pretty-printers.
     */
    private static final int JSON_INDENT = 2;

    /**
     * Replaced wholesale by init; every logging call reads it at call time, so calls made before
     * init go to the default instance built in the static block.
     */
    private static ILog LOG_OPT;

    static {
        final String TAG = RyLog.class.getSimpleName();
        LOG_OPT = new OptimizeLog().setDefaultTag(TAG).setLogLevel(LogLevel.NONE);
    }

    /**
     * Swaps the logger used by all later calls; the argument is stored as given.
     */
    public static void init(ILog logOpt) {
        LOG_OPT = logOpt;
    }

    public static void d(String message) {
        d(null, message);
    }

    public static void e(String message) {
        e(null,message);
    }

    public static void i(String message) {
        i(null,message);
    }

    public static void v(String message) {
        v(null, message);
    }

    public static void w(String message) {
        w(null, message);
    }

    public static void d(String tag, String message) {
        d(tag, message, null);
    }

    public static void e(String tag, String message) {
        e(tag, message, null);
    }

    public static void i(String tag, String message) {
        i(tag, message, null);
    }

    public static void v(String tag, String message) {
        v(tag, message, null);
    }

    public static void w(String tag, String message) {
        w(tag, message, null);
    }

    public static void d(String message, Throwable tr) {
        d(null, message, tr);
    }
    public static void e(String message, Throwable tr) {
        e(null, message, tr);
    }
    public static void i(String message, Throwable tr) {
        i(null, message, tr);
    }
    public static void v(String message, Throwable tr) {
        v(null, message, tr);
    }
    public static void w(String message, Throwable tr) {
        w(null, message, tr);
    }

    /**
     * Each of the five three-argument methods is the one place its level reaches LOG_OPT; all
     * shorter overloads of that level route here.
     */
    public static void d(String tag, String message, Throwable tr) {
        LOG_OPT.d(tag, message, tr);
    }

    public static void e(String tag, String message, Throwable tr) {
        LOG_OPT.e(tag, message, tr);
    }

    public static void i(String tag, String message, Throwable tr) {
        LOG_OPT.i(tag, message, tr);
    }

    public static void v(String tag, String message, Throwable tr) {
        LOG_OPT.v(tag, message, tr);
    }

    public static void w(String tag, String message, Throwable tr) {
        LOG_OPT.w(tag, message, tr);
    }

    /**
     * Trims the input and picks the parser by the first character: "{" for an object, "[" for an
     * array, each re-serialised with a two-space indent, so " [1,2] " comes back as a multi-line
     * array. Any other first character returns "Invalid Json" without logging, while a parse error
     * is logged at error level and then yields the same text.
     */
    public static String jsonValue(String content) {
        if (NullPointUtils.isEmpty(content)) {
            return "Empty/Null json content";
        }

        try {
            content = content.trim();
            if (content.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(content);
                return jsonObject.toString(JSON_INDENT);
            }
            if (content.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(content);
                return jsonArray.toString(JSON_INDENT);
            }
        } catch (Exception e) {
            e(TAG, "fail json value.", e);
        }
        return "Invalid Json";
    }

    /**
     * Runs an identity Transformer over the text with indentation on and an indent amount of 2,
     * and returns "Invalid xml" after logging if parsing or transforming throws.
     */
    public String xmlValue(String content) {
        if (NullPointUtils.isEmpty(content)) {
            return "Empty/Null xml content";
        }

        String xml;
        try {
            Source xmlInput = new StreamSource(new StringReader(content));
            StreamResult xmlOutput = new StreamResult(new StringWriter());
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            // Empty values block resolving external DTDs and stylesheets; if the factory refuses
            // the attributes, formatting still goes ahead without them.
            try {
                transformerFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
                transformerFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, "");
            } catch (IllegalArgumentException ignored) {
                // attributes not supported by this implementation
            }
            Transformer transformer = transformerFactory.newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", String.valueOf(JSON_INDENT));
            transformer.transform(xmlInput, xmlOutput);
            // Adds a line break after the first '>', which normally closes the XML declaration the
            // transform writes, so the root element starts on its own line.
            xml = xmlOutput.getWriter().toString().replaceFirst(">", ">\n");
        } catch (Exception e) {
            e(TAG, "fail xml value.", e);
            xml = "Invalid xml";
        }
        return xml;
    }

    /**
     * Returns the instance currently in use, which is the default OptimizeLog until init is
     * called.
     */
    public static ILog getILog() {
        return LOG_OPT;
    }
}
