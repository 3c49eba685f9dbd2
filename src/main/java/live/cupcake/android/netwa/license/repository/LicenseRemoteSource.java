/*
 * Remote calls to fetch or revoke the license agreement, each taking a string map and completing
 * through a Kotlin continuation.
 */
package live.cupcake.android.netwa.license.repository;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import live.cupcake.android.netwa.license.model.LicenseAgreement;

public interface LicenseRemoteSource {
    Object revokeLicenseAgreement(Map<String, String> map, Continuation<? super Unit> continuation);

    Object getLicenseAgreement(Map<String, String> map, Continuation<? super LicenseAgreement> continuation);
}
