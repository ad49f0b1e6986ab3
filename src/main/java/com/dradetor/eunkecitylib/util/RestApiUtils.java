/*
 * Builds query strings and declares native signature generators from the "dradetor" library, which
 * is loaded during class initialisation. buildSortedQueryString produces a key=value run in sorted
 * key order, while buildQueryString produces an ordinary URL-encoded query in map order.
 */
package com.dradetor.eunkecitylib.util;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RestApiUtils {
	static {
		System.loadLibrary("dradetor");
	}
	
    public static native String nativeGenerateSignature(Context context, String data, String secret);
	public static native String nativeGenerateSignature(Context context, String data);

	public static final String buildSortedQueryString(Map<String, String> params) {
        final Set<String> setKey = params.keySet();
        List<String> listKey = new ArrayList<String>(setKey);
        // Sorting by natural String order makes the output independent of the map's iteration
        // order. For example, {b=2, a=1} gives "a=1b=2", with no separators and no encoding.
        Collections.sort(listKey);
        StringBuilder builder = new StringBuilder();
        for (String key : listKey) {
            builder.append(key).append('=').append(params.get(key));
        }
        return builder.toString();
    }
	public static final String buildQueryString(Map<String, String> params) {
	    final Set<Map.Entry<String, String>> setParam = params.entrySet();
	    StringBuilder builder = new StringBuilder();
        boolean first = true;
        // Pairs are written in the map's iteration order. Only values are URL-encoded; keys are
        // appended as they are.
        for (final Map.Entry<String, String> param : setParam) {
            if (first) {
                first = false;
            } else {
                builder.append("&");
            }
            builder.append(param.getKey());
            builder.append('=');
            try {
                builder.append(URLEncoder.encode(param.getValue(),"UTF-8"));
            } catch (UnsupportedEncodingException e) {
                Logger.logDebug("buildQueryString(Map<String,String>)"+e);
            }
        }
        return builder.toString();
    }
}
