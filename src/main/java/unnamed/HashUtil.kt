package unnamed

import com.talratra.guang.convert.Convert

object HashUtil {
    /**
     * 对给定的文本内容进行编码
     *
     * 此方法通过调用TextCodec.encodeText方法对输入的文本内容进行编码
     *
     * @param content 待编码的文本内容
     * @return 编码后的文本内容
     */
    @Throws(Exception::class)
    fun hashContent(content: String): String {
        // 调用TextCodec.encodeText方法对文本内容进行编码
        val encodedText: String = TextCodec.encodeText(content)
        // 返回编码后的文本内容
        return encodedText
    }

    /**
     * 对给定的SHA文本进行编码
     * @param shaText 待编码的SHA文本
     * @return 编码后的SHA文本
     */
    fun encodeSha(shaText: String): String {
        // 对SHA文本进行转换
        val sha = Convert.encodeSha(shaText)

        // 返回转换结果
        return sha
    }
}
