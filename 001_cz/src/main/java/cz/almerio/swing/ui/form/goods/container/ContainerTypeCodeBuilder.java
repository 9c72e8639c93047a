/*
 * Holds a four-character container type code and rewrites single parts of it: setLength changes
 * position 0, setHeight position 1, setIso positions 2 onward, and setTypeCode replaces the whole
 * code.
 */
package cz.almerio.swing.ui.form.goods.container;

public class ContainerTypeCodeBuilder
{

   /**
    * kodovy retezec
    */
   private String code = "....";

   public void setLength(Character newLength)
   {
      // nothing to do => return
      if (newLength == null)
         return;
      if (newLength.equals(""))
         return;

      // uprava kodoveho retezce
      String za = code.substring(1, 4);
      // "22G1" with length '4' becomes "42G1". code must have at least four characters, or
      // substring throws.
      code = newLength + za;
   }

   public void setHeight(Character newHeight)
   {
      // nothing to do => return
      if (newHeight == null)
         return;
      if (newHeight.equals(""))
         return;

      String pred = code.substring(0, 1);
      String za = code.substring(2, 4);

      code = pred + newHeight + za;
   }

   public void setIso(String newIso)
   {
      // nothing to do => return
      if (newIso == null)
         return;
      if (newIso.equals(""))
         return;

      String pred = code.substring(0, 2);
      // Keeps the first two characters and appends the ISO code whole: "45G1" with "R1" gives
      // "45R1". A code that is not two characters long changes the total length.
      code = pred + newIso;
   }

   public void setTypeCode(String typeCode)
   {
      // prazdny kod => zastupny retezec
      if (typeCode == null) {
         // null or empty gives four underscores, not the initial four dots.
         code = "____";
         return;
      }
      if (typeCode.equals(""))
      {
         code = "____";
         return;
      }

      // Stored as given, with no length check.
      code = typeCode;
   }

   public String getTypeCode()
   {
      return code;
   }

}
