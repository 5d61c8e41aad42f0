/*
 * Accepts a non-empty value only when every character is a digit, and reports a null or empty
 * value only when the field is required; CurrencyField inherits this behavior.
 */
package com.veldadex.swingml.validations;

import java.awt.Component;
import java.util.List;
import java.util.Vector;

public class NumericField implements Validation {

    private boolean m_required = false;
    /**
     * Creates a new <code>NumericField</code> instance.
     *
     */
    public NumericField() {
    }

    /* (non-Javadoc)
     * @see com.veldadex.swingml.validations.Validation#initialize(boolean)
     */
    public void initialize(boolean required) {
        m_required = required;
    }

    /* (non-Javadoc)
     * @see com.veldadex.swingml.validations.Validation#validate(java.awt.Component, java.lang.String, java.lang.String)
     */
    public List validate(Component curComponent, String value, String fieldName) {
        boolean isInvalid = false;
        List errors = null;
        if (value != null && value.length() > 0) 
        {
            // The !isInvalid test ends the loop at the first non-digit, so for "12a4" it stops at
            // index 2. Character.isDigit also accepts non-ASCII digits, while signs, dots and
            // spaces fail, so "-5" is reported.
            for (int inputIdx = 0; inputIdx < value.length() && !isInvalid; inputIdx++ ) {
                isInvalid = !Character.isDigit(value.charAt(inputIdx));
            }
            if (isInvalid)
            {
                errors = new Vector(1);
                errors.add(ValidationUtil.getError(value, fieldName, getClass()));
            }
        } else if (m_required && (value == null || value.length() == 0)) {
            try {
                errors = new Vector(1);
                errors.add(ValidationUtil.getError(value, fieldName, RequiredField.class));
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }
        // Returns null when the value is accepted.
        return errors;
    }

    /* (non-Javadoc)
     * @see com.veldadex.swingml.validations.Validation#destroy()
     */
    public void destroy() {}

}
