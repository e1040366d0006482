/*
 * Turns a JSON array of integer creative codes into an ad description. The constructor scans each
 * entry once and maps four codes to an AdType and five others onto three boolean flags. The
 * package-private setters can change the same state afterwards. Unrecognised codes are ignored,
 * and entries that cannot be read are logged and skipped, so construction does not stop on a bad
 * entry.
 */
package com.amazon.device.ads;

import org.json.JSONArray;
import org.json.JSONException;

public class AdProperties {
   public static final int a_4 = 1001;
   public static final int b = 1002;
   public static final int c = 1003;
   public static final int d = 1004;
   public static final int IMAGE_BANNER_CODE = 1007;
   public static final int INTERSTITIAL_CODE = 1008;
   public static final int g = 1014;
   public static final int MRAID_1_CODE = 1016;
   public static final int MRAID_2_CODE = 1017;
   public static final int j = 1030;
   public static final int k = 1031;
   private static final String LOG_TAG;
   /**
    * Stays null until a type code is seen or setAdType is called; MODELESS_INTERSTITIAL can only
    * be set through setAdType, because no code maps to it.
    */
   private AdType adType;
   /**
    * Set by code 1003 or 1004, read by b() and written by a(boolean).
    */
   private boolean n = false;
   /**
    * Set by code 1001 or 1002, read by c() and written by b(boolean).
    */
   private boolean o = false;
   /**
    * Set by code 1014, read by d() and written by c(boolean).
    */
   private boolean p = false;
   private final MobileAdsLogger logger;

   static {
      LOG_TAG = AdProperties.class.getSimpleName();
   }

   AdProperties(JSONArray array) {
      this(array, new MobileAdsLoggerFactory());
   }

   AdProperties(JSONArray array, MobileAdsLoggerFactory loggerFactory) {
      this.logger = loggerFactory.createMobileAdsLogger(LOG_TAG);
      // A null array leaves every flag false and the type null.
      if(array != null) {
         for(int index = 0; index < array.length(); ++index) {
            try {
               // For the type, the last matching code wins, so [1007, 1016] ends as MRAID_1; the
               // constructor only turns flags on, so a repeated 1001 changes nothing.
               switch(array.getInt(index)) {
               case 1001:
               case 1002:
                  this.o = true;
                  break;
               case 1003:
               case 1004:
                  this.n = true;
                  break;
               case IMAGE_BANNER_CODE:
                  this.adType = AdType.IMAGE_BANNER;
                  break;
               case INTERSTITIAL_CODE:
                  this.adType = AdType.INTERSTITIAL;
                  break;
               case 1014:
                  this.p = true;
                  break;
               case MRAID_1_CODE:
                  this.adType = AdType.MRAID_1;
                  break;
               case MRAID_2_CODE:
                  this.adType = AdType.MRAID_2;
               }
            } catch (JSONException exception) {
               this.logger.d("Unable to parse creative type: %s", exception.getMessage());
            }
         }
      }

   }

   public AdType getAdType() {
      return this.adType;
   }

   void setAdType(AdType type) {
      this.adType = type;
   }

   void a(boolean value) {
      this.n = value;
   }

   public boolean b() {
      return this.n;
   }

   void b(boolean value) {
      this.o = value;
   }

   public boolean c() {
      return this.o;
   }

   void c(boolean value) {
      this.p = value;
   }

   public boolean d() {
      return this.p;
   }

   public static enum AdType {
      IMAGE_BANNER("Image Banner"),
      MRAID_1("MRAID 1.0"),
      MRAID_2("MRAID 2.0"),
      INTERSTITIAL("Interstitial", "i"),
      MODELESS_INTERSTITIAL("Modeless Interstitial", "mi");

      private final String displayName;
      private final String shortName;

      /**
       * Only the two interstitial types get a short name; for the others getShortName returns
       * null.
       */
      private AdType(String displayName) {
         this(displayName, null);
      }

      private AdType(String displayName, String shortName) {
         this.displayName = displayName;
         this.shortName = shortName;
      }

      String getShortName() {
         return this.shortName;
      }

      /**
       * Returns the display name, e.g. "MRAID 2.0" for MRAID_2.
       */
      public String toString() {
         return this.displayName;
      }
   }
}
