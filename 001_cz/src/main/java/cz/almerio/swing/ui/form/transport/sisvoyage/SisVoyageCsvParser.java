/*
 * Downloads the voyage file on each run call and keeps the parsed voyages in one shared instance
 * that the search dialog queries. The list starts empty, so getList returns nothing until run has
 * completed. parse clears the list and refills it line by line, logging and skipping each line
 * that SisVoyage rejects. getList either hands out that list itself or a fresh subset whose
 * departure time falls after the moment exactly one day before now.
 */
package cz.almerio.swing.ui.form.transport.sisvoyage;

import cz.almerio.swing.util.DialogHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Scanner;

import org.apache.log4j.Logger;

public class SisVoyageCsvParser {
	private Logger logger = Logger.getLogger(getClass());
	private List<SisVoyage> voyages = new ArrayList<SisVoyage>();
	
	private SisVoyageCsvParser() {
	}
	
	public static SisVoyageCsvParser getInstance() {
		return SingletonHolder.INSTANCE;
	}
	
	/**
	 * The holder class defers creating the instance until getInstance is first called.
	 */
	private static class SingletonHolder {
		private static final SisVoyageCsvParser INSTANCE = new SisVoyageCsvParser();
	}

	/**
	 * With true the internal list itself is returned, so callers see what the next parse puts in
	 * it. With false the cutoff is now minus 86,400,000 ms: a voyage departing at midnight
	 * yesterday is kept only until midnight today.
	 */
	public List<SisVoyage> getList(boolean showAllAvaibleVoyages) {
		if (showAllAvaibleVoyages)
			return voyages;
		
		long oneDay = 1000l * 60l * 60l * 24l;
		Date now = new Date();
		long time = now.getTime() - oneDay;
		List<SisVoyage> recentVoyages = new ArrayList<SisVoyage>();
		for (SisVoyage voyage : voyages) {
			if (voyage.getEts() != null) {
				if (voyage.getEts().getTime() > time) {
					recentVoyages.add(voyage);
				}
			}
		}
		return recentVoyages;
	}
	
	private void parse() throws MalformedURLException, IOException {
		logger.info("SisVoyageCsvParser.parse - starting");
		
		voyages.clear();
		// The address can be pointed elsewhere (e.g. a local copy) with -Dsis.csv.url=...
		InputStream input = new URL(System.getProperty("sis.csv.url", "https://www.dbh.de/codes.php?file=SISCSV.CSV")).openStream();
		Scanner scanner = new Scanner(input, "UTF-8");
		while (scanner.hasNextLine()) {
			String line = scanner.nextLine();
			
			try {
				SisVoyage voyage = SisVoyage.createFromLine(line);
				voyages.add(voyage);
			}
			catch (ArrayIndexOutOfBoundsException e) {
				logger.warn(e, e);
			}
			catch (ParseException e) {
				logger.warn(e, e);
			}
			catch (NumberFormatException e) {
				logger.warn(e, e);
			}
		}
		scanner.close();
		
		logger.info("SisVoyageCsvParser.parse - ending");
	}

	/**
	 * A bad address or a read failure is logged and shown in a dialog, then the process exits with
	 * status 0.
	 */
	public void run() {
		try {
			parse();
		}
		catch (MalformedURLException e) {
			logger.error(e, e);
			DialogHelper.error(e.getMessage());
			System.exit(0);
		}
		catch (IOException e) {
			logger.error(e, e);
			DialogHelper.error(e.getMessage());
			System.exit(0);
		}
	}
}
