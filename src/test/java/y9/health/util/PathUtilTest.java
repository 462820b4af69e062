/*
 * Checks that PathUtil resolves paths against the working folder in user.dir.
 */
package y9.health.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PathUtilTest {

	@Test
	public void rootPathIsUnderWorkingFolder() {
		String dir = System.getProperty("user.dir");
		assertEquals(dir, PathUtil.getRootPath());
		assertEquals(dir + "/conf", PathUtil.getRootPath("conf"));
		// Backslashes in the argument become forward slashes.
		assertEquals(dir + "/conf/a.txt", PathUtil.getRootPath("conf\\a.txt"));
	}
}
