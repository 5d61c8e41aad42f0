/*
 * Stand-in for the SwingML host, written from how this project calls it (not the real product):
 * the TEXT and VALUE of a TREE NODE; the tree shows the text.
 */
package strata.swingml.model;

public class NodeModel {
	private final String m_text;
	private final String m_value;

	public NodeModel(String text, String value) {
		m_text = text;
		m_value = value;
	}

	public String getText() {
		return m_text;
	}

	public String getValue() {
		return m_value;
	}

	public String toString() {
		return m_text;
	}
}
