package cz.almerio.swing.ui.form.goods.container;

/**
 * Kontrola cisla kontejneru podle ISO 6346: 3 pismena vlastnika, pismeno kategorie (U, J, Z),
 * 6 cislic serioveho cisla a kontrolni cislice, napr. "CSQU3054383".
 */
public class ContainerNumberValidator
{

   public static boolean isValid(String containerNo)
   {
      // Letters must be upper case; null and any other length are rejected.
      if (containerNo == null || !containerNo.matches("[A-Z]{3}[UJZ][0-9]{7}"))
      {
         return false;
      }

      // Each of the first 10 characters is weighted by 2^position; letters count from A = 10
      // upwards, skipping the multiples of 11 (11, 22, 33).
      int sum = 0;
      for (int i = 0; i < 10; i++)
      {
         char c = containerNo.charAt(i);
         int value;
         if (Character.isDigit(c))
         {
            value = c - '0';
         }
         else
         {
            value = c - 'A' + 10;
            // Each bound is compared after the previous increment. S (28) passes 11 and 22 and
            // becomes 30, and U (30) becomes 32.
            for (int skip = 11; skip <= 33; skip += 11)
            {
               if (value >= skip)
               {
                  value++;
               }
            }
         }
         // value << i equals value * 2^i. For "CSQU3054383" the sum is 6185, and 6185 % 11 = 3,
         // which matches the last digit.
         sum += value << i;
      }

      // A remainder of 10 is written as check digit 0.
      int checkDigit = sum % 11 % 10;
      return checkDigit == containerNo.charAt(10) - '0';
   }

}
