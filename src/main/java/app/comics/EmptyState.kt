package app.comics

/** Reading state with no position. */
object EmptyState : BaseStub()
