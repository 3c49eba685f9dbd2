/*
 * Exposes a profile repository and opens a profile given its user id.
 */
package live.cupcake.android.netwa.profile.navigation;

import live.cupcake.android.netwa.profile.domain.repository.ProfileRepository;

public interface ProfileNavigator {
    ProfileRepository getProfileRepository();

    void openProfile(String userId);
}
