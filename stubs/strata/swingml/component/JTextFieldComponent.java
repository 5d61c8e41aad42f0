/*
 * Stand-in for the SwingML host, written from how this project calls it (not the real product):
 * a TEXTFIELD, whose value is its text.
 */
package strata.swingml.component;

import javax.swing.JTextField;

import strata.swingml.XMLTranslatable;

public class JTextFieldComponent extends JTextField implements XMLTranslatable {

	public JTextFieldComponent(String text, int columns) {
		super(text, columns);
	}

	public String getXMLValue() {
		return getText();
	}
}
