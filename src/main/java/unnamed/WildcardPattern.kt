package unnamed

import java.util.Stack

/** 通配符 */
class WildcardPattern(private val pattern: String, private val ignoreCase: Boolean = false) {

    /**
     * Match fixed string [search] in [str] start at position [strStartIndex].
     *
     * @return The index of the first occurrence of the specified
     *   [search] string in [str], starting from [strStartIndex].
     *   If no such match is found, returns `-1`.
     */
    private fun indexOfMatch(str: String, strStartIndex: Int, search: String): Int {
        val lastIndex = str.length - search.length

        if (lastIndex < strStartIndex || strStartIndex > lastIndex)
            return -1

        var index = strStartIndex
        while (!matchesAt(str, index, search)) {
            if (index == lastIndex) {
                return -1
            }

            index += 1
        }

        return index
    }

    private fun matchesAt(str: String, strStartIndex: Int, search: String): Boolean {
        return str.regionMatches(strStartIndex, search, 0, search.length, ignoreCase)
    }

    /**
     * Tokenize input string to wildcards and fixed strings
     */
    private fun tokenize(text: String): Array<String> {
        if (text.indexOf('?') == -1 && text.indexOf('*') == -1)
            return arrayOf(text)

        val chars = text.toCharArray()
        val list = mutableListOf<String>()
        val str = StringBuilder()

        for (i in chars.indices) {
            if (chars[i] == '?' || chars[i] == '*') {
                if (str.isNotEmpty()) {
                    list.add(str.toString())
                    str.clear()
                }

                if (chars[i] == '?') {
                    list.add("?")
                } else if (list.count() == 0 || i > 0 && list[list.lastIndex] != "*") {
                    list.add("*")
                }
            } else {
                str.append(chars[i])
            }
        }

        if (str.isNotEmpty()) {
            list.add(str.toString())
        }

        return list.toTypedArray()
    }

    /**
     * Compare the current object with another object and returns true if both represent the same pattern, or false otherwise.
     *
     * @param other The object to compare with the current object.
     */
    override fun equals(other: Any?): Boolean = (other === this) || (other is WildcardPattern) && (other.pattern == pattern)

    /**
     * Returns a hash code for the current object.
     */
    override fun hashCode(): Int {
        return pattern.hashCode()
    }

    /**
     * Returns the string representation of the current object.
     *
     * @return pattern text
     */
    override fun toString(): String = pattern

    companion object {
        /**
         * Compile wildcard pattern text to new instance of [WildcardPattern] class.
         *
         * @param pattern Wildcard pattern text
         */
        fun compile(pattern: String): WildcardPattern = WildcardPattern(pattern)
    }

    /**
     * Indicates whether the specified string matches the pattern of the current instance.
     *
     * @param text The string to search for a match.
     */
    fun matches(text: String): Boolean {
        val tokens = tokenize(pattern)
        val stack = Stack<IntArray>()
        var position = 0
        var token = 0
        var star = false

        while (true) {
            if (stack.count() > 0) {
                val p = stack.pop()
                token = p[0]
                position = p[1]
                star = true
            }

            while (token < tokens.count()) {
                if (tokens[token] == "?") {
                    position += 1
                    if (position > text.length) {
                        break
                    }
                    star = false
                } else if (tokens[token] == "*") {
                    star = true
                    if (token == tokens.size - 1) {
                        position = text.length
                    }
                } else if (star) {
                    position = indexOfMatch(text, position, tokens[token])
                    if (position == -1) {
                        break
                    } else {
                        val idx = indexOfMatch(text, position + 1, tokens[token])
                        if (idx >= 0) {
                            stack.push(intArrayOf(token, idx))
                        }
                    }
                    position += tokens[token].length
                    star = false
                } else if (matchesAt(text, position, tokens[token])) {
                    position += tokens[token].length
                    star = false
                } else {
                    break
                }

                token += 1
            }

            if (token == tokens.count() && position == text.length) {
                return true
            }
            if (stack.count() > 0) {
                continue
            }

            return false
        }
    }
}
