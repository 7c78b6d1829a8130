/*
 * Client-side holder for the last difficulty value received from the server.
 */
package com.evdevia.ascension.client;

public final class ClientDifficulty {
   /**
    * Starts at 0.0f and is written by the network handler's work on the main client thread.
    */
   private static float value;

   private ClientDifficulty() {
   }

   public static void set(float difficulty) {
      value = difficulty;
   }

   public static float get() {
      return value;
   }
}
