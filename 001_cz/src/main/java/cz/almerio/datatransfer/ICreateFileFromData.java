/*
 * Defines how a shipment, given by id or as an entity, becomes transport file text, and how a
 * status is read back from a parsed file.
 */
package cz.almerio.datatransfer;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.artificialModels.TransferStatusWrapper;

import java.io.File;

public interface ICreateFileFromData {
	
	public String createFileForTransport(int idShipment);
	
	public String createFileForTransport(Shipment shipment);
	
	public TransferStatusWrapper getStatusMessageForTransport(File fileToBeParsed);
}
