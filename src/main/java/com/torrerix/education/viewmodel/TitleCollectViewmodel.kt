/*
 * Reads saved collected questions and consultation records from MMKV as Gson JSON, and turns the
 * collected-question map into display lists for two fixed groups of title types. Each list builder
 * calls loadCollectedQuestions again, so every call re-reads and re-parses storage. Labels come
 * from the two maps below, and stored keys outside a group are dropped.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.ConsultData
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.TitleCollectData
import com.torrerix.education.data.TitleType
import unnamed.MmkvManager
import unnamed.StringDecoder

class TitleCollectViewmodel : ViewModel() {

    /** 文档类题型 */
    val documentTitles: Map<TitleType, String> = mutableMapOf(
        TitleType.TextDocuments to StringDecoder.decode(""),
        TitleType.Presentations to StringDecoder.decode(""),
        TitleType.SpreadSheet to StringDecoder.decode(""),
        )

    /** 素质与知识类题型 */
    val qualityTitles: Map<TitleType, String> = mutableMapOf(
        TitleType.QualityMiddle to StringDecoder.decode(""),
        TitleType.QualityPrimary to StringDecoder.decode(""),
        TitleType.QualityKindergarten to StringDecoder.decode(""),

        TitleType.KnowledgePrimary to StringDecoder.decode(""),
        TitleType.KnowledgeKindergarten to StringDecoder.decode(""),
        TitleType.KnowledgeMiddle to StringDecoder.decode(""),
        )

    /**
     * Returns an empty map when nothing is stored or the text is blank; otherwise parses the JSON
     * into a map keyed by TitleType, and malformed JSON makes Gson throw, which is not caught
     * here.
     */
    fun loadCollectedQuestions(context: Context): Map<TitleType, List<ExamQuestion>> {
        val json =
            MmkvManager.getInstance(context).getString(StringDecoder.decode(""), "") ?: ""
        return if (json.isNotBlank()) {
            Gson().fromJson<Map<TitleType, List<ExamQuestion>>>(
                json,
                object : TypeToken<Map<TitleType, List<ExamQuestion>>>() {}.type
            )
        } else mutableMapOf()
    }

    /**
     * Keeps only stored types present in qualityTitles, in the parsed map's order; e.g. stored
     * QualityMiddle and TextDocuments yield one entry, QualityMiddle with its label.
     */
    fun getQualityTitleCollects(context: Context): List<TitleCollectData> {
        val collect = loadCollectedQuestions(context)
        val list = mutableListOf<TitleCollectData>()
        collect.forEach {
            if (qualityTitles.containsKey(it.key)) {
                // The !! cannot fail, because containsKey was checked just before.
                list.add(TitleCollectData(it.key, qualityTitles[it.key]!!))
            }
        }
        return list
    }

    /**
     * Same filtering as the quality list, but against documentTitles, so TextDocuments would be
     * kept and QualityMiddle dropped.
     */
    fun getDocumentTitleCollects(context: Context): List<TitleCollectData> {
        val collect = loadCollectedQuestions(context)
        val list = mutableListOf<TitleCollectData>()
        collect.forEach {
            if (documentTitles.containsKey(it.key)) {
                list.add(TitleCollectData(it.key, documentTitles[it.key]!!))
            }
        }
        return list
    }

    /**
     * Follows the same storage pattern under its own key, returning an empty list when the stored
     * text is blank.
     */
    fun loadConsults(context: Context): List<ConsultData> {
        val json =
            MmkvManager.getInstance(context).getString(StringDecoder.decode(""), "") ?: ""
        return if (json.isNotBlank()) {
            Gson().fromJson(
                json,
                object : TypeToken<List<ConsultData>>() {}.type
            )
        } else mutableListOf()
    }

}
