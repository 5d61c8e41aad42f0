/*
 * Checks that a look and feel whose licence is refused leaves the UIManager's current one in
 * place, both when named by a rendered spec's LOOK-AND-FEEL attribute and when each wrapper is
 * asked directly, which must then return null.
 */
package com.veldadex.swingml.laf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.veldadex.Specs;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import org.junit.Test;
import strata.swingml.ExternalLookAndFeel;

public class LookAndFeelTest {

	@Test
	public void aRefusedLicenceKeepsTheCurrentLookAndFeel() throws Exception {
		LookAndFeel before = UIManager.getLookAndFeel();
		Specs.render("LOOK-AND-FEEL=\"com.veldadex.swingml.laf.GlassLookAndFeel\"", "<TEXTFIELD NAME=\"x\"/>");
		assertEquals(before, UIManager.getLookAndFeel());
		for (ExternalLookAndFeel laf : new ExternalLookAndFeel[]{
				new AlloyLookAndFeel(), new AcidLookAndFeel(), new BedouinLookAndFeel(), new GlassLookAndFeel()}) {
			assertNull(laf.getLookAndFeel());
		}
	}
}
