/*
 * Runs an external command and returns all of its standard output as one string.
 */
package y9.health.util;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;

public class ExecuteCmd {

	/**
	 * 执行命令
	 */
	public static String execute(String[] cmd, String... control) {
		// control[0], if given, names the charset used to decode stdout, otherwise UTF-8; every
		// line gets a "\n", so output "a\r\nb" comes back as "a\nb\n".
		String str = "";
		try {
			// stderr goes to this JVM's stderr, so a child writing much there doesn't block on a full pipe.
			Process process = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.INHERIT).start();
			BufferedInputStream in = new BufferedInputStream(process.getInputStream());
			InputStreamReader streamReader = null;
			if (control != null && control.length != 0) {
				streamReader = new InputStreamReader(in, control[0]);
			} else {
				streamReader = new InputStreamReader(in, "utf-8");
			}
			BufferedReader reader = new BufferedReader(streamReader);
			StringBuilder builder = new StringBuilder();
			while ((str = reader.readLine()) != null) {
				builder.append(str).append("\n");
			}
			reader.close();
			streamReader.close();
			process.destroy();
			str = builder.toString();
		} catch (Exception ex) {
			ex.printStackTrace();
			// Any exception, including an unknown charset name, is printed and reported to the
			// caller as null instead of being thrown.
			str = null;
		}
		return str;
	}

}
