package app.comics

// ==================== UI状态管理 ====================

data class ErrorState(val message: String) : UiState()
