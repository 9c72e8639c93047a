/*
 * Combo box offering three container statuses as "letter | name" strings. It preselects the first
 * and returns the chosen status as a single Character.
 */
package cz.almerio.swing.ui.form.goods.container;

import cz.almerio.swing.ui.PsComboBox;

import javax.swing.DefaultComboBoxModel;

class ContainerstatusComboBox extends PsComboBox<Character>
{

   ContainerstatusComboBox()
   {
      DefaultComboBoxModel model = new DefaultComboBoxModel();
      model.addElement("E | Export");
      model.addElement("I | Import");
      model.addElement("L | LeerStock");
      setModel(model);
      setSelectedIndex(0);
   }

   /**
    * Returns the selected character value (first character of the parsed combo box string).
    */
   @Override
   public Character getSelectedValue()
   {
      Object selectedItem = super.getSelectedItem();
      if (selectedItem == null)
      {
         return null;
      }
      String s = parseValue(selectedItem.toString());
      // Takes the first character of whatever parseValue returns for the item's text, so an empty
      // result would throw StringIndexOutOfBoundsException.
      return s.charAt(0);
   }
}
