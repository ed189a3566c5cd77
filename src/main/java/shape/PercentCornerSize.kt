/*
 * Holds a corner size as a percentage of a shape measurement, checked at construction and compared
 * by value.
 */
package shape

import G0.b_2
import s0.e_2

public class PercentCornerSize(public val percent: Float) {
   init {
      if (percent < 0.0F || percent > 100.0F) {
         throw IllegalArgumentException("The percent should be in the range of [0, 100]");
      }
   }

   /**
    * Scales the value e_2.c returns for shapeSize by the percent as a fraction; for example, 25
    * percent of 200 gives 50.
    */
   public final fun toPx(shapeSize: Long, density: b_2): Float {
      val size: Float = e_2.c(shapeSize);
      return this.percent / 100.0F * size;
   }

   public override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true;
      } else if (other !is PercentCornerSize) {
         return false;
      } else {
         // Float.compare treats NaN as equal to itself and separates 0.0 from -0.0, which keeps
         // equals consistent with Float.hashCode.
         return java.lang.Float.compare(this.percent, other.percent) == 0;
      }
   }

   public override fun hashCode(): Int {
      return java.lang.Float.hashCode(this.percent);
   }

   public override fun toString(): String {
      return "CornerSize(size = ${this.percent}%)";
   }
}
