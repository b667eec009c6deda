package app.comics

/** Reading state of a new reader view model, before any chapter load has run. */
object DefaultState : BaseStub()
