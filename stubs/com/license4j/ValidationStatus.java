// Stand-in for the licence library com.license4j, which cannot be had here; it always refuses.
package com.license4j;

public enum ValidationStatus {
	LICENSE_VALID, LICENSE_INVALID
}
