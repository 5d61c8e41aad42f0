/*
 * Stand-in for the SwingML host, written from how this project calls it (not the real product):
 * the helpers that actions inherit. The renderer tree runs from a component up through its parents
 * to its SwingMLRenderer, passing from a DIALOG to the container that owns it.
 */
package strata.swingml.event;

import java.awt.Component;
import java.awt.Container;
import java.util.HashMap;
import java.util.Map;

import strata.swingml.SwingMLRenderer;
import strata.swingml.component.JDialogComponent;
import strata.swingml.model.ActionParamModel;

public class EventUtil {

	/** Maps each ActionParamModel's name to its value; null parameters give an empty map. */
	public Map buildParamMap(Object[] params) {
		Map map = new HashMap();
		for (int i = 0; params != null && i < params.length; i++) {
			ActionParamModel param = (ActionParamModel)params[i];
			map.put(param.getName(), param.getValue());
		}
		return map;
	}

	/** Searches below start, then below each of its ancestors up to the renderer, by name. */
	public Component getComponent(Component start, String name) {
		for (Component c = start; c != null; c = parentOf(c)) {
			Component found = find(c, name);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	public SwingMLRenderer getRenderer(Component component) {
		Component c = component;
		while (c != null && !(c instanceof SwingMLRenderer)) {
			c = parentOf(c);
		}
		return (SwingMLRenderer)c;
	}

	private Component parentOf(Component c) {
		if (c instanceof SwingMLRenderer) {
			return null;
		}
		return c instanceof JDialogComponent ? ((JDialogComponent)c).getDialogOwner() : c.getParent();
	}

	private Component find(Component c, String name) {
		if (name.equals(c.getName())) {
			return c;
		}
		if (c instanceof Container) {
			Component[] children = ((Container)c).getComponents();
			for (int i = 0; i < children.length; i++) {
				Component found = find(children[i], name);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
