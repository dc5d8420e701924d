/*
 * Singleton scope key for the debit-card linking flow; building its Mortar scope has the linking
 * workflow runner register its services on the builder.
 */
package com.squareup.debitcard

import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.component
import com.squareup.ui.main.InMainActivityScope
import shadow.mortar.MortarScope

/**
 * Registers [LinkDebitCardWorkflowRunner] as a service while in [LinkDebitCardWorkflow].
 */
object LinkDebitCardScope : InMainActivityScope() {
  /**
   * Parcelable creator that rebuilds this same singleton when the key is restored.
   */
  @JvmField
  val CREATOR: Parcelable.Creator<LinkDebitCardScope> =
    ContainerTreeKey.PathCreator.forSingleton(LinkDebitCardScope)

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val parentComponent = parentScope.component(ParentComponent::class.java)
    val workflowRunner = parentComponent.linkDebitCardWorkflowRunner()
    // The runner comes from the parent component, then registers its services on the builder the
    // base class returns.
    return super.buildScope(parentScope).apply {
      workflowRunner.registerServices(this)
    }
  }

  interface ParentComponent {
    fun linkDebitCardWorkflowRunner(): LinkDebitCardWorkflowRunner
  }
}
