/*
 * Swing form that shows and edits a Transport and its Portvoyage, laid out on a JGoodies
 * FormLayout grid. The constructor only builds and places the widgets. initUI then registers the
 * form with the shared SisVoyageTableModel, both as an observer and as the target of the search
 * button, and fills the fields from the item when the shipment has conveyances. update receives a
 * chosen SisVoyage, writes carrier, agent and terminal straight into the shipment's transport, and
 * puts the rest into fields. updateItem copies the field values back onto the Transport and its
 * Portvoyage.
 */
package cz.almerio.swing.ui.form.transport;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.michaelbaranov.microba.calendar.DatePicker;

import cz.almerio.core.model.Portvoyage;
import cz.almerio.core.model.Transport;
import cz.almerio.swing.ExportController;
import cz.almerio.swing.ui.PsDocumentLimiter;
import cz.almerio.swing.ui.PsTextField;
import cz.almerio.swing.ui.form.AbstractForm;
import cz.almerio.swing.ui.form.UpdateItemException;
import cz.almerio.swing.ui.form.general.ShareTextDocumentListener;
import cz.almerio.swing.ui.form.transport.sisvoyage.SisVoyage;
import cz.almerio.swing.ui.form.transport.sisvoyage.SisVoyageManager;
import cz.almerio.swing.ui.form.transport.sisvoyage.SisVoyageTableModel;

import java.beans.PropertyVetoException;
import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

/**
 * Holds no copy of the Transport between calls; the fields themselves are the state that initUI
 * and update fill and updateItem reads.
 */
public class TransportForm extends AbstractForm<Transport> {
	private final Logger logger = Logger.getLogger(getClass());
	private PsTextField textFieldPortOfLoading;
	private PsTextField textFieldPortOfDischarge;
	private PsTextField textFieldPortOfDeparture;
	/**
	 * Like the vessel name, voyage number, carrier and shipping agent fields, this is made
	 * read-only below, so it changes only through initUI or a SIS voyage selection.
	 */
	private PsTextField textFieldSisshipno;
	private PsTextField textFieldVoyageNo;
	private PsTextField textFieldVesselName;
	private PsTextField textFieldLloydsNo;
	private PsTextField textFieldCallSign;
	private PsTextField textFieldCarrier;
	private PsTextField textFieldShippingAgent;
	private PsTextField textFieldTerminal;
	private PsTextField textFieldPlaceOfDischarge;
	private PsTextField textFieldPlaceOfLoading;
	private DatePicker datePickerETD;
	private DatePicker datePickerETA;
	/**
	 * No listener is attached here; initUI wires it to the SisVoyageTableModel, so clicking it
	 * before initUI does nothing.
	 */
	private JButton buttonVyhledat;

	public TransportForm() {
		setName("transportForm");
		// Odd columns and odd rows are gaps, so components sit at even indices: labels in column
		// 2, inputs from column 4. A constraint such as "4, 8, 7, 1" spans columns 4 to 10, while
		// "4, 20, 3, 1" and "8, 20, 3, 1" split that width into two halves. Rows 18 and 22 are at
		// least 10dlu high; rows 2, 6 and 28 receive no component.
		setLayout(new FormLayout(new ColumnSpec[] {
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("250dlu"),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("130dlu"),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("20dlu"),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("130dlu"),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("20dlu"),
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
				RowSpec.decode("max(10dlu;min)"),
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC,
				RowSpec.decode("max(10dlu;min)"),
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
				FormFactory.DEFAULT_ROWSPEC,}

		));
		
		buttonVyhledat = new JButton("Vyhledat");
		buttonVyhledat.setName("buttonVyhledat");
		// Sits alone in row 4, above the port fields, in the first input column.
		add(buttonVyhledat, "4, 4");
		
		JLabel labelPortOfLoading = new JLabel("Port of Loading");
		labelPortOfLoading.setHorizontalAlignment(SwingConstants.RIGHT);
		add(labelPortOfLoading, "2, 8, right, top");
		
		textFieldPortOfLoading = new PsTextField();
		// setDocument replaces the field's default document, so any listener must be attached to
		// this new document; initUI does so later. The three port fields share the value 5.
		textFieldPortOfLoading.setDocument(new PsDocumentLimiter(5));
		textFieldPortOfLoading.setColumns(10);
		add(textFieldPortOfLoading, "4, 8, 7, 1, fill, default");
		
		JLabel labelPortOfDep = new JLabel("Port of Dep.");
		labelPortOfDep.setHorizontalAlignment(SwingConstants.RIGHT);
		add(labelPortOfDep, "2, 10, right, default");
		
		textFieldPortOfDeparture = new PsTextField();
		textFieldPortOfDeparture.setDocument(new PsDocumentLimiter(5));
		textFieldPortOfDeparture.setColumns(10);
		add(textFieldPortOfDeparture, "4, 10, 7, 1, fill, default");
		
		JLabel labelPortOfDis = new JLabel("Port of Dis.");
		labelPortOfDis.setHorizontalAlignment(SwingConstants.RIGHT);
		add(labelPortOfDis, "2, 12, right, default");
		
		textFieldPortOfDischarge = new PsTextField();
		textFieldPortOfDischarge.setDocument(new PsDocumentLimiter(5));
		add(textFieldPortOfDischarge, "4, 12, 7, 1, fill, default");
		textFieldPortOfDischarge.setColumns(10);
		
		JLabel labelFinalDestination = new JLabel("Final Destination");
		// The label is hidden and no field is added beside it, so row 14 shows nothing.
		labelFinalDestination.setVisible(false);
		labelFinalDestination.setHorizontalAlignment(SwingConstants.RIGHT);
		add(labelFinalDestination, "2, 14, right, default");
		
		JLabel labelPortvoyageId = new JLabel("SIS Number");
		labelPortvoyageId.setHorizontalAlignment(SwingConstants.RIGHT);
		add(labelPortvoyageId, "2, 16, right, default");
		
		textFieldSisshipno = new PsTextField();
		textFieldSisshipno.setDocument(new PsDocumentLimiter(7));
		// The limiter value 7 applies to whatever update or initUI writes here, since the user
		// cannot type into it.
		textFieldSisshipno.setEditable(false);
		textFieldSisshipno.setColumns(10);
		add(textFieldSisshipno, "4, 16, 7, 1, fill, default");
		
		JLabel labelVesselName = new JLabel("Vessel Name");
		labelVesselName.setHorizontalAlignment(SwingConstants.RIGHT);
		add(labelVesselName, "2, 18, right, default");
		
		textFieldVesselName = new PsTextField();
		textFieldVesselName.setEditable(false);
		textFieldVesselName.setColumns(10);
		add(textFieldVesselName, "4, 18, 7, 1, fill, default");
		
		JLabel labelLloydsNoCallSign = new JLabel("Lloyds No., Call Sign");
		labelLloydsNoCallSign.setHorizontalAlignment(SwingConstants.RIGHT);
		add(labelLloydsNoCallSign, "2, 20, right, default");
		
		textFieldLloydsNo = new PsTextField();
		// Lloyds number and call sign share row 20: this field takes columns 4 to 6, the call sign
		// columns 8 to 10.
		add(textFieldLloydsNo, "4, 20, 3, 1, fill, default");
		textFieldLloydsNo.setColumns(10);
		
		textFieldCallSign = new PsTextField();
		add(textFieldCallSign, "8, 20, 3, 1, fill, default");
		textFieldCallSign.setColumns(10);
		
		JLabel labelCarrier = new JLabel("Carrier");
		labelCarrier.setHorizontalAlignment(SwingConstants.RIGHT);
		add(labelCarrier, "2, 22, right, default");
		
		textFieldCarrier = new PsTextField();
		textFieldCarrier.setEditable(false);
		add(textFieldCarrier, "4, 22, 7, 1, fill, default");
		textFieldCarrier.setColumns(10);
		
		JLabel labelVoyageNo = new JLabel("Voyage No");
		labelVoyageNo.setHorizontalAlignment(SwingConstants.RIGHT);
		add(labelVoyageNo, "2, 24, right, default");
		
		textFieldVoyageNo = new PsTextField();
		textFieldVoyageNo.setDocument(new PsDocumentLimiter(6));
		textFieldVoyageNo.setColumns(10);
		textFieldVoyageNo.setEditable(false);
		add(textFieldVoyageNo, "4, 24, 7, 1, fill, default");
		
		JLabel labelETDETA = new JLabel("ETD, ETA");
		labelETDETA.setHorizontalAlignment(SwingConstants.RIGHT);
		add(labelETDETA, "2, 26, right, default");
		
		datePickerETD = new DatePicker();
		// Typing into the date text is off for both pickers; ETA is also disabled, so its date
		// comes only from initUI or update.
		datePickerETD.setFieldEditable(false);
		add(datePickerETD, "4, 26, 3, 1");
		
		datePickerETA = new DatePicker();
		datePickerETA.setEnabled(false);
		datePickerETA.setFieldEditable(false);
		add(datePickerETA, "8, 26, 3, 1");
		
		JLabel labelShippingAgent = new JLabel("Shipping Agent");
		labelShippingAgent.setHorizontalAlignment(SwingConstants.RIGHT);
		add(labelShippingAgent, "2, 30, right, default");
		
		textFieldShippingAgent = new PsTextField();
		textFieldShippingAgent.setEditable(false);
		add(textFieldShippingAgent, "4, 30, 7, 1, fill, default");
		textFieldShippingAgent.setColumns(10);
		
		JLabel labelSchuppencode = new JLabel("Terminal");
		labelSchuppencode.setHorizontalAlignment(SwingConstants.RIGHT);
		add(labelSchuppencode, "2, 32, right, default");
		
		textFieldTerminal = new PsTextField();
		// Unlike carrier and shipping agent, the terminal stays editable, but a SIS voyage
		// selection overwrites it.
		textFieldTerminal.setEditable(true);
		add(textFieldTerminal, "4, 32, 7, 1, fill, default");
		textFieldTerminal.setColumns(10);
		
		JLabel labelPlaceOfDischarge = new JLabel("Place of Discharge");
		labelPlaceOfDischarge.setHorizontalAlignment(SwingConstants.RIGHT);
		add(labelPlaceOfDischarge, "2, 34, right, default");
		
		textFieldPlaceOfDischarge =  new PsTextField();
		textFieldPlaceOfDischarge.setDocument(new PsDocumentLimiter(35));
		textFieldPlaceOfDischarge.setColumns(10);
		add(textFieldPlaceOfDischarge, "4, 34, 7, 1, fill, default");
		
		JLabel labelPlaceOfLoading = new JLabel("Place of Loading");
		labelPlaceOfLoading.setHorizontalAlignment(SwingConstants.RIGHT);
		add(labelPlaceOfLoading, "2, 36, right, default");
		
		textFieldPlaceOfLoading = new PsTextField();
		textFieldPlaceOfLoading.setDocument(new PsDocumentLimiter(35));
		textFieldPlaceOfLoading.setColumns(10);
		add(textFieldPlaceOfLoading, "4, 36, 7, 1, fill, default");

	}

	@Override
	public void initUI(Transport item) {
		 // java.util.Observable ignores an observer that is already registered, so repeated initUI
		 // calls do not double the update calls.
		 SisVoyageManager.getInstance().getSisVoyageTableModel().addObserver(this);
		 buttonVyhledat.addActionListener(SisVoyageManager.getInstance().getSisVoyageTableModel());
		// Fields are filled only when the shipment has at least one conveyance and an item is
		// given; otherwise they keep whatever they held before. The item's Portvoyage is
		// dereferenced without a null check.
		if (ExportController.getShipment().getConveyances().size()>0 && item != null) {
			Portvoyage portvoyage = item.getPortvoyage();
			textFieldPortOfDeparture.setText(portvoyage.getPortofdeparture());
			textFieldSisshipno.setText(portvoyage.getSisshipno());
			textFieldVesselName.setText(portvoyage.getVesselname());
			textFieldVoyageNo.setText(portvoyage.getVoyageno());
			textFieldCallSign.setText(portvoyage.getCallsign());
			// Carrier text is shown as "name - code" only when both parts exist, e.g. ABC and 12
			// give "ABC - 12"; if either is null, setText(null) empties the field.
			textFieldCarrier.setText(portvoyage.getCarrierName() != null && portvoyage.getCarrierCode() != null? portvoyage.getCarrierName()+ " - "+ portvoyage.getCarrierCode(): null);
			textFieldShippingAgent.setText(portvoyage.getShippingagentName() != null && portvoyage.getShippinagentCode()!=null ? portvoyage.getShippingagentName() + " - " +portvoyage.getShippinagentCode():null);
			// Port of loading, discharge, Lloyds number, terminal and places come from the
			// Transport itself, the rest from its Portvoyage.
			textFieldPortOfLoading.setText(item.getPortofloading());
			textFieldPortOfDischarge.setText(item.getPortofdischarge());
			textFieldLloydsNo.setText(item.getLloydsno());
			textFieldTerminal.setText(item.getTerminal());
			textFieldPlaceOfDischarge.setText(item.getPlaceofdischarge());
			textFieldPlaceOfLoading.setText(item.getPlaceofloading());
			// A null ETD or ETA clears the picker too, so it does not keep its previous date.
			try {
				datePickerETD.setDate(portvoyage.getEtd());
			} catch (PropertyVetoException e) {
				// A vetoed date is logged and skipped, and the ETA below is still tried.
				logger.error(e,e);
			}
			try {
				datePickerETA.setDate(portvoyage.getEta());
			} catch (PropertyVetoException e) {
				logger.error(e,e);
			}
		}
		// Attached after the texts above are set, so filling the loading field here does not reach
		// the departure field through this listener; later edits, including those made by update,
		// do.
		textFieldPortOfLoading.getDocument().addDocumentListener(new ShareTextDocumentListener(textFieldPortOfDeparture));
	}

	@Override
	public void updateItem(Transport item) throws UpdateItemException  {
		// Carrier and shipping agent are not read back here, because their fields hold the
		// combined display text; update already stores their name and code on the Portvoyage.
		item.setPortofloading(textFieldPortOfLoading.getText());
		item.setPortofdischarge(textFieldPortOfDischarge.getText());
		item.setPlaceofdischarge(textFieldPlaceOfDischarge.getText());
		item.setPlaceofloading(textFieldPlaceOfLoading.getText());
		item.setLloydsno(textFieldLloydsNo.getText());
		item.setTerminal(textFieldTerminal.getText());
		// Like initUI, this expects the Transport to carry a non-null Portvoyage.
		Portvoyage portvoyage = item.getPortvoyage();
		portvoyage.setPortofdeparture(textFieldPortOfDeparture.getText());
		portvoyage.setSisshipno(textFieldSisshipno.getText());
		portvoyage.setVesselname(textFieldVesselName.getText());
		portvoyage.setVoyageno(textFieldVoyageNo.getText());
		portvoyage.setCallsign(textFieldCallSign.getText());
		// A picker with no date passes null through, clearing the stored ETD or ETA.
		portvoyage.setEtd(datePickerETD.getDate());
		portvoyage.setEta(datePickerETA.getDate());
	}

	@Override
	public void update(Observable o, Object arg) {
		
		// Other observables are ignored; from the SIS model the argument is cast to SisVoyage
		// without a check.
		if(o instanceof SisVoyageTableModel){
			SisVoyage sisVoyage = (SisVoyage) arg;
			Transport transport = null;
			// Carrier, agent and terminal go straight into the shipment's transport here, while
			// the other values reach the model only when updateItem later reads the fields.
			transport = ExportController.getShipment().vratTransport();
			transport.getPortvoyage().setCarrierName(sisVoyage.getCarrierName());
			transport.getPortvoyage().setCarrierCode(sisVoyage.getCarrierCode());
			// Built without the null check that initUI uses, so both parts are always joined with
			// " - ".
			textFieldCarrier.setText(sisVoyage.getCarrierName()+" - "+sisVoyage.getCarrierCode());
			transport.getPortvoyage().setShippingagentName(sisVoyage.getShippingAgentName());
			transport.getPortvoyage().setShippinagentCode(sisVoyage.getShippingAgentCode());
			textFieldShippingAgent.setText(sisVoyage.getShippingAgentName()+" - "+sisVoyage.getShippingAgentCode());
			transport.setTerminal(sisVoyage.getTerminal());
			textFieldTerminal.setText(sisVoyage.getTerminal());
			// The voyage's departure code fills the port of loading field, which in turn reaches
			// the departure field through the listener added in initUI; the arrival code fills
			// port of discharge.
			textFieldPortOfLoading.setText(sisVoyage.getPortOfDepartureCode());
			textFieldPortOfDischarge.setText(sisVoyage.getPortOfArrivalCode());
			textFieldSisshipno.setText(sisVoyage.getSisNo());
			textFieldVesselName.setText(sisVoyage.getVesselName());
			textFieldVoyageNo.setText(sisVoyage.getVoyageNo());
			// Both dates share one try, so a veto on ETD leaves ETA unchanged.
			try {
				datePickerETD.setDate(sisVoyage.getEts());
				datePickerETA.setDate(sisVoyage.getEta());
			} catch (PropertyVetoException e) {
				logger.error(e,e);
			}
		}
	}
}
