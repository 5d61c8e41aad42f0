package com.veldadex.swingml.validations;

import java.awt.Component;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmailField implements Validation {

  private boolean m_required = false;
    /**
     * Creates a new <code>EmailField</code> instance.
     *
     */
    public EmailField() {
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
    	if (value != null && value.length() != 0) {
    		Pattern pattern = Pattern.compile(".+@.+\\..+");
    		Matcher matcher = pattern.matcher(value);
    		if(!matcher.matches()) {
    			errors = new Vector(1);
    			errors.add(ValidationUtil.getError(value, fieldName, getClass()));
    		}
    	} else if (m_required && (value == null || value.length() == 0)) {
            errors = new Vector(1);
            // An empty value is reported with RequiredField's message instead of this class's,
            // because the bundle key is the class name.
            errors.add(ValidationUtil.getError(value, fieldName, RequiredField.class));
        }
    	// Returns null, not an empty list, when the value is accepted.
    	return errors;
    }

    /* (non-Javadoc)
     * @see com.veldadex.swingml.validations.Validation#destroy()
     */
    public void destroy() {}

}
