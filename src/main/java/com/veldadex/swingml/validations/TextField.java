/*
 * Accepts a non-empty value only when every character is a letter, and reports a null or empty
 * value only when the field is required.
 */
package com.veldadex.swingml.validations;

import java.awt.Component;
import java.util.List;
import java.util.Vector;

public class TextField implements Validation {

    private boolean m_required = false;
    /**
     * Creates a new <code>TextField</code> instance.
     *
     */
    public TextField() {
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
    	List errors = null;
    	boolean isInvalid = false;
        if (value != null && value.length() > 0)
        {
            // The loop stops at the first non-letter: "John Smith" fails at the space and "R2" at
            // the digit, while "José" passes because Character.isLetter covers non-ASCII letters.
            for (int inputIdx = 0; inputIdx < value.length() && !isInvalid; inputIdx++) {
                isInvalid = !Character.isLetter(value.charAt(inputIdx));
            }
            if (isInvalid) {
            	errors = new Vector(1);
                errors.add(ValidationUtil.getError(value, fieldName, getClass()));
            }
        } else if (m_required && (value == null || value.length() == 0)) {
                errors = new Vector(1);
                // Empty input is reported with RequiredField's message, not this class's.
                errors.add(ValidationUtil.getError(value, fieldName, RequiredField.class));
        }
        // Returns null when nothing is wrong.
        return errors;
    }

    /* (non-Javadoc)
     * @see com.veldadex.swingml.validations.Validation#destroy()
     */
    public void destroy() {}

}
