package com.veldadex.autocomplete;

import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.ComboBoxEditor;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
   * <B>A JComboBox 'helper' for those active (editable) comboboxes to have
   * intelligent "lookup" feedback to improve user productivity when working in
   * such a JComboBox.  As the user starts typing a String, any entry that starts
   * with the String in their creator-provided AutoCompleteDictionary will
   * appear in the JComboBox textfield, with the extra text highlighted.  By
   * hitting Enter or Escape, the highlighted text is taken to be the final
   * choice of the user.  Letters (or numbers, or etc) can be typed to replace
   * the highlighted text, but alternatively arrow keys, Delete and Backspace
   * can be used to remove the highlighted text, so the user can choose the
   * default entry or work to refine their entry.
   * </B>
   *
   * <P>
   * AutoCompleteComboBox depends on AutoCompleteDictionary,
   * AutoComplete and (of course) <I>javax.swing.JComboBox</I>
   * </P>
   */
    public class AutoCompleteComboBox extends JComboBox implements AutoComplete
   {
     boolean isTextSelected = false;
     protected AutoCompleteDictionary m_dict;
     protected boolean autoComplete = true;
     /**
    * Constructor
    * @param dict The Dictionary in use
    */
     public AutoCompleteComboBox (AutoCompleteDictionary dict)
     {
      super (dict.toArray ());
      this.setAutoscrolls(true);
      this.setEditable(true);
      setUp ();
      setDictionary (dict);
    }

     public void repaint(){
      this.setPreferredSize(new Dimension(24,24));
      super.repaint();

     }

     public String getText(){
      return (this.getSelectedItem().toString());
     }

    /** Get text that results from a string having been typed into the box */
     protected String lookup (String pre) {
      if (m_dict != null)
        return m_dict.lookup (pre);
      else
        return null;
    }

    /** Run during startup */
     protected void setUp () {
      if (this.getEditor().getEditorComponent () instanceof JTextField) {
        ((JTextField) this.getEditor().getEditorComponent ()).addKeyListener
        (new KeyAdapter () {
          ComboBoxEditor editor = getEditor ();
          public void keyPressed (KeyEvent e) {
            isTextSelected = false;
            if (editor.getEditorComponent () instanceof JTextField) {
              JTextField edittext =
              (JTextField) editor.getEditorComponent ();
              isTextSelected = (edittext.getSelectionStart () !=
              edittext.getSelectionEnd ());
            }
          }

          public void keyReleased (KeyEvent e) {
            char ch = e.getKeyChar ();
            int code = e.getKeyCode ();
            if (!autoComplete || code == KeyEvent.VK_DELETE || ch == KeyEvent.CHAR_UNDEFINED
            || code == KeyEvent.VK_ESCAPE || code == KeyEvent.VK_ENTER)
              return;

            if (editor.getEditorComponent () instanceof JTextField) {
              JTextField edittext =
              (JTextField) editor.getEditorComponent ();
              if (edittext.getSelectionStart () !=
              edittext.getSelectionEnd ()) {
                edittext.setText (edittext.getText ().substring (0,
                edittext.getSelectionStart ()));
              }

          String startString = edittext.getText ();
          String match;

          if ((match =lookup(startString)) != null) {
            if (!match.equals(startString)) {
             setPopupVisible(true);
             setSelectedItem(match);
           } // end if

           ((JTextField) editor.getEditorComponent ()).setText
           (lookup (startString));

           edittext.setSelectionStart(startString.length());
           edittext.setSelectionEnd(edittext.getText().length());

           isTextSelected = true;
       } else {
        isTextSelected = false;
      }

                // If backspace was struck and the old text was highlighted
      if (code == KeyEvent.VK_BACK_SPACE && isTextSelected &&
         startString.length () > 0) {
           ((JTextField) editor.getEditorComponent ()).setText
           (startString.substring (0,
            startString.length ()));
       } // end if
            } // end if
     } // end method keyReleased
   } // end anon class
   ); // end statement
      } // end if
     } // end method

    /** interface method */
     public void setDictionary (AutoCompleteDictionary dict){ m_dict = dict; }

    /** interface method */
     public AutoCompleteDictionary getDictionary (){ return m_dict; }

    /** interface method */
     public void setAutoComplete (boolean _autoComplete){autoComplete=_autoComplete;}

    /** interface method */
     public boolean getAutoComplete (){return autoComplete; }

  }
