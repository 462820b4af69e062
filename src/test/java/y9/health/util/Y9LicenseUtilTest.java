/*
 * Starts Y9LicenseUtil in a child JVM, because a refused licence ends the process, then checks its
 * output and exit status. Both licence settings go in as system properties. The LicenseValidator
 * on this classpath always returns LICENSE_INVALID, so every case expects refusal.
 */
package y9.health.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;

import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class Y9LicenseUtilTest {

	private static final String REFUSED = "License Validation Status: LICENSE_INVALID\n======license验证失败,程序退出。=====\n";

	// Runs in the child JVM: init ends it when the licence is refused.
	public static void main(String[] args) {
		new AnnotationConfigApplicationContext(Y9LicenseUtil.class).close();
	}

	// The child's output followed by its exit status.
	private String start(String internalString, String licenseFileOnDisk) throws Exception {
		// Uses the test's own java binary and classpath, UTF-8 encoding so the Chinese messages
		// compare, and standard error merged into the output.
		Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=UTF-8",
				"-cp", System.getProperty("java.class.path"), "-Dy9.feature.license.internalString=" + internalString,
				"-Dy9.feature.license.licenseFileOnDisk=" + licenseFileOnDisk, getClass().getName())
				.redirectErrorStream(true).start();
		// The "\\A" delimiter makes next() return the whole stream; reading it before waitFor
		// keeps the child from stalling on a full pipe.
		String output = new Scanner(process.getInputStream(), "UTF-8").useDelimiter("\\A").next();
		return output + "exit " + process.waitFor();
	}

	private String licenseFile(String content) throws Exception {
		File file = File.createTempFile("y9license", ".txt");
		file.deleteOnExit();
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
		return file.getPath();
	}

	@Test
	public void licenseFromFileIsRefusedAndEndsJvm() throws Exception {
		// Spaces and a newline around the key; the message below shows the file was read.
		String key = licenseFile(" ABCDE-FGHIJ-KLMNO-PQRST-UVWXY\n");
		String output = start("internal", key);
		assertTrue(output, output.contains("从文件（" + key + "）中读取licenseString"));
		// Refusal still ends with exit status 0.
		assertTrue(output, output.endsWith(REFUSED + "exit 0"));
		output = start("internal", licenseFile("licence text that is not a key"));
		assertTrue(output, output.endsWith(REFUSED + "exit 0"));
	}

	@Test
	public void emptyInternalStringValidatesNothing() throws Exception {
		// An empty internalString skips validation: only the failure line is printed, with no
		// status line, and the missing file is never read.
		String output = start("", new File("no-such-y9license.txt").getAbsolutePath());
		assertTrue(output, output.endsWith("======license验证失败,程序退出。=====\nexit 0"));
		assertFalse(output, output.contains("License Validation Status"));
	}
}
