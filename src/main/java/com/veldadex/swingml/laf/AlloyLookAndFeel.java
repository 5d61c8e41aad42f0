/*
 * Supplies the Alloy look and feel with its default theme through the ExternalLookAndFeel hook,
 * after setting the license property; any exception or error thrown during setup yields null.
 */
package com.veldadex.swingml.laf;

import javax.swing.LookAndFeel;

import strata.swingml.ExternalLookAndFeel;

public class AlloyLookAndFeel implements ExternalLookAndFeel {

    
    public AlloyLookAndFeel() {
        super();
    }
    
    public LookAndFeel getLookAndFeel() {
        com.incors.plaf.alloy.AlloyLookAndFeel laf = null;
        try {
            LookAndFeelUtil.setLicenseProperty();
            laf = new com.incors.plaf.alloy.AlloyLookAndFeel();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            // any other failure leaves the look and feel unset
        }
        return laf;
    }
}
