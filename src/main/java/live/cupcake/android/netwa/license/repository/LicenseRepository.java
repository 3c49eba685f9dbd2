/*
 * Fetches or revokes the license agreement without arguments, with results delivered through
 * Kotlin continuations.
 */
package live.cupcake.android.netwa.license.repository;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import live.cupcake.android.netwa.license.model.LicenseAgreement;

public interface LicenseRepository {
    Object getLicenseAgreement(Continuation<? super LicenseAgreement> continuation);

    Object revokeLicenseAgreement(Continuation<? super Unit> continuation);
}
