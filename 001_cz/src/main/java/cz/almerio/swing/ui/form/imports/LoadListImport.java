/*
 * Reads the first sheet of an .xlsx load list with Apache POI and turns each data row into a
 * Shipment. Each Shipment gets one container, its declarations and goods items, a conveyance and,
 * when a voyage matches, a transport. All the work runs from the constructor:
 * loadShipmentsFromFile finds the header row and checks its column count, then walks the following
 * rows until a blank reference cell. For each row it calls loadGoods once per MRN and calls filter
 * to pick a voyage from the SisVoyageCsvParser list. Failures show a dialog and are stored in the
 * exception field, so callers read getLoadedShipments and getException after construction, and the
 * list may hold shipments built before a failure.
 */
package cz.almerio.swing.ui.form.imports;

import com.talravia.coollection.Coollection;

import cz.almerio.core.dao.ContainerisotypeDAO;
import cz.almerio.core.dao.ConveyancetypeDAO;
import cz.almerio.core.dao.CustomerDAO;
import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.dao.GoodscodeDAO;
import cz.almerio.core.dao.HnmtodacosygoodscodeDAO;
import cz.almerio.core.dao.OrdertypeDAO;
import cz.almerio.core.dao.PackagetypeDAO;
import cz.almerio.core.model.Container;
import cz.almerio.core.model.Containerisotype;
import cz.almerio.core.model.Conveyance;
import cz.almerio.core.model.Customer;
import cz.almerio.core.model.Declaration;
import cz.almerio.core.model.Goodscode;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Officer;
import cz.almerio.core.model.Ordertype;
import cz.almerio.core.model.Packagetype;
import cz.almerio.core.model.Portvoyage;
import cz.almerio.core.model.Shipment;
import cz.almerio.core.model.Transport;
import cz.almerio.swing.ui.form.transport.sisvoyage.SisVoyage;
import cz.almerio.swing.ui.form.transport.sisvoyage.SisVoyageCsvParser;
import cz.almerio.swing.ui.login.LoginHolder;
import cz.almerio.swing.util.DialogHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * Each instance parses one file once; the shipment list and the recorded exception belong to that
 * single run.
 */
public class LoadListImport {

	private File loadlistFile;
	/**
	 * Filled in row order and keeps the shipments built so far even when the import stops early on
	 * an error.
	 */
	private List<Shipment> loadedShipments = new ArrayList<Shipment>();
    /**
     * Stays null after a run that ended at the blank end row or at the last sheet row; set when
     * the column check fails or an exception reaches the outer catch.
     */
    private Exception exception;

    /**
     * Field initializers run before the constructor body, so these DAOs are ready when the
     * constructor starts the import.
     */
    private ContainerisotypeDAO containerisotype = DAOFactory.getInstance().getContainerisotypeDAO();
    private ConveyancetypeDAO conveyancetypeDAO = DAOFactory.getInstance().getConveyancetypeDAO();
    private OrdertypeDAO ordertypeDAO = DAOFactory.getInstance().getOrdertypeDAO();
    private CustomerDAO customerDAO = DAOFactory.getInstance().getCustomerDAO();
    private GoodscodeDAO goodscodeDAO = DAOFactory.getInstance().getGoodscodeDAO();
    private PackagetypeDAO packagetypeDAO = DAOFactory.getInstance().getPackagetypeDAO();
    private HnmtodacosygoodscodeDAO hnmtodacosygoodscodeDAO = DAOFactory.getInstance().getHnmtodacosygoodscodeDAO();
    
    // Expected number of columns used for validation of the correctness
    // of the input file (this number or one less is accepted).
    private static int noOfValidCols = 38;
    
	/**
	 * Parsing happens here synchronously, so constructing the object performs database lookups and
	 * may show dialogs; results are read afterwards through the getters.
	 */
	public LoadListImport(File _file) {
		loadlistFile = _file;
		loadShipmentsFromFile();
	}
	
	/**
	 * Returns the field itself, not a copy; it may be partial when getException is non-null.
	 */
	public List<Shipment> getLoadedShipments() {
		return loadedShipments;
	}

    /**
     * Two variables drive the row loop: dataSectorHasBeenReached turns on after a valid header row
     * and stops the import at the first blank reference cell, and indexofShipment numbers only
     * rows that become shipments.
     */
    private void loadShipmentsFromFile() {
    	Boolean dataSectorHasBeenReached = false;
    	Integer indexofShipment = 1;
        try {
            FileInputStream file = new FileInputStream(loadlistFile);
            // The shipment number prefix is the file name up to its first dot, e.g. load.v2.xlsx
            // gives load; a name without a dot makes indexOf return -1, the substring throws, and
            // the generic catch reports it before any row is read.
            String fileName = loadlistFile.getName().substring(0, loadlistFile.getName().indexOf("."));
 
            XSSFWorkbook workbook = new XSSFWorkbook(file);

            // Only the first sheet is read; any other sheets are ignored.
            XSSFSheet sheet = workbook.getSheetAt(0);
            Iterator<Row> rowIterator = sheet.iterator();
            while (rowIterator.hasNext()) {
                Row row = rowIterator.next();
                try {
                	// Forcing the cell to string type lets numeric and text cells be compared as
                	// text; a row without a first cell throws here, and the catches below swallow
                	// it, so such rows pass straight to the data-section check.
                	row.getCell(0).setCellType(Cell.CELL_TYPE_STRING);
                	String value = row.getCell(0).getStringCellValue().trim();


					// The header row is recognised only by its trimmed first cell equal to W.O.;
					// rows before it are skipped.
					if (value.equals("W.O.")) {
						Iterator<Cell> cellIterator = row.cellIterator();

						// Counts the cells POI holds for the header row, which means defined cells
						// rather than the last column index, so undefined blank cells do not
						// count.
						int noOfCols = 0;
						while (cellIterator.hasNext()) {
							noOfCols++;
							cellIterator.next();
						}
						// With the limit of 38, header rows of 37 or 38 cells start the data
						// section; any other count shows a dialog, records the exception and ends
						// the import.
						if (noOfCols == noOfValidCols || noOfCols == noOfValidCols - 1) {
							dataSectorHasBeenReached = true;
							//Go to the row where the data is written
							row = rowIterator.next();
						} else {
							DialogHelper.info("Soubor pro import (load list) - je pravděpodobně špatně formátovaný, měl by mít " + noOfValidCols + " nebo " + (noOfValidCols -1) + " sloupečků, ale má jich " + noOfCols + ".");
							setException(new Exception("Wrong input file format (no of colums)"));
							return;
						}
					}
					
					//Is reached alternative end of file (EOF) -> an empty line
                	row.getCell(2).setCellType(Cell.CELL_TYPE_STRING);
                	// In the data section a blank reference cell marks the end of the list, so the
                	// file is closed and the method returns. The row right after the header also
                	// passes through this check, so an empty first data row ends the import with
                	// no shipments.
                	if (dataSectorHasBeenReached && row.getCell(2).getStringCellValue().trim().equals("")) {
                		dataSectorHasBeenReached = false;
                		file.close();
                		return;
                	}
                	
 				} catch (NullPointerException e) {
				} catch (Exception e) {
				}

                //When the data sector has been reached new Shipment is created
                if (dataSectorHasBeenReached) {

                	// Cell indexes are zero-based, so this is the third spreadsheet column; a
                	// missing reference cell also ends the list, checked again here because
                	// exceptions in the block above are swallowed.
                	if (row.getCell(2) == null) {
                		file.close();
                		return;
                	}
                	row.getCell(2).setCellType(Cell.CELL_TYPE_STRING);
                	String referenceNumber = row.getCell(2).getStringCellValue().trim();
                	//ignore empty reference number row
                	//or the row which has zero in column 5
                	System.out.println("ref number "+referenceNumber);
					// Rows with an empty reference or a zero in column 5 are skipped without using
					// up a shipment number. Column 5 is read as a number, and this code is outside
					// the inner try, so any exception from here on reaches the outer catch and
					// stops the whole import.
					if (referenceNumber.equals("") || row.getCell(5).getNumericCellValue() == 0) {
                		continue;
                	}
                	
                	//create new shipment
                	Shipment shipment = new Shipment();
                	
                	//create container within shipment
                	Container container = new Container();
                	container.setShipment(shipment);
					row.getCell(13).setCellType(Cell.CELL_TYPE_STRING);
                	container.setContainerno(row.getCell(13).getStringCellValue().trim());
                	row.getCell(3).setCellType(Cell.CELL_TYPE_STRING);
                	// Only the exact trimmed texts F and Full mark the container as loaded ('1');
                	// any other text, including lowercase f, gives '0'.
                	container.setLoadstatus((row.getCell(3).getStringCellValue().trim().equals("F") || row.getCell(3).getStringCellValue().trim().equals("Full") ) ? '1' : '0');
                	container.setShippersowned(false);
                	// Columns 4 and 6 are scaled by 1000, e.g. a cell value of 12.5 is stored as
                	// 12500.0.
                	container.setGrossweight((float)row.getCell(4).getNumericCellValue() * 1000);
                	container.setTaraweight((float)row.getCell(6).getNumericCellValue() * 1000);
                	container.setManifestposno("2222");
                	container.setContainerstatus('E');
                	row.getCell(10).setCellType(Cell.CELL_TYPE_STRING);
                	String containerIso = row.getCell(10).getStringCellValue().trim();
                	try {
                		DetachedCriteria detachedCriteria = DetachedCriteria
                				.forClass(Containerisotype.class);
                		// The lookup uses characters 2 and 3 of the ISO code, e.g. 45G1 gives G1.
                		// A code shorter than four characters or no matching row throws, and the
                		// catch below warns but keeps the shipment, leaving the container without
                		// ISO type or type code.
                		detachedCriteria.add(Restrictions.eq("code", containerIso.substring(2, 4) ));
                		container.setContainerisotype(containerisotype.findByCriteria(detachedCriteria).get(0));
                		container.setContainertypecode(containerIso);
                	} catch (Exception e) {
                		//not that bad we can still import the shipment, but we need to warn the user
                		DialogHelper.info("Pro kontejner "+referenceNumber+" - ne nepodařilo najít odpovídající kontejner - ten nebude v zásilce uveden.");

                	}

                	Set<Goodsitem> goodsitems = new HashSet<Goodsitem>();
                	Set<Declaration> declarations = new HashSet<Declaration>();
    				row.getCell(17).setCellType(Cell.CELL_TYPE_STRING);
                	// Column 17 holds one or more comma-separated MRNs; each MRN yields a goods
                	// item, and the per-item values in columns 18, 19, 20, 22, 23 and 25 are split
                	// on // in the same order.
                	String MRNs = row.getCell(17).getStringCellValue().trim();
                	if (MRNs != null) {
                		String [] mrns = MRNs.split(",");
                		
                		// One map is reused for every MRN. Each pass overwrites all six keys, so
                		// no value carries over from a previous item, and loadGoods relies on UN,
                		// Class and Desc always being present.
                		HashMap<String, String> mrnsparams = new HashMap<String, String>();
                		row.getCell(18).setCellType(Cell.CELL_TYPE_STRING);
                		row.getCell(19).setCellType(Cell.CELL_TYPE_STRING);
                		row.getCell(20).setCellType(Cell.CELL_TYPE_STRING);
                		row.getCell(22).setCellType(Cell.CELL_TYPE_STRING);
                		row.getCell(23).setCellType(Cell.CELL_TYPE_STRING);
                		row.getCell(24).setCellType(Cell.CELL_TYPE_STRING);
                		row.getCell(25).setCellType(Cell.CELL_TYPE_STRING);
                		
                		// With several MRNs, the i-th // segment of each column belongs to the
                		// i-th MRN, e.g. MRNs A,B with colli 3//5 give items 1 and 2 with 3 and 5
                		// pieces. A shorter list throws on the missing index, and the catch stores
                		// an empty string instead.
                		if (mrns.length > 1) {
                			String[] nhms = null, collis = null, colliBrutto = null, uns = null, classes = null, descs = null;
                			if (row.getCell(18).getStringCellValue() != null) {
                				nhms = row.getCell(18).getStringCellValue().split("//");
                			}
                			if (row.getCell(19).getStringCellValue() != null) {
                				collis = row.getCell(19).getStringCellValue().split("//");
                			}
                			if (row.getCell(20).getStringCellValue() != null) {
                				colliBrutto = row.getCell(20).getStringCellValue().split("//");
                			}
                			if (row.getCell(22).getStringCellValue() != null) {
                				uns = row.getCell(22).getStringCellValue().split("//");
                			}
                			if (row.getCell(23).getStringCellValue() != null) {
                				classes = row.getCell(23).getStringCellValue().split("//");
                			}
                			if (row.getCell(25).getStringCellValue() != null) {
                				descs = row.getCell(25).getStringCellValue().split("//");
                			}
                			
                			for (int i = 0; i < mrns.length; i++) {
                				try { mrnsparams.put("NHM",nhms[i].trim()); } catch (Exception e) { mrnsparams.put("NHM", ""); }
                				try { mrnsparams.put("Colli", collis[i].trim()); } catch (Exception e) { mrnsparams.put("Colli", "");}
                    			try { mrnsparams.put("ColliBrutto", colliBrutto[i].trim());}catch (Exception e) { mrnsparams.put("ColliBrutto", "");}
                    			try {mrnsparams.put("UN", uns[i].trim());}catch (Exception e) { mrnsparams.put("UN", "");}
                    			try{mrnsparams.put("Class", classes[i].trim());}catch (Exception e) { mrnsparams.put("Class", "");}
                    			try{mrnsparams.put("Desc", descs[i].trim());}catch (Exception e) { mrnsparams.put("Desc", "");}
                				loadGoods(declarations, shipment, mrns[i].trim(), row, goodsitems, container, i+1, mrnsparams);
                			}
                		} else {
            				// With a single MRN only the first // segment of each column is used;
            				// further segments are dropped.
            				mrnsparams.put("NHM",row.getCell(18).getStringCellValue().split("//")[0].trim());
                			mrnsparams.put("Colli",row.getCell(19).getStringCellValue().split("//")[0].trim());
                			mrnsparams.put("ColliBrutto", row.getCell(20).getStringCellValue().split("//")[0].trim());
                			mrnsparams.put("UN", row.getCell(22).getStringCellValue().split("//")[0].trim());
                			mrnsparams.put("Class", row.getCell(23).getStringCellValue().split("//")[0].trim());
                			mrnsparams.put("Desc", row.getCell(25).getStringCellValue().split("//")[0].trim());
                			
                			loadGoods(declarations, shipment, MRNs.trim(), row, goodsitems, container, 1, mrnsparams);
                		}
                	}
                	// All goods items of the row hang on its single container; their links to
                	// declarations are set inside loadGoods.
                	container.setGoodsitems(goodsitems);
                	
                	//in the case of this import we always have this ordertype
                	DetachedCriteria crit = DetachedCriteria.forClass(Ordertype.class).add(Restrictions.eq("bhtcode", "125"));
                	// get(0) needs at least one matching order type; an empty result throws and
                	// the outer catch ends the import.
                	List<Ordertype> list = ordertypeDAO.findByCriteria(crit);
                	shipment.setOrdertype(list.get(0));
                	shipment.setSenttobht((short)0);
                	
                	//the customer with id 15 is always used for this import
                	Customer customer = customerDAO.findById(15, true);
                	shipment.setCustomer(customer);
                	shipment.setLastopened(new Date());
                	// The logged-in officer is recorded both as owner and as last opener of every
                	// imported shipment.
                	Officer officer = LoginHolder.getLoggedOfficer();
                	shipment.setOfficerByOfficer(officer);
                	shipment.setOfficerByLastopenedby(officer);

                	// Indexes under 10 are padded to two digits, e.g. file load with index 3 gives
                	// load-03, while 12 gives load-12 and 100 gives load-100; customer reference
                	// and shipment number get the same value.
                	shipment.setCustomerref(fileName + "-" + (indexofShipment.toString().length() == 1 ? "0" + indexofShipment.toString() : indexofShipment.toString()));
                	shipment.setShipmentno(fileName + "-" + (indexofShipment.toString().length() == 1 ? "0" + indexofShipment.toString() : indexofShipment.toString()));
                	shipment.setImported(true);

                	Set<Container> containers = new HashSet<Container>();
                	containers.add(container);
                	shipment.setContainers(containers);
                	shipment.setDeclarations(declarations);

    				row.getCell(34).setCellType(Cell.CELL_TYPE_STRING);
    				row.getCell(35).setCellType(Cell.CELL_TYPE_STRING);
    				row.getCell(31).setCellType(Cell.CELL_TYPE_STRING);
    				// Columns 34, 35 and 31 are passed to filter as destination port code,
    				// destination port name and vessel name; only the first candidate returned is
    				// used.
    				List<SisVoyage> sisVoyages = filter(row.getCell(34).getStringCellValue().trim(), row.getCell(35).getStringCellValue().trim(), row.getCell(31).getStringCellValue().trim());
                	// Without a voyage match the shipment gets no transports but is still added to
                	// the list.
                	if (sisVoyages != null && sisVoyages.size() > 0) {
                		SisVoyage sisVoyage = sisVoyages.get(0);
                		Portvoyage portvoyage = new Portvoyage();
                		portvoyage.setPortofdeparture(sisVoyage.getPortOfDepartureCode());
                		portvoyage.setSisshipno(sisVoyage.getSisNo());
                		portvoyage.setVesselname(sisVoyage.getVesselName());
                		portvoyage.setVoyageno(sisVoyage.getVoyageNo());
                		portvoyage.setEtd(sisVoyage.getEts());
                		portvoyage.setEta(sisVoyage.getEta());
                		portvoyage.setCarrierName(sisVoyage.getCarrierName());
                		portvoyage.setCarrierCode(sisVoyage.getCarrierCode());
                		portvoyage.setShippingagentName(sisVoyage.getShippingAgentName());
                		portvoyage.setShippinagentCode(sisVoyage.getShippingAgentCode());
                		portvoyage.setCallsign("");
                		
                		Transport transport = new Transport();
                		transport.setTerminal(sisVoyage.getTerminal());
                		transport.setPortofloading(sisVoyage.getPortOfDepartureCode());
                		transport.setPortofdischarge(sisVoyage.getPortOfArrivalCode());
                		transport.setShipment(shipment);
                		transport.setPortvoyage(portvoyage);
                		transport.setPlaceofdischarge("");
                		transport.setPlaceofloading("");
                		transport.setLloydsno("");
                		
                		Set<Transport> transports = new HashSet<Transport>();
                		transports.add(transport);
                		shipment.setTransports(transports);
                	}
                	
                	//create a conveyance with conveyancetype id 1
                	Conveyance conveyance = new Conveyance();
                	row.getCell(9).setCellType(Cell.CELL_TYPE_STRING);
                	conveyance.setValue1(row.getCell(9).getStringCellValue().trim());
                	conveyance.setConveyancetype(conveyancetypeDAO.findById(1, false));
                	conveyance.setShipment(shipment);
                	conveyance.setId(0);
                	// The code requires a new Shipment to already expose a conveyances collection
                	// to add to.
                	shipment.getConveyances().add(conveyance);
                	
                	loadedShipments.add(shipment);
                	// Incremented only after a shipment is added, so skipped rows leave no gaps in
                	// the numbering.
                	indexofShipment++;
                	
                }
            }

            // Reached only when the sheet runs out of rows before a blank end row appears.
            file.close();
        } catch (FileNotFoundException e) {
        	DialogHelper.info("Soubor pro import (load list) - " + loadlistFile.getAbsolutePath() + " - nebyl nalezen. Zkuste jej vyhledat znovu.");
        	setException(e);
        } catch (IOException e) {
        	DialogHelper.info("Při čtení soubrou pro import zásilek nastala chyba (soubor je možná poškozen či obsahuje neočekávaná data). Zkuste jej vyhledat znovu.");
        	setException(e);
        } catch (Exception e) {
			// Runtime failures such as a missing required cell, an empty lookup result or a wrong
			// cell type all end here; shipments built before the failure remain in
			// loadedShipments.
			DialogHelper.info("Při čtení soubrou pro import zásilek nastala chyba (soubor je možná poškozen či obsahuje neočekávaná data). Kontaktuje nás prosím 123 456 789.");
        	setException(e);

        }
    }
    
    
    /**
     * Narrows the voyage list in up to four passes, each run only if the earlier ones found
     * nothing. The passes try all three values in full, then the first words of vessel and port
     * name, then the vessel name against ever shorter prefixes of the port code, and finally the
     * first words without the port code. Every pass also requires the fixed carrier name and
     * excludes the two fixed terminal codes.
     */
    private List<SisVoyage> filter(String destinationPortCode, String destinationPortName, String vesselname) {
    	List<SisVoyage> sisVoyages = null;
    	List<SisVoyage> sisVoyagesReturn = new ArrayList<SisVoyage>();
		//first obligatory criteria are destination port (code and name), vessel name and carrier
    	sisVoyages =  Coollection
    			.from(SisVoyageCsvParser.getInstance().getList(true))
    			.where("vesselName", Coollection.contains(vesselname))
    			.and("portOfArrivalName", Coollection.contains(destinationPortName))
    			.and("portOfArrivalCode", Coollection.contains(destinationPortCode))
    			.and("terminal", Coollection.not(Coollection.contains("PGV")))
    			.and("terminal", Coollection.not(Coollection.contains("CTW")))
    			.and("carrierName", Coollection.contains("MAERSK"))
    			.all();

    	
    	if (sisVoyages == null || sisVoyages.size() == 0) {
    		//refilter with only the first word of the vessel name and port name
    		sisVoyages = Coollection.from(SisVoyageCsvParser.getInstance().getList(true))
    				.where("vesselName", Coollection.contains(vesselname.substring(0, vesselname.indexOf(" ") != -1 ? vesselname.indexOf(" ") : vesselname.length() )))
    				.and("portOfArrivalName", Coollection.contains(destinationPortName.substring(0, destinationPortName.indexOf(" ") != -1 ? destinationPortName.indexOf(" ") : destinationPortName.length() )))
    				.and("portOfArrivalCode", Coollection.contains(destinationPortCode))
    				.and("terminal", Coollection.not(Coollection.contains("PGV")))
    				.and("terminal", Coollection.not(Coollection.contains("CTW")))
    				.and("carrierName", Coollection.contains("MAERSK"))
    				.all();

    	}
    	
    	//remove the last character until the list of possibilities will not be empty
    	String portCode = destinationPortCode;
    	// When this first word equals the carrier name, ignoring case, the remainder from the
    	// first space onward is used instead and trimmed in the query. A name that starts with a
    	// space gives an empty first word, which is replaced by the full name below.
    	String vesselName = vesselname.substring(0, vesselname.indexOf(" ") != -1 ? vesselname.indexOf(" ") : vesselname.length() );
    	if (vesselName.equalsIgnoreCase("MAERSK")) {
    		//when the first word is the carrier name, the rest of the vessel name is used
    		vesselName = vesselname.substring(vesselname.indexOf(" ") != -1 ? vesselname.indexOf(" ") : 0, vesselname.length());
    	}
    	if (vesselName.equals("")) vesselName = vesselname;
    	// Each pass queries with the current port code and then drops its last character, so a
    	// six-character code ABCDEF is tried as ABCDEF and ABCDE. Codes of four characters or
    	// fewer skip this pass entirely, and the loop stops as soon as a pass finds something.
    	while (portCode.length() > 4) {
    		if (sisVoyages == null || sisVoyages.size() == 0) {
        		sisVoyages = 
        				Coollection.from(SisVoyageCsvParser.getInstance().getList(true))
        				.where("vesselName", Coollection.contains(vesselName.trim()))
        				.and("portOfArrivalCode", Coollection.contains(portCode.trim()))
        				.and("terminal", Coollection.not(Coollection.contains("PGV")))
        				.and("terminal", Coollection.not(Coollection.contains("CTW")))
        				.and("carrierName", Coollection.contains("MAERSK"))
        				.all();
    			portCode = portCode.substring(0, portCode.length() - 1);
    		} else {
    			break;
    		}
    		
    	}
    	
    	
    	if (sisVoyages == null || sisVoyages.size() == 0) {
    		//refilter without the port code
    		sisVoyages = Coollection.from(SisVoyageCsvParser.getInstance().getList(true))
    				.where("vesselName", Coollection.contains(vesselname.substring(0, vesselname.indexOf(" ") != -1 ? vesselname.indexOf(" ") : vesselname.length() )))
    				.and("portOfArrivalName", Coollection.contains(destinationPortName.substring(0, destinationPortName.indexOf(" ") != -1 ? destinationPortName.indexOf(" ") : destinationPortName.length() )))
    				.and("terminal", Coollection.not(Coollection.contains("PGV")))
    				.and("terminal", Coollection.not(Coollection.contains("CTW")))
    				.and("carrierName", Coollection.contains("MAERSK"))
    				.all();

    	}
    	
    	
    	// The final list keeps only voyages whose number has at most six characters and whose ETS
    	// is unset or not yet past. For example, an ETS an hour ago is dropped and one an hour
    	// ahead is kept. The returned list is never null but may be empty.
    	if (sisVoyages != null) {
        	Date now = new Date();
        	for (int i = 0; i < sisVoyages.size(); i++) {
        		if (sisVoyages.get(i).getVoyageNo().length() > 6) continue;
				if (sisVoyages.get(i).getEts() == null || sisVoyages.get(i).getEts().getTime() >= now.getTime()) {
    				sisVoyagesReturn.add(sisVoyages.get(i));
    			}
    		}
    	}
    	
    	return sisVoyagesReturn;
    	
	}
    
    
    /**
     * Builds one goods item for one MRN and adds it to goodsitems. A declaration is created and
     * linked only when the MRN has at most 18 characters; otherwise the item has none. The goods
     * code comes from the NHM mapping or a fixed fallback code, and the package type is the one
     * with a fixed code.
     */
    private void loadGoods(Set<Declaration> declarations, Shipment shipment, String mrn, Row row, Set<Goodsitem> goodsitems, Container container, int itemSqNumber, HashMap<String, String> mrnsparams) {

       	Declaration declaration = new Declaration();
       	if (mrn.trim().length() <= 18) {
       		declaration.setMrn(mrn.trim());
       		declaration.setShipment(shipment);
       		declaration.setComplete(true);
           	declarations.add(declaration);
       	}
    	
    	Goodsitem goodsitem = new Goodsitem();
    	goodsitem.setItemseqno(itemSqNumber);
        try {
        	// Weight and piece count share one try, so an unparsable ColliBrutto, e.g. an empty
        	// string, also leaves pieces unset.
        	goodsitem.setGrossweight(Float.parseFloat(mrnsparams.get("ColliBrutto")));
        	goodsitem.setPieces(Integer.parseInt(mrnsparams.get("Colli")));
    	} catch (Exception e) {
    	}
    	
    	if (mrn.trim().length() <= 18) {
    		goodsitem.setDeclaration(declaration);
    	}
    	
    	Goodscode goodscode = null;
    	if (mrnsparams.get("NHM") != null && mrnsparams.get("NHM").trim().length() >= 4) {
    		// Only the first four characters of the NHM code are used for the lookup; a code
    		// shorter than four skips the lookup and uses the fallback below.
    		String HMNCode = mrnsparams.get("NHM").trim().substring(0, 4);
    		goodscode = hnmtodacosygoodscodeDAO.getGodsCodeForGivenHNMType(HMNCode);
    	}
    	if (goodscode == null) {
    		DetachedCriteria detachedCriteria = DetachedCriteria.forClass(Goodscode.class);
    		detachedCriteria.add(Restrictions.eq("code", "0003"));
    		// The fallback needs the fixed goods code to exist; get(0) on an empty result throws,
    		// which the caller's outer catch turns into an aborted import.
    		goodscode = goodscodeDAO.findByCriteria(detachedCriteria).get(0);
    	}
    	
    	goodsitem.setGoodscode(goodscode);
    	DetachedCriteria detachedCriteriaPackageType = DetachedCriteria.forClass(Packagetype.class);
    	detachedCriteriaPackageType.add(Restrictions.eq("code", "PK"));
    	goodsitem.setPackagetype(packagetypeDAO.findByCriteria(detachedCriteriaPackageType).get(0));
    	goodsitem.setShortage(false);
        goodsitem.setContainer(container);
        goodsitem.setComplete(true);
        goodsitem.setEmsfire("");
        goodsitem.setEmsspill("");
        // An empty UN value gives null; otherwise the number gets a UN prefix, e.g. 1203 becomes
        // UN1203.
        goodsitem.setDguncode(mrnsparams.get("UN").trim().equals("") ? null : "UN"+mrnsparams.get("UN").trim());
        // Class values longer than four characters are cut to four and then trimmed, e.g. 2.1
        // (gas) becomes 2.1; the length is measured before trimming.
        goodsitem.setDgclass(mrnsparams.get("Class").trim().equals("") ? null : (mrnsparams.get("Class").length() > 4 ? mrnsparams.get("Class").substring(0, 4).trim() : mrnsparams.get("Class").trim()));
        goodsitem.setDgdescription(mrnsparams.get("Desc").trim());
		row.getCell(26).setCellType(Cell.CELL_TYPE_STRING);
        // Only an exact Y, untrimmed, marks a marine pollutant; y or a padded Y give false.
        if (row.getCell(26).getStringCellValue().equals("Y")) {
        	goodsitem.setMarinepolutant(true);
        } else {
        	goodsitem.setMarinepolutant(false);
        }
        
        String flashPoint= "";
		row.getCell(29).setCellType(Cell.CELL_TYPE_STRING);
        // Text before the degree sign is kept, e.g. 23°C becomes 23; a value without a degree
        // sign, or starting with one, is kept whole after trimming.
        if (row.getCell(29).getStringCellValue().indexOf("°") > 0) {
        	flashPoint = row.getCell(29).getStringCellValue().trim().substring(0, row.getCell(29).getStringCellValue().indexOf("°"));
        } else {
        	flashPoint =  row.getCell(29).getStringCellValue().trim();
        }
        goodsitem.setFlashpoint(flashPoint);

        
        goodsitems.add(goodsitem);
	}
    
    //returns index of shipment
    private int doesShipmentWithGivenReferenceNumberExists(String reference) {
    	// Walks loadedShipments in insertion order and compares shipment numbers ignoring case, so
    	// load-01 matches LOAD-01. It returns the position of the first match, or -1 when there is
    	// none.
    	Iterator<Shipment> it = loadedShipments.iterator();
    	int index = 0;
    	while (it.hasNext()) {
    		Shipment temp = it.next();
    		if (temp.getShipmentno().equalsIgnoreCase(reference)) {
    			return index;
    		}
    		index++;
    	}
    	
    	return -1;
    }
    
    /**
     * Returns the failure recorded during the constructor's run, or null if none was recorded;
     * check it before relying on getLoadedShipments.
     */
    public Exception getException() {
		return exception;
	}

	/**
	 * Called by the import on each reported failure; a later call replaces any earlier value.
	 */
	public void setException(Exception exception) {
		this.exception = exception;
	}
}
