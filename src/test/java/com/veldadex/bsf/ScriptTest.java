/*
 * Runs the script action through a rendered spec and reads its effect back from the named text
 * field. One test builds the script from an inline SCRIPT plus DATASTORE includes, the other loads
 * it from a file URL given as SCRIPT-URL.
 */
package com.veldadex.bsf;

import static com.veldadex.Specs.button;
import static com.veldadex.Specs.click;
import static com.veldadex.Specs.find;
import static org.junit.Assert.assertEquals;

import com.veldadex.Specs;
import javax.swing.JTextField;
import org.junit.Test;
import strata.swingml.SwingMLRenderer;

public class ScriptTest {

	private static final String FIELD = "<TEXTFIELD NAME=\"greeting\"/>";

	private static String greeting(SwingMLRenderer renderer) {
		return ((JTextField)find(renderer, "greeting")).getText();
	}

	@Test
	public void runsTheInlineScriptAfterItsIncludes() throws Exception {
		// The expected "Hello, WindowRenderer!?" shows that both included DATASTORE texts, named
		// in the order library;punctuation, are defined before the inline script runs, and that
		// the script can use greeting and renderer as variables.
		SwingMLRenderer renderer = Specs.render("<DATASTORE NAME=\"library\">function greet(name) { return 'Hello, ' + name + '!'; }</DATASTORE>"
				+ "<DATASTORE NAME=\"punctuation\">var mark = '?';</DATASTORE>" + FIELD
				+ button("Run", "com.veldadex.bsf.Script", "greeting", "SCRIPT-ENGINE", "javascript",
						"INCLUDE", "library;punctuation",
						"SCRIPT", "greeting.setText(greet(renderer.getClass().getSimpleName()) + mark)"));
		click(renderer, "Run");
		assertEquals("Hello, WindowRenderer!?", greeting(renderer));
	}

	@Test
	public void loadsTheScriptFromItsUrl() throws Exception {
		String script = Specs.file("var text = 'from';\ngreeting.setText(text + ' url');\n");
		SwingMLRenderer renderer = Specs.render(FIELD + button("Run", "com.veldadex.bsf.Script", "greeting",
				"SCRIPT-ENGINE", "javascript", "SCRIPT-URL", script));
		click(renderer, "Run");
		assertEquals("from url", greeting(renderer));
	}
}
