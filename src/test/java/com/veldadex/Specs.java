package com.veldadex;

import com.veldadex.render.WindowRenderer;
import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import javax.swing.AbstractButton;
import strata.swingml.event.EventUtil;

/** Renders SwingML specs written to temporary files, and finds and clicks what they hold. */
public final class Specs {

	private Specs() {
	}

	/** Writes the content to a temporary file and returns its URL. */
	public static String file(String content) throws IOException {
		File file = File.createTempFile("spec", ".xml");
		file.deleteOnExit();
		Files.writeString(file.toPath(), content);
		return file.toURI().toString();
	}

	/** Renders the body inside a SWINGML root through the WindowRenderer, as its main does. */
	public static WindowRenderer render(String rootAttributes, String body) throws IOException {
		Map parameters = new HashMap();
		parameters.put("SPEC", file("<SWINGML " + rootAttributes + ">" + body + "</SWINGML>"));
		WindowRenderer renderer = new WindowRenderer();
		renderer.setParameters(parameters);
		renderer.init();
		return renderer;
	}

	public static WindowRenderer render(String body) throws IOException {
		return render("", body);
	}

	public static Component find(Component start, String name) {
		return new EventUtil().getComponent(start, name);
	}

	/** Clicks the first button below the container that shows the text. */
	public static boolean click(Container container, String text) {
		for (Component child : container.getComponents()) {
			if (child instanceof AbstractButton && text.equals(((AbstractButton)child).getText())) {
				((AbstractButton)child).doClick();
				return true;
			}
			if (child instanceof Container && click((Container)child, text)) {
				return true;
			}
		}
		return false;
	}

	/** A button whose EXTERNAL-ACTION runs the class on the component with the NAME=VALUE pairs. */
	public static String button(String text, String action, String component, String... params) {
		StringBuilder xml = new StringBuilder("<BUTTON TEXT=\"" + text + "\"><EXTERNAL-ACTION NAME=\"" + action + "\"");
		xml.append(component == null ? ">" : " COMPONENT=\"" + component + "\">");
		for (int i = 0; i < params.length; i += 2) {
			xml.append("<ACTION-PARAM NAME=\"" + params[i] + "\" VALUE=\"" + params[i + 1] + "\"/>");
		}
		return xml.append("</EXTERNAL-ACTION></BUTTON>").toString();
	}
}
