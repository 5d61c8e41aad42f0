/*
 * Checks a dotted address by splitting it on dots and requiring exactly four parts, each parsing
 * as an integer from 0 to 255; an empty value is reported only when the field is required.
 */
package com.veldadex.swingml.validations;

import java.awt.Component;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

public class IPField implements Validation {

  private boolean m_required = false;
  private boolean isInvalid = false;

  /**
   * Creates a new <code>IPField</code> instance.
   *
   */
  public IPField() {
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
    isInvalid = false;
    if (value != null && value.length() > 0) {
        StringTokenizer ipAddress = new StringTokenizer(value, ".");
        // StringTokenizer drops empty parts, so "1..2.3.4" counts four parts and reaches the
        // per-part check, while "1.2.3.4.5" is rejected.
        if (ipAddress.countTokens() == 4) {
            while (ipAddress.hasMoreTokens()) {
                String chunk = ipAddress.nextToken();
                if (! isInteger(chunk) || Integer.parseInt(chunk) < 0 || Integer.parseInt(chunk) > 255) {
                    isInvalid = true;
                    break;
                }
            }
        } else {
            isInvalid = true;
        }
        if (isInvalid) {
            errors = new Vector(1);
            errors.add(ValidationUtil.getError(value, fieldName, getClass()));
        }
    } else if (m_required) {
        errors = new Vector(1);
        errors.add(ValidationUtil.getError(value, fieldName, RequiredField.class));
    }
    // Null means no errors were found.
    return errors;
  }

  /* (non-Javadoc)
  * @see com.veldadex.swingml.validations.Validation#destroy()
  */
  public void destroy() {}

  // true when the chunk parses as an integer
  boolean isInteger(String chunk) {
    try {
      Integer.parseInt(chunk);
    } catch (NumberFormatException nfe) {
      return false;
    }
    return true;
  }
}
