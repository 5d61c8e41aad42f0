/*
 * Stand-in for the SwingML host, written from how this project calls it (not the real product):
 * a component whose value is posted by SpotSubmit and checked by Validator.
 */
package strata.swingml;

public interface XMLTranslatable {
	public String getXMLValue();
}
