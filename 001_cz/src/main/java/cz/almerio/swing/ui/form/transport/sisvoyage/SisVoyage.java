/*
 * Holds one voyage row from the semicolon-separated voyage file and builds it from a raw line.
 * createFromLine splits the line and picks columns by the index constants. It then parses the
 * departure date, the arrival date and the IMO number, and passes everything to the private
 * constructor. A malformed line therefore ends in one of the three declared exceptions and never
 * yields a partly filled object. The search dialog reads the getters both directly and by property
 * name through BeanUtils.
 */
package cz.almerio.swing.ui.form.transport.sisvoyage;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;

public class SisVoyage {
	private static Logger logger = Logger.getLogger(SisVoyage.class);
	
	private String sisNo;
	private String vesselName;
	private String portOfArrivalName;
	private String portOfArrivalCode;
	private String shippingAgentName;
	private String shippingAgentCode;
	private String terminal;
	private Date ets;
	private Date eta;
	private String carrierName;
	private String carrierCode;
	private String voyageNo;
	private String shipType;
	private String nationality;
	private String portOfDepartureCode;
	/**
	 * Filled by Integer.parseInt, so an empty or non-numeric column rejects the whole line.
	 */
	private int imoNumber;
	
	/**
	 * Zero-based column positions in a line split on ';'. They are not in field order, and columns
	 * 6, 7, 9, 10, 12 and 20 are never read. The highest index, IMO_NUMBER at 21, means a usable
	 * line needs at least 22 columns.
	 */
	public static final int SIS_NO = 0;
	public static final int VESSEL_NAME = 1;
	public static final int PORT_OF_ARRIVAL_CODE = 2;
	public static final int PORT_OF_ARRIVAL_NAME = 3;
	public static final int SHIPPING_AGENT_NAME = 4;
	public static final int SHIPPING_AGENT_CODE = 18;
	public static final int TERMINAL = 5;
	public static final int ETS = 8;
	public static final int ETA = 11;
	public static final int CARRIER_NAME = 13;
	public static final int CARRIER_CODE = 19;
	public static final int VOYAGE_NO = 14;
	public static final int SHIP_TYPE = 15;
	public static final int NATIONALITY = 16;
	public static final int PORT_OF_DEPARTURE_CODE = 17;
	public static final int IMO_NUMBER = 21;

	/**
	 * Private, so createFromLine is the only way to build an instance. The parameters put the
	 * arrival code before the name, unlike the field declarations, and callers must pass them in
	 * that order.
	 */
	private SisVoyage(String sisNo, String vesselName,
			String portOfArrivalCode, String portOfArrivalName,
			String shippingAgentName, String shippingAgentCode,
			String terminal, Date ets, Date eta, String carrierName,
			String carrierCode, String voyageNo, String shipType,
			String nationality, String portOfDepartureCode, int imoNumber) {

		setSisNo(sisNo);
		setVesselName(vesselName);
		
		this.portOfArrivalCode = portOfArrivalCode;
		this.portOfArrivalName = portOfArrivalName;
		
		this.shippingAgentName = shippingAgentName;
		this.shippingAgentCode = shippingAgentCode;
		this.terminal = terminal;
		this.ets = ets;
		this.eta = eta;
		
		this.carrierName = carrierName;
		this.carrierCode = carrierCode;
		this.voyageNo = voyageNo;
		this.shipType = shipType;
		this.nationality = nationality;
		this.portOfDepartureCode = portOfDepartureCode;
		
		this.imoNumber = imoNumber;
	}

	public static SisVoyage createFromLine(String line) throws ArrayIndexOutOfBoundsException, ParseException, NumberFormatException {
		// A null line yields null rather than an exception.
		if (line == null)
			return null;
		
		// Dates are read as yyyyMMdd in the default time zone, so each parsed date is local
		// midnight of that day.
		DateFormat df = new SimpleDateFormat("yyyyMMdd");
		// String.split drops trailing empty strings. A line whose last columns are empty therefore
		// gives a shorter array, and indexing past its end throws ArrayIndexOutOfBoundsException.
		String[] fields = line.split(";");
		// The departure date is required: an empty or unparsable value throws ParseException and
		// the line is rejected.
		Date ets = df.parse(fields[SisVoyage.ETS]);
		Date eta = null;
		// The arrival date is optional; an empty column leaves eta null.
		if (fields[SisVoyage.ETA].length() > 0)
			eta = df.parse(fields[SisVoyage.ETA]);
		int imo = Integer.parseInt(fields[SisVoyage.IMO_NUMBER]);
		
		SisVoyage v = new SisVoyage(
				fields[SisVoyage.SIS_NO],
				fields[SisVoyage.VESSEL_NAME], 
				fields[SisVoyage.PORT_OF_ARRIVAL_CODE], 
				fields[SisVoyage.PORT_OF_ARRIVAL_NAME],
				fields[SisVoyage.SHIPPING_AGENT_NAME],
				fields[SisVoyage.SHIPPING_AGENT_CODE],
				fields[SisVoyage.TERMINAL],
				ets,
				eta,
				fields[SisVoyage.CARRIER_NAME],
				fields[SisVoyage.CARRIER_CODE],
				fields[SisVoyage.VOYAGE_NO],
				fields[SisVoyage.SHIP_TYPE],
				fields[SisVoyage.NATIONALITY],
				fields[SisVoyage.PORT_OF_DEPARTURE_CODE],
				imo
			);
		
		return v;
	}

	public String getSisNo() {
		return sisNo;
	}

	public void setSisNo(String sisNo) {
		this.sisNo = sisNo;
	}

	public String getVesselName() {
		return vesselName;
	}

	public void setVesselName(String vesselName) {
		this.vesselName = vesselName;
	}

	public String getPortOfArrivalCode() {
		return portOfArrivalCode;
	}

	public void setPortOfArrivalCode(String portOfArrivalCode) {
		this.portOfArrivalCode = portOfArrivalCode;
	}

	public String getPortOfArrivalName() {
		return portOfArrivalName;
	}

	public void setPortOfArrivalName(String portOfArrivalName) {
		this.portOfArrivalName = portOfArrivalName;
	}

	public String getShippingAgentName() {
		return shippingAgentName;
	}

	public void setShippingAgentName(String shippingAgentName) {
		this.shippingAgentName = shippingAgentName;
	}

	public String getShippingAgentCode() {
		return shippingAgentCode;
	}

	public void setShippingAgentCode(String shippingAgentCode) {
		this.shippingAgentCode = shippingAgentCode;
	}

	public String getTerminal() {
		return terminal;
	}

	public void setTerminal(String terminal) {
		this.terminal = terminal;
	}

	public Date getEts() {
		return ets;
	}

	public void setEts(Date ets) {
		this.ets = ets;
	}

	public Date getEta() {
		return eta;
	}

	public void setEta(Date eta) {
		this.eta = eta;
	}

	public String getCarrierName() {
		return carrierName;
	}

	public void setCarrierName(String carrierName) {
		this.carrierName = carrierName;
	}

	public String getCarrierCode() {
		return carrierCode;
	}

	public void setCarrierCode(String carrierCode) {
		this.carrierCode = carrierCode;
	}

	public String getVoyageNo() {
		return voyageNo;
	}

	public void setVoyageNo(String voyageNo) {
		this.voyageNo = voyageNo;
	}

	public String getShipType() {
		return shipType;
	}

	public void setShipType(String shipType) {
		this.shipType = shipType;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public String getPortOfDepartureCode() {
		return portOfDepartureCode;
	}

	public void setPortOfDepartureCode(String portOfDepartureCode) {
		this.portOfDepartureCode = portOfDepartureCode;
	}

	public int getImoNumber() {
		return imoNumber;
	}

	public void setImoNumber(int imoNumber) {
		this.imoNumber = imoNumber;
	}
	
	/**
	 * Returns eta in milliseconds since the epoch, or 0 when no arrival date was given, so a
	 * missing date compares as earlier than any date after 1970.
	 */
	public long getEtaTime() {
		if (eta != null)
			return eta.getTime();
		else
			return 0;
	}
}
