/*
 * Declares no fields or methods, so instances carry no state.
 */
package cz.almerio.datatransfer.artificialModels;

public class TransferStatusWrapper {
}
