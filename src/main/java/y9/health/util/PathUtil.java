/*
 * Builds paths under the working directory using the platform's separator.
 */
package y9.health.util;

import java.io.File;

public class PathUtil {

	public static final String classPath = System.getProperty("user.dir");

	public static String getRootPath() {
		return RootPath("");
	}

	public static String getRootPath(String path) {
		return RootPath("/" + path);
	}

	/**
	 * With a backslash separator, slashes become backslashes and one leading backslash is dropped;
	 * with "/" the reverse; any other separator gives "". E.g. "C:\app" plus "/conf" becomes
	 * "C:\app\conf".
	 */
	private static String RootPath(String path) {
		String new_path = "";
		if ("\\".equals(File.separator)) {
			new_path = (classPath + path).replaceAll("/", "\\\\");
			if (new_path.substring(0, 1).equals("\\")) {
				new_path = new_path.substring(1);
			}
		}
		if ("/".equals(File.separator)) {
			new_path = (classPath + path).replaceAll("\\\\", "/");
		}
		return new_path;
	}
}
