/*
 * Adapts a Kotlin one-argument function to an AndroidX Observer, so that each value passed to
 * onChanged goes straight to that function. The kind number only selects a switch branch. Every
 * branch forwards in the same way, and only the default branch first casts the target to
 * ActionHandler. equals and hashCode both depend on the wrapped function alone, so two wrappers
 * around equal functions match when an observer is looked up or removed.
 */
package app.bridge;

import androidx.lifecycle.Observer;

import app.ui.click.ActionHandler;

import kotlin.jvm.functions.Function1;

/** Adapts a function to a LiveData observer; equality follows the wrapped function. */
public final class ObserverWrapper implements Observer {
    /**
     * Read only by the switches; it does not take part in equality or hashing.
     */
    public final int kind;
    /**
     * The function that receives every observed value and sets the wrapper's identity.
     */
    public final Function1 target;

    public ObserverWrapper(Function1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                this.target.invoke(obj);
                return;
            case 1:
                this.target.invoke(obj);
                return;
            case 2:
                this.target.invoke(obj);
                return;
            case 3:
                this.target.invoke(obj);
                return;
            case 4:
                this.target.invoke(obj);
                return;
            case 5:
                this.target.invoke(obj);
                return;
            // Kinds 6 and up reach this branch; the cast throws ClassCastException if the target
            // is not an ActionHandler.
            default:
                ((ActionHandler) this.target).invoke(obj);
                return;
        }
    }

    /**
     * equals calls this on the other wrapper, so that wrapper's kind decides whether the
     * ActionHandler cast applies.
     */
    public final Function1 getTarget() {
        switch (this.kind) {
            case 0:
                return this.target;
            case 1:
                return this.target;
            case 2:
                return this.target;
            case 3:
                return this.target;
            case 4:
                return this.target;
            case 5:
                return this.target;
            default:
                return (ActionHandler) this.target;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                // null and anything that is not an ObserverWrapper compare unequal.
                if ((obj instanceof Observer) && (obj instanceof ObserverWrapper)) {
                    return this.target.equals(((ObserverWrapper) obj).getTarget());
                }
                return false;
            case 1:
                if ((obj instanceof Observer) && (obj instanceof ObserverWrapper)) {
                    return this.target.equals(((ObserverWrapper) obj).getTarget());
                }
                return false;
            case 2:
                if ((obj instanceof Observer) && (obj instanceof ObserverWrapper)) {
                    return this.target.equals(((ObserverWrapper) obj).getTarget());
                }
                return false;
            case 3:
                if ((obj instanceof Observer) && (obj instanceof ObserverWrapper)) {
                    return this.target.equals(((ObserverWrapper) obj).getTarget());
                }
                return false;
            case 4:
                if ((obj instanceof Observer) && (obj instanceof ObserverWrapper)) {
                    return this.target.equals(((ObserverWrapper) obj).getTarget());
                }
                return false;
            case 5:
                if ((obj instanceof Observer) && (obj instanceof ObserverWrapper)) {
                    return this.target.equals(((ObserverWrapper) obj).getTarget());
                }
                return false;
            default:
                if ((obj instanceof Observer) && (obj instanceof ObserverWrapper)) {
                    return ((ActionHandler) this.target).equals(((ObserverWrapper) obj).getTarget());
                }
                return false;
        }
    }

    /**
     * Consistent with equals: only the target's hash is used, so wrappers with different kinds and
     * the same target are equal and hash alike.
     */
    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return this.target.hashCode();
            case 1:
                return this.target.hashCode();
            case 2:
                return this.target.hashCode();
            case 3:
                return this.target.hashCode();
            case 4:
                return this.target.hashCode();
            case 5:
                return this.target.hashCode();
            default:
                return this.target.hashCode();
        }
    }
}
