/*
 * Moves items between two rendered lists through buttons that run the swap action with a DIRECTION
 * parameter. A fresh spec is rendered before each test, so the left list always starts as a, b, c
 * and the right one empty.
 */
package com.veldadex.swingml;

import static com.veldadex.Specs.button;
import static com.veldadex.Specs.click;
import static com.veldadex.Specs.find;
import static org.junit.Assert.assertEquals;

import com.veldadex.Specs;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import strata.swingml.SwingMLRenderer;
import strata.swingml.component.JListComponent;

public class ListItemSwapTest {

	private SwingMLRenderer renderer;
	private JListComponent left;
	private JListComponent right;

	private static String swap(String text, String direction) {
		return button(text, "com.veldadex.swingml.ListItemSwap", "main",
				"LEFT-LIST", "left", "RIGHT-LIST", "right", "DIRECTION", direction);
	}

	@Before
	public void render() throws Exception {
		renderer = Specs.render("<PANEL NAME=\"main\">"
				+ "<LIST NAME=\"left\"><ITEM TEXT=\"a\"/><ITEM TEXT=\"b\"/><ITEM TEXT=\"c\"/></LIST>"
				+ "<LIST NAME=\"right\"/>" + swap("Right", "RIGHT") + swap("All left", "all-left") + swap("Up", "UP")
				+ "</PANEL>");
		left = (JListComponent)find(renderer, "left");
		right = (JListComponent)find(renderer, "right");
	}

	@Test
	public void rightMovesTheSelectionAndAllLeftBringsEverythingBack() {
		left.setSelectedIndex(1);
		click(renderer, "Right");
		assertEquals(Arrays.asList("a", "c"), left.getListModel().getChildren());
		assertEquals(Arrays.asList("b"), right.getListModel().getChildren());
		// Both the list model's children and the Swing model's size are checked, so the two views
		// of the right list must agree after the move.
		assertEquals(1, right.getModel().getSize());

		click(renderer, "All left");
		// All left appends the moved items after the existing ones: b comes back at the end, not
		// at its old index 1.
		assertEquals(Arrays.asList("a", "c", "b"), left.getListModel().getChildren());
		assertEquals(0, right.getModel().getSize());
	}

	@Test
	public void anUnknownDirectionLeavesBothListsUnchanged() {
		left.setSelectedIndex(0);
		click(renderer, "Up");
		assertEquals(Arrays.asList("a", "b", "c"), left.getListModel().getChildren());
		assertEquals(0, right.getListModel().getChildren().size());
	}
}
