/*
 * Checks the validation classes one at a time, each created by name through ValidationUtil and
 * initialized with the required flag before validate is called. A passing value gives null, and a
 * failing one a list with a single message built from the field description and the quoted value.
 */
package com.veldadex.swingml.validations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;
import javax.swing.JLabel;
import org.junit.Test;

public class ValidationsTest {

	/** Validates the value with a new instance of the class, as Validator does. */
	private static List validate(String className, boolean required, String value) {
		Validation validation = ValidationUtil.getValidation("com.veldadex.swingml.validations." + className);
		validation.initialize(required);
		// null is passed as the component, so these checks rely only on the value and the
		// description "Field".
		return validation.validate(null, value, "Field");
	}

	private static void assertError(String message, String className, boolean required, String value) {
		assertEquals(List.of(message), validate(className, required, value));
	}

	@Test
	public void phoneNumbersPassAndOtherTextFails() {
		assertNull(validate("PhoneField", true, "555-123-4567"));
		assertNull(validate("PhoneField", true, "+44 (20) 7946.0018"));
		assertError("Field is not a phone number: \"a@b.c\".", "PhoneField", true, "a@b.c");
		// A value made only of separators fails, even though "-" appears in the valid number
		// 555-123-4567.
		assertError("Field is not a phone number: \"--\".", "PhoneField", true, "--");
	}

	@Test
	public void anIpAddressHasExactlyFourPartsUpTo255() {
		assertNull(validate("IPField", true, "192.168.0.255"));
		assertError("Field is not an IP address: \"1.2.3.4.5\".", "IPField", true, "1.2.3.4.5");
		assertError("Field is not an IP address: \"1.2.3\".", "IPField", true, "1.2.3");
		assertError("Field is not an IP address: \"256.1.1.1\".", "IPField", true, "256.1.1.1");
		assertError("Field is not an IP address: \"1.x.3.4\".", "IPField", true, "1.x.3.4");

		IPField reused = new IPField();
		reused.validate(null, "1.2.3", "Field");
		assertNull(reused.validate(null, "10.0.0.1", "Field"));
	}

	@Test
	public void eachClassChecksItsOwnCharacters() {
		assertNull(validate("NumericField", false, "0042"));
		assertError("Field must contain digits only: \"-5\".", "NumericField", false, "-5");
		assertError("Field must be an amount in whole units: \"1.50\".", "CurrencyField", false, "1.50");
		// Letters outside ASCII, as in "José", count as letters.
		assertNull(validate("TextField", false, "José"));
		assertError("Field must contain letters only: \"R2\".", "TextField", false, "R2");
		assertNull(validate("EmailField", false, "ada@example.org"));
		assertError("Field is not an e-mail address: \"ada.example.org\".", "EmailField", false, "ada.example.org");
	}

	@Test
	public void anEmptyValueFailsOnlyWhenRequired() {
		for (String className : new String[]{"NumericField", "CurrencyField", "TextField", "EmailField", "PhoneField", "IPField"}) {
			assertNull(className, validate(className, false, ""));
			assertError("Field is required.", className, true, "");
		}
		// RequiredField fails null even with required set to false, while a single space counts as
		// a value.
		assertError("Field is required.", "RequiredField", false, null);
		assertNull(validate("RequiredField", false, " "));
	}

	@Test
	public void anUnknownClassGivesNoValidation() {
		// Both an unknown class name and a class that is not a Validation give null rather than
		// throwing.
		assertNull(ValidationUtil.getValidation("com.veldadex.swingml.validations.NoSuchField"));
		assertNull(ValidationUtil.getValidation("java.lang.String"));
	}

	@Test
	public void theHintLaysOutItsMessage() {
		HintWindow hint = new HintWindow(null, "Field is required.");
		hint.doLayout();
		JLabel label = (JLabel)hint.getComponent(0);
		assertEquals("Field is required.", label.getText());
		// doLayout is called directly, so the label gets its bounds without the window being
		// shown; the test expects a width of 198.
		assertEquals(198, label.getWidth());
	}
}
