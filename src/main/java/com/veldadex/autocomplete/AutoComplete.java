package com.veldadex.autocomplete;

/**
 * AutoComplete is an interfact which is meant to be implemented by a 
 * JTextComponent class that is to be an AutoComplete Interface to the
 * JTextComponent.  AutoComplete provides the functionality to assist the user
 * in a JTextComponent by providing intelligent 'lookup' functionality through
 * an AutoCompleteDictionary.  A default AutoCompleteDictionary
 * is provided, but developers can implement their own efficiency - based
 * version.
 */

public interface AutoComplete {

    public void setDictionary(AutoCompleteDictionary dict);

    public AutoCompleteDictionary getDictionary();

    public void setAutoComplete(boolean doComplete);

    public boolean getAutoComplete();

}
