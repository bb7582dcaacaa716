package hashing;

/** One step of a data class's hashCode: adds the value's hash to the running hash, then multiplies. */
public final class HashHelper {
   private HashHelper() {
   }

   public static int mix(Object value, int hash, int multiplier) {
      return (hash + value.hashCode()) * multiplier;
   }
}
