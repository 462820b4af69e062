/*
 * Checks two ArrayUtil helpers: trim removes only null and empty entries, and appearNumber counts
 * regex matches in a string.
 */
package y9.health.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ArrayUtilTest {

	@Test
	public void trimDropsNullAndEmptyOnly() {
		// " " is kept, so whitespace-only entries do not count as empty.
		assertArrayEquals(new String[] { "ls", " ", "-l" }, ArrayUtil.trim(new String[] { null, "ls", "", " ", "-l" }));
		assertNull(ArrayUtil.trim(null));
		String[] empty = new String[0];
		// An empty array comes back as the same instance.
		assertSame(empty, ArrayUtil.trim(empty));
	}

	@Test
	public void appearNumberCountsRegexMatchesWithoutOverlap() {
		assertEquals(3, ArrayUtil.appearNumber("a\nb\nc\n", "\n"));
		// "." is a regex, so it matches each of the three characters.
		assertEquals(3, ArrayUtil.appearNumber("abc", "."));
		// Matches do not overlap: "aa" is found at 0 and 2, and the last "a" is left over.
		assertEquals(2, ArrayUtil.appearNumber("aaaaa", "aa"));
	}
}
