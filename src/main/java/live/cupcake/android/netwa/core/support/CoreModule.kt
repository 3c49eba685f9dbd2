/*
 * Koin module for exception handling. Each viewModel request gets a new ExceptionViewModel, and
 * each lookup gets a new SupportLinkHandler. That handler is built from Context and the support
 * link string.
 */
package live.cupcake.android.netwa.core.support

import android.content.Context
import live.cupcake.android.netwa.core.infrastructure.exception.ExceptionViewModel
import live.cupcake.android.netwa.core.exception.domain.boundary.CallRetryGateway
import live.cupcake.android.netwa.core.exception.gateway.RetryableNetworkCall
import live.cupcake.android.netwa.core.exception.gateway.SupportLinkHandler
import live.cupcake.android.utils.StringGenerator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object CoreModule {
	val module: Module = module(createdAtStart = false, override = false) {
		viewModel { ExceptionViewModel() }
		factory {
			SupportLinkHandler(
				get<Context>(),
				get<String>(named("support_link_qualifier"))
			)
		}
		// One RetryableNetworkCall per container is shared as CallRetryGateway and is built on
		// first lookup.
		single<CallRetryGateway>(createdAtStart = false, override = false) { RetryableNetworkCall(get<StringGenerator>()) }
	}
}
