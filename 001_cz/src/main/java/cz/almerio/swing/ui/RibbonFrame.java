package cz.almerio.swing.ui;

import cz.almerio.core.ShipmentInitializationException;
import cz.almerio.core.ShipmentSaveOrUpdateException;
import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.dao.ShipmentDAO;
import cz.almerio.core.equality.IEquality;
import cz.almerio.core.equality.model.ShipmentEquality;
import cz.almerio.core.model.Officer;
import cz.almerio.core.model.Shipment;
import cz.almerio.core.validation.IValidator;
import cz.almerio.core.validation.ValidationException;
import cz.almerio.core.validation.ValidationResult;
import cz.almerio.core.validation.model.ShipmentValidator;
import cz.almerio.swing.ExportController;
import cz.almerio.swing.ui.form.MainTabbedPanel;
import cz.almerio.swing.ui.form.OverviewPanel;
import cz.almerio.swing.ui.form.UpdateItemException;
import cz.almerio.swing.ui.form.imports.ImportOverviewPanel;
import cz.almerio.swing.ui.form.imports.LoadListImport;
import cz.almerio.swing.ui.login.LoginHolder;
import cz.almerio.swing.ui.menu.RibbonTaskAdmin;
import cz.almerio.swing.ui.menu.RibbonTaskSettings;
import cz.almerio.swing.ui.menu.RibbonTaskShipments;
import cz.almerio.swing.ui.menu.RibbonTaskTheShipment;
import cz.almerio.swing.upload.UploadFileException;
import cz.almerio.swing.util.DialogHelper;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.apache.log4j.Logger;
import org.pushingpixels.flamingo.api.common.icon.ImageWrapperResizableIcon;
import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;
import org.pushingpixels.flamingo.api.ribbon.JRibbon;

/**
 * Hlavni okno aplikace, zobrazuje Ribbon
 * a vsechno ostatni, co do aplikace patri. 
 */
public class RibbonFrame extends JFrame {

	private final Logger logger = Logger.getLogger(this.getClass());

	private JRibbon overviewRibbon = null;
	private JRibbon shipmentRibbon = null;

	private JComponent panelCenter = null;

	/**
	 * Urcuje, jestli se ma pred ulozenim zasilka porovnat s verzi ulozenou v databazi. 
	 * Nastavuje se na true pouze pri zobrazeni existujiciho exportu. 
	 */
	private boolean compareFlag;

	/**
	 * Getter na komponentu v CENTER casti okna.
	 * @return panelCenter
	 */
	public JComponent getPanelCenter() {

		return this.panelCenter;
	}

	/**
	 * Constructor
	 */
	private RibbonFrame() {

		//Jen nastaveni layoutu a titlu...
		setLayout(new BorderLayout());
		setTitle("Export Port Order, verze 7.4.8 (sestaven\u00ed 11052026)");
		setName("ribbonFrame");
		// The frame is shown from its constructor, so the first getInstance() opens the window.
		setVisible(true);
		setExtendedState(JFrame.MAXIMIZED_BOTH);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		getContentPane().setName("ribbonFrameContentPane");

		JPanel vacantWest = new JPanel();
		vacantWest.setPreferredSize(new Dimension(10, 10));

		this.add(vacantWest, BorderLayout.WEST);
	}

	/**
	 * Universalni getter
	 * @return
	 */
	public static RibbonFrame getInstance() {		

		// Created on first use through the holder class, whose initialization the JVM runs once.
		return SingletonHolder.INSTANCE;
	}

	/**
	 * Lazy drzak jedine instance.
	 */
	private static class SingletonHolder
	{		

		/**
		 * Holder class is initialized only when getInstance() first touches it.
		 */
		private static final RibbonFrame INSTANCE = new RibbonFrame();
	}

	/**
	 * Získá zdroj přes classloader a ne přes FileInputStream. 
	 * Přijme název souboru. 
	 * 
	 * @param name
	 * @return
	 */
	public static ResizableIcon getResizableIconFromResource(
			String name) {
		
		// Icons are loaded from the classpath under icons/ribbon/ and scaled to 48x48.
		return ImageWrapperResizableIcon.getIcon(RibbonFrame.class.getClassLoader().getResource("icons/ribbon/" + name),
				new Dimension(48, 48));
	}

	/**
	 * Metoda vytvori overviewRibbon, pokud jeste neexistuje, a vlozi ho do okna.
	 * Admin a Settings tasky pridava jen podle prav uzivatele. 
	 */
	public void showOverviewRibbon() {

		// The two ribbons share the NORTH slot; the other one is removed before this one is added.
		if(this.shipmentRibbon != null) {  // Pokud existuje shipmentRibbon
			this.remove(shipmentRibbon);  // tak se odstrani
		}
		
		// The ribbon is built once and reused, so its tasks reflect the officer logged in at first
		// display.
		if(this.overviewRibbon == null) {

			//Prava uzivatele pri tvorbe ribbonu.
			Officer officer = LoginHolder.getLoggedOfficer();
			
			//Samotne sestaveni ribbonu
			this.overviewRibbon = new JRibbon();
			
			//Nastaveni vsech potrebnych Tasku
			this.overviewRibbon.addTask(RibbonTaskShipments.getInstance().getRibbonTask());
			
			//Administrator dostane navic Admin a Settings
			if(officer.getRights().intValue() == 1) {
								
				this.overviewRibbon.addTask(RibbonTaskAdmin.getInstance().getRibbonTask());
				this.overviewRibbon.addTask(RibbonTaskSettings.getInstance().getRibbonTask());
			}
		}

		this.add(this.overviewRibbon, BorderLayout.NORTH);
	}
	
	/**
	 * Metoda vytvori shipmentRibbon, pokud jeste neexistuje, a vlozi ho do okna.
	 * Admin a Settings tasky pridava jen podle prav uzivatele. 
	 */
	public void showTheShipmentRibbon() {

		if( this.overviewRibbon != null) { // pokud existuje overviewRibbon
			this.remove(overviewRibbon); // tak se odstrani
		}
		
		if(this.shipmentRibbon == null) {
			
			//Prava uzivatele pri tvorbe ribbonu.
			Officer officer = LoginHolder.getLoggedOfficer();
			
			//Samotne sestaveni ribbonu
			this.shipmentRibbon = new JRibbon();
			
			//Nastaveni vsech potrebnych Tasku
			this.shipmentRibbon.addTask(RibbonTaskTheShipment.getInstance().getRibbonTask());
			
			//Administrator dostane navic Admin a Settings
			if(officer.getRights().intValue() == 1) {
				
				this.shipmentRibbon.addTask(RibbonTaskAdmin.getInstance().getRibbonTask());
				this.shipmentRibbon.addTask(RibbonTaskSettings.getInstance().getRibbonTask());
			}
		}

		// The shipment task is reset on every show, even when the ribbon is reused.
		RibbonTaskTheShipment.getInstance().reset();

		this.add(this.shipmentRibbon, BorderLayout.NORTH);
		this.validate();
	}
	
	/**
	 * Metoda, ktera nastavi do CENTER panelu JComponent
	 * @param panel
	 */
	public void setCenterPanelAndValidate(JComponent panel) {

		// A null panel is ignored and the current center panel stays.
		if(panel == null) {
			
			return;
		}
		
		if(this.panelCenter != null) {
			
			this.remove(this.panelCenter);
		}

		this.setVisible(true);

		this.panelCenter = panel;

		this.getContentPane().add(this.panelCenter,BorderLayout.CENTER);
		this.validate();
		this.repaint();
	}

	/**
	 * Zobrazi formular pro novy export s danym cislem zasilky.
	 * @param shipmentno
	 */
	public void newExport(String shipmentno) {

		this.setBusyCursor();

		this.setCenterPanelAndValidate(new MainTabbedPanel(shipmentno));
		

		this.setDefaultCursor();
		// New exports have no stored version to compare against.
		this.compareFlag = false;
	}

	/**
	 * Zobrazi formular s vybranym exportem
	 * @param shipment
	 */
	public void showSelectedExport(Shipment shipment) {

		this.setBusyCursor();

		this.setCenterPanelAndValidate(new MainTabbedPanel(shipment.getId()));

		this.setDefaultCursor();
		// Only an existing export is compared with the database before saving.
		this.compareFlag = true;
	}

	/**
	 * Zobrazi formular s vybranym importovanym exportem
	 * @param shipment
	 */
	public void showSelectedImportedExport(Shipment shipment) {

		this.setBusyCursor();

		this.setCenterPanelAndValidate(new MainTabbedPanel(shipment.getId(), true));

		this.setDefaultCursor();
		this.compareFlag = false;
	}

	/**
	 * Zobrazi formular s kopii vybraneho exportu pod novym cislem zasilky.
	 * @param shipment
	 * @param shipmentno
	 */
	public void copySelectedExport(Shipment shipment, String shipmentno) {

		this.setBusyCursor();

		this.setCenterPanelAndValidate(new MainTabbedPanel(shipment.getId(),shipmentno));

		this.setDefaultCursor();
		this.compareFlag = false;
	}

	/**
	 * Metoda, ktera nacte zasilky z load listu.
	 * Kazdou zasilku s jedinecnym cislem ulozi do databaze.
	 * Chyby pri ukladani nahlasi uzivateli jako mozne duplity.
	 */
	public void importShipmentsFromLoadList(File loadListFile) {

		this.setBusyCursor();

		LoadListImport loadListImportForm = new LoadListImport(loadListFile);

		String	error_duplicates = "";
		Boolean is_error_duplicates = false;
		
		// On a failed load the overview is shown and nothing is saved.
		if(loadListImportForm.getException() != null) {

			//Prehodime hlavni formular s prehledem
			RibbonFrame.getInstance().setCenterPanelAndValidate(new OverviewPanel());

			this.setDefaultCursor();
			this.revalidate();

		} else {

			List<Shipment> lodedShipments = loadListImportForm.getLoadedShipments();

			List<Shipment> insertedShipments = new ArrayList<>();

			int i = 0;

			for(Shipment shipment: lodedShipments) {
				
				try
				{
					//Tady ukládá importované zásilky...
					if(DAOFactory.getInstance().getShipmentDAO().isUnique(shipment.getShipmentno())) 
					{
						DAOFactory.getInstance().getShipmentDAO().saveImportedShipment(shipment);
						insertedShipments.add(shipment);						
					} 
				}
				catch (ShipmentSaveOrUpdateException ex)
				{
					is_error_duplicates = true;
					// Adds a line break after messages at loop positions 0, 5, 10 and so on to
					// keep the dialog readable.
					error_duplicates += ex.getCustomMessage() + (i % 5 == 0? " \n  " : " "); 
				};
				
				
				i++;
			}
			
			if(is_error_duplicates) {
				
				DialogHelper.error("Chyba při ukládání importovaných kontejnerů/zásilek. \n Pravěpodobně jste zkoušel/a nahrát již jednou importované zásilky. \n Zkontrolujete prosím v následujícím přehledu, že se nemáte již stejnou zásilku se stejnám customer ref číslem. \nMožné duplity: " + error_duplicates);
			}

			//Ukaze prehled ulozenych zasilek
			RibbonFrame.getInstance().setCenterPanelAndValidate(new ImportOverviewPanel(insertedShipments));
			this.setDefaultCursor();
			this.revalidate();
		}
	}

	/**
	 * Ulozi formular do zasilky, zvaliduje ji a po potvrzeni ulozi do databaze.
	 * 
	 * Pokud byl otevren existujici export a nic se nezmenilo, neulozi nic.
	 * Kompletni export po dalsim potvrzeni odesle na server.
	 */
	public void saveExport() {

		Shipment shipment;
				
		//Odpoved dialogu: 0 ano, 1 ne, 2 cancel
		int response = JOptionPane.CANCEL_OPTION;
		

		//Vysledek validace
		ValidationResult validationResult = new ValidationResult();
		// Starts as complete; the validator clears this when something is missing, which allows
		// saving but not sending.
		validationResult.setComplete(true);
		
		shipment = ExportController.getShipment();
		
		try {

			//V CENTER panelu musi byt MainTabbedPanel, jinak ClassCastException
			MainTabbedPanel mainTabbedPanel = (MainTabbedPanel)this.panelCenter;

			//Prenese hodnoty z formulare do zasilky, muze vyhodit UpdateItemException
			mainTabbedPanel.save();
			
			//Provedem validaci vysledneho shipmentu 
			try {
				
				IValidator<Shipment> validator = new ShipmentValidator();
				validator.validate(shipment, validationResult);
			} catch(ValidationException ex) {
				
				logger.error(ex, ex);
				
				DialogHelper.error(ex);
				
				this.revalidate();
				this.repaint();
				
				this.setDefaultCursor();
		
				return;
			}
			
			// Loads a fresh copy from the database; if nothing changed, neither saving nor sending
			// happens.
			if(this.compareFlag) {
				
				ShipmentDAO shipmentDAO = DAOFactory.getInstance().getShipmentDAO();
				
				Shipment cloneShipment;
				
				try {

					cloneShipment = shipmentDAO.initializeShipment(shipment.getId());
				} catch (ShipmentInitializationException ex) {
					
					logger.error(ex, ex);
					
					DialogHelper.error(ex);
					
					this.revalidate();
					this.repaint();
					
					this.setDefaultCursor();
			
					return;
				}
				
				//Porovnani s ulozenou verzi zasilky
				IEquality<Shipment> equality = new ShipmentEquality();

				boolean equal = equality.areEqual(shipment, cloneShipment);
				
				if(equal) {
					
					DialogHelper.info("V exportu nenastali zadne zmeny, tudis nejde ani ulozit, ani odeslat.");
					
					this.revalidate();
					this.repaint();
					
					this.setDefaultCursor();
			
					return;
				}				
			}
			
			if(!validationResult.isComplete()) {
				
				DialogHelper.info("Export je nekompletni. Jde pouze ulozit, nikoli odeslat.");
			}
			
			//Potvrzeni ulozeni
			response = DialogHelper.really("Opravdu ulozit?");
			if(response != JOptionPane.YES_OPTION) {

				this.setDefaultCursor();
				this.revalidate();

				return;
			}
			
			this.setBusyCursor();

			// Once saved by the user, an imported shipment is no longer marked as imported.
			if(shipment.getImported() != null && shipment.getImported()) {

				shipment.setImported(false);
			}
			
			DAOFactory.getInstance().getShipmentDAO().saveOrUpdateShipment(shipment);
			logger.info("Export byl ulozen.");
			

			//Nekompletni export se jen ulozi a zobrazi se prehled
			if(!validationResult.isComplete()) {

				RibbonFrame.getInstance().setCenterPanelAndValidate(new OverviewPanel());

				this.setDefaultCursor();
				this.revalidate();

				return;
			}
			
			logger.info("Export byl ulozen a je pripraven k odeslani.");
			
			//Byl uz export drive odeslan?
			boolean exported = ExportController.getShipment().getSenttobht() != 0;
			String message = "";

			
			if(exported) {
				
				message = "Odeslat změny v zásilce na server?";
				
			} else {
				
				message = "Odeslat zasilku na server?";
			}			
			
			response = DialogHelper.really(message);
						
			if(response == JOptionPane.YES_OPTION) {
				
				ExportController.sendExport();
				
			} else {
				
				RibbonFrame.getInstance().setCenterPanelAndValidate(new OverviewPanel());
			}			

		} catch(ClassCastException ex) {

			logger.error(ex, ex);

			DialogHelper.error(ex);

			return;

		  } catch(UpdateItemException ex) {

		  	logger.error(ex, ex);

		  	DialogHelper.error(ex);

		  	return;

		  } catch(ShipmentSaveOrUpdateException ex) {
				
			logger.error(ex, ex);

			DialogHelper.error(ex);

			return;

	  	  } catch(UploadFileException ex) {

			logger.error(ex, ex);
			
			//Odeslani selhalo, zasilka se oznaci jako neodeslana
			ExportController.getShipment().setSenttobht((short)0);
			DAOFactory.getInstance().getShipmentDAO().save(ExportController.getShipment());

			DialogHelper. error(ex);

			return;
 		} finally {
 			
	  		// Runs on every exit, including early returns, so the busy cursor is always cleared.
	  		this.setDefaultCursor();
	  		this.revalidate();
	  	} 		
	}

	/**
	 * Zrusi rozpracovany export a zobrazi prehled
	 */
	public void cancelExport() {

		this.setBusyCursor();

		RibbonFrame.getInstance().setCenterPanelAndValidate(new OverviewPanel());

		this.setDefaultCursor();
	}
	
	/**
	 * Nastavi oknu BUSY CURSOR
	 */
	public void setBusyCursor() {

		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	/**
	 * Nastavi oknu DEFAULT CURSOR
	 */
	public void setDefaultCursor() {

		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
}
