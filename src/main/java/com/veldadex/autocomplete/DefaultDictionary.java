package com.veldadex.autocomplete;

import java.util.SortedSet;
import java.util.TreeSet;

/**
   *	DefaultDictionary is a "good enough" (but not too efficient?!)
   *	implementation of the AutoCompleteDictionary interface, which is
   *	used by the AutoCompleteComboBox class.
   */

  public class DefaultDictionary
    extends TreeSet implements AutoCompleteDictionary {
      public void addEntry(String entry) { super.add(entry); }
      public boolean removeEntry(String entry) { return super.remove(entry); }
      public String lookup(String startString) {
        if ("".equals(startString)) return null;
        try {
          SortedSet sset = tailSet(startString);
          // then get the first String,
          // which should be it
          if (sset != null) {
            Object o = sset.first();
            if (o != null) {
              String match = (String) sset.first();
              if (match.startsWith(startString)) return match;
              else return null;
            } else return null;
      } else return null;
              } catch (Exception e) {
                // No entry follows startString, so first() threw an exception.
                return null;
              }
        }

    // used for AutoCompleteComboBox
        public Object[] toArray() { return super.toArray(); }
      }
