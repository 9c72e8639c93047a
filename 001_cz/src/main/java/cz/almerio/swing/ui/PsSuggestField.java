package cz.almerio.swing.ui;

import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.apache.log4j.Logger;

/**
 * Jednoducha komponenta na jednoduchy kompletnik. 
 * Nefunguje na dosazeni textu do policka, ale na vybrani textu do policka, takze komponenta funguje dobre jen v 
 * tom pripade, ze jsou hodnoty unikatni.
 * @param <T>
 */
public abstract class PsSuggestField<T> extends JComboBox<T> implements KeyListener, FocusListener, Runnable {
	
	private Logger logger = Logger.getLogger(getClass());
	
	protected JTextField textfield;
	protected boolean flag = false;
	
	public PsSuggestField() 
	{
		super();
		
		// The editor component is taken as a JTextField; key and focus handling are attached to
		// it, not to the combo itself.
		this.textfield = (JTextField)this.getEditor().getEditorComponent();
		this.textfield.addKeyListener(this);
		this.textfield.addFocusListener(this);
		this.setEditable(true);
		
		this.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
	}
	
	/**
	 * Getter vybraneho objektu, ten by mel vyhodit null, pokud hodnota neni vybrana
	 * @return T
	 */
	public abstract T getSelectedValue();
	
	/**
	 * Universalni getter na vyhozeni textfieldu potrebneho pro nastaveni barvy, neaktivnosti a 
	 * dalsich vlastnosti
	 * @return JTextField
	 */
	public JTextField getTextField() {
		
		
		return this.textfield;
	}

	/**
	 * Universal setter
	 */
	public void setSelectedValue(T value) 
	{
		// null clears only the text; the combo's selected item stays as it was.
		if(value == null) 
		{
			this.textfield.setText("");
			return;
		}
		
		this.setSelectedItem(value);
		this.textfield.setText(value.toString());
	}
	
	public void setText(String text) {
		
		this.textfield.setText(text);
	}

	@Override
	public void focusGained(FocusEvent e) 
	{
		textfield.selectAll();	
	}

	@Override
	public void focusLost(FocusEvent e) {
		
	}

	/**
	 * Po kazdem napsanem znaku se na fronte udalosti spusti run().
	 */
	@Override
	public void keyTyped(KeyEvent e) 
	{
		// Runs later on the event queue, so run() sees the text field after the typed character
		// has been applied.
		EventQueue.invokeLater(this);
	}

	/**
	 * Enter prevezme vybranou polozku, sipka doprava doplni prvni odpovidajici polozku,
	 * jinak pipne, pokud zadna polozka nezacina napsanym textem.
	 */
	@Override
 	public void keyPressed(KeyEvent e) 
	{
		int code = e.getKeyCode();
		
		if(code == KeyEvent.VK_ENTER) 
		{
			// -1 means nothing selected in the list; then Enter leaves the typed text as it is.
			int index = this.getSelectedIndex();
			if(index != -1) 
			{
				T value = this.getModel().getElementAt(this.getSelectedIndex());
				textfield.setText(value.toString());			
			}
		} 
		else if (code == KeyEvent.VK_ESCAPE)  
		{
			// Escape only sets the flag; code using flag reads it elsewhere.
			flag = true;
		} 
		else if (code == KeyEvent.VK_RIGHT) 
		{
			for (int i = 0;i<this.getModel().getSize();i++) 
			{
				T value = this.getModel().getElementAt(i);
				// Finds the first item whose text starts with the typed text; with an empty field
				// the first item always matches.
				if (value.toString().startsWith(this.textfield.getText())) 
				{
					// Clears the selection first so setting the text is not overwritten by a
					// selected item.
					this.setSelectedIndex(-1);
					this.textfield.setText(value.toString());
					return;               
				}
			}   
	    } 
		else if(this.textfield.getText().length() > 1) 
		{
			char c = e.getKeyChar();
			
			if(Character.isLetter(c) || Character.isDigit(c)) 
			{    
				// The key is not in the field yet during keyPressed, so it is appended to predict
				// the text it will produce.
				String s = this.textfield.getText() + c;   
				
		        for (int i = 0;i<this.getModel().getSize();i++) 
		        {
		        	if(this.getModel().getElementAt(i).toString().startsWith(s)) 
		        	{
		        		return;
		        	}        	
		        }
		        
		        // Beeps but does not block the key; the character is still typed.
		        Toolkit.getDefaultToolkit().beep();
		        
			} 
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {
		
	}
}
