/*
 * Shares one EmptyState constant built from "NULL" and 0.
 */
package app.state2;

import app.state.EmptyState;

public abstract class NullStateHolder {
  public static final EmptyState nullState = new EmptyState("NULL", 0);
}
