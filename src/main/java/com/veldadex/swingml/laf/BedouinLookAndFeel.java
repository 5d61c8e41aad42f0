/*
 * Supplies the Alloy look and feel in the Bedouin theme through the ExternalLookAndFeel hook,
 * setting the license property before construction; callers receive null if setup throws any
 * exception or error.
 */
package com.veldadex.swingml.laf;

import com.incors.plaf.alloy.themes.bedouin.BedouinTheme;

import javax.swing.LookAndFeel;

import strata.swingml.ExternalLookAndFeel;

public class BedouinLookAndFeel implements ExternalLookAndFeel {

    
    public BedouinLookAndFeel() {
        super();
    }
    
    public LookAndFeel getLookAndFeel() {
        com.incors.plaf.alloy.AlloyLookAndFeel laf = null;
        try {
            LookAndFeelUtil.setLicenseProperty();
            laf = new com.incors.plaf.alloy.AlloyLookAndFeel(new BedouinTheme());
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            // any other failure leaves the look and feel unset
        }
        return laf;
    }
}
