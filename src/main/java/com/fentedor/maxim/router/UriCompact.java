/*
 * Lists a Uri's distinct decoded query parameter names in first-seen order. It also swaps each "#"
 * in a URL string for "!!!" and back, leaving blank strings unchanged. Text already holding "!!!"
 * does not survive a round trip.
 */
package com.fentedor.maxim.router;

import android.net.Uri;

import com.fentedor.maxim.util.StringUtil;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class UriCompact {
	public static final String FORMAT_TAG = "!!!";

	public static Set<String> getQueryParameterNames(Uri uri) {
		String query = uri.getEncodedQuery();
		if (query == null) return Collections.emptySet();

		Set<String> names = new LinkedHashSet<String>();
		int start = 0;
		do {
			int next = query.indexOf('&', start);
			if (next == -1) next = query.length();

			int separator = query.indexOf('=', start);
			// For "a&b=1" the first pass finds next=1 and '=' at 3, past the '&', so separator
			// becomes 1 and the name is "a".
			if (separator > next || separator == -1) separator = next;

			String name = query.substring(start, separator);
			names.add(Uri.decode(name));

			// Move start past the '&' to the next parameter.
			start = next + 1;
		} while (start < query.length());

		return Collections.unmodifiableSet(names);
	}

	public static String formatEncode(String url) {
		if (!StringUtil.isBlank(url)) {
			if (url.contains("#")) {
				url = url.replace("#", FORMAT_TAG);
			}
		}

		return url;
	}

	public static String formatDecode(String url) {
		if (!StringUtil.isBlank(url)) {
			if (url.contains(FORMAT_TAG)) {
				url = url.replace(FORMAT_TAG, "#");
			}
		}
		return url;
	}

}
