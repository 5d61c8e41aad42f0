package com.veldadex.autocomplete;

  /**
   *	AutoCompleteDictionary is an interface meant to represent a dictionary which
   *	will be used in AutoComplete
   */

  public interface AutoCompleteDictionary {
    public void addEntry(String entry);
    public boolean removeEntry(String entry); // returns true if the entry was removed.
    public String lookup(String likeEntry);
    public Object[] toArray(); // used for AutoCompleteComboBox
  };
