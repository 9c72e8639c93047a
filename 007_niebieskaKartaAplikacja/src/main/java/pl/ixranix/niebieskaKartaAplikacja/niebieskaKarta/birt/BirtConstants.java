/*
 * Holds the connection profile name constant; the private constructor blocks instantiation.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.birt;

public final class BirtConstants {
  
  public static final String MAIN_DB_CONNECTION_PROFILE_NAME = "niebieska-db-connection-profile";

  private BirtConstants() {
    
  }
}
