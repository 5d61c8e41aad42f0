/*
 * Stand-in for the SwingML host, written from how this project calls it (not the real product):
 * marks an action that the host keeps, one instance per button, instead of destroying it.
 */
package strata.swingml.event;

public interface RetainedInMemory {
	public int retainInMemory();
}
