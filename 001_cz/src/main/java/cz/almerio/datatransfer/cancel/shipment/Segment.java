package cz.almerio.datatransfer.cancel.shipment;

import cz.almerio.core.CoreConfig;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.exceptions.FileProcessingException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Element formatu zpravy.
 *
 */
public class Segment {
    
    
    private String name;
    private final Logger logger = LogManager.getLogger(this.getClass());
    /**
     * Default format is X, text padded with spaces.
     */
    private String formatOfSegment = "X";
    private int length;
    private boolean notNull = false;
    protected String valueOfSegment = "";
    private Shipment shipment = null;
    
    public Segment(Shipment shipment) throws FileProcessingException, Exception{
        this.setShipment(shipment);
    }
    
    
    /**
     * Vraci nazev segmentu.
     *
     * @return Nazev segmentu.
     */
    public String getName() {
        return name;
    }

    /**
     * Nastavi nazev segmentu.
     *
     * @param name Nazev segmentu.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Vraci format segmentu.
     *
     * @return Format segmentu.
     */
    public String getFormat() {
        return formatOfSegment;
    }

    /**
     * Nastavi format segmentu.
     *
     * @param format Format segmentu.
     */
    public void setFormat(String format) {
        this.formatOfSegment = format;
    }

    /**
     * Vraci delku segmentu.
     *
     * @return Delka segmentu.
     */
    public int getLength() {
        return length;
    }

    /**
     * Nastavi delku segmentu.
     *
     * @param length Delka segmentu.
     */
    public void setLength(int length) {
        this.length = length;
    }

    /**
     * Vraci jestli je segment povinny.
     *
     * @return True, pokud je segment povinny, jinak false.
     */
    public boolean isNotNull() {
        return notNull;
    }

    /**
     * Nastavi, jestli je segment povinny.
     *
     * @param notNull True, pokud je segment povinny, jinak false.
     */
    public void setNotNull(boolean notNull) {
        this.notNull = notNull;
    }

    /**
     * Vraci hodnotu vybrane polozky.
     *
     * @return Hodnota polozky
     * @throws FileCreationException
     * @throws Exception
     */
    public String getValue() throws FileCreationException, Exception {
        // Trimming comes first, so a value of only spaces counts as empty in the required check.
        this.valueOfSegment = this.valueOfSegment.trim();
        // With notNull set, an empty value is an error whatever the format.
        if (this.isNotNull() && this.valueOfSegment.equals("")) {
            throw new FileCreationException("Element " + this.getName() + " nema hodnotu, ale je vyzadovan!");
        }
        
        logger.info("Processing segment: " + this.getName());
        
        
        
        // X = alpha/nume
        //počet znaků odpovídá délce elementu, 
        //konec řetězce vyplněn mezerami
        if (this.formatOfSegment.equals("X")) {

            // Characters are normalized before measuring, so the length applies to the converted
            // text.
            this.valueOfSegment = CoreConfig.toBaseCharacters(this.valueOfSegment);
           
            // Example: length 5, value "abcdefg" gives "abcde", and "ab" gives "ab" plus three
            // spaces.
            if (this.valueOfSegment.length() > this.getLength()) {
                valueOfSegment = this.valueOfSegment.substring(0, this.getLength());
            }
            int count = this.length - valueOfSegment.length();
            for (int i = 0; i < count; i++) {
                valueOfSegment = valueOfSegment + " ";
            }

            return valueOfSegment;
        } // N = Zahl ganz
        //počet znaků odpovídá délce elementu, 
        //zleva doplněn nulami
        else if (this.formatOfSegment.equals("N")) {
            // This always evaluates to 0, so only the whole-number branch below runs.
            int right = (int) (10 * (this.length - this.length));
            int left = this.length;
            int count = 0;
            
            if(right != 0){
                String[] pars = valueOfSegment.split("[.]");
            
                String rightVal = "" ;

                if (pars.length == 2) {
                    rightVal = pars[1];
                }

                String leftVal = pars[0];

                count = (left - leftVal.length());
                valueOfSegment = leftVal;

                for (int i = 0; i < count; i++) {
                    valueOfSegment = "0" + valueOfSegment;
                }

                count = (right - rightVal.length());
                valueOfSegment = valueOfSegment + rightVal;

                for (int i = 0; i < count; i++) {
                    valueOfSegment = valueOfSegment + "0";
                }                
            }else{
                
                // Example: length 5, "42" gives "00042". A longer value is neither cut nor
                // checked.
                count = (left - valueOfSegment.length());
                
                for (int i = 0; i < count; i++) {
                    valueOfSegment = "0" + valueOfSegment;
                }
                
            }
            
            return valueOfSegment;

        } // D = datum, 8 znaku, jinak vyplneno mezerami
        else if (this.formatOfSegment.equals("D")) {
            // A date passes through only if it is exactly 8 characters; otherwise it becomes 8
            // spaces.
            if (this.valueOfSegment.length() == 8) {
                return this.valueOfSegment;
            } else {
                this.valueOfSegment = "        ";
            }
        } // U = cas, 4 nebo 8 znaku, jinak vyplneno mezerami
        else if (this.formatOfSegment.equals("U")) {
            // A time passes through only if it is 4 or 8 characters; otherwise it becomes 4
            // spaces.
            if (this.valueOfSegment.length() == 4 || this.valueOfSegment.length() == 8) {
                return this.valueOfSegment;
            } else {
                this.valueOfSegment = "    ";
            }
        }

        // Reached for D and U values that were blanked, and for unknown formats, which return the
        // trimmed value unchanged.
        return this.valueOfSegment;
    }
    
    /**
     * Vypise nazev a hodnotu segmentu.
     *
     * @throws FileProcessingException
     * @throws Exception
     */
    public void process() throws FileProcessingException, Exception{
        // Calls getValue, so a required field with no value throws here too.
        System.out.println(this.getName()+" : "+this.getValue());
    }

    /**
     * Ocekavana hodnota segmentu.
     */
    private String expectedValue = null;

    /**
     * Nastavi ocekavanou hodnotu segmentu.
     *
     * @param expectedValue
     */
    public void setExpectedValue(String expectedValue) {
        this.expectedValue = expectedValue;
    };

    /**
     * Vraci ocekavanou hodnotu segmentu.
     *
     * @return
     */
    public String getExpectedValue() {
        return expectedValue;
    }

    /**
     * Nastavi shipment objekt.
     *
     * @param shipment
     */
    public void setShipment(Shipment shipment) {
        this.shipment = shipment;
    }

    /**
     * vraci shipment objekt transferu
     *
     * @return
     */
    public Shipment getShipment() {
        return this.shipment;
    }
}
