/*
 * Stand-in for the SwingML host, written from how this project calls it (not the real product):
 * one ACTION-PARAM of an EXTERNAL-ACTION.
 */
package strata.swingml.model;

public class ActionParamModel {
	private String m_name;
	private String m_value;

	public String getName() {
		return m_name;
	}

	public void setName(String name) {
		m_name = name;
	}

	public String getValue() {
		return m_value;
	}

	public void setValue(String value) {
		m_value = value;
	}
}
