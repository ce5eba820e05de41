package com.dravefen.tapi;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker for a tapi-command-result class. Specified data is then used by the framework to perform and verify the data exchange.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface TapiMsg {
  /**
   * Put on reply classes and kept at runtime so that replies can be matched to their commands by
   * commandId and aid.
   */
  int commandId();

  int aid();
}
