/*
 * Holds the officer who logged in as static state shared across the whole UI; it is null until a
 * login succeeds.
 */
package cz.almerio.swing.ui.login;

import cz.almerio.core.model.Officer;

public class LoginHolder {

    private static Officer loggedOfficer;

    public static Officer getLoggedOfficer() {
        return loggedOfficer;
    }

    public static void setLoggedOfficer(Officer loggedOfficer) {
        LoginHolder.loggedOfficer = loggedOfficer;
    }
}
