package com.torrerix.education.data

enum class TitleType {
    None, TextDocuments, Presentations, SpreadSheet,
    QualityKindergarten, QualityPrimary, QualityMiddle,
    KnowledgeKindergarten, KnowledgePrimary, KnowledgeMiddle
}
