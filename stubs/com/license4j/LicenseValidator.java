// Stand-in for the licence library com.license4j, which cannot be had here; it always refuses.
package com.license4j;

public class LicenseValidator {

	public static License validate(String licenseKey, String publicKey, String internalString, String name,
			String company, int hardwareIDMethod) {
		return new License(ValidationStatus.LICENSE_INVALID);
	}

	public static License validate(String licenseText, String publicKey, String productID, String productEdition,
			String productVersion, String validationDate, String validationVersion) {
		return new License(ValidationStatus.LICENSE_INVALID);
	}

	public static License autoActivate(License license) {
		return license;
	}
}
