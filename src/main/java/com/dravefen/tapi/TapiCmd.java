package com.dravefen.tapi;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker for a tapi-command class. Specified data is then used by the framework to perform and verify the data exchange.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface TapiCmd {
  /**
   * Put on command classes and kept at runtime, so the framework can read the ids by reflection
   * when it sends.
   */
  int commandId();

  int aid();

  /**
   * Flags default to 0.
   */
  int flags() default 0;

  /**
   * needed for subclasses of PciCmd
   * @return the id of the key used for encryption/decryption of PCI messages, or 0xF if not needed.
   */
  int keyId() default 0xF;
}
