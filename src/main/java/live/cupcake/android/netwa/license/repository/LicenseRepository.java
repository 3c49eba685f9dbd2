package live.cupcake.android.netwa.license.repository;

import kotlin.d0.d;
import kotlin.z;

import live.cupcake.android.netwa.license.model.LicenseAgreement;

/**
 * Both calls take a continuation parameter and return Object rather than a typed result.
 */
public interface LicenseRepository {
    Object fetchLicense(d<? super LicenseAgreement> continuation);

    Object acceptLicense(d<? super z> continuation);
}
