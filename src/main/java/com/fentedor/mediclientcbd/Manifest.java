/*
 * Holds the app's custom permission names as string constants, each prefixed with the package, so
 * code can use fields instead of literals.
 */
package com.fentedor.mediclientcbd;

public final class Manifest {
  /**
   * Callers write Manifest.permission followed by the constant name.
   */
  public static final class permission {
    public static final String C2D_MESSAGE = "com.fentedor.mediclientcbd.permission.C2D_MESSAGE";

    public static final String bridge = "com.fentedor.mediclientcbd.andpermission.bridge";

    public static final String MESSAGE = "com.fentedor.mediclientcbd.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.fentedor.mediclientcbd.permission.MIPUSH_RECEIVE";
  }
}
