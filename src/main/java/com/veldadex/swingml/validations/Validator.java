/*
 * Runs one field validation as an invokable event. initialize stores the parameter map built from
 * the event arguments and the target component, and invoke must come after it. invoke creates the
 * class named by VALIDATOR-CLASS, passes it the REQUIRED flag, validates the component's XML value
 * under the FIELD-DESCRIPTION label, then destroys the validation. Failures mark the component
 * with a red border and put the joined messages in its tooltip; success restores an etched border
 * and clears the tooltip. Any exception, including one raised for a missing parameter, is printed
 * rather than thrown.
 */
package com.veldadex.swingml.validations;

import java.awt.Component;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.border.EtchedBorder;

import strata.swingml.XMLTranslatable;
import strata.swingml.event.EventUtil;
import strata.swingml.event.InvokableEvent;

// Example
/*
 * <strata:invokable-event>
 *     <strata:handler event="action" target="_ONSAVE">
 *         <strata:invoke order="0" name="com.veldadex.swingml.validations.Validator">
 *             <parameters>
 *                 <parameter name="VALIDATOR-CLASS">com.veldadex.swingml.validations.NumericField</parameter>
 *                 <parameter name="FIELD-DESCRIPTION">Account Number</parameter>
 *             </parameters>
 *         </strata:invoke>
 *     </strata:handler>
 * </strata:invokable-event>
 *
 * # Requires that the component is an XMLTranslatable component.
 *
 */
public class Validator extends EventUtil implements InvokableEvent {

    // Private parameters set from the xml
    private Map m_params;
    private XMLTranslatable m_component;
    /**
     * Default label used in messages when FIELD-DESCRIPTION is absent.
     */
    private String m_fieldDescription = "This field";
    private boolean m_required=false;

    // XML Keyword commands to get the parameter
    public static final String VALIDATOR_CLASS = "VALIDATOR-CLASS";
    public static final String FIELD_DESCRIPTION = "FIELD-DESCRIPTION";
    public static final String REQUIRED = "REQUIRED";

    /**
     * Creates a new <code>Validator</code> instance.
     *
     */
    public Validator() {
    }

    /* (non-Javadoc)
     * @see strata.swingml.event.InvokableEvent#initialize(java.awt.Component, java.lang.Object[])
     */
    public void initialize(Component comp, Object[] args) {
        // set the event params
        m_params = super.buildParamMap(args);
        // Any other component leaves m_component null, which invoke reports as a syntax error.
        if (comp instanceof XMLTranslatable) {
            m_component = (XMLTranslatable)comp;
        }
    }

    /* (non-Javadoc)
     * @see strata.swingml.event.InvokableEvent#invoke()
     */
    public void invoke() {
        // If invoke runs before initialize, m_params is null, and the resulting exception is
        // printed by the handler below.
        try {
            if (!m_params.containsKey(VALIDATOR_CLASS)) {
                // error
                throw new Exception("Syntax Error: The " + VALIDATOR_CLASS + " parameter was not supplied.");
            }
            if (m_params.containsKey(FIELD_DESCRIPTION)) {
                // The description is used in any error messages it may throw.
                m_fieldDescription = (String)m_params.get(FIELD_DESCRIPTION);
            }
            // Any value other than "true" in any case, such as "yes", leaves the field optional.
            if (m_params.containsKey(REQUIRED)) {
                // Whether an empty value is reported as an error.
                m_required = ((String)m_params.get(REQUIRED)).equalsIgnoreCase("true");
            }
            // This check comes after the parameter checks, so a missing class name is reported
            // first.
            if (m_component == null) {
                // error
                throw new Exception("Syntax Error: The specified component was not an XMLTranslatable component.");
            }

            String validatorClass = (String)m_params.get(VALIDATOR_CLASS);
            Validation vInstance = ValidationUtil.getValidation(validatorClass);
            // A null instance means the class could not be loaded or built, and the component is
            // then left untouched.
            if (vInstance != null) {
                // set any parameters that this instance specifies
                vInstance.initialize(m_required);
                List errors = vInstance.validate((Component)m_component, m_component.getXMLValue(), m_fieldDescription);
                vInstance.destroy();
                
                if (errors != null && errors.size() > 0) {
                    // mark the component and show the errors as its tooltip.
                    StringBuffer errorBuffer = new StringBuffer();
                    // Unchecked cast: each element must be a String, as getError returns. Each
                    // message ends with a newline, so two errors give "a\nb\n".
                    for (String error : (List<String>) errors) {
                        errorBuffer.append(error);
                        errorBuffer.append("\n");
                    }
                    // Both casts assume a JComponent; any other XMLTranslatable throws
                    // ClassCastException, which is printed.
                    ValidationUtil.drawHint((JComponent)m_component, errorBuffer.toString());
                    // Returning here keeps the red border instead of the reset below.
                    return;
                }
                ((JComponent)m_component).setBorder(new EtchedBorder());
                ((JComponent)m_component).setToolTipText(null);
            }
        }
        catch (Exception e) {
            System.out.println(e);
        }
    }
    
    
    /* (non-Javadoc)
     * @see strata.swingml.event.InvokableEvent#destroy()
     */
    public void destroy() {
    }

}
