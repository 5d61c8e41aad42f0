/*
 * Reports a value as missing when it is null or empty, using this class's own message; anything
 * else passes, even " " of length one, since nothing is trimmed.
 */
package com.veldadex.swingml.validations;

import java.awt.Component;
import java.util.List;
import java.util.Vector;

public class RequiredField implements Validation  {

    /**
     * Creates a new <code>RequiredField</code> instance.
     *
     */
    public RequiredField() {
    }

    /* (non-Javadoc)
     * @see com.veldadex.swingml.validations.Validation#initialize(boolean)
     */
    public void initialize(boolean required) {}

    /* (non-Javadoc)
     * @see com.veldadex.swingml.validations.Validation#validate(java.awt.Component, java.lang.String, java.lang.String)
     */
    public List validate(Component curComponent, String value, String fieldName) {
        List errors = null;
        if (value == null || value.length() == 0) {
            errors = new Vector(1);
            errors.add(ValidationUtil.getError(value, fieldName, getClass()));
        }
        // Null signals that the value is present; the required flag passed to initialize plays no
        // part here.
        return errors;
    }

    /* (non-Javadoc)
     * @see com.veldadex.swingml.validations.Validation#destroy()
     */
    public void destroy() {}

}
