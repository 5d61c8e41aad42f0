/*
 * Validates currency values by reusing the inherited digit-only check unchanged, so "1250" passes
 * while "12.50" or "$5" is reported.
 */
package com.veldadex.swingml.validations;

import java.awt.Component;
import java.util.List;

/*
 * CurrencyField.java
 *
 * Requires NumericField. Derived from NumericField    
 */
public class CurrencyField extends NumericField {

    /**
     * Creates a new <code>CurrencyField</code> instance.
     *
     */
    public CurrencyField() {
    }

    /**
     * Takes no argument, so it overloads initialize(boolean) rather than overriding it; the
     * inherited method still records the required flag.
     */
    public void initialize() {
    }

    /* (non-Javadoc)
     * @see com.veldadex.swingml.validations.Validation#validate(java.awt.Component, java.lang.String, java.lang.String)
     */
    public List validate(Component curComponent, String value, String fieldName) {
        return super.validate(curComponent, value, fieldName);
    }

    /* (non-Javadoc)
     * @see com.veldadex.swingml.validations.Validation#destroy()
     */
    public void destroy() {
    }
}
