/*
 * Stand-in for the SwingML host, written from how this project calls it (not the real product):
 * an EXTERNAL-ACTION class, initialized with its component and ActionParamModels, then invoked.
 */
package strata.swingml.event;

import java.awt.Component;

public interface InvokableEvent {
	public void initialize(Component component, Object[] params);

	public void invoke();

	public void destroy();
}
