/*
 * Each test renders a spec holding a status panel, triggers the action, finds the new window among
 * the open windows by title or name, and checks that the status note changes from "Old" to
 * "Refreshed" once the refresh spec is loaded. The windows found are disposed in finally so they
 * do not outlive the test.
 */
package com.veldadex.swingml;

import static com.veldadex.Specs.button;
import static com.veldadex.Specs.click;
import static com.veldadex.Specs.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.veldadex.Specs;
import com.veldadex.render.WindowRenderer;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import javax.swing.JFrame;
import javax.swing.JTextField;
import org.junit.Test;
import strata.swingml.SwingMLRenderer;
import strata.swingml.component.JDialogComponent;

/** OpenWindow and RefreshParent, which both refresh a container of the window they came from. */
public class WindowActionsTest {

	private static final String STATUS = "<PANEL NAME=\"status\"><TEXTFIELD NAME=\"note\" TEXT=\"Old\"/></PANEL>";

	private static String refreshSpec() throws Exception {
		return Specs.file("<SWINGML><TEXTFIELD NAME=\"note\" TEXT=\"Refreshed\"/></SWINGML>");
	}

	private static String note(SwingMLRenderer renderer) {
		return ((JTextField)find(renderer, "note")).getText();
	}

	@Test
	public void openWindowShowsTheSpecWithTheValueAndClosingRefreshes() throws Exception {
		String child = Specs.file("<SWINGML><TEXTFIELD NAME=\"child\" TEXT=\"Child\"/></SWINGML>");
		SwingMLRenderer renderer = Specs.render("<PANEL NAME=\"main\"><TEXTFIELD NAME=\"account\" TEXT=\"7\"/>" + STATUS
				+ button("Open", "com.veldadex.swingml.OpenWindow", null, "WINDOW-SOURCE", child,
						"COMPONENT", "account", "TITLE", "Account", "WIDTH", "300", "HEIGHT", "tall",
						"REFRESH-COMPONENT", "status", "REFRESH-SPEC", refreshSpec())
				+ "</PANEL>");
		click(renderer, "Open");

		JFrame frame = null;
		// The loop does not stop at the first match, so the last showing frame titled Account is
		// the one checked.
		for (Frame f : Frame.getFrames()) {
			if (f.isShowing() && "Account".equals(f.getTitle())) {
				frame = (JFrame)f;
			}
		}
		assertNotNull(frame);
		try {
			assertEquals(300, frame.getWidth());
			assertEquals(400, frame.getHeight());
			WindowRenderer opened = (WindowRenderer)frame.getContentPane().getComponent(0);
			// The value of the named component is appended to the child spec's URL as a query,
			// here account=7.
			assertEquals(child + "?account=7", opened.getParameter("SPEC"));
			assertEquals("Child", ((JTextField)find(opened, "child")).getText());
			// The parent is not refreshed while the child window is still open.
			assertEquals("Old", note(renderer));

			// dispatchEvent delivers WINDOW_CLOSING synchronously, so the refresh it triggers is
			// already visible on the next line.
			frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
			assertEquals("Refreshed", note(renderer));
		}
		finally {
			frame.dispose();
		}
	}

	@Test
	public void refreshParentRefreshesTheContainerOfTheDialogsOwner() throws Exception {
		SwingMLRenderer renderer = Specs.render(STATUS + "<DIALOG NAME=\"editor\" TITLE=\"Editor\">"
				+ button("Refresh", "com.veldadex.swingml.RefreshParent", "editor",
						"REFRESH-COMPONENT", "status", "REFRESH-SPEC", refreshSpec())
				+ "</DIALOG>");
		JDialogComponent dialog = null;
		for (Window w : Window.getWindows()) {
			if (w instanceof JDialogComponent && w.isShowing() && "editor".equals(w.getName())) {
				dialog = (JDialogComponent)w;
			}
		}
		assertNotNull(dialog);
		try {
			// click returns false when no button shows the text, so a missing button fails here
			// rather than as a stale note.
			assertTrue(click(dialog, "Refresh"));
			assertEquals("Refreshed", note(renderer));
		}
		finally {
			dialog.dispose();
		}
	}
}
