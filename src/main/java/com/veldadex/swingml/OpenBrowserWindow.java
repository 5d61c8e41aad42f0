/*
 * Opens a browser page through the applet context of the renderer that hosts the referenced
 * component. initialize reads URL and PARAM and fetches that context. invoke adds the first-column
 * value of the table's selected row as a query parameter and shows the page in a window named
 * after that value.
 */
package com.veldadex.swingml;

import java.applet.AppletContext;
import java.awt.Component;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import javax.swing.JApplet;

import strata.swingml.component.JTableComponent;
import strata.swingml.event.EventUtil;
import strata.swingml.event.InvokableEvent;

/**
 * Class OpenBrowserWindow
 *
 * This is now to be used with the JTableComponent ONLY.  It is not safe for
 * general use.
 *
 */
public class OpenBrowserWindow extends EventUtil implements InvokableEvent {

	private Map m_paramMap;
	private Component m_component;
	private AppletContext m_appletContext;
	private String m_url;
	private String m_param;

	private final String URL = new String("URL");
	private final String PARAM = new String("PARAM");

	public OpenBrowserWindow() {
		super();

		m_paramMap = null;
		m_component = null;
		m_appletContext = null;
		m_url = null;
		m_param = null;
	}

	public void initialize(Component referencedComponent, Object[] params) {
		this.m_paramMap = super.buildParamMap(params);

		this.m_component = referencedComponent;

		JApplet a = super.getRenderer(m_component);

		// A failure here is swallowed and leaves the context null, which invoke then reports.
		try {
		   m_appletContext = a.getAppletContext();
		}
		catch (Exception e) { }

		if (this.m_paramMap != null) {
			if (this.m_paramMap.containsKey(URL)) {
				m_url = (String)this.m_paramMap.get(URL);
			}
			if (this.m_paramMap.containsKey(PARAM)) {
				m_param = (String)this.m_paramMap.get(PARAM);
			}
		}
	}

	public void invoke() {
		try {
			if (m_appletContext == null) {
				throw new Exception("Syntax Error: Failed to load the AppletContext");
			}

			if (m_url == null) {
				throw new Exception("Syntax Error: The URL parameter was not specified or was specified incorrectly.");
			}

			StringBuffer buffer = new StringBuffer(m_url);
			String value = null;

			if (m_component instanceof JTableComponent) {
				JTableComponent comp = (JTableComponent)m_component;
				int row = comp.getSelectedRow();
				value = comp.getModel().getValueAt(row,0).toString();
			}

			if(value != null) {
				// Example: URL "list" with PARAM "id" and value "42" becomes "list?id=42". If the
				// URL already holds a question mark, "&id=42" is appended instead. Without PARAM,
				// only the bare value follows the separator.
				if(buffer.indexOf("?") < 0) buffer.append('?');
				else buffer.append('&');

				if(m_param != null) {
					buffer.append(m_param);
					buffer.append('=');
				}

				buffer.append(URLEncoder.encode(value, "UTF-8"));
			}

			// For a non-table component, value stays null, so the URL is used unchanged and the
			// target window is named "browser_null".
			m_appletContext.showDocument(new URL(buffer.toString()),"browser_" + value);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void destroy() { }
}
