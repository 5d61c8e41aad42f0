/*
 * Stand-in for the SwingML host, written from how this project calls it (not the real product).
 * init loads the spec at the SPEC parameter's URL (file: or http:), installs the look and feel
 * named by the root's LOOK-AND-FEEL attribute when that yields one, and renders the root's
 * children into the content pane.
 */
package strata.swingml;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.swing.JApplet;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import strata.swingml.view.RendererUtil;
import strata.swingml.xml.MapperUtil;

public class SwingMLRenderer extends JApplet {

	public void init() {
		try {
			String xml;
			try (InputStream in = new URL(getParameter("SPEC")).openStream()) {
				xml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
			MapperUtil mapper = new MapperUtil();
			SwingMLModel model = new SwingMLModel();
			mapper.iterate(mapper.parse(xml), model);

			String lookAndFeelClass = model.getAttribute("LOOK-AND-FEEL");
			if (lookAndFeelClass != null) {
				LookAndFeel lookAndFeel = ((ExternalLookAndFeel)Class.forName(lookAndFeelClass)
						.getDeclaredConstructor().newInstance()).getLookAndFeel();
				if (lookAndFeel != null) {
					UIManager.setLookAndFeel(lookAndFeel);
					SwingUtilities.updateComponentTreeUI(this);
				}
			}
			new RendererUtil().iterate(model, getContentPane());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
