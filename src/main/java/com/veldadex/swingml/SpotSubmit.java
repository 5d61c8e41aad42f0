/*
 * Posts the value of every XMLTranslatable component under a root container to a URL, then renders
 * the SwingML reply into another container. initialize resolves ROOT-ELEMENT and SUBMIT-SPOT to
 * containers by name and parses ACTION as a URL; invoke checks all three before calling submit.
 * submit builds a URL-encoded form body with processParameters and translate, and sends it unless
 * the URL uses the file scheme. It then reads the whole reply, and updateRenderer replaces the
 * spot's contents with the parsed result.
 */
package com.veldadex.swingml;

import java.awt.Component;
import java.awt.Container;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;

import strata.swingml.SwingMLModel;
import strata.swingml.XMLTranslatable;
import strata.swingml.event.EventUtil;
import strata.swingml.event.InvokableEvent;
import strata.swingml.view.RendererUtil;
import strata.swingml.xml.MapperUtil;

/**
 * 
 * Will POST all the xmlTranslatable values within a specific container
 * and update a container with the result of the post.
 * 
 */
public class SpotSubmit extends EventUtil implements InvokableEvent {

	// Members to hold parameter values.
	private Map m_paramMap;
	private Component m_component;
	private Container m_rootElement;
	private Container m_submitSpot;
	private URL m_action;
	/**
	 * Rebuilt on each submit, so parameters from an earlier call never carry over.
	 */
	private StringBuffer m_formParameters;

	public static final String ROOT_ELEMENT = "ROOT-ELEMENT";
	public static final String SUBMIT_SPOT = "SUBMIT-SPOT";
	public static final String ACTION = "ACTION";
	
	public SpotSubmit() {
	}

	/**
	 * Errors such as a non-container element or a bad URL are printed. Any parameter after the
	 * failing one is left unset, since they share one try block.
	 */
	public void initialize(Component component, Object[] params) {

		try {
			m_paramMap = buildParamMap(params);
			m_component = component;
	
			// Parses the parameters that will be needed for the ACTION method.
			if (m_paramMap != null) {
				if (m_paramMap.containsKey(ROOT_ELEMENT)) {
					String name = (String)m_paramMap.get(ROOT_ELEMENT);
					Component c = getComponent(m_component, name);
					if (c instanceof Container)
						m_rootElement = (Container)c;
					else
						throw new Exception("Syntax Error: The " + ROOT_ELEMENT + " element must be container element.");
				}
				if (m_paramMap.containsKey(SUBMIT_SPOT)) {
					String name = (String)m_paramMap.get(SUBMIT_SPOT);
					Component c = getComponent(m_component, name);
					if (c instanceof Container)
						m_submitSpot = (Container)c;
					else
						throw new Exception("Syntax Error: The " + SUBMIT_SPOT + " element must be a container element.");
				}
				if (m_paramMap.containsKey(ACTION)) {
					String name = (String)m_paramMap.get(ACTION);
					m_action = new URL(name);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A missing element is reported only on the console, and the call then does nothing.
	 */
	public void invoke() {

		try {
			if (m_rootElement != null) {
				if (m_submitSpot != null) {
					if (m_action != null) {
						submit(m_action, m_submitSpot, m_rootElement);
						m_submitSpot.setVisible(false);
						m_submitSpot.setVisible(true);
					} else
						throw new Exception("Syntax Error: Could not find the " + ACTION + " element.");
				} else
					throw new Exception("Syntax Error: Could not find the " + SUBMIT_SPOT + " element.");
			} else
				throw new Exception("Syntax Error: Could not find the " + ROOT_ELEMENT + " element.");
		} catch (Exception e) {
			System.out.println(e);
		}
		
	}
	/**
	 * Appends name=value pairs of all XMLTranslatable components below
	 * the given container to the form parameters.
	 * 
	 * @param rootContainer
	 */
	private void translate(Container rootContainer) {
		
		try {
			Component c[] = rootContainer.getComponents();
			Component tmpC = null;
			for (int i = 0; i < c.length; i++) {
				tmpC = c[i];
				if (tmpC instanceof XMLTranslatable) {
					m_formParameters.append(tmpC.getName() + "=");
					String token = 
						URLEncoder.encode(((XMLTranslatable)tmpC).getXMLValue(), "UTF-8");
					m_formParameters.append(token + "&");
				}
				translate((Container)tmpC);
			}
		} catch (UnsupportedEncodingException e) {
			System.out.println(e);
		}
	}

	/**
	 * 
	 * @param rootContainer
	 */
	private void processParameters(Container rootContainer) {

		m_formParameters = new StringBuffer();
		translate(rootContainer);
		// Drop the trailing '&'.
		if (m_formParameters.length() > 0)
			m_formParameters.deleteCharAt(m_formParameters.length() - 1);
	}
	
	
	/**
	 * The container is emptied first, so the reply replaces rather than adds to its contents. The
	 * XML is parsed into a SwingMLModel, which is then rendered into the container.
	 */
	public void updateRenderer(String xml, Container container) {
		container.removeAll();
		SwingMLModel model = new SwingMLModel();
		MapperUtil iterator = new MapperUtil();
		iterator.iterate(iterator.parse(xml), model);
		new SpotRendererUtil(this).iterate(model, container);
	}
	
	
	public void submit(URL action, Container updateSpot, Container rootContainer) {

		String type = "application/x-www-form-urlencoded";
		BufferedReader in = null;
		ByteArrayOutputStream bos = null;
		PrintWriter pw = null;

		try {
			processParameters(rootContainer);
			StringBuffer xmlBuffer = new StringBuffer();
			URLConnection urlConnection = action.openConnection();
			urlConnection.setUseCaches(false);
			// For file: URLs no body is written, and the file is only read as the reply.
			if(!action.toString().startsWith("file:")) {
				urlConnection.setDoOutput(true);
				// The body is written to memory first so that its byte count can be sent as
				// Content-Length.
				bos = new ByteArrayOutputStream(512);
				pw = new PrintWriter(bos, true);
				pw.print(m_formParameters.toString());
				pw.flush();
				urlConnection.setRequestProperty("Content-Length", String.valueOf(bos.size()));
				urlConnection.setRequestProperty("Content-Type", type);
				bos.writeTo(urlConnection.getOutputStream());
			} else {
				urlConnection.setDoOutput(false);
			}
			

			in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
			String line = null;
			// readLine strips line terminators, so each reply line is joined with a newline before
			// parsing.
			while ((line = in.readLine()) != null)
				xmlBuffer.append(line).append('\n');

			// Reached only when the request succeeds. After an I/O error the spot keeps its old
			// contents, though invoke still toggles its visibility.
			updateRenderer(xmlBuffer.toString(), updateSpot);
			 
		} catch (MalformedURLException mue) {
			System.out.println(mue);
		} catch (IOException ioe) {
			System.out.println(ioe);
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (Exception e) {}
			try {
				if (bos != null)
					bos.close();
			} catch (Exception e) {}				
			try {
				if (pw != null)
					pw.close();
			} catch (Exception e) {}												
		}
	}

	public void destroy() {
	}
	
	/**
	 * Renders a SwingML model into a given container by delegating to RendererUtil.
	 */
	public static class SpotRendererUtil extends RendererUtil {
		
		private final SpotSubmit spotSubmit;
		
		public SpotRendererUtil(SpotSubmit spotSubmit) {
			this.spotSubmit = spotSubmit;
		}
		
		public void iterate(Object graph, Container c) {
			super.iterate(graph, c);	
		}
		
	}
}
