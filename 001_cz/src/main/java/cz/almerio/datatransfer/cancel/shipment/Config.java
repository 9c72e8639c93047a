package cz.almerio.datatransfer.cancel.shipment;

class Config {
    /**
     * round pro ukol, seznam
     */
    static int round = -1;

    /**
     * Every segment line written with this ends in a bare line feed, never CR LF.
     */
    static String LINE_END = "\n";
}
