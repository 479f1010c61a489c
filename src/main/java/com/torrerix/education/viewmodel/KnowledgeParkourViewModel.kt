package com.torrerix.education.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.KnowledgeLevelData

/**
 * 知识跑酷、成语填字、看图猜成语：关卡列表、当前关卡、答题状态与存档
 */
class KnowledgeParkourViewModel : ViewModel() {

    enum class GameState { START, RESUME, STOP }

    val levels = MutableLiveData<List<KnowledgeLevelData>>()
    val levelLiveData = MutableLiveData(0)
    private val gameState = MutableLiveData<GameState>()
    private val answered = MutableLiveData(false)

    fun levels(): LiveData<List<KnowledgeLevelData>> = levels

    fun getLevelList(): LiveData<List<KnowledgeLevelData>> = levels

    fun getQuestionIndex(): LiveData<Int> = levelLiveData

    fun getGameState(): LiveData<GameState> = gameState

    fun answerLocked(): LiveData<Boolean> = answered

    // 关卡 JSON：KnowledgeLevelData 的列表
    fun setJson(json: String) {
        levels.value = Gson().fromJson<List<KnowledgeLevelData>>(json, object : TypeToken<List<KnowledgeLevelData>>() {}.type)
            ?: emptyList()
    }

    fun setGameData(json: String) = setJson(json)

    fun loadQuestions(json: String) = setJson(json)

    fun loadLevelList(json: String) = setJson(json)

    // 存档即当前关卡序号
    fun setTextProvider(reader: () -> String?) {
        reader()?.toIntOrNull()?.let { levelLiveData.value = it }
    }

    fun setSavedStateReader(reader: () -> String?) = setTextProvider(reader)

    fun restoreProgress(reader: () -> String?) = setTextProvider(reader)

    fun setSaveListener(writer: (String) -> Unit) {
        writer(Gson().toJson(levelLiveData.value ?: 0))
    }

    fun setOnSave(writer: (String) -> Unit) = setSaveListener(writer)

    fun saveProgress(writer: (String) -> Unit) = setSaveListener(writer)

    fun selectLevel(level: Int) {
        levelLiveData.value = level
    }

    fun start() {
        gameState.value = GameState.START
    }

    fun resume() {
        gameState.value = GameState.RESUME
    }

    fun stop() {
        gameState.value = GameState.STOP
    }

    // 进入下一关，最后一关之后回到第一关
    fun nextQuestion() {
        val count = levels.value?.size ?: 0
        val next = (levelLiveData.value ?: 0) + 1
        levelLiveData.value = if (count > 0 && next >= count) 0 else next
    }

    fun completeLevel() = nextQuestion()

    // 已作答：在重置前不再接受作答
    fun advance() {
        answered.value = true
    }

    fun resetSession() {
        answered.value = false
    }

    fun cancelAnswer() = resetSession()

    fun release() = resetSession()

    fun confirmAnswer() {
        resetSession()
        nextQuestion()
    }

    // 四个选项：本关成语与另外三关的成语，顺序打乱
    fun optionsOf(level: KnowledgeLevelData): List<KnowledgeLevelData> =
        ((levels.value ?: emptyList()).filter { it.name != level.name }.shuffled().take(3) + level).shuffled()

    // 本关成语的前 count 个字，加上另外 others 关成语的全部字，顺序打乱
    fun getChar(level: KnowledgeLevelData, count: Int, others: Int): List<Char> {
        val decoys = (levels.value ?: emptyList()).filter { it.name != level.name }.shuffled().take(others)
        return (level.name.take(count).toList() + decoys.flatMap { it.name.toList() }).shuffled()
    }

    fun getShuffledChars(level: KnowledgeLevelData): List<Char> = getChar(level, level.name.length, 1)
}
