/*
 * Stand-in for the SwingML host, written from how this project calls it (not the real product):
 * one element of a parsed spec, with its tag, attributes, text and child elements.
 */
package strata.swingml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SwingMLModel {
	private String m_tag;
	private String m_text = "";
	private final Map m_attributes = new HashMap();
	private final List m_children = new ArrayList();

	public String getTag() {
		return m_tag;
	}

	public void setTag(String tag) {
		m_tag = tag;
	}

	public String getText() {
		return m_text;
	}

	public void setText(String text) {
		m_text = text;
	}

	public String getAttribute(String name) {
		return (String)m_attributes.get(name);
	}

	public void setAttribute(String name, String value) {
		m_attributes.put(name, value);
	}

	/** The child elements, each a SwingMLModel. */
	public List getChildren() {
		return m_children;
	}
}
