/*
 * Runs real programs through ExecuteCmd.execute and checks the returned standard output, its
 * charset decoding, and a null result for a program that cannot start; needs sh, printf and true
 * on the path.
 */
package y9.health.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ExecuteCmdTest {

	@Test
	public void executeReturnsOutputLines() {
		// printf prints no final newline, yet the result ends with one, so each output line comes
		// back followed by "\n".
		assertEquals("one\ntwo\n", ExecuteCmd.execute(new String[] { "printf", "one\\ntwo" }));
		assertEquals("", ExecuteCmd.execute(new String[] { "true" }));
	}

	@Test
	public void executeDecodesWithNamedCharset() {
		// "中" in GBK
		assertEquals("中\n", ExecuteCmd.execute(new String[] { "printf", "\\326\\320\\n" }, "GBK"));
	}

	@Test(timeout = 10000)
	public void executeIsNotBlockedByMuchErrorOutput() {
		// 100000 bytes go to standard error; the timeout fails the test if that stream stalls the
		// child.
		assertEquals("done\n", ExecuteCmd.execute(new String[] { "sh", "-c", "head -c 100000 /dev/zero | tr '\\0' ' ' >&2; echo done" }));
	}

	@Test
	public void executeOfMissingProgramGivesNull() {
		assertNull(ExecuteCmd.execute(new String[] { "no-such-program-y9" }));
	}
}
