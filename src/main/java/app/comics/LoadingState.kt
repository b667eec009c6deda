package app.comics

/** Reading state while the content is loading. */
object LoadingState : BaseStub()
