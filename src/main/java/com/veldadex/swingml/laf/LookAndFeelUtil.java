/*
 * Stores the Alloy license code as a library property; every Alloy look and feel class here calls
 * this first.
 */
package com.veldadex.swingml.laf;

public class LookAndFeelUtil {

    public static void setLicenseProperty() {
        String licenseKey = "ALLOY_LICENSE_CODE_PLACEHOLDER";
        com.incors.plaf.alloy.AlloyLookAndFeel.setProperty("alloy.licenseCode", licenseKey);
    }
}
