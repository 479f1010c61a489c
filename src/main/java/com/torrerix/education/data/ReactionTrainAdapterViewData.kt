/*
 * A number with a mutable Int state that starts at 0.
 */
package com.torrerix.education.data

data class ReactionTrainAdapterViewData(val number: Int, var state: Int = 0)
