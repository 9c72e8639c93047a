/*
 * Holds one fixed-width output field as a name, a format code, a length and a raw value;
 * subclasses set all four in their constructors. getValue trims the value and rejects an empty
 * required field, then renders it by format. X pads or cuts text to the length, N zero-fills
 * digits with decimals taken from the length's fraction, and D and U keep values of a valid length
 * or blank them.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.CoreConfig;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.exceptions.SubstringOutOfBoundsException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Segment {
    private final Logger logger = LogManager.getLogger(getClass());
    private String name;
    private String formatOfSegment = "X";
    /**
     * The whole part is the width; for format N, the first decimal digit gives the number of
     * decimal places.
     */
    private double length;
    /**
     * When true, getValue throws FileCreationException if the trimmed value is empty.
     */
    private boolean notNull = false;
    protected String valueOfSegment = "";
    private Shipment shipment = null;


    public Segment(Shipment shipment) throws FileCreationException, Exception {
        setShipment(shipment);
    }
    private void setShipment(Shipment shipment){
        this.shipment = shipment;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFormat() {
        return formatOfSegment;
    }

    public void setFormat(String format) {
        formatOfSegment = format;
    }

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public boolean isNotNull() {
        return notNull;
    }

    public void setNotNull(boolean notNull) {
        this.notNull = notNull;
    }


    public String getValue() throws FileCreationException, Exception {
        // Trims in place, so the stored value is overwritten and any padding left by an earlier
        // call is stripped first.
        valueOfSegment = valueOfSegment.trim();

            if (isNotNull() && valueOfSegment.equals("")) {
                throw new FileCreationException("Element " + getName() + " nema hodnotu, ale je vyzadovan!");
            }

            logger.info("Processing segment: " + getName());

            if (formatOfSegment.equals("X")) {
                // The value is converted before the length check, so truncation counts the
                // converted characters.
                valueOfSegment = CoreConfig.toBaseCharacters(valueOfSegment);
                try {
                    if (valueOfSegment.length() > getLength()) {
                        valueOfSegment = valueOfSegment.substring(0, (int) getLength());
                    }
                } catch (Exception e) {
                    throw new SubstringOutOfBoundsException(getName());
                }
                // Right-pads with spaces to exactly the length; for example, length 8 and value AB
                // give AB followed by six spaces.
                int count = (int) length - valueOfSegment.length();

                for (int i = 0; i < count; i++) {
                    valueOfSegment += " ";
                }
                return valueOfSegment;
            } else if (formatOfSegment.equals("N")) {
                String temp[];
                int count = 0;
                // the first decimal digit of length gives the number of decimal places
                int numberOfDecimals = (int) (Math.round((length - ((int) length)) * 10));
                // For length 7.2 this gives seven integer digits, and the line above gives two
                // decimals.
                int numberOfInteger = (int) length;
                if (numberOfDecimals != 0) {

                    // Splits on a literal dot; with length 7.2, value 12.345 yields whole part 12
                    // and decimals 345.
                    temp = valueOfSegment.split("[.]");
                    String decimalPartOfDouble = "";
                    String wholePartOfDouble;

                    if (temp.length == 2) {
                        decimalPartOfDouble = temp[1];
                    }

                    wholePartOfDouble = temp[0];

                    // Left-pads the whole part with zeros, so 12 becomes 0000012; a longer whole
                    // part is kept intact.
                    count = numberOfInteger - wholePartOfDouble.length();
                    valueOfSegment = wholePartOfDouble;
                    for (int i = 0; i < count; i++) {
                        valueOfSegment = "0" + valueOfSegment;
                    }

                    // Decimals are cut, not rounded, and then right-padded with zeros: 345 becomes
                    // 34, so the output is 000001234 with no dot.
                    if (decimalPartOfDouble.length() > numberOfDecimals) {
                        decimalPartOfDouble = decimalPartOfDouble.substring(0, numberOfDecimals);
                    }
                    count = numberOfDecimals - decimalPartOfDouble.length();
                    valueOfSegment += decimalPartOfDouble;

                    for (int i = 0; i < count; i++) {
                        valueOfSegment += "0";
                    }
                } else {
                    // Without decimals, the value is only zero-filled on the left and is never
                    // shortened.
                    count = numberOfInteger - valueOfSegment.length();

                    for (int i = 0; i < count; i++) {
                        valueOfSegment = "0" + valueOfSegment;
                    }
                }
                return valueOfSegment;
            } else if (formatOfSegment.equals("D")) {
                // Only an eight-character value is kept; any other value becomes eight spaces.
                if (valueOfSegment.length() == 8) {
                    return valueOfSegment;
                } else {
                    valueOfSegment = "        ";
                }
            } else if (formatOfSegment.equals("U")) {
                // A value of four or eight characters is kept; any other value becomes four
                // spaces.
                if (valueOfSegment.length() == 4 || valueOfSegment.length() == 8) {
                    return valueOfSegment;
                } else {
                    valueOfSegment = "    ";
                }

            }
        // Returns the D or U blank, or the trimmed value unchanged for an unknown format.
        return valueOfSegment;
    }


    public void setValue(String value) {
        this.valueOfSegment = value;
    }

    public Shipment getShipment() {
        return shipment;
    }
}
