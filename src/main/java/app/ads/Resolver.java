/*
 * Single-method contract that turns an f1_2 input into a Result.
 */
package app.ads;

import com.google.android.gms.internal.ads.f1_2;

public interface Resolver {
  public Result resolve(f1_2 input);
}
