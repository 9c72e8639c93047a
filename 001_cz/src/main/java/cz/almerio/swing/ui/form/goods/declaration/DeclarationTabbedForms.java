/*
 * Puts one declaration into a single-tab panel. The constructor builds the DeclarationForm and
 * runs its initUI right away, and save copies the form's MRN and complete flag back into the same
 * declaration object.
 */
package cz.almerio.swing.ui.form.goods.declaration;

import cz.almerio.core.model.Declaration;
import cz.almerio.swing.ui.form.AbstractTabbedForm;

import org.apache.log4j.Logger;

public class DeclarationTabbedForms extends AbstractTabbedForm {

	private Logger logger = Logger.getLogger(getClass());
	private Declaration declaration;
	private DeclarationForm declarationForm;

	public DeclarationTabbedForms(Declaration declaration) {
		this.declaration = declaration;
		declarationForm = new DeclarationForm();
		// initUI has to run before the tab is used, since it attaches the listeners and fills the
		// combo box.
		declarationForm.initUI(declaration);

		this.addTab("Declaration", null, declarationForm, null);
		logger.info("GoodsitemTabbedForms byl vytvoren.");
	}

	@Override
	public void save() {
		this.declarationForm.updateItem(declaration);
	}
}
