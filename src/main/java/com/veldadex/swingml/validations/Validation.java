package com.veldadex.swingml.validations;

import java.awt.Component;
import java.util.List;

/**
 * Validation.java
 * 
 * Interface for field validations.
 * 
 * It is important that all implemented validation classes have
 * at least a default constructor.
 */
public interface Validation {
    
    // Validations that do work should override and do 
    // it in this method.
    public void initialize(boolean required);
    
    // this method will take in the value as a string and
    // do the validation.
    
    public List validate(Component curComponent, String value, String fieldName);
    
    // Called once the validation is finished.
    public void destroy();

}
