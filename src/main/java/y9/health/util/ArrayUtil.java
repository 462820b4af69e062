/*
 * Array and text helpers that remove null or empty strings and count pattern matches.
 */
package y9.health.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ArrayUtil {

	/**
	 * Null or zero-length input comes back as the same array; otherwise a new array keeps the
	 * non-null, non-empty entries in their order.
	 */
	public static String[] trim(String[] src) {
		if (src == null || src.length == 0) {
			return src;
		}
		List<String> list = new ArrayList<String>();
		for (String s : src) {
			if (s == null || "".equals(s)) {
				continue;
			}
			list.add(s);
		}
		String[] temp = new String[list.size()];
		for (int i = 0; i < list.size(); i++) {
			temp[i] = list.get(i);
		}
		return temp;
	}

	/**
	 * findText is a regex and matches don't overlap, so "aaaa" with "aa" gives 2.
	 */
	public static int appearNumber(String srcText, String findText) {
		int count = 0;
		Pattern p = Pattern.compile(findText);
		Matcher m = p.matcher(srcText);
		while (m.find()) {
			count++;
		}
		return count;
	}
}
