// Stands in for the parentScope accessor of MortarScope that the served mortar 0.19 lacks (its parent is a package-private field).
package shadow.mortar

/** The scope this one was built from; null for a root scope. */
val MortarScope.parentScope: MortarScope? get() = parent
