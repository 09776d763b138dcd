/*
 * Fixes UTF-8 as the one charset callers share through DEFAULT_CHARSET.
 */
package com.briroria.draritra.coach.client.lib_utils.other;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class DefaultUtils {

    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;
}
