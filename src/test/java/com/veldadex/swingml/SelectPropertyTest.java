/*
 * Builds search terms from a tree of properties: clicking Add turns the selected node into a term
 * panel with an operator box and one or two value fields, and getXMLValue joins id, operator,
 * values and AND with "|". A node's VALUE holds its id and a type; the numeric node gets text
 * fields, the CHARACTER node a completing combo box filled from the index file.
 */
package com.veldadex.swingml;

import static com.veldadex.Specs.button;
import static com.veldadex.Specs.click;
import static com.veldadex.Specs.find;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.veldadex.Specs;
import com.veldadex.autocomplete.AutoCompleteComboBox;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import org.junit.BeforeClass;
import org.junit.Test;
import strata.swingml.SwingMLRenderer;
import strata.swingml.component.JTreeComponent;

public class SelectPropertyTest {

	/** IndexList keeps the first source it is given, so every test here shares this one. */
	private static String indexSource;

	@BeforeClass
	public static void writeIndex() throws Exception {
		// The index mixes upper- and lower-case item tags and is out of order; the character test
		// expects all three texts, sorted.
		indexSource = Specs.file("<INDEX><ITEM TEXT=\"Lisbon\"/><ITEM TEXT=\"Berlin\"/><item TEXT=\"Boston\"/></INDEX>");
	}

	/** Renders a tree and a drop point, selects the node at the index and adds its term. */
	private static SelectProperty.PropertyPanel addTerm(int node) throws Exception {
		SwingMLRenderer renderer = Specs.render("<PANEL NAME=\"main\">"
				+ "<TREE NAME=\"properties\" TEXT=\"Properties\"><NODE TEXT=\"Age\" VALUE=\"1|numeric\"/>"
				+ "<NODE TEXT=\"City\" VALUE=\"2|CHARACTER\"/></TREE>"
				+ button("Add", "com.veldadex.swingml.SelectProperty", null,
						"TREE", "properties", "DROP-POINT", "terms", "INDEX-SOURCE", indexSource)
				+ "<PANEL NAME=\"terms\" LAYOUT=\"BorderLayout\"/></PANEL>");
		JTreeComponent tree = (JTreeComponent)find(renderer, "properties");
		DefaultMutableTreeNode root = (DefaultMutableTreeNode)tree.getModel().getRoot();
		// The path runs from the root to its child at the given index, so 0 picks Age and 1 picks
		// City.
		tree.setSelectionPath(new TreePath(new Object[]{root, root.getChildAt(node)}));
		click(renderer, "Add");
		// The new term panel is found by the name "search-terms", not by the drop point's name
		// "terms".
		return (SelectProperty.PropertyPanel)find(renderer, "search-terms");
	}

	@Test
	public void aNumericTermKeepsItsSingleValue() throws Exception {
		SelectProperty.PropertyPanel term = addTerm(0);
		term.m_operator.setSelectedItem(">=");
		((JTextField)term.m_values[0]).setText("10");
		assertEquals("1|>=|10|AND", term.getXMLValue());
	}

	@Test
	public void aRangeJoinsBothValuesAndShowsTheSecondField() throws Exception {
		SelectProperty.PropertyPanel term = addTerm(0);
		term.m_operator.setSelectedItem("Range");
		// Choosing Range adds a second value field to the value panel, and its two values are
		// joined with "@".
		assertEquals(2, term.m_valuePanel.getComponentCount());
		((JTextField)term.m_values[0]).setText("10");
		((JTextField)term.m_values[1]).setText("20");
		assertEquals("1|Range|10@20|AND", term.getXMLValue());

		term.m_operator.setSelectedItem("<");
		// Leaving Range removes the second field and drops its value, so only 10 remains.
		assertEquals(1, term.m_valuePanel.getComponentCount());
		assertEquals("1|<|10|AND", term.getXMLValue());
	}

	@Test
	public void aCharacterTermCompletesFromItsIndex() throws Exception {
		SelectProperty.PropertyPanel term = addTerm(1);
		assertTrue(term.m_values[0] instanceof AutoCompleteComboBox);
		AutoCompleteComboBox values = (AutoCompleteComboBox)term.m_values[0];
		assertArrayEquals(new Object[]{"Berlin", "Boston", "Lisbon"}, values.getDictionary().toArray());
		values.setSelectedItem("Lisbon");
		term.m_operator.setSelectedItem("Does not Contain");
		assertEquals("2|Does not Contain|Lisbon|AND", term.getXMLValue());
	}
}
