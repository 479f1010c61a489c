/*
 * Holds an audio question's answer and four options as strings.
 */
package com.torrerix.page_step.data

import unnamed.StringDecoder

/**
 * 音频问题内部数据类
 */

data class AudioQuestionData(
    //音频-答案
    val answer: String,
    //音频-选项1
    val item1: String,
    //音频-选项2
    val item2: String,
    //音频-选项3
    val item3: String,
    //音频-选项4
    val item4: String,
) {
    /**
     * Builds the text by placing decoded fragments around the answer and then the four options, in
     * declaration order.
     */
    override fun toString(): String {
        return StringDecoder.decode("") + answer + StringDecoder.decode("") + item1 + StringDecoder.decode("") + item2 + StringDecoder.decode("") + item3 + StringDecoder.decode("") + item4 + StringDecoder.decode("")
    }
}
