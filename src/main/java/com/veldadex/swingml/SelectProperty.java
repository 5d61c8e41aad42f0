/*
 * Builds a stack of query-term panels inside a drop-point panel, adding one for each node picked
 * in a tree. initialize must run first: it resolves the tree and the drop point from the named
 * parameters and reads an optional delete-icon URL and an index source name. Each invoke then
 * finds or creates a scroll pane holding a vertical box panel in the drop point, and appends a
 * PropertyPanel for the selected node's NodeModel. Each PropertyPanel shows an operator, one or
 * two value fields, an AND/OR choice and a delete button, and getXMLValue joins them as
 * "id|operator|values|logical". After each change the drop point is hidden and shown again so its
 * new contents are laid out.
 */
package com.veldadex.swingml;

import com.veldadex.autocomplete.AutoCompleteComboBox;
import com.veldadex.autocomplete.DefaultDictionary;
import com.veldadex.swingml.index.IndexList;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.net.URL;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.tree.TreeSelectionModel;

import strata.swingml.XMLTranslatable;
import strata.swingml.component.JPanelComponent;
import strata.swingml.component.JTreeComponent;
import strata.swingml.component.TreeNodeComponent;
import strata.swingml.event.EventUtil;
import strata.swingml.event.InvokableEvent;
import strata.swingml.event.RetainedInMemory;
import strata.swingml.model.NodeModel;

/**
 * 
 * SelectProperty.
 *
 * Adds a panel for the property selected in the tree to the drop point.
 * 
 */
public class SelectProperty extends EventUtil implements InvokableEvent, RetainedInMemory {

	/**
	 * Parameter keys looked up in the map built from the event parameters.
	 */
	private final String TREE = "TREE";
	private final String DROP_POINT = "DROP-POINT";
	public final String DELETE_ICON = "DELETE-ICON";
	public final String INDEX_SOURCE = "INDEX-SOURCE";

	private Map m_paramMap;
	private Component m_component;
	private JTreeComponent m_tree;
	/**
	 * Package-private so that PropertyPanel can refresh the drop point through its owner
	 * reference.
	 */
	JPanelComponent m_dropPoint;
	/**
	 * Read by PropertyPanel; when null the delete button shows the text "X" instead of an icon.
	 */
	private URL m_deleteIconUrl;
	/**
	 * Kept across invoke calls, so later selections add to the same scrolling list.
	 */
	private JScrollPane m_scrollPane;
	/**
	 * Passed to every PropertyPanel to choose the IndexList that supplies its terms.
	 */
	private String m_indexSource;
	
	public SelectProperty() {
	}

	public int retainInMemory() {
		return 0;
	}

	/**
	 * Any parameter that is absent leaves its field null. All the parameters share one try block,
	 * so one error stops the rest from being read: a TREE name that resolves to a non-tree leaves
	 * DROP_POINT, DELETE_ICON and INDEX_SOURCE unset.
	 */
	public void initialize(Component component, Object[] params) {

		m_paramMap = buildParamMap(params);
		m_component = component;

		try {
			if (m_paramMap != null) {
				if (m_paramMap.containsKey(TREE)) {
					String name = (String)m_paramMap.get(TREE);
					Component c = getComponent(m_component, name);
					if (c instanceof JTreeComponent)
						m_tree = (JTreeComponent)c;
					else
						throw new Exception("Syntax Error: The " + TREE + " parameter was configured to an element that is not a TREE element.");
				}
				if (m_paramMap.containsKey(DROP_POINT)) {
					String name = (String)m_paramMap.get(DROP_POINT);
					Component c = getComponent(m_component, name);
					if (c instanceof JPanelComponent)
						m_dropPoint = (JPanelComponent)c;
					else
						throw new Exception("Syntax Error: The " + DROP_POINT + " parameter was configured to an element other than a PANEL element.");					
				}
				
				if(m_paramMap.containsKey(DELETE_ICON)) {
					String name = (String)m_paramMap.get(DELETE_ICON);
					// A malformed URL throws MalformedURLException, which is printed by the catch
					// below.
					m_deleteIconUrl = new URL(name);
				}
				
				if(m_paramMap.containsKey(INDEX_SOURCE)) {
					m_indexSource = (String)m_paramMap.get(INDEX_SOURCE);
				}
			}
		} catch (Exception e) {
			System.out.println(e);
		}
	}

	public void invoke() {

		try {
			// Reuse the scroll pane already placed in the drop point, if any.
			JPanel panel = null;
			// Only the first child is examined, because invoke itself places the scroll pane as
			// the drop point's sole child.
			Component[] components = m_dropPoint.getComponents();
			if (components != null && components.length > 0 && components[0] instanceof JScrollPane) {
				m_scrollPane = (JScrollPane)components[0];
			}
			
			// The box panel and scroll pane are built once, when no scroll pane is known yet;
			// later calls take the panel back from the viewport's view.
			if (m_scrollPane == null) {
				
				// Clears whatever the drop point held before, so the scroll pane becomes its only
				// content.
				m_dropPoint.removeAll();

				panel = new JPanel();
				panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
				// Scrolls after every add. e.getComponent() is the box panel itself, so y is the
				// viewport's height plus twice the panel's height: a 200-pixel viewport and a
				// 400-pixel panel give y = 1000.
				panel.addContainerListener(new ContainerListener() {
					public void componentAdded(ContainerEvent e) {
						Point p = m_scrollPane.getViewport().getViewPosition();
						p.y = e.getComponent().getParent().getBounds().height + 
							  e.getComponent().getBounds().height * 2;
						m_scrollPane.getViewport().setViewPosition(p);
					}
					public void componentRemoved(ContainerEvent e) {
					}					
				});
				
				m_scrollPane = new JScrollPane(panel);
				// BACKINGSTORE_SCROLL_MODE scrolls from an off-screen buffer rather than
				// repainting the whole view each time.
				m_scrollPane.getViewport().setScrollMode(JViewport.BACKINGSTORE_SCROLL_MODE);
				m_scrollPane.setBorder(new EmptyBorder(0, 0, 0, 0));
				
				// A BorderLayout needs an explicit constraint to stretch the pane over the centre;
				// any other layout takes a plain add.
				if (m_dropPoint.getLayout() instanceof BorderLayout) 
					m_dropPoint.add(m_scrollPane, BorderLayout.CENTER);
				else
					m_dropPoint.add(m_scrollPane);
				
			} else
				panel = (JPanel)m_scrollPane.getViewport().getView();

			// Retrieve the node property.
			NodeModel n = getSelectedProperty();
			// With no usable selection nothing is added, though a new scroll pane may already have
			// been installed.
			if (n != null) {
				panel.add(new PropertyPanel(this, n, panel, m_indexSource));
				m_dropPoint.setVisible(false);
				m_dropPoint.setVisible(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void destroy() {
	}

	/**
	 * Returns null when the tree is unset or the last path element is not a TreeNodeComponent
	 * holding a NodeModel. With no selection, getSelectionPath returns null, and the resulting
	 * exception is swallowed, which also gives null.
	 */
	private NodeModel getSelectedProperty() {

		NodeModel nodeModel = null;
		try {
			if (m_tree != null) {
				TreeSelectionModel selectionModel = m_tree.getSelectionModel();
				Object o = selectionModel.getSelectionPath().getLastPathComponent();
				if (o instanceof TreeNodeComponent) {
					TreeNodeComponent treeNodeComponent = (TreeNodeComponent)o;
					if (treeNodeComponent.getUserObject() instanceof NodeModel) {
						nodeModel = 
								(NodeModel)treeNodeComponent.getUserObject();
					}
				}
			}
		} catch (Throwable t) {
		}
		return nodeModel;
	}
	
	/**
	 * Panel holding the operator, values and logical operator of one property.
	 */
	public static class PropertyPanel extends JPanel implements XMLTranslatable {

		// These are the values that are used in the building of the 
		// XML value.
		private String m_propertyName;
		/**
		 * Holds the operator choices, which depend on the property type.
		 */
		JComboBox m_operator;
		private JComboBox m_logicalOperator;
		/**
		 * Always two components of the same kind; the second is shown only while the operator is
		 * Range.
		 */
		JComponent[] m_values;
		JPanel m_valuePanel;
		/**
		 * The box panel this panel was added to, and from which it removes itself.
		 */
		private Container m_container;
		/**
		 * Stays 0 when the node value has no '|'.
		 */
		private long m_propertyId;
		private String m_propertyType;
		private IndexList m_indexList;
		private String m_indexSource;

		private final int FIRST_VALUE = 0;
		private final int SECOND_VALUE = 1;
		private final String RANGE = "Range";
		private final String CONTAINS = "Contains";
		private final String NOT_CONTAINS = "Does not Contain";
		
		final SelectProperty owner;
		private final String SEARCH_TERMS = "search-terms";
		private final String CHARACTER_TYPE = "CHARACTER";
		private final String NUMERIC_TYPE = "NUMERIC";
		
		public PropertyPanel(SelectProperty owner, NodeModel n, Container c, String indexSource) {
			super();
			this.owner = owner;
			// SpotSubmit posts each XMLTranslatable under its component name, so every property
			// panel is sent under this same key.
			super.setName(SEARCH_TERMS);
			m_propertyName = n.getText();
			m_indexSource = indexSource;
			
			try {
				// The node value has the form "id|type".
				int id = 0;
				String type = new String();
				// For a value of "42|numeric" the id is 42 and the type is "NUMERIC". A
				// non-numeric id makes parseInt throw before either field is assigned.
				if(n.getValue().indexOf('|') >= 0) {
					id = Integer.parseInt(n.getValue().substring(0, n.getValue().indexOf('|')));
					type = n.getValue().substring(n.getValue().indexOf('|')+1, n.getValue().length()).toUpperCase();
				}
				m_propertyId = id;
				m_propertyType = type;				
			} catch(Exception e) {
				//nothing
			}
			
			// The term index for this id is loaded before drawPanel, because character values read
			// their dictionary from it.
			m_indexList = IndexList.getIndexList(m_indexSource);
			m_indexList.loadTermIndex(m_propertyId);
			
			m_container = c;
			drawPanel();	
		}

		private void drawPanel() {
			
			GridBagConstraints constraints = new GridBagConstraints();
			super.setLayout(new GridBagLayout());
			super.setBorder(new TitledBorder(m_propertyName));
			
			constraints.anchor = GridBagConstraints.WEST;
			constraints.insets = new Insets(2, 2, 2, 2);
			constraints.gridx = 0;
			constraints.gridy = 0;
			constraints.weightx = 0.0;
			constraints.fill = GridBagConstraints.NONE;
			

			// For CHARACTER, both combo boxes take their dictionary from the index list, keyed by
			// the id as a decimal string, such as "42".
			if(m_propertyType.equalsIgnoreCase(CHARACTER_TYPE)) {
				m_operator = new JComboBox(new Object[]{CONTAINS, NOT_CONTAINS});
				m_values =
					new JComponent[]{new AutoCompleteComboBox((DefaultDictionary)m_indexList.get(Long.toString(m_propertyId))), new AutoCompleteComboBox((DefaultDictionary)m_indexList.get(Long.toString(m_propertyId)))};
			}
			else if(m_propertyType.equalsIgnoreCase(NUMERIC_TYPE)) {
				m_operator = new JComboBox(new Object[]{"=", "NOT =", "<",
						"<=", ">", ">=", RANGE});
				m_values =
						new JComponent[]{new JTextField(), new JTextField()};
			}

			// Choosing Range inserts the second value at index 1, beside the first. Any other
			// choice removes the second value if it is present, and the drop point is refreshed
			// only when the value panel changed.
			m_operator.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					boolean refresh = false;
					if (m_operator.getSelectedItem().toString().equalsIgnoreCase(RANGE)) {
						m_valuePanel.add(m_values[SECOND_VALUE], SECOND_VALUE);
						refresh = true;
					} else {
						if (m_valuePanel.getComponentCount() > 1) {
							refresh = true;
							m_valuePanel.remove(m_values[SECOND_VALUE]);
						}
					}
					if (refresh) {
						owner.m_dropPoint.setVisible(false);
						owner.m_dropPoint.setVisible(true);
					}
				}				
			});
			
			// Row 0 holds the operator in column 0 and the value panel stretched across column 1.
			// Row 1 holds the logical operator spanning both columns, and the delete button sits
			// in column 3, spanning both rows.
			super.add(m_operator, constraints);

			constraints.gridx = 1;
			constraints.weightx = 1.0;
			constraints.fill = GridBagConstraints.HORIZONTAL;
			
			// A 1x2 grid, so the two range values split the width evenly.
			m_valuePanel = new JPanel(new GridLayout(1, 2));
			((GridLayout)m_valuePanel.getLayout()).setHgap(2);
			m_valuePanel.add(m_values[FIRST_VALUE]);
			super.add(m_valuePanel, constraints);
			
			constraints.gridy = 1;
			constraints.gridx = 0;
			constraints.weightx = 1.0;
			constraints.gridwidth = 2;
			constraints.fill = GridBagConstraints.HORIZONTAL;
			
			m_logicalOperator = new JComboBox(new Object[]{"AND", "OR"});
			super.add(m_logicalOperator, constraints);

			constraints.gridy = 0;
			constraints.gridx = 3;
			constraints.weightx = 0.0;
			constraints.gridwidth = 1;
			constraints.gridheight = 2;
			constraints.fill = GridBagConstraints.BOTH;

			JButton deleteButton = null;
			if(owner.m_deleteIconUrl != null) {
				deleteButton = new JButton(new ImageIcon(owner.m_deleteIconUrl));
			} else {
				deleteButton = new JButton("X");
			}


			deleteButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					removeFromContainer();
				}
			});
			super.add(deleteButton, constraints);
		}

		/**
		 * Once removed from the container, this panel is no longer reached when the enclosing
		 * container's components are gathered for submission.
		 */
		protected void removeFromContainer() {
			m_container.remove(this);
			owner.m_dropPoint.setVisible(false);
			owner.m_dropPoint.setVisible(true);
		}
		
		/**
		 * For Range, the text fields are joined with '@', so "10" and "20" give "10@20". Otherwise
		 * the result is the text of the first value's auto-complete box or text field.
		 */
		private String getValues() {
			
			String result = new String();
			if (m_operator.getSelectedItem().toString().equalsIgnoreCase(RANGE)) {
				StringBuffer range = new StringBuffer();
				for (int i = 0; i < m_values.length; i ++) {
					if (m_values[i] instanceof JTextField) {
						range.append(((JTextField)m_values[i]).getText());
						if (i < (m_values.length - 1))
							range.append('@');
					}
				}
				result = range.toString();
			} else {
				if (m_values[FIRST_VALUE] instanceof AutoCompleteComboBox) {
					result = ((AutoCompleteComboBox)m_values[FIRST_VALUE]).getText();
				} else if (m_values[FIRST_VALUE] instanceof JTextField) {
					result = ((JTextField)m_values[FIRST_VALUE]).getText();
				}
			}		
			
			return result;
		}
		
		/**
		 * For example, "42|>=|10|AND", or "42|Range|10@20|OR" for a range.
		 */
		public String getXMLValue() {
			StringBuffer buffer = new StringBuffer();
			buffer.append(m_propertyId);
			buffer.append('|');
			buffer.append(m_operator.getSelectedItem().toString());
			buffer.append('|');
			buffer.append(getValues());
			buffer.append('|');
			buffer.append(m_logicalOperator.getSelectedItem().toString());
			return buffer.toString();
		}
	}

}
