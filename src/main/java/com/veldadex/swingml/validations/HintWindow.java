package com.veldadex.swingml.validations;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.border.LineBorder;

/**
 * Builds a lightweight, focusable panel that shows one message in a label, with a one-pixel black
 * border on white, placed at a fixed 25,25 offset with a 200 by 200 size and made visible at once.
 */
public class HintWindow extends JComponent {

    /**
     * Creates a new <code>HintWindow</code> instance.
     *
     */
    public HintWindow(JComponent curComponent, String message) {
        super();
        JLabel tipLabel = new JLabel(message);
        super.setFocusable(true);
        super.setForeground(Color.BLACK);
        super.setBorder(new LineBorder(Color.BLACK, 1));
        super.setBackground(Color.WHITE);
        super.setLayout(new BorderLayout());
        super.add(tipLabel, BorderLayout.CENTER);
        super.setBounds(25, 25, 200, 200);
        super.setVisible(true);
    }
}
