/*
 * Stand-in for the SwingML host, written from how this project calls it (not the real product).
 * iterate renders each child of a SwingMLModel into a container, under its POSITION when given:
 * PANEL, TEXTFIELD, LIST, TABLE, TREE, DATASTORE, DIALOG and BUTTON. A BUTTON's EXTERNAL-ACTION
 * runs its InvokableEvent on each click.
 */
package strata.swingml.view;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;

import strata.swingml.SwingMLModel;
import strata.swingml.component.DataStoreComponent;
import strata.swingml.component.JDialogComponent;
import strata.swingml.component.JListComponent;
import strata.swingml.component.JPanelComponent;
import strata.swingml.component.JTableComponent;
import strata.swingml.component.JTextFieldComponent;
import strata.swingml.component.JTreeComponent;
import strata.swingml.component.TreeNodeComponent;
import strata.swingml.event.EventUtil;
import strata.swingml.event.InvokableEvent;
import strata.swingml.event.RetainedInMemory;
import strata.swingml.model.ActionParamModel;
import strata.swingml.model.JListModel;
import strata.swingml.model.NodeModel;

public class RendererUtil {

	public void iterate(Object graph, Container c) {
		Iterator children = ((SwingMLModel)graph).getChildren().iterator();
		while (children.hasNext()) {
			SwingMLModel child = (SwingMLModel)children.next();
			Component component = render(child, c);
			if (component != null) {
				c.add(component, child.getAttribute("POSITION"));
			}
		}
	}

	/** Returns the component to add, or null for a DIALOG, which opens in its own window. */
	private Component render(SwingMLModel m, Container parent) {
		String tag = m.getTag();
		Component component;
		if (tag.equals("PANEL")) {
			JPanelComponent panel = new JPanelComponent();
			if ("BorderLayout".equals(m.getAttribute("LAYOUT"))) {
				panel.setLayout(new BorderLayout());
			}
			iterate(m, panel);
			component = panel;
		}
		else if (tag.equals("TEXTFIELD")) {
			component = new JTextFieldComponent(m.getAttribute("TEXT"), 12);
		}
		else if (tag.equals("LIST")) {
			JListModel model = new JListModel();
			for (Iterator items = m.getChildren().iterator(); items.hasNext();) {
				model.addChild(((SwingMLModel)items.next()).getAttribute("TEXT"));
			}
			JListComponent list = new JListComponent();
			list.setListModel(model);
			component = list;
		}
		else if (tag.equals("TABLE")) {
			DefaultTableModel model = new DefaultTableModel(m.getAttribute("COLUMNS").split(","), 0);
			for (Iterator rows = m.getChildren().iterator(); rows.hasNext();) {
				model.addRow(((SwingMLModel)rows.next()).getAttribute("VALUES").split(","));
			}
			component = new JTableComponent(model);
		}
		else if (tag.equals("TREE")) {
			component = new JTreeComponent(node(m));
		}
		else if (tag.equals("DATASTORE")) {
			component = new DataStoreComponent(m.getText());
		}
		else if (tag.equals("DIALOG")) {
			JDialogComponent dialog = new JDialogComponent(parent);
			dialog.setName(m.getAttribute("NAME"));
			dialog.setTitle(m.getAttribute("TITLE"));
			iterate(m, dialog.getContentPane());
			dialog.pack();
			dialog.setVisible(true);
			return null;
		}
		else if (tag.equals("BUTTON")) {
			JButton button = new JButton(m.getAttribute("TEXT"));
			for (Iterator actions = m.getChildren().iterator(); actions.hasNext();) {
				button.addActionListener(new ExternalAction(button, (SwingMLModel)actions.next()));
			}
			component = button;
		}
		else {
			throw new IllegalArgumentException("Unknown SwingML element: " + tag);
		}
		component.setName(m.getAttribute("NAME"));
		if (tag.equals("LIST") || tag.equals("TABLE") || tag.equals("TREE")) {
			JScrollPane scrollPane = new JScrollPane(component);
			scrollPane.setPreferredSize(new Dimension(150, 90));
			return scrollPane;
		}
		return component;
	}

	private TreeNodeComponent node(SwingMLModel m) {
		TreeNodeComponent node = new TreeNodeComponent(new NodeModel(m.getAttribute("TEXT"), m.getAttribute("VALUE")));
		for (Iterator children = m.getChildren().iterator(); children.hasNext();) {
			node.add(node((SwingMLModel)children.next()));
		}
		return node;
	}

	/**
	 * Runs the EXTERNAL-ACTION class on the component named by COMPONENT (the button when absent)
	 * with its ACTION-PARAM children. A RetainedInMemory action is created once per button; any
	 * other is created for each click and destroyed after it.
	 */
	private static class ExternalAction implements ActionListener {
		private final Component m_button;
		private final SwingMLModel m_action;
		private InvokableEvent m_retained;

		ExternalAction(Component button, SwingMLModel action) {
			m_button = button;
			m_action = action;
		}

		public void actionPerformed(ActionEvent e) {
			try {
				InvokableEvent event = m_retained;
				if (event == null) {
					event = (InvokableEvent)Class.forName(m_action.getAttribute("NAME")).getDeclaredConstructor().newInstance();
				}
				if (event instanceof RetainedInMemory) {
					m_retained = event;
				}
				String target = m_action.getAttribute("COMPONENT");
				Component component = target == null ? m_button : new EventUtil().getComponent(m_button, target);
				List params = new ArrayList();
				for (Iterator children = m_action.getChildren().iterator(); children.hasNext();) {
					SwingMLModel child = (SwingMLModel)children.next();
					ActionParamModel param = new ActionParamModel();
					param.setName(child.getAttribute("NAME"));
					param.setValue(child.getAttribute("VALUE"));
					params.add(param);
				}
				event.initialize(component, params.toArray());
				event.invoke();
				if (m_retained == null) {
					event.destroy();
				}
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
