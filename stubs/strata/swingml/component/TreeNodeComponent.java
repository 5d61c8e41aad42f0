/*
 * Stand-in for the SwingML host, written from how this project calls it (not the real product):
 * a TREE or NODE element, whose user object is its NodeModel.
 */
package strata.swingml.component;

import javax.swing.tree.DefaultMutableTreeNode;

import strata.swingml.model.NodeModel;

public class TreeNodeComponent extends DefaultMutableTreeNode {

	public TreeNodeComponent(NodeModel model) {
		super(model);
	}
}
