package com.veldadex.autocomplete;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;
import javax.swing.text.Document;

/**
   * <B>JTextField augmented with AutocompleteDictionary.  As the String to be
   * typed is typed, a search is done in the user-supplied AutocompleteDictionary.  If
   * the AutocompleteDictionary contains a String that starts with the text that has
   * been typed, the text that has not yet been typed is filled in and highlighted.
   * If the user hits 'Enter' while in the AutocompleteTextField, then this is the
   * final value that will be the value of the text field, even if the user had not
   * typed the whole thing.
   *
   * <P>
   * AutoCompleteTextField depends on AutoCompleteDictionary,
   * AutoComplete and (of course) <I>javax.swing.JTextField</I>
   * </P>
   */

   public class AutoCompleteTextField
   extends JTextField
   implements AutoComplete
   {
     boolean isTextSelected = false;
     protected AutoCompleteDictionary dict;
     protected boolean autoComplete = true;

     public AutoCompleteTextField (AutoCompleteDictionary dict) {
      super ();
      setUp ();
      setDictionary (dict);
    }

     public AutoCompleteTextField (String s, AutoCompleteDictionary dict) {
      super (s);
      setUp ();
      setDictionary (dict);
    }

     public AutoCompleteTextField (int i , AutoCompleteDictionary dict) {
      super (i);
      setUp ();
      setDictionary (dict);
    }


     public AutoCompleteTextField (String s, int i, AutoCompleteDictionary dict) {
      super (s, i);
      setUp ();
      setDictionary (dict);
    }

     public AutoCompleteTextField (Document doc, String s, int i, AutoCompleteDictionary dict) {
      super (doc, s, i);
      setUp ();
      setDictionary (dict);
    }

    /** interface method */
     public void setDictionary (AutoCompleteDictionary dict){ this.dict = dict; }

    /** interface method */
     public AutoCompleteDictionary getDictionary (){ return dict; }

    /** interface method */
     public void setAutoComplete (boolean _autoComplete){autoComplete=_autoComplete;}

    /** interface method */
     public boolean getAutoComplete (){return autoComplete; }

    /** sets up the object by intercepting key presses */
     protected void setUp () {
      addKeyListener
      (new KeyAdapter () {
        public void keyPressed (KeyEvent e) {
          isTextSelected = (getSelectionStart () != getSelectionEnd ());
        }

        public void keyReleased (KeyEvent e) {
          char ch = e.getKeyChar ();
          int code = e.getKeyCode ();
          if (!autoComplete || code == KeyEvent.VK_DELETE || ch == KeyEvent.CHAR_UNDEFINED)
            return;

          if (getSelectionStart () != getSelectionEnd ())
            setText (getText ().substring (0, getSelectionStart ()));

          String startString = getText ();

          if (lookup (startString) != null) {
            setText (lookup (startString));
            setSelectionStart (startString.length ());
            setSelectionEnd (getText ().length ());
            isTextSelected = true;
          } else {
            isTextSelected = false;
          }

                // If backspace was struck and the old text was highlighted
          if (code == KeyEvent.VK_BACK_SPACE && isTextSelected &&
          startString.length () > 0) {
            setText (startString.substring
            (0, startString.length ()));
          } // end if
        } // method
      }
      ); // end statement
        } // end method

    /** lookup a string in the AutoCompleteDictionary */
        protected String lookup (String entry) {
          if (dict != null)
            return dict.lookup (entry);
          else
            return null;
        } // end method
      } // end class

      /* sample entries that might be in a dictionary
      lima
      lime
      limerick
      limonite
      limp
      limpet
      limpid
      limpkin
      */
