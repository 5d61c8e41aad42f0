/*
 * Opens a new SwingML window whose spec comes from WINDOW-SOURCE, optionally extended with the
 * value of a named component. initialize must run first: it parses the action parameters into the
 * shared map and resolves the component, the modal flag and the refresh target. invoke builds the
 * spec and calls openWindow, which hosts a fresh WindowRenderer in a JFrame or a modal JDialog. On
 * closing, OpenWindowListener can resubmit REFRESH-SPEC into the refresh container of the original
 * window, and then destroys the new renderer.
 */
package com.veldadex.swingml;

import com.veldadex.render.WindowRenderer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;

import strata.swingml.SwingMLRenderer;
import strata.swingml.XMLTranslatable;
import strata.swingml.event.EventUtil;
import strata.swingml.event.InvokableEvent;

public class OpenWindow extends EventUtil implements InvokableEvent {
	private Map m_paramMap;
	private Component m_rootComponent;
	private Component m_component;
	private boolean m_isModal;
	private Container m_refreshComponent;
	private String m_refreshSpec;

	private final String WINDOW_SOURCE = new String("WINDOW-SOURCE");
	private final String COMPONENT = new String("COMPONENT");
	private final String REFRESH_COMPONENT = new String("REFRESH-COMPONENT");
	private final String REFRESH_SPEC = new String("REFRESH-SPEC");
	private final String WIDTH = new String("WIDTH");
	private final String HEIGHT = new String("HEIGHT");
	private final String TITLE = new String("TITLE");
	private final String MODAL = new String("MODAL");

	private final int DEFAULT_WIDTH = 400;
	private final int DEFAULT_HEIGHT = 400;

	public OpenWindow() {
		super();

		// Starts empty so that getTitle and invoke work before initialize; invoke then reports the
		// missing WINDOW-SOURCE.
		m_paramMap = new HashMap();
		m_rootComponent = null;
		m_component = null;
		m_isModal = false;
		m_refreshComponent = null;
		m_refreshSpec = null;
	}

	/**
	 * Width and height are parsed independently, and each falls back to 400 when missing or
	 * unparsable. For example, WIDTH "600" with HEIGHT "tall" gives 600 by 400.
	 */
	private Dimension getDimension() {
		Dimension dim = new Dimension(DEFAULT_WIDTH,DEFAULT_HEIGHT);

		if (m_paramMap != null) {
			if (m_paramMap.containsKey(WIDTH)) {
				try {
					dim.width = Integer.parseInt((String)m_paramMap.get(WIDTH));
				}
				catch (Exception ignored) {
				}
			}
			if (m_paramMap.containsKey(HEIGHT)) {
				try {
					dim.height = Integer.parseInt((String)m_paramMap.get(HEIGHT));
				}
				catch (Exception ignored) {
				}
			}
		}
		return dim;
	}

	private String getTitle() {
		String title = new String();
		if (m_paramMap.containsKey(TITLE)) {
			title = (String)m_paramMap.get(TITLE);
		}
		return title;
	}

	/**
	 * Null or empty parameters print a message and leave every field at its previous value, so a
	 * following invoke finds no WINDOW-SOURCE.
	 */
	public void initialize(Component rootComponent, Object[] actionParam) {
		try {

			if (actionParam == null || actionParam.length == 0) {
				throw new Exception("Syntax Error: The parameters for this action [" + this.getClass().toString() + "] are incomplete.");
			}

			this.m_rootComponent = rootComponent;

			this.m_paramMap = super.buildParamMap(actionParam);

			if (this.m_paramMap.containsKey(COMPONENT)) {
				this.m_component = super.getComponent(m_rootComponent,(String)m_paramMap.get(COMPONENT));
			}

			if (this.m_paramMap.containsKey(MODAL)) {
				try {
					// Boolean.valueOf is true only for "true" in any case; any other text, such as
					// "yes", gives a non-modal window.
					m_isModal = (Boolean.valueOf((String)this.m_paramMap.get(MODAL))).booleanValue();
				}
				catch(Exception ne) {
					m_isModal = false;
				}
			}

			if (m_paramMap.containsKey(REFRESH_COMPONENT)) {
				String compName = (String)m_paramMap.get(REFRESH_COMPONENT);
				Component comp = super.getComponent(m_rootComponent,compName);
				if (comp instanceof Container) {
					m_refreshComponent = (Container)comp;
				}
			}

			if (m_paramMap.containsKey(REFRESH_SPEC)) {
				m_refreshSpec = (String)m_paramMap.get(REFRESH_SPEC);
			}
		}
		catch(Exception e) {
			System.out.println((e.getMessage()));
		}
	}

	/**
	 * Only an XMLTranslatable yields a value, as a one-element array. Other components return
	 * null, and invoke then adds no query pair.
	 */
	private String[] getComponentValues(Component component) {
	    String[] values = null;

	    if(component instanceof XMLTranslatable) {
	    	XMLTranslatable translatable = (XMLTranslatable)component;
		    values = new String[1];
		    values[0] = translatable.getXMLValue();
	    }

	    return values;
	}

	public void invoke() {
		try {

			if (!m_paramMap.containsKey(WINDOW_SOURCE)) {
				throw new Exception("Syntax Error: The WINDOW-SOURCE ACTION-PARAM was missing from the source document.");
			}

			if (m_component != null) {
				String[] values = getComponentValues(m_component);

				Map parameters = new HashMap(1);

				StringBuffer buffer = new StringBuffer((String)m_paramMap.get(WINDOW_SOURCE));

				if (values != null && values.length > 0) {
					// Example: source "win.xml" and component "acct" with value "7" give
					// "win.xml?acct=7", while source "win.xml?a=1" gives "win.xml?a=1&acct=7". An
					// empty value still appends the separator on its own.
					if (buffer.indexOf("?") >= 0) {
						buffer.append("&");
					}
					else {
						buffer.append("?");
					}

					for (int i=0; i < values.length; i++) {
						if (values[i] != null && values[i].length() > 0) {
							buffer.append(m_component.getName());
							buffer.append("=");
							buffer.append(URLEncoder.encode(values[i], "UTF-8"));
						}
					}
				}
				parameters.put("SPEC",buffer.toString());

				openWindow(parameters,m_isModal);
			}
			else {
				Map parameters = new HashMap(1);

				parameters.put("SPEC",m_paramMap.get(WINDOW_SOURCE));

				openWindow(parameters,m_isModal);
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The renderer is initialized and started before it is placed in a container. A frame always
	 * gets the closing listener, which itself skips the refresh when no spec or refresh container
	 * was given. Both windows are disposed when closed.
	 */
	private void openWindow(Map parameters, boolean isModal) {
		WindowRenderer renderer = new WindowRenderer();
		renderer.setParameters(parameters);
		renderer.init();
		renderer.start();

		if (isModal == false) {
			JFrame frame = new JFrame(getTitle());
			frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			frame.getContentPane().add(renderer);
			frame.setSize(this.getDimension());
			frame.addWindowListener(new OpenWindowListener(
					this.m_refreshComponent,
					(Container)this.m_rootComponent,
					this.m_refreshSpec,renderer));
			frame.show();
		}
		else {
			// The dialog is owned by the Frame at the top of the hierarchy that holds the
			// component's renderer. Without such a frame, the dialog is unowned and positioned
			// relative to that parent.
			Container parent = super.getRenderer(m_component).getParent();
			JDialog dialog = null;

			Frame frame = null;
			if (parent instanceof JComponent) {
				JComponent parentjc = (JComponent)parent;
				Component top = parentjc.getTopLevelAncestor();
				if (top instanceof Frame) {
					frame = (Frame)top;
				}
			}

			if (frame != null) {
				dialog = new JDialog(frame);
				dialog.setLocationRelativeTo(frame);
			}
			else {
				dialog = new JDialog();
				dialog.setLocationRelativeTo(parent);
			}

			// The refreshing listener is attached only when there is both a refresh container and a
			// non-empty spec. Otherwise closing the dialog only destroys the renderer, and the
			// message is printed whichever condition failed.
			if (m_rootComponent instanceof Container &&
				m_refreshComponent instanceof Container &&
				m_refreshSpec != null && m_refreshSpec.length() > 0) {

				dialog.addWindowListener(
						new OpenWindowListener(
								this.m_refreshComponent,
								(Container)this.m_rootComponent,
								this.m_refreshSpec,renderer));
			}
			else {
				System.out.println("The COMPONENT attribute of an EXTERNAL-ACTION is not a container reference: Ignoring Window Events");
				dialog.addWindowListener(new OpenWindowListener(null, null, null, renderer));
			}
			dialog.getContentPane().add(renderer);
			// Because the dialog is modal, show blocks the calling thread until the dialog is
			// closed.
			dialog.setModal(true);
			dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			dialog.setSize(this.getDimension());
			dialog.show();
		}
	}

	public void destroy() { }

	private class OpenWindowListener implements WindowListener {
		private Container m_rootElement;
		private Container m_refreshComponent;
		private String m_refreshSpec;
		private SwingMLRenderer m_renderer;

		public OpenWindowListener(
				Container refreshComponent,
				Container rootElement,
				String refreshSpec,
				SwingMLRenderer renderer) {
			m_rootElement = rootElement;
			m_refreshComponent = refreshComponent;
			m_refreshSpec = refreshSpec;
			m_renderer = renderer;
		}

		/**
		 * With a spec and a refresh container, the refresh submits the spec URL through SpotSubmit
		 * with the refresh container and the original root, then hides and shows that container.
		 * The renderer is destroyed afterwards, but an exception during the refresh skips that
		 * destroy.
		 */
		public void windowClosing(WindowEvent e) {
			try {
				if (m_refreshComponent != null && this.m_refreshSpec != null && m_refreshSpec.length() > 0) {
					SpotSubmit spotSubmit = new SpotSubmit();

					spotSubmit.submit(new URL(this.m_refreshSpec),this.m_refreshComponent,m_rootElement);

					m_refreshComponent.setVisible(false);
					m_refreshComponent.setVisible(true);
					
					System.out.println(m_refreshSpec);
					
				}
				this.m_renderer.destroy();
			}
			catch (Exception exc) {
				exc.printStackTrace();
			}
		}
		/**
		 * All other window events are ignored.
		 */
		public void windowActivated(WindowEvent e) { }
		public void windowClosed(WindowEvent e) { }
		public void windowDeactivated(WindowEvent e) { }
		public void windowDeiconified(WindowEvent e) { }
		public void windowIconified(WindowEvent e) { }
		public void windowOpened(WindowEvent e) { }
	}
}
