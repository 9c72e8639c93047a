package cz.almerio.datatransfer.messagesegment;

/**
 * Counters shared by the records and fields of the outgoing DBH message. They are static, so the
 * file builder resets them before each file.
 */
public class Config {

    /**
     * Index of the container being written (APZU counts it up, one GRPO per container).
     */
    public static int round = 0;

    /**
     * Index of the goods item within the container.
     */
    public static int roundItem = 0;

    /**
     * Index of the conveyance of the shipment.
     */
    public static int roundConvoyance = 0;

    /**
     * Index of the FT order of the shipment.
     */
    public static int roundFtorder = 0;

    /**
     * Number of records written into the message so far (read by ANZAHL-SEGMENTE in NAEN).
     */
    public static int segments_counts = 0;

    /**
     * Every record line ends in a bare line feed.
     */
    public static String LINE_END = "\n";
}
