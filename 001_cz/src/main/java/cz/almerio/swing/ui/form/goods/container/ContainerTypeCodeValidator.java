package cz.almerio.swing.ui.form.goods.container;

import cz.almerio.core.dao.DAOFactory;

import java.util.Arrays;
import java.util.List;

public class ContainerTypeCodeValidator
{

   /**
    * ISO kody (pozice 3 a 4)
    */
   private static final List<String> isoCodes = DAOFactory.getInstance().getContainerisotypeDAO().getCodes();
   
   /**
    * na pozici 2. hodnota kodu height (0,2,4,5,6,8,9,C,D,E)
    */
   private static final List<Character> heights = Arrays.asList('0', '2', '4', '5', '6', '8', '9','C','D','E','9');
   
   /**
    * na pozici 1. hodnota kodu length (1,2,3,4,B,G,H,L,M,N)
    */
   private static final List<Character> lengths = Arrays.asList('1', '2', '3', '4', 'B', 'G', 'H', 'L', 'M', 'N');
   
   
   public static boolean isValid(String containerTypeCode)
   {
      boolean isValid = false;
      
      // kod nesmi byt vetsi jak 4 nebo mensi jak 4 znaky
      // kontrola jina nez kontrola delky, nelze provest
      if (containerTypeCode.length() != 4)
      {
         return isValid;   
      }
      
      if 
         (
            lengths.contains(containerTypeCode.charAt(0))   // na pozici 0 musi byt hodnota kodu length
            &&  
            heights.contains(containerTypeCode.charAt(1)) // na pozici 1 musi byt hodnota kodu height
            && 
            isoCodes.contains(containerTypeCode.substring(2, 4)) // pozice 2 a 3 musi byt jeden z kodu iso
         )
      {
         isValid = true;
      }
      return isValid;
   }
   
}
