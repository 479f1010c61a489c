/*
 * Local names for Glide and its CustomTarget and Transition types; Java code sees the original
 * names.
 */
package unnamed

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

typealias ImageLoader2 = Glide
typealias ImageLoader = Glide
typealias ImageTarget<T> = CustomTarget<T>
typealias ImageTransition<T> = Transition<T>
