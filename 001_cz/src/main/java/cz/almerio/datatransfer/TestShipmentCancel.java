package cz.almerio.datatransfer;

/**
 * Manual runner that prints the cancel message for one fixed shipment.
 */
public class TestShipmentCancel {

	public static void main(String[] args) {
		String fileContent = MakeDBHCancelFile.createFileForTransport(142, "XXXX");
		System.out.println(fileContent);

	}

}
