/*
 * Converts between a page address and its query parameters. parseParams splits the text after the
 * first '?' on '&' and '=', URL-decoding each name and value. appendParams adds encoded name=value
 * pairs, starting with '?' or '&' depending on whether the address already holds a '?'. Both use
 * UTF-8 and keep the raw text when coding fails.
 */
package base.core.common.web.url;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Query parameters of page addresses.
 */
public class UrlUtil {

    /** The parameters after the first "?" (decoded); empty when there are none. */
    public static Map<String, String> parseParams(String url) {
        Map<String, String> params = new HashMap<>();
        if (url == null || url.indexOf('?') < 0) {
            return params;
        }
        for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                // Splits at the first '=', so in "a=b=c" the name is "a" and the value is "b=c". A
                // name that repeats keeps its last value.
                params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            } else if (!pair.isEmpty()) {
                params.put(decode(pair), "");
            }
        }
        return params;
    }

    /** The address with the parameters appended (values encoded). */
    public static String appendParams(String url, Map<String, Object> params) {
        StringBuilder sb = new StringBuilder(url == null ? "" : url);
        char sep = sb.indexOf("?") < 0 ? '?' : '&';
        for (Map.Entry<String, Object> e : params.entrySet()) {
            sb.append(sep).append(encode(e.getKey())).append('=')
                    .append(encode(e.getValue() == null ? "" : String.valueOf(e.getValue())));
            sep = '&';
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // A malformed escape, such as a lone '%', makes URLDecoder throw
            // IllegalArgumentException; the raw text is kept instead.
            return s;
        }
    }
}
