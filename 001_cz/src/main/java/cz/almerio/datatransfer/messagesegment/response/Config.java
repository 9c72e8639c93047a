/*
 * Mutable static settings shared by all code that reads them.
 */
package cz.almerio.datatransfer.messagesegment.response;

public class Config {

    public static int round = -1;
    public static String LINE_END = "\n";
}
