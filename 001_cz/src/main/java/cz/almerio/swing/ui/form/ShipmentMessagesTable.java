package cz.almerio.swing.ui.form;

import cz.almerio.core.dao.DAOFactory;
import cz.almerio.swing.util.DialogHelper;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.ListSelectionModel;

import org.apache.log4j.Logger;

public class ShipmentMessagesTable extends JTable implements KeyListener, MouseListener {

	private final Logger logger = Logger.getLogger(getClass());
	
	/**
	 * This pattern treats any run of CR and LF characters as one break. As a result, blank lines
	 * in a message are dropped rather than kept.
	 */
	private final String delimiters = "[\r\n]+";
	
	private JTextPane messageContentTextPane;

	public ShipmentMessagesTable(JTextPane messageContentTextPane) {
		super();
		this.messageContentTextPane = messageContentTextPane;
		
        // Set the ShipmentMessages Table model
		setModel(new ShipmentMessagesTableModel());
        // Resize only the last column
		setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		// Set the Table selection mode as SINGLE_SELECTION
		// parameter = 0
		this.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Fill up the Table viewport 
        this.setFillsViewportHeight(true);
        // Allow only row selection
        this.setRowSelectionAllowed(true);
        this.setColumnSelectionAllowed(false);
        // Implementing KeyListener for this table for getting readed fttransfer#content to the messageContentTextPane
        this.addKeyListener(this);
        this.addMouseListener(this);
	}
	
    public void changeTableModel(ShipmentMessagesTableModel shipmentMessagesTableModel) {
        // Set the ShipmentMessages Table model
        setModel(shipmentMessagesTableModel);
        // The loop assumes the model has exactly 4 columns, matching the headers of
        // ShipmentMessagesTableModel. A model with fewer columns makes getColumn throw.
        for (int i = 0;i < 4;i++) {
        	switch (i) {
        	case 0: 
                // Minimum column width
                getColumnModel().getColumn(i).setMinWidth(150);
                // Prefered table column width
                getColumnModel().getColumn(i).setWidth(200);
                // Maximum column width
                getColumnModel().getColumn(i).setMaxWidth(300);
                break;
        	case 1:
                // Minimum column width
                getColumnModel().getColumn(i).setMinWidth(200);
                // Prefered table column width
                getColumnModel().getColumn(i).setWidth(300);
                // Maximum column width
                getColumnModel().getColumn(i).setMaxWidth(400);	
        		break;
        	case 2: 
                // Minimum column width
                getColumnModel().getColumn(i).setMinWidth(200);
                // Prefered table column width
                getColumnModel().getColumn(i).setWidth(300);
                // Maximum column width
                getColumnModel().getColumn(i).setMaxWidth(300);
            	break;
        	case 3: 
                // Minimum column width
                getColumnModel().getColumn(i).setMinWidth(200);
                // Prefered table column width
                getColumnModel().getColumn(i).setWidth(300);
                // Maximum column width
                getColumnModel().getColumn(i).setMaxWidth(400);	
            	break;
        	}

        }
        // After swapping the model, the table must be revalidated so the new column widths and
        // rows are shown.
        revalidate();
    }

    @Override
	public String getToolTipText(MouseEvent event) {
    	int rowIndex = rowAtPoint(event.getPoint());
    	int colIndex = columnAtPoint(event.getPoint());
    	
    	int realColumnIndex = convertColumnIndexToModel(colIndex);
    	
    	// Status column cell with code for the Status Description
    	if (rowIndex >= 0 && realColumnIndex == 2 && (getValueAt(rowIndex, colIndex) != null)) {
	    	try {
				// Ftorder rows return an empty string for this column, so the status lookup also
				// runs for them with an empty code.
				String content = (String) getValueAt(rowIndex, colIndex);
		        
		    	// Find the Statuscode description to the Statuscode Table
		        String description = DAOFactory.getInstance().getStatuscodeDAO()
		        		.findDescriptionByCode(content);
		    	
		        // Setting up the tooltip text
		        StringBuilder sb = new StringBuilder();
		        sb.append("<html>");
		        sb.append(description);
		        sb.append("</html>");
	        
		        return sb.toString();
	    		} catch (ClassCastException e) {
	    			logger.error(e.getMessage(), e);
	    			DialogHelper.error(e.getMessage());
	    			return null;
	    		}
    	}
        
        return null;
    }

	private void showMessageContent() {
        int selectedRow = this.getSelectedRow();
        String content = selectedRow < 0 ? null
                : ((ShipmentMessagesTableModel) this.getModel()).getFttransferContent(selectedRow);
        if (content == null || content.isEmpty()) {
        	messageContentTextPane.setText("");
        } else {
	  		StringBuilder sb = new StringBuilder();
	  		sb.append("<html>");
	  		int i = 0;
	  		
	  		// Read the lines into the array of lines
	  		String[] split = content.toString().split(delimiters);
			
			// Append each line followed by a line break
			while (i < split.length) {
    			sb.append(escapeHtml(split[i]) + "<br />");
    			i++;
    		}
	    		sb.append("</html>");

	          // Set the displayed FTTransfer messsage to the JTextPane messageContent
      	messageContentTextPane.setText(sb.toString());
        }
	}

	private static String escapeHtml(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	@Override
	public void keyPressed(KeyEvent e) {
	}

	@Override
	public void keyReleased(KeyEvent keyEvent) {
		int keyCode = keyEvent.getKeyCode();
		// Key codes 38 and 40 are the Up and Down arrow keys. The content is refreshed on key
		// release because the row selection has already moved by then.
		if ((keyCode == 38) || (keyCode == 40)) {
	        showMessageContent();
		}
	}
	
	@Override
	public void keyTyped(KeyEvent e) {
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		showMessageContent();
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	@Override
	public void mousePressed(MouseEvent e) {
	}

	@Override
	public void mouseReleased(MouseEvent e) {
	}
}
