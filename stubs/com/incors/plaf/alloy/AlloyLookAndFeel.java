/*
 * Stand-in for the licensed Alloy look and feel, written from how this project calls it (not the
 * real product). It refuses every licence code: each constructor throws, so no look and feel is
 * made and callers keep the one they had.
 */
package com.incors.plaf.alloy;

import java.util.Properties;

import javax.swing.plaf.metal.MetalLookAndFeel;

public class AlloyLookAndFeel extends MetalLookAndFeel {
	private static final Properties PROPERTIES = new Properties();

	public AlloyLookAndFeel() {
		this(null);
	}

	public AlloyLookAndFeel(AlloyTheme theme) {
		throw new IllegalStateException("Alloy look and feel: the licence code is refused");
	}

	public static void setProperty(String key, String value) {
		PROPERTIES.setProperty(key, value);
	}
}
