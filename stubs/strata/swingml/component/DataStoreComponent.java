/*
 * Stand-in for the SwingML host, written from how this project calls it (not the real product):
 * a DATASTORE: an empty component that holds the element's text as its value.
 */
package strata.swingml.component;

import javax.swing.JComponent;

public class DataStoreComponent extends JComponent {
	private final String m_value;

	public DataStoreComponent(String value) {
		m_value = value;
	}

	public String getValue() {
		return m_value;
	}
}
