/*
 * Checks word completion in three layers: the dictionary's prefix lookup, a text field that fills
 * in and selects the completed rest after a key release, and a combo box whose editor does the
 * same. Key releases are handed straight to the component's own listeners rather than posted to
 * the event queue, so each assertion sees the result of the listener at once.
 */
package com.veldadex.autocomplete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import javax.swing.JFrame;
import javax.swing.JTextField;
import org.junit.Test;

public class AutoCompleteTest {

	private static DefaultDictionary dictionary() {
		DefaultDictionary dictionary = new DefaultDictionary();
		// Three entries share the prefix "lim", so the lookup test can show which one wins: it
		// expects "lima", not the first-added "limp".
		for (String entry : new String[]{"limp", "lime", "lima", "Boston", "Berlin"}) {
			dictionary.addEntry(entry);
		}
		return dictionary;
	}

	/** Sends a released key to the component's own key listeners. */
	private static void release(Component component, int code, char ch) {
		KeyEvent event = new KeyEvent(component, KeyEvent.KEY_RELEASED, 0, 0, code, ch);
		for (KeyListener listener : component.getKeyListeners()) {
			listener.keyReleased(event);
		}
	}

	@Test
	public void theDictionaryFindsTheFirstEntryWithThePrefix() {
		DefaultDictionary dictionary = dictionary();
		assertEquals("lima", dictionary.lookup("lim"));
		assertEquals("limp", dictionary.lookup("limp"));
		assertNull(dictionary.lookup("limz"));
		// An empty prefix is expected to match nothing, even though every entry starts with it.
		assertNull(dictionary.lookup(""));
	}

	@Test
	public void theTextFieldFillsInAndSelectsTheRest() {
		AutoCompleteTextField field = new AutoCompleteTextField("lim", dictionary());
		release(field, KeyEvent.VK_M, 'm');
		assertEquals("lima", field.getText());
		// Only the added "a" is selected, so typing the next character replaces the completion
		// rather than appending to it.
		assertEquals("a", field.getSelectedText());

		// With no entry starting with "limq", the text stays as typed and nothing is selected.
		field.setText("limq");
		release(field, KeyEvent.VK_Q, 'q');
		assertEquals("limq", field.getText());
		assertNull(field.getSelectedText());

		// With completion turned off, the same "lim" input that completed before stays unchanged.
		field.setAutoComplete(false);
		field.setText("lim");
		release(field, KeyEvent.VK_M, 'm');
		assertEquals("lim", field.getText());
	}

	@Test
	public void theComboBoxSelectsTheCompletion() {
		AutoCompleteComboBox box = new AutoCompleteComboBox(dictionary());
		JFrame frame = new JFrame();
		frame.add(box);
		frame.pack();
		// The combo box is shown in a real frame, and the finally block disposes that frame even
		// when an assertion fails.
		frame.setVisible(true);
		try {
			JTextField editor = (JTextField)box.getEditor().getEditorComponent();
			editor.setText("Bo");
			release(editor, KeyEvent.VK_O, 'o');
			// The completion reaches the box's own text as well as its editor, with "ston"
			// selected after the typed "Bo".
			assertEquals("Boston", box.getText());
			assertEquals("Boston", editor.getText());
			assertEquals("ston", editor.getSelectedText());

			box.setAutoComplete(false);
			editor.setText("Be");
			release(editor, KeyEvent.VK_E, 'e');
			assertEquals("Be", editor.getText());
		}
		finally {
			frame.dispose();
		}
	}
}
