/*
 * Combo box model for container height that also drives the type code. keys and values are
 * parallel lists: key i is the height code stored in the container and value i is the label shown.
 * Choosing an item writes the key into the container and into position 1 of the shared
 * ContainerTypeCodeBuilder, then shows the builder's code in the type code field. Listener
 * registration is ignored, so the model never fires list data events.
 */
package cz.almerio.swing.ui.form.goods.container;

import cz.almerio.core.model.Container;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.JTextField;
import javax.swing.event.ListDataListener;

public class HeightComboBoxModel implements ComboBoxModel
{
   private JTextField textFieldContainerTypeCode;

   /**
    * Height codes in the same order and count as values, so one index converts between the two.
    */
   private List<Character> keys;
   
   private List<String> values;
   
   private Container container;
   
   private ContainerTypeCodeBuilder typeCodeBuilder;
   
   /**
    * Starts from the container's height; null shows the "Select one" placeholder.
    */
   private Character selectedHeight = null;
   
   public HeightComboBoxModel(Container container, ContainerTypeCodeBuilder typeCodeBuilder, JTextField textFieldContainerTypeCode)
   {
      this.textFieldContainerTypeCode = textFieldContainerTypeCode;
      
      this.typeCodeBuilder = typeCodeBuilder;
      
      this.container = container;
      this.selectedHeight = container.getHeight();
      
      
      keys = new ArrayList<Character>();
      keys.add('0');
      keys.add('2');
      keys.add('4');
      keys.add('5');
      keys.add('6');
      keys.add('8');
      keys.add('9');
      keys.add('C');
      keys.add('D');
      keys.add('E');
      keys.add('9');
      
      values = new ArrayList<String>();
      values.add("0 - 8\u2018");
      values.add("2 - 8\u20186\u201c");
      values.add("4 - 9\u2018");
      values.add("5 - 9\u20186\u201c");
      values.add("6 - 9\u20186\u201c");
      values.add("8 - 4\u20183\u201c");
      values.add("9 - 4\u20183\u201c");
      values.add("C - 8'6\u201c x 8'3\u201c");
      values.add("D - 9' x 8'3\u201c");
      values.add("E - 9'6\u201c x 8'3\u201c");
      values.add("9 - 9'6\u201c x 8'3\u201c");
   }
   
   @Override
   public void addListDataListener(ListDataListener listener)
   {
   }

   @Override
   public String getElementAt(int index)
   {
      return values.get(index);
   }

   @Override
   public int getSize()
   {
      return keys.size();
   }

   @Override
   public void removeListDataListener(ListDataListener listener)
   {
   }

   @Override
   public String getSelectedItem()
   {
      // The placeholder is not one of the values; the combo box shows it until a height is chosen.
      if (selectedHeight == null)
      {
         return "Select one";
      }
      
      // Every read reapplies the height to the shared builder, keeping position 1 in step with the
      // selection even after setTypeCode loaded another code.
      typeCodeBuilder.setHeight(selectedHeight);
      // A stored height that is not among the keys gives index -1, and values.get then throws
      // IndexOutOfBoundsException.
      return values.get(keys.indexOf(selectedHeight));
   }

   @Override
   public void setSelectedItem(Object obj)
   {
      // Maps the label back to its key by index, so the fourth label gives '5'; with builder
      // "22G1" the field then shows "25G1", which fires the form's type code listener. A label not
      // in values, such as "Select one", gives index -1 and keys.get throws.
      selectedHeight = keys.get(values.indexOf((String) obj));
      
      // ulozeni hodnoty do container indexu Height
      container.setHeight(selectedHeight);
      
      // modifikace containerTypeCodeBuilder
      typeCodeBuilder.setHeight(selectedHeight);
      
      // zobrazeni ContainerTypeCode ve formulari
      textFieldContainerTypeCode.setText(typeCodeBuilder.getTypeCode());
   }

}
