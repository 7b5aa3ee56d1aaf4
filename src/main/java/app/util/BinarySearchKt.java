package app.util;

import app.lang.Checks;

public abstract class BinarySearchKt {
  public static final int[]     emptyInts    = new int[0];
  public static final Object[] emptyObjects = new Object[0];

  // Returns the index of item, or the inverted insertion point when it is absent.
  public static final int binarySearchInts(int itemsSize, int item, int[] items) {
    Checks.checkNotNullParameter(items, "array");
    int startIndex = 0;
    int endIndex   = itemsSize - 1;

    while (startIndex <= endIndex) {
      // Unsigned shift keeps the midpoint right even if the sum overflows int.
      int index     = (startIndex + endIndex) >>> 1;
      int midVal    = items[index];
      int midIs_eq  = midVal < item ? -1 : (midVal <= item ? 0 : 1);

      // Requires items sorted ascending within the first itemsSize entries. With duplicates, any
      // matching index may be returned.
      if (midIs_eq < 0) {
        startIndex = index + 1;
      } else {
        if(midIs_eq <= 0) {
          return index;
        }
        endIndex = index - 1;
      }
    }

    // Always negative here. For items {10, 20, 30} and item 25 this gives ~2 = -3, and ~result
    // gives the insertion point back. Size 0 gives -1.
    return ~startIndex;
  }

  // Returns the index of item, or the inverted insertion point when it is absent.
  public static final int binarySearchLongs(long[] array, int size, long item) {
    Checks.checkNotNullParameter( array, "array");
    int start = 0;
    int end = size - 1;
    while (start <= end) {
      // '+' binds tighter than '>>>', so this is (start + end) >>> 1.
      int middle = start + end >>> 1;
      long middleVal = array[middle];
      int compare = middleVal <  item ? -1 : (middleVal <=  item ? 0 : 1);
      if (compare < 0) {
        start = middle + 1;
      } else {
        if(compare <= 0) {
          return middle;
        }
        end = middle - 1;
      }
    }

    return ~start;
  }

}
