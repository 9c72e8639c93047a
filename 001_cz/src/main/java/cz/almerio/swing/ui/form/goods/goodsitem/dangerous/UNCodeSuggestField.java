/*
 * Suggests Dgcode records while a code is typed. run queries the records whose uncode contains the
 * text and shows them in a popup. keyPressed and focusLost write the four characters after the
 * two-character prefix back into the field. Escape sets the inherited flag, so the next run hides
 * the popup instead.
 */
package cz.almerio.swing.ui.form.goods.goodsitem.dangerous;

import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.model.Dgcode;
import cz.almerio.swing.ui.PsSuggestField;

import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.DefaultComboBoxModel;

import org.apache.log4j.Logger;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.hibernate.criterion.SimpleExpression;

class UNCodeSuggestField extends PsSuggestField<Dgcode> {

	private Logger logger = Logger.getLogger(getClass());

	@Override
	public void run() {

		String text = textfield.getText();

		if (text.length() == 0)
			return;

		// Wildcards on both sides make this a substring search, so "20" finds codes with 20
		// anywhere.
		SimpleExpression restriction = Restrictions.like("uncode", "%" + text + "%");
		DetachedCriteria crit = DetachedCriteria.forClass(Dgcode.class).add(restriction);

		List<Dgcode> list = DAOFactory.getInstance().getDgcodeDAO().findByCriteria(crit);
		DefaultComboBoxModel<Dgcode> model = new DefaultComboBoxModel<Dgcode>();

		for (Dgcode goodscode : list) {
			model.addElement(goodscode);
		}

		if ((model.getSize() == 0) || flag) {
			hidePopup();
			flag = false;
		} else {
			setModel(model);
			setSelectedIndex(0);

			// Restores the text read at the start, after the model and selection have changed.
			textfield.setText(text);
			showPopup();
		}
	}

	@Override
	public void setSelectedValue(Dgcode t) {

		if (t == null) {
			textfield.setText("");
			return;
		}

		setSelectedItem(t);

		if (t.getUncode() != null) {
			// Assumes an uncode of at least six characters: "UN1203" shows as "1203", and shorter
			// values throw StringIndexOutOfBoundsException.
			textfield.setText(t.getUncode().substring(2, 6));
		}
	}

	@Override
	public Dgcode getSelectedValue() {

		try {
			Object o = getSelectedItem();
			return (Dgcode) o;

		} catch (ClassCastException e) {

			// A selected item that is not a Dgcode is logged and yields null.
			logger.error(e, e);
			return null;
		}
	}

	@Override
	public void focusLost(FocusEvent e) {

		if (getSelectedValue() != null) {

			if (getSelectedValue().toString().length() >= 6) {

				textfield.setText(getSelectedValue().toString().substring(2, 6));
			}
		}
	}

	@Override
	public void keyPressed(KeyEvent e) {

		int keyCode = e.getKeyCode();

		if (keyCode == KeyEvent.VK_ENTER) {

			int i = getSelectedIndex();

			if (i != -1) {

				Dgcode t = getModel().getElementAt(getSelectedIndex());
				textfield.setText(t.toString().substring(2, 6));

			} else {
				// ponechame to na OK formulare
			}

		} else if (keyCode == KeyEvent.VK_ESCAPE) {

			flag = true;

		} else if (keyCode == KeyEvent.VK_RIGHT) {

			for (int i = 0; i < getModel().getSize(); i++) {

				Dgcode t = getModel().getElementAt(i);

				// Picks the first entry that starts with "UN" plus the typed text, so "12" can
				// complete to "1203" with the selection cleared.
				if (t.toString().startsWith("UN" + textfield.getText())) {

					setSelectedIndex(-1);
					textfield.setText(t.toString().substring(2, 6));
					break;
				}
			}

		} else if (textfield.getText().length() > 1) {

			char c = e.getKeyChar();

			if (Character.isLetter(c) || Character.isDigit(c)) {

				// A key reaches the text only after keyPressed, so c is appended to test the text
				// as it will be; if no entry starts with it, the field beeps.
				String startsWithCode = "UN" + textfield.getText() + c;

				for (int i = 0; i < getModel().getSize(); i++) {
					if (getModel().getElementAt(i).toString().startsWith(startsWithCode)) {
						return;
					}
				}

				Toolkit.getDefaultToolkit().beep();
			}
		}
	}
}
