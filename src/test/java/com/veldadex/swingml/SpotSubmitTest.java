/*
 * Submits the fields under the main panel to an action URL and renders the reply in place of the
 * status panel's contents. One test reads the reply from a file, the other from a local HTTP
 * server that records the request method and body it receives.
 */
package com.veldadex.swingml;

import static com.veldadex.Specs.button;
import static com.veldadex.Specs.click;
import static com.veldadex.Specs.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;
import com.veldadex.Specs;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import javax.swing.JTextField;
import org.junit.Test;
import strata.swingml.SwingMLRenderer;

public class SpotSubmitTest {

	private static final String REPLY = "<SWINGML>\n<TEXTFIELD NAME=\"note\"\nTEXT=\"Saved\"/>\n</SWINGML>";

	private static SwingMLRenderer form(String action) throws Exception {
		return Specs.render("<PANEL NAME=\"main\"><TEXTFIELD NAME=\"name\" TEXT=\"Ada Lovelace\"/>"
				+ "<PANEL NAME=\"status\"><TEXTFIELD NAME=\"old\" TEXT=\"Not yet\"/></PANEL>"
				+ button("Submit", "com.veldadex.swingml.SpotSubmit", null,
						"ROOT-ELEMENT", "main", "SUBMIT-SPOT", "status", "ACTION", action)
				+ "</PANEL>");
	}

	@Test
	public void aFileReplyReplacesTheSpot() throws Exception {
		SwingMLRenderer renderer = form(Specs.file(REPLY));
		click(renderer, "Submit");
		// The old field inside the spot can no longer be found once the reply has been rendered.
		assertNull(find(renderer, "old"));
		assertEquals("Saved", ((JTextField)find(renderer, "note")).getText());
	}

	@Test
	public void anHttpActionPostsTheFormAndRendersTheReply() throws Exception {
		StringBuilder posted = new StringBuilder();
		// Port 0 lets the system pick a free port, which is read back through getAddress when the
		// action URL is built.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/save", exchange -> {
			posted.append(exchange.getRequestMethod()).append(' ')
					.append(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			byte[] reply = REPLY.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, reply.length);
			exchange.getResponseBody().write(reply);
			exchange.close();
		});
		server.start();
		try {
			SwingMLRenderer renderer = form("http://127.0.0.1:" + server.getAddress().getPort() + "/save");
			click(renderer, "Submit");
			// The body is form-encoded in spec order with spaces as "+", and it carries the field
			// inside the spot as well as the one outside it.
			assertEquals("POST name=Ada+Lovelace&old=Not+yet", posted.toString());
			assertEquals("Saved", ((JTextField)find(renderer, "note")).getText());
		}
		finally {
			// Stopping with a delay of 0 closes the server at once, even when an assertion has
			// failed.
			server.stop(0);
		}
	}
}
