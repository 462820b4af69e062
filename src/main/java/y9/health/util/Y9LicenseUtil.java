/*
 * Reads license settings from the Spring environment and validates a license key or text with
 * license4j at startup, stopping the JVM if that fails. init sets every field first and then calls
 * validate. validate prefers the license file on disk over the configured string and activates the
 * license when required. The result goes into a static field, so getLicense returns the latest
 * validate result, or null before init.
 */
package y9.health.util;

import com.license4j.License;
import com.license4j.LicenseValidator;
import com.license4j.ValidationStatus;
import com.license4j.util.FileUtils;

import java.io.File;
import java.io.IOException;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.util.StringUtils;

/**
 *
 * y9license简单类
 *
 */
public class Y9LicenseUtil {

	@Autowired
	private Environment env;

	// license 配置
	private String licenseFileOnDisk;
	private String publickey = "";
	private String internalString;
	private int hardwareIDMethod;
	private String productID;
	private String productEdition;
	private String productVersion;
	private String licenseString;

	/**
	 * Shared by all instances and written only through validate; it stays null if internalString
	 * has no text.
	 */
	private static License license = null;

	public static License getLicense() {
		return license;
	}

	public Y9LicenseUtil() {
		System.out.println("======生成license对象=====");
	}

	@PostConstruct
	public void init() {
		// All fields must be set before validate runs, because validation reads them; missing
		// properties fall back to the defaults given here.
		this.hardwareIDMethod = env.getProperty("y9.feature.license.hardwareIDMethod", Integer.class, 0);
		this.internalString = env.getProperty("y9.feature.license.internalString", String.class,
				"INTERNAL_STRING_PLACEHOLDER");
		this.licenseFileOnDisk = env.getProperty("y9.feature.license.licenseFileOnDisk", String.class,
				System.getProperty("user.home") + File.separator + "y9license.txt");
		this.licenseString = env.getProperty("y9.feature.license.licenseString", String.class, "");
		this.productEdition = env.getProperty("y9.feature.license.productEdition", String.class, "test");
		this.productID = env.getProperty("y9.feature.license.productID", String.class, "PRODUCT_ID_PLACEHOLDER");
		this.productVersion = env.getProperty("y9.feature.license.productVersion", String.class, "9.4.0");
		this.publickey = env.getProperty("y9.feature.license.publickey", String.class, "");

		System.out.println("======验证license=====");
		license = this.validate();
		if (license != null) {
			System.out.println("License Validation Status: " + license.getValidationStatus());
			if (license.getValidationStatus() == ValidationStatus.LICENSE_VALID) {
				System.out.println("======license正确=====");
				if (license.getLicenseText() != null) {
					System.out.println("License Registered To: " + license.getLicenseText().getUserRegisteredTo());
					System.out.println("License Quantity: " + license.getLicenseText().getLicenseQuantity());
				} else {
					System.out.println("License key: " + license.getLicenseKey().getTheKey());
				}
			} else {
				System.out.println("======license验证失败,程序退出。=====");
				// Exits with status 0 even though validation failed.
				System.exit(0);
			}
		} else {
			System.out.println("======license验证失败,程序退出。=====");
			// validate yields null when internalString has no text, because nothing is validated
			// then.
			System.exit(0);
		}
	}

	public License validate() {
		// An existing file replaces the configured licenseString; a read error is printed and the
		// configured value is kept.
		if ((new File(licenseFileOnDisk).exists())) {
			try {
				System.out.println("======从文件（" + licenseFileOnDisk + "）中读取licenseString=====");
				licenseString = FileUtils.readFile(licenseFileOnDisk);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}

		if (StringUtils.hasText(internalString)) {
			licenseString = licenseString.trim();
			// The trimmed length chooses the format: 29 or 65 characters is validated as a key,
			// and any other length as license text.
			switch (licenseString.length()) {
			// License Key
			case 65:
			case 29:
				this.license = validateLicenseKey(licenseString);
				// Only a license that reports activation is required goes to auto-activation, and
				// the activated result replaces it.
				if (this.license.isActivationRequired()) {
					this.license = activateLicense(this.license);
				}
				break;
			// License Text
			default:
				this.license = validateLicenseText(licenseString);
				if (this.license.isActivationRequired()) {
					this.license = activateLicense(this.license);
				}
				break;
			}
		}
		return this.license;
	}

	/**
	 * Later validate calls no longer read the file, but licenseString still holds what was last
	 * read.
	 */
	public void delete() {
		new File(licenseFileOnDisk).delete();
	}

	/**
	 * Key validation uses internalString and the hardware ID method; text validation uses the
	 * product ID, edition and version.
	 */
	public License validateLicenseKey(String licenseKey) {
		return LicenseValidator.validate(licenseKey, publickey, internalString, null, null, hardwareIDMethod);
	}

	public License validateLicenseText(String licenseText) {
		return LicenseValidator.validate(licenseText, publickey, productID, productEdition, productVersion, null, null);
	}

	public License activateLicense(License nonActivatedLicense) {
		return LicenseValidator.autoActivate(nonActivatedLicense);
	}

}
