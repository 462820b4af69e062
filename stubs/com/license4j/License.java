// Stand-in for the licence library com.license4j, which cannot be had here; it always refuses.
package com.license4j;

public class License {

	private final ValidationStatus validationStatus;

	License(ValidationStatus validationStatus) {
		this.validationStatus = validationStatus;
	}

	public ValidationStatus getValidationStatus() {
		return validationStatus;
	}

	public boolean isActivationRequired() {
		return false;
	}

	// A refused licence carries neither text nor key.
	public LicenseText getLicenseText() {
		return null;
	}

	public LicenseKey getLicenseKey() {
		return null;
	}

	public static class LicenseText {
		private String userRegisteredTo;
		private int licenseQuantity;

		public String getUserRegisteredTo() {
			return userRegisteredTo;
		}

		public int getLicenseQuantity() {
			return licenseQuantity;
		}
	}

	public static class LicenseKey {
		private String theKey;

		public String getTheKey() {
			return theKey;
		}
	}
}
