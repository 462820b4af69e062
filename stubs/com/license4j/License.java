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
		public String getUserRegisteredTo() {
			return null;
		}

		public int getLicenseQuantity() {
			return 0;
		}
	}

	public static class LicenseKey {
		public String getTheKey() {
			return null;
		}
	}
}
