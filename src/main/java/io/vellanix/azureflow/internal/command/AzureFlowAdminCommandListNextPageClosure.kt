/*
 * Sets up a component so both left and right clicks move the menu to its next page and return
 * nextPage's result.
 */
package io.vellanix.azureflow.internal.command

import io.vellanix.azureflow.features.ui.KtInteractComponent

internal object AzureFlowAdminCommandListNextPageClosure : (KtInteractComponent) -> Unit {
    override fun invoke(component: KtInteractComponent) {
        component.onLeftClick { _, menu, _ -> menu.nextPage(" ") }
        component.onRightClick { _, menu, _ -> menu.nextPage(" ") }
    }
}
