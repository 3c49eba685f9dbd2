package live.cupcake.android.netwa.license.repository;

import java.util.Map;

import kotlin.d0.d;
import kotlin.z;

import live.cupcake.android.netwa.license.model.LicenseAgreement;

/**
 * Both calls take a string-to-string map alongside the continuation.
 */
public interface LicenseRemoteSource {
    Object submitLicense(Map<String, String> map, d<? super z> continuation);

    Object requestLicense(Map<String, String> map, d<? super LicenseAgreement> continuation);
}
