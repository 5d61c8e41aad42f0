/*
 * Stand-in for the SwingML host, written from how this project calls it (not the real product):
 * a DIALOG window; its owner is the container it was rendered into.
 */
package strata.swingml.component;

import java.awt.Container;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

public class JDialogComponent extends JDialog {
	private final Container m_dialogOwner;

	public JDialogComponent(Container dialogOwner) {
		super(SwingUtilities.getWindowAncestor(dialogOwner));
		m_dialogOwner = dialogOwner;
	}

	public Container getDialogOwner() {
		return m_dialogOwner;
	}
}
