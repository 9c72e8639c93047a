/*
 * Swing panel that edits one Container: initUI copies the container's values into the widgets and
 * binds models and listeners, and updateItem copies the widget values back. The container number
 * and type code are also written into the container on every keystroke, by document listeners that
 * validate each edit and show an ok or exclamation icon beside the field. One
 * ContainerTypeCodeBuilder is shared by the form and by the length and height combo models, each
 * of which rewrites its own part of the four-character type code. The ISO picker changes the last
 * part through update. The constructor only lays out widgets, so nothing is bound until initUI is
 * called.
 */
package cz.almerio.swing.ui.form.goods.container;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Containerisotype;
import cz.almerio.swing.ui.PsDocument;
import cz.almerio.swing.ui.PsDocumentFilterFloat;
import cz.almerio.swing.ui.PsDocumentLimiter;
import cz.almerio.swing.ui.PsTextField;
import cz.almerio.swing.ui.form.AbstractForm;
import cz.almerio.swing.ui.form.UpdateItemException;
import cz.almerio.swing.ui.form.goods.FirstTree;

import java.util.Observable;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import org.apache.log4j.Logger;

public class ContainerForm2 extends AbstractForm<Container>
{
   
   /**
    * Classpath folder for the validation icons; it is resolved through the class loader, so the
    * path is relative to the classpath root.
    */
   private static final String ICONS_PATH = "icons/form/";

   private Logger logger = Logger.getLogger(getClass());

   
   /*
    * okenni komponenty
    */
   
   private PsTextField textFieldContainerNo;
   private PsTextField textFieldGrossWeight;
   /**
    * Read-only display of the picked ISO type; the object itself is kept in selectedIsoType.
    */
   private PsTextField textFieldContainerIsoType;
   private PsTextField textFieldContainerTypeCode;
   
   /**
    * Status combo that returns a Character code; initUI sets its selection from the container.
    */
   private ContainerstatusComboBox comboBoxContainerStatus;
   private JComboBox comboBoxOversizeUnit;
   private JComboBox comboBoxManifestPosNo;
   private JComboBox comboBoxLength;
   private JComboBox comboBoxHeight;
   
   private JButton buttonContainerIsoType;
   private JRadioButton radioButtonFull;
   private JRadioButton radioButtonEmpty;
   private JCheckBox checkBoxShipperOwned;
   
   /**
    * Holds the container-number validation icon in column 14; it is hidden while Shipper owned is
    * checked.
    */
   private JLabel labelCheckContainerNo;
   
   private JLabel labelCheckContainerTypeCode;
   
   
   /**
    * skladani kodu typu containeru
    */
   private ContainerTypeCodeBuilder typeCodeBuilder;
   /**
    * The ISO type that updateItem saves, not the text shown in textFieldContainerIsoType; initUI
    * sets it from the container and update replaces it when a type is picked.
    */
   private Containerisotype selectedIsoType;
   
   public ContainerForm2()
   {
      // Only creates and places the widgets; models, listeners and values are added later in
      // initUI.
      buildPanel();
   }

   @Override
   public void initUI(Container container)
   {
      logger.info("initContainerForm();");

      // Must exist before the length and height models are built, because they receive this same
      // instance. It starts as four dots until a stored code or a combo choice overwrites parts of
      // it.
      typeCodeBuilder = new ContainerTypeCodeBuilder();
      
      // prida listenery pro validaci kodu typu a cisla containeru
      textFieldContainerTypeCode.getDocument().addDocumentListener(new ContainerTypeCodeDocumentListener(container));
      // Both listeners are attached before the fields get their text further down, so loading the
      // stored number and type code already runs them: the values are written back into the
      // container and both icons are set.
      textFieldContainerNo.getDocument().addDocumentListener(new ContainerNumberDocumentListener(container));
      
      // ContainerIsoType
      ContainerIsoTypeSearchingModel containerIsoTypeModel = new ContainerIsoTypeSearchingModel();
      // The button's clicks go to the model, and the form is told about the picked type through
      // update.
      containerIsoTypeModel.addObserver(this);
      buttonContainerIsoType.addActionListener(containerIsoTypeModel);
      
      // manifest position no
      comboBoxManifestPosNo.setModel(new ManifestPosNoComboBoxModel(container));
      
      // oversize unit
      comboBoxOversizeUnit.setModel(new OversizeUnitComboBoxModel(container));
      
      // container status
      comboBoxContainerStatus.setSelectedValue(container.getContainerstatus());
      
      // length
      comboBoxLength.setModel(new LengthComboBoxModel(container, typeCodeBuilder, textFieldContainerTypeCode));
      
      // height
      comboBoxHeight.setModel(new HeightComboBoxModel(container, typeCodeBuilder, textFieldContainerTypeCode));
      
      // nastaveni load statusu
      if (container.getLoadstatus() != null)
      {
         // '0' selects Empty and '1' selects Full. Any other value, or null, leaves both
         // unselected, and updateItem then keeps the stored status.
         if (container.getLoadstatus().equals('0'))
         {
            radioButtonEmpty.setSelected(true);
         }
         else if (container.getLoadstatus().equals('1'))
         {
            radioButtonFull.setSelected(true);
         }
      }
      
      // nastaveni, jestli jde o shippers owned container
      if(container.getShippersowned() != null)
      {
         if (container.getShippersowned())
         {
            checkBoxShipperOwned.setSelected(true);
         }
         else
         {
            // A null flag skips this block, so the checkbox keeps its unchecked default.
            checkBoxShipperOwned.setSelected(false);
         }
      }
      
      // container number
      String containerno = container.getContainerno();
      textFieldContainerNo.setText(containerno);
      
      // container type code
      if(container.getContainertypecode() != null)
      {
         // Only a four-character code is loaded. Any other length, such as a stored "22G", leaves
         // the builder at its four dots and the field empty.
         if (container.getContainertypecode().length() == 4)
         {
            typeCodeBuilder.setTypeCode(container.getContainertypecode());
            textFieldContainerTypeCode.setText(container.getContainertypecode());
         }
      }
      
      // gross weight
      textFieldGrossWeight.setDocument(new PsDocument(new PsDocumentFilterFloat()));
      textFieldGrossWeight.setText(container.getGrossweight());
      
      // zobrazeni container iso type
      selectedIsoType = container.getContainerisotype();
      if (selectedIsoType != null)
      {
         // Shown as "code - description", while update passes the object itself to setText.
         textFieldContainerIsoType.setText(selectedIsoType.getCode() + " - " + selectedIsoType.getDescription());
         
         // ulozi ISO klic do containerTypeCode
         typeCodeBuilder.setIso(selectedIsoType.getCode());
      }
      
      // container Shipper Owned listener
      checkBoxShipperOwned.addChangeListener( new ShippersOwnedChangeListener());
   }
   
   @Override
   public void updateItem(Container container) throws UpdateItemException
   {
      // Type code, length and height are not copied here, because the type code listener and the
      // combo models have already written them into the container.
      logger.info("updateContainer();");
      
      // container number       
      container.setContainerno(this.textFieldContainerNo.getText());
      
      // ContainerIsoType
      Containerisotype containerisotype = this.selectedIsoType;
      // Null if the container had no ISO type and none was picked.
      container.setContainerisotype(containerisotype);
      
      // container status
      container.setContainerstatus(this.comboBoxContainerStatus.getSelectedValue());
      
      // gross weight
      logger.info("Container GrossWeight: " + textFieldGrossWeight.getText());
      // Empty text stores no weight; non-numeric text makes getFloat throw NumberFormatException.
      container.setGrossweight(textFieldGrossWeight.getFloat());

      // empty/full status
      if (radioButtonFull.isSelected())
      {
         // The button group allows at most one selection, so at most one of these assignments
         // runs. With neither selected, loadstatus is left as it was.
         container.setLoadstatus('1');
      }
      if (radioButtonEmpty.isSelected())
      {
         container.setLoadstatus('0');
      }
      
      // shippers owned container
      if(checkBoxShipperOwned.isSelected())
      {
         // Always writes true or false, so a stored null becomes false once the form is saved.
         container.setShippersowned(true);
      }
      else
      {
         container.setShippersowned(false);
      }
   }

   @Override
   public void update(Observable o, Object arg)
   {
      // Only notifications from the ISO searching model are handled. arg must be the picked
      // Containerisotype, because a null arg fails at getCode.
      if (o instanceof ContainerIsoTypeSearchingModel)
      {
         selectedIsoType = (Containerisotype) arg;
         textFieldContainerIsoType.setText(selectedIsoType);
         
         // ulozi ISO code do ContainerTypeCode
         typeCodeBuilder.setIso(selectedIsoType.getCode());
         // Setting the field fires the type code document listener, which stores the new code in
         // the container and revalidates it. For example, builder "45G1" with picked code "R1"
         // gives "45R1".
         textFieldContainerTypeCode.setText(typeCodeBuilder.getTypeCode());
      }
   }

   private void buildPanel()
   {
      ButtonGroup buttonGroup = new ButtonGroup();
      setName("containerForm");
      // 16 columns and 26 rows in which odd indices are related gaps, so widgets sit at even
      // indices. A constraint reads column, row, then optional column span, row span and
      // alignment: "4, 4, 9, 1" spans columns 4 to 12.
      setLayout(new FormLayout(new ColumnSpec[] {
         FormFactory.RELATED_GAP_COLSPEC,
         ColumnSpec.decode("150dlu"),
         FormFactory.RELATED_GAP_COLSPEC,
         ColumnSpec.decode("max(25dlu;min)"),
         FormFactory.RELATED_GAP_COLSPEC,
         ColumnSpec.decode("max(25dlu;min)"),
         FormFactory.RELATED_GAP_COLSPEC,
         ColumnSpec.decode("50dlu"),
         FormFactory.RELATED_GAP_COLSPEC,
         ColumnSpec.decode("180dlu"),
         FormFactory.RELATED_GAP_COLSPEC,
         ColumnSpec.decode("20dlu"),
         FormFactory.RELATED_GAP_COLSPEC,
         ColumnSpec.decode("15dlu"),
         FormFactory.RELATED_GAP_COLSPEC,
         ColumnSpec.decode("default:grow"),},
         new RowSpec[] {
         FormFactory.RELATED_GAP_ROWSPEC,
         FormFactory.DEFAULT_ROWSPEC,
         FormFactory.RELATED_GAP_ROWSPEC,
         FormFactory.DEFAULT_ROWSPEC,
         FormFactory.RELATED_GAP_ROWSPEC,
         FormFactory.DEFAULT_ROWSPEC,
         FormFactory.RELATED_GAP_ROWSPEC,
         FormFactory.DEFAULT_ROWSPEC,
         FormFactory.RELATED_GAP_ROWSPEC,
         FormFactory.DEFAULT_ROWSPEC,
         FormFactory.RELATED_GAP_ROWSPEC,
         FormFactory.DEFAULT_ROWSPEC,
         FormFactory.RELATED_GAP_ROWSPEC,
         FormFactory.DEFAULT_ROWSPEC,
         FormFactory.RELATED_GAP_ROWSPEC,
         FormFactory.DEFAULT_ROWSPEC,
         FormFactory.RELATED_GAP_ROWSPEC,
         FormFactory.DEFAULT_ROWSPEC,
         FormFactory.RELATED_GAP_ROWSPEC,
         FormFactory.DEFAULT_ROWSPEC,
         FormFactory.RELATED_GAP_ROWSPEC,
         FormFactory.DEFAULT_ROWSPEC,
         FormFactory.RELATED_GAP_ROWSPEC,
         FormFactory.DEFAULT_ROWSPEC,
         FormFactory.RELATED_GAP_ROWSPEC,
         FormFactory.DEFAULT_ROWSPEC,}));
      JLabel labelContainerno = new JLabel("Container No");
      labelContainerno.setHorizontalAlignment(SwingConstants.RIGHT);
      add(labelContainerno, "2, 4, right, default");
      textFieldContainerNo = new PsTextField();
      textFieldContainerNo.setDocument(new PsDocumentLimiter(11));
      textFieldContainerNo.setName("containerNoTextField");
      textFieldContainerNo.setColumns(10);
      add(textFieldContainerNo, "4, 4, 9, 1, fill, default");
      
      labelCheckContainerNo = new JLabel();
      // Column 14 is the 15dlu column beside the field; ContainerNumberDocumentListener sets the
      // icon here.
      add(labelCheckContainerNo, "14, 4");
      checkBoxShipperOwned = new JCheckBox("Shipper owned");
      add(checkBoxShipperOwned, "4, 6, 5, 1");
      JLabel labelContainerIsoType = new JLabel("Container ISO Type");
      labelContainerIsoType.setHorizontalAlignment(SwingConstants.RIGHT);
      add(labelContainerIsoType, "2, 8, right, default");
      textFieldContainerIsoType = new PsTextField();
      // Not editable, because its value only comes from the ISO picker button beside it.
      textFieldContainerIsoType.setEditable(false);
      textFieldContainerIsoType.setColumns(10);
      add(textFieldContainerIsoType, "4, 8, 7, 1, fill, default");
      buttonContainerIsoType = new JButton("...");
      buttonContainerIsoType.setName("containerIsoTypeButton");
      add(buttonContainerIsoType, "12, 8");
      JLabel labelContainerLength = new JLabel("Length");
      labelContainerLength.setHorizontalAlignment(SwingConstants.RIGHT);
      add(labelContainerLength, "2, 10, right, default");
      comboBoxLength = new JComboBox();
      comboBoxLength.setName("lengthComboBox");
      add(comboBoxLength, "4, 10, 5, 1, fill, default");
      JLabel labelContainerHeight = new JLabel("Height");
      labelContainerHeight.setHorizontalAlignment(SwingConstants.RIGHT);
      add(labelContainerHeight, "2, 12, right, default");      
      comboBoxHeight = new JComboBox();
      comboBoxHeight.setName("heightComboBox");
      add(comboBoxHeight, "4, 12, 5, 1, fill, default");
      JLabel labelContainerTypeCode = new JLabel("Container Type Code");
      labelContainerTypeCode.setHorizontalAlignment(SwingConstants.RIGHT);
      add(labelContainerTypeCode, "2, 14, right, default"); 
      textFieldContainerTypeCode = new PsTextField();
      textFieldContainerTypeCode.setDocument(new PsDocumentLimiter(4));
      
      textFieldContainerTypeCode.setColumns(10);
      add(textFieldContainerTypeCode, "4, 14, 9, 1, fill, default");
      
      labelCheckContainerTypeCode = new JLabel();
      add(labelCheckContainerTypeCode, "14, 14");
      JLabel labelContainerStatus = new JLabel("Conrainer Status");
      labelContainerStatus.setHorizontalAlignment(SwingConstants.RIGHT);
      // Rows 2 and 16 stay empty, since nothing is placed there.
      add(labelContainerStatus, "2, 18, right, default");
      comboBoxContainerStatus = new ContainerstatusComboBox();
      add(comboBoxContainerStatus, "4, 18, 5, 1, fill, default");
      
      JLabel labelOversizeUnit = new JLabel("Oversize Unit");
      labelOversizeUnit.setHorizontalAlignment(SwingConstants.RIGHT);      
      add(labelOversizeUnit, "2, 20, right, default");
      comboBoxOversizeUnit = new JComboBox();
      add(comboBoxOversizeUnit, "4, 20, 5, 1, fill, default");
      JLabel labelManifestPosNo = new JLabel("Manifest Pos No");
      labelManifestPosNo.setHorizontalAlignment(SwingConstants.RIGHT);
      add(labelManifestPosNo, "2, 22, right, default");
      comboBoxManifestPosNo = new JComboBox();
      add(comboBoxManifestPosNo, "4, 22, 5, 1, fill, default");
      JLabel labelGrossWeight = new JLabel("Gross Weight, Volume");
      add(labelGrossWeight, "2, 24, right, default");
      textFieldGrossWeight = new PsTextField();
      textFieldGrossWeight.setColumns(10);
      add(textFieldGrossWeight, "4, 24, 9, 1, fill, default");
      JLabel labelLoadStatus = new JLabel("Load Status");
      labelLoadStatus.setHorizontalAlignment(SwingConstants.RIGHT);
      add(labelLoadStatus, "2, 26");
      radioButtonFull = new JRadioButton("Full");
      // The shared ButtonGroup makes Full and Empty exclusive; once one is chosen, the user cannot
      // clear both.
      buttonGroup.add(radioButtonFull);
      add(radioButtonFull, "4, 26");
      radioButtonEmpty = new JRadioButton("Empty");
      buttonGroup.add(radioButtonEmpty);
      add(radioButtonEmpty, "6, 26");
   }

   
   /*
    * inner classes
    */
   
   private class ShippersOwnedChangeListener implements ChangeListener
   {
      @Override
      public void stateChanged(ChangeEvent changeEvent)
      {
         // A ChangeListener fires on any button model change, such as rollover or press, not only
         // on selection. So visibility is recomputed from isSelected each time rather than
         // toggled.
         AbstractButton abstractButton = (AbstractButton) changeEvent.getSource();
         ButtonModel buttonModel = abstractButton.getModel();
         
         if (buttonModel.isSelected())
         {
            // A shipper-owned container hides the container-number check icon.
            labelCheckContainerNo.setVisible(false);
         }
         else
         {
            labelCheckContainerNo.setVisible(true);
         }
      }
   }
   
   
   private class ContainerNumberDocumentListener implements DocumentListener
   {
      /**
       * The same Container the form edits; every edit is written straight into it.
       */
      private Container container;

      public ContainerNumberDocumentListener(Container container)
      {
         this.container = container;
      }
      
      private void doIt(DocumentEvent event)
      {
         try
         {
            Document document = event.getDocument();
            // Reads the whole document, not just the changed part, so the container always holds
            // the full current text.
            int lenght = document.getLength();
            container.setContainerno(document.getText(0, lenght));
            
            // The FirstTree singleton is repainted so it redraws with the new number.
            FirstTree firstTree = FirstTree.getInstance();
            firstTree.repaint();
            
            // The field text equals the document just read. The result only picks the icon and
            // never blocks the edit.
            boolean valid = ContainerNumberValidator.isValid(textFieldContainerNo.getText());
            if (valid)
            {
               // Icons are loaded from the classpath again on every edit.
               ImageIcon okIcon = new ImageIcon(getClass().getClassLoader().getResource(ICONS_PATH + "ok-icon.png"));
               labelCheckContainerNo.setIcon(okIcon);
            }
            else
            {
               ImageIcon exclamationMarkIcon = new ImageIcon(getClass().getClassLoader().getResource(ICONS_PATH + "exclamation-mark-icon.png"));
               labelCheckContainerNo.setIcon(exclamationMarkIcon);
            }
         }
         catch (BadLocationException e)
         {
            // Only logged, so the container keeps its previous number.
            logger.error(e, e);
         }
         
      }

      @Override
      public void changedUpdate(DocumentEvent event)
      {
         // All three callbacks run the same full refresh.
         doIt(event);
      }

      @Override
      public void removeUpdate(DocumentEvent event)
      {
         doIt(event);
      }

      @Override
      public void insertUpdate(DocumentEvent event)
      {
         doIt(event);
      }
      
   }
   
   private class ContainerTypeCodeDocumentListener implements DocumentListener
   {
      private Container container;
      
      public ContainerTypeCodeDocumentListener(Container container)
      {
         this.container = container;
      }
      
      private void doIt(DocumentEvent event)
      {
         try
         {
            Document document = event.getDocument();
            int lenght = document.getLength();
            // Stored even when invalid; the validation below only chooses the icon.
            container.setContainertypecode(document.getText(0, lenght));
            
            // ContainerTypeCodeValidator rejects any length other than four. It then requires a
            // length code at position 0, a height code at position 1 and one of the DAO's ISO
            // codes at positions 2 and 3, so a partly typed "22" shows the exclamation icon.
            boolean valid = ContainerTypeCodeValidator.isValid(container.getContainertypecode());
            if (valid)
            {
               labelCheckContainerTypeCode.setIcon(new ImageIcon(getClass().getClassLoader().getResource(ICONS_PATH + "ok-icon.png")));
            }
            else
            {
               labelCheckContainerTypeCode.setIcon(new ImageIcon(getClass().getClassLoader().getResource(ICONS_PATH + "exclamation-mark-icon.png")));
            }
         }
         catch (BadLocationException e)
         {
            // Only logged, so the container keeps its previous type code.
            logger.error(e, e);
         }
         
      }

      @Override
      public void changedUpdate(DocumentEvent event)
      {
         doIt(event);
      }

      @Override
      public void removeUpdate(DocumentEvent event)
      {
         doIt(event);
      }

      @Override
      public void insertUpdate(DocumentEvent event)
      {
         doIt(event);
      }
      
   }
   
}
