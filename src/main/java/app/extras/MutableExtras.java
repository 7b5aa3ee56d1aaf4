/*
 * Creates an Extras pre-filled, through putAll, with the values of a required non-null initial
 * Extras.
 */
package app.extras;

import intrinsics.Checks;

public final class MutableExtras extends Extras {

    public MutableExtras(Extras initialExtras) {
        super();
        Checks.checkNotNullParameter(initialExtras, "initialExtras");
        values.putAll(initialExtras.values);
    }
}
