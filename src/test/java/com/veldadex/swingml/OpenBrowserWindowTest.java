/*
 * Opens a browser page for the selected table row. Dynamic proxies implement the applet stub and
 * context so that showDocument calls are recorded as "url target" strings instead of opening a
 * browser; every other proxied method returns null.
 */
package com.veldadex.swingml;

import static com.veldadex.Specs.button;
import static com.veldadex.Specs.click;
import static com.veldadex.Specs.find;
import static org.junit.Assert.assertEquals;

import com.veldadex.Specs;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JTable;
import org.junit.Test;
import strata.swingml.SwingMLRenderer;

public class OpenBrowserWindowTest {

	@Test
	public void showsThePageForTheSelectedRowInItsOwnWindow() throws Exception {
		SwingMLRenderer renderer = Specs.render("<TABLE NAME=\"people\" COLUMNS=\"Id,Name\">"
				+ "<ROW VALUES=\"42,Ada\"/><ROW VALUES=\"7,Alan\"/></TABLE>"
				+ button("Open", "com.veldadex.swingml.OpenBrowserWindow", "people",
						"URL", "http://localhost/people?lang=en", "PARAM", "id"));
		List<String> shown = new ArrayList<>();
		AppletContext context = (AppletContext)Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[]{AppletContext.class}, (proxy, method, args) -> {
					if (method.getName().equals("showDocument")) {
						shown.add(args[0] + " " + args[1]);
					}
					return null;
				});
		renderer.setStub((AppletStub)Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[]{AppletStub.class}, (proxy, method, args) ->
						method.getName().equals("getAppletContext") ? context : null));

		((JTable)find(renderer, "people")).setRowSelectionInterval(0, 0);
		click(renderer, "Open");
		// Row 0 has Id 42: its first column is added after "&" to the URL's existing query as
		// id=42, and the target window is named browser_42.
		assertEquals(List.of("http://localhost/people?lang=en&id=42 browser_42"), shown);
	}
}
