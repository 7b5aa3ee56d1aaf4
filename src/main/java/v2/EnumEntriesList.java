/*
 * Acts as a list over a fixed array of enum constants stored in ordinal order. Size and get read
 * the array directly. contains, indexOf and lastIndexOf check only the slot at the element's own
 * ordinal, so they run in constant time without scanning the array.
 */
package v2;

import C2.i_2;

import java.io.Serializable;

import p2.c_2;

public final class EnumEntriesList extends c_2 implements a_2, Serializable {
    /**
     * The backing array is stored as given, so positions in this list are the array positions.
     */
    public final Enum[] a;

    public EnumEntriesList(Enum[] entries) {
        super(0);
        i_2.e(entries, "entries");
        this.a = entries;
    }

    @Override // c_2
    public final int a() {
        return this.a.length;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        Enum element = (Enum) obj;
        i_2.e(element, "element");
        int ordinal = element.ordinal();
        Enum[] entries = this.a;
        i_2.e(entries, "<this>");
        // Only the entry at the element's own ordinal can be the element
        return (ordinal >= 0 && ordinal < entries.length ? entries[ordinal] : null) == element;
    }

    @Override
    public final Object get(int index) {
        Enum[] entries = this.a;
        int length = entries.length;
        if (index < 0 || index >= length) {
            // An out-of-range index, such as 5 on a 3-entry list, throws with a message built from
            // the index and the size.
            throw new IndexOutOfBoundsException(h.b_2.b(index, "index: ", length, ", size: "));
        }
        return entries[index];
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        i_2.e(element, "element");
        int ordinal = element.ordinal();
        Enum[] entries = this.a;
        i_2.e(entries, "<this>");
        // A constant from a different enum whose ordinal falls in range still fails the identity
        // check, so the result is -1.
        return (ordinal >= 0 && ordinal < entries.length ? entries[ordinal] : null) == element ? ordinal : -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        i_2.e(element, "element");
        // Enum constants are unique within the array, so the last index is the same as the first.
        return indexOf(element);
    }
}
