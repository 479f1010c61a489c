/*
 * Local name for the adapter library's OnItemClickListener interface.
 */
package unnamed

typealias ItemClickListener = com.chad.library.adapter.base.listener.OnItemClickListener
