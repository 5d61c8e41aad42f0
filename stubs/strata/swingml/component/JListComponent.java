/*
 * Stand-in for the SwingML host, written from how this project calls it (not the real product):
 * a LIST that shows the items of its JListModel.
 */
package strata.swingml.component;

import javax.swing.JList;

import strata.swingml.model.JListModel;

public class JListComponent extends JList {
	private JListModel m_listModel = new JListModel();

	public JListModel getListModel() {
		return m_listModel;
	}

	public void setListModel(JListModel listModel) {
		m_listModel = listModel;
		setListData(listModel.getChildren().toArray());
	}
}
