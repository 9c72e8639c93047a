/*
 * Offers a two-tab dialog for choosing a port of arrival from the voyages loaded by
 * SisVoyageCsvParser, with one tab matching on the port code and one on the port name. Each tab
 * wraps a table model in a SearchingPanel2. A model's filter pulls the voyage list from the parser
 * singleton, keeps the voyages whose chosen property starts with the typed text, drops repeated
 * port names and sorts the rest. The shared check box is read at every filter call, so its current
 * state picks between all voyages and the recent subset. Observers added to the dialog go to both
 * models.
 */
package cz.almerio.swing.ui.form.transport.sisvoyage;

import cz.almerio.swing.ui.form.searching2.AbstractSearchableTableModel2;
import cz.almerio.swing.ui.form.searching2.AbstractSearchingDialog2;
import cz.almerio.swing.ui.form.searching2.SearchingPanel2;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Observer;

import javax.swing.JCheckBox;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.log4j.Logger;

public class PortOfArrivalSearchingDialog2 extends AbstractSearchingDialog2 {
	private AbstractSearchableTableModel2 byCodeSearchableModel;
	private AbstractSearchableTableModel2 byNameSearchableModel;
	private JCheckBox checkBox;

	public PortOfArrivalSearchingDialog2(JCheckBox checkBox) {
		super();
		
		// Kept so that the models read the box's state when they filter, not its state when the
		// dialog was built.
		this.checkBox = checkBox;
		
		byCodeSearchableModel = new PortOfArrivalCodeSearchableModel();
		byNameSearchableModel = new PortOfArrivalNameSearchableModel();
		
		repaint();
		revalidate();
		
		searchingTabbedPanel.addTab("Code", new SearchingPanel2(this, byCodeSearchableModel));
		searchingTabbedPanel.addTab("Name", new SearchingPanel2(this, byNameSearchableModel));
		
		repaint();
		revalidate();
	}
	
	/**
	 * Registers the observer on both tab models, so it hears from whichever tab's model notifies;
	 * the dialog itself keeps no observers.
	 */
	@Override
	public void addObserver(Observer o) {
		byCodeSearchableModel.addObserver(o);
		byNameSearchableModel.addObserver(o);
	}

	public class PortOfArrivalCodeSearchableModel extends
			AbstractSearchableTableModel2<SisVoyage> {
		private Logger logger = Logger.getLogger(getClass());
		
		public PortOfArrivalCodeSearchableModel() {
			super("code", new String[]{"Code", "Name"});
		}
		
		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {
			SisVoyage pom = list.get(rowIndex);
			
			// Only columns 0 and 1 exist, matching the two header names; any other index is logged
			// and gives an empty cell.
			switch (columnIndex) {
			case 0:
				return pom.getPortOfArrivalCode();
			case 1:
				return pom.getPortOfArrivalName();
			default:
				logger.warn("Neznamy pripad.");
				return null;
			}
		}
		
		@Override
		public void filter(String startsWith) {
			// Upper-casing both the prefix and the property makes the match ignore case, so typing
			// "de" matches the code "DEHAM". The list must be replaced before the loop, because
			// pridatDoListu checks for duplicates against it.
			startsWith = startsWith.toUpperCase();
			list = new ArrayList<SisVoyage>();
			
			for (SisVoyage voyage : SisVoyageCsvParser.getInstance().getList(checkBox.isSelected())) {
				String s;
				try {
					// The property is read by name through BeanUtils, which calls
					// getPortOfArrivalCode; a reflection failure is logged and that voyage is
					// skipped.
					s = BeanUtils.getProperty(voyage, "portOfArrivalCode").toUpperCase();
					if (s.startsWith(startsWith)) {
						// Although this tab matches on the code, duplicates are judged by arrival
						// port name, so only the first voyage in parser order for each name is
						// kept; three voyages to the same port give one row.
						if (pridatDoListu(voyage.getPortOfArrivalName())) {
							list.add(voyage);
						}
					}
				} catch (IllegalAccessException e) {
					logger.error(e);
				} catch (InvocationTargetException e) {
					logger.error(e);
				} catch (NoSuchMethodException e) {
					logger.error(e);
				}
			}
			
			// Rows are ordered by code with String.compareTo, which compares character values, so
			// upper-case codes sort before lower-case ones.
			Collections.sort(list, new PortOfArrivalCodeComparator());
		}

		/**
		 * Returns true when no voyage already in list has this arrival port name; this is a linear
		 * scan over the current result.
		 */
		private boolean pridatDoListu(String portOfArrivalName) {
			for (SisVoyage voyage : list) {
				if (voyage.getPortOfArrivalName().equals(portOfArrivalName)) {
					return false;
				}
			}
			return true;
		}
	}
	
	public class PortOfArrivalNameSearchableModel extends AbstractSearchableTableModel2<SisVoyage> {
		private Logger logger = Logger.getLogger(getClass());
		
		public PortOfArrivalNameSearchableModel() {
			super("name", new String[]{"Code", "Name"});
			
			
			repaint();
			revalidate();
		}
		
		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {
			SisVoyage pom = list.get(rowIndex);
			
			switch (columnIndex) {
			case 0:
				return pom.getPortOfArrivalCode();
			case 1:
				return pom.getPortOfArrivalName();
			default:
				logger.warn("Neznamy pripad.");
				return null;
			}
		}
		
		@Override
		public void filter(String startsWith) {
			startsWith = startsWith.toUpperCase();
			list = new ArrayList<SisVoyage>();
			
			// As in the code tab, the check box decides whether all voyages or only those with a
			// recent departure date are searched.
			for (SisVoyage voyage : SisVoyageCsvParser.getInstance().getList(checkBox.isSelected())) {
				String s;
				try {
					// Same steps as the code tab, except that the prefix is matched against the
					// port name.
					s = BeanUtils.getProperty(voyage, "portOfArrivalName").toUpperCase();
					if (s.startsWith(startsWith)) {
						if (pridatDoListu(voyage.getPortOfArrivalName())) {
							list.add(voyage);
						}
					}
				} catch (IllegalAccessException e) {
					logger.error(e);
				} catch (InvocationTargetException e) {
					logger.error(e);
				} catch (NoSuchMethodException e) {
					logger.error(e);
				}
			}
			
			Collections.sort(list, new PortOfArrivalNameComparator());
		}

		private boolean pridatDoListu(String portOfArrivalName) {
			for (SisVoyage voyage : list) {
				if (voyage.getPortOfArrivalName().equals(portOfArrivalName)) {
					return false;
				}
			}
			return true;
		}
	}
	
	/**
	 * Used only by the code tab; it orders voyages by arrival port code in String.compareTo order.
	 */
	private class PortOfArrivalCodeComparator implements Comparator<SisVoyage> {
		@Override
		public int compare(SisVoyage o1, SisVoyage o2) {
			return o1.getPortOfArrivalCode().compareTo(o2.getPortOfArrivalCode());
		}
	}
	
	private class PortOfArrivalNameComparator implements Comparator<SisVoyage> {
		@Override
		public int compare(SisVoyage o1, SisVoyage o2) {
			return o1.getPortOfArrivalName().compareTo(o2.getPortOfArrivalName());
		}
	}
}
