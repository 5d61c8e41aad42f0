/*
 * Stand-in for the SwingML host, written from how this project calls it (not the real product):
 * a TREE of TreeNodeComponents.
 */
package strata.swingml.component;

import javax.swing.JTree;

public class JTreeComponent extends JTree {

	public JTreeComponent(TreeNodeComponent root) {
		super(root);
	}
}
