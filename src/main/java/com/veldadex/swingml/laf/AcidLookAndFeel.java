/*
 * Supplies the Alloy look and feel in the Acid theme through the ExternalLookAndFeel hook, setting
 * the license property first; it returns null if setup throws any exception or error.
 */
package com.veldadex.swingml.laf;

import com.incors.plaf.alloy.themes.acid.AcidTheme;

import javax.swing.LookAndFeel;

import strata.swingml.ExternalLookAndFeel;

public class AcidLookAndFeel implements ExternalLookAndFeel {

    
    public AcidLookAndFeel() {
        super();
    }
    
    public LookAndFeel getLookAndFeel() {
        com.incors.plaf.alloy.AlloyLookAndFeel laf = null;
        try {
            LookAndFeelUtil.setLicenseProperty();
            laf = new com.incors.plaf.alloy.AlloyLookAndFeel(new AcidTheme());
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            // any other failure leaves the look and feel unset
        }
        return laf;
    }
}
