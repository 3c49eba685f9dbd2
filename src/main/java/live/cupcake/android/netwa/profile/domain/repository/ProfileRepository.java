/*
 * Empty interface that declares no methods, so nothing is required of implementers.
 */
package live.cupcake.android.netwa.profile.domain.repository;

public interface ProfileRepository {
}
