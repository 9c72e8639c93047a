/*
 * Tells a form panel which admin operation to prepare data for.
 */
package cz.almerio.swing.ui.menu.admin;

public enum AdminActionType {

	ADD,
	EDIT,
	DELETE,

}
