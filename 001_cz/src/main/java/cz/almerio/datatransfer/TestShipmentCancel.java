/*
 * Wires DAOFactory from the Spring XML context, then asks MakeDBHCancelFile for the cancel message
 * of shipment 142 and prints it, or null if the lookup failed.
 */
package cz.almerio.datatransfer;

import cz.almerio.core.dao.DAOFactory;

import org.springframework.context.support.ClassPathXmlApplicationContext;

public class TestShipmentCancel {

	public static void main(String[] args) {
		DAOFactory.setApplicationContext(new ClassPathXmlApplicationContext(
				"applicationContext-core.xml"));
		String fileContent = MakeDBHCancelFile.createFileForTransport(142, "XXXX");
		System.out.println(fileContent);

	}

}
