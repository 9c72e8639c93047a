/*
 * Shows the main goods item form and the dangerous-goods form as two tabs over one shared
 * Goodsitem. The constructor fills both forms from that item, and save writes both back into the
 * same object, main form first.
 */
package cz.almerio.swing.ui.form.goods.goodsitem;

import cz.almerio.core.model.Goodsitem;
import cz.almerio.swing.ui.form.AbstractTabbedForm;
import cz.almerio.swing.ui.form.UpdateItemException;
import cz.almerio.swing.ui.form.goods.goodsitem.dangerous.GoodsitemDangerousForm;

import org.apache.log4j.Logger;

public class GoodsitemTabbedForms extends AbstractTabbedForm {

	private Logger logger = Logger.getLogger(getClass());
	private Goodsitem goodsitem;
	private GoodsitemForm goodsitemForm;
	private GoodsitemDangerousForm goodsitemDangerousForm;

	public GoodsitemTabbedForms(Goodsitem goodsitem) {

		this.goodsitem = goodsitem;
		this.goodsitemForm = new GoodsitemForm();
		goodsitemForm.initUI(goodsitem);
		this.goodsitemDangerousForm = new GoodsitemDangerousForm();
		goodsitemDangerousForm.initUI(goodsitem);

		this.addTab("Goods Item", null, goodsitemForm, null);
		this.addTab("Dangerous", null, goodsitemDangerousForm, null);

		logger.info("GoodsitemTabbedForms byl vytvoren.");
	}

	@Override
	public void save() throws UpdateItemException {
		try {
			goodsitemForm.updateItem(goodsitem);
			goodsitemDangerousForm.updateItem(goodsitem);
		} catch (UpdateItemException e) {
			logger.error(e, e);
			// If the main form fails, the dangerous form is never written. The exception is logged
			// and rethrown, so the caller sees the failure.
			throw e;
		}
	}
}
