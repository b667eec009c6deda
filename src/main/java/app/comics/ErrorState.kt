package app.comics

// ==================== UI状态管理 ====================

data class Error(val message: String) : UiState()
