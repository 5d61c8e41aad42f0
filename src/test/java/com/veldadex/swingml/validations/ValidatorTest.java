/*
 * Runs the Validator action on a phone field three times: an invalid value draws a red line border
 * and a tooltip holding the message plus a trailing newline, an empty value swaps in the required
 * message, and a valid value restores an etched border and clears the tooltip.
 */
package com.veldadex.swingml.validations;

import static com.veldadex.Specs.button;
import static com.veldadex.Specs.click;
import static com.veldadex.Specs.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.veldadex.Specs;
import java.awt.Color;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import org.junit.Test;
import strata.swingml.SwingMLRenderer;

public class ValidatorTest {

	@Test
	public void marksAnInvalidFieldAndClearsTheMarkOnceValid() throws Exception {
		SwingMLRenderer renderer = Specs.render("<TEXTFIELD NAME=\"phone\" TEXT=\"a@b.c\"/>"
				+ button("Check", "com.veldadex.swingml.validations.Validator", "phone",
						"VALIDATOR-CLASS", "com.veldadex.swingml.validations.PhoneField",
						"FIELD-DESCRIPTION", "Phone", "REQUIRED", "true"));
		JTextField phone = (JTextField)find(renderer, "phone");

		click(renderer, "Check");
		assertEquals(Color.RED, ((LineBorder)phone.getBorder()).getLineColor());
		assertEquals("Phone is not a phone number: \"a@b.c\".\n", phone.getToolTipText());

		// REQUIRED is true in the spec, so clearing the field reports it as required rather than
		// as a bad phone number.
		phone.setText("");
		click(renderer, "Check");
		assertEquals("Phone is required.\n", phone.getToolTipText());

		phone.setText("+1 (555) 123-4567");
		click(renderer, "Check");
		assertTrue(phone.getBorder() instanceof EtchedBorder);
		assertNull(phone.getToolTipText());
	}
}
