/*
 * Stand-in for a browser's applet viewer (not a real product). main runs a SwingMLRenderer in a
 * frame and hands it the spec URL as its SPEC parameter; the applet context prints the page and
 * target window that showDocument asks for instead of opening a browser.
 */
package appletviewer;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JFrame;

import strata.swingml.SwingMLRenderer;

public class AppletViewer implements AppletStub, AppletContext {
	private final URL m_spec;

	public AppletViewer(URL spec) {
		m_spec = spec;
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			throw new IllegalArgumentException("Usage: AppletViewer <spec URL>");
		}
		SwingMLRenderer renderer = new SwingMLRenderer();
		renderer.setStub(new AppletViewer(new URL(args[0])));
		renderer.init();
		renderer.start();
		JFrame frame = new JFrame("SwingML Applet Viewer");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(renderer);
		frame.setSize(450, 525);
		frame.setVisible(true);
	}

	public boolean isActive() {
		return true;
	}

	public URL getDocumentBase() {
		return m_spec;
	}

	public URL getCodeBase() {
		return m_spec;
	}

	public String getParameter(String name) {
		return "SPEC".equals(name) ? m_spec.toString() : null;
	}

	public AppletContext getAppletContext() {
		return this;
	}

	public void appletResize(int width, int height) {
	}

	public AudioClip getAudioClip(URL url) {
		return null;
	}

	public Image getImage(URL url) {
		return Toolkit.getDefaultToolkit().getImage(url);
	}

	public Applet getApplet(String name) {
		return null;
	}

	public Enumeration<Applet> getApplets() {
		return Collections.emptyEnumeration();
	}

	public void showDocument(URL url) {
		showDocument(url, "_self");
	}

	public void showDocument(URL url, String target) {
		System.out.println("showDocument: " + url + " in window " + target);
	}

	public void showStatus(String status) {
		System.out.println(status);
	}

	public void setStream(String key, InputStream stream) {
	}

	public InputStream getStream(String key) {
		return null;
	}

	public Iterator<String> getStreamKeys() {
		return Collections.emptyIterator();
	}
}
