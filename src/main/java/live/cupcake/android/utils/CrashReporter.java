/*
 * Records exceptions in Firebase Crashlytics, tagged with the app id, a vendor identifier, a
 * severity level and a freshly generated eight-character id, and returns that id. The vendor
 * identifier reads "unset" until setIdentifierForVendor changes it, and the current value goes
 * with every later report. buildInfo files an ERROR report and joins its id with the app id, the
 * version and the exception's simple class name.
 */
package live.cupcake.android.utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashReporter {
   private final BuildInfo buildInfo;
   private final StringGenerator stringGenerator;
   private String identifierForVendor;

   public final void setIdentifierForVendor(String identifierForVendor) {
      this.identifierForVendor = identifierForVendor;
   }

   /**
    * Fills in omitted arguments: when bit 2 of mask is set, level becomes ERROR before delegating
    * to report.
    */
   public static String report$default(CrashReporter reporter, Throwable throwable, CrashReporter.Level level, int mask, Object marker) {
      if((mask & 2) != 0) {
         level = Level.ERROR;
      }

      return reporter.report(throwable, level);
   }

   public final String report(Throwable throwable, Level level) {
      // Mask 1 marks the length as omitted, so the generator's default length of 8 applies.
      String shortId = StringGenerator.generateRandomString$default(this.stringGenerator, 0, 1, null);
      FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
      crashlytics.setCustomKey("appId", this.buildInfo.getAppId());
      crashlytics.setCustomKey("identifierForVendor", this.identifierForVendor);
      crashlytics.setCustomKey("shortId", shortId);
      crashlytics.setCustomKey("level", level.name());
      crashlytics.recordException(throwable);
      return shortId;
   }

   /**
    * The info text of an unknown error: the report id, the app and the exception's class.
    */
   public final String buildInfo(Throwable throwable) {
      // Each call files a new report, so repeated calls give different first words, such as
      // "Ab3x9QzK <appId> <version> IOException".
      return this.report(throwable, Level.ERROR) + " " + this.buildInfo.getAppId() + " " + this.buildInfo.getVersion() + " " + throwable.getClass().getSimpleName();
   }

   public CrashReporter(BuildInfo buildInfo, StringGenerator stringGenerator) {
      this.buildInfo = buildInfo;
      this.stringGenerator = stringGenerator;
      this.identifierForVendor = "unset";
   }

   public static enum Level {
      LOG,
      ERROR;
   }
}
