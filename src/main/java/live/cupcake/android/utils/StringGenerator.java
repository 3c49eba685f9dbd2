/*
 * Produces random alphanumeric strings and random UUID strings.
 */
package live.cupcake.android.utils;

import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.ranges.IntRange;

public final class StringGenerator {

   /**
    * When bit 1 of mask is set, length falls back to 8 before delegating.
    */
   public static String generateRandomString$default(StringGenerator generator, int length, int mask, Object marker) {
      if((mask & 1) != 0) {
         length = 8;
      }

      return generator.generateRandomString(length);
   }

   public final String generateRandomString(int length) {
      // ASCII codes for the digits 0 to 9, lowercase a to z and uppercase A to Z, giving a pool of
      // 10+26+26 = 62 characters.
      IntRange numericRange = new IntRange(48, 57);
      IntRange lowerRange = new IntRange(97, 122);
      IntRange upperRange = new IntRange(65, 90);
      List<Integer> charPool = CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.toList(numericRange), CollectionsKt.toList(lowerRange)), CollectionsKt.toList(upperRange));
      String randomString = "";

      int i;
      // Loops length times, so a length of zero or less returns an empty string; each pick is
      // uniform over the 62-character pool, for example 62^8 possible strings at length 8.
      for(i = 1; i <= length; ++i) {
         char c = (char) CollectionsKt.random(charPool, Random.Default).intValue();
         randomString = randomString + c;
      }

      return randomString;
   }

   public final String generateUuid() {
      return UUID.randomUUID().toString();
   }

}
