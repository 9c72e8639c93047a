package cz.almerio.swing.ui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JTextField;

/**
 * Text field that paints a grey hint while it is empty and not focused. The hint is only
 * painted, it is never the field's text, so getText() returns "" for an empty field.
 */
public class JTextFieldWithHint extends JTextField {

	private final String hint;

	public JTextFieldWithHint(String hint) {
		super();
		this.hint = hint;
	}

	@Override
	protected void paintComponent(Graphics g) {
		// The field is painted first, so the hint is drawn over its background.
		super.paintComponent(g);

		// The hint hides on focus, so it never sits under the caret.
		if (getText().length() == 0 && !isFocusOwner()) {
			Insets insets = getInsets();
			g.setColor(Color.GRAY);
			g.setFont(getFont());
			// The hint's baseline is the top inset plus the font ascent, 2 pixels in from the left
			// inset.
			g.drawString(hint, insets.left + 2, insets.top + g.getFontMetrics().getAscent());
		}
	}
}
