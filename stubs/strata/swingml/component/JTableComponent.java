/*
 * Stand-in for the SwingML host, written from how this project calls it (not the real product):
 * a TABLE.
 */
package strata.swingml.component;

import javax.swing.JTable;
import javax.swing.table.TableModel;

public class JTableComponent extends JTable {

	public JTableComponent(TableModel model) {
		super(model);
	}
}
