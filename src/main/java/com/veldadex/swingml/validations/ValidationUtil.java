/*
 * Gives validations their messages, creates validation instances by class name, and marks failed
 * components with a red border.
 */
package com.veldadex.swingml.validations;

import java.awt.Color;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.border.LineBorder;

public class ValidationUtil {

    /**
     * Creates a new <code>ValidationUtil</code> instance.
     *
     */
    public ValidationUtil() {
    }

    public static void drawHint(JComponent comp, String curMessage) {
        comp.setToolTipText(curMessage);
        comp.setBorder(new LineBorder(Color.RED, 2));
    }

  public static String getError(String value, String fieldName, Class validationClass) {
    String returnError = new String();
    try {
      ResourceBundle rb = ResourceBundle.getBundle("validations", Locale.US);
      // The message is looked up under the validation's fully qualified class name in the US
      // "validations" bundle, with {0} filled by the field name and {1} by the value, so a pattern
      // "{0} is invalid" with "Account Number" gives "Account Number is invalid".
      MessageFormat mf = new MessageFormat((String) rb.getObject(validationClass.getName()));
      returnError = mf.format(new String[]{fieldName, value});
    } catch (Exception exc) {
      exc.printStackTrace();
    } catch (Throwable t) {
      // any other failure leaves the message empty
    }
    // A missing bundle or key leaves the empty string.
    return returnError;
  }
  
  public static Validation getValidation(String className) {
      Validation validation = null;
      try {
          // Needs a public no-argument constructor; an unknown class, or one that does not
          // implement Validation, yields null.
          validation = (Validation)Class.forName(className).newInstance();
      } catch (Exception exc) {
          System.out.println(exc);
      } catch (Throwable t) {
          // any other failure leaves the validation unset
      }
      return validation;
  }
}
