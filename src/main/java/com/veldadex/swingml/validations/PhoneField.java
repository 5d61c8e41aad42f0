/*
 * Checks a non-empty value against a whole-string phone pattern: digits with an optional leading +,
 * spaces, dashes, dots and parentheses; reports a null or empty value only when the field is required.
 */
package com.veldadex.swingml.validations;

import java.awt.Component;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneField implements Validation {

  private boolean m_required = false;
    /**
     * Creates a new <code>PhoneField</code> instance.
     *
     */
    public PhoneField() {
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
        if (value != null && value.length() > 0) {
            Pattern pattern = Pattern.compile("\\+?[\\d\\s().-]*\\d[\\d\\s().-]*");
            Matcher matcher = pattern.matcher(value);
            if(!matcher.matches()) {
                errors = new Vector(1);
                errors.add(ValidationUtil.getError(value, fieldName, getClass()));
            }
       } else if (m_required)
        {
            errors = new Vector(1);
            // Empty input uses RequiredField's message key rather than this class's.
            errors.add(ValidationUtil.getError(value, fieldName, RequiredField.class));
        }
        // Null means the value was accepted.
        return errors;
    }

    /* (non-Javadoc)
     * @see com.veldadex.swingml.validations.Validation#destroy()
     */
    public void destroy() {}

}
