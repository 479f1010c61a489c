/*
 * Each constant carries a display value that StringDecoder.decode produces when the enum
 * initialises. TitleCollectFragment uses that value as the exam title and uses the constant itself
 * as the key into its question map.
 */
package com.torrerix.education.data

import unnamed.StringDecoder

enum class TitleType(val value: String) {
    None(StringDecoder.decode("")), TextDocuments(StringDecoder.decode("")), Presentations(StringDecoder.decode("")),
    SpreadSheet(StringDecoder.decode("")),
    QualityKindergarten(StringDecoder.decode("")), QualityPrimary(StringDecoder.decode("")),
    QualityMiddle(StringDecoder.decode("")),
    KnowledgeKindergarten(StringDecoder.decode("")), KnowledgePrimary(StringDecoder.decode("")),
    KnowledgeMiddle(StringDecoder.decode(""))
}
