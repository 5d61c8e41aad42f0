/*
 * Renders SwingML from a supplied parameter map instead of the host's parameters. main puts its
 * single command-line argument under SPEC, runs init and then start, and shows the renderer in a
 * 450 by 525 frame that exits the program on close.
 */
package com.veldadex.render;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

import strata.swingml.SwingMLRenderer;

public class WindowRenderer extends SwingMLRenderer {
	private Map m_parameters;

	public WindowRenderer() {
		super();

		m_parameters = null;

	}

	public void setParameters(Map passedParams) {
		this.m_parameters = passedParams;
	}

	/**
	 * Once a map is set, a missing key yields the empty string and the inherited lookup is never
	 * used; only a null map delegates to super.
	 */
	public String getParameter(String key) {
		String value = new String("");

		if (m_parameters != null) {
			if (m_parameters.containsKey(key)) {
				value = m_parameters.get(key).toString();
			}
		}
		else {
			value = super.getParameter(key);
		}

		return value;
	}

	public static void main(String args[])
	{
		try {

			JFrame jf = new JFrame("SwingML Test Window");
			WindowRenderer renderer = new WindowRenderer();
			Map parameters = new HashMap(1);
			if (args.length != 1)
			{
				throw new IllegalArgumentException("This program requires " + Integer.toString(1) + " argument(s).");
			}

			parameters.put("SPEC",args[0]);
			renderer.setParameters(parameters);

			renderer.init();
			renderer.start();
			jf.setSize(new Dimension(450,525));
			jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			jf.getContentPane().add(renderer);
			jf.show();
		}
		catch(Exception sunUhOh)
		{
			sunUhOh.printStackTrace();
		}
	}
}
