/*
 * Stand-in for the SwingML host, written from how this project calls it (not the real product):
 * the class named by a spec's LOOK-AND-FEEL attribute; a null look and feel keeps the current one.
 */
package strata.swingml;

import javax.swing.LookAndFeel;

public interface ExternalLookAndFeel {
	public LookAndFeel getLookAndFeel();
}
