/*
 * Stand-in for the SwingML host, written from how this project calls it (not the real product):
 * the items of a LIST; getChildren is the live list.
 */
package strata.swingml.model;

import java.util.ArrayList;
import java.util.List;

public class JListModel {
	private final List m_children = new ArrayList();

	public List getChildren() {
		return m_children;
	}

	public void addChild(Object child) {
		m_children.add(child);
	}
}
