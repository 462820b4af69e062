/*
 * Tails temp files through LogReaderUtils: run(path) sets where reading starts, and each
 * poll(path) returns the next whole line past it, waiting until one is written. Because the offset
 * is shared across paths, every test begins with emptyLog.
 */
package y9.health.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class LogReaderUtilsTest {

	// The offset is shared by every path: an empty file brings it back to 0 whatever ran before.
	private File emptyLog() throws Exception {
		File file = File.createTempFile("y9log", ".log");
		file.deleteOnExit();
		LogReaderUtils.run(file.getPath());
		return file;
	}

	private void append(File file, String text) throws Exception {
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
	}

	@Test(timeout = 10000)
	public void pollFollowsAppendedLines() throws Exception {
		File file = emptyLog();
		// Both lines arrive in one write, one of them multi-byte UTF-8; poll hands them out one
		// per call, decoded intact.
		append(file, "first\n日志第二行\n");
		assertEquals("first", LogReaderUtils.poll(file.getPath()));
		assertEquals("日志第二行", LogReaderUtils.poll(file.getPath()));
		// The append comes 1.5 s later on another thread, so the poll below must wait for it; the
		// timeout fails the test if it never returns.
		new Thread(() -> {
			try {
				Thread.sleep(1500);
				append(file, "later\n");
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}).start();
		assertEquals("later", LogReaderUtils.poll(file.getPath()));
	}

	@Test(timeout = 10000)
	public void shrunkFileOnlyResetsOffset() throws Exception {
		File file = emptyLog();
		append(file, "abc\ndef\n");
		assertEquals("abc", LogReaderUtils.poll(file.getPath()));
		assertEquals("def", LogReaderUtils.poll(file.getPath()));
		// The file shrinks from 8 bytes to 2, leaving the stored offset past its end.
		Files.write(file.toPath(), "x\n".getBytes(StandardCharsets.UTF_8));
		LogReaderUtils.run(file.getPath());
		append(file, "y\n");
		// "x", written before run, is never returned; the first polled line is the one appended
		// afterwards.
		assertEquals("y", LogReaderUtils.poll(file.getPath()));
	}

	@Test(timeout = 20000)
	public void moreLinesThanTheQueueHoldsAreAllHandedOn() throws Exception {
		File file = emptyLog();
		StringBuilder lines = new StringBuilder();
		// All 10001 lines go in with one append and must come out in order with none lost, even
		// beyond what the queue holds at once.
		for (int i = 1; i <= 10001; i++) {
			lines.append(i).append("\n");
		}
		append(file, lines.toString());
		for (int i = 1; i <= 10001; i++) {
			assertEquals(String.valueOf(i), LogReaderUtils.poll(file.getPath()));
		}
	}

	@Test
	public void formatUsesPattern() throws Exception {
		// format(date) uses the pattern yyyy-MM-dd HH:mm:ss, format(date, pattern) takes any
		// other, and a null date gives null.
		Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-12-17 08:05:09");
		assertEquals("2026-12-17 08:05:09", LogReaderUtils.format(date));
		assertEquals("2026/12/17", LogReaderUtils.format(date, "yyyy/MM/dd"));
		assertNull(LogReaderUtils.format(null));
	}
}
