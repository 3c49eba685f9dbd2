/*
 * Holds a SingleLiveEvent of ExceptionAction values, created through CoreModule's viewModel
 * definition.
 */
package live.cupcake.android.netwa.core.infrastructure.exception

import androidx.lifecycle.ViewModel
import live.cupcake.android.netwa.core.exception.domain.model.ExceptionAction
import live.cupcake.android.utils.SingleLiveEvent

class ExceptionViewModel : ViewModel() {
	val actions = SingleLiveEvent<ExceptionAction>()
}
