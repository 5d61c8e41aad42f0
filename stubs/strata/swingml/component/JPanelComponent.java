/*
 * Stand-in for the SwingML host, written from how this project calls it (not the real product):
 * a PANEL.
 */
package strata.swingml.component;

import javax.swing.JPanel;

public class JPanelComponent extends JPanel {
}
