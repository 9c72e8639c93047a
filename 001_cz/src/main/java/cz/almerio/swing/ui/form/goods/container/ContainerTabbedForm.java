/*
 * Tabbed wrapper for editing one Container. The constructor builds a ContainerForm bound to the
 * container as the first tab and adds three tabs holding blank panels. save has that form write
 * its values back into the same Container object.
 */
package cz.almerio.swing.ui.form.goods.container;

import cz.almerio.core.model.Container;
import cz.almerio.swing.ui.form.AbstractTabbedForm;
import cz.almerio.swing.ui.form.UpdateItemException;

import javax.swing.JPanel;

import org.apache.log4j.Logger;

public class ContainerTabbedForm extends AbstractTabbedForm
{

   private Logger logger = Logger.getLogger(getClass());

   /*
    * target Container
    * SWING form
    * */
   private Container container;
   private ContainerForm containerForm;
   
   public ContainerTabbedForm(Container container)
   {
      this.container = container;
      containerForm = new ContainerForm();
      // initUI runs before the tab is added, so the form is already filled when shown.
      containerForm.initUI(container);
      addTab("Container", null, containerForm, null);
      addTab("Reference", null, new JPanel(), null);
      addTab("Dimension", null, new JPanel(), null);
      addTab("Dangerous", null, new JPanel(), null);
      logger.info("ContainerTabbedForm byl vytvoren.");
   }


   @Override
   public void save() throws UpdateItemException
   {
      try
      {
         containerForm.updateItem(container);
      }
      catch (UpdateItemException e)
      {
         logger.error(e, e);
         // Rethrown after logging so the caller still sees the failure.
         throw e;
      }
   }
}
